/*
 * Sends app messages to Android's Log at info, debug, error or verbose level. Each public logging
 * method first checks the isDebug flag, then hands the message to checkLength, which splits long
 * messages into pieces. The one-argument forms use the fixed default tag.
 */
package com.cymeno.denoise.util;

import android.util.Log;

/**
 * 日志处理类
 */
public class LogUtil {
    /**
     * Default tag for the one-argument overloads, applied through checkLength(msg, type).
     */
    private static final String TAG = "mylog";

    /**
     * 控制日志打印
     */
    private static boolean isDebug = true;

    public static boolean isDebug() {
        return isDebug;
    }

    /**
     * Throws so that even reflective construction fails; the class is used only through its static
     * methods.
     */
    private LogUtil() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void i(String msg) {
        if (isDebug)
            checkLength(msg, "i");
    }

    public static void d(String msg) {
        if (isDebug)
            checkLength(msg, "d");
    }

    public static void e(String msg) {
        if (isDebug)
            checkLength(msg, "e");
    }

    public static void v(String msg) {
        if (isDebug)
            checkLength(msg, "v");
    }

    public static void i(String tag, String msg) {
        if (isDebug)
            checkLength(tag,msg,"i");
    }

    public static void d(String tag, String msg) {
        if (isDebug)
            checkLength(tag,msg,"d");
    }

    public static void e(String tag, String msg) {
        if (isDebug)
            checkLength(tag,msg,"e");
    }

    public static void v(String tag, String msg) {
        if (isDebug)
            checkLength(tag,msg,"v");
    }

    /**
     * 解决长度限制问题
     */
    public static void checkLength(String tag, String msg, String type) {
        // A message shorter than 4000 characters is logged in one call. A longer one is logged in
        // consecutive slices, for example 9000 characters as [0,4000), [4000,8000) and
        // [8000,9000). A type other than "i", "d", "e" or "v" logs nothing, and a null msg throws
        // at msg.length().
        int maxLength = 4000;
        if (msg.length() < maxLength) {
            if (type.equals("i"))
                Log.i(tag, msg);
            else if (type.equals("d"))
                Log.d(tag, msg);
            else if (type.equals("e"))
                Log.e(tag, msg);
            else if (type.equals("v"))
                Log.v(tag, msg);
        } else {
            int strLength = msg.length();
            // print the message in chunks of at most maxLength characters
            for (int start = 0; start < strLength; start += maxLength) {
                // Math.min clips the last slice to the message end, so substring never runs past
                // it.
                int end = Math.min(start + maxLength, strLength);
                if (type.equals("i"))
                    Log.i(tag, msg.substring(start, end));
                else if (type.equals("d"))
                    Log.d(tag, msg.substring(start, end));
                else if (type.equals("e"))
                    Log.e(tag, msg.substring(start, end));
                else if (type.equals("v"))
                    Log.v(tag, msg.substring(start, end));
            }
        }
    }

    /**
     * Applies the default TAG and sends the message through the same splitting logic.
     */
    public static void checkLength(String msg,String type) {
        checkLength(TAG,msg, type);
    }
}
