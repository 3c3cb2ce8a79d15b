/*
 * Gives typed, final references to the views of fragment_login_bycode and carries one layout
 * variable, an OnViewClickListener. Among the views are a PowerfulEditText and a plain View named
 * lineLoginPhone. The inflate and bind overloads reach ViewDataBinding with
 * R.layout.fragment_login_bycode, which creates the concrete binding and fills the view fields
 * through the protected constructor. The listener is not set there: callers pass it through
 * setClickListener after creation, and getClickListener returns whatever is stored in
 * mClickListener.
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

public abstract class FragmentLoginBycodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View lineLoginPhone;

  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final TextView loginBt;

  @NonNull
  public final TextView loginType;

  @NonNull
  public final PowerfulEditText phoneEt;

  @NonNull
  public final TextView phoneType;

  @NonNull
  public final TextView tvEmailLogin;

  @NonNull
  public final TextView tvLoginTitle;

  @NonNull
  public final TextView tvReg;

  @NonNull
  public final TextView tvTitle2;

  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * The listener is not among the arguments, so a new binding starts with mClickListener null.
   */
  protected FragmentLoginBycodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, View lineLoginPhone, ConstraintLayout ll, TextView loginBt,
      TextView loginType, PowerfulEditText phoneEt, TextView phoneType, TextView tvEmailLogin,
      TextView tvLoginTitle, TextView tvReg, TextView tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.lineLoginPhone = lineLoginPhone;
    this.ll = ll;
    this.loginBt = loginBt;
    this.loginType = loginType;
    this.phoneEt = phoneEt;
    this.phoneType = phoneType;
    this.tvEmailLogin = tvEmailLogin;
    this.tvLoginTitle = tvLoginTitle;
    this.tvReg = tvReg;
    this.tvTitle2 = tvTitle2;
  }

  /**
   * This method is abstract, so the concrete class decides how the listener is stored and applied
   * to the views.
   */
  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentLoginBycodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBycodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the new root view.
    return ViewDataBinding.<FragmentLoginBycodeBinding>inflateInternal(inflater, R.layout.fragment_login_bycode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBycodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBycodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root view gets no parent layout params and stays detached.
    return ViewDataBinding.<FragmentLoginBycodeBinding>inflateInternal(inflater, R.layout.fragment_login_bycode, null, false, component);
  }

  public static FragmentLoginBycodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBycodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the layout id selects the concrete subclass
    // that the cast depends on.
    return (FragmentLoginBycodeBinding)bind(component, view, R.layout.fragment_login_bycode);
  }
}
