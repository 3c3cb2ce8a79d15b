// Stands in for the Tencent Cloud API SDK's HttpProfile (the endpoint a client would call).
package com.tencentcloudapi.common.profile;

public class HttpProfile {
    private String endpoint;

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }
}
