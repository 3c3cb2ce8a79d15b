// Stands in for Aliyun number auth's PhoneNumberAuthHelper (one-tap login by the SIM's number).
// There is no SIM or carrier network here: checking the environment and asking for a login token
// both report, on the main thread, onTokenFailed with code ENV_UNAVAILABLE; no token ever
// succeeds and the login page is never shown.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    public static final String ENV_UNAVAILABLE = "600008";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final TokenResultListener listener;
    private final Reporter reporter = new Reporter();

    public static class Reporter {
        public void setLoggerEnable(boolean enable) {
        }
    }

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(listener);
    }

    public Reporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public void checkEnvAvailable(int type) {
        reportUnavailable();
    }

    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
    }

    public void getLoginToken(Context context, int timeoutMs) {
        reportUnavailable();
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void quitLoginPage() {
    }

    private void reportUnavailable() {
        String result;
        try {
            result = new JSONObject().put("code", ENV_UNAVAILABLE)
                    .put("msg", "number auth is not available: no SIM or carrier network").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onTokenFailed(result);
            }
        });
    }
}
