/*
 * Holds typed references to the views of the activity_privacy_list layout, along with one bindable
 * click listener. The views include six setting tiles, a version text view, a logo image and a
 * ConstraintLayout. Callers get an instance through the static inflate or bind factories, which
 * resolve the layout through the androidx data binding runtime and return the concrete subclass.
 * They then supply the listener with setClickListener.
 */
package com.nortalix.set.databinding;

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

import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_common_ui.SettingTileView;
import com.nortalix.set.R;

/**
 * The view fields are final and set once in the constructor, so mClickListener is the only field
 * that changes after construction.
 */
public abstract class ActivityPrivacyListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAgreement;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final SettingTileView stvKidsPrivacy;

  @NonNull
  public final SettingTileView stvNet;

  @NonNull
  public final SettingTileView stvPersonalInfo;

  @NonNull
  public final SettingTileView stvSdkInfoList;

  @NonNull
  public final SettingTileView stvXieyi;

  @NonNull
  public final SettingTileView stvYinsi;

  @NonNull
  public final HeadTitleLinearView titleView;

  @NonNull
  public final TextView tvVersion;

  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * Only stores the views the subclass hands in; the observed-field count goes unchanged to
   * ViewDataBinding.
   */
  protected ActivityPrivacyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAgreement, ImageView ivLogo, SettingTileView stvKidsPrivacy,
      SettingTileView stvNet, SettingTileView stvPersonalInfo, SettingTileView stvSdkInfoList,
      SettingTileView stvXieyi, SettingTileView stvYinsi, HeadTitleLinearView titleView,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAgreement = clAgreement;
    this.ivLogo = ivLogo;
    this.stvKidsPrivacy = stvKidsPrivacy;
    this.stvNet = stvNet;
    this.stvPersonalInfo = stvPersonalInfo;
    this.stvSdkInfoList = stvSdkInfoList;
    this.stvXieyi = stvXieyi;
    this.stvYinsi = stvYinsi;
    this.titleView = titleView;
    this.tvVersion = tvVersion;
  }

  /**
   * Abstract because storing the listener has to go together with the subclass's dirty-flag update
   * and rebind request.
   */
  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    // Returns the field as held, which is null until something assigns it.
    return mClickListener;
  }

  @NonNull
  public static ActivityPrivacyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component registered on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout parameters; when true, the new view is
    // added to root.
    return ViewDataBinding.<ActivityPrivacyListBinding>inflateInternal(inflater, R.layout.activity_privacy_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivacyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrivacyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must add the returned root to a parent.
    return ViewDataBinding.<ActivityPrivacyListBinding>inflateInternal(inflater, R.layout.activity_privacy_list, null, false, component);
  }

  public static ActivityPrivacyListBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacyListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of activity_privacy_list.
    return (ActivityPrivacyListBinding)bind(component, view, R.layout.activity_privacy_list);
  }
}
