/*
 * Gives typed, final references to the views of the activity_verify_check layout: a
 * SplitEditTextView, an ImageView, the root ConstraintLayout and several TextViews. Every inflate
 * and bind overload ends in a ViewDataBinding call keyed by R.layout.activity_verify_check. That
 * call builds the concrete binding for the layout and fills these fields through the protected
 * constructor. The overloads without a component argument pass DataBindingUtil's default
 * component, so most callers can use those.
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
import com.nortalix.lib_base.view.edit.SplitEditTextView;

public abstract class ActivityVerifyCheckBinding extends ViewDataBinding {
  @NonNull
  public final SplitEditTextView etCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final TextView loginBt;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvInput;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Stores each view once, and because the fields are final a binding never points at a different
   * view. _localFieldCount tells the base class how many observed fields to track.
   */
  protected ActivityVerifyCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SplitEditTextView etCode, ImageView ivBack, ConstraintLayout ll, TextView loginBt,
      TextView tvCountdown, TextView tvInput, TextView tvLoginTitle, TextView tvNumber,
      TextView tvResend, TextView tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.ivBack = ivBack;
    this.ll = ll;
    this.loginBt = loginBt;
    this.tvCountdown = tvCountdown;
    this.tvInput = tvInput;
    this.tvLoginTitle = tvLoginTitle;
    this.tvNumber = tvNumber;
    this.tvResend = tvResend;
    this.tvTitle2 = tvTitle2;
  }

  @NonNull
  public static ActivityVerifyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout using root's context. When attachToRoot is false, root only supplies
    // layout params and the caller must add the returned view itself.
    return ViewDataBinding.<ActivityVerifyCheckBinding>inflateInternal(inflater, R.layout.activity_verify_check, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifyCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no parent layout params and stays detached.
    return ViewDataBinding.<ActivityVerifyCheckBinding>inflateInternal(inflater, R.layout.activity_verify_check, null, false, component);
  }

  public static ActivityVerifyCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from this layout; the cast holds because the layout id
    // picks a subclass of this type.
    return (ActivityVerifyCheckBinding)bind(component, view, R.layout.activity_verify_check);
  }
}
