/*
 * Declares the view handles and the Order model slot for one order row. Static factories either
 * inflate the item_order_databinding layout or wrap an existing view of it, producing the concrete
 * binding through the data binding runtime's inflateInternal or bind. Callers then pass an Order
 * to setXmlmodel, which subclasses implement to push values into these views.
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

import com.nortalix.common.model.Order;
import com.nortalix.jvc.R;

public abstract class ItemOrderDatabindingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView createtime;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView oedermoney;

  @NonNull
  public final TextView orderid;

  @NonNull
  public final TextView tvApplyInvoice;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvOrderid;

  /**
   * Holds the latest Order given to setXmlmodel, possibly null. The subclass reads it during a
   * binding pass, and getXmlmodel exposes it.
   */
  @Bindable
  protected Order mXmlmodel;

  /**
   * Stores the views that the subclass resolved. _localFieldCount tells ViewDataBinding how many
   * observable fields to track.
   */
  protected ItemOrderDatabindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl, TextView createtime, ImageView iv,
      TextView oedermoney, TextView orderid, TextView tvApplyInvoice, TextView tvDetail,
      TextView tvOrderid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.createtime = createtime;
    this.iv = iv;
    this.oedermoney = oedermoney;
    this.orderid = orderid;
    this.tvApplyInvoice = tvApplyInvoice;
    this.tvDetail = tvDetail;
    this.tvOrderid = tvOrderid;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so the views change on
   * the next binding pass rather than inside this call.
   */
  public abstract void setXmlmodel(@Nullable Order xmlmodel);

  @Nullable
  public Order getXmlmodel() {
    return mXmlmodel;
  }

  @NonNull
  public static ItemOrderDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil. When attachToRoot is true, the
    // inflated row is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderDatabindingBinding>inflateInternal(inflater, R.layout.item_order_databinding, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderDatabindingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params apply to the new view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemOrderDatabindingBinding>inflateInternal(inflater, R.layout.item_order_databinding, null, false, component);
  }

  public static ItemOrderDatabindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderDatabindingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the runtime returns for item_order_databinding, so the view must come
    // from that layout.
    return (ItemOrderDatabindingBinding)bind(component, view, R.layout.item_order_databinding);
  }
}
