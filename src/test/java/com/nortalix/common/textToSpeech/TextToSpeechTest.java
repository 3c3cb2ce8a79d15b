/*
 * Runs AliTextToSpeechManager and TencentTextToSpeechManager on a shown activity and records two
 * things: the listener's events, in order, and the bytes written to any AudioTrack. Each test
 * starts one speech and waits for its events. It then compares what was heard with the expected
 * sequence and the played byte count with pcmBytes. The handoff test gives its manager a callback,
 * and it expects that callback to receive the audio while nothing is played.
 */
package com.nortalix.common.textToSpeech;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.nortalix.common.model.MyEnum;
import com.nortalix.host.Host;
import com.nortalix.lib_base.common.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/** Text to speech against the SDK stand-ins: the speech made from the text is played, and the listeners hear it. */
@RunWith(RobolectricTestRunner.class)
public class TextToSpeechTest {
    /**
     * A sample text of 39 characters in two sentences.
     */
    private static final String TEXT = "Nice to meet you. Where is the station?";
    private AppCompatActivity activity;
    /**
     * The atomic counter and the copy-on-write list let the callbacks add to them from whichever
     * thread they run on while the test thread reads them.
     */
    private final AtomicLong played = new AtomicLong();
    private final ShadowAudioTrack.OnAudioDataWrittenListener speaker = (track, data, format) -> played.addAndGet(data.length);
    private final List<String> heard = new CopyOnWriteArrayList<>();
    private final ITextToSpeechListener listener = new ITextToSpeechListener() {
        @Override
        public void onSpeechStart() {
            heard.add("start");
        }

        @Override
        public void onSpeechFinish() {
            heard.add("finish");
        }

        @Override
        public void onSpeechError(int paraId) {
            heard.add("error " + paraId);
        }
    };

    @Before
    public void setUp() {
        activity = Host.show(AppCompatActivity.class, new Intent()).get();
        // The listener is global to ShadowAudioTrack, so tearDown must remove it, or the byte
        // count would also take in audio from other tests.
        ShadowAudioTrack.addAudioDataListener(speaker);
    }

    @After
    public void tearDown() {
        ShadowAudioTrack.removeAudioDataListener(speaker);
    }

    /** The 16-bit samples the stand-ins make for a text: 0.2 s per character at 16 kHz, divided by the speed. */
    private static long pcmBytes(String text, double speed) {
        // The samples per character are truncated before they are multiplied: 16000 × 0.2 / 1.5 =
        // 2133.3 gives 2133, so TEXT yields 39 × 2133 × 2 = 166374 bytes.
        return text.length() * (long) (16000 * 0.2 / speed) * 2;
    }

    @Test
    public void aliSpeaksTheTextAndReportsStartAndFinish() {
        AliTextToSpeechManager tts = new AliTextToSpeechManager(activity, listener, "app-key", "token", false);
        tts.toSpeech(3, TEXT, MyEnum.TRANSLATE_LANGUAGE.EN.type, Constant.AudioStreamType.NORMAL, null);

        assertTrue(heard.toString(), Host.waitUntil(() -> heard.contains("finish"), 10_000));
        assertEquals(List.of("start", "finish"), heard);
        tts.destroy();
    }

    /** Nothing to speak: the engine's error reaches the listener with the paragraph's id. */
    @Test
    public void aliReportsAnEmptyTextAsAnErrorOfItsParagraph() {
        AliTextToSpeechManager tts = new AliTextToSpeechManager(activity, listener, "app-key", "token", false);
        // A text of a single space is sent with paragraph id 8.
        tts.toSpeech(8, " ", MyEnum.TRANSLATE_LANGUAGE.EN.type, Constant.AudioStreamType.NORMAL, null);

        assertTrue(Host.waitUntil(() -> !heard.isEmpty(), 10_000));
        assertEquals(List.of("error 8"), heard);
        tts.destroy();
    }

    @Test
    public void tencentSpeaksTheTextAndReportsStartAndFinish() {
        TencentTextToSpeechManager tts = new TencentTextToSpeechManager(activity, listener, "id", "key", false);
        tts.toSpeech(4, TEXT, MyEnum.TRANSLATE_LANGUAGE.EN.type, Constant.AudioStreamType.LEFT, null);

        // Waits for three events, because a finish comes before the new speech's start.
        assertTrue(heard.toString(), Host.waitUntil(() -> heard.size() >= 3, 10_000));
        // a new speech first ends the one before it
        assertEquals(List.of("finish", "start", "finish"), heard);
        // the two sentences are merged into one request, at the quick speed 1.5
        assertEquals(pcmBytes(TEXT, 1.5), played.get());
        tts.destroy();
    }

    /** A text in another script, Korean here, is spoken too. */
    @Test
    public void tencentSpeaksKorean() {
        String korean = "만나서 반갑습니다.";
        TencentTextToSpeechManager tts = new TencentTextToSpeechManager(activity, listener, "id", "key", false);
        tts.toSpeech(6, korean, MyEnum.TRANSLATE_LANGUAGE.KO.type, Constant.AudioStreamType.NORMAL, null);

        assertTrue(heard.toString(), Host.waitUntil(() -> heard.size() >= 3, 10_000));
        // The text is 10 UTF-16 characters, so 10 × 2133 × 2 = 42660 bytes.
        assertEquals(pcmBytes(korean, 1.5), played.get());
        tts.destroy();
    }

    @Test
    public void tencentHandsThePhoneTranslationItsSpeech() {
        List<String> generated = new CopyOnWriteArrayList<>();
        // This constructor also takes two true flags and a callback that receives the speech bytes
        // together with the text.
        TencentTextToSpeechManager tts = new TencentTextToSpeechManager(activity, listener, "id", "key", true, true,
                (bytes, text) -> generated.add(text + " " + bytes.length));
        tts.toSpeech(5, TEXT, MyEnum.TRANSLATE_LANGUAGE.EN.type, Constant.AudioStreamType.NORMAL, null);

        assertTrue(Host.waitUntil(() -> !generated.isEmpty(), 10_000));
        assertEquals(List.of(TEXT + " " + pcmBytes(TEXT, 1.5)), generated);
        // The speech goes to the callback only, so no AudioTrack gets any bytes.
        assertEquals(0, played.get());
        tts.destroy();
    }
}
