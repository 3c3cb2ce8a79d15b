/*
 * Checks a reminder on the device side. syncReminder schedules two alarms for a memo due two hours
 * ahead with a 15-minute advance. Firing each alarm through the shadow AlarmManager delivers the
 * broadcast to the receiver, which posts a notification under the memo's id. The advance
 * notification puts a fixed prefix before the AI content. The on-time one shows the AI content
 * alone and replaces it.
 */
package com.nortalix.memo.receive;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.memo.model.Memo;
import com.nortalix.memo.util.MemoAlarmReminderManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * A memo's reminder: an alarm at its time and one its advance minutes before, each of which, when it goes off,
 * reaches the receiver (declared in the manifest) and shows the memo's text as a notification.
 */
@RunWith(RobolectricTestRunner.class)
public class MemoReminderReceiverTest {

    @Test
    public void theAlarmsOfAReminderShowItsNotification() {
        Context app = RuntimeEnvironment.getApplication();
        // Dropping the milliseconds matters because the UTC text holds whole seconds: for
        // 1,700,000,000,123 ms, at is 1,700,000,000,000 + 7,200,000, exactly what parsing the text
        // gives back.
        long at = (System.currentTimeMillis() / 1000 + 2 * 60 * 60) * 1000;
        Memo memo = new Memo();
        memo.setId(42);
        memo.setIsRemind(1);
        memo.setRemindTime(DateUtil.local2UTC(at, DateUtil.YYYY_MM_DD_T_HH_MM_SS));
        memo.setAdvanceMinutes(15);
        memo.setContent("call the bank");
        // The asserts expect this AI text in the notification, not the content set above.
        memo.setAiContent("Call the bank about the card.");

        MemoAlarmReminderManager.syncReminder(app, memo);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = new ArrayList<>(alarms.getScheduledAlarms());
        // Sorting by trigger time puts the advance alarm at index 0 and the on-time alarm at index
        // 1, whatever order the shadow returns.
        scheduled.sort(Comparator.comparingLong(a -> a.getTriggerAtMs()));
        assertEquals(2, scheduled.size());
        // 15 minutes before the reminder: at − 900,000 ms.
        assertEquals(at - 15 * 60 * 1000, scheduled.get(0).getTriggerAtMs());
        assertEquals(at, scheduled.get(1).getTriggerAtMs());

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        alarms.fireAlarm(scheduled.get(0));
        // Running the main looper delivers the broadcast, so the notification exists before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("【提前提醒】Call the bank about the card.", text(shadowOf(notifications).getNotification(42)));
        alarms.fireAlarm(scheduled.get(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Call the bank about the card.", text(shadowOf(notifications).getNotification(42)));
        // Both alarms post under id 42, so the second notification replaces the first and one
        // remains.
        assertEquals(1, shadowOf(notifications).size());
    }

    /**
     * String.valueOf turns a missing text into the string "null" instead of throwing, so a failed
     * assert shows it.
     */
    private static String text(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}
