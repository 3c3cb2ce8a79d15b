// Stand-in for PictureSelector v2 LocalMedia: one picked file. No crop or compression is done, so those paths are the picked one.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }

    public boolean isCompressed() {
        return false;
    }
}
