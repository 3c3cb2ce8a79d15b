/*
 * Holds a name and two image strings, one for the plain state and one for the connected state. It
 * uses only the implicit constructor, so unset fields stay null.
 */
package com.nortalix.common.model;

import java.io.Serializable;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class DeviceMsgBean implements Serializable {
    private String name;
    private String image;
    /**
     * Kept apart from image, and nothing here falls back to image when this is null.
     */
    private String connectedImage;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getConnectedImage() {
        return connectedImage;
    }

    public void setConnectedImage(String connectedImage) {
        this.connectedImage = connectedImage;
    }

}
