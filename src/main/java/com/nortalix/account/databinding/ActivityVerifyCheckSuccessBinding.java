/*
 * Gives typed, final references to the views of activity_verify_check_success: a ConstraintLayout
 * named clPhoneEmail, an ImageView, a HeadTitleLinearView and two TextViews. Each inflate and bind
 * overload reaches ViewDataBinding with R.layout.activity_verify_check_success. That call creates
 * the concrete binding and fills these fields through the protected constructor.
 */
package com.nortalix.account.databinding;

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

import com.nortalix.account.R;
import com.nortalix.lib_common_ui.HeadTitleLinearView;

public abstract class ActivityVerifyCheckSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPhoneEmail;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final HeadTitleLinearView titleView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvDone;

  /**
   * Assigns each view once. _localFieldCount is passed on so the base class knows how many
   * observed fields to track.
   */
  protected ActivityVerifyCheckSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clPhoneEmail, ImageView ivIcon,
      HeadTitleLinearView titleView, TextView tvBack, TextView tvDone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPhoneEmail = clPhoneEmail;
    this.ivIcon = ivIcon;
    this.titleView = titleView;
    this.tvBack = tvBack;
    this.tvDone = tvDone;
  }

  @NonNull
  public static ActivityVerifyCheckSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyCheckSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the returned root view is left
    // detached.
    return ViewDataBinding.<ActivityVerifyCheckSuccessBinding>inflateInternal(inflater, R.layout.activity_verify_check_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyCheckSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyCheckSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is created without parent layout params.
    return ViewDataBinding.<ActivityVerifyCheckSuccessBinding>inflateInternal(inflater, R.layout.activity_verify_check_success, null, false, component);
  }

  public static ActivityVerifyCheckSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyCheckSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from this same layout; the layout id selects the concrete subclass
    // that the cast relies on.
    return (ActivityVerifyCheckSuccessBinding)bind(component, view, R.layout.activity_verify_check_success);
  }
}
