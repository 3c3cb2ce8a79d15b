/*
 * Carries a set of temporary storage access strings returned by the server, with the bucket name
 * and region they apply to. It holds two parallel groups: accessKeyId, accessKeySecret and
 * securityToken, and tmpSecretId, tmpSecretKey and sessionToken. Either group stays null when the
 * response lacks its keys, so callers check the group they use.
 */
package com.nortalix.common.model;

import java.io.Serializable;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class OssAccessBean implements Serializable {
    private String accessKeyId;
    /**
     * The secret values pass through unchanged. The class does not override toString, so logging
     * the bean prints only the class name and hash.
     */
    private String accessKeySecret;
    private String securityToken;
    /**
     * The expiration and startTime fields are kept as raw strings. Nothing here parses them or
     * checks expiry, so callers compare them themselves.
     */
    private String expiration;
    private String tmpSecretId;
    private String tmpSecretKey;
    private String sessionToken;
    private String startTime;
    private String buckName;
    private String region;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getTmpSecretId() {
        return tmpSecretId;
    }

    public void setTmpSecretId(String tmpSecretId) {
        this.tmpSecretId = tmpSecretId;
    }

    public String getTmpSecretKey() {
        return tmpSecretKey;
    }

    public void setTmpSecretKey(String tmpSecretKey) {
        this.tmpSecretKey = tmpSecretKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getBuckName() {
        return buckName;
    }

    public void setBuckName(String buckName) {
        this.buckName = buckName;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

}
