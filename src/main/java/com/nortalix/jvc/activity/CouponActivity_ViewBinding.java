/*
 * Butter Knife view binding for CouponActivity. It stores seven views from source in the
 * activity's fields, among them a NumberRunningTextView for the coupon count and an
 * AutoSwipeRefreshView beside the recycler view. tv_date and tv_all get debounced listeners that
 * both call target.onViewClicked with the clicked view. unbind nulls the fields, removes both
 * listeners and clears target, and throws on a second call.
 */
package com.nortalix.jvc.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;
import com.nortalix.lib_base.view.NumberRunningTextView;
import com.nortalix.lib_common_ui.AutoSwipeRefreshView;
import com.nortalix.lib_common_ui.HeadTitleLinearView;

/**
 * Copies views from source into the target's fields and attaches the click handlers; unbind undoes
 * both, and only once.
 */
public class CouponActivity_ViewBinding implements Unbinder {
  private CouponActivity target;

  /**
   * tv_date and tv_all are also fields on the activity, but the binding keeps its own references
   * so unbind can remove their listeners after the fields are nulled.
   */
  private View tvDateView;

  private View tvAllView;

  public CouponActivity_ViewBinding(CouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", HeadTitleLinearView.class);
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num, "field 'tvCouponNum'", NumberRunningTextView.class);
    // One lookup serves the field and the listener; the message names both uses, so a missing
    // tv_date is reported against each.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both views route here, so onViewClicked has to branch on p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups: these views get no click handler.
    target.tvCouponDetail = Utils.findRequiredViewAsType(source, R.id.tv_coupon_detail, "field 'tvCouponDetail'", TextView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", AutoSwipeRefreshView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvCouponNum = null;
    target.tvDate = null;
    target.tvAll = null;
    target.tvCouponDetail = null;
    target.swipe = null;
    target.recyclerview = null;

    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
  }
}
