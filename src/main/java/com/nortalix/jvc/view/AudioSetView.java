/*
 * Shows two switches from a layout and reports the user's changes to a callback. The full
 * constructor inflates the layout into itself, binds the switches and installs listeners. It then
 * turns each switch on only when its status is 1. A touch is refused with a toast when that
 * switch's status is 0; otherwise toRefreshAudio gets both current switch states and the stored
 * dialog is dismissed, so setDialog must be called before the user can touch a switch.
 */
package com.nortalix.jvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.ToastUtil;

public class AudioSetView extends ConstraintLayout {

    @BindView(R.id.switch1)
    Switch switch1;
    @BindView(R.id.switch2)
    Switch switch2;
    BottomSheetDialog dialog;
    public AudioSetView(Context context) {
        super(context);
    }

    public AudioSetView(Context context, AttributeSet attrs,int status1,int status2,MyOnClickListener myOnClickListener) {
        super(context, attrs);
        View view = inflate(context, R.layout.include_audio_set, this);

        ButterKnife.bind(view);

        switch1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Ignores changes not made by a touch, such as the setChecked calls at the end of the
            // constructor.
            if (!buttonView.isPressed()) return;
            switch1.setChecked(isChecked);
            if (status1 == 0){
                // With status1 = 0, a tap that turns switch1 on is forced back off and the toast
                // shows. The callback and the dismiss do not run.
                switch1.setChecked(false);
                ToastUtil.showTextToast(context,R.string.record_info_toast_audio_type_null1);
                return;
            }
            myOnClickListener.toRefreshAudio(isChecked,switch2.isChecked());
            dialog.dismiss();
        });
        switch2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            switch2.setChecked(isChecked);
            if (!buttonView.isPressed()) return;
            if (status2 == 0){
                switch2.setChecked(false);
                ToastUtil.showTextToast(context,R.string.record_info_toast_audio_type_null2);
                return;
            }
            // Passes both states after the change; for example, switch2 turned off while switch1
            // is on gives (true, false).
            myOnClickListener.toRefreshAudio(switch1.isChecked(),isChecked);
            dialog.dismiss();
        });
        switch1.setChecked(status1 == 1);
        switch2.setChecked(status2 == 1);
    }

    public void setDialog(BottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    public interface MyOnClickListener{
        void toRefreshAudio(boolean key1,boolean key2);
    }
}
