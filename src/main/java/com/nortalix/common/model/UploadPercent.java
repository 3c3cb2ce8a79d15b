/*
 * Upload progress snapshot holding an int percent and a float uploadedpart; each setter stores its
 * value as given, with no range check and no link between the two.
 */
package com.nortalix.common.model;

public class UploadPercent {
    int percent;
    float uploadedpart;

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public float getUploadedpart() {
        return uploadedpart;
    }

    public void setUploadedpart(float uploadedpart) {
        this.uploadedpart = uploadedpart;
    }
}
