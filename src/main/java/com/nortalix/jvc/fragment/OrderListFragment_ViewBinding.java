/*
 * Binds the order list fragment's recycler view and swipe-refresh view from source into its
 * fields, and clears them in unbind. Each lookup throws if the id is missing or the view has the
 * wrong type. A second unbind throws, because the first one clears target.
 */
package com.nortalix.jvc.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.AutoSwipeRefreshView;

/**
 * Copies views from source into the target's fields and attaches the click handlers; unbind undoes
 * both, and only once.
 */
public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  public OrderListFragment_ViewBinding(final OrderListFragment target, View source) {
    this.target = target;

    // The string names the field in the error raised when the view is not found.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", AutoSwipeRefreshView.class);
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipe = null;
  }
}
