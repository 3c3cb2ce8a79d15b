package com.nortalix.common.speech2text;

/**
 * A source of 16 kHz, 16-bit mono PCM for the recognizer, which takes it in frames of FRAME_BYTES
 * through getData(). A subclass records the audio (the BLE link receives the earphone's) and hands
 * it to putData; the data is kept only while the source is recognizing and not paused.
 */
public abstract class BaseAudioDataSource {

    public static final int SAMPLE_RATE = 16000;
    /**
     * 20 ms of audio
     */
    public static final int FRAME_BYTES = 640;

    private final Object lock = new Object();
    private byte[] buffer = new byte[FRAME_BYTES * 50];
    private int size;
    private volatile boolean recognizing;
    private volatile boolean paused;

    public abstract void startRecord(boolean recognize);

    public abstract void stopRecord();

    public void setRecognizing(boolean recognizing) {
        this.recognizing = recognizing;
    }

    /**
     * @param pause     true to stop keeping audio, false to keep it again
     * @param clearData true to drop the audio not yet taken
     */
    public void changePause(boolean pause, boolean clearData) {
        paused = pause;
        if (clearData) {
            synchronized (lock) {
                size = 0;
            }
        }
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * True while less than one frame is waiting.
     */
    public boolean isEmpty() {
        synchronized (lock) {
            return size < FRAME_BYTES;
        }
    }

    /**
     * The next frame, or null when less than one frame is waiting.
     */
    public byte[] getData() {
        synchronized (lock) {
            if (size < FRAME_BYTES) {
                return null;
            }
            byte[] frame = new byte[FRAME_BYTES];
            System.arraycopy(buffer, 0, frame, 0, FRAME_BYTES);
            System.arraycopy(buffer, FRAME_BYTES, buffer, 0, size - FRAME_BYTES);
            size -= FRAME_BYTES;
            return frame;
        }
    }

    public void putData(byte[] pcm, int length) {
        if (!recognizing || paused || length <= 0) {
            return;
        }
        synchronized (lock) {
            if (size + length > buffer.length) {
                byte[] bigger = new byte[Math.max(buffer.length * 2, size + length)];
                System.arraycopy(buffer, 0, bigger, 0, size);
                buffer = bigger;
            }
            System.arraycopy(pcm, 0, buffer, size, length);
            size += length;
        }
    }
}
