/*
 * Wraps a nested DataDTO that holds a Boolean existNotRead and an Integer sysNotifyId. The outer
 * class declares no fields of its own.
 */
package com.nortalix.common.model;

import java.io.Serializable;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class IsHaveNew implements Serializable {
    public static class DataDTO implements Serializable {
        /**
         * Boxed types, so both read null when unset, and unboxing a null into boolean or int
         * throws NullPointerException.
         */
        private Boolean existNotRead;
        private Integer sysNotifyId;

        public Boolean getExistNotRead() {
            return existNotRead;
        }

        public void setExistNotRead(Boolean existNotRead) {
            this.existNotRead = existNotRead;
        }

        public Integer getSysNotifyId() {
            return sysNotifyId;
        }

        public void setSysNotifyId(Integer sysNotifyId) {
            this.sysNotifyId = sysNotifyId;
        }

    }

}
