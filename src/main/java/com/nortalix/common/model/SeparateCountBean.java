/*
 * Pairs an int count with a text. A mapper can build it through the no-argument constructor and
 * the setters, or code can build it directly through the two-argument constructor.
 */
package com.nortalix.common.model;

import java.io.Serializable;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class SeparateCountBean implements Serializable {
    private int count;
    private String desc;

    public SeparateCountBean() {
    }

    /**
     * The count is stored as given, and nothing keeps it non-negative.
     */
    public SeparateCountBean(int count, String desc) {
        this.count = count;
        this.desc = desc;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
