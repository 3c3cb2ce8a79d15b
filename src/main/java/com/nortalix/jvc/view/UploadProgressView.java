/*
 * Progress dialog for audio sync, built the same way as the transcription one: it inflates its
 * layout into itself, wraps itself in a Dialog and shows it from the constructor. Unlike that view
 * it cannot be cancelled by the user and has no show or isShowing, so it stays until dismiss is
 * called.
 */
package com.nortalix.jvc.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortalix.jvc.R;
import com.nortalix.jvc.R2;
import com.nortalix.lib_common_ui.CircularProgressView;

public class UploadProgressView extends ConstraintLayout {
    Context context;
    Dialog dialog;

    @BindView(R2.id.circularProgressView)
    CircularProgressView circularProgressView;
    @BindView(R2.id.tv)
    TextView tv;
    @BindView(R2.id.tv_)
    TextView tv_;

    public UploadProgressView(Context context) {
        super(context);

        this.context = context;
        View view = inflate(context, R.layout.view_upload_progress_yellow, this);
        ButterKnife.bind(this);

        dialog = new Dialog(context, R.style.DialogTheme);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // A missing window skips the rest, including the initial show, and no other method here
        // can show the dialog.
        if (window == null) return;
        // Neither outside taps nor the back key close this dialog; dismiss is the only way.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        window.setGravity(Gravity.CENTER);

        dialog.show();
    }


    @SuppressLint("SetTextI18n")
    public void refreshProgress(int progress) {

        circularProgressView.setProgress(progress);
        tv.setText(progress + "%");
        // The label switches to the success text only at exactly 100.
        tv_.setText(progress == 100 ? R.string.audio_sync_success : R.string.audio_sync_ing);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
