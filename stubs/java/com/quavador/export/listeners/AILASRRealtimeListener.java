// Stands in for the DUILite (quavador) speech SDK's AILASRRealtimeListener (real-time cloud
// transcription events: readiness, recorded audio, encoded audio and results).
package com.quavador.export.listeners;

import com.quavador.AIResult;
import com.quavador.base.BaseEngine;

public interface AILASRRealtimeListener extends BaseEngine.Listener {
    void onReadyForSpeech();

    void onRawDataReceived(byte[] data, int size);

    void onResultDataReceived(byte[] data, int size);

    void onResults(AIResult result);
}
