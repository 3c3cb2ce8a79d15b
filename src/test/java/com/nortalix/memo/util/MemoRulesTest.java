/*
 * Tests reminder scheduling and day grouping without the server. syncReminder is given model memos
 * built by reminder, and the alarms it sets are read back from the shadow AlarmManager through
 * triggers. The cases cover how a remind-time text is read, skipping an advance time that is
 * already past, and removing the alarms and notification once a memo is done. A last case feeds
 * three memos to MemoGroupAdapter and checks their grouping under local days.
 */
package com.nortalix.memo.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.memo.adapter.MemoGroupAdapter;
import com.nortalix.memo.model.Memo;
import com.nortalix.memo.receive.MemoReminderReceiver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/** The rules the memo screens rest on: when a reminder goes off (or not at all), and memos grouped by their day. */
@RunWith(RobolectricTestRunner.class)
public class MemoRulesTest {
    /**
     * One minute, 60,000 ms; it stays an int and widens to long where it is added to a time.
     */
    private static final long MINUTE = 60 * 1000;
    private final Context app = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void aTimeWithATIsUtcAndOneWithoutIsLocal() throws Exception {
        // UTC+8 gives a known 8-hour gap between the two ways a remind time can be read.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));

        MemoAlarmReminderManager.syncReminder(app, reminder(1, "2099-03-04T05:06:00", 0));
        // With a T the text is read as UTC, so the alarm falls at 05:06 UTC whatever the phone's
        // zone.
        assertEquals(List.of(utc.parse("2099-03-04 05:06").getTime()), triggers());

        // the same text with slashes and no T is the phone's own time, 8 hours ahead of UTC here
        MemoAlarmReminderManager.syncReminder(app, reminder(1, "2099/03/04 05:06", 0));
        // 05:06 local at UTC+8 is 21:06 UTC the day before; there is one trigger, so the second
        // sync for memo 1 replaced the first alarm.
        assertEquals(List.of(utc.parse("2099-03-03 21:06").getTime()), triggers());
    }

    @Test
    public void anAdvanceAlreadyPastIsSkippedButTheReminderStands() {
        // Ten minutes ahead in whole seconds; with a 15-minute advance the advance time is already
        // 5 minutes past.
        long at = (System.currentTimeMillis() / 1000) * 1000 + 10 * MINUTE;
        MemoAlarmReminderManager.syncReminder(app, reminder(2, DateUtil.local2UTC(at, DateUtil.YYYY_MM_DD_T_HH_MM_SS), 15));
        assertEquals(List.of(at), triggers());
    }

    @Test
    public void aMemoMarkedDoneLosesItsAlarmsAndNotification() {
        // An hour ahead, so both the reminder and its 15-minute advance lie in the future and two
        // alarms are set.
        long at = (System.currentTimeMillis() / 1000) * 1000 + 60 * MINUTE;
        Memo memo = reminder(3, DateUtil.local2UTC(at, DateUtil.YYYY_MM_DD_T_HH_MM_SS), 15);
        MemoAlarmReminderManager.syncReminder(app, memo);
        assertEquals(2, triggers().size());
        // Delivering the advance broadcast directly posts memo 3's notification without firing an
        // alarm.
        new MemoReminderReceiver().onReceive(app, new Intent(MemoReminderReceiver.ACTION_MEMO_REMINDER_ADVANCE)
                .putExtra(MemoReminderReceiver.EXTRA_MEMO_ID, 3));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());

        // Status 1 marks the memo done; syncing again must cancel both alarms and remove the
        // posted notification.
        memo.setStatus(1);
        MemoAlarmReminderManager.syncReminder(app, memo);

        assertTrue(triggers().isEmpty());
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void memosAreGroupedUnderTheirLocalDayInTheOrderTheyCome() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        MemoGroupAdapter adapter = new MemoGroupAdapter(app);
        // 20:00 UTC on the 1st is already the 2nd in Shanghai
        adapter.setmDate(List.of(reminder(4, "2030-05-01T20:00:00", 0), reminder(5, "2030-05-01T09:00:00", 0),
                reminder(6, "2030-05-02T01:00:00", 0)));

        // In Shanghai, memo 4 (20:00 UTC on the 1st) is at 04:00 on the 2nd and memo 6 is at 09:00
        // on the 2nd. Memo 5 is at 17:00 on the 1st, which gives two day titles.
        assertEquals(2, adapter.getTitlesSize());
        assertTrue(adapter.isGroupStart(0));
        assertEquals("2030-05-02", adapter.getGroupTitle(0));
        // Within a day memos keep their input order, 4 before 6, and the 2nd's group comes first
        // because its first memo comes first.
        assertEquals(4, adapter.getItem(0).getId());
        assertEquals(6, adapter.getItem(1).getId());
        // Group titles are looked up by item position: position 2 is where the 1st's group starts.
        assertEquals("2030-05-01", adapter.getGroupTitle(2));
        assertEquals(5, adapter.getItem(2).getId());
    }

    /**
     * Builds a reminder with the content "Memo " plus the id; the status is not set.
     */
    private static Memo reminder(int id, String remindTime, int advanceMinutes) {
        Memo memo = new Memo();
        memo.setId(id);
        memo.setIsRemind(1);
        memo.setRemindTime(remindTime);
        memo.setAdvanceMinutes(advanceMinutes);
        memo.setContent("Memo " + id);
        return memo;
    }

    /** The times of the alarms that are set now. */
    private List<Long> triggers() {
        List<Long> out = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm a : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE))
                .getScheduledAlarms()) {
            out.add(a.getTriggerAtMs());
        }
        // Sorting with a null comparator uses Long's natural order, so lists compare the same
        // whatever order the shadow keeps.
        out.sort(null);
        return out;
    }
}
