/*
 * Progress dialog for transcription that inflates its own layout into itself and then uses itself
 * as the content of a Dialog, shown straight away from the constructor. Callers push percentages
 * with refreshProgress and close it with dismiss. The dialog can be cancelled by the back key or
 * an outside tap, so isShowing lets a caller notice that and show reopen it.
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

public class TranscribeProgressView extends ConstraintLayout {
    Context context;
    Dialog dialog;

    @BindView(R2.id.circularProgressView)
    CircularProgressView circularProgressView;
    @BindView(R2.id.tv)
    TextView tv;
    @BindView(R2.id.tv_)
    TextView tv_;

    public TranscribeProgressView(Context context) {
        super(context);

        this.context = context;
        View view = inflate(context, R.layout.view_transcribe_progress, this);
        // Binding must follow inflate, because the bound fields are found among the children it
        // just added.
        ButterKnife.bind(this);

        dialog = new Dialog(context, R.style.DialogTheme);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // With no window, cancel settings, gravity and the initial show are skipped, so the dialog
        // stays hidden until show() is called.
        if (window == null) return;
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        window.setGravity(Gravity.CENTER);

        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void show() {
        dialog.show();
    }


    @SuppressLint("SetTextI18n")
    public void refreshProgress(int progress) {

        circularProgressView.setProgress(progress);
        tv.setText(progress + "%");
        // Only exactly 100 switches the label to the success text; every other value, including
        // values above 100, shows the in-progress text.
        tv_.setText(progress == 100 ? R.string.file_transcribe_success : R.string.file_transcribe_ing);

    }

    public void dismiss() {
        dialog.dismiss();
    }
}
