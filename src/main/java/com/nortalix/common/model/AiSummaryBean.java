/*
 * Holds one AI summary entry for display: its text, whether it is picked, and whether it is still
 * being typed out.
 */
package com.nortalix.common.model;

public class AiSummaryBean {

    private boolean isPick;
    private String data;
    private boolean isTyping; //是否打字中

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isPick() {
        return isPick;
    }

    public void setPick(boolean pick) {
        isPick = pick;
    }

    public boolean isTyping() {
        return isTyping;
    }

    public void setTyping(boolean typing) {
        isTyping = typing;
    }

    /**
     * isTyping is not set here, so it starts false and changes only through setTyping.
     */
    public AiSummaryBean(boolean isPick, String data) {
        this.isPick = isPick;
        this.data = data;
    }
}
