/*
 * Offers three validity choices in a dialog and reports the picked number of days to the listener
 * set by setValidClickListener. Any click closes the dialog first, then cl_1, cl_2 and cl_3 set 1,
 * 7 or 30 days.
 */
package com.nortalix.jvc.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.AudioShareForValidViewBinding;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.view.dialog.BaseDialogViewWrapper;
import com.nortalix.lib_common_ui.antishake.AntiShake;

public class AudioShareViewForValid extends BaseDialogViewWrapper implements OnViewClickListener {
    private  AudioShareForValidViewBinding mBinding;
    private ValidOnClickListener myOnClickListener;
    private int validPeriod ;

    /**
     * Leaves mBinding null and validPeriod at 0; only the two-argument constructor inflates the
     * layout and wires its clicks.
     */
    public AudioShareViewForValid(Context context) {
        super(context);
    }


    public AudioShareViewForValid(Context context, int validPeriod) {
        super(context);
        mBinding = AudioShareForValidViewBinding.inflate(LayoutInflater.from(context),this,true);
        mBinding.setClickListener(this);
        this.validPeriod = validPeriod;
    }

    @Override
    public void onViewClick(View view) {
        if (AntiShake.check(view)) {
            return;
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }

        int id = view.getId();
        if (id == R.id.cl_1) {
            validPeriod = 1;

        } else if (id == R.id.cl_2) {
            validPeriod = 7;

        } else if (id == R.id.cl_3) {
            validPeriod = 30;

        }
        // Any other clicked id still reports, with the period unchanged, so a tap elsewhere
        // returns the value given to the constructor or last picked.
        if(myOnClickListener != null){
            myOnClickListener.valid(validPeriod);
        }
    }

    @Override
    public void setDialog(Dialog dialog) {
        mDialog = dialog;
    }

    public void setValidClickListener(ValidOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    public interface ValidOnClickListener {
        /**
         *
         * @param validPeriod  x天
         */
        void valid(int validPeriod);

    }
}
