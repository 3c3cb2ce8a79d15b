/*
 * Small helpers that map a memo color index to a color resource and check or open the app's
 * notification settings.
 */
package com.nortalix.memo.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import com.nortalix.memo.R;

public class MemoUtil {

    /**
     * Returns a color resource id, not a color value; indexes 1 to 4 map to their colors and any
     * other index, including 0 or a negative one, gives gray.
     */
    public static int getColor(int colorIndex) {
        if (colorIndex == 1) {
            return R.color.memo_color_blue;
        } else if (colorIndex == 2) {
            return R.color.memo_color_green;
        } else if (colorIndex == 3) {
            return R.color.memo_color_yellow;
        } else if (colorIndex == 4) {
            return R.color.memo_color_red;
        } else {
            return R.color.memo_color_gray;
        }
    }

    /**
     * NotificationManagerCompat reports whether notifications are enabled for this app as a whole.
     */
    public boolean isNotiEnabled(Context context) {
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
        return notificationManagerCompat.areNotificationsEnabled();
    }

    /**
     * 跳转到系统通知设置
     */
    public void gotoSetNotify(Context context) {
        // 跳转到对应应用的应用详情页
        Intent intent = new Intent();
        // Opens the app details page for this package; notification settings are reached from
        // there.
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // 设置要跳转的应用包名
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }
}
