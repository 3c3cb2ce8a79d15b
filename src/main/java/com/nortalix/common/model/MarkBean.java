/*
 * Pairs a title with a long time. The two-argument constructor sets both, and the no-argument one
 * leaves them null and 0.
 */
package com.nortalix.common.model;

import java.io.Serializable;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class MarkBean implements Serializable {
    private String title;
    /**
     * A long, unlike the int markTime of MarkListBean.
     */
    private long time;

    public MarkBean() {
    }

    public MarkBean(String title, long time) {
        this.title = title;
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
