/*
 * Declares the typed binding for the item_invite_databinding layout. It exposes the root
 * ConstraintLayout, one ImageView, four TextViews and a nullable Withdraw model. Its static
 * inflate and bind overloads all pass that layout id to ViewDataBinding, which creates the
 * concrete binding; the overloads without a component use DataBindingUtil's default one. The model
 * is only stored through setXmlmodel and read back through getXmlmodel.
 */
package com.nortalix.jvc.databinding;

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

import com.nortalix.common.model.Withdraw;
import com.nortalix.jvc.R;

public abstract class ItemInviteDatabindingBinding extends ViewDataBinding {
  /**
   * The layout's root view, held as a field alongside the child views.
   */
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * Holds the last value given to setXmlmodel, or null before the first call.
   */
  @Bindable
  protected Withdraw mXmlmodel;

  /**
   * Takes views the subclass has already resolved, in slot order. _localFieldCount is forwarded
   * unchanged to ViewDataBinding.
   */
  protected ItemInviteDatabindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl, ImageView iv, TextView tv1, TextView tv2,
      TextView tv3, TextView tv4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.iv = iv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  public abstract void setXmlmodel(@Nullable Withdraw xmlmodel);

  @Nullable
  public Withdraw getXmlmodel() {
    return mXmlmodel;
  }

  /**
   * With attachToRoot false, root only supplies layout params, and the caller adds the returned
   * view.
   */
  @NonNull
  public static ItemInviteDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInviteDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInviteDatabindingBinding>inflateInternal(inflater, R.layout.item_invite_databinding, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInviteDatabindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInviteDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the view has no container layout params yet.
    return ViewDataBinding.<ItemInviteDatabindingBinding>inflateInternal(inflater, R.layout.item_invite_databinding, null, false, component);
  }

  public static ItemInviteDatabindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to an existing view; the cast holds only when that view was inflated from
   * item_invite_databinding.
   */
  @Deprecated
  public static ItemInviteDatabindingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInviteDatabindingBinding)bind(component, view, R.layout.item_invite_databinding);
  }
}
