/*
 * Connects LoginByCodeFragment to its layout in the same way. Each required view is looked up by
 * id and stored in the fragment. Clicks on the phone type, login type, root layout, login button,
 * email login and register views are all sent to onViewClicked through debouncing listeners. The
 * six clicked views are held for unbind, which clears the fragment's six view fields, detaches
 * each listener and refuses a second call.
 */
package com.nortalix.account.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.account.R;
import com.nortalix.lib_common_ui.PowerfulEditText;

public class LoginByCodeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which treats null as already unbound.
   */
  private LoginByCodeFragment target;

  /**
   * Each click view is stored so that unbind can remove its listener.
   */
  private View phoneTypeClick;

  private View loginTypeClick;

  private View llClick;

  private View loginBtClick;

  private View emailLoginClick;

  private View regClick;

  public LoginByCodeFragment_ViewBinding(final LoginByCodeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.phone_type, "field 'tvPhoneType' and method 'onViewClicked'");
    target.tvPhoneType = Utils.castView(view, R.id.phone_type, "field 'tvPhoneType'", TextView.class);
    phoneTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etAccount and lineLoginPhone are bound as fields only, with no click handler.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'etAccount'", PowerfulEditText.class);
    view = Utils.findRequiredView(source, R.id.login_type, "field 'tvLoginType' and method 'onViewClicked'");
    target.tvLoginType = Utils.castView(view, R.id.login_type, "field 'tvLoginType'", TextView.class);
    loginTypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", ConstraintLayout.class);
    llClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Left as a plain View, since no type is requested for it.
    target.lineLoginPhone = Utils.findRequiredView(source, R.id.line_login_phone, "field 'lineLoginPhone'");
    view = Utils.findRequiredView(source, R.id.login_bt, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.login_bt, "field 'tvLogin'", TextView.class);
    loginBtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The email login and register views have no fragment field; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.tv_email_login, "method 'onViewClicked'");
    emailLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reg, "method 'onViewClicked'");
    regClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginByCodeFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneType = null;
    target.etAccount = null;
    target.tvLoginType = null;
    target.ll = null;
    target.lineLoginPhone = null;
    target.tvLogin = null;

    // Listeners are detached so that clicks after unbinding no longer reach the fragment, whose
    // view fields are null by now.
    phoneTypeClick.setOnClickListener(null);
    phoneTypeClick = null;
    loginTypeClick.setOnClickListener(null);
    loginTypeClick = null;
    llClick.setOnClickListener(null);
    llClick = null;
    loginBtClick.setOnClickListener(null);
    loginBtClick = null;
    emailLoginClick.setOnClickListener(null);
    emailLoginClick = null;
    regClick.setOnClickListener(null);
    regClick = null;
  }
}
