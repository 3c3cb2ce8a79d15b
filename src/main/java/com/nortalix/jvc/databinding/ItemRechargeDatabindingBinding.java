/*
 * Holds the container, the four TextViews and the Coupon model of one recharge option row. Static
 * factories inflate item_recharge_databinding or attach to an existing view of it. setXmlmodel is
 * left to subclasses, which turn the Coupon into text, drawables and visibility during a binding
 * pass.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.common.model.Coupon;
import com.nortalix.jvc.R;

public abstract class ItemRechargeDatabindingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * Holds the current Coupon, possibly null. getXmlmodel returns it, and the subclass reads it
   * when rebinding.
   */
  @Bindable
  protected Coupon mXmlmodel;

  protected ItemRechargeDatabindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl, TextView tv1, TextView tv2, TextView tv3,
      TextView tv4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  /**
   * Implementations record the model and schedule a rebind, so the views update on the next
   * binding pass.
   */
  public abstract void setXmlmodel(@Nullable Coupon xmlmodel);

  @Nullable
  public Coupon getXmlmodel() {
    return mXmlmodel;
  }

  @NonNull
  public static ItemRechargeDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. When attachToRoot is true, the new row is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRechargeDatabindingBinding>inflateInternal(inflater, R.layout.item_recharge_databinding, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRechargeDatabindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned view is detached and has
    // no container layout params.
    return ViewDataBinding.<ItemRechargeDatabindingBinding>inflateInternal(inflater, R.layout.item_recharge_databinding, null, false, component);
  }

  public static ItemRechargeDatabindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargeDatabindingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the runtime returns for item_recharge_databinding, so the view must
    // come from that layout.
    return (ItemRechargeDatabindingBinding)bind(component, view, R.layout.item_recharge_databinding);
  }
}
