// Stand-in for XPopupExt's TimePickerPopup: wheels for the fields of the mode, in the app's _xpopup_ext_time_picker(_week) layout.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.listener.TimePickerListener;

import java.text.DateFormatSymbols;
import java.util.Calendar;

public class TimePickerPopup extends BottomPopupView {

    /** Y year, M month, D day, H hour, M minute, S second; W shows the weekday with the day. */
    public enum Mode {
        Y, YM, YMD, YMDH, YMDHM, YMDHMS, YMDHMW
    }

    public interface PopDismissListener {
        /** Closed without confirming. */
        void onDismiss();
    }

    private Mode mode = Mode.YMD;
    private final Calendar date = Calendar.getInstance();
    private Calendar start;
    private Calendar end;
    private TimePickerListener timePickerListener;
    private PopDismissListener popDismissListener;
    private boolean confirmed;
    private WheelView year, month, day, hour, min, second;

    public TimePickerPopup(Context context) {
        super(context);
    }

    public TimePickerPopup setMode(Mode mode) {
        this.mode = mode;
        return this;
    }

    public TimePickerPopup setDefaultDate(Calendar calendar) {
        if (calendar != null) {
            date.setTimeInMillis(calendar.getTimeInMillis());
        }
        return this;
    }

    public TimePickerPopup setDateRange(Calendar start, Calendar end) {
        this.start = start;
        this.end = end;
        return this;
    }

    public TimePickerPopup setTimePickerListener(TimePickerListener listener) {
        timePickerListener = listener;
        return this;
    }

    public TimePickerPopup setPopDismissListener(PopDismissListener listener) {
        popDismissListener = listener;
        return this;
    }

    private int id(String name, String type) {
        return getResources().getIdentifier(name, type, getContext().getPackageName());
    }

    @Override
    protected int getImplLayoutId() {
        return id(mode == Mode.YMDHMW ? "_xpopup_ext_time_picker_week" : "_xpopup_ext_time_picker", "layout");
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (getChildCount() == 0) {
            buildDefaultLayout();
        }
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(popupInfo.isDarkTheme ? Color.parseColor("#333333") : Color.WHITE);
        bg.setCornerRadii(new float[]{popupInfo.borderRadius, popupInfo.borderRadius, popupInfo.borderRadius, popupInfo.borderRadius, 0, 0, 0, 0});
        setBackground(bg);
        year = find("year");
        month = find("month");
        day = find("day");
        hour = find("hour");
        min = find("min");
        second = find("second");
        int len = mode.name().replace("W", "").length();
        setup(year, start == null ? date.get(Calendar.YEAR) - 100 : start.get(Calendar.YEAR),
                end == null ? date.get(Calendar.YEAR) + 100 : end.get(Calendar.YEAR), date.get(Calendar.YEAR), len >= 1);
        setup(month, 1, 12, date.get(Calendar.MONTH) + 1, len >= 2);
        setup(day, 1, date.getActualMaximum(Calendar.DAY_OF_MONTH), date.get(Calendar.DAY_OF_MONTH), len >= 3);
        setup(hour, 0, 23, date.get(Calendar.HOUR_OF_DAY), len >= 4);
        setup(min, 0, 59, date.get(Calendar.MINUTE), len >= 5);
        setup(second, 0, 59, date.get(Calendar.SECOND), len >= 6);
        updateDays();
        View cancel = find("btnCancel");
        View confirm = find("btnConfirm");
        if (cancel != null) {
            cancel.setOnClickListener(v -> dismiss());
        }
        if (confirm != null) {
            confirm.setOnClickListener(v -> {
                confirmed = true;
                if (timePickerListener != null) {
                    timePickerListener.onTimeConfirm(date.getTime(), v);
                }
                dismiss();
            });
        }
    }

    /** Views are looked up by the resource id of the same name, or by tag in the built-in layout. */
    @SuppressWarnings("unchecked")
    private <T extends View> T find(String name) {
        int id = id(name, "id");
        View view = id != 0 ? findViewById(id) : null;
        return (T) (view != null ? view : super.findViewWithTag(name));
    }

    private void buildDefaultLayout() {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout buttons = new LinearLayout(getContext());
        LinearLayout wheels = new LinearLayout(getContext());
        for (String name : new String[]{"btnCancel", "btnConfirm"}) {
            TextView button = new TextView(getContext());
            button.setText(name.equals("btnCancel") ? android.R.string.cancel : android.R.string.ok);
            button.setPadding(40, 30, 40, 30);
            button.setTag(name);
            buttons.addView(button, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        for (String name : new String[]{"year", "month", "day", "hour", "min", "second"}) {
            WheelView wheel = new WheelView(getContext());
            wheel.setTag(name);
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(buttons);
        root.addView(wheels);
        addView(root);
    }

    private void setup(WheelView wheel, int minValue, int maxValue, int value, boolean shown) {
        if (wheel == null) {
            return;
        }
        wheel.setVisibility(shown ? VISIBLE : GONE);
        wheel.setMinValue(minValue);
        wheel.setMaxValue(maxValue);
        wheel.setValue(Math.max(minValue, Math.min(maxValue, value)));
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
    }

    private void onWheelChanged() {
        date.set(Calendar.DAY_OF_MONTH, 1);
        if (year != null) date.set(Calendar.YEAR, year.getValue());
        if (month != null) date.set(Calendar.MONTH, month.getValue() - 1);
        int dayValue = day == null ? 1 : Math.min(day.getValue(), date.getActualMaximum(Calendar.DAY_OF_MONTH));
        date.set(Calendar.DAY_OF_MONTH, dayValue);
        if (hour != null) date.set(Calendar.HOUR_OF_DAY, hour.getValue());
        if (min != null) date.set(Calendar.MINUTE, min.getValue());
        if (second != null) date.set(Calendar.SECOND, second.getValue());
        if (start != null && date.before(start)) date.setTimeInMillis(start.getTimeInMillis());
        if (end != null && date.after(end)) date.setTimeInMillis(end.getTimeInMillis());
        updateDays();
        if (timePickerListener != null) {
            timePickerListener.onTimeChanged(date.getTime());
        }
    }

    /** The day wheel follows the month's length; in week mode each day shows its weekday. */
    private void updateDays() {
        if (day == null) {
            return;
        }
        int days = date.getActualMaximum(Calendar.DAY_OF_MONTH);
        day.setDisplayedValues(null);
        day.setMaxValue(days);
        day.setValue(date.get(Calendar.DAY_OF_MONTH));
        if (mode == Mode.YMDHMW) {
            String[] weekdays = DateFormatSymbols.getInstance().getShortWeekdays();
            String[] labels = new String[days];
            Calendar c = (Calendar) date.clone();
            for (int d = 1; d <= days; d++) {
                c.set(Calendar.DAY_OF_MONTH, d);
                labels[d - 1] = d + " " + weekdays[c.get(Calendar.DAY_OF_WEEK)];
            }
            day.setDisplayedValues(labels);
        }
        if (year != null) year.setValue(date.get(Calendar.YEAR));
        if (month != null) month.setValue(date.get(Calendar.MONTH) + 1);
        if (hour != null) hour.setValue(date.get(Calendar.HOUR_OF_DAY));
        if (min != null) min.setValue(date.get(Calendar.MINUTE));
        if (second != null) second.setValue(date.get(Calendar.SECOND));
    }

    @Override
    public TimePickerPopup show() {
        confirmed = false;
        super.show();
        return this;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        if (!confirmed && popDismissListener != null) {
            popDismissListener.onDismiss();
        }
    }
}
