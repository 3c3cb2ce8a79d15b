/*
 * Drives the memo editor against the in-process server. The first test seeds a reminder through
 * MemoHandlers and opens it from the list fragment's row. It edits the text, confirms the reminder
 * time the picker offers and saves, then checks the server record, the alarm set in the shadow
 * AlarmManager and the refreshed list row. The other two tests build MemoEditView and
 * MemoEditDialog directly on a model Memo and press their confirm controls without changing
 * anything. They expect colour, remind flags and remind time to come through as given.
 */
package com.nortalix.memo.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.SignIn;
import com.nortalix.host.Host;
import com.nortalix.memo.R;
import com.nortalix.memo.fragment.MainMemoNewFragment;
import com.nortalix.memo.model.Memo;
import com.nortalix.memo.view.MemoEditDialog;
import com.nortalix.memo.view.MemoEditView;
import com.nortalix.server.MemoHandlers;
import com.nortalix.server.State;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The memo editor, opened from the memo list: a changed text and the reminder's time as picked are saved on the
 * server, the phone's alarm is set for that time, and the list shows the new text.
 */
@RunWith(RobolectricTestRunner.class)
public class MemoEditActivityTest {
    /**
     * The default zone when the test object is built, kept so a test that switches zones cannot
     * leak its zone into later tests.
     */
    private final TimeZone zone = TimeZone.getDefault();

    /**
     * Runs after every test, including one that failed, so the next test starts from the original
     * default zone.
     */
    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void savesTheTextAndThePickedReminder() throws Exception {
        // At UTC+8 the stored 01:00 UTC falls at a known local 09:00, which the picker and the
        // alarm check below rely on.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        State.User user = SignIn.newUser("13900000621").user;
        // a reminder at 01:00 UTC, which the picker offers as the phone's 09:00
        MemoHandlers.Memo memo = MemoHandlers.add(user, "Dentist at nine", 1, "2099-03-04T01:00:00", 0);
        // the user allowed notifications and exact alarms before
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Makes the shadow AlarmManager report that exact alarms may be scheduled, so the alarm
        // check at the end has an exact alarm to read.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);

        AppCompatActivity main = Host.show(AppCompatActivity.class, new Intent()).get();
        MainMemoNewFragment memos = MainMemoNewFragment.newInstance();
        // commitNow attaches the fragment synchronously, so requireView on the next line already
        // has a view to search.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, memos).commitNow();
        RecyclerView open = memos.requireView().findViewById(R.id.recyclerView);
        // the memo's row (before the server's answer the list shows its one empty-state row)
        assertTrue(Host.waitUntil(() -> open.getChildCount() == 1 && open.getChildAt(0).findViewById(R.id.cl) != null, 5000));
        // Clicking the row's cl view starts the editor; the intent that click started is then
        // launched by Host.show.
        open.getChildAt(0).findViewById(R.id.cl).performClick();
        MemoEditActivity edit = Host.show(MemoEditActivity.class, Host.nextStarted()).get();

        EditText text = edit.findViewById(R.id.dialog_et_content_expand);
        // The field is filled from the memo asynchronously, so the edit on the next line is only
        // made once the server's text is shown.
        assertTrue(Host.waitUntil(() -> "Dentist at nine".equals(text.getText().toString()), 5000));
        text.setText("Dentist at nine, bring the insurance card");
        // Opens the date picker and confirms it untouched, so the reminder is saved at the time
        // the picker preselected from the memo.
        edit.findViewById(R.id.dialog_notic_date).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        edit.findViewById(R.id.rl_btn).performClick();

        // The editor finishes once the save is done; the checks below read the same
        // MemoHandlers.Memo object that add returned, so they rely on the server updating it in
        // place.
        assertTrue(Host.waitUntil(edit::isFinishing, 5000));
        assertEquals("Dentist at nine, bring the insurance card", memo.aiContent);
        // The picked local 09:00 is sent back as 01:00 UTC in the T form, the same text the memo
        // was stored with.
        assertEquals("2099-03-04T01:00:00", memo.remindTime);
        // the alarm goes off at that moment: 09:00 on the phone (UTC+8)
        SimpleDateFormat local = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        AlarmManager alarms = (AlarmManager) edit.getSystemService(Context.ALARM_SERVICE);
        // local has no zone of its own, so it parses in the default Asia/Shanghai zone: 09:00
        // there is the same instant as 01:00 UTC.
        assertEquals(local.parse("2099-03-04 09:00").getTime(), shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs());
        // The list still has one row and it shows the new text, so the list reloads after the
        // editor closes.
        assertTrue(Host.waitUntil(() -> open.getChildCount() == 1 && "Dentist at nine, bring the insurance card".equals(
                ((TextView) open.getChildAt(0).findViewById(R.id.item_name)).getText().toString()), 5000));
    }

    @Test
    public void theEditPanelKeepsAnExistingMemosSettings() {
        AppCompatActivity main = Host.show(AppCompatActivity.class, new Intent()).get();
        Memo memo = new Memo();
        // Each field gets a non-default value, so a save that reset any of them would change what
        // the asserts below see.
        memo.setColour(4);
        memo.setIsRemind(1);
        memo.setIsSysClander(1);
        memo.setRemindTime("2099-03-04 01:00:00");

        // saved without touching the priority or the switches
        new MemoEditView(main, null, memo, null).findViewById(R.id.dialog_record_duration).performClick();
        assertEquals(4, memo.getColour());
        assertEquals(1, memo.getIsRemind());
        assertEquals(1, memo.getIsSysClander());
        assertEquals("2099-03-04 01:00:00", memo.getRemindTime());
    }

    @Test
    public void theEditDialogKeepsAnExistingReminderTime() {
        AppCompatActivity main = Host.show(AppCompatActivity.class, new Intent()).get();
        Memo memo = new Memo();
        memo.setIsRemind(1);
        memo.setRemindTime("2099-03-04 01:00:00");

        // Only dialog_ok is pressed; the remind time, given in the local form with a space and no
        // T, must come back as is.
        new MemoEditDialog(main, null, memo, null).findViewById(R.id.dialog_ok).performClick();
        assertEquals("2099-03-04 01:00:00", memo.getRemindTime());
    }
}
