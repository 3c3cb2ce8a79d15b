/*
 * Declares the typed view fields and a bindable notice model for the item_notis layout, leaving
 * the model setter abstract for a subclass that applies the model to the views. Each inflate or
 * bind overload without a component argument fetches the default binding component and forwards to
 * its deprecated twin. That twin hands the item_notis layout id to ViewDataBinding, and the
 * resolved views then arrive through the protected constructor.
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

import com.nortalix.common.model.NoticeListBean;
import com.nortalix.jvc.R;

public abstract class ItemNotisBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final ImageView ivHasNew;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout llDel;

  @NonNull
  public final ImageView tvDel;

  @NonNull
  public final TextView tvNotiContent;

  @NonNull
  public final TextView tvNotiTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Assigned by the concrete setXmlmodel, which also schedules a rebind. Null is allowed, and
   * getXmlmodel returns it unchanged.
   */
  @Bindable
  protected NoticeListBean.NotiDetailBean mXmlmodel;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Each view argument is stored as given in
   * the public final field of the same name.
   */
  protected ItemNotisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, ConstraintLayout cl1, ConstraintLayout clCenter, ImageView ivHasNew,
      View line, ConstraintLayout llDel, ImageView tvDel, TextView tvNotiContent,
      TextView tvNotiTitle, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.cl1 = cl1;
    this.clCenter = clCenter;
    this.ivHasNew = ivHasNew;
    this.line = line;
    this.llDel = llDel;
    this.tvDel = tvDel;
    this.tvNotiContent = tvNotiContent;
    this.tvNotiTitle = tvNotiTitle;
    this.tvTime = tvTime;
  }

  public abstract void setXmlmodel(@Nullable NoticeListBean.NotiDetailBean xmlmodel);

  @Nullable
  public NoticeListBean.NotiDetailBean getXmlmodel() {
    return mXmlmodel;
  }

  @NonNull
  public static ItemNotisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, when given, supplies layout params, and attachToRoot decides whether the new view is
    // also added to it.
    return ViewDataBinding.<ItemNotisBinding>inflateInternal(inflater, R.layout.item_notis, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNotisBinding>inflateInternal(inflater, R.layout.item_notis, null, false, component);
  }

  @NonNull
  public static ItemNotisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotisBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_notis. The layout id tells ViewDataBinding
    // which binding to build for the view.
    return (ItemNotisBinding)bind(component, view, R.layout.item_notis);
  }
}
