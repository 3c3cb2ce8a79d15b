package com.nortalix.jvc.activity;

import static com.nortalix.jvc.fragment.RecordScreens.signedIn;
import static com.nortalix.jvc.fragment.RecordScreens.uploaded;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.nortalix.host.Host;
import com.nortalix.server.RecordHandlers;
import com.nortalix.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older clip screen (the host opens it; nothing in the app does): it loads the record and lists its marks as labels. */
@RunWith(RobolectricTestRunner.class)
public class ClipAudioActivityTest {

    static void mark(State.User user, JsonObject record, String title, int time) {
        RecordHandlers.Mark m = new RecordHandlers.Mark();
        m.id = time + 1;
        m.audioId = record.get("id").getAsInt();
        m.title = title;
        m.markTime = time;
        RecordHandlers.marks(user).add(m);
    }

    @Test
    public void showsTheRecordsMarksAsLabels() {
        State.Session s = signedIn("13800001151");
        JsonObject talk = uploaded(s.user, "Conference talk");
        JsonObject other = uploaded(s.user, "Other");
        mark(s.user, talk, "Key question", 42000);
        mark(s.user, talk, "Opening", 3000);
        mark(s.user, other, "Not this one", 1000);

        Intent intent = new Intent()
                .putExtra(ClipAudioActivity.AUDIO_ID, talk.get("id").getAsInt())
                .putExtra(ClipAudioActivity.AUDIO_DURATION, 120);
        ClipAudioActivity clip = Host.show(ClipAudioActivity.class, intent).get();
        assertTrue(Host.visibleTexts(clip).toString(), Host.waitUntil(() -> Host.visibleTexts(clip).contains("Key question")
                && Host.visibleTexts(clip).contains("Opening"), 10000));
        assertTrue(!Host.visibleTexts(clip).contains("Not this one"));
    }
}
