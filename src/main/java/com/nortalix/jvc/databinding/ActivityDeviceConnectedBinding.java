/*
 * Declares the typed view holder for the activity_device_connected layout. It has one final field
 * per view the layout names, each set once by the constructor, plus a bindable click-listener
 * variable that a subclass must store and push to the views. Callers get an instance from inflate,
 * which builds a new tree from R.layout.activity_device_connected, or from bind, which wraps a
 * tree already inflated. The overloads without a component pass DataBindingUtil's default
 * component to their deprecated counterparts. So every route ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_common_ui.EarphonePowerView;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_common_ui.SettingTileView;

public abstract class ActivityDeviceConnectedBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clNoise;

  @NonNull
  public final ConstraintLayout clPower;

  @NonNull
  public final ConstraintLayout clVoice;

  @NonNull
  public final EarphonePowerView epLedt;

  @NonNull
  public final EarphonePowerView epPack;

  @NonNull
  public final EarphonePowerView epRight;

  @NonNull
  public final ImageView ivIc;

  @NonNull
  public final ImageView ivTitleDot;

  @NonNull
  public final LinearLayout llPowers;

  @NonNull
  public final SettingTileView stvBenefit;

  @NonNull
  public final SettingTileView stvEqSet;

  @NonNull
  public final SettingTileView stvFindDevice;

  @NonNull
  public final SettingTileView stvUseNote;

  @NonNull
  public final SettingTileView stvVersion;

  @NonNull
  public final SettingTileView stvVoice;

  @NonNull
  public final HeadTitleLinearView titleView;

  @NonNull
  public final TabLayout tlEffects;

  @NonNull
  public final TabLayout tlNoise;

  @NonNull
  public final TextView tvDisconnect;

  @NonNull
  public final SettingTileView tvNoise;

  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * Receives the views already located and keeps them in final fields, so they never change for
   * the life of the binding; _localFieldCount tells ViewDataBinding how many observable fields to
   * track, and the subclass passes zero.
   */
  protected ActivityDeviceConnectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clNoise, ConstraintLayout clPower, ConstraintLayout clVoice,
      EarphonePowerView epLedt, EarphonePowerView epPack, EarphonePowerView epRight,
      ImageView ivIc, ImageView ivTitleDot, LinearLayout llPowers, SettingTileView stvBenefit,
      SettingTileView stvEqSet, SettingTileView stvFindDevice, SettingTileView stvUseNote,
      SettingTileView stvVersion, SettingTileView stvVoice, HeadTitleLinearView titleView,
      TabLayout tlEffects, TabLayout tlNoise, TextView tvDisconnect, SettingTileView tvNoise) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNoise = clNoise;
    this.clPower = clPower;
    this.clVoice = clVoice;
    this.epLedt = epLedt;
    this.epPack = epPack;
    this.epRight = epRight;
    this.ivIc = ivIc;
    this.ivTitleDot = ivTitleDot;
    this.llPowers = llPowers;
    this.stvBenefit = stvBenefit;
    this.stvEqSet = stvEqSet;
    this.stvFindDevice = stvFindDevice;
    this.stvUseNote = stvUseNote;
    this.stvVersion = stvVersion;
    this.stvVoice = stvVoice;
    this.titleView = titleView;
    this.tlEffects = tlEffects;
    this.tlNoise = tlNoise;
    this.tvDisconnect = tvDisconnect;
    this.tvNoise = tvNoise;
  }

  /**
   * Implementations must keep the listener in mClickListener and request a rebind; in the
   * implementation a null listener makes clicks on the bound views do nothing.
   */
  public abstract void setClickListener(@Nullable OnViewClickListener ClickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * attachToRoot follows LayoutInflater: true adds the new tree to root, false uses root only for
   * layout parameters; getRoot on the result gives the top view.
   */
  @NonNull
  public static ActivityDeviceConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceConnectedBinding>inflateInternal(inflater, R.layout.activity_device_connected, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the top view gets no layout parameters from a container until it
   * is added somewhere.
   */
  @NonNull
  public static ActivityDeviceConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceConnectedBinding>inflateInternal(inflater, R.layout.activity_device_connected, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_device_connected instead of creating a new tree;
   * the result of ViewDataBinding.bind is cast to this type.
   */
  public static ActivityDeviceConnectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceConnectedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityDeviceConnectedBinding)bind(component, view, R.layout.activity_device_connected);
  }
}
