/*
 * Typed handle for the item_perison_notis row: a root ConstraintLayout, an unread-marker
 * FrameLayout, a delete ImageView, three TextViews for content, title and time, and one bindable
 * NoticeListBean.NotiDetailBean. All inflate and bind overloads go through ViewDataBinding with
 * R.layout.item_perison_notis. The concrete subclass fills the six view fields and writes the
 * notice into them on each pass. tvDel is exposed only as a view; the binding writes no model
 * value to it.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.nortalix.common.model.NoticeListBean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

/**
 * Abstract binding for item_perison_notis, one personal notice with its unread dot and delete button.
 */
public abstract class ItemPerisonNotisBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  /**
   * A FrameLayout; the binding drives only its visibility.
   */
  @NonNull
  public final FrameLayout ivHasNew;

  /**
   * An ImageView; the binding never writes to it.
   */
  @NonNull
  public final ImageView tvDel;

  @NonNull
  public final TextView tvNotiContent;

  @NonNull
  public final TextView tvNotiTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * The notice last passed to setXmlmodel; each pass reads its title, content, createdAt and
   * isRead.
   */
  @Bindable
  protected NoticeListBean.NotiDetailBean mXmlmodel;

  /**
   * Parameter order is cl, ivHasNew, tvDel, content, title, time; the subclass passes its slots in
   * this order, not in slot order.
   */
  protected ItemPerisonNotisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, FrameLayout ivHasNew, ImageView tvDel, TextView tvNotiContent, TextView tvNotiTitle, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.ivHasNew = ivHasNew;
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
  public static ItemPerisonNotisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPerisonNotisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, as with LayoutInflater.
    return ViewDataBinding.<ItemPerisonNotisBinding>inflateInternal(inflater, R.layout.item_perison_notis, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPerisonNotisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPerisonNotisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPerisonNotisBinding>inflateInternal(inflater, R.layout.item_perison_notis, null, false, component);
  }

  @NonNull
  public static ItemPerisonNotisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPerisonNotisBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPerisonNotisBinding)bind(component, view, R.layout.item_perison_notis);
  }
}
