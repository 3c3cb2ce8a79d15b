/*
 * Builds and shows a loading dialog from a layout with a message and an animated indicator, then
 * returns the Dialog so the caller can later pass it to dismissLoading. Normal cancelling is off,
 * but a key listener still closes it on Back.
 */
package com.nortalix.lib_base.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortalix.lib_base.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingView {
    public static Dialog showLoading(Context ctx, String s) {
        LayoutInflater inflater = LayoutInflater.from(ctx);
        final View mview = inflater.inflate(
                R.layout.layout_loading_dialog, null);

        TextView mid_txtView = (TextView) mview
                .findViewById(R.id.id_tv_loading_dialog_text);

        AVLoadingIndicatorView indicatorView = (AVLoadingIndicatorView) mview.findViewById(R.id.AVLoadingIndicatorView);

        mid_txtView.setText(s);

        // A plain Dialog, not LoadingDialog, so dismissal has no Activity-state check.
        final Dialog mLoadingDialog = new Dialog(ctx, R.style.loading_dialog_style);
        mLoadingDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        // With cancelling off, Back would do nothing on its own; the key listener below dismisses
        // instead, so no OnCancelListener runs.
        mLoadingDialog.setCancelable(false);// 不可以用“返回键”取消
        mLoadingDialog
                .setContentView(mview, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.FILL_PARENT));// 设置布局
        mLoadingDialog.show();

        indicatorView.smoothToShow();

        // 按返回键时隐藏对话框
        mLoadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Back dismisses the dialog. Returning true consumes
                // the key, and other keys pass on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mLoadingDialog.dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
        // The caller owns this reference; nothing else here keeps it.
        return mLoadingDialog;
    }

    public static void dismissLoading(Dialog dialog) {
        // A null or already hidden dialog is ignored, so repeated calls do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
