/*
 * Tests the record detail screen against the in-process stub server. record() seeds a record, and
 * the server side splits a transcribed one into 10-second sentences whose text names the title,
 * part, time span and language, as FIRST and SECOND show. open() reaches the screen through its
 * route, as a list item does. The helpers below find views by text, long-press transcript rows for
 * their menu, drive the conference-summary sheet and the marks list, and fake touch gestures. Each
 * test then asserts both what the screen shows and what the server's handlers now hold. Most steps
 * wait with Host.waitUntil because loads and saves complete asynchronously.
 */
package com.nortalix.jvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nortalix.common.SignIn;
import com.nortalix.common.http.Api;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.jvc.fragment.RecordConferenceSummaryFragment;
import com.nortalix.jvc.fragment.RecordScreens;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.server.MemoHandlers;
import com.nortalix.server.RecordHandlers;
import com.nortalix.server.Records;
import com.nortalix.server.State;
import com.nortalix.server.StubServer;
import com.nortalix.server.TranscriptionHandlers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * The record detail, opened as a list item opens it (its route with the record's id): the transcript the server
 * holds for the record, the notice for a record not transcribed yet, editing a sentence, and searching the
 * transcript; its conference summary and the menu of its entries, transcribing a record from the detail, sharing its
 * link or its summary, and the list of its marks.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordInfoActivityTest {
    /**
     * Expected texts of the first two sentences of a 25 s record titled "Team meeting" in language
     * 1. Other test classes pass FIRST to openTranscribed to know the transcript has loaded.
     */
    public static final String FIRST = "Team meeting, part 1 of 3 (0:00-0:10, language 1)";
    public static final String SECOND = "Team meeting, part 2 of 3 (0:10-0:20, language 1)";

    /** A record of the user on the server: its name, length (s; kept in ms, as the app writes it), language and whether it is transcribed. */
    public static JsonObject record(State.User user, String title, int seconds, int language, boolean transcribed) {
        // Both the record and its audioInfo hold the length in ms, so 25 s is stored as 25000.
        // open() passes the top-level value on as local_audio_duration.
        JsonObject r = new JsonObject();
        r.addProperty("title", title);
        r.addProperty("site", "");
        r.addProperty("participant", "");
        // isTrans decides whether the server holds a transcript or the screen shows the
        // not-transcribed notice.
        r.addProperty("isTrans", transcribed ? 1 : 0);
        r.addProperty("createdAt", "2026-12-17 06:00:00");
        r.addProperty("startTime", "0");
        r.addProperty("audioTimeDuration", seconds * 1000);
        JsonObject file = new JsonObject();
        file.addProperty("audioTimeDuration", seconds * 1000);
        file.addProperty("language", language);
        // Empty localPath and audioUrl mean there is no audio file. onThePhone and some tests fill
        // these in later on the returned object, and they expect the server to see the change.
        file.addProperty("localPath", "");
        file.addProperty("audioUrl", "");
        file.addProperty("createdAt", "2026-12-17 06:00:00");
        r.add("audioInfo", file);
        // Records.add stores the record for the user and returns it with the id that open() and
        // the handlers read.
        return Records.add(user, r);
    }

    /** Opens the detail of the record by its route, with the extras a list item passes. */
    public static RecordInfoActivity open(JsonObject record) {
        // A bare AppCompatActivity is shown only to have a context to start the route from.
        AppCompatActivity list = Host.show(AppCompatActivity.class, new Intent()).get();
        Bundle bundle = new Bundle();
        bundle.putInt("audio_id", record.get("id").getAsInt());
        bundle.putString("local_audio_url", "");
        bundle.putString("local_audio_name", record.get("title").getAsString());
        bundle.putInt("local_audio_duration", record.get("audioTimeDuration").getAsInt());
        bundle.putBoolean("is_local_audio", false);
        // The route path is resolved to the detail activity. The started intent is captured,
        // checked to target RecordInfoActivity, and then used to build the screen, so its extras
        // are exactly this bundle.
        ARouterUtils.startWithActivity(list, "/app/RecordInfoActivity", bundle);
        Intent started = Host.nextStarted();
        assertNotNull(started);
        assertEquals(RecordInfoActivity.class.getName(), started.getComponent().getClassName());
        return Host.show(RecordInfoActivity.class, started).get();
    }

    public static RecordInfoActivity openTranscribed(JsonObject record, String firstSentence) {
        RecordInfoActivity info = open(record);
        // The dump of the whole window is the failure message, so a timeout shows what was drawn
        // instead of the sentence. 10 s covers loading the record and its transcript.
        assertTrue(dump(info.getWindow().getDecorView()), Host.waitUntil(() -> Host.visibleTexts(info).contains(firstSentence), 10_000));
        return info;
    }

    /** What a view tree shows (texts, lists), for failure messages. */
    public static String dump(View v) {
        StringBuilder b = new StringBuilder();
        // Hidden text views are still listed, with a tag. This tells a text that is missing apart
        // from one that is present but not shown.
        if (v instanceof TextView) b.append(((TextView) v).getText()).append(v.isShown() ? "" : "(hidden)").append(" | ");
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            // -1 marks a list with no adapter. An adapter count above the child count, or a zero
            // height, shows a list that has data but laid out no rows.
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
        // A view that is not VISIBLE prunes its whole subtree, so a match under a GONE parent is
        // never returned. Only each view's own flag is checked, not isShown.
        if (root.getVisibility() != View.VISIBLE) return null;
        // This is a substring match. withText below needs the whole text to be equal.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // The search is depth-first in child order, and the first match wins.
                View v = withTextContaining(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The visible view (under root) whose text is the given one. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        // The match is exact, so "part 2" alone would not find SECOND here.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Long-presses the sentence at the list's position: the menu shown (its content). */
    public static View menu(RecordInfoActivity info, int position) {
        // performLongClick returns true only if a listener consumed the press, so a row without a
        // long-press menu fails here.
        assertTrue(row(info, position).performLongClick());
        // The application shadow remembers the last PopupWindow shown. This therefore reads
        // whichever popup opened most recently.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        return pop.getContentView();
    }

    /** The row at the list's position, scrolled to. */
    private static View row(RecordInfoActivity info, int position) {
        // Adapter positions run one ahead of sentence order: position 1 holds FIRST and position 2
        // holds SECOND. The tests rely on this. After one of three sentences is deleted, the
        // adapter still counts 3.
        RecyclerView rv = info.findViewById(R.id.recyclerview);
        // The row may be off screen. Scrolling lays it out, and the wait covers the layout pass
        // that must run before its view holder exists.
        rv.scrollToPosition(position);
        assertTrue(Host.waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null, 5000));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Answers the latest input dialog with the text. */
    private static void answer(String text) {
        // The input dialog comes from lib_base, hence its R class. tv_right is the button that
        // submits the typed text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(com.nortalix.lib_base.R.id.et_input)).setText(text);
        dialog.findViewById(com.nortalix.lib_base.R.id.tv_right).performClick();
    }

    /** Taps the summary type popup's first type. */
    private static void pickSummaryType() {
        // Adding to the summary first asks for a type in a popup. The first type is always taken
        // here.
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(types.isShowing());
        types.getContentView().findViewById(R.id.tv_type_1).performClick();
    }

    @Test
    public void showsTheTranscriptMadeFromTheRecord() {
        State.User user = SignIn.newUser("13900001001").user;
        JsonObject r = record(user, "Team meeting", 25, 1, true);

        RecordInfoActivity info = openTranscribed(r, FIRST);

        // three 10-second parts of a 25 s record, whose length shows; the notice bar is hidden for a transcribed record
        assertTrue(Host.visibleTexts(info).contains("00:00:25"));
        // staticList is a static field of the screen that holds the loaded sentences. A 25 s
        // record gives three: 0-10, 10-20 and 20-25 s.
        assertEquals(3, RecordInfoActivity.staticList.size());
        // The last part ends at the record's end, 0:25, not at a full 10 s.
        assertEquals("Team meeting, part 3 of 3 (0:20-0:25, language 1)", RecordInfoActivity.staticList.get(2).getOnebest());
        assertEquals(View.GONE, info.findViewById(R.id.ll_noti).getVisibility());
    }

    @Test
    public void aRecordNotTranscribedShowsTheNotice() {
        State.User user = SignIn.newUser("13900001002").user;
        JsonObject r = record(user, "Voice note", 12, 1, false);

        RecordInfoActivity info = open(r);

        // Without a transcript the notice string is what shows, and no sentences are loaded.
        String notice = info.getString(R.string.records_not_transcribed);
        assertTrue(Host.waitUntil(() -> Host.visibleTexts(info).contains(notice), 10_000));
        assertTrue(RecordInfoActivity.staticList.isEmpty());
    }

    @Test
    public void editingASentenceSavesItOnTheServer() {
        State.User user = SignIn.newUser("13900001003").user;
        JsonObject r = record(user, "Team meeting", 25, 1, true);
        RecordInfoActivity info = openTranscribed(r, FIRST);

        // the first sentence's menu opens it for editing
        RecyclerView rv = info.findViewById(R.id.recyclerview);
        // Position 1 is FIRST. The edit entry starts the editor for a result, so the request is
        // read from the activity's for-result queue.
        menu(info, 1).findViewById(R.id.item_edit).performClick();
        ShadowActivity.IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(RecordInfoEditActivity.class.getName(), request.intent.getComponent().getClassName());
        RecordInfoEditActivity edit = Host.show(RecordInfoEditActivity.class, request.intent).get();
        EditText et = edit.findViewById(R.id.et);
        // The editor loads the sentence's text asynchronously, hence the wait.
        assertTrue(Host.waitUntil(() -> FIRST.equals(et.getText().toString()), 5000));
        // 00:00:00 is the first sentence's start time.
        assertTrue(Host.visibleTexts(edit).contains("00:00:00"));

        et.setText("We agreed on the plan");
        // The save control is found by its label text.
        withText(edit.getWindow().getDecorView(), edit.getString(R.string.records_save)).performClick();

        // The editor finishes once the server accepts the save.
        assertTrue(Host.waitUntil(edit::isFinishing, 5000));
        List<JsonObject> sentences = TranscriptionHandlers.sentences(r);
        // Index 0 of the server's sentences is FIRST, now replaced.
        assertEquals("We agreed on the plan", sentences.get(0).get("onebest").getAsString());
        // the detail shows the saved text when the editor returns
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // Robolectric does not pass results between activities by itself. receiveResult hands the
        // editor's result intent to the detail as onActivityResult would.
        shadowOf(info).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        // Position 1 may have scrolled out while the editor was open. Scrolling brings it back so
        // its text can be seen.
        rv.scrollToPosition(1);
        assertTrue(dump(info.getWindow().getDecorView()),
                Host.waitUntil(() -> Host.visibleTexts(info).contains("We agreed on the plan"), 5000));
    }

    @Test
    public void aSentenceGoneFromTheServerIsNotSavedAndTheEditorStays() {
        State.User user = SignIn.newUser("13900001005").user;
        JsonObject r = record(user, "Team meeting", 25, 1, true);
        RecordInfoActivity info = openTranscribed(r, FIRST);
        menu(info, 1).findViewById(R.id.item_edit).performClick();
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
        // Still two: the failed save puts nothing back.
        assertEquals(2, TranscriptionHandlers.sentences(r).size());
    }

    @Test
    public void searchingTheTranscriptFindsTheSentenceAndReturnsIt() {
        State.User user = SignIn.newUser("13900001004").user;
        JsonObject r = record(user, "Team meeting", 25, 1, true);
        RecordInfoActivity info = openTranscribed(r, FIRST);

        // The search icon opens cl_search. The query runs on the keyboard's search action, not
        // while typing.
        info.findViewById(R.id.iv_search).performClick();
        EditText search = info.findViewById(R.id.et_search);
        assertEquals(View.VISIBLE, info.findViewById(R.id.cl_search).getVisibility());
        search.setText("part 2");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // Results open in their own screen, started for a result.
        ShadowActivity.IntentForResult request = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(SearchContentDetailsActivity.class.getName(), request.intent.getComponent().getClassName());
        SearchContentDetailsActivity found = Host.show(SearchContentDetailsActivity.class, request.intent).get();
        String second = "Team meeting, part 2 of 3 (0:10-0:20, language 1)";
        assertTrue(Host.waitUntil(() -> withText(found.getWindow().getDecorView(), second) != null, 5000));
        // Only matching sentences are listed: "part 2" occurs in SECOND only.
        assertTrue(!Host.visibleTexts(found).contains(FIRST));

        RecyclerView results = found.findViewById(R.id.recyclerview);
        assertEquals(1, results.getAdapter().getItemCount());
        // A tap on a result finishes the screen with RESULT_OK and the chosen Transcribe as the
        // Serializable extra selectedTranscribe.
        results.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(found.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(found).getResultCode());
        assertEquals(second, ((com.nortalix.common.model.Transcribe) shadowOf(found).getResultIntent()
                .getSerializableExtra("selectedTranscribe")).getOnebest());
    }

    @Test
    public void theTranscriptIsDrawnAtThePreferredFontSize() {
        State.User user = SignIn.newUser("13900001060").user;
        RecordInfoActivity info = openTranscribed(record(user, "Team meeting", 25, 1, true), FIRST);

        // the "audio_font_size" preference (14 sp when unset), as the other transcript lists draw it
        TextView first = (TextView) withText(info.getWindow().getDecorView(), FIRST);
        // applyDimension turns 14 sp into pixels with the screen's density and font scale, which
        // is the unit getTextSize reports. 0.01 absorbs float rounding.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, info.getResources().getDisplayMetrics()), first.getTextSize(), 0.01f);
    }

    @Test
    public void theSummarySwitchOpensTheMarkedSentencesAndATapPlaysFromOne() throws Exception {
        State.User user = SignIn.newUser("13900001007").user;
        JsonObject r = record(user, "Team meeting", 25, 1, true);
        // The local file gives the player audio to play from.
        onThePhone(r);
        // the user marked the second sentence
        summarize(r, 1);

        RecordInfoActivity info = openTranscribed(r, FIRST);
        // The switch shows "1" for the single entry, and the sheet lists SECOND.
        RecyclerView entries = openSummary(info, "1", SECOND);

        // a tap on the entry plays the recording from its sentence
        entries.findViewHolderForAdapterPosition(0).itemView.performClick();
        SeekBar seekBar = info.findViewById(R.id.seekBar);
        // Progress is in ms. SECOND spans 10 000 to 20 000 ms, so playback must have started
        // inside that span.
        assertTrue(seekBar.getProgress() >= 10_000 && seekBar.getProgress() < 20_000);
        // play_stop_iv is visible only while playing.
        assertEquals(View.VISIBLE, info.findViewById(R.id.play_stop_iv).getVisibility());
    }

    /** The recording lies on the phone, 25 s long. */
    private static void onThePhone(JsonObject r) throws IOException {
        // An empty temp file is enough: ShadowMediaPlayer takes its length from the registered
        // MediaInfo, which gives 25 000 ms and no preparation delay.
        File audio = File.createTempFile("team", ".mp3");
        audio.deleteOnExit();
        // This writes to the record object the server holds, so the detail sees a local path.
        r.getAsJsonObject("audioInfo").addProperty("localPath", audio.getPath());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getPath()), new ShadowMediaPlayer.MediaInfo(25_000, 0));
    }

    private static RecordConferenceSummaryFragment sheet(RecordInfoActivity info) {
        // The sheet is found by the fragment tag under which the screen adds it.
        return (RecordConferenceSummaryFragment) info.getSupportFragmentManager().findFragmentByTag("conferenceSummaryFragment");
    }

    /** The user puts the record's sentences (by their order) into its conference summary. */
    private static void summarize(JsonObject r, int... sentences) {
        // Sentence ids are joined with a trailing comma. For example, sentences 0 and 2 give
        // "idA,idC,", sent in one mutiInsert call for the record.
        StringBuilder ids = new StringBuilder();
        for (int i : sentences) ids.append(TranscriptionHandlers.sentences(r).get(i).get("id").getAsString()).append(",");
        // A one-element array lets the lambda set the flag.
        boolean[] marked = new boolean[1];
        // The app's own Api calls the stub server, so the summary is built before the detail opens
        // and the detail loads it. Errors are ignored, so a failure shows as the wait below timing
        // out.
        new Api(Host.show(AppCompatActivity.class, new Intent()).get()).mutiInsert(ids.toString(), r.get("id").getAsInt())
                .subscribe(m -> marked[0] = true, e -> { });
        assertTrue(Host.waitUntil(() -> marked[0], 5000));
    }

    /** The summary switch, shown with the count of entries, opens the sheet; its list of entries. */
    private static RecyclerView openSummary(RecordInfoActivity info, String count, String entry) {
        View sw = info.findViewById(R.id.iv_switch_summary);
        // The switch turns visible only once the summary has loaded.
        assertTrue(Host.waitUntil(() -> sw.getVisibility() == View.VISIBLE, 5000));
        assertEquals(count, ((TextView) info.findViewById(R.id.tv_summary_count)).getText().toString());
        sw.performClick();
        // The sheet's dialog is created asynchronously. The wait needs the fragment, its dialog
        // and the entry's text all present.
        assertTrue(Host.waitUntil(() -> sheet(info) != null && sheet(info).getDialog() != null
                && withText(sheet(info).getDialog().getWindow().getDecorView(), entry) != null, 5000));
        // what the sheet shows only while an entry is edited starts hidden
        assertEquals(View.GONE, sheet(info).getDialog().findViewById(R.id.rl_edit).getVisibility());
        // The entries list lives in the sheet's dialog, not in the activity.
        return sheet(info).getDialog().findViewById(R.id.recyclerview);
    }

    /** A long press on an entry (a finger held on it, then lifted) opens its menu; the menu. */
    private static View entryMenu(RecyclerView entries, int position) {
        View row = entries.findViewHolderForAdapterPosition(position).itemView;
        // Both events share down time t, so the UP belongs to the same gesture as the DOWN.
        long t = SystemClock.uptimeMillis();
        // getLeft and getTop are relative to the RecyclerView, the same space as events dispatched
        // to it. The finger is placed 20 px into the row at its vertical middle.
        float x = row.getLeft() + 20, y = row.getTop() + row.getHeight() / 2f;
        // Only DOWN is sent first. The wait then lets the long-press delay pass while the finger
        // stays down.
        entries.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertTrue(Host.waitUntil(() -> app.getLatestPopupWindow() != null && app.getLatestPopupWindow().isShowing(), 5000));
        // The finger is lifted only after the popup shows, so the gesture ends as a long press and
        // not a tap.
        entries.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        return app.getLatestPopupWindow().getContentView();
    }

    @Test
    public void aSummaryEntryEditedFromItsMenuIsSavedAndTheTranscriptFollows() {
        State.User user = SignIn.newUser("13900001012").user;
        JsonObject r = record(user, "Team meeting", 25, 1, true);
        summarize(r, 0, 1);
        RecordInfoActivity info = openTranscribed(r, FIRST);
        RecyclerView entries = openSummary(info, "2", SECOND);
        Dialog sheet = sheet(info).getDialog();

        // Entry 1 is SECOND. Edit mode shows rl_edit and enables that entry's tv_content, which is
        // then typed into.
        entryMenu(entries, 1).findViewById(R.id.item_edit).performClick();
        assertTrue(Host.waitUntil(() -> entries.findViewHolderForAdapterPosition(1) != null && sheet.findViewById(R.id.rl_edit).isShown()
                && entries.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_content).isEnabled(), 5000));
        ((EditText) entries.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_content)).setText("We ship on Friday");
        sheet.findViewById(R.id.tv_save).performClick();

        // The edit writes through to the sentence itself, index 1, as well as to its summary
        // entry.
        assertTrue(Host.waitUntil(() -> "We ship on Friday".equals(TranscriptionHandlers.sentences(r).get(1).get("onebest").getAsString()), 5000));
        assertEquals("We ship on Friday", TranscriptionHandlers.remarks(r).get(1).get("onebest").getAsString());
        // Saving leaves edit mode, so rl_edit is hidden again.
        assertEquals(View.GONE, sheet.findViewById(R.id.rl_edit).getVisibility());
        // the transcript behind the sheet shows the new text too
        ((RecyclerView) info.findViewById(R.id.recyclerview)).scrollToPosition(2);
        assertTrue(Host.waitUntil(() -> withText(info.getWindow().getDecorView(), "We ship on Friday") != null, 5000));
        // The other entry keeps its text.
        assertEquals(FIRST, TranscriptionHandlers.remarks(r).get(0).get("onebest").getAsString());
    }

    @Test
    public void aSummaryEntryTranslatedFromItsMenuShowsItsTranslationUnderIt() {
        State.User user = SignIn.newUser("13900001021").user;
        JsonObject r = record(user, "Team meeting", 25, 1, true);
        summarize(r, 0, 1);
        RecordInfoActivity info = openTranscribed(r, FIRST);
        RecyclerView entries = openSummary(info, "2", SECOND);

        entryMenu(entries, 1).findViewById(R.id.item_trans_single).performClick();

        // the stand-in's translation names the target language (English, the default) and repeats the text
        assertTrue(Host.waitUntil(() -> entries.findViewHolderForAdapterPosition(1) != null
                && withText(entries.findViewHolderForAdapterPosition(1).itemView, "[1] " + SECOND) != null, 5000));
        // Only the translated entry shows a translation. Entry 0's tv_translate stays GONE.
        assertEquals(View.GONE, entries.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_translate).getVisibility());
    }

    @Test
    public void aSummaryEntryDeletedFromItsMenuLeavesTheSummary() {
        State.User user = SignIn.newUser("13900001013").user;
        JsonObject r = record(user, "Team meeting", 25, 1, true);
        summarize(r, 0, 1);
        RecordInfoActivity info = openTranscribed(r, FIRST);
        RecyclerView entries = openSummary(info, "2", SECOND);

        // Entry 0 is FIRST.
        entryMenu(entries, 0).findViewById(R.id.item_delete).performClick();

        TextView count = info.findViewById(R.id.tv_summary_count);
        // The count beside the switch follows the server after the delete.
        assertTrue(Host.waitUntil(() -> "1".equals(count.getText().toString()), 5000));
        assertEquals(1, TranscriptionHandlers.remarks(r).size());
        // SECOND is what remains.
        assertEquals(SECOND, TranscriptionHandlers.remarks(r).get(0).get("onebest").getAsString());
        assertEquals(1, entries.getAdapter().getItemCount());
        // the sentence itself stays in the transcript
        assertEquals(3, TranscriptionHandlers.sentences(r).size());
    }

    @Test
    public void theSummaryIsSharedAsTextOrLinkOnlyWhenItHasEntries() {
        State.User user = SignIn.newUser("13900001014").user;
        JsonObject r = record(user, "Team meeting", 25, 1, true);
        RecordInfoActivity bare = openTranscribed(r, FIRST);
        // With no summary entries, the short text-share item is drawn grey and a tap starts
        // nothing.
        bare.findViewById(R.id.iv_bottom_more).performClick();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_txt_short);
        assertEquals(bare.getColor(R.color.color_b7b7b7), text.getCurrentTextColor());
        text.performClick();
        assertTrue(shadowOf(bare).peekNextStartedActivity() == null);

        // Sentences 0 and 2 go into the summary. A new detail is opened afterwards so that it
        // loads them.
        summarize(r, 0, 2);
        RecordInfoActivity info = openTranscribed(r, FIRST);
        // The visible switch signals that the summary has loaded.
        assertTrue(Host.waitUntil(() -> info.findViewById(R.id.iv_switch_summary).isShown(), 5000));
        info.findViewById(R.id.iv_bottom_more).performClick();
        text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_txt_short);
        assertEquals(info.getColor(R.color.txt_black), text.getCurrentTextColor());
        text.performClick();
        // The title comes first, then each entry on its own line, each line ending with a newline.
        assertEquals("Team meeting\n" + FIRST + "\nTeam meeting, part 3 of 3 (0:20-0:25, language 1)\n", sharedText(info));

        info.findViewById(R.id.iv_bottom_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_url_short).performClick();
        // Sharing the link waits for the server to make it, hence the wait.
        assertTrue(Host.waitUntil(() -> shadowOf(info).peekNextStartedActivity() != null, 5000));
        // This is the same link that shareLinkSharesTheLinkTheServerMade expects from the full
        // share item.
        assertEquals("Team meeting\n" + StubServer.get().baseUrl() + "/share/" + r.get("id").getAsInt() + "?days=7&burn=0&save=1", sharedText(info));
    }

    private static String sharedText(Activity activity) {
        // Sharing starts a chooser, and the SEND intent is its EXTRA_INTENT.
        // getNextStartedActivity also removes the chooser from the queue, unlike
        // peekNextStartedActivity used above.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /** A record lying on the phone, 25 s long, with marks at 0:05 ("Intro") and 0:15 ("Decision"). */
    private static JsonObject markedRecord(State.User user) throws IOException {
        JsonObject r = record(user, "Team meeting", 25, 1, true);
        onThePhone(r);
        // Marks are added on the server at their moment in ms, so 5 000 and 15 000 show as 0:05
        // and 0:15.
        ClipAudioActivityTest.mark(user, r, "Intro", 5_000);
        ClipAudioActivityTest.mark(user, r, "Decision", 15_000);
        return r;
    }

    /** A tap on the detail's count of marks opens their list. */
    private static RecyclerView openMarks(RecordInfoActivity info) {
        TextView num = info.findViewById(R.id.tv_mark_num);
        // The count shows "2" once both marks have loaded.
        assertTrue(Host.waitUntil(() -> "2".equals(num.getText().toString()), 5000));
        info.findViewById(R.id.rl_mark).performClick();
        // The marks list opens in a dialog.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_mark);
        // Waiting for position 1 ensures both rows are laid out before markRow reads them.
        assertTrue(Host.waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null, 5000));
        return list;
    }

    private static View markRow(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void aMarkInTheListPlaysFromItsMomentAndStops() throws Exception {
        State.User user = SignIn.newUser("13900001015").user;
        RecordInfoActivity info = openTranscribed(markedRecord(user), FIRST);
        RecyclerView marks = openMarks(info);
        // Mark 1 is at 15 000 ms, shown as 00:00:15.
        assertEquals("00:00:15", ((TextView) markRow(marks, 1, R.id.tv_mark_time)).getText().toString());
        SeekBar seekBar = info.findViewById(R.id.seekBar);
        // The seek bar's max becomes the player's length, 25 000 ms from onThePhone, once the
        // audio is prepared.
        assertTrue(Host.waitUntil(() -> seekBar.getMax() == 25_000, 5000));

        markRow(marks, 1, R.id.iv_mark_play).performClick();
        // Playback starts from the mark, so progress lies between 15 000 ms and the end.
        assertTrue(seekBar.getProgress() >= 15_000 && seekBar.getProgress() < 25_000);
        assertEquals(View.VISIBLE, info.findViewById(R.id.play_stop_iv).getVisibility());

        // A second tap on the same mark's play button stops playback, and the start icon returns.
        markRow(marks, 1, R.id.iv_mark_play).performClick();
        assertTrue(Host.waitUntil(() -> info.findViewById(R.id.play_start_iv).getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void aMarkRenamedInTheListIsRenamedOnTheServerButNotToNothing() throws Exception {
        State.User user = SignIn.newUser("13900001016").user;
        RecordInfoActivity info = openTranscribed(markedRecord(user), FIRST);
        RecyclerView marks = openMarks(info);

        markRow(marks, 0, R.id.iv_mark_edit).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        EditText name = edit.findViewById(com.nortalix.lib_base.R.id.et_input);
        assertEquals("Intro", name.getText().toString());
        // A name of only spaces counts as empty: the toast shows and the dialog stays open.
        name.setText("  ");
        edit.findViewById(com.nortalix.lib_base.R.id.tv_right).performClick();
        assertEquals(info.getString(R.string.record_info_dialog_meeting_name_toast), ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isShowing());

        name.setText("Opening");
        edit.findViewById(com.nortalix.lib_base.R.id.tv_right).performClick();
        // Mark 0 is renamed on the server and then in the list row.
        assertTrue(Host.waitUntil(() -> "Opening".equals(RecordHandlers.marks(user).get(0).title), 5000));
        assertTrue(Host.waitUntil(() -> "Opening".equals(((TextView) markRow(marks, 0, R.id.tv_mark_name)).getText().toString()), 5000));
        // The other mark keeps its name.
        assertEquals("Decision", RecordHandlers.marks(user).get(1).title);
    }

    @Test
    public void aMarkDeletedFromTheListLeavesTheServerTheListAndTheCount() throws Exception {
        State.User user = SignIn.newUser("13900001017").user;
        RecordInfoActivity info = openTranscribed(markedRecord(user), FIRST);
        RecyclerView marks = openMarks(info);

        markRow(marks, 1, R.id.iv_mark_delete).performClick();
        // The delete asks for confirmation, and tv_right confirms it.
        ShadowDialog.getLatestDialog().findViewById(com.nortalix.lib_base.R.id.tv_right).performClick();

        TextView num = info.findViewById(R.id.tv_mark_num);
        assertTrue(Host.waitUntil(() -> "1".equals(num.getText().toString()), 5000));
        assertEquals(1, RecordHandlers.marks(user).size());
        assertEquals("Intro", RecordHandlers.marks(user).get(0).title);
        // The list, the server and the count all drop to one, and "Intro" is what remains.
        assertEquals(1, marks.getAdapter().getItemCount());
    }

    @Test
    public void theTranscribeButtonTranscribesTheRecordAndShowsTheTranscript() {
        State.User user = RecordScreens.signedIn("13900001008").user;
        long now = System.currentTimeMillis();
        // This gives 600 s of type-2 time, valid from one second ago until a day ahead (86 400 000
        // ms).
        StubServer.get().state.addTime(user, 2, 600, "Gift", now - 1000, now + 86_400_000L);
        // what the main screen stores from the server's time left (s)
        SPUtil.put("left_currency_trans_time", StubServer.get().state.timeLeft(user, 2));
        JsonObject r = record(user, "Voice note", 12, 1, false);
        // A remote audio URL on the stub server gives the transcription a file to work on.
        r.getAsJsonObject("audioInfo").addProperty("audioUrl", StubServer.get().baseUrl() + "/audio/voice-note.mp3");
        RecordInfoActivity info = open(r);
        // the button is the transcript tab's, which the screen adds once it has the record
        assertTrue(Host.waitUntil(() -> info.findViewById(R.id.btn_to_transcribe) != null && info.findViewById(R.id.btn_to_transcribe).isShown(), 10_000));
        View button = info.findViewById(R.id.btn_to_transcribe);

        // no preset language: the user picks it (the last one used, else Chinese)
        button.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(LangSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        LangSelectActivity lang = Host.show(LangSelectActivity.class, pick.intent).get();
        // Finishing without changing the choice keeps the default language.
        lang.findViewById(R.id.lang_tv_finish).performClick();
        // Delivering the picker's result is what starts the transcription.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(lang).getResultIntent());

        // the notice tells it is being transcribed, then the transcript shows; the record's time is used
        String waiting = info.getString(R.string.trans_wait_time);
        assertTrue(Host.waitUntil(() -> Host.visibleTexts(info).contains(waiting), 5000));
        // A 12 s record gives two parts. Only the start of the first part's text is checked.
        assertTrue(Host.waitUntil(() -> Host.visibleTexts(info).stream().anyMatch(t -> t.startsWith("Voice note, part 1 of 2 (0:00-0:10")), 15_000));
        assertEquals(View.GONE, info.findViewById(R.id.ll_noti).getVisibility());
        // The record's 12 s are used: 600 - 12 leaves 588.
        assertEquals(600 - 12, StubServer.get().state.timeLeft(user, 2));
        // its AI title is made with it: the file list shows it
        RecordScreens.assertListed(RecordScreens.openMain(), "Voice note (2 sentences)");
    }

    @Test
    public void withoutTranscriptionTimeTheButtonOnlyTellsSo() {
        State.User user = SignIn.newUser("13900001011").user;
        JsonObject r = record(user, "Voice note", 12, 1, false);
        RecordInfoActivity info = open(r);
        // the button is the transcript tab's, which the screen adds once it has the record
        assertTrue(Host.waitUntil(() -> info.findViewById(R.id.btn_to_transcribe) != null && info.findViewById(R.id.btn_to_transcribe).isShown(), 10_000));
        View button = info.findViewById(R.id.btn_to_transcribe);

        button.performClick();

        String exhausted = info.getString(R.string.trans_time_exhaust);
        // The dialog carrying the exhausted-time text is expected instead of the language picker.
        assertTrue(Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), exhausted) != null, 5000));
        // no language choice, no transcription
        assertTrue(shadowOf(info).peekNextStartedActivity() == null);
        // isTrans on the record object stays 0.
        assertEquals(0, r.get("isTrans").getAsInt());
    }

    @Test
    public void shareLinkSharesTheLinkTheServerMade() {
        State.User user = SignIn.newUser("13900001009").user;
        JsonObject r = record(user, "Team meeting", 25, 1, true);
        RecordInfoActivity info = openTranscribed(r, FIRST);

        info.findViewById(R.id.iv_bottom_more).performClick();
        // tv_share_url is the full share item, not the _short one used for the summary.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_url).performClick();

        assertTrue(Host.waitUntil(() -> shadowOf(info).peekNextStartedActivity() != null, 5000));
        Intent chooser = shadowOf(info).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the title, a newline, then the server-made link.
        assertEquals("Team meeting\n" + StubServer.get().baseUrl() + "/share/" + r.get("id").getAsInt() + "?days=7&burn=0&save=1",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theEditScreenShowsTheSentencesStartTime() {
        State.User user = SignIn.newUser("13900001010").user;
        RecordInfoActivity info = openTranscribed(record(user, "Team meeting", 25, 1, true), FIRST);

        // the second sentence's (0:10) menu
        menu(info, 2).findViewById(R.id.item_edit).performClick();
        RecordInfoEditActivity edit = Host.show(RecordInfoEditActivity.class, shadowOf(info).getNextStartedActivityForResult().intent).get();
        // The second sentence starts at 0:10, shown as 00:00:10.
        assertTrue(Host.waitUntil(() -> Host.visibleTexts(edit).contains("00:00:10"), 5000));
    }

    @Test
    public void theSentenceMenuCopiesAndSharesTheSentence() {
        State.User user = SignIn.newUser("13900001012").user;
        RecordInfoActivity info = openTranscribed(record(user, "Team meeting", 25, 1, true), FIRST);

        View menu = menu(info, 1);
        // All eight actions are offered for a sentence of a one-speaker record.
        for (int id : new int[]{R.id.item_copy, R.id.item_share, R.id.item_edit, R.id.item_delete, R.id.item_trans_single,
                R.id.item_name, R.id.item_memo, R.id.item_pic}) {
            assertEquals(View.VISIBLE, menu.findViewById(id).getVisibility());
        }
        // one speaker: no speaker name to change
        assertEquals(View.GONE, menu.findViewById(R.id.item_edit_speaker).getVisibility());
        menu.findViewById(R.id.item_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the sentence's exact text on the clipboard.
        assertEquals(FIRST, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        menu(info, 2).findViewById(R.id.item_share).performClick();
        // Share goes through a chooser, and the sentence text is in the wrapped SEND intent.
        Intent send = shadowOf(info).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(SECOND, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void deleteTakesTheSentenceOut() {
        State.User user = SignIn.newUser("13900001013").user;
        JsonObject r = record(user, "Team meeting", 25, 1, true);
        RecordInfoActivity info = openTranscribed(r, FIRST);

        menu(info, 2).findViewById(R.id.item_delete).performClick();

        // The delete reaches the server, leaving two sentences, and none of them is SECOND.
        assertTrue(Host.waitUntil(() -> TranscriptionHandlers.sentences(r).size() == 2, 5000));
        assertTrue(TranscriptionHandlers.sentences(r).stream().noneMatch(t -> SECOND.equals(t.get("onebest").getAsString())));
        // the third sentence takes its row
        assertTrue(Host.waitUntil(() -> withText(row(info, 2), SECOND.replace("part 2", "part 3").replace("0:10-0:20", "0:20-0:25")) != null, 5000));
        // The adapter still counts 3: two sentences plus the item ahead of them.
        assertEquals(3, ((RecyclerView) info.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        // staticList follows the delete.
        assertEquals(2, RecordInfoActivity.staticList.size());
    }

    @Test
    public void theSummaryEntryAddsTheSentenceAndTakesItOut() {
        State.User user = SignIn.newUser("13900001014").user;
        JsonObject r = record(user, "Team meeting", 25, 1, true);
        RecordInfoActivity info = openTranscribed(r, FIRST);
        TextView count = info.findViewById(R.id.tv_summary_count);

        // The summary entry on a sentence not yet in the summary asks for a type, then adds it.
        menu(info, 2).findViewById(R.id.item_name).performClick();
        pickSummaryType();
        // The count appears once the summary has its first entry.
        assertTrue(Host.waitUntil(() -> count.isShown() && "1".equals(count.getText().toString()), 5000));
        assertEquals(SECOND, TranscriptionHandlers.remarks(r).get(0).get("onebest").getAsString());

        // in the summary now: the same entry takes it out
        menu(info, 2).findViewById(R.id.item_name).performClick();
        assertTrue(Host.waitUntil(() -> TranscriptionHandlers.remarks(r).isEmpty(), 5000));
        // An empty summary hides the count.
        assertTrue(Host.waitUntil(() -> !count.isShown(), 5000));
    }

    @Test
    public void aMemoOnASentenceIsSavedWithIt() {
        State.User user = SignIn.newUser("13900001015").user;
        JsonObject r = record(user, "Team meeting", 25, 1, true);
        RecordInfoActivity info = openTranscribed(r, FIRST);

        menu(info, 1).findViewById(R.id.item_memo).performClick();
        // The memo text is typed into the input dialog and submitted.
        answer("Send the minutes");

        // The memo is tied to the sentence by its id, stored as audioTransId.
        int id = TranscriptionHandlers.sentences(r).get(0).get("id").getAsInt();
        assertTrue(Host.waitUntil(() -> MemoHandlers.memos(user).stream().anyMatch(m -> m.audioTransId == id
                && "Send the minutes".equals(m.content)), 5000));
        // the sentence has its memo: its menu offers no other, the next sentence's still does
        assertTrue(Host.waitUntil(() -> menu(info, 1).findViewById(R.id.item_memo).getVisibility() == View.GONE, 5000));
        // Re-opening the menu inside the wait long-presses the row again on each poll until the
        // memo entry is gone.
        assertEquals(View.VISIBLE, menu(info, 2).findViewById(R.id.item_memo).getVisibility());
    }

    @Test
    public void aPictureGoesOntoTheSentence() throws Exception {
        State.User user = SignIn.newUser("13900001016").user;
        JsonObject r = record(user, "Team meeting", 25, 1, true);
        RecordInfoActivity info = openTranscribed(r, FIRST);
        File png = File.createTempFile("whiteboard", ".png");
        png.deleteOnExit();
        // A small file is enough: the check below looks only at the uploaded file's name.
        java.nio.file.Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});

        menu(info, 1).findViewById(R.id.item_pic).performClick();
        // The picture entry starts a picker for a result. The chosen file's URI is delivered as
        // the result's data.
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

        JsonObject first = TranscriptionHandlers.sentences(r).get(0);
        // The upload and attachment run asynchronously, hence the 15 s wait for imageList.
        assertTrue(Host.waitUntil(() -> first.getAsJsonArray("imageList").size() == 1, 15_000));
        assertTrue(first.getAsJsonArray("imageList").get(0).getAsJsonObject().get("imageUrl").getAsString().endsWith(png.getName()));
        // the row shows the picture and its count
        assertTrue(Host.waitUntil(() -> row(info, 1).findViewById(R.id.rcv_imgs).isShown(), 5000));
        // text_img_num shows how many pictures the sentence has.
        assertEquals("1", ((TextView) row(info, 1).findViewById(R.id.text_img_num)).getText().toString());
    }

    @Test
    public void aSpeakerIsNamedInAllTheirSentences() {
        State.User user = SignIn.newUser("13900001017").user;
        JsonObject r = record(user, "Team meeting", 25, 1, true);
        // With these two fields set, the menu offers item_edit_speaker, which the one-speaker test
        // finds GONE.
        r.addProperty("speaker", 2);
        r.addProperty("isSeparate", 2);
        RecordInfoActivity info = openTranscribed(r, FIRST);

        menu(info, 1).findViewById(R.id.item_edit_speaker).performClick();
        answer("Alice");

        List<JsonObject> sentences = TranscriptionHandlers.sentences(r);
        // The rename reaches the third sentence and leaves the second at "Speaker 2", so it
        // applies by speaker, not to every sentence.
        assertTrue(Host.waitUntil(() -> "Alice".equals(sentences.get(2).get("speakerName").getAsString()), 5000));
        assertEquals("Speaker 2", sentences.get(1).get("speakerName").getAsString());
        TextView name = row(info, 1).findViewById(R.id.tv_speaker_name);
        assertTrue(Host.waitUntil(() -> "Alice".equals(name.getText().toString()), 5000));
        assertTrue(name.isShown());
        // The row of the second sentence still shows the old name.
        assertEquals("Speaker 2", ((TextView) row(info, 2).findViewById(R.id.tv_speaker_name)).getText().toString());
    }

    @Test
    public void translateShowsTheSentencesTranslationUnderIt() {
        State.User user = SignIn.newUser("13900001018").user;
        RecordInfoActivity info = openTranscribed(record(user, "Team meeting", 25, 1, true), FIRST);

        menu(info, 2).findViewById(R.id.item_trans_single).performClick();

        // the stand-in's translation names the target language (English, the default) and repeats the text
        assertTrue(Host.waitUntil(() -> Host.visibleTexts(info).contains("[1] " + SECOND), 5000));
        // Only the translated sentence gets the "[1] " line.
        assertTrue(!Host.visibleTexts(info).contains("[1] " + FIRST));
    }

    @Test
    public void pickedSentencesGoIntoTheSummaryTogether() {
        State.User user = SignIn.newUser("13900001019").user;
        JsonObject r = record(user, "Team meeting", 25, 1, true);
        RecordInfoActivity info = openTranscribed(r, FIRST);
        RecyclerView rv = info.findViewById(R.id.recyclerview);
        View bar = info.findViewById(R.id.rl_edit);
        TextView title = info.findViewById(R.id.tv_edit_title);

        // a swipe to the right picks a sentence and starts picking; a tap picks another
        swipeRight(rv, 1);
        assertTrue(Host.waitUntil(bar::isShown, 5000));
        // The bar's title counts the picked sentences through the recycle_bin_selected1 string.
        assertEquals(info.getString(R.string.recycle_bin_selected1, "1"), title.getText().toString());
        // Position 3 is the third sentence. While picking, a tap adds it.
        row(info, 3).performClick();
        assertEquals(info.getString(R.string.recycle_bin_selected1, "2"), title.getText().toString());
        info.findViewById(R.id.tv_save).performClick();
        pickSummaryType();

        assertTrue(Host.waitUntil(() -> TranscriptionHandlers.remarks(r).size() == 2, 5000));
        // Entries keep transcript order, so FIRST comes first.
        assertEquals(FIRST, TranscriptionHandlers.remarks(r).get(0).get("onebest").getAsString());
        assertTrue(Host.waitUntil(() -> "2".equals(((TextView) info.findViewById(R.id.tv_summary_count)).getText().toString()), 5000));
        // Saving leaves picking.
        assertTrue(!bar.isShown());

        // Cancel leaves picking: no check boxes, nothing added
        swipeRight(rv, 2);
        assertTrue(Host.waitUntil(bar::isShown, 5000));
        // Check boxes show on the rows while picking.
        assertTrue(row(info, 2).findViewById(R.id.cb_select).isShown());
        info.findViewById(R.id.tv_cancel).performClick();
        assertTrue(!bar.isShown());
        // The check boxes hide asynchronously after Cancel, hence the wait.
        assertTrue(Host.waitUntil(() -> !row(info, 2).findViewById(R.id.cb_select).isShown(), 5000));
        assertEquals(2, TranscriptionHandlers.remarks(r).size());
    }

    @Test
    public void saveWithNothingPickedAddsNothing() {
        State.User user = SignIn.newUser("13900001020").user;
        JsonObject r = record(user, "Team meeting", 25, 1, true);
        summarize(r, 0);
        RecordInfoActivity info = openTranscribed(r, FIRST);
        RecyclerView rv = info.findViewById(R.id.recyclerview);
        // the third sentence's menu, opened and closed
        menu(info, 3);
        // This leaves a popup that is latest but not showing. The check after Save then reads it
        // instead of failing on a null, and it would see the type popup only if Save had opened
        // one.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

        // the first sentence picked, then unpicked
        row(info, 1);
        swipeRight(rv, 1);
        assertTrue(Host.waitUntil(() -> info.findViewById(R.id.rl_edit).isShown(), 5000));
        row(info, 1).performClick();
        // Tapping the only picked sentence unpicks it, so the title shows 0.
        assertEquals(info.getString(R.string.recycle_bin_selected1, "0"), ((TextView) info.findViewById(R.id.tv_edit_title)).getText().toString());
        info.findViewById(R.id.tv_save).performClick();

        // no type to pick, nothing added
        assertTrue(!shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // Only the entry added by summarize remains.
        assertEquals(1, TranscriptionHandlers.remarks(r).size());
    }

    /** A finger's swipe to the right across the row at the list's position. */
    private static void swipeRight(RecyclerView rv, int position) {
        // The row must already be laid out, or its view holder is null.
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The touch starts 5 px from the list's left edge, at the row's vertical middle, in the
        // list's own coordinates.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves follow, 10 ms apart, each a tenth of the width further. For example, width
            // 1000 gives x = 105, 205, up to 1005.
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 5 + i * rv.getWidth() / 10f, y, 0));
        }
        // The finger lifts at the right edge 110 ms after the DOWN, ending the swipe.
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, rv.getWidth(), y, 0));
    }
}
