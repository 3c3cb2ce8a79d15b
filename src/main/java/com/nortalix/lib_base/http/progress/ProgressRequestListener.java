package com.nortalix.lib_base.http.progress;

/**
 * Upload progress of a request body, reported on the writing thread.
 */
public interface ProgressRequestListener {
    void onRequestProgress(long bytesWrite, long contentLength, boolean done);
}
