/*
 * Declares only nested holder types for a notice list. DataBean wraps MessageListBean, which
 * carries a total and a list of NotiDetailBean records, and NotiDetailBean holds one notice. The
 * outer class has no fields of its own, so a caller builds or parses the nested types directly.
 */
package com.nortalix.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class NoticeListBean implements Serializable {
    /**
     * Has no fields of its own and serves only as the enclosing scope of MessageListBean.
     */
    public static class DataBean implements Serializable {
        public static class MessageListBean implements Serializable {
            private int total;
            /**
             * This stays null until set, and the setter stores the caller's list by reference.
             */
            private List<NotiDetailBean> records;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public List<NotiDetailBean> getRecords() {
                return records;
            }

            public void setRecords(List<NotiDetailBean> records) {
                this.records = records;
            }

        }

    }

    /**
     * Declared on the outer class rather than inside DataBean, so it is referenced as
     * NoticeListBean.NotiDetailBean.
     */
    public static class NotiDetailBean implements Serializable {
        private int id;
        private String title;
        private String content;
        private String createdAt;
        /**
         * The isRead field is an int, not a boolean like sys, so it reads 0 when the key is
         * absent.
         */
        private int isRead;
        /**
         * Its getter is isSys, which follows the boolean bean convention, so the property name
         * stays sys.
         */
        private boolean sys;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public boolean isSys() {
            return sys;
        }

        public void setSys(boolean sys) {
            this.sys = sys;
        }

    }

}
