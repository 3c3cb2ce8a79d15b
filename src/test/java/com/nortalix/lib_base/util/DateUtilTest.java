/*
 * Sets the default time zone to Asia/Shanghai (UTC+8) before each test and restores it afterwards,
 * so that the conversions between UTC and local time give fixed strings. The tests parse server
 * UTC times in several ISO forms, including failing inputs. They check round trips between
 * timestamps and UTC text, expiry, and differences in days. They also check duration formats and
 * relative-date labels, whose expected text is read from the string resources.
 */
package com.nortalix.lib_base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.nortalix.lib_base.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {
    /**
     * Holds the JVM default time zone, so tearDown can put it back and later tests run in the zone
     * they expect.
     */
    private TimeZone saved;

    @Before
    public void setUp() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(saved);
    }

    /** Server times are UTC in several ISO forms; the screens show them in local time; unreadable ones give "" or 0. */
    @Test
    public void serverUtcTimesShowInLocalTime() {
        // 08:30 UTC plus 8 hours is 16:30 local time on the same day.
        assertEquals("2024-05-01 16:30:00", DateUtil.utc2Local("2024-05-01T08:30:00Z", DateUtil.YYYY_MM_DD_HH_MM_SS));
        assertEquals("2024-05-01 16:30", DateUtil.utc2Local("2024-05-01T08:30:00.123+00:00", DateUtil.YYYY_MM_DD_HH_MM));
        // Space-separated text is also read as UTC: 16:30 UTC plus 8 hours is 00:30 on the next
        // day, hence 2024-05-02.
        assertEquals("2024-05-02", DateUtil.utc2Local("2024-05-01 16:30:00", DateUtil.YYYY_MM_DD));
        // Text that cannot be parsed gives an empty string rather than an exception.
        assertEquals("", DateUtil.utc2Local("yesterday", DateUtil.YYYY_MM_DD));

        long t = DateUtil.UTC2Timestamp("2024-05-01T08:30:00Z", DateUtil.YYYY_MM_DD_T_T_HH_MM_SS);
        assertEquals("2024-05-01T08:30:00Z", DateUtil.local2UTC(t, DateUtil.YYYY_MM_DD_T_T_HH_MM_SS));
        // UTC2Timestamp2 accepts the space-separated form and yields the same instant as the ISO
        // form above.
        assertEquals(t, DateUtil.UTC2Timestamp2("2024-05-01 08:30:00", DateUtil.YYYY_MM_DD_T_T_HH_MM_SS));
        // A date without a time does not match the pattern, so the result is 0.
        assertEquals(0, DateUtil.UTC2Timestamp("2024-05-01", DateUtil.YYYY_MM_DD_T_T_HH_MM_SS));

        assertTrue(DateUtil.isTimeExpired("2000-01-01T00:00:00Z"));
        // A time one hour ahead of now, written as UTC text, is not yet expired.
        assertFalse(DateUtil.isTimeExpired(DateUtil.local2UTC(System.currentTimeMillis() + 3_600_000, DateUtil.YYYY_MM_DD_T_T_HH_MM_SS)));
        // 2024 is a leap year, so 27 February to 1 March is three days (27 to 28, 28 to 29, 29 to
        // 1); the time on the first date is expected to play no part.
        assertEquals(3, DateUtil.compareDate("2024-03-01 10:00", "2024-02-27", DateUtil.YYYY_MM_DD));
    }

    /** Durations: mm:ss below an hour, HH:mm:ss from an hour on; days left rounded up. */
    @Test
    public void durationsAndDaysLeft() {
        // numberToTime always shows hours: 65 s is 00:01:05.
        assertEquals("00:01:05", DateUtil.numberToTime(65));
        assertEquals("01:05", DateUtil.numberToTimeWithCheck(65));
        assertEquals("01:02:05", DateUtil.numberToTimeWithCheck(3725));
        // format takes milliseconds: 3,599,999 ms is 3599 whole seconds, which is 59:59, and the
        // leftover fraction is dropped.
        assertEquals("59:59", DateUtil.format(3_599_999));
        // 86,401 s is one day and one second, which rounds up to 2 days left.
        assertEquals(context().getString(R.string.days_left_format, 2L), DateUtil.ssTime2Days(86_401));
        // Calendar numbers Sunday as 1, and getTrueWeek remaps the days so that Monday is 1 and
        // Sunday is 7.
        assertEquals(7, DateUtil.getTrueWeek(Calendar.SUNDAY));
        assertEquals(1, DateUtil.getTrueWeek(Calendar.MONDAY));
    }

    /** Near dates read "Today/Tomorrow/Yesterday HH:mm", others the full date; other texts stay as they are. */
    @Test
    public void relativeDates() {
        Calendar c = Calendar.getInstance();
        // Fixes the hour and minute so the expected text is known; the seconds stay at the current
        // value, because only HH:mm is shown.
        c.set(Calendar.HOUR_OF_DAY, 9);
        c.set(Calendar.MINUTE, 30);
        String today = DateUtil.formatRelativeDate(c.getTime());
        // Calendar rolls over month and year ends, so "tomorrow" is correct on any day.
        c.add(Calendar.DAY_OF_MONTH, 1);
        String tomorrow = DateUtil.formatRelativeDate(c.getTime());

        assertEquals(context().getString(R.string.date_today) + " 09:30", today);
        assertEquals(context().getString(R.string.date_tomorrow) + " 09:30", tomorrow);
        // A date in 2020 is not near today, so it keeps the full pattern.
        assertEquals("2020-01-02 03:04", DateUtil.formatRelativeDate(new Date(DateUtil.getTimestampFromDate("2020-01-02 03:04", DateUtil.YYYY_MM_DD_HH_MM))));
        // The String form of formatRelativeDate returns text it cannot read unchanged.
        assertEquals("soon", DateUtil.formatRelativeDate("soon"));
    }
}
