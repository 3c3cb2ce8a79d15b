/*
 * Each test opens the conversation screen by its route from a host activity and waits until the
 * screen's record status is 1. Touches on the lower half then start and stop the own side's
 * recording. Before each test, setUp feeds a 1.5-second speech source and grants the microphone
 * permission. tearDown leaves the opened screen by back, drives it through the rest of its
 * lifecycle, and clears the audio source. The tests check the stored speech keys, the spoken and
 * translated texts on screen, the server's count of turns, a recognition error's notice, and the
 * limit dialog.
 */
package com.nortalix.jvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.nortalix.common.SignIn;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.RecordAction;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.pay.SignedInUser;
import com.nortalix.server.RecordingHandlers;
import com.nortalix.server.State;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;

/**
 * The bilingual conversation (route /app/ConversationRecordingActivity, from the main screen's conversation
 * button): with the server's speech keys stored, holding the lower half records the own side in Chinese, which
 * the recognizer stand-in writes out and the server translates into English; a user without VIP whose free turns
 * are used up gets the limit notice instead.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationRecordingActivityTest {
    /**
     * Taking 8_000 as 0.5 s, the 24_000 fed in setUp is the 1.5 s this text names.
     */
    private static final String SPOKEN = "[sentence 1: 1.5 s of speech]";
    /**
     * This is set only by open(), so tearDown skips tests that never opened the screen.
     */
    private ActivityController<ConversationRecordingActivity> screen;

    @Before
    public void setUp() {
        // Each test gets 1.5 s of speech by default. A test may feed a different length before
        // opening the screen.
        Host.speakIntoMicrophone(24_000);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void tearDown() {
        if (screen != null) {
            // leaving by back stops both sides' recorders, then the screen goes
            screen.get().onBackPressed();
            // isFinishing shows that back closed the screen rather than being handled inside it.
            assertTrue(screen.get().isFinishing());
            screen.pause().stop().destroy();
        }
        // The source is cleared so the next test does not hear this test's speech.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void holdingTheOwnSideTranscribesAndTranslatesIt() {
        State.User user = SignIn.newUser("13900001031").user;
        ConversationRecordingActivity talk = open();
        // the speech keys the server encrypts were decrypted and kept per language
        assertEquals("asr-0", SPUtil.get("ali_app_key0", ""));
        assertEquals("asr-1", SPUtil.get("ali_app_key1", ""));

        View own = talk.findViewById(R.id.rl_bottom);
        touch(own, MotionEvent.ACTION_DOWN);
        // The translation is expected as the spoken text with a "[1] " prefix.
        String translated = "[1] " + SPOKEN;
        assertTrue(Host.waitUntil(() -> Host.visibleTexts(talk).contains(translated), 10_000));
        assertTrue(Host.visibleTexts(talk).contains(SPOKEN));
        touch(own, MotionEvent.ACTION_UP);
        // The server counts exactly one conversation turn for the hold.
        assertEquals(1, RecordingHandlers.conversationTurns(user));
    }

    @Test
    public void aShortFirstTurnWithOneResultIsTranslatedToo() {
        Host.speakIntoMicrophone(8_000); // 0.5 s: the sentence ends before a partial result
        SignIn.newUser("13900001033");
        ConversationRecordingActivity talk = open();

        View own = talk.findViewById(R.id.rl_bottom);
        touch(own, MotionEvent.ACTION_DOWN);
        String spoken = "[sentence 1: 0.5 s of speech]";
        assertTrue(Host.waitUntil(() -> Host.visibleTexts(talk).contains(spoken), 10_000));
        // Only the ending after "] " is matched, so any bracketed prefix on the translation is
        // accepted.
        assertTrue(Host.waitUntil(() -> Host.visibleTexts(talk).stream().anyMatch(t -> t.endsWith("] " + spoken)), 5000));
        touch(own, MotionEvent.ACTION_UP);
    }

    @Test
    public void aRecognitionErrorShowsItsNotice() {
        SignIn.newUser("13900001034");
        ConversationRecordingActivity talk = open();

        // onError is called directly with the error's name, and that name is the text expected on
        // screen.
        talk.onError("EVENT_ASR_ERROR", true);
        assertTrue(Host.waitUntil(() -> Host.visibleTexts(talk).contains("EVENT_ASR_ERROR"), 2000));
    }

    @Test
    public void usedUpFreeTurnsShowTheLimitInsteadOfRecording() {
        State.User user = SignIn.newUser("13900001032").user;
        // The turns start at the free limit, so the next hold goes over it.
        RecordingHandlers.setConversationTurns(user, RecordingHandlers.FREE_CONVERSATION_TURNS);
        ConversationRecordingActivity talk = open();

        touch(talk.findViewById(R.id.rl_bottom), MotionEvent.ACTION_DOWN);
        String limit = talk.getString(R.string.tip_conversation_limit);
        assertTrue(Host.waitUntil(() -> dialogShows(limit), 5000));
        // The recognized text never appears, so no recording was transcribed.
        assertFalse(Host.visibleTexts(talk).contains(SPOKEN));
    }

    /**
     * This is false when no dialog has been shown or the latest one is closed. Otherwise it
     * searches every text in the dialog's view tree.
     */
    private static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && SignedInUser.texts(d.getWindow().getDecorView()).contains(text);
    }

    /** Opens the screen by its route, as the main screen does, and waits for its speech keys. */
    private ConversationRecordingActivity open() {
        // A plain AppCompatActivity is the context that starts the route, standing where the main
        // screen would.
        AppCompatActivity main = Host.show(AppCompatActivity.class, new Intent()).get();
        ARouterUtils.startWithActivity(main, RecordAction.CONVERSATION_RECORD_ING);
        // The conversation screen is built from the intent the route started.
        screen = Host.show(ConversationRecordingActivity.class, Host.nextStarted());
        ConversationRecordingActivity talk = screen.get();
        assertTrue(Host.waitUntil(() -> talk.getRecordStatus() == 1, 5000));
        return talk;
    }

    private static void touch(View v, int action) {
        long now = SystemClock.uptimeMillis();
        // This builds a single-pointer event at (10, 10) with the same down and event time. It is
        // recycled after dispatch.
        MotionEvent e = MotionEvent.obtain(now, now, action, 10, 10, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
        Host.waitUntil(() -> true, 100);
    }
}
