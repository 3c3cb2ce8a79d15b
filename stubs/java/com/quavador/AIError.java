// Stands in for the DUILite (quavador) speech SDK's AIError (an error code and message).
package com.quavador;

public class AIError {
    public static final int ERR_AUTH = 70901;
    public static final int ERR_NO_RECORDER = 70930;

    private final int errId;
    private final String error;

    public AIError(int errId, String error) {
        this.errId = errId;
        this.error = error;
    }

    @Override
    public String toString() {
        return "AIError{errId=" + errId + ", error='" + error + "'}";
    }
}
