package com.nortalix.memo.calendar.custom;

import android.content.Context;
import android.view.View;

/**
 * The memo calendar's day painter for the month grid, dates only. It is handed to CalendarView by class; the
 * calendar creates and sizes it.
 */
public class NoLunarCustomMonthView extends View {

    public NoLunarCustomMonthView(Context context) {
        super(context);
    }
}
