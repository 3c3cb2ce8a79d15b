/*
 * Declares the view handles and the one model variable for the item_vip_right_detail layout, plus
 * static factories that inflate that layout or bind a view already inflated from it. Subclasses
 * supply the views through the constructor and must implement setXmlmodel for an
 * EquityCompareBean.
 */
package com.nortalix.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.common.model.EquityCompareBean;
import com.nortalix.pay.R;

/**
 * The container cl is a LinearLayout and divider a plain View; every handle is final and set only
 * by the constructor.
 */
public abstract class ItemVipRightDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cl;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNormalRight;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipRight;

  /**
   * Model last stored by setXmlmodel; getXmlmodel returns it unchanged, and it may be null.
   */
  @Bindable
  protected EquityCompareBean mXmlmodel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields a
   * subclass may track.
   */
  protected ItemVipRightDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cl, View divider, TextView tvMore, TextView tvNormalRight, TextView tvSubTitle,
      TextView tvTitle, TextView tvVipRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.divider = divider;
    this.tvMore = tvMore;
    this.tvNormalRight = tvNormalRight;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvVipRight = tvVipRight;
  }

  public abstract void setXmlmodel(@Nullable EquityCompareBean xmlmodel);

  @Nullable
  public EquityCompareBean getXmlmodel() {
    return mXmlmodel;
  }

  /**
   * These overloads fill in DataBindingUtil's default component and hand off to the forms that
   * take one.
   */
  @NonNull
  public static ItemVipRightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipRightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false gives the layout that parent's layout params
    // without adding it to the parent.
    return ViewDataBinding.<ItemVipRightDetailBinding>inflateInternal(inflater, R.layout.item_vip_right_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipRightDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipRightDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the view comes back detached and without parent layout params.
    return ViewDataBinding.<ItemVipRightDetailBinding>inflateInternal(inflater, R.layout.item_vip_right_detail, null, false, component);
  }

  public static ItemVipRightDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipRightDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // bind wraps a view already inflated from R.layout.item_vip_right_detail instead of inflating
    // a new one.
    return (ItemVipRightDetailBinding)bind(component, view, R.layout.item_vip_right_detail);
  }
}
