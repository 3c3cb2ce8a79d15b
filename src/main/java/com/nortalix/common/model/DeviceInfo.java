/*
 * Carries eight String fields about a device, each with one getter and one setter and no other
 * logic. Power, storage and status values are kept as text, so each value comes back exactly as it
 * was stored, with no parsing or range check.
 */
package com.nortalix.common.model;

import java.io.Serializable;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class DeviceInfo implements Serializable {
    /**
     * No constructor is declared, so the implicit no-argument one leaves all eight fields null
     * until setters or a JSON mapper fill them.
     */
    private String deviceName;
    private String power;
    private String recordStatus;
    private String transcribeType;
    /**
     * Stored apart from totalStorage, and nothing here checks one against the other, so the two
     * can hold any pair of strings, including null.
     */
    private String surplusStorage;
    private String totalStorage;
    private String uniqueCode;
    private String version;

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
    }

    public String getTranscribeType() {
        return transcribeType;
    }

    public void setTranscribeType(String transcribeType) {
        this.transcribeType = transcribeType;
    }

    public String getSurplusStorage() {
        return surplusStorage;
    }

    public void setSurplusStorage(String surplusStorage) {
        this.surplusStorage = surplusStorage;
    }

    public String getTotalStorage() {
        return totalStorage;
    }

    public void setTotalStorage(String totalStorage) {
        this.totalStorage = totalStorage;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public void setUniqueCode(String uniqueCode) {
        this.uniqueCode = uniqueCode;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

}
