/*
 * Covers the sheet of sentences marked as a record's conference summary: shown over the record's
 * detail, rebuilt after the detail is recreated, and a save from the sheet that fails. Each test
 * opens a transcribed record's detail, then marks its second sentence on the stub server with
 * Api.mutiInsert. It waits for that reply before opening the sheet, so the sheet's load already
 * sees the mark. The edit screen and the stub's remarks for the record are then used to check what
 * was saved.
 */
package com.nortalix.jvc.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nortalix.common.SignIn;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.ConferenceSummary;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.jvc.activity.RecordInfoActivity;
import com.nortalix.jvc.activity.RecordInfoActivityTest;
import com.nortalix.jvc.activity.RecordInfoEditActivity;
import com.nortalix.lib_base.view.dialog.LoadingDialog;
import com.nortalix.server.Records;
import com.nortalix.server.State;
import com.nortalix.server.TranscriptionHandlers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The conference summary of a record (the sentences marked on the server), shown over its detail as the detail's
 * summary switch shows it; the entry is then edited in the edit screen's summary mode and saved on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordConferenceSummaryFragmentTest {

    @Test
    public void listsTheMarkedSentencesAndSavesAnEditedEntry() {
        State.Session s = SignIn.newUser("13900001031");
        JsonObject r = RecordInfoActivityTest.record(s.user, "Team meeting", 25, 1, true);
        RecordInfoActivity info = RecordInfoActivityTest.openTranscribed(r, RecordInfoActivityTest.FIRST);
        int audioId = r.get("id").getAsInt();
        // staticList holds the detail's transcript sentences; index 1 is the second sentence,
        // whose id is marked below.
        String secondId = String.valueOf(RecordInfoActivity.staticList.get(1).getId());
        boolean[] marked = new boolean[1];
        // Errors are dropped, so a failed mark shows up only as the five-second wait below timing
        // out.
        new Api(info).mutiInsert(secondId, audioId).subscribe(m -> marked[0] = true, e -> { });
        assertTrue(Host.waitUntil(() -> marked[0], 5000));

        // The sheet gets the record id, the user id as text and an AudioInfo parsed from the
        // record's JSON, and is then shown over the detail.
        RecordConferenceSummaryFragment sheet = RecordConferenceSummaryFragment.getInstance(audioId,
                String.valueOf(s.user.id), new Gson().fromJson(r, AudioInfo.class));
        sheet.show(info.getSupportFragmentManager(), "conferenceSummary");
        // The stub's text for the second of the record's three sentences, which is the one marked
        // above.
        String second = "Team meeting, part 2 of 3 (0:10-0:20, language 1)";
        boolean shown = Host.waitUntil(() -> sheet.getDialog() != null
                && RecordInfoActivityTest.withText(sheet.getDialog().getWindow().getDecorView(), second) != null, 10_000);
        // On failure, the message is the dialog's view tree, or "no dialog" if the sheet never
        // made one.
        assertTrue(sheet.getDialog() == null ? "no dialog" : RecordInfoActivityTest.dump(sheet.getDialog().getWindow().getDecorView()), shown);
        // The unmarked first sentence must not appear in the sheet.
        assertTrue(RecordInfoActivityTest.withText(sheet.getDialog().getWindow().getDecorView(), RecordInfoActivityTest.FIRST) == null);

        // the entry, edited in the edit screen's summary mode, is saved on the server
        ConferenceSummary entry = new Gson().fromJson(TranscriptionHandlers.remarks(r).get(0), ConferenceSummary.class);
        // isEditTranscribe set to false, together with the conferencesummary extra, opens the edit
        // screen on the summary entry.
        Intent intent = new Intent(info, RecordInfoEditActivity.class).putExtra("isEditTranscribe", false)
                .putExtra("conferencesummary", entry);
        RecordInfoEditActivity edit = Host.show(RecordInfoEditActivity.class, intent).get();
        EditText et = edit.findViewById(R.id.et);
        assertTrue(Host.waitUntil(() -> second.equals(et.getText().toString()), 5000));
        assertTrue(Host.visibleTexts(edit).contains("Edit Key point"));
        et.setText("Budget approved");
        View save = RecordInfoActivityTest.withText(edit.getWindow().getDecorView(), edit.getString(R.string.records_save));
        save.performClick();
        // The screen finishes after the save, so finishing is the sign the request went through.
        assertTrue(Host.waitUntil(edit::isFinishing, 5000));
        // The server's entry now carries the new text in its onebest field.
        assertEquals("Budget approved", TranscriptionHandlers.remarks(r).get(0).get("onebest").getAsString());
    }

    @Test
    public void showsTheSummaryAgainWhenTheScreenIsRecreated() {
        State.Session s = SignIn.newUser("13900001032");
        JsonObject r = RecordInfoActivityTest.record(s.user, "Team meeting", 25, 1, true);
        RecordInfoActivity info = RecordInfoActivityTest.openTranscribed(r, RecordInfoActivityTest.FIRST);
        boolean[] marked = new boolean[1];
        new Api(info).mutiInsert(String.valueOf(RecordInfoActivity.staticList.get(1).getId()), r.get("id").getAsInt())
                .subscribe(m -> marked[0] = true, e -> { });
        assertTrue(Host.waitUntil(() -> marked[0], 5000));

        // the detail's summary switch opens the sheet; then a rotation makes both again from their saved state
        ActivityController<RecordInfoActivity> c = Host.show(RecordInfoActivity.class, info.getIntent());
        // Waits until the summary switch is shown before tapping it.
        assertTrue(Host.waitUntil(() -> c.get().findViewById(R.id.iv_switch_summary).isShown(), 5000));
        c.get().findViewById(R.id.iv_switch_summary).performClick();
        assertTrue(Host.waitUntil(() -> c.get().getSupportFragmentManager().findFragmentByTag("conferenceSummaryFragment") != null, 5000));
        c.recreate();
        String second = "Team meeting, part 2 of 3 (0:10-0:20, language 1)";
        View[] row = new View[1];
        // The fragment is looked up again on each poll because recreation leaves a new instance
        // under the same tag. The row that is found is kept for the tap below.
        assertTrue(Host.waitUntil(() -> {
            RecordConferenceSummaryFragment sheet = (RecordConferenceSummaryFragment) c.get().getSupportFragmentManager()
                    .findFragmentByTag("conferenceSummaryFragment");
            return sheet != null && sheet.getDialog() != null
                    && (row[0] = RecordInfoActivityTest.withText(sheet.getDialog().getWindow().getDecorView(), second)) != null;
        }, 10_000));
        // a tap on the entry reaches the detail
        row[0].performClick();
    }

    @Test
    public void aFailedSaveClosesItsLoadingDialog() {
        State.Session s = SignIn.newUser("13900001033");
        JsonObject r = RecordInfoActivityTest.record(s.user, "Team meeting", 25, 1, true);
        RecordInfoActivity info = RecordInfoActivityTest.openTranscribed(r, RecordInfoActivityTest.FIRST);
        int secondId = RecordInfoActivity.staticList.get(1).getId();
        boolean[] marked = new boolean[1];
        new Api(info).mutiInsert(String.valueOf(secondId), r.get("id").getAsInt()).subscribe(m -> marked[0] = true, e -> { });
        assertTrue(Host.waitUntil(() -> marked[0], 5000));
        RecordConferenceSummaryFragment sheet = RecordConferenceSummaryFragment.getInstance(r.get("id").getAsInt(),
                String.valueOf(s.user.id), new Gson().fromJson(r, AudioInfo.class));
        sheet.show(info.getSupportFragmentManager(), "conferenceSummary");
        // Waits until the list's first holder exists, which means the marked entry has loaded.
        assertTrue(Host.waitUntil(() -> sheet.getDialog() != null && ((RecyclerView) sheet.getDialog().findViewById(R.id.recyclerview))
                .findViewHolderForAdapterPosition(0) != null, 10_000));

        // the entry is edited in the sheet, but the record has meanwhile gone from the server
        sheet.changeMode(2, 0);
        RecyclerView entries = sheet.getDialog().findViewById(R.id.recyclerview);
        // Waits for the entry's text field to become enabled before typing into it.
        assertTrue(Host.waitUntil(() -> entries.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content).isEnabled(), 5000));
        ((EditText) entries.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).setText("Budget approved");
        // Removing the record from the stub's store makes the save request fail.
        Records.of(s.user).remove(r);
        sheet.getDialog().findViewById(R.id.tv_save).performClick();

        // The save's loading dialog must be gone within five seconds even though the request
        // failed.
        assertTrue(Host.waitUntil(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof LoadingDialog && d.isShowing()), 5000));
    }
}
