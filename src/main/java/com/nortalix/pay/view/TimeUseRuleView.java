/*
 * Bottom-sheet content showing time-use rules, with a close button that dismisses the dialog given
 * to setDialog.
 */
package com.nortalix.pay.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.nortalix.pay.R;
import com.nortalix.pay.databinding.ViewTimeUseRuleBinding;

public class TimeUseRuleView extends ConstraintLayout {
    BottomSheetDialog dialog;

    private ViewTimeUseRuleBinding mBinding;

    public TimeUseRuleView(@NonNull Context context) {
        // Only the two-argument constructor inflates the binding; this one leaves mBinding null.
        super(context);
    }

    public TimeUseRuleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mBinding = ViewTimeUseRuleBinding.inflate(LayoutInflater.from(context), this, true);
        // Default close handler: it does nothing until setDialog has supplied a dialog, and it
        // dismisses that dialog only while it is showing.
        mBinding.ivClose.setOnClickListener(view -> {
            if (AntiShake.check(view)) {
                return;
            }
            if (view.getId() == R.id.iv_close){
                if (dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });
    }

    public void setDialog(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * This replaces the default handler, so after the call the close button no longer dismisses
     * the dialog by itself.
     */
    public void setCloseClick(View.OnClickListener listener){
        mBinding.ivClose.setOnClickListener(listener);
    }
}
