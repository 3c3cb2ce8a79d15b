// Stands in for ByteRTC's AudioSceneType (audio scene presets).
package com.ss.bytertc.engine.type;

public enum AudioSceneType {
    AUDIO_SCENE_HIGH_QUALITY_CHATROOM
}
