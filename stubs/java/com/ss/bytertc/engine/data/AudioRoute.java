// Stands in for ByteRTC's AudioRoute (audio output routes).
package com.ss.bytertc.engine.data;

public enum AudioRoute {
    AUDIO_ROUTE_HEADSET, AUDIO_ROUTE_SPEAKERPHONE
}
