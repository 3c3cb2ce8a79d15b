/*
 * Describes a folder by int id, name, colour string and item count, plus a pick flag. All five
 * fields start at 0, null or false because no constructor sets them.
 */
package com.nortalix.common.model;

import java.io.Serializable;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class FolderListBean implements Serializable {
    private int id;
    private String name;
    private String colour;
    /**
     * An int, so a count that was never set reads 0, the same as an empty folder.
     */
    private int count;
    private boolean pick;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isPick() {
        return pick;
    }

    public void setPick(boolean pick) {
        this.pick = pick;
    }

}
