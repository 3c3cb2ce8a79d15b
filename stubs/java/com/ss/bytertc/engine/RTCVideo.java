// Stands in for ByteRTC's RTCVideo engine, audio only. There is no RTC cloud here; the rooms meet on
// the loopback RTC service of the server stand-in (see RTCRoom).
// - startAudioCapture records the microphone (android.media.AudioRecord, 16 kHz 16-bit mono) on its own
//   thread and reports LOCAL_AUDIO_STREAM_STATE_RECORDING; if the microphone can't be opened it reports
//   LOCAL_AUDIO_STREAM_STATE_FAILED / DEVICE_NOT_FOUND and returns -1.
// - With enableAudioPropertiesReport(interval) it reports the local volume (linearVolume 0..255 from the
//   peak sample) once per interval of captured audio; a muted capture (muteAudioCapture) reports 0.
// - A sentence starts at a frame whose peak passes SPEECH_PEAK and ends after SILENCE_MS of quieter
//   audio; its length goes to every joined room, which sends it to the room service.
// - No remote audio is reported: nothing but what is derived from the microphone is there.
package com.ss.bytertc.engine;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.ss.bytertc.engine.data.AudioPropertiesConfig;
import com.ss.bytertc.engine.data.AudioRoute;
import com.ss.bytertc.engine.data.LocalAudioPropertiesInfo;
import com.ss.bytertc.engine.data.LocalAudioStreamError;
import com.ss.bytertc.engine.data.LocalAudioStreamState;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.handler.IRTCVideoEventHandler;
import com.ss.bytertc.engine.type.AudioSceneType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RTCVideo {
    public static final int NOT_AVAILABLE = -1;
    static final int SAMPLE_RATE = 16000;
    static final int FRAME_BYTES = 640;
    static final int SPEECH_PEAK = 1000;
    static final int SILENCE_MS = 600;

    private static RTCVideo instance;
    final IRTCVideoEventHandler handler;
    final List<RTCRoom> rooms = new CopyOnWriteArrayList<>();
    private volatile boolean muted;
    private volatile int reportIntervalMs;
    private volatile Thread capture;

    private RTCVideo(IRTCVideoEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RTCVideo createRTCVideo(Context context, String appId, IRTCVideoEventHandler handler,
                                                       Object eglContext, Object parameters) {
        if (instance == null) {
            instance = new RTCVideo(handler);
        }
        return instance;
    }

    public static synchronized void destroyRTCVideo() {
        if (instance != null) {
            instance.stopAudioCapture();
        }
        instance = null;
    }

    public RTCRoom createRTCRoom(String roomId) {
        RTCRoom room = new RTCRoom(roomId, this);
        rooms.add(room);
        return room;
    }

    public synchronized int startAudioCapture() {
        if (capture != null) {
            return 0;
        }
        AudioRecord record;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, FRAME_BYTES * 10);
        } catch (RuntimeException e) {
            record = null;
        }
        if (record == null || record.getState() != AudioRecord.STATE_INITIALIZED) {
            if (record != null) record.release();
            if (handler != null) {
                handler.onLocalAudioStateChanged(LocalAudioStreamState.LOCAL_AUDIO_STREAM_STATE_FAILED,
                        LocalAudioStreamError.LOCAL_AUDIO_STREAM_ERROR_DEVICE_NOT_FOUND);
            }
            return NOT_AVAILABLE;
        }
        AudioRecord mic = record;
        Thread t = new Thread(() -> capture(mic), "rtc-capture");
        t.setDaemon(true);
        capture = t;
        mic.startRecording();
        t.start();
        if (handler != null) {
            handler.onLocalAudioStateChanged(LocalAudioStreamState.LOCAL_AUDIO_STREAM_STATE_RECORDING,
                    LocalAudioStreamError.LOCAL_AUDIO_STREAM_ERROR_OK);
        }
        return 0;
    }

    public void stopAudioCapture() {
        Thread t;
        synchronized (this) {
            t = capture;
            capture = null;
        }
        if (t != null) {
            t.interrupt();
            if (handler != null) {
                handler.onLocalAudioStateChanged(LocalAudioStreamState.LOCAL_AUDIO_STREAM_STATE_STOPPED,
                        LocalAudioStreamError.LOCAL_AUDIO_STREAM_ERROR_OK);
            }
        }
    }

    public int setDefaultAudioRoute(AudioRoute route) {
        return 0;
    }

    public void enableAudioPropertiesReport(AudioPropertiesConfig config) {
        reportIntervalMs = config == null ? 0 : config.interval;
    }

    public void setAudioScene(AudioSceneType scene) {
    }

    public int muteAudioCapture(StreamIndex index, boolean mute) {
        muted = mute;
        return capture == null ? NOT_AVAILABLE : 0;
    }

    private void capture(AudioRecord mic) {
        byte[] frame = new byte[FRAME_BYTES];
        long heardMs = 0;
        long lastReportMs = 0;
        int reportPeak = 0;
        long speechStartMs = -1;
        long lastVoiceMs = 0;
        try {
            while (capture == Thread.currentThread()) {
                int n = mic.read(frame, 0, FRAME_BYTES);
                if (n <= 0) {
                    Thread.sleep(20);
                    continue;
                }
                int peak = 0;
                for (int i = 0; i + 1 < n; i += 2) {
                    peak = Math.max(peak, Math.abs((short) ((frame[i] & 0xff) | (frame[i + 1] << 8))));
                }
                if (muted) peak = 0;
                heardMs += n / (SAMPLE_RATE * 2 / 1000);
                reportPeak = Math.max(reportPeak, peak);
                int interval = reportIntervalMs;
                if (interval > 0 && heardMs - lastReportMs >= interval && handler != null) {
                    LocalAudioPropertiesInfo info = new LocalAudioPropertiesInfo();
                    info.audioPropertiesInfo.linearVolume = reportPeak * 255 / 32767;
                    handler.onLocalAudioPropertiesReport(new LocalAudioPropertiesInfo[]{info});
                    lastReportMs = heardMs;
                    reportPeak = 0;
                }
                if (peak >= SPEECH_PEAK) {
                    if (speechStartMs < 0) speechStartMs = heardMs - n / (SAMPLE_RATE * 2 / 1000);
                    lastVoiceMs = heardMs;
                } else if (speechStartMs >= 0 && heardMs - lastVoiceMs >= SILENCE_MS) {
                    long speechMs = lastVoiceMs - speechStartMs;
                    speechStartMs = -1;
                    for (RTCRoom room : rooms) {
                        room.heard(speechMs);
                    }
                }
                // A device microphone blocks for each frame; a source that answers at once is paced here.
                Thread.sleep(2);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            mic.stop();
            mic.release();
        }
    }
}
