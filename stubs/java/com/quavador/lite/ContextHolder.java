// Stands in for the DUILite (quavador) speech SDK's ContextHolder (the app context, kept by
// DUILiteSDK.init).
package com.quavador.lite;

import android.content.Context;

public class ContextHolder {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        ContextHolder.context = context;
    }
}
