// Stands in for the DUILite (quavador) speech SDK's BaseEngine: keeps an engine's listener and
// checks the engine's licence scope, reporting a failed check to the listener's onError.
package com.quavador.base;

import com.quavador.AIError;
import com.quavador.auth.AuthManager;
import com.quavador.auth.ProfileState;

public abstract class BaseEngine {
    public interface Listener {
        void onInit(int status);

        void onError(AIError error);
    }

    private volatile Listener listener;

    protected BaseEngine() {
    }

    protected void init(Listener listener) {
        this.listener = listener;
    }

    /** Checks the scope again against the current licence; a failure is reported. */
    protected boolean checkAuth(ProfileState state, String scope) {
        ProfileState current = AuthManager.getInstance().getProfile().getProfileState(scope);
        if (!current.isValid()) {
            reportAuthFailure(current);
            return false;
        }
        return true;
    }

    protected void reportAuthFailure(ProfileState state) {
        Listener current = listener;
        if (current != null) {
            current.onError(new AIError(AIError.ERR_AUTH, "not authorized: " + state));
        }
    }
}
