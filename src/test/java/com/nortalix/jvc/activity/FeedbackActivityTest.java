package com.nortalix.jvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.androidktx.livedata.StateLiveData;
import com.lxj.androidktx.okhttp.OkExt;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.server.UserHandlers;
import com.nortalix.set.SetScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Help and feedback (nothing in the app opens it, so the host does): the feedback screen sends its text to the
 * server and closes; a text the server refuses shows the server's message and the screen stays, as it does when
 * the text can't be sent.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    private FeedbackActivity openFeedback() {
        HelpAndFeedbackActivity help = Host.show(HelpAndFeedbackActivity.class, new Intent()).get();
        SetScreens.tap(help, R.id.tv_feedback);
        return SetScreens.next(FeedbackActivity.class).get();
    }

    @Test
    public void sendsTheTextAndCloses() {
        FeedbackActivity feedback = openFeedback();
        assertFalse(feedback.findViewById(R.id.btnSubmit).isEnabled());
        ((EditText) feedback.findViewById(R.id.etContent)).setText("The transcript skips words at the start");
        assertEquals("161/200", ((TextView) feedback.findViewById(R.id.tvCount)).getText().toString());

        feedback.findViewById(R.id.btnSubmit).performClick();
        assertTrue(Host.waitUntil(() -> UserHandlers.FEEDBACKS.stream()
                .anyMatch(f -> f.content.equals("The transcript skips words at the start") && f.images.isEmpty()), 5000));
        // It thanks the user (a toast) and closes.
        assertTrue(Host.waitUntil(feedback::isFinishing, 5000));
    }

    @Test
    public void aTextTheServerRefusesShowsItsMessage() {
        FeedbackActivity feedback = openFeedback();
        int before = UserHandlers.FEEDBACKS.size();
        ((EditText) feedback.findViewById(R.id.etContent)).setText("   ");
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertTrue(Host.waitUntil(() -> "No feedback text".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(feedback.isFinishing());
        assertEquals(before, UserHandlers.FEEDBACKS.size());
    }

    @Test
    public void aTextThatCantBeSentKeepsTheScreen() {
        FeedbackActivity feedback = openFeedback();
        ((EditText) feedback.findViewById(R.id.etContent)).setText("The transcript skips words at the start");
        OkExt.INSTANCE.setGlobalBaseUrl("http://127.0.0.1:1/"); // nothing listens there: no answer comes
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertTrue(Host.waitUntil(() -> feedback.getFeedbackVM().getSubmitResult().getState().getValue()
                == StateLiveData.State.Error, 5000));
        assertFalse(feedback.isFinishing());
    }
}
