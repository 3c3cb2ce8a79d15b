/*
 * Declares the view handles and the single model variable for the item_trans_time_detail layout,
 * with static factories that either inflate that layout or bind a view already inflated from it.
 * ItemTransTimeDetailBindingImpl extends this class, passes the seven views in through the
 * constructor and implements setXmlmodel, which turns a TransTimeListBean.DetailBean into the
 * texts and visibility those views show.
 */
package com.nortalix.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.common.model.TransTimeListBean;
import com.nortalix.pay.R;

/**
 * Each public view field is final and set once by the constructor, so callers can keep a reference
 * for the life of the binding.
 */
public abstract class ItemTransTimeDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBeginAt;

  @NonNull
  public final TextView tvExpire;

  @NonNull
  public final TextView tvExpiredAt;

  @NonNull
  public final TextView tvHolder;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUsed;

  /**
   * Model last given to setXmlmodel; getXmlmodel returns it as is, and null is allowed.
   */
  @Bindable
  protected TransTimeListBean.DetailBean mXmlmodel;

  /**
   * _localFieldCount goes straight to ViewDataBinding; ItemTransTimeDetailBindingImpl passes 0
   * because it tracks no observable fields.
   */
  protected ItemTransTimeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBeginAt, TextView tvExpire, TextView tvExpiredAt, TextView tvHolder,
      TextView tvTime, TextView tvTitle, TextView tvUsed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBeginAt = tvBeginAt;
    this.tvExpire = tvExpire;
    this.tvExpiredAt = tvExpiredAt;
    this.tvHolder = tvHolder;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUsed = tvUsed;
  }

  /**
   * In ItemTransTimeDetailBindingImpl this stores the model, marks it dirty and schedules a
   * rebind, so the views change on the next binding pass rather than during the call.
   */
  public abstract void setXmlmodel(@Nullable TransTimeListBean.DetailBean xmlmodel);

  @Nullable
  public TransTimeListBean.DetailBean getXmlmodel() {
    return mXmlmodel;
  }

  /**
   * Passing the parent with attachToRoot false lets the inflated layout take the parent's layout
   * params without being added to it, as with LayoutInflater.
   */
  @NonNull
  public static ItemTransTimeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTransTimeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTransTimeDetailBinding>inflateInternal(inflater, R.layout.item_trans_time_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTransTimeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTransTimeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view comes back detached and gets no layout params from a parent.
    return ViewDataBinding.<ItemTransTimeDetailBinding>inflateInternal(inflater, R.layout.item_trans_time_detail, null, false, component);
  }

  public static ItemTransTimeDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTransTimeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // bind wraps a view that already holds R.layout.item_trans_time_detail instead of inflating a
    // new copy.
    return (ItemTransTimeDetailBinding)bind(component, view, R.layout.item_trans_time_detail);
  }
}
