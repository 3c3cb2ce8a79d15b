/*
 * Declares the binding for the activity_about_aivox layout: nine SettingTileView rows, a
 * HeadTitleLinearView header and one bindable clickListener variable. The static inflate and bind
 * methods pass the layout id to ViewDataBinding, which builds or finds the view tree and returns a
 * binding of this type. Callers then set clickListener so the rows can report clicks to it.
 */
package com.nortalix.set.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_common_ui.SettingTileView;
import com.nortalix.set.R;

/**
 * Abstract so that setClickListener, and with it the way clicks reach the listener, is left to the
 * concrete subclass that ViewDataBinding returns.
 */
public abstract class ActivityAboutAivoxBinding extends ViewDataBinding {
  @NonNull
  public final SettingTileView stvAdvices;

  @NonNull
  public final SettingTileView stvDouyin;

  @NonNull
  public final SettingTileView stvPrivacy;

  @NonNull
  public final SettingTileView stvRedBook;

  @NonNull
  public final SettingTileView stvToComment;

  @NonNull
  public final SettingTileView stvUesGuide;

  @NonNull
  public final SettingTileView stvUsWebsite;

  @NonNull
  public final SettingTileView stvWechat;

  @NonNull
  public final SettingTileView stvWeibo;

  @NonNull
  public final HeadTitleLinearView titleView;

  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * Only assigns the view references it is given, so the caller must pass them in this parameter
   * order.
   */
  protected ActivityAboutAivoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SettingTileView stvAdvices, SettingTileView stvDouyin, SettingTileView stvPrivacy,
      SettingTileView stvRedBook, SettingTileView stvToComment, SettingTileView stvUesGuide,
      SettingTileView stvUsWebsite, SettingTileView stvWechat, SettingTileView stvWeibo,
      HeadTitleLinearView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stvAdvices = stvAdvices;
    this.stvDouyin = stvDouyin;
    this.stvPrivacy = stvPrivacy;
    this.stvRedBook = stvRedBook;
    this.stvToComment = stvToComment;
    this.stvUesGuide = stvUesGuide;
    this.stvUsWebsite = stvUsWebsite;
    this.stvWechat = stvWechat;
    this.stvWeibo = stvWeibo;
    this.titleView = titleView;
  }

  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityAboutAivoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutAivoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new tree is not added
    // to it.
    return ViewDataBinding.<ActivityAboutAivoxBinding>inflateInternal(inflater, R.layout.activity_about_aivox, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutAivoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutAivoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container.
    return ViewDataBinding.<ActivityAboutAivoxBinding>inflateInternal(inflater, R.layout.activity_about_aivox, null, false, component);
  }

  public static ActivityAboutAivoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutAivoxBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated activity_about_aivox layout; the library result is
    // cast to this type.
    return (ActivityAboutAivoxBinding)bind(component, view, R.layout.activity_about_aivox);
  }
}
