/*
 * Declares the typed binding for the item_invoice_databinding layout. It exposes an ImageView, two
 * TextViews and a nullable Invoice model. The static inflate and bind overloads all pass that
 * layout id to ViewDataBinding, which builds the concrete binding; the overloads without a
 * component use DataBindingUtil's default one. setXmlmodel is left to the subclass, and
 * getXmlmodel returns the model it last stored.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.common.model.Invoice;
import com.nortalix.jvc.R;

public abstract class ItemInvoiceDatabindingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final TextView tvCreatetime;

  @NonNull
  public final TextView tvInvoice;

  /**
   * Holds the last Invoice given to setXmlmodel, or null before the first call.
   */
  @Bindable
  protected Invoice mXmlmodel;

  /**
   * Takes views the subclass has already resolved; _localFieldCount is forwarded unchanged to
   * ViewDataBinding.
   */
  protected ItemInvoiceDatabindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivRight, TextView tvCreatetime, TextView tvInvoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRight = ivRight;
    this.tvCreatetime = tvCreatetime;
    this.tvInvoice = tvInvoice;
  }

  public abstract void setXmlmodel(@Nullable Invoice xmlmodel);

  @Nullable
  public Invoice getXmlmodel() {
    return mXmlmodel;
  }

  /**
   * With attachToRoot false, root supplies only layout params, and the caller adds the returned
   * view itself.
   */
  @NonNull
  public static ItemInvoiceDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInvoiceDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInvoiceDatabindingBinding>inflateInternal(inflater, R.layout.item_invoice_databinding, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInvoiceDatabindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the view has no container layout params until it is added.
   */
  @NonNull
  @Deprecated
  public static ItemInvoiceDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemInvoiceDatabindingBinding>inflateInternal(inflater, R.layout.item_invoice_databinding, null, false, component);
  }

  public static ItemInvoiceDatabindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds to an existing view; the cast holds only when that view was inflated from
   * item_invoice_databinding.
   */
  @Deprecated
  public static ItemInvoiceDatabindingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInvoiceDatabindingBinding)bind(component, view, R.layout.item_invoice_databinding);
  }
}
