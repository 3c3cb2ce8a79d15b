package com.nortalix.common.speech2text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.nortalix.common.model.MyEnum;
import com.nortalix.host.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Real-time speech to text as the memo screen runs it (LocalTransManager over AliSpeech2Text): the microphone's
 * audio goes to the recognizer (the NUI stand-in) and into the WAV file; the sentences come back to the callback.
 */
@RunWith(RobolectricTestRunner.class)
public class AliSpeech2TextTest {
    private static final int SPEECH_SAMPLES = 24_000; // 1.5 s at 16 kHz

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void spokenSentenceComesBackThroughTheCallback() throws Exception {
        AppCompatActivity activity = Host.show(AppCompatActivity.class, new Intent()).get();
        // the microphone hears 1.5 s of a voice-like tone, then silence
        Host.speakIntoMicrophone(SPEECH_SAMPLES);
        List<String> results = new CopyOnWriteArrayList<>();
        String[] completed = new String[1];
        File wav = new File(activity.getFilesDir(), "memo/20240501_093000.wav");

        LocalTransManager manager = new LocalTransManager(activity, false);
        manager.startRecording(wav.getPath());
        manager.start(false, MyEnum.TRANSLATE_LANGUAGE.EN.type, "", new ICommonTransCallback() {
            @Override
            public void onPrepare() {
            }

            @Override
            public void onProgress(String result, boolean isPartial, String id, int begin, int end, boolean isUp) {
                results.add((isPartial ? "partial " : "final ") + result + " " + begin + "-" + end + (isUp ? " up" : ""));
            }

            @Override
            public void onError(String msg, boolean isBusy) {
                results.add("error " + msg);
            }

            @Override
            public void onComplete(String result) {
                completed[0] = result;
            }
        });
        assertTrue(results.toString(), Host.waitUntil(() -> results.stream().anyMatch(r -> r.startsWith("final")), 10_000));
        manager.stopAudio();

        assertEquals(List.of("partial [sentence 1: 1.0 s of speech] 0-1000", "final [sentence 1: 1.5 s of speech] 0-1500"),
                results);
        assertTrue(Host.waitUntil(() -> completed[0] != null, 5_000));
        // the same audio is in the WAV file, its header filled in
        try (RandomAccessFile file = new RandomAccessFile(wav, "r")) {
            byte[] riff = new byte[4];
            file.readFully(riff);
            assertEquals("RIFF", new String(riff, "US-ASCII"));
            assertTrue(file.length() > 44 + SPEECH_SAMPLES * 2);
        }
    }
}
