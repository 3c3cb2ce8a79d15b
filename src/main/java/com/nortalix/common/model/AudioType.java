package com.nortalix.common.model;

/**
 * Audio file types the app writes; getType() is the file extension without the dot.
 */
public enum AudioType {
    WAV("wav"),
    PCM("pcm");

    private final String type;

    AudioType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
