// Stands in for the DUILite (quavador) speech SDK's DUILiteSDK. There is no licence service:
// init keeps the app context and authorizes locally, calling success() when all four
// credentials are given and error(code, message) otherwise, on the calling thread.
package com.quavador;

import android.content.Context;

import com.quavador.auth.AuthManager;
import com.quavador.lite.ContextHolder;

public class DUILiteSDK {
    public interface InitListener {
        void success();

        void error(String errorCode, String errorInfo);
    }

    public static void init(Context context, DUILiteConfig config, InitListener listener) {
        ContextHolder.setContext(context.getApplicationContext());
        if (AuthManager.getInstance().authorize(config)) {
            listener.success();
        } else {
            listener.error(String.valueOf(AIError.ERR_AUTH), "incomplete credentials");
        }
    }
}
