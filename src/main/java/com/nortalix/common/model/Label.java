/*
 * Holds a punctuationtitle string, an int punctuationtime and a keywords string. The two-argument
 * constructor sets only the first two.
 */
package com.nortalix.common.model;

import java.io.Serializable;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class Label implements Serializable {
    private String punctuationtitle;
    /**
     * A primitive int, so it reads 0 when unset and cannot exceed Integer.MAX_VALUE.
     */
    private int punctuationtime;
    private String keywords;

    public Label() {
    }

    /**
     * Leaves keywords null until setKeywords is called, so a Label built this way has no keywords.
     */
    public Label(String punctuationtitle, int punctuationtime) {
        this.punctuationtitle = punctuationtitle;
        this.punctuationtime = punctuationtime;
    }

    public String getPunctuationtitle() {
        return punctuationtitle;
    }

    public void setPunctuationtitle(String punctuationtitle) {
        this.punctuationtitle = punctuationtitle;
    }

    public int getPunctuationtime() {
        return punctuationtime;
    }

    public void setPunctuationtime(int punctuationtime) {
        this.punctuationtime = punctuationtime;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

}
