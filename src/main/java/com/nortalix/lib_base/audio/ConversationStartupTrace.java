/*
 * Measures the timing of one conversation startup at a time. begin numbers a new trace, records
 * its start time and logs it; each later stage call logs the milliseconds since the previous entry
 * and since begin. All state is static and guarded by one lock, so a new begin replaces any trace
 * in progress.
 */
package com.nortalix.lib_base.audio;

import android.os.SystemClock;

import com.nortalix.lib_base.util.LogUtil;

import java.util.concurrent.atomic.AtomicLong;

public final class ConversationStartupTrace {
    private static final String TAG = "EarConvTiming";
    private static final AtomicLong NEXT_ID = new AtomicLong();
    private static final Object LOCK = new Object();

    private static long sequence;
    private static long startElapsedMs;
    private static long lastElapsedMs;

    private ConversationStartupTrace() {
    }

    public static long begin(String transport, String side, String command) {
        synchronized (LOCK) {
            // Ids start at 1, so a sequence of 0 means begin has never run and stage must stay
            // silent.
            sequence = NEXT_ID.incrementAndGet();
            startElapsedMs = SystemClock.elapsedRealtime();
            lastElapsedMs = startElapsedMs;
            logLocked("COMMAND_RECEIVED",
                    "transport=" + transport + ",side=" + side + ",command=" + command);
            return sequence;
        }
    }

    public static void stage(String stage, String detail) {
        synchronized (LOCK) {
            if (sequence == 0L) {
                return;
            }
            logLocked(stage, detail);
        }
    }

    /**
     * Callers must hold LOCK, because this reads and updates the shared timestamps.
     */
    private static void logLocked(String stage, String detail) {
        long now = SystemClock.elapsedRealtime();
        long delta = now - lastElapsedMs;
        long total = now - startElapsedMs;
        LogUtil.iAndSave(TAG,
                "seq=" + sequence
                        + " stage=" + stage
                        + " deltaMs=" + delta
                        + " totalMs=" + total
                        + " detail={" + (detail == null ? "" : detail) + "}");
        // For example, begin at 1000 ms, then stages at 1040 and 1100, gives deltas of 40 and 60
        // and a total of 100.
        lastElapsedMs = now;
    }
}
