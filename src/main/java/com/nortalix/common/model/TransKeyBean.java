/*
 * Holds a from/to pair of strings, plus a nested DataBean that carries a data string and an int
 * languageType. The outer class has no field of type DataBean, so a caller parses or builds each
 * one on its own.
 */
package com.nortalix.common.model;

import java.io.Serializable;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class TransKeyBean implements Serializable {
    private String from;
    private String to;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public static class DataBean implements Serializable {
        private String data;
        /**
         * The languageType field reads 0 when its key is absent.
         */
        private int languageType;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public int getLanguageType() {
            return languageType;
        }

        public void setLanguageType(int languageType) {
            this.languageType = languageType;
        }

    }

}
