/*
 * Moves progress reports from the writing thread to the main thread by posting each one, in order,
 * to a main-looper Handler that calls onUIRequestProgress.
 */
package com.nortalix.lib_base.http.progress;

import android.os.Handler;
import android.os.Looper;

/**
 * Upload progress delivered on the main thread: implement onUIRequestProgress.
 */
public abstract class UIProgressRequestListener implements ProgressRequestListener {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onRequestProgress(long bytesWrite, long contentLength, boolean done) {
        handler.post(() -> onUIRequestProgress(bytesWrite, contentLength, done));
    }

    public abstract void onUIRequestProgress(long bytesWrite, long contentLength, boolean done);
}
