/*
 * Looks up the registration screen's views under a root view, stores them in fields of a
 * RegisterActivity, and routes taps on eight clickable views to that activity's single
 * onViewClicked(View) method. The constructor does all lookups and listener wiring at once, and
 * unbind() undoes both. Because the constructor fails on the first missing or wrongly typed view,
 * an instance always holds all eight clickable views. unbind() is meant to be called once: a
 * second call throws, because the first call clears the target reference it checks.
 */
package com.nortalix.account.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.account.R;
import com.nortalix.lib_common_ui.PowerfulEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind() sets it to null, and a null value is how a
   * repeated unbind is detected.
   */
  private RegisterActivity target;

  /**
   * References to every view that got a click listener, kept only so unbind() can remove those
   * listeners. iv_back, ll_sel and tv_xieyi are kept here even though no activity field holds
   * them.
   */
  private View llView;
  private View phoneTypeView;
  private View loginTypeView;
  private View tvCodeView;
  private View tvRegisterView;
  private View ivBackView;
  private View llSelView;
  private View tvXieyiView;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be
   * set; otherwise the first required lookup fails.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The single-argument constructor delegates here, so both paths do the same lookups in the same
   * order.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // If no view with this id exists under source, findRequiredView throws with this description.
    // castView then throws if the found view is not a ConstraintLayout.
    view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", ConstraintLayout.class);
    llView = view;
    // All listeners call the same onViewClicked, so the activity must tell the taps apart by the
    // passed view, e.g. its id. DebouncingOnClickListener drops a tap that arrives before its
    // re-enable, posted to the main thread after the previous tap, has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRegTitle = Utils.findRequiredViewAsType(source, R.id.tv_reg_title, "field 'tvRegTitle'", TextView.class);
    target.tvReg_ = Utils.findRequiredViewAsType(source, R.id.tv_reg_, "field 'tvReg_'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phone_type, "field 'tvPhoneType' and method 'onViewClicked'");
    target.tvPhoneType = Utils.castView(view, R.id.phone_type, "field 'tvPhoneType'", TextView.class);
    phoneTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etAccount'", PowerfulEditText.class);
    view = Utils.findRequiredView(source, R.id.login_type, "field 'tvLoginType' and method 'onViewClicked'");
    target.tvLoginType = Utils.castView(view, R.id.login_type, "field 'tvLoginType'", TextView.class);
    loginTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    tvCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineRegPhone = Utils.findRequiredView(source, R.id.line_reg_phone, "field 'lineRegPhone'");
    target.lineRegCode = Utils.findRequiredView(source, R.id.line_reg_code, "field 'lineRegCode'");
    target.lineRegPwd = Utils.findRequiredView(source, R.id.line_reg_pwd, "field 'lineRegPwd'");
    target.lineRegPwd_ = Utils.findRequiredView(source, R.id.line_reg_pwd_, "field 'lineRegPwd_'");
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", PowerfulEditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", PowerfulEditText.class);
    target.etPwd_ = Utils.findRequiredViewAsType(source, R.id.et_pwd_, "field 'etPwd_'", PowerfulEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSel = Utils.findRequiredViewAsType(source, R.id.iv_sel, "field 'ivSel'", ImageView.class);
    // Only a listener is needed here, so the view goes into ivBackView and no activity field is
    // set.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sel, "method 'onViewClicked'");
    llSelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onViewClicked'");
    tvXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared before any view is touched, so a
    // second call fails at the null check instead of nulling fields twice.
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.tvRegTitle = null;
    target.tvReg_ = null;
    target.tvPhoneType = null;
    target.etAccount = null;
    target.tvLoginType = null;
    target.tvCode = null;
    target.lineRegPhone = null;
    target.lineRegCode = null;
    target.lineRegPwd = null;
    target.lineRegPwd_ = null;
    target.etCode = null;
    target.etPwd = null;
    target.etPwd_ = null;
    target.tvRegister = null;
    target.ivSel = null;

    // The listeners hold the activity through their captured target. Removing them and dropping
    // the stored views means these views no longer keep the activity reachable.
    llView.setOnClickListener(null);
    llView = null;
    phoneTypeView.setOnClickListener(null);
    phoneTypeView = null;
    loginTypeView.setOnClickListener(null);
    loginTypeView = null;
    tvCodeView.setOnClickListener(null);
    tvCodeView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSelView.setOnClickListener(null);
    llSelView = null;
    tvXieyiView.setOnClickListener(null);
    tvXieyiView = null;
  }
}
