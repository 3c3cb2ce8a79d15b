/*
 * Describes one upload as plain get/set fields: a title, start and end times, a local path, two
 * int flags and a list of UploadAudio entries. Nothing is validated or derived, and each getter
 * returns the stored value, or null until it is set.
 */
package com.nortalix.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class UploadAudioInfo implements Serializable {
    private String title;
    /**
     * startTime and endTime are plain strings, so no format or ordering between them is enforced
     * here.
     */
    private String startTime;
    private String endTime;
    private String localPath;
    private int isTop;
    private int videoFileType;
    /**
     * The getter returns the same list reference that was set, not a copy, so changes made through
     * it show up in this object.
     */
    private List<UploadAudio> videoFileinformations;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getVideoFileType() {
        return videoFileType;
    }

    public void setVideoFileType(int videoFileType) {
        this.videoFileType = videoFileType;
    }

    public List<UploadAudio> getVideoFileinformations() {
        return videoFileinformations;
    }

    public void setVideoFileinformations(List<UploadAudio> videoFileinformations) {
        this.videoFileinformations = videoFileinformations;
    }

}
