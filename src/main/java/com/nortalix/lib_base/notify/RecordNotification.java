/*
 * Creates the notification channel where needed, builds one notification with a fixed id and shows
 * it from the constructor. update changes only the text and re-posts under the same id, replacing
 * the shown notification; cancel removes it.
 */
package com.nortalix.lib_base.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.nortalix.lib_base.R;

/**
 * The ongoing "recording" notification, shown on creation. Tapping it opens the recording screen
 * with its extras; update shows the elapsed time.
 */
public class RecordNotification {
    private static final String CHANNEL_ID = "record";
    private static final int NOTIFICATION_ID = 1001;

    private final NotificationManager manager;
    private final NotificationCompat.Builder builder;

    public RecordNotification(Context context, Class<?> activityClass, Bundle extras) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on; IMPORTANCE_LOW shows the notification without
        // sound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.record_notification_channel), NotificationManager.IMPORTANCE_LOW));
        }
        Intent intent = new Intent(context, activityClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // SINGLE_TOP reuses the activity when it is already on top instead of stacking a copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Ongoing, so the user cannot swipe it away. setOnlyAlertOnce keeps each update from
        // alerting again, and the text reads 00:00:00 until the first update.
        builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_btn_speak_now)
                .setContentTitle(context.getString(R.string.record_notification_title))
                .setContentText("00:00:00")
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(pendingIntent);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public void update(String time, Context context) {
        builder.setContentText(time);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public void cancel() {
        manager.cancel(NOTIFICATION_ID);
    }
}
