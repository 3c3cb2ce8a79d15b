/*
 * Holds a commodity's name, id and type as three strings, all set together by the constructor.
 */
package com.nortalix.common.model;

public class Goods {
    public Goods(String commodity, String commodityid, String commoditytype) {
        this.commodity = commodity;
        this.commodityid = commodityid;
        this.commoditytype = commoditytype;
    }

    public String getCommodityid() {
        return commodityid;
    }

    public void setCommodityid(String commodityid) {
        this.commodityid = commodityid;
    }

    public String getCommodity() {
        return commodity;
    }

    public void setCommodity(String commodity) {
        this.commodity = commodity;
    }

    public String getCommoditytype() {
        return commoditytype;
    }

    public void setCommoditytype(String commoditytype) {
        this.commoditytype = commoditytype;
    }

    /**
     * The fields have package access, so other classes in this package can read or write them
     * directly without the setters. They are declared after the methods, which does not change
     * their initialisation.
     */
    String commodity;
    String commodityid;
    String commoditytype;


}
