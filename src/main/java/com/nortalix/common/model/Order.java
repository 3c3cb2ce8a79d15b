/*
 * Holds one order record as the server sends it: a trade number, a commodity, an amount, points, a
 * creation time, a user name and several int fields. It has no logic, and each field is read and
 * written through its own getter and setter.
 */
package com.nortalix.common.model;

import java.io.Serializable;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class Order implements Serializable {
    private String outtradeno;
    private String commodity;
    /**
     * The money and point fields are strings, not numbers, so callers parse them before any
     * arithmetic. A missing key leaves them null.
     */
    private String money;
    private String point;
    private String createtime;
    /**
     * The play, id and commoditytype fields are primitives and read 0 when their key is absent.
     */
    private int play;
    private int id;
    private String username;
    private int commoditytype;

    public String getOuttradeno() {
        return outtradeno;
    }

    public void setOuttradeno(String outtradeno) {
        this.outtradeno = outtradeno;
    }

    public String getCommodity() {
        return commodity;
    }

    public void setCommodity(String commodity) {
        this.commodity = commodity;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public int getPlay() {
        return play;
    }

    public void setPlay(int play) {
        this.play = play;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public int getCommoditytype() {
        return commoditytype;
    }

    public void setCommoditytype(int commoditytype) {
        this.commoditytype = commoditytype;
    }

}
