// Stands in for the DUILite (quavador) speech SDK's ProfileState (whether a scope is authorized).
package com.quavador.auth;

public class ProfileState {
    private final String scope;
    private final boolean valid;

    public ProfileState(String scope, boolean valid) {
        this.scope = scope;
        this.valid = valid;
    }

    public boolean isValid() {
        return valid;
    }

    @Override
    public String toString() {
        return "ProfileState{scope=" + scope + ", valid=" + valid + "}";
    }
}
