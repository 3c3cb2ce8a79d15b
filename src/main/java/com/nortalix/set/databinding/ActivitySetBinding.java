/*
 * Exposes typed, non-null references to the twelve views of the activity_set layout: a ScrollView,
 * nine SettingTileView rows, a title bar and a UserVipView, plus a bindable click-listener
 * variable. A subclass implements setClickListener, while this class stores the view references
 * and returns mClickListener. The static inflate and bind overloads fill in DataBindingUtil's
 * default component when none is given and resolve through this layout's resource id.
 */
package com.nortalix.set.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.common.view.UserVipView;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_common_ui.SettingTileView;
import com.nortalix.set.R;

public abstract class ActivitySetBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView firstView;

  @NonNull
  public final SettingTileView stvAbout;

  @NonNull
  public final SettingTileView stvBenefitsCode;

  @NonNull
  public final SettingTileView stvCooperation;

  @NonNull
  public final SettingTileView stvMyAccount;

  @NonNull
  public final SettingTileView stvMyCard;

  @NonNull
  public final SettingTileView stvMyOrder;

  @NonNull
  public final SettingTileView stvRecommend;

  @NonNull
  public final SettingTileView stvSetting;

  @NonNull
  public final SettingTileView stvVer;

  @NonNull
  public final HeadTitleLinearView titleView;

  @NonNull
  public final UserVipView uv;

  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * Each view is assigned once, and the subclass must pass the arguments in exactly this order.
   */
  protected ActivitySetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView firstView, SettingTileView stvAbout, SettingTileView stvBenefitsCode,
      SettingTileView stvCooperation, SettingTileView stvMyAccount, SettingTileView stvMyCard,
      SettingTileView stvMyOrder, SettingTileView stvRecommend, SettingTileView stvSetting,
      SettingTileView stvVer, HeadTitleLinearView titleView, UserVipView uv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstView = firstView;
    this.stvAbout = stvAbout;
    this.stvBenefitsCode = stvBenefitsCode;
    this.stvCooperation = stvCooperation;
    this.stvMyAccount = stvMyAccount;
    this.stvMyCard = stvMyCard;
    this.stvMyOrder = stvMyOrder;
    this.stvRecommend = stvRecommend;
    this.stvSetting = stvSetting;
    this.stvVer = stvVer;
    this.titleView = titleView;
    this.uv = uv;
  }

  /**
   * There is no default implementation; the subclass decides how the listener is stored.
   */
  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params; with true, the inflated view
   * is added to it.
   */
  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated variant takes an explicit binding component, which the other overloads replace
   * with the default one.
   */
  @NonNull
  @Deprecated
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetBinding>inflateInternal(inflater, R.layout.activity_set, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the root view itself.
   */
  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetBinding>inflateInternal(inflater, R.layout.activity_set, null, false, component);
  }

  /**
   * Expects a view that was inflated from activity_set.
   */
  public static ActivitySetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySetBinding)bind(component, view, R.layout.activity_set);
  }
}
