// Stand-in for haibin CalendarView: draws one month as a grid (or the 12 months of a year), marks scheme days, selects a tapped day.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The library pages through months and has a year picker made of small month grids. This stub is a
 * single View that redraws either one month or a 3 by 4 grid of month numbers.
 */
public class CalendarView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int curYear, curMonth, curDay;
    private int year, month;
    private Calendar selected;
    private boolean yearLayoutVisible;
    private Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthChangeListener;
    private OnYearChangeListener yearChangeListener;
    private OnYearViewChangeListener yearViewChangeListener;
    private OnWeekChangeListener weekChangeListener;

    /**
     * The custom XML attributes that set the library's colors, sizes and modes are not read here.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        year = curYear;
        month = curMonth;
        selected = day(curYear, curMonth, curDay);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private static Calendar day(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        return c;
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearChangeListener = listener;
    }

    public void setOnYearViewChangeListener(OnYearViewChangeListener listener) {
        yearViewChangeListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekChangeListener = listener;
    }

    /** Only the month grid is drawn, so the view never changes to weeks. */
    public void setOnViewChangeListener(OnViewChangeListener listener) {
    }

    /** Range selection is not offered. */
    public void setOnCalendarRangeSelectListener(OnCalendarRangeSelectListener listener) {
    }

    /** Custom day painters are not used; the grid is drawn plainly. */
    public void setMonthView(Class<?> cls) {
    }

    /**
     * Ignored, like setMonthView; the library would use the given class to paint the week rows.
     */
    public void setWeekView(Class<?> cls) {
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<>() : schemeDates;
        invalidate();
    }

    /**
     * The smoothScroll flag is ignored here and in the two methods below: the library animates the
     * page change when it is true, while this stub just redraws.
     */
    public void scrollToCurrent(boolean smoothScroll) {
        showMonth(curYear, curMonth, curDay, false);
    }

    public void scrollToPre(boolean smoothScroll) {
        showMonth(month == 1 ? year - 1 : year, month == 1 ? 12 : month - 1, 1, false);
    }

    public void scrollToNext(boolean smoothScroll) {
        showMonth(month == 12 ? year + 1 : year, month == 12 ? 1 : month + 1, 1, false);
    }

    public void showYearSelectLayout(int year) {
        if (year != this.year && yearChangeListener != null) {
            yearChangeListener.onYearChange(year);
        }
        this.year = year;
        yearLayoutVisible = true;
        invalidate();
        if (yearViewChangeListener != null) {
            yearViewChangeListener.onYearViewChange(false);
        }
    }

    public void closeYearSelectLayout() {
        yearLayoutVisible = false;
        invalidate();
        if (yearViewChangeListener != null) {
            yearViewChangeListener.onYearViewChange(true);
        }
    }

    public boolean isYearSelectLayoutVisible() {
        return yearLayoutVisible;
    }

    private void showMonth(int newYear, int newMonth, int newDay, boolean isClick) {
        boolean monthChanged = newYear != year || newMonth != month;
        if (newYear != year && yearChangeListener != null) {
            yearChangeListener.onYearChange(newYear);
        }
        year = newYear;
        month = newMonth;
        selected = day(newYear, newMonth, newDay);
        invalidate();
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(newYear, newMonth);
        }
        if (weekChangeListener != null) {
            weekChangeListener.onWeekChange(weekOf(selected));
        }
        if (selectListener != null) {
            selectListener.onCalendarSelect(selected, isClick);
        }
    }

    private List<Calendar> weekOf(Calendar c) {
        java.util.Calendar j = java.util.Calendar.getInstance();
        j.set(c.getYear(), c.getMonth() - 1, c.getDay());
        j.add(java.util.Calendar.DAY_OF_MONTH, 1 - j.get(java.util.Calendar.DAY_OF_WEEK));
        List<Calendar> week = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            week.add(day(j.get(java.util.Calendar.YEAR), j.get(java.util.Calendar.MONTH) + 1, j.get(java.util.Calendar.DAY_OF_MONTH)));
            j.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return week;
    }

    /** Sunday-first offset of the 1st and the number of days of the shown month. */
    private int[] monthShape() {
        java.util.Calendar j = java.util.Calendar.getInstance();
        j.set(year, month - 1, 1);
        return new int[]{j.get(java.util.Calendar.DAY_OF_WEEK) - 1, j.getActualMaximum(java.util.Calendar.DAY_OF_MONTH)};
    }

    /** Without an exact height the grid is six rows of square-ish cells. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) * 6 / 7, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = getWidth() / (yearLayoutVisible ? 3f : 7f);
        float cellH = getHeight() / (yearLayoutVisible ? 4f : 6f);
        paint.setTextSize(Math.min(cellW, cellH) / 2.5f);
        if (yearLayoutVisible) {
            for (int m = 1; m <= 12; m++) {
                paint.setColor(m == month ? Color.RED : Color.BLACK);
                canvas.drawText(String.valueOf(m), ((m - 1) % 3 + 0.5f) * cellW, ((m - 1) / 3 + 0.6f) * cellH, paint);
            }
            return;
        }
        int[] shape = monthShape();
        for (int d = 1; d <= shape[1]; d++) {
            int cell = shape[0] + d - 1;
            float cx = (cell % 7 + 0.5f) * cellW;
            float cy = (cell / 7 + 0.5f) * cellH;
            Calendar scheme = schemes.get(day(year, month, d).toString());
            if (scheme != null) {
                paint.setColor(scheme.getSchemeColor());
                canvas.drawCircle(cx, cy + cellH / 3, cellH / 16, paint);
            }
            boolean isSelected = selected.getYear() == year && selected.getMonth() == month && selected.getDay() == d;
            paint.setColor(isSelected ? Color.RED : Color.BLACK);
            canvas.drawText(String.valueOf(d), cx, cy + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        if (yearLayoutVisible) {
            int col = (int) (event.getX() / (getWidth() / 3f));
            int row = (int) (event.getY() / (getHeight() / 4f));
            int m = Math.min(11, row * 3 + col) + 1;
            closeYearSelectLayout();
            showMonth(year, m, 1, true);
            return true;
        }
        int[] shape = monthShape();
        int col = (int) (event.getX() / (getWidth() / 7f));
        int row = (int) (event.getY() / (getHeight() / 6f));
        int d = row * 7 + col - shape[0] + 1;
        if (d >= 1 && d <= shape[1]) {
            showMonth(year, month, d, true);
        }
        return true;
    }

    public interface OnCalendarSelectListener {
        /**
         * This stub never calls it, because it has no minimum or maximum date range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarRangeSelectListener {
        void onCalendarSelectOutOfRange(Calendar calendar);

        void onSelectOutOfRange(Calendar calendar, boolean isOutOfMinRange);

        void onCalendarRangeSelect(Calendar calendar, boolean isEnd);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnYearViewChangeListener {
        void onYearViewChange(boolean isClose);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }
}
