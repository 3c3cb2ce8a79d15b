/*
 * Holds one picture entry as a Serializable value object with no logic: each getter returns
 * exactly what its setter stored. Until set, the ints read 0, the flags false and the strings
 * null.
 */
package com.nortalix.common.model;

import java.io.Serializable;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class ActivityPicBean implements Serializable {
    /**
     * id, type, showType and day are stored as given, with no range or code check here.
     */
    private int id;
    private int type;
    private int showType;
    private int day;
    /**
     * The four flags are independent of each other; nothing here keeps, for example, view false
     * when available is false.
     */
    private boolean notify;
    private boolean available;
    private boolean activityTime;
    private boolean view;
    /**
     * imageUrl and pictureUrl, like url and jumpUrl below, are separate fields; neither getter
     * falls back to the other when its own value is null.
     */
    private String imageUrl;
    private String pictureUrl;
    private String url;
    private String jumpUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public boolean isNotify() {
        return notify;
    }

    public void setNotify(boolean notify) {
        this.notify = notify;
    }

    public boolean isAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public boolean isActivityTime() {
        return activityTime;
    }

    public void setActivityTime(boolean activityTime) {
        this.activityTime = activityTime;
    }

    public boolean isView() {
        return view;
    }

    public void setView(boolean view) {
        this.view = view;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

}
