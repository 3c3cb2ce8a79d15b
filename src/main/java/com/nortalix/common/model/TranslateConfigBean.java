/*
 * Serializable holder for four string settings, an id and key pair and an API and API-key pair,
 * with plain accessors. No serialVersionUID is declared, so Java derives one from the class shape,
 * and adding or removing a field changes it.
 */
package com.nortalix.common.model;

import java.io.Serializable;

public class TranslateConfigBean implements Serializable {
    private String tencentId;
    private String tencentKey;
    private String xiaoNiuApi;
    private String xiaoNiuApiKey;

    public String getTencentId() {
        return tencentId;
    }

    public void setTencentId(String tencentId) {
        this.tencentId = tencentId;
    }

    public String getTencentKey() {
        return tencentKey;
    }

    public void setTencentKey(String tencentKey) {
        this.tencentKey = tencentKey;
    }

    public String getXiaoNiuApi() {
        return xiaoNiuApi;
    }

    public void setXiaoNiuApi(String xiaoNiuApi) {
        this.xiaoNiuApi = xiaoNiuApi;
    }

    public String getXiaoNiuApiKey() {
        return xiaoNiuApiKey;
    }

    public void setXiaoNiuApiKey(String xiaoNiuApiKey) {
        this.xiaoNiuApiKey = xiaoNiuApiKey;
    }
}
