/*
 * Holds typed references to the views of the fragment_main_me layout and one bindable click
 * listener, and offers static factories that either inflate that layout or attach to a view tree
 * already inflated from it. Every inflate variant ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_main_me, and both bind variants go through ViewDataBinding.bind with the same
 * layout id, so the concrete subclass picked by the data binding runtime fills the final fields
 * through the protected constructor. The listener lives in mClickListener, written by a subclass's
 * setClickListener and read back through getClickListener.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_common_ui.SettingTileView;
import com.nortalix.lib_common_ui.bgabanner.BGABanner;

public abstract class FragmentMainMeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BGABanner bgaBannerMine;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final SettingTileView stvAbout;

  @NonNull
  public final SettingTileView stvBenefitsCode;

  @NonNull
  public final SettingTileView stvCooperation;

  @NonNull
  public final SettingTileView stvLanguage;

  @NonNull
  public final SettingTileView stvMyCard;

  @NonNull
  public final SettingTileView stvMyDevice;

  @NonNull
  public final SettingTileView stvMyNoti;

  @NonNull
  public final SettingTileView stvMyOrder;

  @NonNull
  public final SettingTileView stvRecommend;

  @NonNull
  public final SettingTileView stvSetting;

  @NonNull
  public final SettingTileView stvTimeCharge;

  /**
   * stvVer is a tile like the others but, in the concrete binding, gets no click callback.
   */
  @NonNull
  public final SettingTileView stvVer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleOut;

  @Bindable
  protected OnViewClickListener mClickListener;

  protected FragmentMainMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, BGABanner bgaBannerMine, NestedScrollView nsv, SettingTileView stvAbout,
      SettingTileView stvBenefitsCode, SettingTileView stvCooperation, SettingTileView stvLanguage,
      SettingTileView stvMyCard, SettingTileView stvMyDevice, SettingTileView stvMyNoti,
      SettingTileView stvMyOrder, SettingTileView stvRecommend, SettingTileView stvSetting,
      SettingTileView stvTimeCharge, SettingTileView stvVer, Toolbar toolbar, TextView tvLogout,
      TextView tvTitle, TextView tvTitleOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.bgaBannerMine = bgaBannerMine;
    this.nsv = nsv;
    this.stvAbout = stvAbout;
    this.stvBenefitsCode = stvBenefitsCode;
    this.stvCooperation = stvCooperation;
    this.stvLanguage = stvLanguage;
    this.stvMyCard = stvMyCard;
    this.stvMyDevice = stvMyDevice;
    this.stvMyNoti = stvMyNoti;
    this.stvMyOrder = stvMyOrder;
    this.stvRecommend = stvRecommend;
    this.stvSetting = stvSetting;
    this.stvTimeCharge = stvTimeCharge;
    this.stvVer = stvVer;
    this.toolbar = toolbar;
    this.tvLogout = tvLogout;
    this.tvTitle = tvTitle;
    this.tvTitleOut = tvTitleOut;
  }

  /**
   * Abstract so the concrete binding decides how the new listener is stored and whether the views
   * are rebound.
   */
  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    // Returns null when no listener has been set yet.
    return mClickListener;
  }

  @NonNull
  public static FragmentMainMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil; with attachToRoot false, root
    // only supplies layout parameters for the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_main_me and returns the runtime's binding for it; the generic argument
    // only fixes the return type.
    return ViewDataBinding.<FragmentMainMeBinding>inflateInternal(inflater, R.layout.fragment_main_me, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainMeBinding>inflateInternal(inflater, R.layout.fragment_main_me, null, false, component);
  }

  public static FragmentMainMeBinding bind(@NonNull View view) {
    // Wraps an existing view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_main_me.
    return (FragmentMainMeBinding)bind(component, view, R.layout.fragment_main_me);
  }
}
