package com.nortalix.common.util;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The unread badge on the app icon, which launchers count from the app's notifications.
 */
public class BadgeUtils {

    /**
     * Clears the badge by removing all of the app's notifications.
     */
    public static void badgerRemoveAll(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
