// Stand-in for GSYRecordWave's AudioPlayer: streams 16-bit PCM chunks to an AudioTrack, to the left, right or both channels
// (written as bytes, which Robolectric's AudioTrack reports to its data listeners).
package com.shuyu.waveview;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class AudioPlayer {

    public enum AudioStreamType {
        LEFT, RIGHT, SINGLE_MIX, NORMAL
    }

    public interface AudioPlayerCallback {
        void playStart();

        void playOver();
    }

    private final AudioPlayerCallback callback;
    private final LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<>();
    private int sampleRate = 16000;
    private volatile boolean finishSend;
    private volatile boolean paused;
    private volatile boolean stopped;
    private volatile AudioTrack track;
    private Thread thread;

    public AudioPlayer(AudioPlayerCallback callback) {
        this.callback = callback;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    /** Mono little-endian PCM; written as stereo frames with the voice in the chosen channels. */
    public void setAudioData(byte[] data, AudioStreamType type) {
        int n = data.length / 2;
        byte[] frames = new byte[n * 4];
        for (int i = 0; i < n; i++) {
            if (type != AudioStreamType.RIGHT) {
                frames[4 * i] = data[2 * i];
                frames[4 * i + 1] = data[2 * i + 1];
            }
            if (type != AudioStreamType.LEFT) {
                frames[4 * i + 2] = data[2 * i];
                frames[4 * i + 3] = data[2 * i + 1];
            }
        }
        queue.offer(frames);
    }

    /** True once no more data will come: playback ends when the queue is empty. */
    public void isFinishSend(boolean finishSend) {
        this.finishSend = finishSend;
    }

    public synchronized void play() {
        paused = false;
        if (thread != null && thread.isAlive()) {
            if (track != null) {
                track.play();
            }
            return;
        }
        stopped = false;
        finishSend = false;
        thread = new Thread(this::run, "AudioPlayer");
        thread.start();
    }

    public void pause() {
        paused = true;
        if (track != null) {
            track.pause();
        }
    }

    public void stop() {
        stopped = true;
        queue.clear();
    }

    private void run() {
        int min = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        AudioTrack t = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(min, 4096) * 2, AudioTrack.MODE_STREAM);
        track = t;
        t.play();
        callback.playStart();
        try {
            while (!stopped) {
                if (paused) {
                    Thread.sleep(20);
                    continue;
                }
                byte[] frames = queue.poll(100, TimeUnit.MILLISECONDS);
                if (frames != null) {
                    t.write(frames, 0, frames.length);
                } else if (finishSend) {
                    break;
                }
            }
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
        track = null;
        t.stop();
        t.release();
        if (!stopped) {
            callback.playOver();
        }
    }
}
