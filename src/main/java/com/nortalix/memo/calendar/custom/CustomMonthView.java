package com.nortalix.memo.calendar.custom;

import android.content.Context;
import android.view.View;

/**
 * The memo calendar's day painter for the month grid, with the lunar day under each date. It is handed to CalendarView by class; the
 * calendar creates and sizes it.
 */
public class CustomMonthView extends View {

    public CustomMonthView(Context context) {
        super(context);
    }
}
