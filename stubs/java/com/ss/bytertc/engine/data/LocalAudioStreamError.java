// Stands in for ByteRTC's LocalAudioStreamError (local audio capture errors).
package com.ss.bytertc.engine.data;

public enum LocalAudioStreamError {
    LOCAL_AUDIO_STREAM_ERROR_OK, LOCAL_AUDIO_STREAM_ERROR_DEVICE_NOT_FOUND
}
