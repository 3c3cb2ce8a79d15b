/*
 * Exposes the six views of R.layout.activity_set_new_pwd as typed, non-null final fields and holds
 * one bindable OnViewClickListener for the layout's clickable views. The static inflate and bind
 * overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 * The subclass passes the located views to the protected constructor and implements
 * setClickListener. Clicks are forwarded only once a listener has been set.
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

/**
 * Abstract so the layout-specific subclass can locate views and attach callbacks behind this type.
 */
@SuppressWarnings("unused")
public abstract class ActivitySetNewPwdBinding extends ViewDataBinding {
  @NonNull
  public final PowerfulEditText etPwd;

  @NonNull
  public final PowerfulEditText etPwdConfirm;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout ll;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvRegTitle;

  /**
   * Shared by all click callbacks and read at click time; null until setClickListener runs.
   */
  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * Subclass-only constructor; the views must arrive in this parameter order and are stored once
   * in final fields.
   */
  protected ActivitySetNewPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PowerfulEditText etPwd, PowerfulEditText etPwdConfirm, ImageView ivBack, ConstraintLayout ll,
      TextView tvDone, TextView tvRegTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPwd = etPwd;
    this.etPwdConfirm = etPwdConfirm;
    this.ivBack = ivBack;
    this.ll = ll;
    this.tvDone = tvDone;
    this.tvRegTitle = tvRegTitle;
  }

  /**
   * The implementation stores the listener, marks it dirty and notifies observers of the
   * clickListener property.
   */
  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated view joins root.
   */
  @NonNull
  public static ActivitySetNewPwdBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both parented overloads end here, typed by the explicit type argument.
   */
  @NonNull
  @Deprecated
  public static ActivitySetNewPwdBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySetNewPwdBinding>inflateInternal(inflater, R.layout.activity_set_new_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetNewPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and false attach, the caller must add the returned root view to a container
   * itself.
   */
  @NonNull
  @Deprecated
  public static ActivitySetNewPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetNewPwdBinding>inflateInternal(inflater, R.layout.activity_set_new_pwd, null, false, component);
  }

  public static ActivitySetNewPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from R.layout.activity_set_new_pwd; other layouts fail here.
   */
  @Deprecated
  public static ActivitySetNewPwdBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySetNewPwdBinding)bind(component, view, R.layout.activity_set_new_pwd);
  }
}
