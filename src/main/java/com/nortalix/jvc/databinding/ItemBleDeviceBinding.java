/*
 * Declares the data-binding class for item_ble_device. It exposes five views (a ConstraintLayout
 * container, two ImageViews and two TextViews) and a bindable LocalDeviceBean held in mXmlmodel.
 * The subclass implements setXmlmodel, and getXmlmodel reads the field back. The inflate and bind
 * overloads all route to ViewDataBinding.inflateInternal or ViewDataBinding.bind with layout
 * item_ble_device. Those without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.common.model.LocalDeviceBean;
import com.nortalix.jvc.R;

public abstract class ItemBleDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final ConstraintLayout llDevice;

  @NonNull
  public final TextView tvDeviceDesc;

  @NonNull
  public final TextView tvDeviceName;

  @Bindable
  protected LocalDeviceBean mXmlmodel;

  protected ItemBleDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivArrow, ImageView ivDeviceIcon, ConstraintLayout llDevice, TextView tvDeviceDesc,
      TextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.ivDeviceIcon = ivDeviceIcon;
    this.llDevice = llDevice;
    this.tvDeviceDesc = tvDeviceDesc;
    this.tvDeviceName = tvDeviceName;
  }

  /**
   * Implemented by ItemBleDeviceBindingImpl, whose setVariable also calls it for the xmlmodel
   * variable id.
   */
  public abstract void setXmlmodel(@Nullable LocalDeviceBean xmlmodel);

  @Nullable
  public LocalDeviceBean getXmlmodel() {
    return mXmlmodel;
  }

  @NonNull
  public static ItemBleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, becomes the parent the inflated
    // view is added to.
    return ViewDataBinding.<ItemBleDeviceBinding>inflateInternal(inflater, R.layout.item_ble_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBleDeviceBinding>inflateInternal(inflater, R.layout.item_ble_device, null, false, component);
  }

  public static ItemBleDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBleDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails if view isn't the root of an item_ble_device layout. The returned binding is cast to
    // this type.
    return (ItemBleDeviceBinding)bind(component, view, R.layout.item_ble_device);
  }
}
