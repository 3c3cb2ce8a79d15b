/*
 * Holds one top-up option: point, givepoint, price and transcribetime as strings, an int
 * onSaleType and a select flag, with no logic of its own.
 */
package com.nortalix.common.model;

import java.io.Serializable;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class Coupon implements Serializable {
    private String point;
    private String givepoint;
    private String price;
    private int onSaleType;
    /**
     * select starts false and changes only through setSelect; nothing here clears it on other
     * Coupon objects, so keeping a single option selected is up to callers.
     */
    private boolean select;
    private String transcribetime;

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getGivepoint() {
        return givepoint;
    }

    public void setGivepoint(String givepoint) {
        this.givepoint = givepoint;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getOnSaleType() {
        return onSaleType;
    }

    public void setOnSaleType(int onSaleType) {
        this.onSaleType = onSaleType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getTranscribetime() {
        return transcribetime;
    }

    public void setTranscribetime(String transcribetime) {
        this.transcribetime = transcribetime;
    }
}
