// Stands in for the Tencent Cloud API SDK's ClientProfile (a client's HTTP settings).
package com.tencentcloudapi.common.profile;

public class ClientProfile {
    private HttpProfile httpProfile = new HttpProfile();

    public void setHttpProfile(HttpProfile httpProfile) {
        this.httpProfile = httpProfile;
    }
}
