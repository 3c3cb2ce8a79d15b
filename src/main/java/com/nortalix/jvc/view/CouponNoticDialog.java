/*
 * Builds and immediately shows a non-cancelable, centered Dialog whose content is this layout,
 * inflated from the coupon notice layout, with headline text chosen by a type code. All setup runs
 * in the constructor, including showing, so creating an instance is what displays the notice. The
 * dialog closes only through the cancel icon or the recharge button, and both call dismiss().
 */
package com.nortalix.jvc.view;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nortalix.jvc.R;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.SetAction;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.SPUtil;

public class CouponNoticDialog extends LinearLayout {

    Context context;
    Dialog mSaveDialog;
    int type;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    boolean isRecording;

    public CouponNoticDialog(Context context, AttributeSet attrs,int type) {
        super(context, attrs);
        this.context = context;
        this.type = type;
        // Any nonzero stored record_state counts as recording; a missing key reads as 0, which
        // gives false.
        isRecording = (int) SPUtil.get("record_state", 0) != 0;
        initView();
    }

    private void initView() {
        View headerView = inflate(context, R.layout.dialog_coupon_notic, this);
        ButterKnife.bind(headerView);
        mSaveDialog = new Dialog(context, R.style.DialogTheme);

        headerView.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            dismiss();
        });

        // Both branches end by dismissing. An unset identity defaults to "1", so it goes to the
        // VIP screen.
        headerView.findViewById(R.id.tv_recharge).setOnClickListener(v -> {
            // Identity "3" is not allowed to recharge
            if(((String)SPUtil.get("identity","1")).equals("3")){
                DialogUtils.showMsg(context, R.string.reminder, R.string.me_recharge_refused, (context1, bulder, dialog, which, id, text) -> { }, false,true);
            }else {
                ARouterUtils.startWithContext(context, SetAction.SET_VIP);
            }
            dismiss();
        });

        tv1 = headerView.findViewById(R.id.tv1);
        tv2 = headerView.findViewById(R.id.tv2);
        tv3 = headerView.findViewById(R.id.tv3);

        // Types 1 to 4 map to their notice strings; any other type leaves tv1 with the layout's
        // own text.
        if(type == 1){
            tv1.setText(R.string.notic_coupon_1);
        }else if (type == 2){
            tv1.setText(R.string.notic_coupon_3);
        }else if (type == 3){
            tv1.setText(R.string.notic_coupon_5);
        }else if (type == 4){
            tv1.setText(R.string.notic_coupon_4);
        }

        mSaveDialog.setContentView(headerView);

        Window dialogWindow = mSaveDialog.getWindow();
        // Without a window the method returns before show(), so the notice never appears.
        if (dialogWindow == null) { return; }
        mSaveDialog.setCanceledOnTouchOutside(false);
        mSaveDialog.setCancelable(false);
        dialogWindow.setGravity(Gravity.CENTER);
        mSaveDialog.show();
    }

    public void dismiss() {
        mSaveDialog.dismiss();
    }

}
