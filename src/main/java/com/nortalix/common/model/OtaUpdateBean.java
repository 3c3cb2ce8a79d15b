/*
 * Holds the server's reply to an update check: a flag, an int remind value and a url. It has no
 * logic, and a missing url key leaves url null even when update is true, so callers check both.
 */
package com.nortalix.common.model;

import java.io.Serializable;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class OtaUpdateBean implements Serializable {
    private boolean update;
    private int remind;
    private String url;

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public int getRemind() {
        return remind;
    }

    public void setRemind(int remind) {
        this.remind = remind;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
