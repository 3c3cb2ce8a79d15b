/*
 * Declares the typed binding for the time-package order list item. It holds ten final view
 * references and a bindable order-detail model, plus static helpers that inflate
 * R.layout.item_time_package_order or bind to a view already holding it. The implementing class
 * passes the views into the constructor and implements setXmlmodel, which refreshes the views.
 * getXmlmodel reads back the last model stored, and overloads without a component use
 * DataBindingUtil's default.
 */
package com.nortalix.pay.databinding;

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

import com.nortalix.common.model.MyOrderList;
import com.nortalix.pay.R;

public abstract class ItemTimePackageOrderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvOrderName;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvToClose;

  @NonNull
  public final TextView tvToPay;

  @Bindable
  protected MyOrderList.OrderDetail mXmlmodel;

  /**
   * Only assigns the view references supplied by the subclass; it does not inflate or look up
   * anything itself.
   */
  protected ItemTimePackageOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, View line, View line1, TextView tvCountDown, TextView tvOrderId,
      TextView tvOrderName, TextView tvOrderStatus, TextView tvPrice, TextView tvToClose,
      TextView tvToPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.line = line;
    this.line1 = line1;
    this.tvCountDown = tvCountDown;
    this.tvOrderId = tvOrderId;
    this.tvOrderName = tvOrderName;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPrice = tvPrice;
    this.tvToClose = tvToClose;
    this.tvToPay = tvToPay;
  }

  /**
   * Abstract so the implementing class can mark its bindings dirty and schedule a rebind when the
   * order changes.
   */
  public abstract void setXmlmodel(@Nullable MyOrderList.OrderDetail xmlmodel);

  @Nullable
  public MyOrderList.OrderDetail getXmlmodel() {
    return mXmlmodel;
  }

  @NonNull
  public static ItemTimePackageOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimePackageOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater, so root gives the layout parameters and
    // becomes the parent when attaching.
    return ViewDataBinding.<ItemTimePackageOrderBinding>inflateInternal(inflater, R.layout.item_time_package_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimePackageOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimePackageOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent; the caller has to add the returned root view somewhere.
    return ViewDataBinding.<ItemTimePackageOrderBinding>inflateInternal(inflater, R.layout.item_time_package_order, null, false, component);
  }

  public static ItemTimePackageOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimePackageOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_time_package_order.
    return (ItemTimePackageOrderBinding)bind(component, view, R.layout.item_time_package_order);
  }
}
