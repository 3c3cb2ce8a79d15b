/*
 * Connects ChildAccountListActivity's annotated fields to views found by id under a root view, and
 * routes taps on the add and back-to-all views to the activity's onClick through
 * DebouncingOnClickListener. The one-argument constructor uses the window's decor view as that
 * root. It keeps the two clickable views so unbind can detach their listeners. unbind nulls every
 * bound field and may run only once.
 */
package com.nortalix.jvc.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_common_ui.SlideRecyclerView;
import com.nortalix.lib_common_ui.AutoSwipeRefreshView;

public class ChildAccountListActivity_ViewBinding implements Unbinder {
  private ChildAccountListActivity target;

  private View addChildAccountView;

  private View backToShowAllView;

  public ChildAccountListActivity_ViewBinding(ChildAccountListActivity target) {
    // The decor view is the activity's whole window, so every bound id must be inside the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public ChildAccountListActivity_ViewBinding(final ChildAccountListActivity target, View source) {
    this.target = target;

    // The description string goes into the error raised when the id is missing or its view is of
    // another type.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", HeadTitleLinearView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_add_child_account, "field 'tvAddChildAccount' and method 'onClick'");
    target.tvAddChildAccount = Utils.castView(view, R.id.tv_add_child_account, "field 'tvAddChildAccount'", TextView.class);
    // Kept so unbind can remove the listener; the activity field alone would be nulled first.
    addChildAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_to_show_all, "field 'tvBackToShowAll' and method 'onClick'");
    target.tvBackToShowAll = Utils.castView(view, R.id.tv_back_to_show_all, "field 'tvBackToShowAll'", TextView.class);
    backToShowAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swipe = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'swipe'", AutoSwipeRefreshView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SlideRecyclerView.class);
  }

  @Override
  public void unbind() {
    ChildAccountListActivity target = this.target;
    // target is nulled before the fields, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvAddChildAccount = null;
    target.tvBackToShowAll = null;
    target.swipe = null;
    target.recyclerView = null;

    // Detaching the listeners drops their references to the activity along with the view
    // references.
    addChildAccountView.setOnClickListener(null);
    addChildAccountView = null;
    backToShowAllView.setOnClickListener(null);
    backToShowAllView = null;
  }
}
