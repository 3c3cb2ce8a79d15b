package com.nortalix.lib_common_ui.antishake;

import java.util.WeakHashMap;

/**
 * Drops repeated taps: a second click on the same object within the interval is reported as a
 * shake.
 */
public class AntiShake {

    private static final long DEFAULT_INTERVAL = 1000;

    private static final WeakHashMap<Object, Long> lastClicks = new WeakHashMap<>();

    private static long lastAnyClick;

    /**
     * @return true when o was clicked less than one second ago, so this click is to be ignored.
     */
    public static boolean check(Object o) {
        return check(o, DEFAULT_INTERVAL);
    }

    public static synchronized boolean check(Object o, long interval) {
        long now = System.currentTimeMillis();
        Long last = lastClicks.get(o);
        if (last != null && now - last < interval) {
            return true;
        }
        lastClicks.put(o, now);
        return false;
    }

    /**
     * Same rule for any click, whatever was tapped.
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastAnyClick < DEFAULT_INTERVAL) {
            return true;
        }
        lastAnyClick = now;
        return false;
    }
}
