/*
 * Starts a download on the client's queue and returns at once; the callbacks then run on OkHttp's
 * threads. The body is streamed into dir/name in chunks of up to 8 KB, and onDownloading is
 * reported after each chunk and onDownloadSuccess at the end. An HTTP error, a missing body or an
 * I/O error deletes the partial file and reports onDownloadFailed.
 */
package com.nortalix.lib_base.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file in the background, reporting progress; the listener is called on the
 * download thread.
 */
public class DownloadUtil {
    /**
     * One client serves every download started through this instance.
     */
    private final OkHttpClient client = new OkHttpClient();

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        /** Bytes received so far and the total (-1 when the server does not say). */
        void onDownloading(long current, long max);

        void onDownloadFailed(Exception e);
    }

    public void download(String url, String dir, String name, OnDownloadListener listener) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File file = new File(dir, name);
                // Try-with-resources closes the response on every path, including the error paths.
                try (Response r = response) {
                    if (!r.isSuccessful() || r.body() == null) {
                        // Thrown into the catch below so that HTTP errors get the same cleanup and
                        // report as I/O errors.
                        throw new IOException("download failed: HTTP " + r.code());
                    }
                    // Creates any missing folders; its result is ignored, and a failure shows up
                    // when FileOutputStream opens the file.
                    new File(dir).mkdirs();
                    long max = r.body().contentLength();
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long current = 0;
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            current += n;
                            // Called once per chunk read; a read can return fewer than 8192 bytes,
                            // so a 1 MB file gives at least 128 calls.
                            listener.onDownloading(current, max);
                        }
                    }
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    // Deletes the partial file so that a failed download leaves nothing at
                    // dir/name.
                    file.delete();
                    listener.onDownloadFailed(e);
                }
            }
        });
    }
}
