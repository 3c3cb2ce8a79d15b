package com.nortalix.memo.calendar.custom;

import android.content.Context;
import android.view.View;

/**
 * The memo calendar's day painter for the week row, dates only. It is handed to CalendarView by class; the
 * calendar creates and sizes it.
 */
public class NoLunarCustomWeekView extends View {

    public NoLunarCustomWeekView(Context context) {
        super(context);
    }
}
