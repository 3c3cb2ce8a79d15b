/*
 * Abstract data binding for the dialog_device_active layout. It holds five views and one bindable
 * variable, the click listener. The static inflate and bind methods produce instances through the
 * ViewDataBinding helpers. setClickListener is left to the concrete subclass, which wires the
 * close icon.
 */
package com.nortalix.lib_common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_common_ui.R;

/**
 * Binding for dialog_device_active. A tap on the close icon goes to clickListener.
 */
public abstract class DialogDeviceActiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final ImageView ivScanResult;

  @NonNull
  public final TextView tvActiveState;

  @NonNull
  public final TextView tvFailAndRetry;

  /**
   * Null until setClickListener is called. Clicks are dropped while it is null.
   */
  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * The subclass passes the views it has already found, in this parameter order.
   */
  protected DialogDeviceActiveBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCancel, ImageView ivDevice, ImageView ivScanResult, TextView tvActiveState, TextView tvFailAndRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCancel = ivCancel;
    this.ivDevice = ivDevice;
    this.ivScanResult = ivScanResult;
    this.tvActiveState = tvActiveState;
    this.tvFailAndRetry = tvFailAndRetry;
  }

  /**
   * The subclass here stores the listener in mClickListener, which its click callback reads at
   * click time.
   */
  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    // Returns whatever was last set, or null.
    return mClickListener;
  }

  @NonNull
  public static DialogDeviceActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeviceActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_device_active into root and returns its binding.
    return ViewDataBinding.<DialogDeviceActiveBinding>inflateInternal(inflater, R.layout.dialog_device_active, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeviceActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeviceActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflater ignores the layout_ attributes on the root view.
    return ViewDataBinding.<DialogDeviceActiveBinding>inflateInternal(inflater, R.layout.dialog_device_active, null, false, component);
  }

  public static DialogDeviceActiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeviceActiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result; the view must be the root of this layout.
    return (DialogDeviceActiveBinding)bind(component, view, R.layout.dialog_device_active);
  }
}
