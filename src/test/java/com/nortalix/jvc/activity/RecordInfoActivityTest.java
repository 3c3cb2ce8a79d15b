package com.nortalix.jvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nortalix.common.SignIn;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.server.Records;
import com.nortalix.server.State;
import com.nortalix.server.TranscriptionHandlers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

/**
 * The record detail, opened as a list item opens it (its route with the record's id): the transcript the server
 * holds for the record, the notice for a record not transcribed yet, editing a sentence, and searching the
 * transcript.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordInfoActivityTest {
    public static final String FIRST = "Team meeting, part 1 of 3 (0:00-0:10, language 1)";

    /** A record of the user on the server: its name, length (s), language and whether it is transcribed. */
    public static JsonObject record(State.User user, String title, int seconds, int language, boolean transcribed) {
        JsonObject r = new JsonObject();
        r.addProperty("title", title);
        r.addProperty("site", "");
        r.addProperty("participant", "");
        r.addProperty("isTrans", transcribed ? 1 : 0);
        r.addProperty("createdAt", "2026-12-17 06:00:00");
        r.addProperty("startTime", "0");
        r.addProperty("audioTimeDuration", seconds);
        JsonObject file = new JsonObject();
        file.addProperty("audioTimeDuration", seconds);
        file.addProperty("language", language);
        file.addProperty("localPath", "");
        file.addProperty("audioUrl", "");
        file.addProperty("createdAt", "2026-12-17 06:00:00");
        r.add("audioInfo", file);
        return Records.add(user, r);
    }

    /** Opens the detail of the record by its route, with the extras a list item passes. */
    public static RecordInfoActivity open(JsonObject record) {
        AppCompatActivity list = Host.show(AppCompatActivity.class, new Intent()).get();
        Bundle bundle = new Bundle();
        bundle.putInt("audio_id", record.get("id").getAsInt());
        bundle.putString("local_audio_url", "");
        bundle.putString("local_audio_name", record.get("title").getAsString());
        bundle.putInt("local_audio_duration", record.get("audioTimeDuration").getAsInt());
        bundle.putBoolean("is_local_audio", false);
        ARouterUtils.startWithActivity(list, "/app/RecordInfoActivity", bundle);
        Intent started = Host.nextStarted();
        assertNotNull(started);
        assertEquals(RecordInfoActivity.class.getName(), started.getComponent().getClassName());
        return Host.show(RecordInfoActivity.class, started).get();
    }

    public static RecordInfoActivity openTranscribed(JsonObject record, String firstSentence) {
        RecordInfoActivity info = open(record);
        assertTrue(Host.waitUntil(() -> Host.visibleTexts(info).contains(firstSentence), 10_000));
        return info;
    }

    /** What a view tree shows (texts, lists), for failure messages. */
    public static String dump(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) b.append(((TextView) v).getText()).append(v.isShown() ? "" : "(hidden)").append(" | ");
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            b.append("[list of ").append(rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount()).append(", ")
                    .append(rv.getChildCount()).append(" shown, height ").append(rv.getHeight()).append(rv.isShown() ? "" : " hidden").append("] ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(dump(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** The visible text view (under root) whose text holds the given one. */
    public static View withTextContaining(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withTextContaining(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The visible view (under root) whose text is the given one. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    @Test
    public void showsTheTranscriptMadeFromTheRecord() {
        State.User user = SignIn.newUser("13900001001").user;
        JsonObject r = record(user, "Team meeting", 25, 1, true);

        RecordInfoActivity info = openTranscribed(r, FIRST);

        // three 10-second parts of a 25 s record; the notice bar is hidden for a transcribed record
        assertEquals(3, RecordInfoActivity.staticList.size());
        assertEquals("Team meeting, part 3 of 3 (0:20-0:25, language 1)", RecordInfoActivity.staticList.get(2).getOnebest());
        assertEquals(View.GONE, info.findViewById(R.id.ll_noti).getVisibility());
    }

    @Test
    public void aRecordNotTranscribedShowsTheNotice() {
        State.User user = SignIn.newUser("13900001002").user;
        JsonObject r = record(user, "Voice note", 12, 1, false);

        RecordInfoActivity info = open(r);

        String notice = info.getString(R.string.records_not_transcribed);
        assertTrue(Host.waitUntil(() -> Host.visibleTexts(info).contains(notice), 10_000));
        assertTrue(RecordInfoActivity.staticList.isEmpty());
    }

    @Test
    public void editingASentenceSavesItOnTheServer() {
        State.User user = SignIn.newUser("13900001003").user;
        JsonObject r = record(user, "Team meeting", 25, 1, true);
        RecordInfoActivity info = openTranscribed(r, FIRST);

        // a long press on the first sentence opens it for editing
        RecyclerView rv = info.findViewById(R.id.recyclerview);
        assertTrue(rv.findViewHolderForAdapterPosition(1).itemView.performLongClick());
        ShadowActivity.IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(RecordInfoEditActivity.class.getName(), request.intent.getComponent().getClassName());
        RecordInfoEditActivity edit = Host.show(RecordInfoEditActivity.class, request.intent).get();
        EditText et = edit.findViewById(R.id.et);
        assertTrue(Host.waitUntil(() -> FIRST.equals(et.getText().toString()), 5000));
        assertTrue(Host.visibleTexts(edit).contains("00:00:00"));

        et.setText("We agreed on the plan");
        withText(edit.getWindow().getDecorView(), edit.getString(R.string.records_save)).performClick();

        assertTrue(Host.waitUntil(edit::isFinishing, 5000));
        List<JsonObject> sentences = TranscriptionHandlers.sentences(r);
        assertEquals("We agreed on the plan", sentences.get(0).get("onebest").getAsString());
        // the detail shows the saved text when the editor returns
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        shadowOf(info).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        rv.scrollToPosition(1);
        assertTrue(dump(info.getWindow().getDecorView()),
                Host.waitUntil(() -> Host.visibleTexts(info).contains("We agreed on the plan"), 5000));
    }

    @Test
    public void aSentenceGoneFromTheServerIsNotSavedAndTheEditorStays() {
        State.User user = SignIn.newUser("13900001005").user;
        JsonObject r = record(user, "Team meeting", 25, 1, true);
        RecordInfoActivity info = openTranscribed(r, FIRST);
        RecyclerView rv = info.findViewById(R.id.recyclerview);
        assertTrue(rv.findViewHolderForAdapterPosition(1).itemView.performLongClick());
        RecordInfoEditActivity edit = Host.show(RecordInfoEditActivity.class,
                shadowOf(info).getNextStartedActivityForResult().intent).get();
        EditText et = edit.findViewById(R.id.et);
        assertTrue(Host.waitUntil(() -> FIRST.equals(et.getText().toString()), 5000));

        // meanwhile the sentence is deleted (on another device)
        TranscriptionHandlers.sentences(r).remove(0);
        et.setText("Too late");
        withText(edit.getWindow().getDecorView(), edit.getString(R.string.records_save)).performClick();

        // the server's answer is shown and the editor keeps the text
        assertTrue(Host.waitUntil(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null
                && "Sentence not found".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), 5000));
        assertTrue(!edit.isFinishing());
        assertEquals("Too late", et.getText().toString());
        assertEquals(2, TranscriptionHandlers.sentences(r).size());
    }

    @Test
    public void searchingTheTranscriptFindsTheSentenceAndReturnsIt() {
        State.User user = SignIn.newUser("13900001004").user;
        JsonObject r = record(user, "Team meeting", 25, 1, true);
        RecordInfoActivity info = openTranscribed(r, FIRST);

        info.findViewById(R.id.iv_search).performClick();
        EditText search = info.findViewById(R.id.et_search);
        assertEquals(View.VISIBLE, info.findViewById(R.id.cl_search).getVisibility());
        search.setText("part 2");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        ShadowActivity.IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(SearchContentDetailsActivity.class.getName(), request.intent.getComponent().getClassName());
        SearchContentDetailsActivity found = Host.show(SearchContentDetailsActivity.class, request.intent).get();
        String second = "Team meeting, part 2 of 3 (0:10-0:20, language 1)";
        assertTrue(Host.waitUntil(() -> withText(found.getWindow().getDecorView(), second) != null, 5000));
        assertTrue(!Host.visibleTexts(found).contains(FIRST));

        RecyclerView results = found.findViewById(R.id.recyclerview);
        assertEquals(1, results.getAdapter().getItemCount());
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(found.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(found).getResultCode());
        assertEquals(second, ((com.nortalix.common.model.Transcribe) shadowOf(found).getResultIntent()
                .getSerializableExtra("selectedTranscribe")).getOnebest());
    }
}
