package com.nortalix.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class CouponUsageRecordList implements Serializable {
    private int total;
    private List<CouponUsageRecord> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CouponUsageRecord> getRecords() {
        return records;
    }

    public void setRecords(List<CouponUsageRecord> records) {
        this.records = records;
    }

}
