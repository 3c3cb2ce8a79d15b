/*
 * Builds, shows and dismisses a centered loading dialog with an endlessly spinning icon and an
 * optional message. One LoadingDialog instance acts as a holder: showDialog dismisses the dialog
 * it showed last, then builds a fresh LoadingDialog, shows it and keeps it in the dialog field.
 * The holder and the shown dialog share the same animator, so dismissing either one stops the
 * spin. The constructors cast the context, so it must be an Activity.
 */
package com.nortalix.lib_base.view.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.blankj.utilcode.util.ThreadUtils;
import com.nortalix.lib_base.R;
import com.nortalix.lib_base.util.BaseAppUtils;

public class LoadingDialog extends Dialog {
    LoadingDialog dialog;
    /**
     * Checked in dismiss, so that the window is only torn down while this activity is still alive.
     */
    Activity mParentActivity;
    private ObjectAnimator mAnim;

    public LoadingDialog(Context context) {
        super(context);
        mParentActivity = (Activity) context;
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        mParentActivity = (Activity) context;
    }

    public LoadingDialog showDialog(Context context) {

        // Shows the default message, and the dialog can be cancelled with back or an outside
        // touch.
        return showDialog(context, "加载中", true, null);
    }

    public LoadingDialog showDialog(Context context, boolean canBack, DialogInterface.OnCancelListener listener) {
        return showDialog(context, null, canBack, listener);
    }

    public LoadingDialog showDialog(Context context, CharSequence message, boolean canBackTouchOutside, DialogInterface.OnCancelListener listener) {
        // Returns null and shows nothing when BaseAppUtils.isContextExisted rejects the context.
        if (!BaseAppUtils.isContextExisted(context)) {
            return null;
        }
        // Only one dialog per holder is on screen: the previous one is dismissed before it is
        // replaced.
        dismissDialog();
        dialog = new LoadingDialog(context, R.style.LoadingDialog);
        dialog.setContentView(R.layout.layout_loadingdialog);

        TextView mTextTipsView = dialog.findViewById(R.id.message);
        // A null or empty message hides the text view, so only the spinner is shown.
        if (!TextUtils.isEmpty(message)) {
            mTextTipsView.setText(message);
        } else {
            mTextTipsView.setVisibility(View.GONE);
        }

        // Rotation runs from 0 to 360 degrees every 800 ms at a linear rate and repeats forever,
        // so it looks like a steady spin.
        mAnim = ObjectAnimator.ofFloat(dialog.findViewById(R.id.iv_loading), "rotation",
                new float[]{0f, 360f});


        mAnim.setDuration(800);
        mAnim.setInterpolator(new LinearInterpolator());
        mAnim.setRepeatCount(ValueAnimator.INFINITE);
        // The shown dialog gets the animator too, so its own dismiss, for example on cancel, can
        // stop it.
        dialog.mAnim = mAnim;
        ThreadUtils.runOnUiThread(() -> mAnim.start());

        dialog.setCanceledOnTouchOutside(canBackTouchOutside);
        // One flag controls both back-key cancel and outside-touch cancel.
        dialog.setCancelable(canBackTouchOutside);
        dialog.setOnCancelListener(listener);
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        // The window attributes are read, changed and written back, so the 0.2 dim takes effect.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.dimAmount = 0.2f;
        dialog.getWindow().setAttributes(lp);

        dialog.show();
        return dialog;
    }


    @Override
    public void dismiss() {
        if (mAnim != null) {
            ThreadUtils.runOnUiThread(() -> mAnim.cancel());
        }
        // Skips super.dismiss once the parent activity is destroyed.
        if (mParentActivity != null && !mParentActivity.isDestroyed()) {
            super.dismiss();
        }
    }

    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
