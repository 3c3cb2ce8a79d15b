/*
 * Declares the binding for the main memo screen. It holds twenty view fields, covering a toolbar,
 * a calendar with its layout, two swipe-refresh views and two recycler views, plus a bindable
 * click listener. The class is abstract: a subclass supplies setClickListener, while this class
 * only stores the views passed to its constructor and reads the listener back. The static inflate
 * and bind methods fill in the layout id and the default binding component, then hand off to
 * ViewDataBinding, which returns the binding for that layout.
 */
package com.nortalix.memo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_common_ui.AutoSwipeRefreshView;
import com.nortalix.lib_common_ui.SlideRecyclerView;
import com.nortalix.lib_common_ui.group.GroupSlideRecyclerView;
import com.nortalix.memo.R;

public abstract class FragmentMainMemoBinding extends ViewDataBinding {
  @NonNull
  public final View bg;

  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final ConstraintLayout clCalendar;

  @NonNull
  public final Toolbar commonToolbar;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivMemo;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivTitleLeft;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final SlideRecyclerView recyclerView;

  @NonNull
  public final GroupSlideRecyclerView recyclerView2;

  @NonNull
  public final ImageView rightTwoIcon;

  @NonNull
  public final LinearLayout rlBtn;

  @NonNull
  public final AutoSwipeRefreshView swipe;

  @NonNull
  public final AutoSwipeRefreshView swipe1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleFilter;

  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The view arguments are stored
   * unchanged, with no null checks here despite the annotations.
   */
  protected FragmentMainMemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull View bg, @NonNull CalendarView calendar, @NonNull CalendarLayout calendarLayout,
      @NonNull ConstraintLayout clCalendar, @NonNull Toolbar commonToolbar, @NonNull ImageView ivDown,
      @NonNull ImageView ivLeft, @NonNull ImageView ivMemo, @NonNull ImageView ivRight,
      @NonNull ImageView ivTitleLeft, @NonNull LinearLayout llBottom, @NonNull LinearLayout llLeft,
      @NonNull SlideRecyclerView recyclerView, @NonNull GroupSlideRecyclerView recyclerView2,
      @NonNull ImageView rightTwoIcon, @NonNull LinearLayout rlBtn,
      @NonNull AutoSwipeRefreshView swipe, @NonNull AutoSwipeRefreshView swipe1,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.calendar = calendar;
    this.calendarLayout = calendarLayout;
    this.clCalendar = clCalendar;
    this.commonToolbar = commonToolbar;
    this.ivDown = ivDown;
    this.ivLeft = ivLeft;
    this.ivMemo = ivMemo;
    this.ivRight = ivRight;
    this.ivTitleLeft = ivTitleLeft;
    this.llBottom = llBottom;
    this.llLeft = llLeft;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.rightTwoIcon = rightTwoIcon;
    this.rlBtn = rlBtn;
    this.swipe = swipe;
    this.swipe1 = swipe1;
    this.tvTitle = tvTitle;
    this.tvTitleFilter = tvTitleFilter;
  }

  /**
   * Implemented by the concrete subclass. getClickListener only reads the field, so setting the
   * listener has to go through this method.
   */
  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentMainMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component, so callers that use no custom DataBindingComponent need only
    // three arguments.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_main_memo into parent, honouring attachToParent,
    // and returns the binding typed as this class.
    return ViewDataBinding.<FragmentMainMemoBinding>inflateInternal(inflater, R.layout.fragment_main_memo, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentMainMemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the two-argument overload. For example, inflate(inflater) ends as
    // inflateInternal with a null parent, false and the default component, so the view is never
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainMemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMainMemoBinding>inflateInternal(inflater, R.layout.fragment_main_memo, null, false, component);
  }

  public static FragmentMainMemoBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainMemoBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and narrows the result to this type.
    // The view is expected to come from fragment_main_memo.
    return (FragmentMainMemoBinding)bind(component, view, R.layout.fragment_main_memo);
  }
}
