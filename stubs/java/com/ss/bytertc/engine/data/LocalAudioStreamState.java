// Stands in for ByteRTC's LocalAudioStreamState (local audio capture states).
package com.ss.bytertc.engine.data;

public enum LocalAudioStreamState {
    LOCAL_AUDIO_STREAM_STATE_STOPPED, LOCAL_AUDIO_STREAM_STATE_RECORDING, LOCAL_AUDIO_STREAM_STATE_FAILED
}
