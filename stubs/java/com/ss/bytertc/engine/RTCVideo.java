// Stands in for ByteRTC's RTCVideo engine. There is no RTC service and no audio device here:
// starting capture reports LOCAL_AUDIO_STREAM_STATE_FAILED / DEVICE_NOT_FOUND to the handler and
// returns -1; the other calls return -1 and change nothing.
package com.ss.bytertc.engine;

import android.content.Context;

import com.ss.bytertc.engine.data.AudioPropertiesConfig;
import com.ss.bytertc.engine.data.AudioRoute;
import com.ss.bytertc.engine.data.LocalAudioStreamError;
import com.ss.bytertc.engine.data.LocalAudioStreamState;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.handler.IRTCVideoEventHandler;
import com.ss.bytertc.engine.type.AudioSceneType;

public class RTCVideo {
    public static final int NOT_AVAILABLE = -1;

    private static RTCVideo instance;
    private final IRTCVideoEventHandler handler;

    private RTCVideo(IRTCVideoEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RTCVideo createRTCVideo(Context context, String appId, IRTCVideoEventHandler handler,
                                                       Object eglContext, Object parameters) {
        if (instance == null) {
            instance = new RTCVideo(handler);
        }
        return instance;
    }

    public static synchronized void destroyRTCVideo() {
        instance = null;
    }

    public RTCRoom createRTCRoom(String roomId) {
        return new RTCRoom(roomId);
    }

    public int startAudioCapture() {
        if (handler != null) {
            handler.onLocalAudioStateChanged(LocalAudioStreamState.LOCAL_AUDIO_STREAM_STATE_FAILED,
                    LocalAudioStreamError.LOCAL_AUDIO_STREAM_ERROR_DEVICE_NOT_FOUND);
        }
        return NOT_AVAILABLE;
    }

    public void stopAudioCapture() {
    }

    public int setDefaultAudioRoute(AudioRoute route) {
        return NOT_AVAILABLE;
    }

    public void enableAudioPropertiesReport(AudioPropertiesConfig config) {
    }

    public void setAudioScene(AudioSceneType scene) {
    }

    public int muteAudioCapture(StreamIndex index, boolean mute) {
        return NOT_AVAILABLE;
    }
}
