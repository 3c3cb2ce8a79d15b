/*
 * Declares the typed view holder for the activity_device_desc layout. It has eight final view
 * fields, each set once by the constructor, and a bindable click-listener variable whose storage
 * and rebind are left to a subclass. Instances come from inflate, which builds a new tree from
 * R.layout.activity_device_desc, or from bind, which wraps an existing one. The overloads without
 * a component pass DataBindingUtil's default component to their deprecated counterparts, so each
 * route ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_common_ui.SettingTileView;

public abstract class ActivityDeviceDescBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIc;

  @NonNull
  public final LinearLayout llDevice;

  @NonNull
  public final SettingTileView stvBenefit;

  @NonNull
  public final SettingTileView stvConnectGuide;

  @NonNull
  public final SettingTileView stvUseNote;

  @NonNull
  public final HeadTitleLinearView titleView;

  @NonNull
  public final TextView tvEarphoneName;

  @NonNull
  public final TextView tvKnowMore;

  /**
   * Target for clicks on the layout's clickable views; null until setClickListener is called, and
   * getClickListener returns it as stored.
   */
  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * Views arrive already located and are kept in final fields, fixed for the life of the binding;
   * the subclass passes zero observable fields.
   */
  protected ActivityDeviceDescBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIc, LinearLayout llDevice, SettingTileView stvBenefit,
      SettingTileView stvConnectGuide, SettingTileView stvUseNote, HeadTitleLinearView titleView,
      TextView tvEarphoneName, TextView tvKnowMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIc = ivIc;
    this.llDevice = llDevice;
    this.stvBenefit = stvBenefit;
    this.stvConnectGuide = stvConnectGuide;
    this.stvUseNote = stvUseNote;
    this.titleView = titleView;
    this.tvEarphoneName = tvEarphoneName;
    this.tvKnowMore = tvKnowMore;
  }

  /**
   * Implementations must keep the listener in mClickListener and request a rebind.
   */
  public abstract void setClickListener(@Nullable OnViewClickListener ClickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * attachToRoot follows LayoutInflater: true adds the tree to root, false uses root only for
   * layout parameters.
   */
  @NonNull
  public static ActivityDeviceDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceDescBinding>inflateInternal(inflater, R.layout.activity_device_desc, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceDescBinding>inflateInternal(inflater, R.layout.activity_device_desc, null, false, component);
  }

  /**
   * Expects a view inflated from activity_device_desc; the result is cast to this type.
   */
  public static ActivityDeviceDescBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceDescBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeviceDescBinding)bind(component, view, R.layout.activity_device_desc);
  }
}
