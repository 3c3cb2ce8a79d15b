package com.nortalix.lib_base.util;

import android.text.TextUtils;

import com.nortalix.lib_base.R;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date patterns and conversions. Server times are UTC; the server writes them as
 * YYYY_MM_DD_T_T_HH_MM_SS ("2024-05-01T08:30:00Z"), and the utc2Local family also reads the other
 * ISO forms (with or without milliseconds, zone or 'T') and YYYY_MM_DD_HH_MM_SS. A time that
 * cannot be read gives "" (texts) or 0 (timestamps).
 */
public class DateUtil {
    public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    public static final String YYYY_MM_DD_T_HH_MM_SS = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String YYYY_MM_DD_T_T_HH_MM_SS = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    public static final String YYYY_MM_DD_HH_MM = "yyyy-MM-dd HH:mm";
    public static final String YYYY_MMDD_HHMM_SS = "yyyy_MMdd_HHmm_ss";
    public static final String YYYY_MM_DD = "yyyy-MM-dd";
    public static final String YYYY_MM_DD_dot = "yyyy.MM.dd";
    public static final String YYYY_MM_DD_cn = "yyyy年MM月dd日";
    public static final String YYYYMMDD = "yyyyMMdd";
    public static final String YYYYMMDD2 = "yyyy/MM/dd";
    public static final String YYYYMM = "yyyy-MM";
    public static final String MM_DD_HH_MM = "MM-dd HH:mm";
    public static final String HH_MM_SS = "HH:mm:ss";

    /**
     * The forms a server time may take, longest first. Forms without a zone are read as UTC.
     */
    private static final String[] UTC_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss.SSS",
            YYYY_MM_DD_T_HH_MM_SS, YYYY_MM_DD_HH_MM_SS, YYYY_MM_DD_HH_MM, YYYY_MM_DD};

    private static SimpleDateFormat format(String pattern, TimeZone zone) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(zone);
        return format;
    }

    /**
     * Reads the whole text with the pattern, or returns null.
     */
    private static Date parse(String text, String pattern, TimeZone zone) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        SimpleDateFormat format = format(pattern, zone);
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        Date date = format.parse(text.trim(), position);
        return date != null && position.getIndex() == text.trim().length() ? date : null;
    }

    private static Date parseUtc(String text) {
        for (String pattern : UTC_PATTERNS) {
            Date date = parse(text, pattern, TimeZone.getTimeZone("UTC"));
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    /**
     * A server (UTC) time as local time in pattern.
     */
    public static String utc2Local(String utcTime, String pattern) {
        Date date = parseUtc(utcTime);
        return date == null ? "" : format(pattern, TimeZone.getDefault()).format(date);
    }

    /**
     * Like utc2Local; for times written with a zone suffix such as "Z".
     */
    public static String utc2LocalZ(String utcTime, String pattern) {
        return utc2Local(utcTime, pattern);
    }

    /**
     * A moment as UTC text in pattern.
     */
    public static String local2UTC(long timeMillis, String pattern) {
        return format(pattern, TimeZone.getTimeZone("UTC")).format(new Date(timeMillis));
    }

    /**
     * A UTC text in exactly pattern as epoch milliseconds.
     */
    public static long UTC2Timestamp(String utcTime, String pattern) {
        Date date = parse(utcTime, pattern, TimeZone.getTimeZone("UTC"));
        return date == null ? 0 : date.getTime();
    }

    /**
     * A UTC text in pattern or any server form as epoch milliseconds.
     */
    public static long UTC2Timestamp2(String utcTime, String pattern) {
        Date date = parse(utcTime, pattern, TimeZone.getTimeZone("UTC"));
        if (date == null) {
            date = parseUtc(utcTime);
        }
        return date == null ? 0 : date.getTime();
    }

    /**
     * A local text in pattern as epoch milliseconds.
     */
    public static long getTimestampFromDate(String date, String pattern) {
        Date d = parse(date, pattern, TimeZone.getDefault());
        return d == null ? 0 : d.getTime();
    }

    public static String getDateFromTimestamp(long timeMillis, String pattern) {
        return format(pattern, TimeZone.getDefault()).format(new Date(timeMillis));
    }

    public static String getCurDate(String pattern) {
        return getDateFromTimestamp(System.currentTimeMillis(), pattern);
    }

    public static long getDateTimeNow() {
        return System.currentTimeMillis();
    }

    public static long getDateTimeNowSecond() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * The device zone's current offset from UTC, e.g. "GMT+08:00".
     */
    public static String getCurrentTimeZone() {
        int offsetMinutes = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
        char sign = offsetMinutes < 0 ? '-' : '+';
        offsetMinutes = Math.abs(offsetMinutes);
        return String.format(Locale.US, "GMT%c%02d:%02d", sign, offsetMinutes / 60, offsetMinutes % 60);
    }

    /**
     * Rewrites a date text from one pattern to another; "" when it does not match fromPattern.
     */
    public static String convertToCustomFormat(String date, String fromPattern, String toPattern) {
        Date d = parse(date, fromPattern, TimeZone.getDefault());
        return d == null ? "" : format(toPattern, TimeZone.getDefault()).format(d);
    }

    /**
     * Whole days from date2 to date1, both read with pattern (text after the pattern, such as a
     * time of day, is ignored); 0 when either cannot be read.
     */
    public static long compareDate(String date1, String date2, String pattern) {
        if (TextUtils.isEmpty(date1) || TextUtils.isEmpty(date2)) {
            return 0;
        }
        SimpleDateFormat format = format(pattern, TimeZone.getTimeZone("UTC"));
        Date d1 = format.parse(date1.trim(), new ParsePosition(0));
        Date d2 = format.parse(date2.trim(), new ParsePosition(0));
        if (d1 == null || d2 == null) {
            return 0;
        }
        return (d1.getTime() - d2.getTime()) / (24L * 3600 * 1000);
    }

    /**
     * True when the server time has passed, or cannot be read.
     */
    public static boolean isTimeExpired(String utcTime) {
        Date date = parseUtc(utcTime);
        return date == null || date.getTime() < System.currentTimeMillis();
    }

    /**
     * Seconds as HH:mm:ss, e.g. 65 gives "00:01:05".
     */
    public static String numberToTime(long seconds) {
        seconds = Math.max(0, seconds);
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * Seconds as mm:ss below an hour and HH:mm:ss from an hour on.
     */
    public static String numberToTimeWithCheck(long seconds) {
        seconds = Math.max(0, seconds);
        if (seconds < 3600) {
            return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
        }
        return numberToTime(seconds);
    }

    /**
     * A countdown of milliseconds as mm:ss, or HH:mm:ss from an hour on.
     */
    public static String format(long millis) {
        return numberToTimeWithCheck(millis / 1000);
    }

    /**
     * Seconds left as whole days, rounded up, e.g. "3 days".
     */
    public static String ssTime2Days(long seconds) {
        long days = (Math.max(0, seconds) + 86399) / 86400;
        return BaseAppUtils.getContext().getString(R.string.days_left_format, days);
    }

    /**
     * Calendar.DAY_OF_WEEK (Sunday 1 .. Saturday 7) as a Monday-first number: Monday 1 .. Sunday 7.
     */
    public static int getTrueWeek(int calendarWeek) {
        return calendarWeek == Calendar.SUNDAY ? 7 : calendarWeek - 1;
    }

    /**
     * "Today 09:30", "Tomorrow 09:30" or "Yesterday 09:30" near the present, else
     * "yyyy-MM-dd HH:mm".
     */
    public static String formatRelativeDate(Date date) {
        if (date == null) {
            return "";
        }
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar today = Calendar.getInstance();
        String time = format("HH:mm", TimeZone.getDefault()).format(date);
        long diff = Math.round((startOfDay(day) - startOfDay(today)) / (24.0 * 3600 * 1000));
        if (diff == 0) {
            return BaseAppUtils.getContext().getString(R.string.date_today) + " " + time;
        } else if (diff == 1) {
            return BaseAppUtils.getContext().getString(R.string.date_tomorrow) + " " + time;
        } else if (diff == -1) {
            return BaseAppUtils.getContext().getString(R.string.date_yesterday) + " " + time;
        }
        return format(YYYY_MM_DD_HH_MM, TimeZone.getDefault()).format(date);
    }

    /**
     * The same for a local "yyyy-MM-dd HH:mm" text; other texts are returned as they are.
     */
    public static String formatRelativeDate(String date) {
        Date d = parse(date, YYYY_MM_DD_HH_MM, TimeZone.getDefault());
        return d == null ? (date == null ? "" : date) : formatRelativeDate(d);
    }

    private static long startOfDay(Calendar calendar) {
        Calendar c = (Calendar) calendar.clone();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
