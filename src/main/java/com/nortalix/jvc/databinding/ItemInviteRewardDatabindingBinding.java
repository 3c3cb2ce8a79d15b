/*
 * Declares the typed binding for the item_invite_reward_databinding layout. It exposes the root
 * ConstraintLayout, one ImageView, three TextViews and a nullable Withdraw model. Every inflate
 * and bind overload passes that layout id to ViewDataBinding, which creates the concrete binding;
 * the overloads without a component use DataBindingUtil's default one. setXmlmodel is left to the
 * subclass, and getXmlmodel returns whatever it last stored.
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

public abstract class ItemInviteRewardDatabindingBinding extends ViewDataBinding {
  /**
   * The layout's root view, kept as a field next to its children.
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

  /**
   * Holds the value from the last setXmlmodel call, or null before any call.
   */
  @Bindable
  protected Withdraw mXmlmodel;

  /**
   * Takes views the subclass has already resolved; _localFieldCount is forwarded unchanged to
   * ViewDataBinding.
   */
  protected ItemInviteRewardDatabindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl, ImageView iv, TextView tv1, TextView tv2,
      TextView tv3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.iv = iv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  public abstract void setXmlmodel(@Nullable Withdraw xmlmodel);

  @Nullable
  public Withdraw getXmlmodel() {
    return mXmlmodel;
  }

  /**
   * With attachToRoot false, root supplies only layout params, and the caller adds the view
   * itself.
   */
  @NonNull
  public static ItemInviteRewardDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInviteRewardDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInviteRewardDatabindingBinding>inflateInternal(inflater, R.layout.item_invite_reward_databinding, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInviteRewardDatabindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInviteRewardDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout params are applied yet.
    return ViewDataBinding.<ItemInviteRewardDatabindingBinding>inflateInternal(inflater, R.layout.item_invite_reward_databinding, null, false, component);
  }

  public static ItemInviteRewardDatabindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to an existing view; the cast holds only when that view was inflated from
   * item_invite_reward_databinding.
   */
  @Deprecated
  public static ItemInviteRewardDatabindingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemInviteRewardDatabindingBinding)bind(component, view, R.layout.item_invite_reward_databinding);
  }
}
