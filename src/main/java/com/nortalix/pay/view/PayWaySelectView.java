/*
 * Pay-method picker shown in a bottom sheet: it displays the amount to pay and lets the user
 * switch between the ali row and the wx row. Row taps update isAliPay and the two checkboxes. The
 * pay button goes to the caller's listener, which reads isAliPay() to learn the choice.
 */
package com.nortalix.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.nortalix.pay.R;

public class PayWaySelectView extends ConstraintLayout implements View.OnClickListener {
    RelativeLayout rlWxPay;
    RelativeLayout rlAlipay;
    /**
     * Defaults to the ali option until a row is tapped; the checkboxes are not touched before the
     * first tap.
     */
    boolean isAliPay = true;
    TextView tvRealPayAmount;
    TextView doPay;
    ImageView close;
    CheckBox cbWx;
    CheckBox cbAli;

    BottomSheetDialog dialog;

    public PayWaySelectView(@NonNull Context context) {
        super(context);
    }

    public PayWaySelectView(@NonNull Context context, @Nullable AttributeSet attrs, float realPayAmount, OnClickListener listener) {
        super(context, attrs);
        View inflate = inflate(context, R.layout.include_pay_select, this);
        close = inflate.findViewById(R.id.iv_close);
        rlAlipay = inflate.findViewById(R.id.rl_alipay);
        rlWxPay = inflate.findViewById(R.id.rl_wx_pay);
        doPay = inflate.findViewById(R.id.tv_do_pay);
        cbAli = inflate.findViewById(R.id.cb_alipay);
        cbWx = inflate.findViewById(R.id.cb_wx_pay);

        tvRealPayAmount = inflate.findViewById(R.id.tv_real_pay_amount);
        tvRealPayAmount.setText(BaseStringUtil.getWithoutZeroPrice(realPayAmount));

        // Only the pay button is wired to the caller's listener here and close is left unset, so
        // the iv_close branch in onClick runs only if a caller passes this view to setCloseClick.
        doPay.setOnClickListener(listener);
        rlWxPay.setOnClickListener(this);
        rlAlipay.setOnClickListener(this);
    }

    public boolean isAliPay() {
        return isAliPay;
    }


    @Override
    public void onClick(View view) {
        if (AntiShake.check(view))
            return;
        if (view.getId() == R.id.iv_close){
            if (dialog != null && dialog.isShowing()){
                dialog.dismiss();
            }
        }else if (view.getId() == R.id.rl_alipay){
            // Each row tap checks one box and clears the other, so exactly one stays checked after
            // the first tap.
            isAliPay = true;
            cbWx.setChecked(false);
            cbAli.setChecked(true);
        }else if (view.getId() == R.id.rl_wx_pay){
            isAliPay = false;
            cbWx.setChecked(true);
            cbAli.setChecked(false);
        }
    }

    public void setDialog(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    public void setCloseClick(OnClickListener listener){
        close.setOnClickListener(listener);
    }
}
