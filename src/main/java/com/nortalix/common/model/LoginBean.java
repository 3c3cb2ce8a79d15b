/*
 * Carries a token, a refreshToken, a long tokenExpire, a Boolean password flag and a nested
 * UserInfo object. Getters return exactly what was set, with no checks.
 */
package com.nortalix.common.model;

import java.io.Serializable;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class LoginBean implements Serializable {
    private String token;
    private String refreshToken;
    private long tokenExpire;
    /**
     * A boxed Boolean, so it reads null, not false, when unset, and unboxing it then throws
     * NullPointerException.
     */
    private Boolean password;
    /**
     * Held by reference, so serializing a LoginBean serializes this object too.
     */
    private UserInfo userinfo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public long getTokenExpire() {
        return tokenExpire;
    }

    public void setTokenExpire(long tokenExpire) {
        this.tokenExpire = tokenExpire;
    }

    public Boolean getPassword() {
        return password;
    }

    public void setPassword(Boolean password) {
        this.password = password;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

}
