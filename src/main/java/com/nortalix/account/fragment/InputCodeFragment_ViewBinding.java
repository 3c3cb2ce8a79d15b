/*
 * Connects InputCodeFragment to its inflated layout. The constructor looks up each required view
 * by id and stores it in the fragment's field. Clicks on ll, login_bt, tv_countdown and iv_back go
 * to onViewClicked through debouncing listeners that drop rapid repeat clicks. The clicked views
 * are kept so that unbind can detach their listeners after clearing the fragment's fields, and
 * unbind may run only once.
 */
package com.nortalix.account.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.account.R;

public class InputCodeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which uses that null to detect a second call.
   */
  private InputCodeFragment target;

  /**
   * Kept only so unbind can remove the listener; ll, login_bt and tv_countdown are also stored in
   * the fragment's own fields.
   */
  private View llClick;

  private View loginBtClick;

  private View resendClick;

  private View ivBackClick;

  public InputCodeFragment_ViewBinding(final InputCodeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the id is absent from source, so each
    // of these views must exist in the layout.
    view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", ConstraintLayout.class);
    llClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.login_bt, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.login_bt, "field 'tvLogin'", TextView.class);
    loginBtClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_countdown, "field 'tvResend' and method 'onViewClicked'");
    target.tvResend = Utils.castView(view, R.id.tv_countdown, "field 'tvResend'", TextView.class);
    resendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back has no matching field in the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputCodeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.tvTitle2 = null;
    target.etCode = null;
    target.tvLogin = null;
    target.tvResend = null;

    // Listeners are removed so the views no longer call into a fragment whose fields are now null.
    llClick.setOnClickListener(null);
    llClick = null;
    loginBtClick.setOnClickListener(null);
    loginBtClick = null;
    resendClick.setOnClickListener(null);
    resendClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
  }
}
