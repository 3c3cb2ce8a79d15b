package com.nortalix.doubao.util;

public class Utils {

    /**
     * The current time in whole seconds since 1970.
     */
    public static int getTimestamp() {
        return (int) (System.currentTimeMillis() / 1000);
    }
}
