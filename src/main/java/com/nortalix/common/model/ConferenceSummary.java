/*
 * Holds one summary segment of a recording: its ids, template, timing, text, translation and
 * attached images. The accessors are uneven: id, endAt and videosId can only be read here, and
 * pick can only be written.
 */
package com.nortalix.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class ConferenceSummary implements Serializable {
    private int id;
    private int videoTransId;
    private int audioId;
    private int tempId;
    private String tempName;
    private int showTypeId;
    /**
     * beginAt and endAt are plain ints stored as received; this class does no conversion and no
     * check that beginAt comes before endAt.
     */
    private int beginAt;
    private int endAt;
    private int videosId;
    private boolean pick;
    /**
     * onebest and translate are separate strings; neither getter falls back to the other when its
     * own value is null.
     */
    private String onebest;
    private String translate;
    /**
     * Reuses the image item type nested in Transcribe, so a change to that type changes what this
     * list holds.
     */
    private List<Transcribe.TagImgBean> imageList;

    public int getId() {
        return id;
    }

    public int getVideoTransId() {
        return videoTransId;
    }

    public void setVideoTransId(int videoTransId) {
        this.videoTransId = videoTransId;
    }

    public int getAudioId() {
        return audioId;
    }

    public void setAudioId(int audioId) {
        this.audioId = audioId;
    }

    public int getTempId() {
        return tempId;
    }

    public void setTempId(int tempId) {
        this.tempId = tempId;
    }

    public String getTempName() {
        return tempName;
    }

    public void setTempName(String tempName) {
        this.tempName = tempName;
    }

    public int getShowTypeId() {
        return showTypeId;
    }

    public void setShowTypeId(int showTypeId) {
        this.showTypeId = showTypeId;
    }

    public int getBeginAt() {
        return beginAt;
    }

    public void setBeginAt(int beginAt) {
        this.beginAt = beginAt;
    }

    public String getOnebest() {
        return onebest;
    }

    public void setOnebest(String onebest) {
        this.onebest = onebest;
    }

    public String getTranslate() {
        return translate;
    }

    public void setTranslate(String translate) {
        this.translate = translate;
    }

    public List<Transcribe.TagImgBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<Transcribe.TagImgBean> imageList) {
        this.imageList = imageList;
    }


    public int getEndAt() {
        return endAt;
    }

    public int getVideosId() {
        return videosId;
    }

    public void setPick(boolean pick) {
        this.pick = pick;
    }
}
