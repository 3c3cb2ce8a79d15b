/*
 * Butter Knife view binding for InviteListActivity. Six views from source go into the activity's
 * fields. tv_withdraw, which has no field, gets a debounced listener that calls
 * target.onViewClicked with no arguments. unbind nulls the fields, removes that listener and
 * clears target, so a second call throws.
 */
package com.nortalix.jvc.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.AutoSwipeRefreshView;

/**
 * Copies views from source into the target's fields and attaches the click handlers; unbind undoes
 * both, and only once.
 */
public class InviteListActivity_ViewBinding implements Unbinder {
  private InviteListActivity target;

  /**
   * The only reference to tv_withdraw, kept so that unbind can remove its listener.
   */
  private View tvWithdrawView;

  public InviteListActivity_ViewBinding(InviteListActivity target) {
    // Binds against the activity window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public InviteListActivity_ViewBinding(final InviteListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvToday = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
    target.tvVipDays = Utils.findRequiredViewAsType(source, R.id.tv_vip_days, "field 'tvVipDays'", TextView.class);
    target.tvOverage = Utils.findRequiredViewAsType(source, R.id.tv_overage, "field 'tvOverage'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", AutoSwipeRefreshView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onViewClicked'");
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, since tv_withdraw is the only view bound to
        // onViewClicked here.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InviteListActivity target = this.target;
    // target is cleared before the fields, so the guard trips on any repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotal = null;
    target.tvToday = null;
    target.tvVipDays = null;
    target.tvOverage = null;
    target.recyclerview = null;
    target.swipe = null;

    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
  }
}
