package com.nortalix.jvc.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.LogUtil;

/**
 * Keeps the microphone in use while an earphone conversation or AI voice chat runs in the
 * background: a foreground service with its notification. The voice mode
 * shown (0 the bilingual conversation, 1 the AI voice chat) is kept for the notification's text.
 */
public class EarPhoneConversationForegroundService extends Service {

    private static final String CHANNEL_ID = "earphone_conversation_channel_id";
    private static final int NOTIFICATION_ID = 3;
    private static volatile int conversationMode;

    public static void setConversationMode(int mode) {
        conversationMode = mode;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.i("EarPhoneConversationForegroundService", "start, mode " + conversationMode);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(conversationMode == 1 ? R.string.notification_ai_voice_chat : R.string.notification_conversation))
                .setSmallIcon(R.mipmap.icon_logo)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
        startForeground(NOTIFICATION_ID, notification);
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
