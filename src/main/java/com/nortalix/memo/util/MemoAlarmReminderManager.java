/*
 * Schedules, reschedules and cancels the alarms that fire MemoReminderReceiver, and helps the UI
 * get the notification and exact-alarm permissions those alarms depend on. syncReminder uses a
 * memo's status, parsed remind time and remind flag to decide between cancelReminder and
 * scheduleReminder. scheduleReminder always clears earlier alarms first, then sets a normal alarm
 * and, when advanceMinutes is positive and still in the future, an advance alarm. Each alarm goes
 * through a fallback chain of exact, alarm-clock and inexact scheduling, chosen by API level,
 * permission and caught SecurityException. The two alarms of a memo differ by action and request
 * code, which cancelReminder rebuilds to find them.
 */
package com.nortalix.memo.util;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.nortalix.lib_base.permission.PermissionCallback;
import com.nortalix.lib_base.permission.RxPermissionUtils;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.memo.model.Memo;
import com.nortalix.memo.receive.MemoReminderReceiver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class MemoAlarmReminderManager {
    /**
     * Receives true when the permission is held or not required, and false for a null activity, a
     * denial or a request error.
     */
    public interface NotificationPermissionCallback {
        void onResult(boolean granted);
    }

    private static final String TAG = "MemoAlarmReminder";
    private static final String POST_NOTIFICATIONS_PERMISSION = "android.permission.POST_NOTIFICATIONS";
    /**
     * Raw API levels compared directly against SDK_INT.
     */
    private static final int API_33 = 33;
    private static final int API_34 = 34;

    private MemoAlarmReminderManager() {
    }

    /**
     * Below API 31 there is no exact-alarm permission, so the answer is true; from API 31 the
     * AlarmManager decides, and a null context or manager gives false.
     */
    public static boolean canScheduleExactAlarms(Context context) {
        if (context == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return true;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        return alarmManager != null && alarmManager.canScheduleExactAlarms();
    }

    /**
     * True only when the memo wants reminding (isRemind 1), the device is on API 31 or above, and
     * exact alarms are not allowed; the UI can then call requestExactAlarmPermissionPage.
     */
    public static boolean shouldGuideExactAlarmPermission(Context context, Memo memo) {
        if (context == null || memo == null) {
            return false;
        }
        if (memo.getIsRemind() != 1) {
            return false;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return false;
        }
        return !canScheduleExactAlarms(context);
    }

    public static void requestExactAlarmPermissionPage(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return;
        }
        // The package URI opens this app's exact-alarm toggle; on return the activity receives
        // requestCode in onActivityResult.
        Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM);
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivityForResult(intent, requestCode);
            LogUtil.d(TAG, "open exact alarm setting page by ACTION_REQUEST_SCHEDULE_EXACT_ALARM");
        } catch (Exception e) {
            // If no activity handles that settings action, the app details page opens instead; a
            // second failure is only logged.
            LogUtil.e(TAG, "open exact alarm request page failed, fallback app detail. " + e.getMessage());
            try {
                Intent fallback = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                fallback.setData(Uri.parse("package:" + activity.getPackageName()));
                activity.startActivityForResult(fallback, requestCode);
            } catch (Exception ignore) {
                LogUtil.e(TAG, "open app detail setting failed. " + ignore.getMessage());
            }
        }
    }

    public static boolean needNotificationPermission(Context context) {
        if (context == null) {
            return false;
        }
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices never need
        // it.
        if (Build.VERSION.SDK_INT < API_33) {
            return false;
        }
        return ContextCompat.checkSelfPermission(context, POST_NOTIFICATIONS_PERMISSION)
                != PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Convenience form that ignores the result and runs onFinish whatever the outcome.
     */
    public static void requestPostNotificationPermissionIfNeeded(Activity activity, Runnable onFinish) {
        requestPostNotificationPermissionIfNeeded(activity, granted -> runFinish(onFinish));
    }

    public static void requestPostNotificationPermissionIfNeeded(Activity activity,
                                                                 NotificationPermissionCallback callback) {
        // Both early paths answer synchronously without showing a request: false for a null
        // activity, true when nothing needs asking.
        if (activity == null) {
            runPermissionCallback(callback, false);
            return;
        }
        if (!needNotificationPermission(activity)) {
            runPermissionCallback(callback, true);
            return;
        }

        // Only granted passes its flag through; never-ask-again in either form and request errors
        // all report false.
        RxPermissionUtils.getIns(activity, new PermissionCallback() {
            @Override
            public void granted(boolean bRequest) {
                LogUtil.d(TAG, "POST_NOTIFICATIONS granted=" + bRequest);
                runPermissionCallback(callback, bRequest);
            }

            @Override
            public void withoutAskNeverAgain() {
                runPermissionCallback(callback, false);
            }

            @Override
            public void withAskNeverAgain() {
                runPermissionCallback(callback, false);
            }

            @Override
            public void requestError(Throwable throwable) {
                LogUtil.e(TAG, "request POST_NOTIFICATIONS error: " + (throwable == null ? "" : throwable.getMessage()));
                runPermissionCallback(callback, false);
            }
        }).request(POST_NOTIFICATIONS_PERMISSION);
    }

    /**
     * Null-tolerant so callers may pass no completion action.
     */
    private static void runFinish(Runnable onFinish) {
        if (onFinish != null) {
            onFinish.run();
        }
    }

    private static void runPermissionCallback(NotificationPermissionCallback callback, boolean granted) {
        if (callback != null) {
            callback.onResult(granted);
        }
    }

    public static void syncReminder(Context context, Memo memo) {
        // Ids at or below 0 are ignored because the id becomes the alarm request code and the
        // notification id.
        if (context == null || memo == null || memo.getId() <= 0) {
            return;
        }
        long triggerAt = parseRemindTimeMillis(memo.getRemindTime());
        LogUtil.d(TAG, "syncReminder memoId=" + memo.getId()
                + " status=" + memo.getStatus()
                + " expired=" + memo.getIsExpired()
                + " isRemind=" + memo.getIsRemind()
                + " isSysClander=" + memo.getIsSysClander()
                + " remindTime=" + memo.getRemindTime()
                + " triggerAt=" + triggerAt);

        // Checks run in order: a status of 1 cancels regardless of time, then a past or unparsed
        // time (parse returns 0 for empty text), then a remind flag other than 1.
        if (memo.getStatus() == 1) {
            cancelReminder(context, memo.getId());
            return;
        }

        if (triggerAt <= System.currentTimeMillis()) {
            cancelReminder(context, memo.getId());
            return;
        }

        if (memo.getIsRemind() != 1) {
            cancelReminder(context, memo.getId());
            return;
        }

        scheduleReminder(context, memo);
    }

    /**
     * Repeats the id and time checks, so it is safe to call without going through syncReminder.
     */
    public static void scheduleReminder(Context context, Memo memo) {
        if (context == null || memo == null || memo.getId() <= 0) {
            return;
        }
        long triggerAt = parseRemindTimeMillis(memo.getRemindTime());
        // Example: empty remindTime parses to 0, which is before now, so nothing is scheduled and
        // the old alarms stay as they were.
        if (triggerAt <= System.currentTimeMillis()) {
            LogUtil.e(TAG, "schedule skipped, triggerAt invalid/past. memoId=" + memo.getId()
                    + " triggerAt=" + triggerAt + " remindTime=" + memo.getRemindTime());
            return;
        }

        // Returns before cancelling if there is no AlarmManager.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }
        
        // 提取公共内容，避免重复计算
        String reminderContent = resolveReminderContent(memo);

        // 始终取消旧闹钟，避免重复与旧时间残留
        cancelReminder(context, memo.getId());

        // 安排正式提醒
        PendingIntent formalIntent = buildPendingIntent(context, memo.getId(), reminderContent, false, PendingIntent.FLAG_UPDATE_CURRENT);
        // The slot text only labels log lines; the normal alarm always uses the memo id as its
        // request code.
        scheduleOneReminder(alarmManager, triggerAt, formalIntent, memo.getId(), "normal", context);

        // 安排提前提醒
        int advanceMinutes = Math.max(0, memo.getAdvanceMinutes());
        // Negative values are clamped to 0, which means no advance alarm.
        if (advanceMinutes > 0) {
            // Example: 15 minutes gives 15 × 60 × 1000 = 900,000 ms before triggerAt; the long
            // literals keep the product from overflowing int.
            long advanceTriggerAt = triggerAt - advanceMinutes * 60L * 1000L;
            // A past advance time is skipped; any old advance alarm was already removed by
            // cancelReminder above.
            if (advanceTriggerAt > System.currentTimeMillis()) {
                PendingIntent advanceIntent = buildPendingIntent(context, memo.getId(), reminderContent, true, PendingIntent.FLAG_UPDATE_CURRENT);
                scheduleOneReminder(alarmManager, advanceTriggerAt, advanceIntent, memo.getId(), "advance:" + advanceMinutes + "m", context);
            } else {
                LogUtil.d(TAG, "skip advance reminder, triggerAt invalid/past. memoId=" + memo.getId()
                        + " advanceMinutes=" + advanceMinutes
                        + " advanceTriggerAt=" + advanceTriggerAt);
            }
        }
    }

    /**
     * Prefers the AI text and falls back to the plain content, which may be empty, in which case
     * the receiver shows its fixed message.
     */
    private static String resolveReminderContent(Memo memo) {
        if (memo == null) {
            return "";
        }
        String aiContent = memo.getAiContent();
        if (!TextUtils.isEmpty(aiContent)) {
            return aiContent;
        }
        return memo.getContent();
    }

    private static void scheduleOneReminder(AlarmManager alarmManager,
                                            long triggerAt,
                                            PendingIntent pendingIntent,
                                            int memoId,
                                            String slot,
                                            Context context) {
        // Guards against a missing manager or PendingIntent.
        if (alarmManager == null || pendingIntent == null) {
            return;
        }

        // From API 34 the alarm-clock path is used whether or not exact alarms are permitted.
        if (Build.VERSION.SDK_INT >= API_34) {
            // Android 14 及以上默认优先走时钟类闹钟
            scheduleByAlarmClock(alarmManager, triggerAt, pendingIntent, memoId, "api34+ prefer alarmClock," + slot, context);
            return;
        }

        // On API 31 to 33 without exact permission, an alarm clock is used instead of setExact,
        // which would throw.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            scheduleByAlarmClock(alarmManager, triggerAt, pendingIntent, memoId, "no exact permission," + slot, context);
            return;
        }

        try {
            // setExactAndAllowWhileIdle can also fire during Doze; before API 23 plain setExact is
            // the closest form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
            }
            LogUtil.d(TAG, "schedule exact success(" + slot + "). memoId=" + memoId + " triggerAt=" + triggerAt);
        } catch (SecurityException e) {
            LogUtil.e(TAG, "setExact failed, fallback setAlarmClock(" + slot + "). " + e.getMessage());
            scheduleByAlarmClock(alarmManager, triggerAt, pendingIntent, memoId, "by exception," + slot, context);
        }
    }

    private static void scheduleByAlarmClock(AlarmManager alarmManager,
                                             long triggerAt,
                                             PendingIntent pendingIntent,
                                             int memoId,
                                             String reason,
                                             Context context) {
        // setAlarmClock exists from API 21 and needs a show intent that the system opens from its
        // alarm UI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                PendingIntent showIntent = buildAlarmClockShowIntent(context, memoId);
                // The show intent is null only for a null context; the alarm then goes inexact.
                if (showIntent == null) {
                    scheduleInexact(alarmManager, triggerAt, pendingIntent, memoId, reason + ",showIntentNull");
                    return;
                }
                alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(triggerAt, showIntent), pendingIntent);
                LogUtil.d(TAG, "schedule alarmClock success(" + reason + "). memoId=" + memoId + " triggerAt=" + triggerAt);
                return;
            } catch (SecurityException e) {
                LogUtil.e(TAG, "setAlarmClock failed, fallback inexact. " + e.getMessage());
                scheduleInexact(alarmManager, triggerAt, pendingIntent, memoId, reason + ",alarmClockDenied");
                return;
            }
        }
        // Before API 21 only inexact scheduling is available here.
        scheduleInexact(alarmManager, triggerAt, pendingIntent, memoId, reason + ",legacy");
    }

    /**
     * The 2,000,000 offset keeps this activity PendingIntent apart from the receiver ones; any id
     * at or below 0 shares code 2,000,000.
     */
    private static PendingIntent buildAlarmClockShowIntent(Context context, int memoId) {
        if (context == null) {
            return null;
        }
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), context.getPackageName() + ".activity.MainActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return PendingIntent.getActivity(
                context,
                memoId > 0 ? (2_000_000 + memoId) : 2_000_000,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? PendingIntent.FLAG_IMMUTABLE
                        : 0)
        );
    }

    private static void scheduleInexact(AlarmManager alarmManager,
                                        long triggerAt,
                                        PendingIntent pendingIntent,
                                        int memoId,
                                        String reason) {
        // The system may delay these alarms; the AllowWhileIdle form on API 23+ still lets them
        // fire in Doze.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        }
        LogUtil.d(TAG, "schedule inexact success(" + reason + "). memoId=" + memoId + " triggerAt=" + triggerAt);
    }

    /**
     * FLAG_NO_CREATE returns the existing PendingIntent or null. Extras are ignored when intents
     * are matched, so lookups without content still find alarms created with it. Cancelling the
     * PendingIntent as well as the alarm makes later lookups return null, and the shown
     * notification is removed too.
     */
    public static void cancelReminder(Context context, int memoId) {
        if (context == null || memoId <= 0) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            return;
        }

        PendingIntent formalIntent = buildPendingIntent(context, memoId, null, false, PendingIntent.FLAG_NO_CREATE);
        if (formalIntent != null) {
            alarmManager.cancel(formalIntent);
            formalIntent.cancel();
            LogUtil.d(TAG, "cancel normal reminder. memoId=" + memoId);
        }

        PendingIntent advanceIntent = buildPendingIntent(context, memoId, null, true, PendingIntent.FLAG_NO_CREATE);
        if (advanceIntent != null) {
            alarmManager.cancel(advanceIntent);
            advanceIntent.cancel();
            LogUtil.d(TAG, "cancel advance reminder. memoId=" + memoId);
        }

        cancelSystemNotification(context, memoId);
    }

    /**
     * Uses the memo id as the notification id, the same id the receiver posts under.
     */
    public static void cancelSystemNotification(Context context, int memoId) {
        if (context == null || memoId <= 0) {
            return;
        }
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        notificationManager.cancel(memoId);
        LogUtil.d(TAG, "cancel system notification. memoId=" + memoId);
    }

    /**
     * The action and request code tell the normal alarm from the advance one; the flag is
     * FLAG_UPDATE_CURRENT to create or refresh and FLAG_NO_CREATE to look up only.
     */
    private static PendingIntent buildPendingIntent(Context context, int memoId, String content, boolean isAdvance, int flag) {
        Intent intent = new Intent(context, MemoReminderReceiver.class);
        intent.setAction(isAdvance ? MemoReminderReceiver.ACTION_MEMO_REMINDER_ADVANCE : MemoReminderReceiver.ACTION_MEMO_REMINDER);
        intent.putExtra(MemoReminderReceiver.EXTRA_MEMO_ID, memoId);
        intent.putExtra(MemoReminderReceiver.EXTRA_IS_ADVANCE, isAdvance);
        if (!TextUtils.isEmpty(content)) {
            intent.putExtra(MemoReminderReceiver.EXTRA_MEMO_CONTENT, content);
        }
        // Example: memoId 7 uses code 7 for the normal alarm and 1,000,007 for the advance one.
        return PendingIntent.getBroadcast(
                context,
                isAdvance ? memoId + 1_000_000 : memoId,
                intent,
                flag | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? PendingIntent.FLAG_IMMUTABLE
                        : 0)
        );
    }

    /**
     * Returns epoch millis, or 0 for empty text, which callers treat as already past.
     */
    private static long parseRemindTimeMillis(String remindTime) {
        if (TextUtils.isEmpty(remindTime)) {
            return 0L;
        }
        // Slashes become dashes so slash-separated dates match the same patterns.
        String input = remindTime.trim().replace("/", "-");

        // Patterns with a zone suffix come first so an explicit offset is honoured, then the plain
        // T form, then space-separated forms with and without seconds.
        String[] patterns = new String[]{
                "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
                "yyyy-MM-dd'T'HH:mm:ssZ",
                "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
                "yyyy-MM-dd'T'HH:mm:ssXXX",
                "yyyy-MM-dd'T'HH:mm:ss",
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd HH:mm"
        };
        for (String pattern : patterns) {
            try {
                // A new SimpleDateFormat is made per attempt in the default locale, so no
                // formatter is shared between calls.
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
                // 带 T 且无时区后缀的时间按 UTC 解析
                if (isUtcTextWithoutTimezone(input, pattern)) {
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                }
                // Non-lenient parsing rejects out-of-range fields such as month 13 instead of
                // rolling them into the next year.
                format.setLenient(false);
                Date date = format.parse(input);
                if (date != null) {
                    long ts = date.getTime();
                    LogUtil.d(TAG, "parseRemindTime success. input=" + remindTime + " pattern=" + pattern + " ts=" + ts);
                    return ts;
                }
            } catch (ParseException ignore) {
            }
        }

        // 兜底：含 T 时走 UTC 解析，否则走默认格式
        long fallbackTs = input.contains("T")
                ? DateUtil.UTC2Timestamp2(input, DateUtil.YYYY_MM_DD_T_T_HH_MM_SS)
                : DateUtil.getTimestampFromDate(input, DateUtil.YYYY_MM_DD_HH_MM_SS);
        // The fallback value is returned as is; callers discard any result at or before now.
        LogUtil.e(TAG, "parseRemindTime fallback. input=" + remindTime + " ts=" + fallbackTs);
        return fallbackTs;
    }

    /**
     * A pattern with Z or X reads the zone from the text; otherwise an input containing T has no
     * zone and is read as UTC, while space forms keep the device time zone.
     */
    private static boolean isUtcTextWithoutTimezone(String input, String pattern) {
        if (TextUtils.isEmpty(input) || TextUtils.isEmpty(pattern)) {
            return false;
        }
        boolean hasZuluToken = pattern.contains("Z") || pattern.contains("X");
        return !hasZuluToken && input.contains("T");
    }
}
