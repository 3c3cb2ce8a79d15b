/*
 * Writes reminders into the system calendar provider through the ContentResolver. Permission is
 * requested first; then addCalendarEvent resolves a calendar id, inserts the event and optionally
 * one alert reminder, and returns the id that deleteCaLendarEvent needs later. getCalendarId runs
 * on every add and creates a local calendar under ACCOUNT_NAME only when its query finds no rows.
 * Provider failures are logged and become -1 or a no-op instead of being thrown, so callers must
 * check the returned id.
 */
package com.nortalix.lib_base.util;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import com.nortalix.lib_base.permission.PermissionCallback;
import com.nortalix.lib_base.permission.RxPermissionUtils;

import java.util.TimeZone;

/**
 * Memo reminders as events of the system calendar. The events go into the first calendar on the
 * device, or into a local calendar made for the app when there is none.
 */
public class CalendarReminderUtils {
    /**
     * Used as the name, account name, display name and owner of the calendar this class creates.
     */
    private static final String ACCOUNT_NAME = "jvc";
    /**
     * Every event lasts ten minutes, 600 000 ms after its start.
     */
    private static final long EVENT_LENGTH = 10 * 60 * 1000L;

    public interface OnCalendarPermissionListener {
        void onResult(boolean granted);
    }

    /**
     * Asks for calendar read and write access; the listener gets true only when both are granted.
     */
    public static void toOpenCalendarPermission(Activity activity, OnCalendarPermissionListener listener) {
        // Every callback ends in exactly one onResult call. Only granted can pass true; the
        // refusal, never-ask-again and error paths all pass false.
        RxPermissionUtils.getIns(activity, new PermissionCallback() {
            @Override
            public void granted(boolean granted) {
                listener.onResult(granted);
            }

            @Override
            public void withAskNeverAgain() {
                listener.onResult(false);
            }

            @Override
            public void withoutAskNeverAgain() {
                listener.onResult(false);
            }

            @Override
            public void requestError(Throwable throwable) {
                listener.onResult(false);
            }
        }).request(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
    }

    /**
     * Adds an event starting at startMillis; with hasAlarm 1 it reminds minutesBefore minutes
     * ahead. Returns the event id, or -1 when it could not be added.
     */
    public static long addCalendarEvent(Context context, String title, String description, long startMillis,
                                        int minutesBefore, int hasAlarm) {
        // A negative id means no calendar could be found or created, so the add stops before
        // touching the events table.
        long calendarId = getCalendarId(context);
        if (calendarId < 0) {
            return -1;
        }
        try {
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            event.put(CalendarContract.Events.DTSTART, startMillis);
            // Example: a startMillis of 1 000 000 gives a DTEND of 1 600 000.
            event.put(CalendarContract.Events.DTEND, startMillis + EVENT_LENGTH);
            event.put(CalendarContract.Events.HAS_ALARM, hasAlarm);
            // An event insert needs a time zone, and the device's default zone is used.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri uri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            if (uri == null) {
                return -1;
            }
            long eventId = ContentUris.parseId(uri);
            // Any hasAlarm value other than 1 is stored in HAS_ALARM as given but adds no reminder
            // row.
            if (hasAlarm == 1) {
                ContentValues reminder = new ContentValues();
                reminder.put(CalendarContract.Reminders.EVENT_ID, eventId);
                reminder.put(CalendarContract.Reminders.MINUTES, minutesBefore);
                reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
                // The event id is returned whatever this insert yields.
                context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder);
            }
            return eventId;
        } catch (RuntimeException e) {
            LogUtil.e("CalendarReminderUtils", "add failed: " + e);
            return -1;
        }
    }

    /**
     * Removes one event by the id that addCalendarEvent returned. An id that does not exist
     * deletes nothing.
     */
    public static void deleteCaLendarEvent(Context context, long eventId) {
        try {
            context.getContentResolver().delete(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId), null, null);
        } catch (RuntimeException e) {
            LogUtil.e("CalendarReminderUtils", "delete failed: " + e);
        }
    }

    /**
     * Deletes every event with this title.
     */
    public static void deleteCalendarEvent(Context context, String title) {
        try {
            // Matches the title exactly through a bound argument, across every calendar the
            // provider exposes and not only the one this class created.
            context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                    CalendarContract.Events.TITLE + "=?", new String[]{title});
        } catch (RuntimeException e) {
            LogUtil.e("CalendarReminderUtils", "delete failed: " + e);
        }
    }

    private static long getCalendarId(Context context) {
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            // Takes the first row in the provider's order, which can belong to any account on the
            // device.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        } catch (RuntimeException e) {
            LogUtil.e("CalendarReminderUtils", "no calendar: " + e);
            return -1;
        }
        // Reached only when the query returned a null cursor or no rows.
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // The provider accepts new rows in Calendars only from a sync adapter. The caller flag,
        // together with the account name and type on the uri, lets this insert through for a local
        // account.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        try {
            Uri created = context.getContentResolver().insert(uri, values);
            // The new calendar's id is parsed from the returned uri. A null uri means the calendar
            // was not created.
            return created == null ? -1 : ContentUris.parseId(created);
        } catch (RuntimeException e) {
            LogUtil.e("CalendarReminderUtils", "no calendar: " + e);
            return -1;
        }
    }
}
