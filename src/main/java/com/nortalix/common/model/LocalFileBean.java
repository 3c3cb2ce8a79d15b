/*
 * Records a localPath string with an int id, a long addTime, a uid string and an int vid. Only the
 * implicit constructor exists, so every field starts at 0 or null.
 */
package com.nortalix.common.model;

import java.io.Serializable;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class LocalFileBean implements Serializable {
    /**
     * id and vid are separate ints with no link enforced here, and both read 0 until set.
     */
    private int id;
    private String localPath;
    /**
     * A long, so it holds values beyond int range, and the accessors return it unchanged.
     */
    private long addTime;
    private String uid;
    private int vid;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

}
