/*
 * Holds one uploaded file's description as plain get/set pairs with no checks. UploadAudioInfo
 * carries a list of these in videoFileinformations.
 */
package com.nortalix.common.model;

import java.io.Serializable;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class UploadAudio implements Serializable {
    private String videoUrl;
    private int videoType;
    /**
     * videoLength is a long while videoTimeDuration is an int. The setters store values unchecked,
     * so zero or negative values pass through as given.
     */
    private long videoLength;
    private int videoTimeDuration;

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public long getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(long videoLength) {
        this.videoLength = videoLength;
    }

    public int getVideoTimeDuration() {
        return videoTimeDuration;
    }

    public void setVideoTimeDuration(int videoTimeDuration) {
        this.videoTimeDuration = videoTimeDuration;
    }

}
