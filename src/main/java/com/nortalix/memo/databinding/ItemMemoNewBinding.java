/*
 * Abstract binding for the newer memo row layout. It exposes the row's nine views as final fields
 * and holds two variables, a click listener and a Memo. The subclass supplies the setters, and the
 * getters here return whatever was last stored. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_memo_new, and bind wraps an existing view of
 * that layout. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.nortalix.memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.memo.R;
import com.nortalix.memo.model.Memo;

public abstract class ItemMemoNewBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ImageView imageViewClock;

  @NonNull
  public final ImageView imageViewColor;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llClock;

  @NonNull
  public final TextView textTime;

  /**
   * Nothing here attaches the listener to a view; getClickListener hands it back as last set, or
   * null before any call.
   */
  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * Held next to the listener; getXmlmodel returns it as last stored, or null.
   */
  @Bindable
  protected Memo mXmlmodel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the subclass passes 0.
   */
  protected ItemMemoNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbSelect, ConstraintLayout cl, ConstraintLayout cl1, ImageView imageViewClock,
      ImageView imageViewColor, TextView itemName, ImageView ivMore, LinearLayout llClock,
      TextView textTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.cl = cl;
    this.cl1 = cl1;
    this.imageViewClock = imageViewClock;
    this.imageViewColor = imageViewColor;
    this.itemName = itemName;
    this.ivMore = ivMore;
    this.llClock = llClock;
    this.textTime = textTime;
  }

  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setXmlmodel(@Nullable Memo xmlmodel);

  @Nullable
  public Memo getXmlmodel() {
    return mXmlmodel;
  }

  @NonNull
  public static ItemMemoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated row is added to root; with false, root is used only for
    // layout parameters.
    return ViewDataBinding.<ItemMemoNewBinding>inflateInternal(inflater, R.layout.item_memo_new, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMemoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMemoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMemoNewBinding>inflateInternal(inflater, R.layout.item_memo_new, null, false, component);
  }

  /**
   * Expects a view whose layout is item_memo_new, because the cast in the overload below relies on
   * it.
   */
  public static ItemMemoNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMemoNewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMemoNewBinding)bind(component, view, R.layout.item_memo_new);
  }
}
