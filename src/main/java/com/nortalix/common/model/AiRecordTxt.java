/*
 * Pairs an audio id with its transcribed text content, as a plain mutable holder with one getter
 * and one setter for each value.
 */
package com.nortalix.common.model;

public class AiRecordTxt {

    private int audioId;
    private String transContent;

    public int getAudioId() {
        return audioId;
    }

    public void setAudioId(int audioId) {
        this.audioId = audioId;
    }

    public String getTransContent() {
        return transContent;
    }

    public void setTransContent(String transContent) {
        this.transContent = transContent;
    }
}
