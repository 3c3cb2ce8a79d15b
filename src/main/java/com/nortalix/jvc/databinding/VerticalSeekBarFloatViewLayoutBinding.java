/*
 * Declares the data-binding type for vertical_seek_bar_float_view_layout, which exposes one
 * TextView, tvSeekbarIndicator. Unlike the ViewBinding classes, creation goes through
 * ViewDataBinding: every inflate and bind overload ends in inflateInternal or ViewDataBinding.bind
 * with this layout id and a binding component. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent(). The result is cast back to this abstract type.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

public abstract class VerticalSeekBarFloatViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSeekbarIndicator;

  /**
   * The constructor is protected, so only subclasses create instances, passing the indicator view
   * they have located. _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected VerticalSeekBarFloatViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvSeekbarIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSeekbarIndicator = tvSeekbarIndicator;
  }

  @NonNull
  public static VerticalSeekBarFloatViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerticalSeekBarFloatViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id and the attach flag go straight to inflateInternal, which inflates the layout
    // and produces the binding in one call.
    return ViewDataBinding.<VerticalSeekBarFloatViewLayoutBinding>inflateInternal(inflater, R.layout.vertical_seek_bar_float_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VerticalSeekBarFloatViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerticalSeekBarFloatViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VerticalSeekBarFloatViewLayoutBinding>inflateInternal(inflater, R.layout.vertical_seek_bar_float_view_layout, null, false, component);
  }

  @NonNull
  public static VerticalSeekBarFloatViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerticalSeekBarFloatViewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes that the binding returned for this layout id is a
    // VerticalSeekBarFloatViewLayoutBinding.
    return (VerticalSeekBarFloatViewLayoutBinding)bind(component, view, R.layout.vertical_seek_bar_float_view_layout);
  }
}
