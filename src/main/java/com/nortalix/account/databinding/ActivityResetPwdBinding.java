/*
 * Exposes the views of R.layout.activity_reset_pwd as typed, non-null final fields and provides
 * the static entry points that inflate that layout or attach to a view already built from it. Each
 * inflate or bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout id, and the subclass created for the layout passes the located views into the
 * protected constructor. No bindable variables are declared, so the fields serve only as view
 * handles for the screen's code.
 */
package com.nortalix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.account.R;
import com.nortalix.lib_common_ui.HeadTitleLinearView;

/**
 * Abstract so that the subclass created for the layout, which knows where each view sits in the
 * tree, supplies the instances; callers only see this type.
 */
@SuppressWarnings("unused")
public abstract class ActivityResetPwdBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clPhoneEmail;

  @NonNull
  public final ConstraintLayout clPhoneEmail1;

  @NonNull
  public final TextView phoneEt;

  @NonNull
  public final TextView phoneType;

  @NonNull
  public final HeadTitleLinearView titleView;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvNextVerify;

  @NonNull
  public final TextView tvPhoneTitle;

  @NonNull
  public final TextView tvTip;

  /**
   * Only subclasses call this, passing each view already found in the inflated tree in exactly
   * this parameter order; _localFieldCount is the number of observable fields the subclass tracks,
   * and the implementation passes 0.
   */
  protected ActivityResetPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, ConstraintLayout clPhoneEmail, ConstraintLayout clPhoneEmail1,
      TextView phoneEt, TextView phoneType, HeadTitleLinearView titleView, TextView tvCurrent,
      TextView tvNextVerify, TextView tvPhoneTitle, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.clPhoneEmail = clPhoneEmail;
    this.clPhoneEmail1 = clPhoneEmail1;
    this.phoneEt = phoneEt;
    this.phoneType = phoneType;
    this.titleView = titleView;
    this.tvCurrent = tvCurrent;
    this.tvNextVerify = tvNextVerify;
    this.tvPhoneTitle = tvPhoneTitle;
    this.tvTip = tvTip;
  }

  /**
   * Convenience overload that fills in the process-wide default binding component; root is the
   * intended parent, and attachToRoot decides whether the new view is added to it or only uses it
   * for layout params.
   */
  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both parented overloads end here; inflateInternal inflates the layout and returns its binding,
   * typed by the explicit type argument.
   */
  @NonNull
  @Deprecated
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResetPwdBinding>inflateInternal(inflater, R.layout.activity_reset_pwd, root, attachToRoot, component);
  }

  /**
   * Parentless variant that forwards with the default component.
   */
  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a null parent and false means the layout's root gets no layout params from a
   * container, so the caller must add it to a parent itself.
   */
  @NonNull
  @Deprecated
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityResetPwdBinding>inflateInternal(inflater, R.layout.activity_reset_pwd, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static ActivityResetPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityResetPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.activity_reset_pwd; a view from another layout
    // yields a binding of a different type and fails here.
    return (ActivityResetPwdBinding)bind(component, view, R.layout.activity_reset_pwd);
  }
}
