// Stands in for ByteRTC's RemoteAudioState (remote audio stream states).
package com.ss.bytertc.engine.data;

public enum RemoteAudioState {
    REMOTE_AUDIO_STATE_STOPPED
}
