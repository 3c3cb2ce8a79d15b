/*
 * Posts and replaces a single progress notification under one fixed id on a low-importance
 * channel. The constructor registers the channel where the platform has channels. Each update call
 * builds a fresh notification for the given percent, and cancel removes it.
 */
package com.nortalix.lib_common_ui.update;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.nortalix.lib_common_ui.R;

/**
 * The status-bar notification that shows the download progress of an app update.
 */
public class UpdateNotification {

    private static final String CHANNEL_ID = "app_update";
    private static final int NOTIFICATION_ID = 1001;

    private final NotificationManager manager;

    public UpdateNotification(Context context) {
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from Android O onward; below that, NotificationCompat
        // ignores the channel id given to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.update_notification_channel), NotificationManager.IMPORTANCE_LOW));
        }
    }

    /**
     * @param progress percent downloaded, 0 to 100
     * @param logoId   small icon of the notification
     */
    public void update(int progress, Context context, int logoId) {
        // setOnlyAlertOnce stops repeated updates from alerting again, and setOngoing keeps the
        // notification from being swiped away until progress reaches 100.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(logoId)
                .setContentTitle(context.getString(R.string.update_notification_title))
                .setContentText(progress + "%")
                .setProgress(100, progress, false)
                .setOnlyAlertOnce(true)
                .setOngoing(progress < 100);
        // Reusing NOTIFICATION_ID replaces the earlier notification instead of adding another.
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    public void cancel() {
        manager.cancel(NOTIFICATION_ID);
    }
}
