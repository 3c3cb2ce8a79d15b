package com.nortalix.common.model;

import java.io.Serializable;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class SpaceDetailListBean implements Serializable {
    public static class DetailBean implements Serializable {
        private boolean expired;

        public boolean isExpired() {
            return expired;
        }

        public void setExpired(boolean expired) {
            this.expired = expired;
        }

    }

}
