/*
 * Binds a MainMeFragment to the views of its inflated layout and later releases them. The
 * constructor finds each required view by id under source and stores it in the target's fields.
 * For four ids it also attaches a click listener that forwards to target.onViewClicked, and it
 * keeps those four views in its own fields so unbind can detach the listeners again. unbind may
 * run only once: it nulls the target's view fields, clears the four listeners and drops its own
 * references.
 */
package com.nortalix.jvc.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_common_ui.RoundedCornerBitmap;

public class MainMeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value here marks the bindings as
   * released, which unbind checks so that it refuses a second call.
   */
  private MainMeFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for the
   * next three fields.
   */
  private View tvCooperationView;

  private View tvSettingView;

  private View tvRecomView;

  private View clHeadView;

  public MainMeFragment_ViewBinding(final MainMeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the given description in its message when the id is
    // missing under source or the view has another type, so a layout mismatch shows up at bind
    // time rather than later.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", HeadTitleLinearView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedCornerBitmap.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvFillMsg = Utils.findRequiredViewAsType(source, R.id.tv_fill_msg, "field 'tvFillMsg'", TextView.class);
    target.tvBenefitsCode = Utils.findRequiredViewAsType(source, R.id.tv_benefits_code, "field 'tvBenefitsCode'", TextView.class);
    // Looked up once as a plain View and then cast, because this view is both a field and a click
    // source. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_cooperation, "field 'tvcooperation' and method 'onViewClicked'");
    target.tvcooperation = Utils.castView(view, R.id.tv_cooperation, "field 'tvcooperation'", TextView.class);
    tvCooperationView = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching onViewClicked, which
    // gets the clicked view and can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserFeedback = Utils.findRequiredViewAsType(source, R.id.tv_user_feedback, "field 'tvUserFeedback'", TextView.class);
    target.tvConnect = Utils.findRequiredViewAsType(source, R.id.tv_connect, "field 'tvConnect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recom, "field 'tvRecom' and method 'onViewClicked'");
    target.tvRecom = Utils.castView(view, R.id.tv_recom, "field 'tvRecom'", TextView.class);
    tvRecomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cl_head gets a listener but no field, so this reference exists only for unbind.
    view = Utils.findRequiredView(source, R.id.cl_head, "method 'onViewClicked'");
    clHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainMeFragment target = this.target;
    // A second call throws here rather than going on to use the listener views that the first call
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvFillMsg = null;
    target.tvBenefitsCode = null;
    target.tvcooperation = null;
    target.tvUserFeedback = null;
    target.tvConnect = null;
    target.tvSetting = null;
    target.tvRecom = null;

    // The listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture target.
    tvCooperationView.setOnClickListener(null);
    tvCooperationView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvRecomView.setOnClickListener(null);
    tvRecomView = null;
    clHeadView.setOnClickListener(null);
    clHeadView = null;
  }
}
