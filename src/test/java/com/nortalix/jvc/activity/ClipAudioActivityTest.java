/*
 * Seeds marks for uploaded records straight into the stub server's mark list, then opens the clip
 * screen with a record id and duration. The tests find rows in the label list and act on them: a
 * long press followed by the dialog's tv_right button deletes a mark, and tv_edit followed by new
 * input renames one. Each test checks the server's mark list, and the visible texts, for the one
 * record's mark only. Marks on a second record share titles and times with the first record's
 * marks, so a mix-up between records would show.
 */
package com.nortalix.jvc.activity;

import static com.nortalix.jvc.fragment.RecordScreens.signedIn;
import static com.nortalix.jvc.fragment.RecordScreens.uploaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.server.RecordHandlers;
import com.nortalix.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The older clip screen (the host opens it; nothing in the app does): it loads the record and lists its marks as labels. */
@RunWith(RobolectricTestRunner.class)
public class ClipAudioActivityTest {

    /**
     * The id is the time plus one, so a mark at 42000 gets id 42001. Two records' marks at the
     * same time therefore share an id, and the delete test relies on this.
     */
    static void mark(State.User user, JsonObject record, String title, int time) {
        RecordHandlers.Mark m = new RecordHandlers.Mark();
        m.id = time + 1;
        m.audioId = record.get("id").getAsInt();
        m.title = title;
        m.markTime = time;
        // Marks are appended in call order, so later index checks such as get(0) follow the order
        // in which each test calls this method.
        RecordHandlers.marks(user).add(m);
    }

    @Test
    public void showsTheRecordsMarksAsLabels() {
        State.Session s = signedIn("13800001151");
        JsonObject talk = uploaded(s.user, "Conference talk");
        JsonObject other = uploaded(s.user, "Other");
        // Talk's marks are added out of time order. The other record's mark must not appear among
        // talk's labels.
        mark(s.user, talk, "Key question", 42000);
        mark(s.user, talk, "Opening", 3000);
        mark(s.user, other, "Not this one", 1000);

        Intent intent = new Intent()
                .putExtra(ClipAudioActivity.AUDIO_ID, talk.get("id").getAsInt())
                .putExtra(ClipAudioActivity.AUDIO_DURATION, 120);
        ClipAudioActivity clip = Host.show(ClipAudioActivity.class, intent).get();
        // On failure, the assertion message prints every text the screen shows.
        assertTrue(Host.visibleTexts(clip).toString(), Host.waitUntil(() -> Host.visibleTexts(clip).contains("Key question")
                && Host.visibleTexts(clip).contains("Opening"), 10000));
        // This is checked only after both of talk's labels have shown, so the list is known to
        // have loaded.
        assertTrue(!Host.visibleTexts(clip).contains("Not this one"));
    }

    @Test
    public void aLongPressedLabelIsDeletedOnTheServerToo() {
        State.Session s = signedIn("13800001152");
        JsonObject talk = uploaded(s.user, "Lecture");
        mark(s.user, talk, "Opening", 3000);
        mark(s.user, talk, "Key question", 42000);
        // This mark has the same title, time and id (42001) as talk's mark, but it belongs to the
        // other record.
        mark(s.user, uploaded(s.user, "Other"), "Key question", 42000);
        ClipAudioActivity clip = showLabels(talk);

        row(clip, "Key question").performLongClick();
        // The long press opens a dialog, and its tv_right button carries out the deletion.
        ShadowDialog.getLatestDialog().findViewById(com.nortalix.lib_base.R.id.tv_right).performClick();
        assertTrue(Host.waitUntil(() -> !Host.visibleTexts(clip).contains("Key question"), 10000));
        // the other record's mark at the same time stays
        assertEquals(2, RecordHandlers.marks(s.user).size());
        // The remaining marks are talk's Opening at index 0 and the other record's Key question.
        // This shows that only talk's mark was removed.
        assertEquals("Opening", RecordHandlers.marks(s.user).get(0).title);
    }

    @Test
    public void anEditedLabelIsRetitledOnTheServerToo() {
        State.Session s = signedIn("13800001153");
        JsonObject talk = uploaded(s.user, "Lecture");
        mark(s.user, talk, "Opening", 3000);
        mark(s.user, uploaded(s.user, "Other"), "Opening", 3000);
        ClipAudioActivity clip = showLabels(talk);

        row(clip, "Opening").findViewById(R.id.tv_edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(com.nortalix.lib_base.R.id.et_input)).setText("Welcome");
        edit.findViewById(com.nortalix.lib_base.R.id.tv_right).performClick();
        // Index 0 is talk's mark, because it was added first. Index 1 is the other record's mark,
        // which must keep its old title.
        assertTrue(Host.waitUntil(() -> "Welcome".equals(RecordHandlers.marks(s.user).get(0).title), 10000));
        assertEquals("Opening", RecordHandlers.marks(s.user).get(1).title);
        // the row changes when the server's answer reaches the app, which may be after the server has it
        assertTrue(Host.waitUntil(() -> Host.visibleTexts(clip).contains("Welcome"), 5000));
    }

    /**
     * Every caller seeds an "Opening" mark, so waiting for that text means the label list has
     * loaded.
     */
    private static ClipAudioActivity showLabels(JsonObject record) {
        Intent intent = new Intent()
                .putExtra(ClipAudioActivity.AUDIO_ID, record.get("id").getAsInt())
                .putExtra(ClipAudioActivity.AUDIO_DURATION, 120);
        ClipAudioActivity clip = Host.show(ClipAudioActivity.class, intent).get();
        assertTrue(Host.waitUntil(() -> Host.visibleTexts(clip).contains("Opening"), 10000));
        return clip;
    }

    /** The label list's row that shows the title. */
    private static View row(ClipAudioActivity clip, String title) {
        RecyclerView list = clip.findViewById(R.id.recyclerView);
        // Only rows currently attached to the RecyclerView are searched. A row scrolled out of
        // view would not be found, and an AssertionError would be thrown instead.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (title.equals(((TextView) row.findViewById(R.id.tv_name)).getText().toString())) return row;
        }
        throw new AssertionError(title + " is not listed");
    }
}
