/*
 * Base type of the binding for the device scan layout, holding eight views as final fields, among
 * them the two device lists and the retry text. Inflating goes through
 * ViewDataBinding.inflateInternal and binding goes through ViewDataBinding.bind, each with
 * R.layout.activity_device_scan. The data binding library then creates the concrete subclass,
 * which fills the fields.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.HeadTitleLinearView;

/**
 * View holder for R.layout.activity_device_scan: the scan state, the connected earphones and the other models.
 */
public abstract class ActivityDeviceScanBinding extends ViewDataBinding {
  /**
   * Declared as a TextView, and the subclass casts its slot to TextView, so the view with this id
   * in the layout has to be one.
   */
  @NonNull
  public final TextView ivIc;

  @NonNull
  public final ImageView ivNoDevice;

  @NonNull
  public final ImageView ivScanning;

  @NonNull
  public final LinearLayout llConnectFail;

  @NonNull
  public final RecyclerView rcvDevices;

  @NonNull
  public final RecyclerView rcvMoreDevices;

  @NonNull
  public final HeadTitleLinearView titleView;

  @NonNull
  public final TextView tvRetry;

  /**
   * Parameters arrive in field-name order, and the subclass maps each one to its slot. The two
   * RecyclerViews, the two ImageViews or the two TextViews could be swapped without a compile
   * error.
   */
  protected ActivityDeviceScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ivIc,
      ImageView ivNoDevice,
      ImageView ivScanning,
      LinearLayout llConnectFail,
      RecyclerView rcvDevices,
      RecyclerView rcvMoreDevices,
      HeadTitleLinearView titleView,
      TextView tvRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIc = ivIc;
    this.ivNoDevice = ivNoDevice;
    this.ivScanning = ivScanning;
    this.llConnectFail = llConnectFail;
    this.rcvDevices = rcvDevices;
    this.rcvMoreDevices = rcvMoreDevices;
    this.titleView = titleView;
    this.tvRetry = tvRetry;
  }

  @NonNull
  public static ActivityDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceScanBinding>inflateInternal(inflater, R.layout.activity_device_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ActivityDeviceScanBinding>inflateInternal(inflater, R.layout.activity_device_scan, null, false, component);
  }

  public static ActivityDeviceScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceScanBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of a layout inflated from activity_device_scan.
    return (ActivityDeviceScanBinding)bind(component, view, R.layout.activity_device_scan);
  }
}
