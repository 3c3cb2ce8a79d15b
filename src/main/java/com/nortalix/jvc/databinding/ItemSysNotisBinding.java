/*
 * Exposes five views of item_sys_notis and the bindable NotiDetailBean model. It also offers
 * static factories that inflate that layout or bind a view already inflated from it. The model is
 * kept in mXmlmodel and written only by the subclass's setXmlmodel, which also schedules the
 * rebind; getXmlmodel returns the field as it stands. The shorter inflate and bind overloads
 * supply DataBindingUtil's default component and defer to the deprecated overloads, which pass
 * R.layout.item_sys_notis to the ViewDataBinding helpers.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Abstract binding for item_sys_notis, showing one NotiDetailBean with its time and unread marker.
 */
public abstract class ItemSysNotisBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout ivHasNew;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available on it without
   * a cast.
   */
  @NonNull
  public final View viewRedDotSystem;

  @Bindable
  protected NoticeListBean.NotiDetailBean mXmlmodel;

  /**
   * The views arrive in field order from the subclass's mapping of the inflated tree. Because the
   * fields are final, a binding cannot be pointed at other views later.
   */
  protected ItemSysNotisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, ImageView imageView, FrameLayout ivHasNew, TextView tvTime,
      View viewRedDotSystem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.imageView = imageView;
    this.ivHasNew = ivHasNew;
    this.tvTime = tvTime;
    this.viewRedDotSystem = viewRedDotSystem;
  }

  /**
   * Takes the NotiDetailBean nested in NoticeListBean. Null is accepted and clears the model.
   */
  public abstract void setXmlmodel(@Nullable NoticeListBean.NotiDetailBean xmlmodel);

  @Nullable
  public NoticeListBean.NotiDetailBean getXmlmodel() {
    // Null until a model has been set.
    return mXmlmodel;
  }

  @NonNull
  public static ItemSysNotisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSysNotisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the view.
    return ViewDataBinding.<ItemSysNotisBinding>inflateInternal(inflater, R.layout.item_sys_notis, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSysNotisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSysNotisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view.
    return ViewDataBinding.<ItemSysNotisBinding>inflateInternal(inflater, R.layout.item_sys_notis, null, false, component);
  }

  @NonNull
  public static ItemSysNotisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSysNotisBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view, so the view should come
    // from item_sys_notis.
    return (ItemSysNotisBinding)bind(component, view, R.layout.item_sys_notis);
  }
}
