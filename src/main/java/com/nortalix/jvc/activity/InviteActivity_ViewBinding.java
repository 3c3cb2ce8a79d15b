/*
 * Looks up the invite screen's views under a given root, stores them in the InviteActivity's
 * fields, and attaches click listeners that all forward to the activity's single
 * onViewClicked(View). The one-argument constructor searches the window's decor view, so it must
 * run after the activity's content view is set. Seven activity fields are assigned and ten views
 * get listeners, with cl_share in both groups. Views with listeners are also kept in this object's
 * own fields so unbind() can detach them, and unbind() may run only once.
 */
package com.nortalix.jvc.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.HeadTitleLinearView;

public class InviteActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null here to detect a second call.
   */
  private InviteActivity target;

  private View clShareView;

  private View ivInviteBg4View;

  private View cl1CenterView;

  private View cl2CenterView;

  private View cl3CenterView;

  private View tvDetailCenterView;

  private View tvWechatView;

  private View tvQqView;

  private View tvCopyView;

  private View ivCancelView;

  public InviteActivity_ViewBinding(InviteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteActivity_ViewBinding(final InviteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class, and the quoted text names the field in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", HeadTitleLinearView.class);
    // The field tvInviteCode is filled from the view with id tv_invite2, not from an id matching
    // its name.
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite2, "field 'tvInviteCode'", TextView.class);
    target.tv1Center = Utils.findRequiredViewAsType(source, R.id.tv1_center, "field 'tv1Center'", TextView.class);
    target.tv2Center = Utils.findRequiredViewAsType(source, R.id.tv2_center, "field 'tv2Center'", TextView.class);
    target.tv3Center = Utils.findRequiredViewAsType(source, R.id.tv3_center, "field 'tv3Center'", TextView.class);
    // Looked up as a plain View first so the same reference can be cast into the activity field
    // and also kept here for unbinding.
    view = Utils.findRequiredView(source, R.id.cl_share, "field 'clShare' and method 'onViewClicked'");
    target.clShare = Utils.castView(view, R.id.cl_share, "field 'clShare'", ConstraintLayout.class);
    clShareView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled. Every listener in this constructor calls the same method, so onViewClicked must
    // tell the views apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clBg = Utils.findRequiredViewAsType(source, R.id.cl_bg, "field 'clBg'", RelativeLayout.class);
    // From here on the views have no activity field, so the fields in this object are the only way
    // unbind() can reach them to clear their listeners.
    view = Utils.findRequiredView(source, R.id.iv_invite_bg4, "method 'onViewClicked'");
    ivInviteBg4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl1_center, "method 'onViewClicked'");
    cl1CenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl2_center, "method 'onViewClicked'");
    cl2CenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl3_center, "method 'onViewClicked'");
    cl3CenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_center, "method 'onViewClicked'");
    tvDetailCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onViewClicked'");
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qq, "method 'onViewClicked'");
    tvQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'onViewClicked'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target reference is dropped before any clearing, so a second call throws instead of
   * clearing again.
   */
  @Override
  public void unbind() {
    InviteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvInviteCode = null;
    target.tv1Center = null;
    target.tv2Center = null;
    target.tv3Center = null;
    target.clShare = null;
    target.clBg = null;

    // Each anonymous listener holds the activity through target, so removing it stops the view
    // from keeping the activity reachable.
    clShareView.setOnClickListener(null);
    clShareView = null;
    ivInviteBg4View.setOnClickListener(null);
    ivInviteBg4View = null;
    cl1CenterView.setOnClickListener(null);
    cl1CenterView = null;
    cl2CenterView.setOnClickListener(null);
    cl2CenterView = null;
    cl3CenterView.setOnClickListener(null);
    cl3CenterView = null;
    tvDetailCenterView.setOnClickListener(null);
    tvDetailCenterView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    tvQqView.setOnClickListener(null);
    tvQqView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
