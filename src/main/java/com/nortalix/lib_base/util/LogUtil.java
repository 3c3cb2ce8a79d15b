package com.nortalix.lib_base.util;

import android.util.Log;

/**
 * App-wide logging. The one-argument forms log under the default tag; a message longer than
 * logcat's line limit is written in several pieces. Null messages are logged as "null".
 */
public class LogUtil {
    private static final String TAG = "jvc";
    private static final int MAX_LENGTH = 3000;

    private LogUtil() {
    }

    public static void i(String msg) {
        print(Log.INFO, TAG, msg);
    }

    public static void i(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void d(String msg) {
        print(Log.DEBUG, TAG, msg);
    }

    public static void d(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void e(String msg) {
        print(Log.ERROR, TAG, msg);
    }

    public static void e(String tag, String msg) {
        print(Log.ERROR, tag, msg);
    }

    /**
     * Logs like i and also appends the line to the log file kept by SaveLogHelper.
     */
    public static void iAndSave(String tag, String msg) {
        print(Log.INFO, tag, msg);
        SaveLogHelper.getIns().writeLog(tag + ": ", msg);
    }

    private static void print(int priority, String tag, String msg) {
        String text = String.valueOf(msg);
        for (int start = 0; start < text.length() || start == 0; start += MAX_LENGTH) {
            Log.println(priority, tag, text.substring(start, Math.min(text.length(), start + MAX_LENGTH)));
            if (text.isEmpty()) {
                break;
            }
        }
    }
}
