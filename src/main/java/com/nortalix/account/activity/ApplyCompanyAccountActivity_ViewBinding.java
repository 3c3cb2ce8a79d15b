/*
 * Wires an ApplyCompanyAccountActivity to its views the ButterKnife way. The constructor finds
 * each required view by id, casts it into the matching activity field and, for the code, address
 * and apply views, installs a click listener that forwards to target.onClick. unbind reverses this
 * exactly once, nulling the fields and removing those listeners; a second call throws.
 */
package com.nortalix.account.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.account.R;
import com.nortalix.lib_common_ui.HeadTitleLinearView;

public class ApplyCompanyAccountActivity_ViewBinding implements Unbinder {
  private ApplyCompanyAccountActivity target;

  private View viewCode;

  private View viewTvAddress;

  private View viewTvApply;

  public ApplyCompanyAccountActivity_ViewBinding(ApplyCompanyAccountActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this constructor runs, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyCompanyAccountActivity_ViewBinding(final ApplyCompanyAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.code, "field 'tvCode' and method 'onClick'");
    target.tvCode = Utils.castView(view, R.id.code, "field 'tvCode'", TextView.class);
    // The raw view is also kept in this binding so unbind can remove its listener after the
    // activity's field has been nulled.
    viewCode = view;
    // DebouncingOnClickListener ignores a rapid repeat click, so all three clickable views can
    // share onClick without it being called twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.cl2 = Utils.findRequiredViewAsType(source, R.id.cl2, "field 'cl2'", ConstraintLayout.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etRepwd = Utils.findRequiredViewAsType(source, R.id.et_repwd, "field 'etRepwd'", EditText.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", HeadTitleLinearView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etTaxNumber = Utils.findRequiredViewAsType(source, R.id.et_tax_number, "field 'etTaxNumber'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewTvAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onClick'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    viewTvApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared first; a repeated unbind then
    // finds null and throws IllegalStateException.
    ApplyCompanyAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;
    target.etAccount = null;
    target.etCode = null;
    target.cl2 = null;
    target.etPwd = null;
    target.etRepwd = null;
    target.group = null;
    target.titleView = null;
    target.etCompanyName = null;
    target.etTaxNumber = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.etAddressDetail = null;
    target.tvApply = null;
    target.tvRemark = null;

    // Listeners are removed before the view references are dropped, since each anonymous listener
    // holds the activity and would otherwise stay attached to views that may outlive it.
    viewCode.setOnClickListener(null);
    viewCode = null;
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewTvApply.setOnClickListener(null);
    viewTvApply = null;
  }
}
