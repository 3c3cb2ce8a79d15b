/*
 * Exposes typed references to the views in the activity_business_cooperation layout, among them
 * four setting tiles, a logo image and a text view, plus one bindable click listener. Static
 * inflate and bind methods resolve the layout through the androidx data binding runtime and return
 * the concrete subclass. That subclass then receives its listener via setClickListener and
 * forwards tile taps to it.
 */
package com.nortalix.set.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
 * The view fields are final and assigned only in the constructor, leaving mClickListener as the
 * single mutable field here.
 */
public abstract class ActivityBusinessCooperationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final SettingTileView stvAgentApply;

  @NonNull
  public final SettingTileView stvAgentLogin;

  @NonNull
  public final SettingTileView stvEmail;

  @NonNull
  public final SettingTileView stvWechat;

  @NonNull
  public final HeadTitleLinearView titleView;

  @NonNull
  public final TextView tvAivox;

  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * Stores views the subclass already located and hands the observed-field count unchanged to
   * ViewDataBinding.
   */
  protected ActivityBusinessCooperationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivLogo, SettingTileView stvAgentApply,
      SettingTileView stvAgentLogin, SettingTileView stvEmail, SettingTileView stvWechat,
      HeadTitleLinearView titleView, TextView tvAivox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.stvAgentApply = stvAgentApply;
    this.stvAgentLogin = stvAgentLogin;
    this.stvEmail = stvEmail;
    this.stvWechat = stvWechat;
    this.titleView = titleView;
    this.tvAivox = tvAivox;
  }

  /**
   * Left abstract so the subclass can mark its dirty state and request a rebind whenever the
   * listener changes.
   */
  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    // Null until something assigns the field.
    return mClickListener;
  }

  @NonNull
  public static ActivityBusinessCooperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Behaves like the four-argument form, using the default component registered on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusinessCooperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<ActivityBusinessCooperationBinding>inflateInternal(inflater, R.layout.activity_business_cooperation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBusinessCooperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBusinessCooperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller is responsible for adding the returned root to a
    // container.
    return ViewDataBinding.<ActivityBusinessCooperationBinding>inflateInternal(inflater, R.layout.activity_business_cooperation, null, false, component);
  }

  public static ActivityBusinessCooperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBusinessCooperationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of activity_business_cooperation for the cast to hold.
    return (ActivityBusinessCooperationBinding)bind(component, view, R.layout.activity_business_cooperation);
  }
}
