/*
 * Exposes the root ConstraintLayout and four TextViews of the item_coupon_databinding layout
 * together with a bindable CouponUsageRecord variable, and provides static factories that inflate
 * or bind that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins, which call
 * ViewDataBinding.inflateInternal or bind with the layout id. A subclass supplies the views
 * through the constructor and implements setXmlmodel to store the record in mXmlmodel and schedule
 * a rebind.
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

import com.nortalix.common.model.CouponUsageRecord;
import com.nortalix.jvc.R;

public abstract class ItemCouponDatabindingBinding extends ViewDataBinding {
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
   * Current record, which may be null; only setXmlmodel in the subclass writes it, and getXmlmodel
   * returns it as stored.
   */
  @Bindable
  protected CouponUsageRecord mXmlmodel;

  protected ItemCouponDatabindingBinding(Object _bindingComponent, View _root,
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
   * Changes reach the TextViews on the next binding pass, not during this call.
   */
  public abstract void setXmlmodel(@Nullable CouponUsageRecord xmlmodel);

  @Nullable
  public CouponUsageRecord getXmlmodel() {
    return mXmlmodel;
  }

  @NonNull
  public static ItemCouponDatabindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCouponDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root itself.
    return ViewDataBinding.<ItemCouponDatabindingBinding>inflateInternal(inflater, R.layout.item_coupon_databinding, null, false, component);
  }

  @NonNull
  public static ItemCouponDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCouponDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root; with a null root it stays
    // detached.
    return ViewDataBinding.<ItemCouponDatabindingBinding>inflateInternal(inflater, R.layout.item_coupon_databinding, root, attachToRoot, component);
  }

  public static ItemCouponDatabindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCouponDatabindingBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires the root view of an inflated item_coupon_databinding layout.
    return (ItemCouponDatabindingBinding)bind(component, view, R.layout.item_coupon_databinding);
  }
}
