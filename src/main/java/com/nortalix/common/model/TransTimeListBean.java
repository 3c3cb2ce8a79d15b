/*
 * Holds a list of entries as the server returns it: a total and a data list of DetailBean. Each
 * entry has used and total amounts, a source text, begin and expire strings, and an expired flag.
 * Its list key is data, not records.
 */
package com.nortalix.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class TransTimeListBean implements Serializable {
    /**
     * This total and DetailBean's total share a name but sit at different levels of the JSON.
     */
    private int total;
    private List<DetailBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DetailBean> getData() {
        return data;
    }

    public void setData(List<DetailBean> data) {
        this.data = data;
    }

    public static class DetailBean implements Serializable {
        /**
         * Both used and total are ints, so what remains is total - used, for example 600 - 150 =
         * 450. Nothing here computes it.
         */
        private int used;
        private int total;
        private String sourceText;
        private String beginAt;
        private String expireAt;
        /**
         * The expired flag is stored, not computed from expireAt, so it holds whatever the server
         * sent.
         */
        private boolean expired;

        public int getUsed() {
            return used;
        }

        public void setUsed(int used) {
            this.used = used;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public String getSourceText() {
            return sourceText;
        }

        public void setSourceText(String sourceText) {
            this.sourceText = sourceText;
        }

        public String getBeginAt() {
            return beginAt;
        }

        public void setBeginAt(String beginAt) {
            this.beginAt = beginAt;
        }

        public String getExpireAt() {
            return expireAt;
        }

        public void setExpireAt(String expireAt) {
            this.expireAt = expireAt;
        }

        public boolean isExpired() {
            return expired;
        }

        public void setExpired(boolean expired) {
            this.expired = expired;
        }

    }

}
