/*
 * Wires a MainMemoFragment to views found under a source view. Each required id is looked up, cast
 * to the field's declared type and stored on the fragment. Eight of the views also get a debounced
 * click listener that passes the clicked view to the fragment's single onViewClicked handler. Each
 * view that receives a listener is also kept in a private field here, so unbind can detach it
 * later. The constructor needs the fragment's layout to exist already, and unbind may run only
 * once: it nulls the fragment's view fields and removes every listener added here.
 */
package com.nortalix.memo.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.nortalix.lib_common_ui.SlideRecyclerView;
import com.nortalix.lib_common_ui.group.GroupSlideRecyclerView;
import com.nortalix.lib_common_ui.AutoSwipeRefreshView;
import com.nortalix.memo.R;

public class MainMemoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private MainMemoFragment target;

  /**
   * Views that got a click listener, kept only so unbind can call setOnClickListener(null) on
   * exactly those views.
   */
  private View tvTitleFilterClickView;

  private View ivDownClickView;

  private View tv2ShowClickView;

  private View tvTitleClickView;

  private View ivLeftClickView;

  private View ivRightClickView;

  private View iv2CreateClickView;

  private View ivMemoClickView;

  public MainMemoFragment_ViewBinding(final MainMemoFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the view has another type. A layout change that drops or retypes this view therefore fails
    // here at construction rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The id tv_title_ backs the tvTitleFilter field. A view that is both stored and clickable is
    // found once, then cast for the field and given a listener in separate steps.
    view = Utils.findRequiredView(source, R.id.tv_title_, "field 'tvTitleFilter' and method 'onViewClicked'");
    target.tvTitleFilter = Utils.castView(view, R.id.tv_title_, "field 'tvTitleFilter'", TextView.class);
    tvTitleFilterClickView = view;
    // ButterKnife's DebouncingOnClickListener suppresses a rapid repeat click before passing the
    // event on. All bound views share one handler, so the fragment tells them apart by the id of
    // p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onViewClicked'");
    target.ivDown = Utils.castView(view, R.id.iv_down, "field 'ivDown'", ImageView.class);
    ivDownClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bg is kept as a plain View, so no cast is performed.
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'tv2Show' and method 'onViewClicked'");
    // The cast checks for ImageView, so the tv_title_left view must be an ImageView in the layout,
    // despite the field's name.
    target.tv2Show = Utils.castView(view, R.id.tv_title_left, "field 'tv2Show'", ImageView.class);
    tv2ShowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    ivRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // right_two_icon is the id behind iv2Create.
    view = Utils.findRequiredView(source, R.id.right_two_icon, "field 'iv2Create' and method 'onViewClicked'");
    target.iv2Create = Utils.castView(view, R.id.right_two_icon, "field 'iv2Create'", ImageView.class);
    iv2CreateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipe1 = Utils.findRequiredViewAsType(source, R.id.swipe1, "field 'swipe1'", AutoSwipeRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SlideRecyclerView.class);
    target.clCalendar = Utils.findRequiredViewAsType(source, R.id.cl_calendar, "field 'clCalendar'", ConstraintLayout.class);
    // The field swipe2 is bound to id swipe, while swipe1 uses id swipe1.
    target.swipe2 = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe2'", AutoSwipeRefreshView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", GroupSlideRecyclerView.class);
    target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendar_layout, "field 'mCalendarLayout'", CalendarLayout.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'mCalendarView'", CalendarView.class);
    // iv_memo is bound only for its click. The fragment holds no field for it, so unbind clears
    // just its listener.
    view = Utils.findRequiredView(source, R.id.iv_memo, "method 'onViewClicked'");
    ivMemoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainMemoFragment target = this.target;
    // A second call finds target already null and throws before it reaches the cleared click views
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the fragment no longer holds the views of the hierarchy it
    // was bound to.
    target.toolbar = null;
    target.tvTitleFilter = null;
    target.ivDown = null;
    target.bg = null;
    target.llLeft = null;
    target.tv2Show = null;
    target.tvTitle = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.iv2Create = null;
    target.swipe1 = null;
    target.recyclerView = null;
    target.clCalendar = null;
    target.swipe2 = null;
    target.recyclerView2 = null;
    target.mCalendarLayout = null;
    target.mCalendarView = null;

    // Each anonymous listener holds the fragment as target, so removing the listeners view by view
    // breaks the views' references back to it.
    tvTitleFilterClickView.setOnClickListener(null);
    tvTitleFilterClickView = null;
    ivDownClickView.setOnClickListener(null);
    ivDownClickView = null;
    tv2ShowClickView.setOnClickListener(null);
    tv2ShowClickView = null;
    tvTitleClickView.setOnClickListener(null);
    tvTitleClickView = null;
    ivLeftClickView.setOnClickListener(null);
    ivLeftClickView = null;
    ivRightClickView.setOnClickListener(null);
    ivRightClickView = null;
    iv2CreateClickView.setOnClickListener(null);
    iv2CreateClickView = null;
    ivMemoClickView.setOnClickListener(null);
    ivMemoClickView = null;
  }
}
