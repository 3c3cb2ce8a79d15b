/*
 * Streams an HTTP response into a cache file named from the url. Progress is reported after each
 * chunk written, and the calls end in onComplete or onError. A volatile flag set by destroy() from
 * another thread is checked between reads and aborts the loop. Any failure, including that abort,
 * deletes the partial file, and the connection is closed in every case.
 */
package com.nortalix.jvc.test.denoise;

import android.content.Context;

import com.nortalix.jvc.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one audio url into the external cache directory, on the caller's thread, reporting
 * progress in bytes. destroy() stops a running download and reports it as an error.
 */
public class AudioDownloadUtil {

    /**
     * Volatile, so the download loop sees a destroy() made on another thread.
     */
    private volatile boolean isDestroy;

    public void destroy() {
        isDestroy = true;
    }

    public void start(Context context, String url, IAudioDownloadListener listener) {
        // Reset at each start, so a destroy() made before this call has no effect on it.
        isDestroy = false;
        listener.onPrepare();
        File file = null;
        HttpURLConnection connection = null;
        try {
            file = new File(context.getExternalCacheDir(), UrlUtil.getFileNameFromUrl(url));
            connection = (HttpURLConnection) new URL(url).openConnection();
            // getContentLengthLong returns -1 when the server sends no length, so listeners must
            // handle a total of -1.
            long total = connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long progress = 0;
                int read;
                // Progress accumulates the bytes actually read. For a 20000-byte body read in full
                // 8192-byte chunks, onProgress sees 8192, 16384, then 20000.
                while ((read = in.read(buffer)) != -1) {
                    // Checked after a read and before writing, so the chunk just read is dropped.
                    // A destroy after the last read does not stop completion.
                    if (isDestroy) {
                        throw new Exception("download destroyed");
                    }
                    out.write(buffer, 0, read);
                    progress += read;
                    listener.onProgress(progress, total);
                }
            }
        } catch (Exception e) {
            // Deletes the partial file on any failure, so onComplete is the only outcome that
            // leaves a file.
            if (file != null) {
                file.delete();
            }
            listener.onError(context.getString(R.string.denoise_download_error) + ": " + e.getLocalizedMessage());
            return;
        } finally {
            // Runs before onError or onComplete reach the listener.
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Reached only when the loop ended at end of stream.
        listener.onComplete(file);
    }

    public interface IAudioDownloadListener {
        void onPrepare();

        void onError(String msg);

        void onComplete(File file);

        void onProgress(long progress, long total);
    }
}
