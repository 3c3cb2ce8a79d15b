/*
 * Declares the binding type for remaining_time_view_layout and its static entry points. The
 * inflate overloads build the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view already inflated from it. Each overload without a component argument
 * passes DataBindingUtil.getDefaultComponent() on to the deprecated form that takes one. No views
 * or variables are exposed, and the constructor only forwards to ViewDataBinding.
 */
package com.nortalix.lib_common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.nortalix.lib_common_ui.R;

/**
 * Binding for remaining_time_view_layout.
 */
public abstract class RemainingTimeViewLayoutBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass watches. The subclass shown
   * here passes 0.
   */
  protected RemainingTimeViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static RemainingTimeViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemainingTimeViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RemainingTimeViewLayoutBinding>inflateInternal(inflater, R.layout.remaining_time_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RemainingTimeViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemainingTimeViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree is returned detached, and the root's
    // layout_ attributes have no parent from which to build layout params.
    return ViewDataBinding.<RemainingTimeViewLayoutBinding>inflateInternal(inflater, R.layout.remaining_time_view_layout, null, false, component);
  }

  public static RemainingTimeViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemainingTimeViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from remaining_time_view_layout for the cast to this type
    // to hold.
    return (RemainingTimeViewLayoutBinding)bind(component, view, R.layout.remaining_time_view_layout);
  }
}
