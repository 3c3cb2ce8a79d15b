/*
 * Ties an int id to two int resource values, nameRes and iconRes. The three-argument constructor
 * sets all three at once.
 */
package com.nortalix.common.model;

import java.io.Serializable;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class MineTools implements Serializable {
    private int id;
    /**
     * A resource id, not text, so a view must resolve it to a string before showing it.
     */
    private int nameRes;
    private int iconRes;

    public MineTools() {
    }

    public MineTools(int id, int nameRes, int iconRes) {
        this.id = id;
        this.nameRes = nameRes;
        this.iconRes = iconRes;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNameRes() {
        return nameRes;
    }

    /**
     * The name's string resource, as getNameRes.
     */
    public int getName() {
        // Returns nameRes itself, so setNameRes changes what both getName and getNameRes report.
        return nameRes;
    }

    public void setNameRes(int nameRes) {
        this.nameRes = nameRes;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

}
