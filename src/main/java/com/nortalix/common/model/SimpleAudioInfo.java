/*
 * Pairs an audio title with its int audioId. It can be built through either constructor or filled
 * through the setters.
 */
package com.nortalix.common.model;

import java.io.Serializable;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class SimpleAudioInfo implements Serializable {
    private String title;
    private int audioId;

    public SimpleAudioInfo() {
    }

    /**
     * This takes the title first and then audioId. The no-argument constructor leaves title null
     * and audioId 0.
     */
    public SimpleAudioInfo(String title, int audioId) {
        this.title = title;
        this.audioId = audioId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getAudioId() {
        return audioId;
    }

    public void setAudioId(int audioId) {
        this.audioId = audioId;
    }

}
