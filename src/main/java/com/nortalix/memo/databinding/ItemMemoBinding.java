/*
 * Abstract binding for a memo list row. It exposes the row's eight views as final fields and holds
 * the Memo variable whose values the subclass shows. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_memo, and bind wraps an existing view of that
 * layout. The forms without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.nortalix.memo.databinding;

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

import com.nortalix.memo.R;
import com.nortalix.memo.model.Memo;

public abstract class ItemMemoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout llDel;

  @NonNull
  public final ImageView tvDel;

  @NonNull
  public final TextView tvMemoTitle;

  @NonNull
  public final TextView tvTime;

  /**
   * Set only through the abstract setXmlmodel; getXmlmodel returns it as last set, or null before
   * any call.
   */
  @Bindable
  protected Memo mXmlmodel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the subclass passes 0. The views arrive
   * already resolved from the inflated layout, in the order of the parameters.
   */
  protected ItemMemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCenter, ImageView ivFile, ImageView ivSelect, View line,
      ConstraintLayout llDel, ImageView tvDel, TextView tvMemoTitle, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCenter = clCenter;
    this.ivFile = ivFile;
    this.ivSelect = ivSelect;
    this.line = line;
    this.llDel = llDel;
    this.tvDel = tvDel;
    this.tvMemoTitle = tvMemoTitle;
    this.tvTime = tvTime;
  }

  public abstract void setXmlmodel(@Nullable Memo xmlmodel);

  @Nullable
  public Memo getXmlmodel() {
    return mXmlmodel;
  }

  @NonNull
  public static ItemMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the row is added to root at once; with false, root only provides
    // layout parameters.
    return ViewDataBinding.<ItemMemoBinding>inflateInternal(inflater, R.layout.item_memo, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMemoBinding>inflateInternal(inflater, R.layout.item_memo, null, false, component);
  }

  /**
   * Expects a view inflated from item_memo, because the cast in the overload below relies on that
   * layout id.
   */
  public static ItemMemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMemoBinding)bind(component, view, R.layout.item_memo);
  }
}
