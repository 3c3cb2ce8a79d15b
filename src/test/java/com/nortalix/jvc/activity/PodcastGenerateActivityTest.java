package com.nortalix.jvc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nortalix.common.SignIn;
import com.nortalix.host.Host;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.server.State;
import com.nortalix.server.StubServer;
import com.nortalix.server.TranscriptionHandlers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Podcasts of a record, made from its detail: the first one is free and shows in the list under the record's name;
 * a later one needs the record's length of transcription time, which a user without time is told and does not get.
 */
@RunWith(RobolectricTestRunner.class)
public class PodcastGenerateActivityTest {

    /** Opens the podcast screen from the record's detail, as its podcast button does. */
    private static PodcastGenerateActivity openFromDetail(JsonObject r) {
        SPUtil.put("podcast_rule_remind", true);
        RecordInfoActivity info = RecordInfoActivityTest.openTranscribed(r, RecordInfoActivityTest.FIRST);
        info.findViewById(R.id.iv_podcast).performClick();
        Intent next = Host.nextStarted();
        assertNotNull(next);
        assertEquals(PodcastGenerateActivity.class.getName(), next.getComponent().getClassName());
        PodcastGenerateActivity p = Host.show(PodcastGenerateActivity.class, next).get();
        Host.waitUntil(() -> p.findViewById(R.id.tv_generate_podcast) != null, 3000);
        return p;
    }

    private static void generate(PodcastGenerateActivity p) {
        p.findViewById(R.id.rb_source_meeting).performClick();
        p.findViewById(R.id.rb_voice_female).performClick();
        p.findViewById(R.id.tv_generate_podcast).performClick();
    }

    @Test
    public void theFirstPodcastIsMadeAndListedUnderTheRecordsName() {
        State.User user = SignIn.newUser("13900001021").user;
        JsonObject r = RecordInfoActivityTest.record(user, "Team meeting", 25, 1, true);
        PodcastGenerateActivity p = openFromDetail(r);
        // the record is chosen already
        assertTrue(Host.visibleTexts(p).contains("Team meeting"));

        generate(p);

        String name = "Team meeting (summary, female voice, 0:25)";
        boolean listed = Host.waitUntil(() -> Host.visibleTexts(p).contains(name), 10_000);
        assertTrue(RecordInfoActivityTest.dump(p.getWindow().getDecorView()), listed);
        assertEquals(1, TranscriptionHandlers.podcasts(user).size());
    }

    @Test
    public void theNextPodcastAsksForSourceAndVoiceAgain() {
        State.User user = SignIn.newUser("13900001023").user;
        JsonObject r = RecordInfoActivityTest.record(user, "Team meeting", 25, 1, true);
        r.getAsJsonObject("audioInfo").addProperty("audioUrl", "https://storage.example/meeting.mp3"); // in the cloud list
        PodcastGenerateActivity p = openFromDetail(r);
        generate(p);
        assertTrue(Host.waitUntil(() -> TranscriptionHandlers.podcasts(user).size() == 1, 10_000));

        // back on the form, only the record is picked: the cleared source and voice are asked for
        p.findViewById(R.id.rb_generate).performClick();
        p.findViewById(R.id.view_select_bg).performClick();
        assertTrue(Host.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.audio_select_rv) != null, 5000));
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView rv = sheet.findViewById(R.id.audio_select_rv);
        assertTrue(Host.waitUntil(() -> RecordInfoActivityTest.withText(rv, "Team meeting") != null, 10_000));
        rv.getChildAt(0).findViewById(R.id.cl_1).performClick();
        sheet.findViewById(R.id.tv_report).performClick();
        assertTrue(Host.waitUntil(() -> !sheet.isShowing(), 3000));

        p.findViewById(R.id.tv_generate_podcast).performClick();
        assertEquals("请选择！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLaterPodcastNeedsTranscriptionTime() {
        State.User user = SignIn.newUser("13900001022").user;
        JsonObject r = RecordInfoActivityTest.record(user, "Team meeting", 25, 1, true);
        PodcastGenerateActivity p = openFromDetail(r);
        generate(p);
        assertTrue(Host.waitUntil(() -> TranscriptionHandlers.podcasts(user).size() == 1, 10_000));

        // no time left: the screen tells how much is needed and makes nothing
        String needed = "This podcast needs 0:25 of transcription time; you have 0:00.";
        PodcastGenerateActivity again = openFromDetail(r);
        generate(again);
        Dialog[] d = new Dialog[1];
        assertTrue(Host.waitUntil(() -> (d[0] = ShadowDialog.getLatestDialog()) != null && d[0].isShowing()
                && RecordInfoActivityTest.withText(d[0].getWindow().getDecorView(), needed) != null, 5000));
        assertEquals(1, TranscriptionHandlers.podcasts(user).size());

        // with ten minutes of time it is made, and the record's length of time is used
        d[0].dismiss();
        State st = StubServer.get().state;
        long now = System.currentTimeMillis();
        st.addTime(user, 2, 600, "test", now - 1000, now + 86_400_000L);
        SPUtil.put("podcast_free_time_exceeded", true);
        generate(again);
        assertTrue(Host.waitUntil(() -> TranscriptionHandlers.podcasts(user).size() == 2, 10_000));
        assertEquals(575, st.timeLeft(user, 2));
    }
}
