/*
 * Connects a ForgetActivity to views in its window and sends their clicks to it. The constructor
 * looks up each required view by id and stores it, cast where a type is needed, in the activity's
 * fields. Six of those views get debouncing click listeners that all call the activity's one
 * onViewClicked handler, which must branch on the view id. Each clickable view is also kept here
 * so unbind can remove its listener later. unbind may run only once per binding.
 */
package com.nortalix.account.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.account.R;
import com.nortalix.lib_common_ui.PowerfulEditText;

public class ForgetActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null. A null value marks the binding as
   * already cleared.
   */
  private ForgetActivity target;

  /**
   * These six views are kept only so unbind can detach their click listeners. ivBackView has no
   * matching field on the activity, so this is its only reference.
   */
  private View llView;
  private View phoneTypeView;
  private View loginTypeView;
  private View tvCodeView;
  private View tvSureView;
  private View ivBackView;

  public ForgetActivity_ViewBinding(ForgetActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's hierarchy
    // can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetActivity_ViewBinding(final ForgetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the hierarchy. The description string only feeds
    // that error message, naming which field and method needed the view.
    view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", ConstraintLayout.class);
    llView = view;
    // Butterknife's debouncing listener drops rapid repeat clicks. Every listener here forwards
    // the clicked view, so onViewClicked tells the buttons apart with getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_type, "field 'tvPhoneType' and method 'onViewClicked'");
    target.tvPhoneType = Utils.castView(view, R.id.phone_type, "field 'tvPhoneType'", TextView.class);
    phoneTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only, with no click listener, so no View reference is kept for unbind.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", PowerfulEditText.class);
    view = Utils.findRequiredView(source, R.id.login_type, "field 'tvLoginType' and method 'onViewClicked'");
    target.tvLoginType = Utils.castView(view, R.id.login_type, "field 'tvLoginType'", TextView.class);
    loginTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", PowerfulEditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", PowerfulEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three line views are stored as plain Views with no cast, because the activity only needs
    // the base type.
    target.lineForgetPhone = Utils.findRequiredView(source, R.id.line_forget_phone, "field 'lineForgetPhone'");
    target.lineForgetCode = Utils.findRequiredView(source, R.id.line_forget_code, "field 'lineForgetCode'");
    target.lineForgetPwd = Utils.findRequiredView(source, R.id.line_forget_pwd, "field 'lineForgetPwd'");
    // Only a click target: the activity has no field for it, so the description mentions just the
    // method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetActivity target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call hits the null check above even if later steps fail.
    this.target = null;

    target.ll = null;
    target.tvPhoneType = null;
    target.etAccount = null;
    target.tvLoginType = null;
    target.etPwd = null;
    target.etCode = null;
    target.tvCode = null;
    target.tvSure = null;
    target.lineForgetPhone = null;
    target.lineForgetCode = null;
    target.lineForgetPwd = null;

    // Removing each listener drops the anonymous class's reference to the activity, so views that
    // outlive it no longer keep it alive.
    llView.setOnClickListener(null);
    llView = null;
    phoneTypeView.setOnClickListener(null);
    phoneTypeView = null;
    loginTypeView.setOnClickListener(null);
    loginTypeView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
