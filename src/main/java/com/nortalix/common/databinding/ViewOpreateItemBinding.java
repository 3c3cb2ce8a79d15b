/*
 * Abstract data-binding class for the view_opreate_item layout, exposing an ImageView ivIc, a
 * LinearLayout ll and a TextView tv. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.view_opreate_item, and every bind overload ends in
 * the inherited bind with that same layout id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). ViewOpreateItemBindingImpl fills the fields through the
 * protected constructor.
 */
package com.nortalix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.common.R;

public abstract class ViewOpreateItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIc;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tv;

  /**
   * Views arrive in field order, which is not the order of the subclass's bindings array, where ll
   * sits in slot 0.
   */
  protected ViewOpreateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIc, LinearLayout ll, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIc = ivIc;
    this.ll = ll;
    this.tv = tv;
  }

  @NonNull
  public static ViewOpreateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOpreateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated layout is added to root only when attachToRoot is true; the binding always
    // wraps the layout's own root.
    return ViewDataBinding.<ViewOpreateItemBinding>inflateInternal(inflater, R.layout.view_opreate_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOpreateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOpreateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<ViewOpreateItemBinding>inflateInternal(inflater, R.layout.view_opreate_item, null, false, component);
  }

  @NonNull
  public static ViewOpreateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOpreateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding for this layout id; the cast narrows it to this
    // type.
    return (ViewOpreateItemBinding)bind(component, view, R.layout.view_opreate_item);
  }
}
