/*
 * Finds five views under the given root and stores them in InviteRewardActivity's fields; unbind()
 * nulls them and may be called only once. The one-argument form searches the window's decor view,
 * so the content view must already be set.
 */
package com.nortalix.jvc.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.AutoSwipeRefreshView;

public class InviteRewardActivity_ViewBinding implements Unbinder {
  private InviteRewardActivity target;

  public InviteRewardActivity_ViewBinding(InviteRewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteRewardActivity_ViewBinding(InviteRewardActivity target, View source) {
    this.target = target;

    target.tvOverage = Utils.findRequiredViewAsType(source, R.id.tv_overage, "field 'tvOverage'", TextView.class);
    // tv_today feeds tvTotalInvite and tv_total feeds tvTotalReward, crossed from what the names
    // suggest.
    target.tvTotalInvite = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tvTotalInvite'", TextView.class);
    target.tvTotalReward = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotalReward'", TextView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", AutoSwipeRefreshView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InviteRewardActivity target = this.target;
    // A null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOverage = null;
    target.tvTotalInvite = null;
    target.tvTotalReward = null;
    target.swipe = null;
    target.recyclerview = null;
  }
}
