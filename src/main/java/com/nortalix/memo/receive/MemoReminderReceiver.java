/*
 * Turns a memo reminder alarm broadcast into a high-priority notification. onReceive accepts only
 * the normal and advance reminder actions. It builds the text from the content extra, falling back
 * to a fixed message and prefixing advance reminders. It makes sure the channel exists and
 * attaches a tap action that opens the app's main activity. The memo id in the intent serves as
 * both the notification id and the tap action's request code, so cancelSystemNotification in
 * MemoAlarmReminderManager can remove a shown reminder by that same id.
 */
package com.nortalix.memo.receive;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.nortalix.lib_base.util.LogUtil;

public class MemoReminderReceiver extends BroadcastReceiver {
    public static final String ACTION_MEMO_REMINDER =
            "com.nortalix.memo.ACTION_MEMO_REMINDER";
    /**
     * The scheduler sets the normal and advance alarms with these two actions; because
     * PendingIntent matching includes the action, one memo can hold both alarms at once.
     */
    public static final String ACTION_MEMO_REMINDER_ADVANCE =
            "com.nortalix.memo.ACTION_MEMO_REMINDER_ADVANCE";
    public static final String EXTRA_MEMO_ID = "extra_memo_id";
    public static final String EXTRA_MEMO_CONTENT = "extra_memo_content";
    public static final String EXTRA_IS_ADVANCE = "extra_is_advance";
    /**
     * Set to true on the launch intent so the opened activity can tell it was started by tapping a
     * reminder.
     */
    public static final String EXTRA_OPEN_HOME_FROM_MEMO_REMINDER = "extra_open_home_from_memo_reminder";
    private static final String TAG = "MemoAlarmReminder";

    /**
     * Name and importance below are applied only when the channel is first created; ensureChannel
     * leaves an existing channel untouched.
     */
    private static final String CHANNEL_ID = "memo_alarm_channel";
    private static final String CHANNEL_NAME = "备忘提醒";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }

        String action = intent.getAction();
        boolean isAdvance = TextUtils.equals(ACTION_MEMO_REMINDER_ADVANCE, action);
        if (!TextUtils.equals(ACTION_MEMO_REMINDER, action) && !isAdvance) {
            return;
        }

        // A missing id reads as 0, which later makes the notification id time-based instead of
        // memo-based.
        int memoId = intent.getIntExtra(EXTRA_MEMO_ID, 0);
        String content = intent.getStringExtra(EXTRA_MEMO_CONTENT);
        LogUtil.d(TAG, "onReceive memoId=" + memoId + " action=" + action + " isAdvance=" + isAdvance);
        // The scheduler omits the content extra when the memo text is empty, so this fixed message
        // covers that case.
        if (TextUtils.isEmpty(content)) {
            content = "你有一条备忘提醒待处理";
        }
        // Both reminders of a memo post under the same notification id, so the later normal
        // reminder replaces the advance one in the tray.
        if (isAdvance) {
            content = "【提前提醒】" + content;
        }
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        LogUtil.d(TAG, "notify check. memoId=" + memoId
                + " notificationsEnabled=" + NotificationManagerCompat.from(context).areNotificationsEnabled());
        // On API 26 and above a notification is not shown unless its channel exists, so this runs
        // before notify.
        ensureChannel(notificationManager);

        Intent openIntent = buildOpenMainIntent(context);
        PendingIntent pendingIntent = null;
        if (openIntent != null) {
            // NEW_TASK lets the activity start from outside an existing task; CLEAR_TOP with
            // SINGLE_TOP reuses a running instance instead of stacking a new one.
            openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            openIntent.putExtra(EXTRA_OPEN_HOME_FROM_MEMO_REMINDER, true);
            // The request code is the memo id, so each memo gets its own tap action, and
            // FLAG_UPDATE_CURRENT refreshes its extras on every reminder.
            pendingIntent = PendingIntent.getActivity(
                    context,
                    memoId,
                    openIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            ? PendingIntent.FLAG_IMMUTABLE
                            : 0)
            );
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle("备忘提醒")
                .setContentText(content)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(content))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        if (pendingIntent != null) {
            builder.setContentIntent(pendingIntent);
        }

        try {
            // Example: memoId 42 posts as id 42, so a repeat replaces it and
            // cancelSystemNotification(42) removes it; memoId 0 uses the current millis cast to
            // int, which that cancel path cannot reach.
            notificationManager.notify(memoId > 0 ? memoId : (int) System.currentTimeMillis(), builder.build());
            LogUtil.d(TAG, "notify success. memoId=" + memoId);
        } catch (SecurityException e) {
            LogUtil.e(TAG, "notify failed by SecurityException");
        } catch (Throwable throwable) {
            LogUtil.e(TAG, "notify failed by Throwable: " + throwable.getMessage());
        }
    }

    /**
     * Builds an explicit intent by class name from the package name, so the activity must exist at
     * exactly that name; returns null only for a null context.
     */
    private Intent buildOpenMainIntent(Context context) {
        if (context == null) {
            return null;
        }
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), context.getPackageName() + ".activity.MainActivity");
        return intent;
    }

    private void ensureChannel(NotificationManager manager) {
        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationChannel channel = manager.getNotificationChannel(CHANNEL_ID);
        // An existing channel keeps whatever importance it has, because an app cannot raise a
        // channel's importance once it is created.
        if (channel != null) {
            LogUtil.d(TAG, "channel exists. id=" + CHANNEL_ID + " importance=" + channel.getImportance());
            return;
        }
        channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
        channel.enableVibration(true);
        channel.setDescription("备忘提醒通知");
        manager.createNotificationChannel(channel);
        LogUtil.d(TAG, "channel created. id=" + CHANNEL_ID + " importance=" + NotificationManager.IMPORTANCE_HIGH);
    }
}
