// Stand-in for haibin CalendarView's CalendarLayout: the container that switches between month and week view; here always the month.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void showCalendarView() {
        setVisibility(VISIBLE);
    }

    public boolean isExpand() {
        return true;
    }

    public void expand() {
    }
}
