/*
 * Binds LoginByPwdActivity's views in the same way as the forget-password binding: the constructor
 * looks up required views, assigns them to activity fields and attaches debouncing listeners. Each
 * of the six listeners calls the shared onViewClicked(View) handler. tvCodeLoginView and
 * tvPwdForgetView are click targets only, so they have no activity fields. unbind clears the
 * fields and listeners and throws if it is called a second time.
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

public class LoginByPwdActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then treats any later call as already cleared.
   */
  private LoginByPwdActivity target;

  /**
   * The six click-target views are kept only so their listeners can be removed in unbind.
   */
  private View llView;
  private View phoneTypeView;
  private View loginTypeView;
  private View tvLoginView;
  private View tvCodeLoginView;
  private View tvPwdForgetView;

  public LoginByPwdActivity_ViewBinding(LoginByPwdActivity target) {
    // Searches from the decor view, so it works on the activity's whole content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public LoginByPwdActivity_ViewBinding(final LoginByPwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", ConstraintLayout.class);
    llView = view;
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
    // The account field is looked up under the phone_et id here, while the forget screen binds
    // etAccount from et_account. The layout ids differ even though the field name is the same.
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'etAccount'", PowerfulEditText.class);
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
    // These underline views are bound as plain Views with no listener.
    target.lineLoginPhone = Utils.findRequiredView(source, R.id.line_login_phone, "field 'lineLoginPhone'");
    target.lineLoginPwd = Utils.findRequiredView(source, R.id.line_login_pwd, "field 'lineLoginPwd'");
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Registered only as a click target. The activity has no field for it, and only
    // tvCodeLoginView keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.tv_code_login, "method 'onViewClicked'");
    tvCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd_forget, "method 'onViewClicked'");
    tvPwdForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginByPwdActivity target = this.target;
    // Guards against unbinding twice: the second call throws instead of dereferencing nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eight fields assigned in the constructor are nulled. The two click-only views live
    // solely in this class.
    target.ll = null;
    target.tvPhoneType = null;
    target.etAccount = null;
    target.tvLoginType = null;
    target.etPwd = null;
    target.lineLoginPhone = null;
    target.lineLoginPwd = null;
    target.tvLogin = null;

    // Detaching the listeners releases their captured reference to the activity.
    llView.setOnClickListener(null);
    llView = null;
    phoneTypeView.setOnClickListener(null);
    phoneTypeView = null;
    loginTypeView.setOnClickListener(null);
    loginTypeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvCodeLoginView.setOnClickListener(null);
    tvCodeLoginView = null;
    tvPwdForgetView.setOnClickListener(null);
    tvPwdForgetView = null;
  }
}
