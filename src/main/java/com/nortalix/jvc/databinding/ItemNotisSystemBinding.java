/*
 * Declares the view fields and a bindable notice model for the item_notis_system layout, with the
 * model setter left abstract for a subclass that writes the model into the views. The short
 * inflate and bind overloads look up the default binding component and delegate to their
 * deprecated versions. Those versions pass the item_notis_system layout id to ViewDataBinding,
 * which resolves the views and hands them to the protected constructor.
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

public abstract class ItemNotisSystemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final ImageView ivHasNew;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvNotiContent;

  @NonNull
  public final TextView tvNotiTitle;

  @NonNull
  public final TextView tvSeeDetail;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds the model last given to setXmlmodel, possibly null. getXmlmodel returns it without
   * copying.
   */
  @Bindable
  protected NoticeListBean.NotiDetailBean mXmlmodel;

  /**
   * Each view is stored unchanged in its public final field, and _localFieldCount is passed on to
   * ViewDataBinding.
   */
  protected ItemNotisSystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCenter, ImageView ivHasNew, View line, TextView tvNotiContent,
      TextView tvNotiTitle, TextView tvSeeDetail, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCenter = clCenter;
    this.ivHasNew = ivHasNew;
    this.line = line;
    this.tvNotiContent = tvNotiContent;
    this.tvNotiTitle = tvNotiTitle;
    this.tvSeeDetail = tvSeeDetail;
    this.tvTime = tvTime;
  }

  public abstract void setXmlmodel(@Nullable NoticeListBean.NotiDetailBean xmlmodel);

  @Nullable
  public NoticeListBean.NotiDetailBean getXmlmodel() {
    return mXmlmodel;
  }

  @NonNull
  public static ItemNotisSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotisSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null it provides layout params. attachToRoot controls whether the inflated
    // view is added to it.
    return ViewDataBinding.<ItemNotisSystemBinding>inflateInternal(inflater, R.layout.item_notis_system, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotisSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotisSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNotisSystemBinding>inflateInternal(inflater, R.layout.item_notis_system, null, false, component);
  }

  @NonNull
  public static ItemNotisSystemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotisSystemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from item_notis_system, whose layout id selects the
    // binding ViewDataBinding builds.
    return (ItemNotisSystemBinding)bind(component, view, R.layout.item_notis_system);
  }
}
