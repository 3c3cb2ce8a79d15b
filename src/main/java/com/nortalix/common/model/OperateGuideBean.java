/*
 * Holds one operation-guide entry: an id, a divider flag and a text. A JSON mapper can fill it
 * through the no-argument constructor and the setters, or code can build it directly with the
 * three-argument constructor.
 */
package com.nortalix.common.model;

import java.io.Serializable;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class OperateGuideBean implements Serializable {
    private int id;
    private boolean divider;
    private String desc;

    /**
     * Kept so that mappers and serialization frameworks, which need a no-argument constructor, can
     * create the bean.
     */
    public OperateGuideBean() {
    }

    public OperateGuideBean(int id, boolean divider, String desc) {
        this.id = id;
        this.divider = divider;
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isDivider() {
        return divider;
    }

    public void setDivider(boolean divider) {
        this.divider = divider;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

}
