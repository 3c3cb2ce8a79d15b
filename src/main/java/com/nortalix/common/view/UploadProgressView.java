/*
 * A blocking progress dialog whose content is this view. Construction builds the dialog and shows
 * it at once, centred and not cancellable. refreshProgress updates the circle and labels, and
 * dismiss closes the dialog. The context must be an Activity, since both the constructor and
 * dismiss cast it.
 */
package com.nortalix.common.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nortalix.common.R;
import com.nortalix.common.databinding.ViewUploadProgressYellowBinding;

public class UploadProgressView extends ConstraintLayout {

    private ViewUploadProgressYellowBinding mBinding;

    private final Context context;

    private final Dialog dialog;
    public UploadProgressView(Context context) {
        super(context);
        this.context = context;
        mBinding = ViewUploadProgressYellowBinding.inflate(LayoutInflater.from(context), this, true);
        dialog = new Dialog(context, R.style.DialogTheme);

        dialog.setContentView(this);

        Window dialogWindow = dialog.getWindow();

        // Showing is skipped if the Activity is finishing or destroyed, which leaves the dialog
        // built but hidden.
        if(dialogWindow != null && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()){
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialogWindow.setGravity(Gravity.CENTER);
            dialog.show();
        }

    }

    public void refreshProgress(int progress){
        mBinding.progressCircular.setProgress(progress);
        mBinding.tv.setText(progress + "%");
        // For example, 42 shows "42%" with the in-progress text. Only exactly 100 switches to the
        // success text.
        mBinding.tvSub.setText(progress == 100  ? R.string.audio_sync_success : R.string.audio_sync_ing);
    }

    public void dismiss(){
        // Dismissal still happens while the Activity is finishing, and is skipped only once the
        // Activity is destroyed.
        if(dialog != null && !((Activity) context).isDestroyed()){
            dialog.dismiss();
        }
    }

}
