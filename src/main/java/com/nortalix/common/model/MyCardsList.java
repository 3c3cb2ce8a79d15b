/*
 * Holds an int total next to a list of CardDetail records. Each record has a code, an expireAt
 * string, an int quota, an int useType and an expired flag, with plain accessors only.
 */
package com.nortalix.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class MyCardsList implements Serializable {
    /**
     * Stored apart from records, and nothing keeps it equal to records.size(), so it can count
     * items not in this list.
     */
    private int total;
    /**
     * Null, not empty, until setRecords is called or a mapper fills it.
     */
    private List<CardDetail> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CardDetail> getRecords() {
        return records;
    }

    public void setRecords(List<CardDetail> records) {
        this.records = records;
    }

    public static class CardDetail implements Serializable {
        private String code;
        /**
         * Kept as a string, so no date parsing happens here, and expired is a separate flag that
         * is not computed from it.
         */
        private String expireAt;
        /**
         * quota and useType are primitive ints and read 0 when unset.
         */
        private int quota;
        private int useType;
        private boolean expired;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getExpireAt() {
            return expireAt;
        }

        public void setExpireAt(String expireAt) {
            this.expireAt = expireAt;
        }

        public int getQuota() {
            return quota;
        }

        public void setQuota(int quota) {
            this.quota = quota;
        }

        public int getUseType() {
            return useType;
        }

        public void setUseType(int useType) {
            this.useType = useType;
        }

        public boolean isExpired() {
            return expired;
        }

        public void setExpired(boolean expired) {
            this.expired = expired;
        }

    }

}
