/*
 * Butter Knife view binding for FeedbackListActivity. It stores two views from source, the
 * audio_select_rv recycler view and the TwinklingRefreshLayout, in the activity's fields and
 * attaches no click handler. unbind nulls both fields and clears target, so a second call throws.
 */
package com.nortalix.jvc.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.nortalix.jvc.R;

/**
 * Copies views from source into the target's fields and attaches the click handlers; unbind undoes
 * both, and only once.
 */
public class FeedbackListActivity_ViewBinding implements Unbinder {
  private FeedbackListActivity target;

  public FeedbackListActivity_ViewBinding(FeedbackListActivity target) {
    // Binds against the activity window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackListActivity_ViewBinding(final FeedbackListActivity target, View source) {
    this.target = target;

    target.audioSelectRv = Utils.findRequiredViewAsType(source, R.id.audio_select_rv, "field 'audioSelectRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FeedbackListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audioSelectRv = null;
    target.refreshLayout = null;
  }
}
