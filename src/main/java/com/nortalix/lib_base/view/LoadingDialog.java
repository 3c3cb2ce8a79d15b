/*
 * Shows a centred, lightly dimmed loading dialog with an optional message line. A LoadingDialog
 * instance also acts as a holder: showDialog closes the dialog it created last, then builds and
 * shows a new LoadingDialog and keeps it so dismissDialog can close it. Each dialog dismisses
 * itself only while its Activity is not destroyed.
 */
package com.nortalix.lib_base.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.nortalix.lib_base.R;
import com.nortalix.lib_base.util.BaseAppUtils;

/**
 * 显示等待的Loading框
 */
public class LoadingDialog extends Dialog {

    LoadingDialog dialog;
    Activity mParentActivity;

    public LoadingDialog(Context context) {
        super(context);
        // The cast requires an Activity; any other Context throws ClassCastException.
        mParentActivity = (Activity) context;
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        mParentActivity = (Activity) context;
    }

    public LoadingDialog showDialog(Context context) {
        return showDialog(context, "加载中",
                true, null);
    }

    public LoadingDialog showDialog(Context context,
                                    boolean cancelable, OnCancelListener cancelListener) {
        // A null message hides the text line.
        return showDialog(context, null, cancelable, cancelListener);
    }

    public LoadingDialog showDialog(Context context, CharSequence message,
                                    boolean cancelable, OnCancelListener cancelListener) {

        // When the check fails, nothing is closed or shown and the caller gets null.
        if (BaseAppUtils.isContextExisted(context)) {
            this.dismissDialog();
            // The new dialog's own dismiss checks the Activity of this context.
            dialog = new LoadingDialog(context, R.style.LoadingDialog);
            dialog.setContentView(R.layout.layout_loadingdialog);

            TextView loadingText = (TextView) dialog.findViewById(R.id.message);

            if (!TextUtils.isEmpty(message)) {
                loadingText.setText(message);
            } else {
                loadingText.setVisibility(View.GONE);
            }

            // One flag covers both outside taps and Back, and either one then calls
            // cancelListener.
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setCancelable(cancelable);
            dialog.setOnCancelListener(cancelListener);

            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // Dims the screen behind to 0.2, where 0 is no dimming and 1 is fully dark.
            lp.dimAmount = 0.2f;
            dialog.getWindow().setAttributes(lp);

            dialog.show();
            return dialog;
        } else
            return null;
    }

    /**
     * 关闭对话框
     */
    public void dismissDialog() {
        if (dialog != null) {
            // isShowing skips a dialog that is already closed, since the field keeps its reference
            // after dismissal.
            if (dialog.isShowing())
                dialog.dismiss();
        }
    }

    /**
     * 关闭对话框前需要判断Activity的状态
     */
    @Override
    public void dismiss() {
        // Only dismisses while the owning Activity is not destroyed; otherwise the call does
        // nothing.
        if (this.mParentActivity != null) {
            if (!this.mParentActivity.isDestroyed()) {
                super.dismiss();
            }
        }

    }
}
