// Stands in for the DUILite (quavador) speech SDK's AIProfile (the device's licence). With no
// licence service, it is valid for every scope once DUILiteSDK.init accepted the credentials.
package com.quavador.auth;

public class AIProfile {
    private volatile boolean authorized;

    void setAuthorized(boolean authorized) {
        this.authorized = authorized;
    }

    public ProfileState getProfileState(String scope) {
        return new ProfileState(scope, authorized);
    }
}
