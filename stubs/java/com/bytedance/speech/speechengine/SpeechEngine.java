// Stands in for the Volcano Engine (ByteDance) SpeechEngine, used by the app for TTS. There is no
// speech service here: on the START directive the engine synthesizes the "tts_text" option
// itself, as 16 kHz 16-bit mono PCM whose length follows the text (0.2 s per character at speed
// ratio 1), and reports it to the listener as MESSAGE_TYPE_TTS_AUDIO_DATA, then
// MESSAGE_TYPE_TTS_PLAYBACK_FINISH. An empty text is reported as MESSAGE_TYPE_ENGINE_ERROR.
package com.bytedance.speech.speechengine;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class SpeechEngine {
    public static final int DIRECTIVE_START_ENGINE = 1000;
    public static final int DIRECTIVE_SYNC_STOP_ENGINE = 2001;
    public static final int MESSAGE_TYPE_ENGINE_ERROR = 1003;
    public static final int MESSAGE_TYPE_TTS_PLAYBACK_FINISH = 1402;
    public static final int MESSAGE_TYPE_TTS_AUDIO_DATA = 1403;
    public static final int SAMPLE_RATE = 16000;

    public interface SpeechListener {
        void onSpeechMessage(int type, byte[] data, int len);
    }

    private final AtomicLong nextHandle = new AtomicLong(1);
    private final Map<Long, Map<String, Object>> engines = new ConcurrentHashMap<>();
    private volatile SpeechListener listener;

    SpeechEngine() {
    }

    /**
     * The context is ignored here, while the SDK's engine needs it to run.
     */
    public void setContext(Context context) {
    }

    public long createEngine() {
        long handle = nextHandle.getAndIncrement();
        engines.put(handle, new HashMap<>());
        return handle;
    }

    public void setOptionString(long handle, String key, String value) {
        setOption(handle, key, value);
    }

    public void setOptionInt(long handle, String key, int value) {
        setOption(handle, key, value);
    }

    public void setOptionDouble(long handle, String key, double value) {
        setOption(handle, key, value);
    }

    public void setListener(SpeechListener listener) {
        this.listener = listener;
    }

    /**
     * Here success means only that the handle came from createEngine; no engine is set up, and no
     * SDK error code other than -1 is ever returned.
     */
    public int initEngine(long handle) {
        return engines.containsKey(handle) ? 0 : -1;
    }

    /**
     * Only the "tts_text" and "tts_speed_ratio" options are read here, so the other SDK option
     * keys have no effect, and any directive besides start or stop returns -1.
     */
    public int sendDirective(long handle, int directive, String data) {
        Map<String, Object> options = engines.get(handle);
        if (options == null) {
            return -1;
        }
        if (directive == DIRECTIVE_SYNC_STOP_ENGINE) {
            return 0;
        }
        if (directive != DIRECTIVE_START_ENGINE) {
            return -1;
        }
        Object text = options.get("tts_text");
        SpeechListener current = listener;
        if (text == null || text.toString().trim().isEmpty()) {
            if (current != null) {
                byte[] error = "tts_text is empty".getBytes(StandardCharsets.UTF_8);
                current.onSpeechMessage(MESSAGE_TYPE_ENGINE_ERROR, error, error.length);
            }
            return 0;
        }
        Object speedRatio = options.get("tts_speed_ratio");
        byte[] pcm = synthesize(text.toString(), speedRatio instanceof Double && (Double) speedRatio > 0 ? (Double) speedRatio : 1.0);
        if (current != null) {
            // The listener runs on the caller's thread before sendDirective returns, whereas the
            // SDK sends its messages from its own threads.
            current.onSpeechMessage(MESSAGE_TYPE_TTS_AUDIO_DATA, pcm, pcm.length);
            current.onSpeechMessage(MESSAGE_TYPE_TTS_PLAYBACK_FINISH, new byte[0], 0);
        }
        return 0;
    }

    public void destroyEngine(long handle) {
        engines.remove(handle);
    }

    private void setOption(long handle, String key, Object value) {
        Map<String, Object> options = engines.get(handle);
        if (options != null) {
            options.put(key, value);
        }
    }

    /** One tone per character (its pitch from the character), silence for white space. */
    static byte[] synthesize(String text, double speedRatio) {
        int samplesPerChar = (int) (SAMPLE_RATE * 0.2 / speedRatio);
        int[] codePoints = text.codePoints().toArray();
        byte[] pcm = new byte[codePoints.length * samplesPerChar * 2];
        for (int c = 0; c < codePoints.length; c++) {
            double frequency = 220 + (codePoints[c] % 32) * 20;
            for (int i = 0; i < samplesPerChar; i++) {
                short sample = Character.isWhitespace(codePoints[c]) ? 0
                        : (short) (3000 * Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE));
                int at = (c * samplesPerChar + i) * 2;
                pcm[at] = (byte) sample;
                pcm[at + 1] = (byte) (sample >> 8);
            }
        }
        return pcm;
    }
}
