package com.nortalix.common.model;

import java.io.Serializable;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class TagColorBean implements Serializable {
    private String code;

    public String getCode() {
        return code;
    }
}
