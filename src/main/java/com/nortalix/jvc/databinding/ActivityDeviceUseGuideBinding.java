/*
 * Abstract binding type for activity_device_use_guide that exposes one view, titleView, and
 * supplies static factories. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the deprecated overload. That overload
 * passes this layout id to ViewDataBinding and returns the binding created for it.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.HeadTitleLinearView;

/**
 * View holder for R.layout.activity_device_use_guide: the earphone's use notes under a title bar.
 */
public abstract class ActivityDeviceUseGuideBinding extends ViewDataBinding {
  @NonNull
  public final HeadTitleLinearView titleView;

  /**
   * A subclass passes the title view it mapped; _localFieldCount goes straight to the base class.
   */
  protected ActivityDeviceUseGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadTitleLinearView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityDeviceUseGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The caller chooses the parent and whether to attach; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceUseGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceUseGuideBinding>inflateInternal(inflater, R.layout.activity_device_use_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceUseGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceUseGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<ActivityDeviceUseGuideBinding>inflateInternal(inflater, R.layout.activity_device_use_guide, null, false, component);
  }

  public static ActivityDeviceUseGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceUseGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given the same layout id used for inflation, and its result is cast to this
    // type.
    return (ActivityDeviceUseGuideBinding)bind(component, view, R.layout.activity_device_use_guide);
  }
}
