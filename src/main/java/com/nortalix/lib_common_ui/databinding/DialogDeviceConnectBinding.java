/*
 * Abstract data binding for dialog_device_connect. It holds the nine views the layout names,
 * including three EarphonePowerView instances, and one bindable variable, the click listener.
 * Static inflate and bind methods produce instances through the ViewDataBinding helpers. Setting
 * the listener is left to a concrete subclass.
 */
package com.nortalix.lib_common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_common_ui.EarphonePowerView;
import com.nortalix.lib_common_ui.R;

/**
 * Binding for dialog_device_connect. A tap on the close icon goes to clickListener.
 */
public abstract class DialogDeviceConnectBinding extends ViewDataBinding {
  @NonNull
  public final EarphonePowerView epLeft;

  @NonNull
  public final EarphonePowerView epPack;

  @NonNull
  public final EarphonePowerView epRight;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llPowers;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvConnectSuccess;

  /**
   * Null until setClickListener is called. Clicks are dropped while it is null.
   */
  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * The subclass passes the views it found, in this parameter order; the fields are final and set
   * only here.
   */
  protected DialogDeviceConnectBinding(Object _bindingComponent, View _root, int _localFieldCount, EarphonePowerView epLeft, EarphonePowerView epPack, EarphonePowerView epRight, ImageView iv, ImageView ivCancel, LinearLayout llPowers, TextView title, TextView tvConnect, TextView tvConnectSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.epLeft = epLeft;
    this.epPack = epPack;
    this.epRight = epRight;
    this.iv = iv;
    this.ivCancel = ivCancel;
    this.llPowers = llPowers;
    this.title = title;
    this.tvConnect = tvConnect;
    this.tvConnectSuccess = tvConnectSuccess;
  }

  /**
   * The subclass decides how the listener is stored and applied.
   */
  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    // Returns the field as it stands, with no rebind.
    return mClickListener;
  }

  @NonNull
  public static DialogDeviceConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeviceConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dialog_device_connect into root, attaching it only when
    // attachToRoot is true.
    return ViewDataBinding.<DialogDeviceConnectBinding>inflateInternal(inflater, R.layout.dialog_device_connect, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeviceConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeviceConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the inflater ignores the layout_ attributes on the root view, and the view
    // stays detached.
    return ViewDataBinding.<DialogDeviceConnectBinding>inflateInternal(inflater, R.layout.dialog_device_connect, null, false, component);
  }

  public static DialogDeviceConnectBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeviceConnectBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result to this type; the view must be the root of this layout.
    return (DialogDeviceConnectBinding)bind(component, view, R.layout.dialog_device_connect);
  }
}
