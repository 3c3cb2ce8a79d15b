package com.nortalix.lib_base.download;

import com.nortalix.lib_base.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads only the start of a file (its first 16 KB), enough to read an audio header. Runs on
 * the calling thread.
 */
public class DownloadPieceUtil {
    private static final int PIECE = 16 * 1024;

    /**
     * The piece saved as dir/name, or null when the download failed.
     */
    public File start(String url, String dir, String name) {
        File file = new File(dir, name);
        Request request = new Request.Builder().url(url).header("Range", "bytes=0-" + (PIECE - 1)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            new File(dir).mkdirs();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int total = 0;
                int n;
                while (total < PIECE && (n = in.read(buffer, 0, Math.min(buffer.length, PIECE - total))) != -1) {
                    out.write(buffer, 0, n);
                    total += n;
                }
            }
            return file;
        } catch (Exception e) {
            LogUtil.e("DownloadPieceUtil", "download failed: " + e);
            file.delete();
            return null;
        }
    }
}
