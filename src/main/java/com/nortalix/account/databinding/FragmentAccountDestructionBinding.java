/*
 * Gives typed, final references to the views of fragment_account_destruction: two
 * ConstraintLayouts (cl and clSuccess), two ImageViews, a HeadTitleLinearView and six TextViews,
 * with paired names such as tv1 and tv1Success. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.fragment_account_destruction. That call creates the concrete
 * binding and passes the views to the protected constructor. Overloads without a component use
 * DataBindingUtil's default one.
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

public abstract class FragmentAccountDestructionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clSuccess;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final HeadTitleLinearView titleView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv1Success;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv2Success;

  @NonNull
  public final TextView tvPayAbout;

  @NonNull
  public final TextView tvSure;

  /**
   * Sets each reference once. The argument order must match the order the subclass passes the
   * views in: several share the same type, so a swap would still compile but bind the wrong view.
   */
  protected FragmentAccountDestructionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl, ConstraintLayout clSuccess, ImageView iv,
      ImageView ivSuccess, HeadTitleLinearView titleView, TextView tv1, TextView tv1Success,
      TextView tv2, TextView tv2Success, TextView tvPayAbout, TextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.clSuccess = clSuccess;
    this.iv = iv;
    this.ivSuccess = ivSuccess;
    this.titleView = titleView;
    this.tv1 = tv1;
    this.tv1Success = tv1Success;
    this.tv2 = tv2;
    this.tv2Success = tv2Success;
    this.tvPayAbout = tvPayAbout;
    this.tvSure = tvSure;
  }

  @NonNull
  public static FragmentAccountDestructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountDestructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only lends layout params, and the caller adds the view
    // itself.
    return ViewDataBinding.<FragmentAccountDestructionBinding>inflateInternal(inflater, R.layout.fragment_account_destruction, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountDestructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountDestructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view lacks parent layout params and is not attached anywhere.
    return ViewDataBinding.<FragmentAccountDestructionBinding>inflateInternal(inflater, R.layout.fragment_account_destruction, null, false, component);
  }

  public static FragmentAccountDestructionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountDestructionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id picks the concrete subclass, which is why the cast to this type holds for a
    // view inflated from this layout.
    return (FragmentAccountDestructionBinding)bind(component, view, R.layout.fragment_account_destruction);
  }
}
