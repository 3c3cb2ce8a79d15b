/*
 * Declares typed fields for the title bar, swipe-refresh view and RecyclerView of the
 * activity_sys_notice_list layout, on top of ViewDataBinding. Each inflate and bind overload
 * without a component forwards to its deprecated twin with DataBindingUtil.getDefaultComponent().
 * Those twins reach ViewDataBinding.inflateInternal or bind(component, view, layoutId) with this
 * layout's id. The instance comes from the data-binding library for that id and is returned as
 * this type.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.AutoSwipeRefreshView;
import com.nortalix.lib_common_ui.HeadTitleLinearView;

public abstract class ActivitySysNoticeListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final AutoSwipeRefreshView swipe;

  @NonNull
  public final HeadTitleLinearView titleView;

  /**
   * Subclasses pass the views in alphabetical field order (recyclerview, swipe, titleView);
   * _localFieldCount goes straight to the base class.
   */
  protected ActivitySysNoticeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, AutoSwipeRefreshView swipe, HeadTitleLinearView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.swipe = swipe;
    this.titleView = titleView;
  }

  @NonNull
  public static ActivitySysNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySysNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sys_notice_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySysNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySysNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false, so the tree comes
    // back detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_sys_notice_list, null, false, component);
  }

  public static ActivitySysNoticeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySysNoticeListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for view; the cast narrows its
    // ViewDataBinding result to this type.
    return (ActivitySysNoticeListBinding)bind(component, view, R.layout.activity_sys_notice_list);
  }
}
