// Stands in for the DUILite (quavador) speech SDK's AuthManager (holds the device's licence).
// There is no licence service: complete credentials are accepted locally.
package com.quavador.auth;

import com.quavador.DUILiteConfig;

public class AuthManager {
    private static final AuthManager INSTANCE = new AuthManager();

    private final AIProfile profile = new AIProfile();

    public static AuthManager getInstance() {
        return INSTANCE;
    }

    public AIProfile getProfile() {
        return profile;
    }

    public boolean authorize(DUILiteConfig config) {
        profile.setAuthorized(config.isComplete());
        return config.isComplete();
    }
}
