/*
 * Describes a stored AI summary: its id, status, summary type and detail text, the audio id it
 * belongs to, and a list of further SimpleAudioInfo entries. It is a plain get/set holder with no
 * checks on any value.
 */
package com.nortalix.common.model;

import java.util.List;

public class AiSummaryInfoBean {

    private String detail;
    private int id;
    private int status;

    private int audioId;

    /**
     * Null until setExtraAudioList is called; the setter stores the caller's list itself rather
     * than a copy, so later changes to that list show here.
     */
    private List<SimpleAudioInfo> extraAudioList;

    private int summaryType;

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getAudioId() {
        return audioId;
    }

    public void setAudioId(int audioId) {
        this.audioId = audioId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<SimpleAudioInfo> getExtraAudioList() {
        return extraAudioList;
    }

    public void setExtraAudioList(List<SimpleAudioInfo> extraAudioList) {
        this.extraAudioList = extraAudioList;
    }

    public int getSummaryType() {
        return summaryType;
    }

    public void setSummaryType(int summaryType) {
        this.summaryType = summaryType;
    }
}
