// Stands in for the DUILite (quavador) speech SDK's VAD kernel, in plain Java: fed 16 kHz 16-bit
// mono PCM, it reports onVadStart at the first frame louder than SPEECH_RMS and onVadEnd after
// the endpoint time (ms) of quieter audio, or when stopped during speech.
package com.quavador.lite.vad;

import com.quavador.config.LocalVadConfig;
import com.quavador.export.listeners.AILocalVadListener;
import com.quavador.param.VadParams;

public class VadProcessor {
    static final double SPEECH_RMS = 100;
    static final int BYTES_PER_MS = 32;

    private final AILocalVadListener listener;
    private boolean ready;
    private boolean running;
    private boolean inSpeech;
    private int endpointTime;
    private long silentBytes;

    public VadProcessor(AILocalVadListener listener) {
        this.listener = listener;
    }

    public synchronized void newKernel(LocalVadConfig config) {
        endpointTime = config.getEndpointTime();
        ready = true;
        if (listener != null) {
            listener.onInit(0);
        }
    }

    public synchronized void startKernel(VadParams params) {
        if (!ready) {
            return;
        }
        endpointTime = params.getEndpointTime();
        inSpeech = false;
        silentBytes = 0;
        running = true;
    }

    public synchronized void feed(byte[] audio) {
        if (!running || listener == null) {
            return;
        }
        double sum = 0;
        int samples = audio.length / 2;
        for (int i = 0; i < samples; i++) {
            short sample = (short) ((audio[2 * i] & 0xff) | (audio[2 * i + 1] << 8));
            sum += sample * (double) sample;
        }
        boolean loud = samples > 0 && Math.sqrt(sum / samples) >= SPEECH_RMS;
        if (!inSpeech) {
            if (loud) {
                inSpeech = true;
                silentBytes = 0;
                listener.onVadStart();
            }
            return;
        }
        silentBytes = loud ? 0 : silentBytes + audio.length;
        if (silentBytes >= (long) endpointTime * BYTES_PER_MS) {
            inSpeech = false;
            listener.onVadEnd();
        }
    }

    public synchronized void stopKernel() {
        if (running && inSpeech && listener != null) {
            listener.onVadEnd();
        }
        running = false;
        inSpeech = false;
    }

    public synchronized void releaseKernel() {
        running = false;
        ready = false;
    }
}
