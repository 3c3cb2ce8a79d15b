/*
 * Holds typed references to the sixteen views of the notice-list layout and offers static
 * factories that either inflate that layout or wrap an already inflated view tree. Every overload
 * without a component fills in DataBindingUtil's default component and hands off to a form that
 * takes one. Those forms pass R.layout.activity_notice_list to ViewDataBinding, which creates the
 * concrete subclass. The class is abstract, so callers reach it only through inflate or bind.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.AutoSwipeRefreshView;

/**
 * Callers go through the public view fields; the binding logic lives in the subclass.
 */
public abstract class ActivityNoticeListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llChange;

  @NonNull
  public final LinearLayout llPersonal;

  @NonNull
  public final LinearLayout llSystem;

  @NonNull
  public final LinearLayout llyBack;

  @NonNull
  public final RecyclerView recyclerviewPerson;

  @NonNull
  public final RecyclerView recyclerviewSys;

  @NonNull
  public final FrameLayout redDotPersonal;

  @NonNull
  public final FrameLayout redDotSystem;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LinearLayout rlBtn;

  @NonNull
  public final AutoSwipeRefreshView swipe;

  @NonNull
  public final Toolbar titleView;

  @NonNull
  public final View viewRedDotPersonal;

  @NonNull
  public final View viewRedDotSystem;

  /**
   * Stores each view the subclass has already looked up. Several parameters share a type (six
   * LinearLayouts, three ImageViews), so a swapped argument would still compile but point a field
   * at the wrong view. _localFieldCount goes straight to ViewDataBinding.
   */
  protected ActivityNoticeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBack, ImageView iv, LinearLayout llChange, LinearLayout llPersonal,
      LinearLayout llSystem, LinearLayout llyBack, RecyclerView recyclerviewPerson,
      RecyclerView recyclerviewSys, FrameLayout redDotPersonal, FrameLayout redDotSystem,
      ImageView rightIcon, LinearLayout rlBtn, AutoSwipeRefreshView swipe, Toolbar titleView,
      View viewRedDotPersonal, View viewRedDotSystem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.iv = iv;
    this.llChange = llChange;
    this.llPersonal = llPersonal;
    this.llSystem = llSystem;
    this.llyBack = llyBack;
    this.recyclerviewPerson = recyclerviewPerson;
    this.recyclerviewSys = recyclerviewSys;
    this.redDotPersonal = redDotPersonal;
    this.redDotSystem = redDotSystem;
    this.rightIcon = rightIcon;
    this.rlBtn = rlBtn;
    this.swipe = swipe;
    this.titleView = titleView;
    this.viewRedDotPersonal = viewRedDotPersonal;
    this.viewRedDotSystem = viewRedDotSystem;
  }

  /**
   * Uses the default component. parent supplies layout params for the root, and attachToParent
   * decides whether the root is also added to it.
   */
  @NonNull
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The two-argument and three-argument inflate forms end up here. The type argument on
   * inflateInternal casts the created binding to this class.
   */
  @NonNull
  @Deprecated
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityNoticeListBinding>inflateInternal(inflater, R.layout.activity_notice_list, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same path as the four-argument form, with parent fixed to null and attach fixed to false.
   */
  @NonNull
  @Deprecated
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNoticeListBinding>inflateInternal(inflater, R.layout.activity_notice_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_notice_list instead of inflating a new one.
   */
  public static ActivityNoticeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binding is resolved through the layout id, so the view tree has to come from that same layout.
   */
  @Deprecated
  public static ActivityNoticeListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityNoticeListBinding)bind(component, view, R.layout.activity_notice_list);
  }
}
