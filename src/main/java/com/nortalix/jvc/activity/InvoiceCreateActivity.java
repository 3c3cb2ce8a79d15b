/*
 * Collects invoice details for an order and, once the required fields pass, asks for confirmation
 * and closes the screen. Two toggles switch between type 0, which shows the company name and
 * shuihao rows, and type 1, which shows the taitou row. The selected toggle gets the ic_select
 * icon and the other ic_disselect. The send button runs req(), whose checks depend on the current
 * type.
 */
package com.nortalix.jvc.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nortalix.jvc.R;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.PowerfulEditText;

public class InvoiceCreateActivity extends BaseSwipebackActivity {

    @BindView(R.id.company_shuihao)
    TextView companyShuihao;
    @BindView(R.id.companyname)
    TextView companyname;
    @BindView(R.id.et_company_name)
    PowerfulEditText etCompanyName;
    @BindView(R.id.et_company_shuihao)
    PowerfulEditText etCompanyShuihao;
    @BindView(R.id.et_content)
    PowerfulEditText etContent;
    @BindView(R.id.et_email)
    PowerfulEditText etEmail;
    @BindView(R.id.et_money)
    TextView etMoney;
    @BindView(R.id.et_taitou)
    EditText etTaitou;
    @BindView(R.id.line_companyname)
    View lineCompanyname;
    @BindView(R.id.line_companyshuihao)
    View lineCompanyshuihao;
    @BindView(R.id.line_taitou)
    View lineTaitou;
    @BindView(R.id.taitou)
    TextView taitou;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;

    Drawable dType0, dType1;
    /**
     * 0 selects the company form and 1 the taitou form; it starts at 0, so the layout is expected
     * to open with the company rows shown.
     */
    int type;
    int orderId;//订单id

    @Override
    public int getLayoutId() {
        return R.layout.activity_invioce_create;
    }

    @Override
    public void initToolBar() {}

    @Override
    public void initView() {
        // getExtras() returns null when the launching intent carries no extras, which would throw
        // here; a missing "orderId" key yields 0.
        orderId = getIntent().getExtras().getInt("orderId");
        dType0 = getResources().getDrawable(R.mipmap.ic_select);
        // setCompoundDrawables draws with the drawable's existing bounds, so without setting them
        // to its minimum width and height the icon would have zero size and not appear.
        dType0.setBounds(0, 0, dType0.getMinimumWidth(), dType0.getMinimumHeight());

        dType1 = getResources().getDrawable(R.mipmap.ic_disselect);
        dType1.setBounds(0, 0, dType1.getMinimumWidth(), dType1.getMinimumHeight());
    }

    @OnClick({R.id.tv_type1, R.id.tv_type2, R.id.tv_send})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_type1) {
            // Acts only when switching away from type 1, so tapping the already selected toggle
            // changes nothing. Example: with type 1, tapping tv_type1 sets type 0, gives tv_type1
            // dType0 and tv_type2 dType1, shows the company rows and hides the taitou rows.
            if (type == 1) {
                type = 0;
                tvType1.setCompoundDrawables(dType0, null, null, null);
                tvType2.setCompoundDrawables(dType1, null, null, null);
                LayoutUtil.viewsGone(View.VISIBLE, companyname, etCompanyName, lineCompanyname, companyShuihao, etCompanyShuihao, lineCompanyshuihao, etCompanyName);
                LayoutUtil.viewsGone(View.GONE, taitou, etTaitou, lineTaitou);
            }
        } else if (id == R.id.tv_type2) {
            if (type == 0) {
                type = 1;
                tvType1.setCompoundDrawables(dType1, null, null, null);
                tvType2.setCompoundDrawables(dType0, null, null, null);
                LayoutUtil.viewsGone(View.GONE, companyname, etCompanyName, lineCompanyname, companyShuihao, etCompanyShuihao, lineCompanyshuihao);
                LayoutUtil.viewsGone(View.VISIBLE, taitou, lineTaitou, etTaitou);
            }
        } else if (id == R.id.tv_send) {
            req();
        } 
    }

    private void req(){
        // Type 0 requires company name and shuihao, and type 1 requires only taitou. The first
        // empty field shows its toast and returns, so the user sees one message at a time.
        if (type == 0) {
            if (BaseStringUtil.isStringEmpty(etCompanyName.getText().toString())) {
                ToastUtil.showTextToast(this, getResources().getString(R.string.invoice_companyname_));
                return;
            }
            if (BaseStringUtil.isStringEmpty(etCompanyShuihao.getText().toString())) {
                ToastUtil.showTextToast(this, getResources().getString(R.string.invoice_shuihao_));
                return;
            }
        } else {
            if (BaseStringUtil.isStringEmpty(etTaitou.getText().toString())) {
                ToastUtil.showTextToast(this, getResources().getString(R.string.invoice_taitou_));
                return;
            }
        }
        // Email is required for both types and is checked only after the type-specific fields
        // pass.
        if (BaseStringUtil.isStringEmpty(etEmail.getText().toString())) {
            ToastUtil.showTextToast(this, getResources().getString(R.string.invoice_email_));
            return;
        }

        // The confirmation callback finishes the activity, and nothing else follows in this
        // method.
        DialogUtils.showMsg(this, R.string.reminder, R.string.invoice_do,
                (context, bulder, dialog, which, position, content1) -> finish()
                , false, false);

    }
}
