/*
 * Declares the typed view holder for the activity_device_eq layout: six final view fields, each
 * set once by the constructor. The views are a header, a back image, a radio group with two radio
 * buttons and a NoScrollViewPager. There are no bindable variables, so callers only read views.
 * Instances come from inflate, which creates a new tree from R.layout.activity_device_eq, or from
 * bind, which wraps an existing one; the overloads without a component pass DataBindingUtil's
 * default component to their deprecated counterparts.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.NoScrollViewPager;

public abstract class ActivityDeviceEqBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RadioButton rbCustom;

  @NonNull
  public final RadioButton rbPreset;

  @NonNull
  public final RadioGroup rgTransType;

  @NonNull
  public final NoScrollViewPager vpEq;

  /**
   * Views are supplied already located and stay fixed for the life of the binding.
   */
  protected ActivityDeviceEqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHead, ImageView imgBack, RadioButton rbCustom, RadioButton rbPreset,
      RadioGroup rgTransType, NoScrollViewPager vpEq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHead = clHead;
    this.imgBack = imgBack;
    this.rbCustom = rbCustom;
    this.rbPreset = rbPreset;
    this.rgTransType = rgTransType;
    this.vpEq = vpEq;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityDeviceEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceEqBinding>inflateInternal(inflater, R.layout.activity_device_eq, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceEqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceEqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceEqBinding>inflateInternal(inflater, R.layout.activity_device_eq, null, false, component);
  }

  /**
   * Wraps a view inflated from activity_device_eq; the result is cast to this type.
   */
  public static ActivityDeviceEqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceEqBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeviceEqBinding)bind(component, view, R.layout.activity_device_eq);
  }
}
