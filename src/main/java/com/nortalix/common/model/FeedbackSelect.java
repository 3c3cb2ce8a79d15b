/*
 * Serializable holder for a single image string, with no checks on the value.
 */
package com.nortalix.common.model;

import java.io.Serializable;

public class FeedbackSelect implements Serializable {
    String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
