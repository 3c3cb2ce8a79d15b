/*
 * Builds a centred, cancelable Dialog with this panel as content and shows it at once from the
 * constructor; its cancel text dismisses it, and each dismissal reaches the listener supplied by
 * the caller.
 */
package com.nortalix.jvc.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortalix.jvc.R;
import com.nortalix.jvc.R2;

public class AudioS2tNoticDialog extends ConstraintLayout {
    @BindView(R2.id.tv_cancel_file_operate)
    TextView tvCancel;
    Context context;
    DialogInterface.OnDismissListener onDismissListener;

    Dialog dialog;


    public AudioS2tNoticDialog(Context context, DialogInterface.OnDismissListener onDismissListener) {
        super(context);
        // Stored before initView because inflation and the dialog both use this field.
        this.context = context;
        this.onDismissListener = onDismissListener;

        initView();
    }

    private void initView() {
        View view = inflate(context, R.layout.include_audio_s2t_notic_black, this);
        ButterKnife.bind(view);

        dialog = new Dialog(context, R.style.DialogTheme);
        // Set before show so dismissal by the cancel text, an outside touch or back all report to
        // the caller's listener.
        dialog.setOnDismissListener(onDismissListener);

        tvCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.setContentView(view);

        Window window = dialog.getWindow();
        // Without a window the dialog is built but never shown.
        if (window == null) {
            return;
        }

        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        window.setGravity(Gravity.CENTER);
        dialog.show();
    }
}
