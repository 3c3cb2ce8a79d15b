/*
 * Keeps a device's name, address and int state as a plain bean. The two-argument constructor sets
 * name and address. Both constructors leave state at 0.
 */
package com.nortalix.common.model;

import java.io.Serializable;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class DeviceBean implements Serializable {
    private String name;
    private String address;
    /**
     * No constructor sets this, so it reads 0 until setState is called.
     */
    private int state;

    public DeviceBean() {
    }

    public DeviceBean(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

}
