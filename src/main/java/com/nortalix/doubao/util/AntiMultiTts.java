package com.nortalix.doubao.util;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the exit-speech sessions, so an older session can see that a newer one started.
 */
public class AntiMultiTts {

    private static final AtomicInteger count = new AtomicInteger();

    /**
     * Starts a new session and returns its number.
     */
    public static int addCount() {
        return count.incrementAndGet();
    }

    public static int getCount() {
        return count.get();
    }
}
