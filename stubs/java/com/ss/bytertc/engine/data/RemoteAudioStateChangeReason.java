// Stands in for ByteRTC's RemoteAudioStateChangeReason (reasons for a remote audio state change).
package com.ss.bytertc.engine.data;

public enum RemoteAudioStateChangeReason {
    REMOTE_AUDIO_STATE_CHANGE_REASON_INTERNAL
}
