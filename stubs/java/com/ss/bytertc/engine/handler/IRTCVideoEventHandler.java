// Stands in for ByteRTC's IRTCVideoEventHandler (engine callbacks; every one defaults to nothing).
package com.ss.bytertc.engine.handler;

import com.ss.bytertc.engine.data.AudioRoute;
import com.ss.bytertc.engine.data.LocalAudioPropertiesInfo;
import com.ss.bytertc.engine.data.LocalAudioStreamError;
import com.ss.bytertc.engine.data.LocalAudioStreamState;
import com.ss.bytertc.engine.data.RemoteAudioPropertiesInfo;
import com.ss.bytertc.engine.data.RemoteAudioState;
import com.ss.bytertc.engine.data.RemoteAudioStateChangeReason;
import com.ss.bytertc.engine.data.RemoteStreamKey;

public abstract class IRTCVideoEventHandler {
    public void onLocalAudioStateChanged(LocalAudioStreamState state, LocalAudioStreamError error) {
    }

    public void onAudioRouteChanged(AudioRoute routing) {
    }

    public void onRemoteAudioStateChanged(RemoteStreamKey key, RemoteAudioState state, RemoteAudioStateChangeReason reason) {
    }

    public void onError(int err) {
    }

    public void onWarning(int warn) {
    }

    public void onLocalAudioPropertiesReport(LocalAudioPropertiesInfo[] audioPropertiesInfos) {
    }

    public void onRemoteAudioPropertiesReport(RemoteAudioPropertiesInfo[] audioPropertiesInfos, int totalRemoteVolume) {
    }

    public void onUserStartAudioCapture(String roomId, String uid) {
    }

    public void onUserStopAudioCapture(String roomId, String uid) {
    }

    public void onNetworkTypeChanged(int networkType) {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }
}
