/*
 * Binds the views of a screen for binding or changing a phone number or email to a
 * ResetPhoneOrEmailActivity. The constructor finds each view by id under a root, stores it in the
 * matching activity field, and sends taps on nine clickable views to the activity's one
 * onViewClicked(View) method. The views fall into four ConstraintLayout groups, plus a title view:
 * first bind, current value with a change action, verification, and modify. unbind() must be
 * called at most once after construction. It nulls every activity field and removes every
 * listener, then leaves the binder unusable.
 */
package com.nortalix.account.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.account.R;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_common_ui.PowerfulEditText;

public class ResetPhoneOrEmailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind(). A null value means the bindings are already
   * gone.
   */
  private ResetPhoneOrEmailActivity target;

  /**
   * One entry per view that received a click listener. These are the only references unbind() uses
   * to detach listeners, so a newly wired click view needs a field here and a matching clear in
   * unbind().
   */
  private View phoneTypeView;
  private View tvCodeView;
  private View tvSaveView;
  private View tvToChangeView;
  private View tvCodeVerifyView;
  private View tvNextVerifyView;
  private View phoneTypeModifyView;
  private View tvCodeModifyView;
  private View tvModifyView;

  /**
   * The search root is the window's decor view, so every id must be present in the activity's
   * current content or construction throws.
   */
  public ResetPhoneOrEmailActivity_ViewBinding(ResetPhoneOrEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run top to bottom. The first id that is missing, or whose view has the wrong class,
   * throws and stops the rest, so a half-built instance is never returned.
   */
  public ResetPhoneOrEmailActivity_ViewBinding(final ResetPhoneOrEmailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the lookup and the class check. The quoted text names the
    // field in the exception message when either check fails.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", HeadTitleLinearView.class);
    // Field names do not always follow the ids. clFirstBind is found by cl_phone_email and
    // tvBindTitle by tv_phone_title, so search by id when tracing a field to the layout.
    target.clFirstBind = Utils.findRequiredViewAsType(source, R.id.cl_phone_email, "field 'clFirstBind'", ConstraintLayout.class);
    target.tvBindTitle = Utils.findRequiredViewAsType(source, R.id.tv_phone_title, "field 'tvBindTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_type, "field 'tvBindPhoneType' and method 'onViewClicked'");
    target.tvBindPhoneType = Utils.castView(view, R.id.phone_type, "field 'tvBindPhoneType'", TextView.class);
    phoneTypeView = view;
    // Every tap handler here forwards to the same onViewClicked. The activity branches on the
    // clicked view, so adding a clickable view needs a matching case there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBindPhone = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'etBindPhone'", PowerfulEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvBindCode' and method 'onViewClicked'");
    target.tvBindCode = Utils.castView(view, R.id.tv_code, "field 'tvBindCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBindCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etBindCode'", PowerfulEditText.class);
    // The button with id tv_save is exposed to the activity as tvBind. Its listener view is kept
    // under the id-based name tvSaveView.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvBind' and method 'onViewClicked'");
    target.tvBind = Utils.castView(view, R.id.tv_save, "field 'tvBind'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here down to tvToChange belong to the group that shows the current phone or
    // email. Only tv_to_change in this group is clickable.
    target.clDefPhoneEmail = Utils.findRequiredViewAsType(source, R.id.cl_def_phone_email, "field 'clDefPhoneEmail'", ConstraintLayout.class);
    target.defPhoneTitle = Utils.findRequiredViewAsType(source, R.id.def_phone_title, "field 'defPhoneTitle'", TextView.class);
    target.tvDefPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_def_phone_title, "field 'tvDefPhoneTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_change, "field 'tvToChange' and method 'onViewClicked'");
    target.tvToChange = Utils.castView(view, R.id.tv_to_change, "field 'tvToChange'", TextView.class);
    tvToChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clVerify = Utils.findRequiredViewAsType(source, R.id.cl_verify, "field 'clVerify'", ConstraintLayout.class);
    target.tvVerifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_verify_title, "field 'tvVerifyTitle'", TextView.class);
    target.tvVerifyAccount = Utils.findRequiredViewAsType(source, R.id.tv_verify_account, "field 'tvVerifyAccount'", TextView.class);
    // The verification group's code input is plain: only tv_code_verify and tv_next_verify in this
    // group get listeners.
    target.etCodeVerify = Utils.findRequiredViewAsType(source, R.id.et_code_verify, "field 'etCodeVerify'", PowerfulEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code_verify, "field 'tvCodeVerify' and method 'onViewClicked'");
    target.tvCodeVerify = Utils.castView(view, R.id.tv_code_verify, "field 'tvCodeVerify'", TextView.class);
    tvCodeVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_verify, "field 'tvNextVerify' and method 'onViewClicked'");
    target.tvNextVerify = Utils.castView(view, R.id.tv_next_verify, "field 'tvNextVerify'", TextView.class);
    tvNextVerifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.clModify = Utils.findRequiredViewAsType(source, R.id.cl_modify, "field 'clModify'", ConstraintLayout.class);
    target.tvModifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_modify_title, "field 'tvModifyTitle'", TextView.class);
    // The modify group uses its own id phone_type_modify, separate from the first-bind group's
    // phone_type, so the two selectors can be told apart in onViewClicked.
    view = Utils.findRequiredView(source, R.id.phone_type_modify, "field 'tvModifyPhoneType' and method 'onViewClicked'");
    target.tvModifyPhoneType = Utils.castView(view, R.id.phone_type_modify, "field 'tvModifyPhoneType'", TextView.class);
    phoneTypeModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAccountModify = Utils.findRequiredViewAsType(source, R.id.et_account_modify, "field 'etAccountModify'", PowerfulEditText.class);
    target.etCodeModify = Utils.findRequiredViewAsType(source, R.id.et_code_modify, "field 'etCodeModify'", PowerfulEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code_modify, "field 'tvCodeModify' and method 'onViewClicked'");
    target.tvCodeModify = Utils.castView(view, R.id.tv_code_modify, "field 'tvCodeModify'", TextView.class);
    tvCodeModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onViewClicked'");
    target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    tvModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target to a local before nulling the field lets the method clear the activity's
    // fields while making any later call throw at the null check.
    ResetPhoneOrEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 25 activity fields set in the constructor are nulled here. A field added to the
    // constructor and left out of this list would keep its view after unbind.
    target.titleView = null;
    target.clFirstBind = null;
    target.tvBindTitle = null;
    target.tvBindPhoneType = null;
    target.etBindPhone = null;
    target.tvBindCode = null;
    target.etBindCode = null;
    target.tvBind = null;
    target.clDefPhoneEmail = null;
    target.defPhoneTitle = null;
    target.tvDefPhoneTitle = null;
    target.tvToChange = null;
    target.clVerify = null;
    target.tvVerifyTitle = null;
    target.tvVerifyAccount = null;
    target.etCodeVerify = null;
    target.tvCodeVerify = null;
    target.tvNextVerify = null;
    target.clModify = null;
    target.tvModifyTitle = null;
    target.tvModifyPhoneType = null;
    target.etAccountModify = null;
    target.etCodeModify = null;
    target.tvCodeModify = null;
    target.tvModify = null;

    // The stored views are non-null here because construction throws before assignment if any
    // lookup fails. Each listener is removed before its reference is dropped, so the listener no
    // longer keeps the activity reachable.
    phoneTypeView.setOnClickListener(null);
    phoneTypeView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvToChangeView.setOnClickListener(null);
    tvToChangeView = null;
    tvCodeVerifyView.setOnClickListener(null);
    tvCodeVerifyView = null;
    tvNextVerifyView.setOnClickListener(null);
    tvNextVerifyView = null;
    phoneTypeModifyView.setOnClickListener(null);
    phoneTypeModifyView = null;
    tvCodeModifyView.setOnClickListener(null);
    tvCodeModifyView = null;
    tvModifyView.setOnClickListener(null);
    tvModifyView = null;
  }
}
