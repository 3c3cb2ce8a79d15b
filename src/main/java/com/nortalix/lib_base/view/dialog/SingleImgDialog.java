/*
 * Shows one image resource in a centered dialog with a 0.4 dim, and can run a click handler when
 * the image is tapped. The dialog is built on the first showDialog call and kept, so hideDialog
 * and showDialogView hide it and show it again without rebuilding.
 */
package com.nortalix.lib_base.view.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.nortalix.lib_base.R;

/**
 * 显示单张图片的dialog
 */
public class SingleImgDialog {
    private ImageView ivImage;
    private LoadingDialog dialog;

    public SingleImgDialog() {

    }

    public void showDialog(Context context, int resId, boolean canCancel) {
        showDialog(context, resId, canCancel, null);
    }

    public void showDialog(Context context, int resId, boolean canCancel, View.OnClickListener onClickListener) {
        // The image, click listener and cancel flag are fixed when the dialog is first built;
        // later calls with another resId change nothing.
        if (dialog == null) {
            dialog = new LoadingDialog(context, R.style.LoadingDialog);
            dialog.setContentView(R.layout.layout_img_dialog);

            ivImage = dialog.findViewById(R.id.iv_img);
            // Outside touches never close the dialog; canCancel only decides whether back closes
            // it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(canCancel);
            ivImage.setImageResource(resId);
            ivImage.setOnClickListener(onClickListener);
            dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            lp.dimAmount = 0.4f;
            dialog.getWindow().setAttributes(lp);
            dialog.show();
        }
    }

    public void hideDialog() {
        // The reference is kept after dismiss, so showDialogView can show the same dialog again.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void showDialogView() {

        if (dialog != null) {
            dialog.show();
        }
    }

    public LoadingDialog getDialog() {
        return dialog;
    }
}
