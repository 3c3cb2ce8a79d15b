// Stands in for Tencent Cloud TTS's TtsController. There is no TTS service here, so each
// synthesize call makes its audio from the text, on one background thread, in call order: 16 kHz
// 16-bit mono, 0.2 s per character divided by the voice speed, one tone per character (its pitch
// from the character) and silence for white space. With codec "pcm" the raw PCM is delivered;
// with any other codec (the app asks for "mp3", which the stand-in cannot encode) the same PCM is
// delivered as one WAV file. Each text is delivered as one onSynthesizeData(data, text,
// utteranceId, 0); an empty text gives onError. cancel() drops texts not yet delivered.
package com.tencent.cloud.libqcloudtts;

import android.content.Context;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TtsController {
    public static final int SAMPLE_RATE = 16000;
    public static final int ERROR_EMPTY_TEXT = 10001;

    private static TtsController instance;

    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "qcloud-tts");
        thread.setDaemon(true);
        return thread;
    });
    private volatile TtsResultListener listener;
    private volatile float voiceSpeed = 1f;
    private volatile String codec = "pcm";
    private volatile int generation;

    private TtsController() {
    }

    public static synchronized TtsController getInstance() {
        if (instance == null) {
            instance = new TtsController();
        }
        return instance;
    }

    public static synchronized void release() {
        if (instance != null) {
            instance.cancel();
            instance.listener = null;
            instance.worker.shutdown();
            instance = null;
        }
    }

    public void setSecretId(String secretId) {
    }

    public void setSecretKey(String secretKey) {
    }

    public void setOnlineProjectId(long projectId) {
    }

    public void setOnlineVoiceSpeed(float speed) {
        voiceSpeed = speed > 0 ? speed : 1f;
    }

    public void setOnlineVoiceVolume(float volume) {
    }

    public void setOnlineVoiceType(int voiceType) {
    }

    public void setOnlineVoiceLanguage(int language) {
    }

    public void setOnlineCodec(String codec) {
        this.codec = codec;
    }

    public void setConnectTimeout(int ms) {
    }

    public void setReadTimeout(int ms) {
    }

    public void init(Context context, TtsMode mode, TtsResultListener listener) {
        this.listener = listener;
    }

    public void synthesize(String text, String utteranceId) {
        int requested = generation;
        worker.execute(() -> {
            TtsResultListener current = listener;
            if (current == null || requested != generation) {
                return;
            }
            if (text == null || text.trim().isEmpty()) {
                current.onError(new TtsError(ERROR_EMPTY_TEXT, "text is empty"), text, utteranceId);
                return;
            }
            byte[] pcm = toPcm(text, voiceSpeed);
            current.onSynthesizeData("pcm".equals(codec) ? pcm : toWav(pcm), text, utteranceId, 0);
        });
    }

    public void cancel() {
        generation++;
    }

    private static byte[] toPcm(String text, float speed) {
        int samplesPerChar = (int) (SAMPLE_RATE * 0.2 / speed);
        int[] codePoints = text.codePoints().toArray();
        ByteBuffer pcm = ByteBuffer.allocate(codePoints.length * samplesPerChar * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (int codePoint : codePoints) {
            double frequency = 220 + (codePoint % 32) * 20;
            for (int i = 0; i < samplesPerChar; i++) {
                pcm.putShort(Character.isWhitespace(codePoint) ? 0
                        : (short) (3000 * Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE)));
            }
        }
        return pcm.array();
    }

    private static byte[] toWav(byte[] pcm) {
        ByteBuffer wav = ByteBuffer.allocate(44 + pcm.length).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVE".getBytes());
        wav.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes()).putInt(pcm.length).put(pcm);
        return wav.array();
    }
}
