/*
 * Declares the binding type for remaining_total_time_view_layout, holding its three
 * CircularProgressView children as final public fields set once in the constructor. The static
 * inflate overloads build the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads wrap a view already inflated from it. The forms without a component delegate to the
 * deprecated forms, passing DataBindingUtil.getDefaultComponent().
 */
package com.nortalix.lib_common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.nortalix.lib_common_ui.CircularProgressView;
import com.nortalix.lib_common_ui.R;

/**
 * Binding for remaining_total_time_view_layout: the three remaining-time rings.
 */
public abstract class RemainingTotalTimeViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CircularProgressView cpvCommon;

  @NonNull
  public final CircularProgressView cpvFile;

  @NonNull
  public final CircularProgressView cpvRealtime;

  /**
   * The subclass passes the views in the order common, file, realtime. Passing them in another
   * order would put the wrong ring in each field with no cast error, since all three share one
   * type.
   */
  protected RemainingTotalTimeViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CircularProgressView cpvCommon, CircularProgressView cpvFile, CircularProgressView cpvRealtime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpvCommon = cpvCommon;
    this.cpvFile = cpvFile;
    this.cpvRealtime = cpvRealtime;
  }

  @NonNull
  public static RemainingTotalTimeViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemainingTotalTimeViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root, and the binding still wraps the layout's
    // own views.
    return ViewDataBinding.<RemainingTotalTimeViewLayoutBinding>inflateInternal(inflater, R.layout.remaining_total_time_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RemainingTotalTimeViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemainingTotalTimeViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RemainingTotalTimeViewLayoutBinding>inflateInternal(inflater, R.layout.remaining_total_time_view_layout, null, false, component);
  }

  public static RemainingTotalTimeViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemainingTotalTimeViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from remaining_total_time_view_layout for the cast to hold.
    return (RemainingTotalTimeViewLayoutBinding)bind(component, view, R.layout.remaining_total_time_view_layout);
  }
}
