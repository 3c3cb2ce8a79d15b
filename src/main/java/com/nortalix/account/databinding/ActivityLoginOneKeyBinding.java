/*
 * Exposes the views of the activity_login_one_key layout as typed final fields for the Android
 * data binding library. Unlike the other bindings here, it declares no bindable variable, so it
 * has no listener accessors. Instances come from inflate or bind. The overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to the variants that take one, which
 * call inflateInternal or ViewDataBinding.bind with R.layout.activity_login_one_key.
 */
package com.nortalix.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.account.R;

public abstract class ActivityLoginOneKeyBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final LinearLayout llByGmail;

  @NonNull
  public final LinearLayout llByPhone;

  @NonNull
  public final LinearLayout llEmial;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCodeLogin;

  @NonNull
  public final TextView tvSwitchToCompany;

  /**
   * Stores views in parameter order. The subclass casts each view before this runs, so a view of
   * the wrong type fails there.
   */
  protected ActivityLoginOneKeyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAgreement, ConstraintLayout ll, LinearLayout llByGmail, LinearLayout llByPhone,
      LinearLayout llEmial, TextView tvAgreement, TextView tvCodeLogin,
      TextView tvSwitchToCompany) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAgreement = cbAgreement;
    this.ll = ll;
    this.llByGmail = llByGmail;
    this.llByPhone = llByPhone;
    this.llEmial = llEmial;
    this.tvAgreement = tvAgreement;
    this.tvCodeLogin = tvCodeLogin;
    this.tvSwitchToCompany = tvSwitchToCompany;
  }

  @NonNull
  public static ActivityLoginOneKeyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // root must be non-null here. Even with attachToRoot false, it supplies layout params for the
    // inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginOneKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginOneKeyBinding>inflateInternal(inflater, R.layout.activity_login_one_key, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginOneKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginOneKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back detached and the caller must add it.
    return ViewDataBinding.<ActivityLoginOneKeyBinding>inflateInternal(inflater, R.layout.activity_login_one_key, null, false, component);
  }

  @NonNull
  public static ActivityLoginOneKeyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginOneKeyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of activity_login_one_key, and the result is cast to this type.
    return (ActivityLoginOneKeyBinding)bind(component, view, R.layout.activity_login_one_key);
  }
}
