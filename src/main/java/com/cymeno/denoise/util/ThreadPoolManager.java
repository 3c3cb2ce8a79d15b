/*
 * Hands runnables to one shared cached thread pool, which reuses idle threads and starts new ones
 * when none is free; getInstance is synchronized so concurrent first callers all get the same
 * manager.
 */
package com.cymeno.denoise.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One process-wide pool for background work such as decoding and denoising.
 */
public class ThreadPoolManager {

    private static ThreadPoolManager mInstance;
    private final ExecutorService mExecutor = Executors.newCachedThreadPool();

    public static synchronized ThreadPoolManager getInstance() {
        if (mInstance == null) {
            mInstance = new ThreadPoolManager();
        }
        return mInstance;
    }

    public void execute(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}
