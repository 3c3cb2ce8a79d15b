/*
 * Connects CompanyAccountInfoActivity's view fields to the views in its layout by id and sends
 * clicks on the address, head and save views to onViewClicked. The constructor finds each view,
 * checks its type and stores listener targets; unbind reverses this and can run only once.
 */
package com.nortalix.account.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.account.R;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_common_ui.PowerfulEditText;
import com.nortalix.lib_common_ui.RoundedCornerBitmap;

public class CompanyAccountInfoActivity_ViewBinding implements Unbinder {
  private CompanyAccountInfoActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewTvAddress;

  private View viewClHead;

  private View viewTvSave;

  public CompanyAccountInfoActivity_ViewBinding(CompanyAccountInfoActivity target) {
    // With no root given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyAccountInfoActivity_ViewBinding(final CompanyAccountInfoActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // stated class.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", HeadTitleLinearView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundedCornerBitmap.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", PowerfulEditText.class);
    target.tvTaxNumber = Utils.findRequiredViewAsType(source, R.id.tv_tax_number, "field 'tvTaxNumber'", PowerfulEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", PowerfulEditText.class);
    // tv_address is both a field and a click target, so it is found once, cast into the field and
    // given the listener.
    View view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    viewTvAddress = view;
    // ButterKnife's debouncing listener drops repeat clicks that come in before the previous one
    // has been dispatched, on top of the AntiShake check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.et_address_detail, "field 'etAddressDetail'", EditText.class);
    // cl_head and tv_save have click bindings only; no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.cl_head, "method 'onViewClicked'");
    viewClHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyAccountInfoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.ivHead = null;
    target.tvCompanyName = null;
    target.tvTaxNumber = null;
    target.etPhone = null;
    target.tvAddress = null;
    target.etAddressDetail = null;

    // Removing the listeners stops the views from keeping references to the activity through the
    // click lambdas.
    viewTvAddress.setOnClickListener(null);
    viewTvAddress = null;
    viewClHead.setOnClickListener(null);
    viewClHead = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
  }
}
