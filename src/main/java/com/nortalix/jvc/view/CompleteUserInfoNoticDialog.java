/*
 * Shows a centered, modal notice dialog as soon as it is constructed, offering to open the
 * user-info screen or to close. Either button stores complete_userinfo_notic_has_shown as true
 * before closing, so the flag records that the notice was answered.
 */
package com.nortalix.jvc.view;

import android.app.Activity;
import android.app.Dialog;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.nortalix.jvc.R;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.SPUtil;

public class CompleteUserInfoNoticDialog extends LinearLayout {
    Activity context;
    Dialog dialog;

    public CompleteUserInfoNoticDialog(Activity context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = inflate(context, R.layout.dialog_to_complete_userinfo, this);
        ButterKnife.bind(view);
        view.findViewById(R.id.tv_btn).setOnClickListener(v -> {
            SPUtil.put("complete_userinfo_notic_has_shown", true);
            ARouterUtils.startWithActivity(context, "/account/UserInfoActivity");
            dismiss();
        });
        view.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            SPUtil.put("complete_userinfo_notic_has_shown", true);
            dismiss();
        });

        dialog = new Dialog(context, R.style.DialogTheme);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // Without a window, the cancel settings and show() are skipped and nothing appears.
        if (window == null) return;
        dialog.setCanceledOnTouchOutside(false);
        // Back presses and outside touches cannot close it, so only the two buttons end the
        // dialog.
        dialog.setCancelable(false);
        window.setGravity(Gravity.CENTER);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
