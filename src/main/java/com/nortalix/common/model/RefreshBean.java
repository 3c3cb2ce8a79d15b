/*
 * Holds the reply to a token refresh: a new token, a new refresh token and a long expiry value,
 * each filled through its setter. It has no logic. The newTokenExpire field reads 0 if its key is
 * absent, and its unit is not fixed here.
 */
package com.nortalix.common.model;

import java.io.Serializable;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class RefreshBean implements Serializable {
    private String newToken;
    private String newRefreshToken;
    private long newTokenExpire;

    public String getNewToken() {
        return newToken;
    }

    public void setNewToken(String newToken) {
        this.newToken = newToken;
    }

    public String getNewRefreshToken() {
        return newRefreshToken;
    }

    public void setNewRefreshToken(String newRefreshToken) {
        this.newRefreshToken = newRefreshToken;
    }

    public long getNewTokenExpire() {
        return newTokenExpire;
    }

    public void setNewTokenExpire(long newTokenExpire) {
        this.newTokenExpire = newTokenExpire;
    }

}
