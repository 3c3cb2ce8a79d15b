/*
 * Carries two boolean checks, freeLimitExceeded and enoughRecordTime, plus a remindMsg string. An
 * instance nobody has filled reports false for both flags and null for the message, and nothing
 * here links the message to the flags.
 */
package com.nortalix.common.model;

public class PodcastBenefitCountBean {
    private boolean freeLimitExceeded;
    private boolean enoughRecordTime;
    private String remindMsg;

    public boolean isFreeLimitExceeded() {
        return freeLimitExceeded;
    }

    public void setFreeLimitExceeded(boolean freeLimitExceeded) {
        this.freeLimitExceeded = freeLimitExceeded;
    }

    public boolean isEnoughRecordTime() {
        return enoughRecordTime;
    }

    public void setEnoughRecordTime(boolean enoughRecordTime) {
        this.enoughRecordTime = enoughRecordTime;
    }

    public String getRemindMsg() {
        return remindMsg;
    }

    public void setRemindMsg(String remindMsg) {
        this.remindMsg = remindMsg;
    }

}
