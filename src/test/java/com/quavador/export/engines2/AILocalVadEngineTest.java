/*
 * Runs the quavador local VAD engine on made-up audio after signing the SDK in, and records each
 * listener callback as a string, in order. The test feeds 100 ms frames and compares the event
 * list after each step. In these tests "init 0" follows a good start, and "init -1" a failed one,
 * with an error event after it. The engine is created, initialised with a resource path and the
 * silence that ends speech, started and fed, then stopped and destroyed.
 */
package com.quavador.export.engines2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.nortalix.host.Host;
import com.quavador.AIError;
import com.quavador.DUILiteConfig;
import com.quavador.DUILiteSDK;
import com.quavador.export.listeners.AILocalVadListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The local VAD engine: set up after the SDK's sign-in, it finds where speech starts and ends in the audio fed to it. */
@RunWith(RobolectricTestRunner.class)
public class AILocalVadEngineTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * A CopyOnWriteArrayList lets the listener add events while the test thread reads the list in
     * its waits and assertions.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final AILocalVadListener listener = new AILocalVadListener() {
        @Override
        public void onInit(int status) {
            events.add("init " + status);
        }

        @Override
        public void onError(AIError error) {
            events.add("error " + error);
        }

        @Override
        public void onVadStart() {
            events.add("start");
        }

        @Override
        public void onVadEnd() {
            events.add("end");
        }
    };

    /**
     * Runs before each test; an SDK sign-in error throws an AssertionError from the callback.
     */
    @Before
    public void signIn() {
        DUILiteSDK.init(context, new DUILiteConfig("key", "product", "productKey", "secret"), new DUILiteSDK.InitListener() {
            @Override
            public void success() {
            }

            @Override
            public void error(String errorCode, String errorInfo) {
                throw new AssertionError(errorInfo);
            }
        });
    }

    /** 100 ms of 16 kHz 16-bit mono audio: a tone of the given amplitude (0 is silence). */
    private static byte[] frame(int amplitude) {
        // 1600 samples × 2 bytes = 3200 bytes, and at 16000 samples a second that is 100 ms.
        byte[] b = new byte[3200];
        for (int i = 0; i < 1600; i++) {
            // A 300 Hz sine scaled to the amplitude; 8000 is about a quarter of the 16-bit range.
            short s = (short) (amplitude * Math.sin(2 * Math.PI * 300 * i / 16000.0));
            // Each sample is written low byte first, then high byte, which is little-endian order.
            b[2 * i] = (byte) s;
            b[2 * i + 1] = (byte) (s >> 8);
        }
        return b;
    }

    @Test
    public void speechBetweenSilencesIsReportedAsStartThenEnd() throws Exception {
        File resource = new File(context.getFilesDir(), "vad.bin");
        // An empty file is created so the path exists; init still reports 0 with it.
        resource.createNewFile();
        AILocalVadEngine engine = AILocalVadEngine.createInstance();
        // 300 is the silence, in ms, after which speech counts as ended.
        engine.init(resource.getAbsolutePath(), 300, listener);
        assertTrue(Host.waitUntil(() -> events.contains("init 0"), 5000));

        engine.start();
        engine.feedData(frame(0), 3200);
        engine.feedData(frame(0), 3200);
        // Two silent frames report nothing after init.
        assertEquals(List.of("init 0"), events);
        // Five loud frames (500 ms) produce exactly one start event.
        for (int i = 0; i < 5; i++) engine.feedData(frame(8000), 3200);
        assertEquals(List.of("init 0", "start"), events);
        // the speech ends after 300 ms of silence
        engine.feedData(frame(0), 3200);
        engine.feedData(frame(0), 3200);
        assertEquals(List.of("init 0", "start"), events);
        // The third silent frame completes 3 × 100 = 300 ms, so end is reported here and not after
        // the second.
        engine.feedData(frame(0), 3200);
        assertEquals(List.of("init 0", "start", "end"), events);
        engine.stop();
        engine.destroy();
    }

    @Test
    public void emptyResourcePathReportsInitFailure() {
        // The two-argument init, given an empty path.
        AILocalVadEngine.createInstance().init("", listener);

        // Waits for exactly two events, the failed init and the error that follows it.
        assertTrue(Host.waitUntil(() -> events.size() == 2, 5000));
        assertEquals("init -1", events.get(0));
    }

    @Test
    public void resourceMissingFromAssetsReportsInitFailure() {
        AILocalVadEngine engine = AILocalVadEngine.createInstance();
        engine.init("vad_res_missing", listener);

        assertTrue(Host.waitUntil(() -> events.size() == 2, 5000));
        assertEquals("init -1", events.get(0));
        // The error's string carries the error id that the engine reports.
        assertTrue(events.get(1).contains("errId=70920"));
    }
}
