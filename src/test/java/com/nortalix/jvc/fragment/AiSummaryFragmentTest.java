/*
 * Drives a record's AI summary sheet end to end against the in-process stub server. Each screen
 * test signs in a fresh user, has RecordInfoActivityTest build a transcribed record and open its
 * detail, then taps the summary icon and waits for the fragment. All checks read text from the
 * sheet's dialog window by polling, because the server's answers arrive asynchronously. The last
 * test skips the screens and calls the view model directly with a fixed server config, reading its
 * answer from the generation callback.
 */
package com.nortalix.jvc.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nortalix.common.SignIn;
import com.nortalix.common.model.AiServerBean;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.jvc.activity.RecordInfoActivity;
import com.nortalix.jvc.activity.RecordInfoActivityTest;
import com.nortalix.jvc.vm.AiSummaryVM;
import com.nortalix.server.State;
import com.nortalix.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * The AI summary of a record, opened from its detail: the summary the server makes from the record's transcript,
 * and the AI question, which stays closed to a user with neither VIP nor time.
 */
@RunWith(RobolectricTestRunner.class)
public class AiSummaryFragmentTest {

    /**
     * Taps the detail's summary icon, then polls for up to five seconds until the fragment under
     * the tag myAiSummaryFragment exists and its view has been created, so callers can read its
     * dialog at once. The one-element array lets the lambda hand the found fragment back out,
     * since a lambda may only capture effectively final locals.
     */
    private static AiSummaryFragment openSummary(RecordInfoActivity info) {
        info.findViewById(R.id.iv_ai_summary).performClick();
        AiSummaryFragment[] f = new AiSummaryFragment[1];
        assertTrue(Host.waitUntil(() -> (f[0] = (AiSummaryFragment) info.getSupportFragmentManager()
                .findFragmentByTag("myAiSummaryFragment")) != null && f[0].getView() != null, 5000));
        return f[0];
    }

    @Test
    public void showsTheSummaryMadeFromTheTranscript() {
        State.User user = SignIn.newUser("13900001011").user;
        // The 25 given here comes back in the expected summary below as the length 0:25.
        JsonObject r = RecordInfoActivityTest.record(user, "Team meeting", 25, 1, true);
        RecordInfoActivity info = RecordInfoActivityTest.openTranscribed(r, RecordInfoActivityTest.FIRST);

        AiSummaryFragment summary = openSummary(info);

        // the summary the server made from the transcript: its name, size and length, and its first sentence
        View root = summary.getDialog().getWindow().getDecorView();
        // Polls for up to ten seconds because the summary is made by the server; the expected line
        // carries the record's name, its sentence count and its length.
        assertTrue(Host.waitUntil(() -> RecordInfoActivityTest.withTextContaining(root,
                "Summary of \"Team meeting\": 3 sentences over 0:25.") != null, 10_000));
        // Checked only after the summary line is there, so the line with the first sentence is
        // expected to have arrived with it.
        assertNotNull(RecordInfoActivityTest.withTextContaining(root, "It begins: " + RecordInfoActivityTest.FIRST));
    }

    @Test
    public void aQuestionIsAnsweredFromItAndTheTranscript() {
        State.User user = SignIn.newUser("13900001013").user;
        long now = System.currentTimeMillis();
        // Gives this user time that runs from one day (86,400,000 ms) before now to one day after,
        // so it is in force while the test runs; the VIP test below adds none and is refused.
        StubServer.get().state.addTime(user, 2, 3600, "Gift", now - 86_400_000L, now + 86_400_000L);
        JsonObject r = RecordInfoActivityTest.record(user, "Team meeting", 25, 1, true);
        RecordInfoActivity info = RecordInfoActivityTest.openTranscribed(r, RecordInfoActivityTest.FIRST);
        AiSummaryFragment summary = openSummary(info);
        View root = summary.getDialog().getWindow().getDecorView();
        // the AI settings have come: their topics show as tabs
        assertTrue(Host.waitUntil(() -> RecordInfoActivityTest.withText(root, "Key points") != null, 10_000));

        ((EditText) root.findViewById(R.id.et_ai)).setText("What did we agree?");
        // Sends the typed question; the answer is then written into the chat as it streams in.
        root.findViewById(R.id.iv_send).performClick();

        // the AI client's answer names the question and quotes the transcript
        // (typed out a piece at a time)
        boolean answered = Host.waitUntil(() -> {
            // The answer view is looked up afresh on each poll. It must also hold the first
            // transcript sentence, because text typed out piece by piece can match the prefix
            // before the quote has arrived.
            View answer = RecordInfoActivityTest.withTextContaining(root, "Answer to \"What did we agree\" from ");
            return answer != null && ((TextView) answer).getText().toString().contains(RecordInfoActivityTest.FIRST);
        }, 15_000);
        // If the wait times out, the failure message is a dump of the sheet's view tree.
        assertTrue(RecordInfoActivityTest.dump(root), answered);
    }

    @Test
    public void askingWithoutVipOrTimeOffersVipInstead() {
        // No time is added for this user, unlike the test above, so the server's check refuses the
        // question.
        State.User user = SignIn.newUser("13900001012").user;
        JsonObject r = RecordInfoActivityTest.record(user, "Team meeting", 25, 1, true);
        RecordInfoActivity info = RecordInfoActivityTest.openTranscribed(r, RecordInfoActivityTest.FIRST);
        AiSummaryFragment summary = openSummary(info);
        View root = summary.getDialog().getWindow().getDecorView();

        ((EditText) root.findViewById(R.id.et_ai)).setText("What did we agree?");
        root.findViewById(R.id.iv_send).performClick();

        // the server's check says no: the screen offers VIP, and its button leads to the purchase screen
        String needVip = info.getString(R.string.record_ai_chat_need_vip);
        Dialog[] d = new Dialog[1];
        // Keeps the newest dialog and requires it to be showing with the need-VIP text, polling
        // for up to five seconds.
        assertTrue(Host.waitUntil(() -> (d[0] = ShadowDialog.getLatestDialog()) != null && d[0].isShowing()
                && RecordInfoActivityTest.withText(d[0].getWindow().getDecorView(), needVip) != null, 5000));
        // Drains every intent started so far, so that the nextStarted call after the button tap
        // returns the one that tap started.
        while (Host.nextStarted() != null) {
            // earlier starts
        }
        View join = RecordInfoActivityTest.withText(d[0].getWindow().getDecorView(), info.getString(R.string.join_vip));
        assertNotNull(join);
        join.performClick();
        Host.waitUntil(() -> true, 300);
        Intent next = Host.nextStarted();
        assertNotNull(next);
        // The VIP button must open the pay module's purchase activity, matched here by its class
        // name.
        assertEquals("com.nortalix.pay.activity.PurchaseActivity", next.getComponent().getClassName());
        // the question was not asked
        assertNull(RecordInfoActivityTest.withText(root, "What did we agree?"));
    }

    @Test
    public void aGenerationOverTheHunyuanClientIsAnswered() {
        // The view model is used on its own, with no screen around it.
        AiSummaryVM vm = new AiSummaryVM();
        vm.setAiServerBean(new AiServerBean("http://127.0.0.1", "ap-guangzhou", "hunyuan-lite", "system", "Be brief.",
                "user", " Give the key points.", new ArrayList<>(), "", "id", "key", 2000));
        String[] answer = new String[1];
        // The answer arrives through onLoadImage. onError stores its cause with an "error: "
        // prefix, so a failure shows that cause as the assertion message.
        vm.startGenerate(1, new ArrayList<>(), "We agreed to ship on Friday.", "Key points", 3, false, new AiSummaryVM.AiGenerateCallback() {
            @Override public void onLoadText(String text) { }
            @Override public void onLoadImage(String imgUrl) { answer[0] = imgUrl; }
            @Override public void onLoadToDo(String todo) { }
            @Override public void onFinish() { }
            @Override public void onError(Throwable throwable) { answer[0] = "error: " + throwable; }
        });
        // Checked right after startGenerate returns, so the test relies on the callback having run
        // by then.
        assertTrue(answer[0], answer[0].startsWith("Answer to \"Key points\""));
    }
}
