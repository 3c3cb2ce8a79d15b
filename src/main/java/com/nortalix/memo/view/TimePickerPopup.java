package com.nortalix.memo.view;

import android.content.Context;

import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.Calendar;

/**
 * The memo pages' date and time picker: XPopupExt's picker in the memo layouts
 * (_xpopup_ext_time_picker, and _xpopup_ext_time_picker_week for the mode with weekdays). The
 * setters return this class so that calls chain.
 */
public class TimePickerPopup extends com.lxj.xpopupext.popup.TimePickerPopup {

    public TimePickerPopup(Context context) {
        super(context);
    }

    @Override
    public TimePickerPopup setMode(Mode mode) {
        super.setMode(mode);
        return this;
    }

    @Override
    public TimePickerPopup setDefaultDate(Calendar calendar) {
        super.setDefaultDate(calendar);
        return this;
    }

    @Override
    public TimePickerPopup setDateRange(Calendar start, Calendar end) {
        super.setDateRange(start, end);
        return this;
    }

    @Override
    public TimePickerPopup setTimePickerListener(TimePickerListener listener) {
        super.setTimePickerListener(listener);
        return this;
    }
}
