/*
 * Declares the view holder for the device connection guide layout. It exposes a title view and two
 * scroll views and has no bindable variables. The static inflate methods inflate
 * activity_device_connect_guide, and bind wraps a view tree already inflated from it. The forms
 * without a component pass the default one to ViewDataBinding.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.HeadTitleLinearView;

public abstract class ActivityDeviceConnectGuideBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView svCommon;

  @NonNull
  public final ScrollView svPhilipsTips;

  @NonNull
  public final HeadTitleLinearView titleView;

  /**
   * The parameter order is fixed, and the subclass supplies views from its bindings array in this
   * order, so changes here must be mirrored there.
   */
  protected ActivityDeviceConnectGuideBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView svCommon, ScrollView svPhilipsTips,
      HeadTitleLinearView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.svCommon = svCommon;
    this.svPhilipsTips = svPhilipsTips;
    this.titleView = titleView;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; this form delegates with the
   * default component.
   */
  @NonNull
  public static ActivityDeviceConnectGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceConnectGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceConnectGuideBinding>inflateInternal(inflater, R.layout.activity_device_connect_guide, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root is detached until the caller adds it to a
   * container.
   */
  @NonNull
  public static ActivityDeviceConnectGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceConnectGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceConnectGuideBinding>inflateInternal(inflater, R.layout.activity_device_connect_guide, null, false, component);
  }

  /**
   * Expects a view tree inflated from activity_device_connect_guide; it delegates to the
   * two-argument form with the default component.
   */
  public static ActivityDeviceConnectGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceConnectGuideBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDeviceConnectGuideBinding)bind(component, view, R.layout.activity_device_connect_guide);
  }
}
