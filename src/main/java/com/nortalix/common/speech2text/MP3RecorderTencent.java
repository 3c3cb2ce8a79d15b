/*
 * Streams the microphone on one background thread that writes each frame to the file and also to
 * the recognizer through putData. The file starts with 44 placeholder bytes, and the real header
 * is written over them once the loop ends, so the size in it covers everything recorded.
 * isRecording is the only signal between the threads: startRecord sets it before the thread
 * starts, and stopRecord clears it and then waits for the thread.
 */
package com.nortalix.common.speech2text;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.nortalix.common.util.whisper.RiffWaveHelperKt;
import com.nortalix.lib_base.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the microphone (16 kHz, 16-bit mono) into a WAV file at savePath and hands the same audio
 * to the recognizer. While paused the file gets nothing either; stopRecord finishes the file's
 * header.
 */
public class MP3RecorderTencent extends BaseAudioDataSource {

    private static final String TAG = "MP3RecorderTencent";

    private final String savePath;
    private volatile boolean isRecording;
    private Thread recordThread;

    public MP3RecorderTencent(String savePath) {
        this.savePath = savePath;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void startRecord(boolean recognize) {
        // A second call while recording would start another thread writing to the same file, so it
        // is ignored.
        if (isRecording) {
            return;
        }
        setRecognizing(recognize);
        isRecording = true;
        recordThread = new Thread(this::record, TAG);
        recordThread.start();
    }

    @Override
    public void stopRecord() {
        // Cleared first so the loop ends at its next read; join then waits up to 2 s for the
        // header to be written and returns anyway after that.
        isRecording = false;
        if (recordThread != null) {
            try {
                recordThread.join(2000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            recordThread = null;
        }
    }

    @SuppressLint("MissingPermission")
    private void record() {
        int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // Room for at least four frames, so the device buffer can hold several reads while this
        // thread is writing.
        int bufferSize = Math.max(minSize, FRAME_BYTES * 4);
        AudioRecord audioRecord = null;
        File file = new File(savePath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Placeholder so the PCM data starts at byte 44, where the header will later go.
            out.write(new byte[44]);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            audioRecord.startRecording();
            byte[] pcm = new byte[FRAME_BYTES];
            while (isRecording) {
                int read = audioRecord.read(pcm, 0, pcm.length);
                // Zero or a negative error code: wait 20 ms and retry instead of writing nothing.
                if (read <= 0) {
                    Thread.sleep(20);
                    continue;
                }
                // Paused frames are still read, which keeps the microphone drained, but they are
                // dropped, so neither the file nor the recognizer gets them.
                if (isPaused()) {
                    continue;
                }
                out.write(pcm, 0, read);
                putData(pcm, read);
            }
        } catch (IOException | RuntimeException | InterruptedException e) {
            LogUtil.e(TAG, "record failed: " + e);
        } finally {
            if (audioRecord != null) {
                try {
                    audioRecord.stop();
                } catch (IllegalStateException ignored) {
                }
                audioRecord.release();
            }
            // Runs even after a failure, so whatever was written still gets a header.
            writeHeader(file);
        }
    }

    private void writeHeader(File file) {
        // Shorter than the placeholder means not even the header space was written, so there is
        // nothing to describe.
        if (file.length() < 44) {
            return;
        }
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            raf.seek(0);
            raf.write(RiffWaveHelperKt.headerBytes((int) file.length()), 0, 44);
        } catch (IOException e) {
            LogUtil.e(TAG, "header failed: " + e);
        }
    }
}
