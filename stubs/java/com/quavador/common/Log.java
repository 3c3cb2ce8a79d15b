// Stands in for the DUILite (quavador) speech SDK's Log (writes to android.util.Log).
package com.quavador.common;

public class Log {
    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
