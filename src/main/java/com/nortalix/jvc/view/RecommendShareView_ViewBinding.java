/*
 * Wires a RecommendShareView to its layout. The constructor finds the required title text,
 * container and share button and stores them in the view's fields. It then attaches debounced
 * click listeners to six views, and all of them forward to the same onViewClicked handler, which
 * tells them apart by the clicked View. References to the clicked views are kept here so unbind()
 * can detach their listeners and clear the view's fields. unbind() is valid once per binding.
 */
package com.nortalix.jvc.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;

public class RecommendShareView_ViewBinding implements Unbinder {
  private RecommendShareView target;

  private View tvToShareView;

  private View clWechatView;

  private View clCircleView;

  private View clQqView;

  private View clShareUrlView;

  private View btnCloseView;

  /**
   * Uses the view itself as the root under which all ids are searched.
   */
  public RecommendShareView_ViewBinding(RecommendShareView target) {
    this(target, target);
  }

  public RecommendShareView_ViewBinding(final RecommendShareView target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is absent or has the wrong type, so the layout must contain
    // every id below.
    target.tvShareTitle = Utils.findRequiredViewAsType(source, R.id.tv_share_title, "field 'tvShareTitle'", TextView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl_1_share, "field 'cl'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_toshare, "field 'tvToShare' and method 'onViewClicked'");
    target.tvToShare = Utils.castView(view, R.id.tv_toshare, "field 'tvToShare'", TextView.class);
    // Kept so unbind() can remove this listener later.
    tvToShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five ids get a click handler only; no field on the target receives them.
    view = Utils.findRequiredView(source, R.id.cl_wechat, "method 'onViewClicked'");
    clWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_circle, "method 'onViewClicked'");
    clCircleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_qq, "method 'onViewClicked'");
    clQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_share_url, "method 'onViewClicked'");
    clShareUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onViewClicked'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecommendShareView target = this.target;
    // A second call finds target already null and throws, since the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShareTitle = null;
    target.cl = null;
    target.tvToShare = null;

    // Listeners are removed so the views no longer hold handlers that reference the target.
    tvToShareView.setOnClickListener(null);
    tvToShareView = null;
    clWechatView.setOnClickListener(null);
    clWechatView = null;
    clCircleView.setOnClickListener(null);
    clCircleView = null;
    clQqView.setOnClickListener(null);
    clQqView = null;
    clShareUrlView.setOnClickListener(null);
    clShareUrlView = null;
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
