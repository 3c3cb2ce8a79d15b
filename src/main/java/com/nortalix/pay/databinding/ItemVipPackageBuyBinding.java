/*
 * Holds the seven views of item_vip_package_buy, each final and set once in the constructor, plus
 * a PricePackageList model. setXmlmodel is abstract, so the subclass decides how a new model
 * reaches the views; getXmlmodel only reads the stored field. The static inflate and bind
 * overloads create the binding for this layout and use DataBindingUtil's default component unless
 * one is passed.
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

import com.nortalix.common.model.PricePackageList;
import com.nortalix.pay.R;

/**
 * Binding for the item_vip_package_buy layout: the package card and its texts, with one
 * PricePackageList model that the subclass binds.
 */
public abstract class ItemVipPackageBuyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStandardPrice;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvValidTime;

  @Bindable
  protected PricePackageList mXmlmodel;

  /**
   * Every text view parameter has the same type, so a subclass that passes its mapped slots out of
   * order would put the wrong view in a field with no error.
   */
  protected ItemVipPackageBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, TextView tvName, TextView tvPrice, TextView tvRemark,
      TextView tvStandardPrice, TextView tvTag, TextView tvValidTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRemark = tvRemark;
    this.tvStandardPrice = tvStandardPrice;
    this.tvTag = tvTag;
    this.tvValidTime = tvValidTime;
  }

  /**
   * Null is allowed and clears the model.
   */
  public abstract void setXmlmodel(@Nullable PricePackageList xmlmodel);

  @Nullable
  public PricePackageList getXmlmodel() {
    return mXmlmodel;
  }

  @NonNull
  public static ItemVipPackageBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipPackageBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_vip_package_buy into root when attachToRoot is true; otherwise root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemVipPackageBuyBinding>inflateInternal(inflater, R.layout.item_vip_package_buy, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipPackageBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipPackageBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a binding whose root has no parent.
    return ViewDataBinding.<ItemVipPackageBuyBinding>inflateInternal(inflater, R.layout.item_vip_package_buy, null, false, component);
  }

  public static ItemVipPackageBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipPackageBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from this layout, whose id selects the binding that is
    // made.
    return (ItemVipPackageBuyBinding)bind(component, view, R.layout.item_vip_package_buy);
  }
}
