/*
 * Estimates a simulated progress percent from the time elapsed since startTime relative to
 * duration, capped at 99. A zero start returns the base value, and the second method maps the same
 * ramp onto 50 to 99.
 */
package com.nortalix.jvc.util;

public class FakeTransHelper {
    public static int progress(long startTime, long duration) {
        if (startTime == 0) return 0;
        return Math.min(99, (int)((System.currentTimeMillis() - (startTime - 10)) / (duration / 40.0) * 100));
    }

    public static int progressFrom50(long startTime, long duration) {
        if (startTime == 0) return 50;
        return Math.min(99, (int)((System.currentTimeMillis() - (startTime - 10)) / (duration / 40.0) * 50) + 50);
    }
}
