/*
 * Reads the order extras once in initView; each tap on the pay view then asks the server for a
 * signed order string and hands it to Alipay through PayHelper. The loading dialog covers only the
 * server request. On success the activity opens the success page and closes itself. Fault errors
 * and other errors go to different handlers, and only the other errors offer a retry.
 */
package com.nortalix.jvc.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.nortalix.common.http.Api;
import com.nortalix.common.pay.PayHelper;
import com.nortalix.jvc.R;
import com.nortalix.jvc.util.AppUtils;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.lib_base.http.Fault;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;

/**
 * 功能：订单支付页面. Shows the goods name and price that the order list passes (goodsname,
 * goodsprice) and pays the order outtradeno with Alipay; payAgain continues an order that was
 * started before. A paid order opens PaySuccessActivity; otherwise the payment's message is shown.
 */
public class ToPayActivity extends BaseSwipebackActivity {

    String outtradeno;
    boolean payAgain;

    @Override
    public int getLayoutId() {
        return R.layout.activity_to_pay;
    }

    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        // The starting intent must carry an extras Bundle, because goodsname and goodsprice are
        // read from it as well.
        outtradeno = extras.getString("outtradeno");
        payAgain = extras.getBoolean("payAgain", false);
        ((TextView) findViewById(R.id.tv_goods_name)).setText(extras.getString("goodsname"));
        ((TextView) findViewById(R.id.tv_goods_price)).setText(getString(R.string.money_rmb) + extras.getString("goodsprice"));
        findViewById(R.id.tv_pay).setOnClickListener(view -> {
            // A tap that AntiShake.check flags returns early without starting another request.
            if (AntiShake.check(view)) return;
            toPay();
        });
    }

    private void toPay() {
        DialogUtils.showLoadingDialog(this);
        new Api(this).payOrder(outtradeno, true, payAgain).subscribe(sign -> {
            // The dialog is hidden here and in the error branch, so it closes whether the request
            // succeeds or fails.
            DialogUtils.hideLoadingDialog();
            PayHelper.getInstance().doAliPay(this, sign, new PayHelper.AliPayListener() {
                @Override
                public void onSuccess() {
                    BaseAppUtils.startActivity(ToPayActivity.this, PaySuccessActivity.class);
                    finish();
                }

                @Override
                public void onFailed(String memo) {
                    // When isStringEmpty(memo) is true, the generic to_pay_failed text is shown
                    // instead of the memo.
                    ToastUtil.showShort(BaseStringUtil.isStringEmpty(memo) ? getString(R.string.to_pay_failed) : memo);
                }
            });
        }, e -> {
            DialogUtils.hideLoadingDialog();
            if (e instanceof Fault) {
                AppUtils.checkCode(this);
            } else {
                // The retry callback reruns toPay, which shows the loading dialog again and sends
                // a fresh request.
                AppUtils.show(this, e, () -> toPay());
            }
        });
    }
}
