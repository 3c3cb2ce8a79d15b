/*
 * Base type of the binding for the device info layout, holding the layout's nine views as final
 * fields. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_device_info. Both bind overloads end in ViewDataBinding.bind with the same id.
 * The data binding library then builds the concrete subclass, which fills the fields through the
 * protected constructor.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.HeadTitleLinearView;

/**
 * View holder for R.layout.activity_device_info: the recorder's name, version, battery, storage and unique code.
 */
public abstract class ActivityDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRecordList;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final HeadTitleLinearView titleView;

  @NonNull
  public final TextView tvDeviceFileManager;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceRemainingPower;

  @NonNull
  public final TextView tvDeviceVersion;

  @NonNull
  public final TextView tvDisconnect;

  @NonNull
  public final TextView tvUuid;

  /**
   * The subclass passes views taken from fixed slots of its bindings array. The TextView
   * parameters share one type, so swapping two of them would still compile yet wire the wrong
   * views.
   */
  protected ActivityDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRecordList,
      ImageView ivBattery,
      HeadTitleLinearView titleView,
      TextView tvDeviceFileManager,
      TextView tvDeviceName,
      TextView tvDeviceRemainingPower,
      TextView tvDeviceVersion,
      TextView tvDisconnect,
      TextView tvUuid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRecordList = clRecordList;
    this.ivBattery = ivBattery;
    this.titleView = titleView;
    this.tvDeviceFileManager = tvDeviceFileManager;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceRemainingPower = tvDeviceRemainingPower;
    this.tvDeviceVersion = tvDeviceVersion;
    this.tvDisconnect = tvDisconnect;
    this.tvUuid = tvUuid;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate: with attachToRoot true, the new
    // views are added to root.
    return ViewDataBinding.<ActivityDeviceInfoBinding>inflateInternal(inflater, R.layout.activity_device_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so nothing is attached, and the layout parameters of the layout's root
    // are not resolved against a parent.
    return ViewDataBinding.<ActivityDeviceInfoBinding>inflateInternal(inflater, R.layout.activity_device_info, null, false, component);
  }

  public static ActivityDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a layout inflated from activity_device_info.
    return (ActivityDeviceInfoBinding)bind(component, view, R.layout.activity_device_info);
  }
}
