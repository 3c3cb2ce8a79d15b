/*
 * Binds AccountListActivity to its layout with Butter Knife. The constructor finds each view in
 * the source view, assigns it to the activity's field and sends clicks on ll, tv_sure and iv_back
 * to onViewClicked through DebouncingOnClickListener. unbind undoes this by nulling the fields and
 * removing the listeners.
 */
package com.nortalix.account.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.account.R;
import com.nortalix.lib_common_ui.MySlidingTabLayout;
import com.nortalix.lib_common_ui.NoScrollViewPager;

public class AccountListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private AccountListActivity target;

  private View llView;

  private View tvSureView;

  private View ivBackView;

  public AccountListActivity_ViewBinding(AccountListActivity target) {
    // Uses the decor view as the source, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AccountListActivity_ViewBinding(final AccountListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
    target.ll = Utils.castView(view, R.id.ll, "field 'll'", ConstraintLayout.class);
    llView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", MySlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_sure, "field 'tvLogin'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_back has no field in the activity, only a listener, so the view is kept here for unbind
    // to remove it.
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
    AccountListActivity target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvLogin = null;

    // Removing the listeners stops the views from holding a reference to the activity.
    llView.setOnClickListener(null);
    llView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
