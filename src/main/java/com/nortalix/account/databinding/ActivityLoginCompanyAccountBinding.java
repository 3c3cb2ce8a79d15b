/*
 * Exposes the views of the activity_login_company_account layout as typed final fields, and holds
 * the one bindable variable, a click listener, for the Android data binding library. Callers get
 * an instance through inflate or bind. A concrete subclass implements setClickListener and wires
 * the views. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * variants that take one, so every creation path ends in inflateInternal or ViewDataBinding.bind
 * with this layout id.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.account.R;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_common_ui.PowerfulEditText;

public abstract class ActivityLoginCompanyAccountBinding extends ViewDataBinding {
  @NonNull
  public final PowerfulEditText etPwd;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View lineLoginPhone;

  @NonNull
  public final View lineLoginPwd;

  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final TextView loginType;

  @NonNull
  public final PowerfulEditText phoneEt;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSwitchToPersonal;

  /**
   * Null until setClickListener stores a listener. Subclasses read it when a click arrives, and
   * getClickListener returns it as stored.
   */
  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * Stores views that the subclass has already pulled out of the inflated tree, in this parameter
   * order. _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of
   * observable fields.
   */
  protected ActivityLoginCompanyAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PowerfulEditText etPwd, ImageView ivIcon, View lineLoginPhone,
      View lineLoginPwd, ConstraintLayout ll, TextView loginType, PowerfulEditText phoneEt,
      TextView tvLogin, TextView tvSwitchToPersonal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPwd = etPwd;
    this.ivIcon = ivIcon;
    this.lineLoginPhone = lineLoginPhone;
    this.lineLoginPwd = lineLoginPwd;
    this.ll = ll;
    this.loginType = loginType;
    this.phoneEt = phoneEt;
    this.tvLogin = tvLogin;
    this.tvSwitchToPersonal = tvSwitchToPersonal;
  }

  /**
   * Implemented by the subclass, which stores the listener, marks it dirty, sends a property
   * change and requests a rebind.
   */
  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ActivityLoginCompanyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Here root must be non-null, unlike the four-argument form. With attachToRoot true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginCompanyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginCompanyAccountBinding>inflateInternal(inflater, R.layout.activity_login_company_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginCompanyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginCompanyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ActivityLoginCompanyAccountBinding>inflateInternal(inflater, R.layout.activity_login_company_account, null, false, component);
  }

  @NonNull
  public static ActivityLoginCompanyAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginCompanyAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the ViewDataBinding found for this layout id. The view is expected to be the root of
    // activity_login_company_account.
    return (ActivityLoginCompanyAccountBinding)bind(component, view, R.layout.activity_login_company_account);
  }
}
