/*
 * Shows a one-time guide view inside a dialog that the caller creates and passes in through
 * setDialog; tapping the read button stores true under the preference key "ai_summary_guide_show"
 * and closes that dialog.
 */
package com.nortalix.jvc.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.nortalix.jvc.databinding.DialogAiSummaryGuideBinding;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.view.dialog.BaseDialogViewWrapper;

public class AiSummaryGuidePopup extends BaseDialogViewWrapper {

    DialogAiSummaryGuideBinding mBinding;

    public static AiSummaryGuidePopup create(Context context) {
        return new AiSummaryGuidePopup(context);
    }

    @Override
    public void setDialog(Dialog dialog) {
        mDialog = dialog;
    }

    private AiSummaryGuidePopup(Context context) {
        super(context);
        mBinding = DialogAiSummaryGuideBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.tvGuideRead.setOnClickListener(v -> {
            SPUtil.put("ai_summary_guide_show", true);
            // setDialog must have been called before this tap, because the click closes whatever
            // dialog is held in mDialog.
            mDialog.dismiss();
        });
    }
}
