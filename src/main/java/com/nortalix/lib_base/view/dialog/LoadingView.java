/*
 * Static helpers that show a loading dialog built from the loading-view layout, with a message and
 * an animated indicator, and then dismiss it. The caller keeps the returned Dialog and passes it
 * to dismissLoading.
 */
package com.nortalix.lib_base.view.dialog;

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
    public static Dialog showLoading(Context mContext, String desc) {
        // 加载布局
        View        v                   = LayoutInflater.from(mContext).inflate(R.layout.layout_loading_view, null);
        // 提示文字
        TextView    tipTextView         = v.findViewById(R.id.id_tv_loading_dialog_text);
        // 加载动画
        AVLoadingIndicatorView progress_bar = v.findViewById(R.id.AVLoadingIndicatorView);

        tipTextView.setText(desc);

        // The window background is set to transparent, so only the inflated layout is visible.
        final Dialog mLoadingDialog = new Dialog(mContext, R.style.LoadingDialogStyle);
        mLoadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // 设置布局
        mLoadingDialog.setCancelable(false);
        mLoadingDialog.setContentView(v, new LinearLayout
                .LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        mLoadingDialog.show();
        // The indicator animation starts only after the dialog is shown.
        progress_bar.smoothToShow();

        mLoadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back hides the dialog instead of dismissing it, and returning true consumes the
                // key. Other keys return false and are handled as usual.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mLoadingDialog.hide();
                    return true;
                }
                return false;
            }
        });
        return mLoadingDialog;
    }

    /**
     * 关闭dialog
     */
    public static void dismissLoading(Dialog dialog) {
        // A null dialog is ignored; a hidden dialog is still dismissed so its window is released.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
