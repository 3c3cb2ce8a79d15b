/*
 * Holds three int values about a share: hasPsw, burned and dueDate. It has no logic, and each
 * reads 0 when its key is absent.
 */
package com.nortalix.common.model;

import java.io.Serializable;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class ShareStatus implements Serializable {
    /**
     * These are ints, not booleans, so callers compare them to numbers. No valid values are fixed
     * here.
     */
    private int hasPsw;
    private int burned;
    private int dueDate;

    public int getHasPsw() {
        return hasPsw;
    }

    public void setHasPsw(int hasPsw) {
        this.hasPsw = hasPsw;
    }

    public int getBurned() {
        return burned;
    }

    public void setBurned(int burned) {
        this.burned = burned;
    }

    public int getDueDate() {
        return dueDate;
    }

    public void setDueDate(int dueDate) {
        this.dueDate = dueDate;
    }

}
