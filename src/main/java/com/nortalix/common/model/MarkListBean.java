/*
 * Holds an id, a title, an int markTime and a playing flag, all starting at 0, null or false.
 */
package com.nortalix.common.model;

import java.io.Serializable;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class MarkListBean implements Serializable {
    /**
     * Has a getter but no setter, so only code writing the field directly can change it from 0.
     */
    private int id;
    private String title;
    private int markTime;
    /**
     * Starts false, and only setPlaying changes it.
     */
    private boolean playing;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMarkTime() {
        return markTime;
    }

    public void setMarkTime(int markTime) {
        this.markTime = markTime;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

}
