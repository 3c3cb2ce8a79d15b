/*
 * Exposes the views of the recycle-bin list item layout as final fields and holds one
 * AudioListBean in mXmlmodel that decides what those views show. The static inflate methods build
 * the layout R.layout.item_recycle_bin_list_layout_binding, and the bind methods attach to a view
 * that is already inflated. Because the class is abstract, both routes return a subclass instance
 * that implements setXmlmodel. A caller sets the bean through setXmlmodel, and the subclass then
 * schedules a rebind that refreshes every view from the bean.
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

import com.nortalix.common.model.AudioListBean;
import com.nortalix.jvc.R;

public abstract class ItemRecycleBinListLayoutBindingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final TextView itemInfoDuration;

  @NonNull
  public final TextView itemInfoTv;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView ivCloud;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final TextView tvValidPeriod;

  @Bindable
  protected AudioListBean mXmlmodel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observable fields the
   * subclass watches. The views are stored exactly as passed, and the subclass picks them out of
   * its mapped bindings array.
   */
  protected ItemRecycleBinListLayoutBindingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cl, ConstraintLayout clTop, TextView itemInfoDuration,
      TextView itemInfoTv, TextView itemName, ImageView ivCloud, ImageView ivStart,
      TextView tvValidPeriod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.clTop = clTop;
    this.itemInfoDuration = itemInfoDuration;
    this.itemInfoTv = itemInfoTv;
    this.itemName = itemName;
    this.ivCloud = ivCloud;
    this.ivStart = ivStart;
    this.tvValidPeriod = tvValidPeriod;
  }

  public abstract void setXmlmodel(@Nullable AudioListBean Xmlmodel);

  @Nullable
  public AudioListBean getXmlmodel() {
    return mXmlmodel;
  }

  @NonNull
  public static ItemRecycleBinListLayoutBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers with no custom binding component can
    // use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecycleBinListLayoutBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the item layout into root, attaching only when attachToRoot is
    // true, and returns the binding instance that the data-binding library maps to that layout.
    return ViewDataBinding.<ItemRecycleBinListLayoutBindingBinding>inflateInternal(inflater, R.layout.item_recycle_bin_list_layout_binding, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecycleBinListLayoutBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecycleBinListLayoutBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the inflated item is not attached to any
    // container.
    return ViewDataBinding.<ItemRecycleBinListLayoutBindingBinding>inflateInternal(inflater, R.layout.item_recycle_bin_list_layout_binding, null, false, component);
  }

  public static ItemRecycleBinListLayoutBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecycleBinListLayoutBindingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because ViewDataBinding's bind returns the base type for the layout id
    // given here.
    return (ItemRecycleBinListLayoutBindingBinding)bind(component, view, R.layout.item_recycle_bin_list_layout_binding);
  }
}
