/*
 * A single daemon thread takes chunks from the queue and plays each one on a fresh AudioTrack,
 * reading the ear choice again for every chunk. StopPlay acts through two pieces of shared state.
 * The volatile stopped flag cuts the current chunk short. The generation counter, changed only
 * under the queue's lock, marks every older chunk as stale, including one the thread has already
 * taken. The thread's local waiting flag decides when onTTSPlayStart and onTTSPlayWait fire.
 */
package com.nortalix.common.textToSpeech;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.nortalix.lib_base.common.Constant;
import com.tencent.cloud.libqcloudtts.MediaPlayer.QCloudPlayerCallback;
import com.tencent.cloud.libqcloudtts.MediaPlayer.QPlayerError;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Plays the synthesized speech in the order it arrives: 16-bit PCM, either raw (16 kHz mono) or as
 * a WAV file, whose header gives the rate and channels. setVol picks the ear: LEFT or RIGHT plays on
 * that side only, anything else on both. The callback hears onTTSPlayStart when a chunk starts
 * after silence, onTTSPlayNext for each chunk, onTTSPlayWait when the queue runs dry,
 * onTTSPlayStop after StopPlay and onTTSPlayError when a chunk cannot be played.
 */
public class TencentMediaPlayer {

    private static final int DEFAULT_SAMPLE_RATE = 16000;

    private final QCloudPlayerCallback callback;
    private final LinkedBlockingQueue<Item> queue = new LinkedBlockingQueue<>();
    private volatile Constant.AudioStreamType streamType = Constant.AudioStreamType.NORMAL;
    private volatile boolean stopped;
    private int generation;
    private final Thread playThread;

    private static final class Item {
        final byte[] data;
        final String param;
        final String msg;
        /**
         * The player's generation at the moment the chunk was queued; the loop plays the chunk
         * only if that generation is still current.
         */
        final int generation;

        Item(byte[] data, String param, String msg, int generation) {
            this.data = data;
            this.param = param;
            this.msg = msg;
            this.generation = generation;
        }
    }

    public TencentMediaPlayer(QCloudPlayerCallback callback) {
        this.callback = callback;
        playThread = new Thread(this::loop, "TencentMediaPlayer");
        playThread.setDaemon(true);
        playThread.start();
    }

    public void setVol(Constant.AudioStreamType type) {
        if (type != null) {
            streamType = type;
        }
    }

    public void enqueue(byte[] data, String param, String msg) {
        // Null or empty chunks are dropped silently and trigger no callback.
        if (data == null || data.length == 0) {
            return;
        }
        // Stamping and adding under the lock means a chunk lands either before StopPlay clears the
        // queue or after it with the new generation.
        synchronized (queue) {
            queue.offer(new Item(data, param, msg, generation));
        }
    }

    /**
     * Drops what is queued and stops the current chunk; what is enqueued later plays.
     */
    public void StopPlay() {
        synchronized (queue) {
            stopped = true;
            // Invalidates a chunk that the loop has taken from the queue but not yet checked.
            generation++;
            queue.clear();
        }
        callback.onTTSPlayStop();
    }

    private void loop() {
        boolean waiting = true;
        while (true) {
            Item item;
            try {
                item = queue.take();
            } catch (InterruptedException e) {
                return;
            }
            synchronized (queue) {
                // A stale chunk from before a StopPlay is skipped without any callback.
                if (item.generation != generation) {
                    continue;
                }
                // Only a current chunk clears the flag, so chunks enqueued after StopPlay play
                // again.
                stopped = false;
            }
            if (waiting) {
                callback.onTTSPlayStart();
                waiting = false;
            }
            callback.onTTSPlayNext(item.param, item.msg);
            try {
                play(item.data);
            } catch (RuntimeException e) {
                // Any runtime failure becomes error -1, and String.valueOf turns a missing message
                // into "null"; the loop goes on with the next chunk.
                callback.onTTSPlayError(new QPlayerError(-1, String.valueOf(e.getMessage())));
            }
            // When StopPlay cut the chunk off, the next chunk reports a start again, but no wait
            // is reported.
            if (stopped) {
                waiting = true;
            } else if (queue.isEmpty()) {
                waiting = true;
                callback.onTTSPlayWait();
            }
        }
    }

    private void play(byte[] data) {
        int sampleRate = DEFAULT_SAMPLE_RATE;
        int channels = 1;
        int offset = 0;
        // Only a RIFF chunk longer than the 44-byte header is treated as WAV, with channels read
        // at byte 22 and the rate at byte 24, little-endian. For example, raw PCM keeps 16000 Hz,
        // one channel and offset 0.
        if (data.length > 44 && data[0] == 'R' && data[1] == 'I' && data[2] == 'F' && data[3] == 'F') {
            ByteBuffer header = ByteBuffer.wrap(data, 0, 44).order(ByteOrder.LITTLE_ENDIAN);
            channels = header.getShort(22);
            sampleRate = header.getInt(24);
            offset = 44;
        }
        // Two channels play as stereo; any other count plays as mono.
        int channelMask = channels == 2 ? AudioFormat.CHANNEL_OUT_STEREO : AudioFormat.CHANNEL_OUT_MONO;
        int minSize = AudioTrack.getMinBufferSize(sampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT);
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelMask,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, 4096), AudioTrack.MODE_STREAM);
        try {
            // RIGHT gives volumes (0, 1), LEFT gives (1, 0) and anything else gives (1, 1).
            float left = streamType == Constant.AudioStreamType.RIGHT ? 0f : 1f;
            float right = streamType == Constant.AudioStreamType.LEFT ? 0f : 1f;
            track.setStereoVolume(left, right);
            track.play();
            int pos = offset;
            // Writes at most 4096 bytes at a time, so a StopPlay is noticed between writes.
            while (pos < data.length && !stopped) {
                int written = track.write(data, pos, Math.min(4096, data.length - pos));
                if (written <= 0) {
                    throw new IllegalStateException("audio output refused the data (" + written + ")");
                }
                pos += written;
            }
            track.stop();
        } finally {
            track.release();
        }
    }
}
