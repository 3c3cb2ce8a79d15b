/*
 * Holds one usage record entirely as strings: consumptiontype, duration, point and endtime are
 * stored as received, with no parsing or format check.
 */
package com.nortalix.common.model;

import java.io.Serializable;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class CouponUsageRecord implements Serializable {
    private String consumptiontype;
    /**
     * duration and endtime stay text here, so callers that compute with them must parse them
     * first.
     */
    private String duration;
    private String point;
    private String endtime;

    public String getConsumptiontype() {
        return consumptiontype;
    }

    public void setConsumptiontype(String consumptiontype) {
        this.consumptiontype = consumptiontype;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

}
