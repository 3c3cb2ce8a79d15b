/*
 * Binds AccountSecurityActivity to its layout with Butter Knife. The constructor assigns the title
 * view and the phone and email text views to the activity's fields. It also sends clicks on the
 * password, phone, email and clear rows to onViewClicked through DebouncingOnClickListener. unbind
 * nulls those fields and removes the four listeners.
 */
package com.nortalix.account.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.account.R;
import com.nortalix.lib_common_ui.HeadTitleLinearView;

public class AccountSecurityActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already gone.
   */
  private AccountSecurityActivity target;

  private View clPwdView;

  private View clPhoneView;

  private View clEmailView;

  private View clClearView;

  public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
    // Uses the activity's decor view as the source, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing or the view is not of the given type; the text names the field
    // in that error.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", HeadTitleLinearView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    // The row views have no fields in the activity, so each is kept here only so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.cl_pwd, "method 'onViewClicked'");
    clPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_phone, "method 'onViewClicked'");
    clPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_email, "method 'onViewClicked'");
    clEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_clear, "method 'onViewClicked'");
    clClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountSecurityActivity target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvPhone = null;
    target.tvEmail = null;

    // Removing the listeners stops the rows from holding a reference to the activity.
    clPwdView.setOnClickListener(null);
    clPwdView = null;
    clPhoneView.setOnClickListener(null);
    clPhoneView = null;
    clEmailView.setOnClickListener(null);
    clEmailView = null;
    clClearView.setOnClickListener(null);
    clClearView = null;
  }
}
