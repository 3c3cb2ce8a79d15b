/*
 * Binds InvoiceCreateActivity's view fields to views found under a root view, and routes clicks on
 * the two type selectors and the send view to the activity's onViewClicked. The constructor does
 * every lookup at once, so each listed id must exist in the layout. unbind later nulls the fields
 * and detaches the three listeners, and it may run only once per instance.
 */
package com.nortalix.jvc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.PowerfulEditText;

public class InvoiceCreateActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private InvoiceCreateActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same view is also stored in the
   * activity's tvType1 field.
   */
  private View viewTvType1;

  private View viewTvType2;

  private View viewTvSend;

  public InvoiceCreateActivity_ViewBinding(InvoiceCreateActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public InvoiceCreateActivity_ViewBinding(final InvoiceCreateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, naming the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_type1, "field 'tvType1' and method 'onViewClicked'");
    target.tvType1 = Utils.castView(view, R.id.tv_type1, "field 'tvType1'", TextView.class);
    viewTvType1 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession. It forwards
    // the rest, with the clicked view, to onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type2, "field 'tvType2' and method 'onViewClicked'");
    target.tvType2 = Utils.castView(view, R.id.tv_type2, "field 'tvType2'", TextView.class);
    viewTvType2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", PowerfulEditText.class);
    target.etCompanyShuihao = Utils.findRequiredViewAsType(source, R.id.et_company_shuihao, "field 'etCompanyShuihao'", PowerfulEditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", PowerfulEditText.class);
    // etMoney is bound as a plain TextView, unlike the other et fields, which are
    // PowerfulEditText.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", PowerfulEditText.class);
    target.companyname = Utils.findRequiredViewAsType(source, R.id.companyname, "field 'companyname'", TextView.class);
    target.lineCompanyname = Utils.findRequiredView(source, R.id.line_companyname, "field 'lineCompanyname'");
    target.companyShuihao = Utils.findRequiredViewAsType(source, R.id.company_shuihao, "field 'companyShuihao'", TextView.class);
    target.lineCompanyshuihao = Utils.findRequiredView(source, R.id.line_companyshuihao, "field 'lineCompanyshuihao'");
    target.taitou = Utils.findRequiredViewAsType(source, R.id.taitou, "field 'taitou'", TextView.class);
    target.etTaitou = Utils.findRequiredViewAsType(source, R.id.et_taitou, "field 'etTaitou'", EditText.class);
    target.lineTaitou = Utils.findRequiredView(source, R.id.line_taitou, "field 'lineTaitou'");
    // The send view has only a click binding and no activity field, so viewTvSend is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceCreateActivity target = this.target;
    // A second unbind fails here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType1 = null;
    target.tvType2 = null;
    target.etCompanyName = null;
    target.etCompanyShuihao = null;
    target.etContent = null;
    target.etMoney = null;
    target.etEmail = null;
    target.companyname = null;
    target.lineCompanyname = null;
    target.companyShuihao = null;
    target.lineCompanyshuihao = null;
    target.taitou = null;
    target.etTaitou = null;
    target.lineTaitou = null;

    // Removing the listeners matters because each anonymous listener holds the activity through
    // the captured target.
    viewTvType1.setOnClickListener(null);
    viewTvType1 = null;
    viewTvType2.setOnClickListener(null);
    viewTvType2 = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
  }
}
