package com.nortalix.lib_base.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns shared uris into file paths: a file uri gives its path, other uris are copied into the
 * app's "import" cache folder under their display name. The copies run off the main thread; the
 * listener is called on it.
 */
public class UriToPathUtil {

    public interface UriToPathListener {
        void convertStart();

        /** The path of a single uri; null when it could not be read. */
        void convertEnd(String path);

        /** The paths of several uris, leaving out those that could not be read. */
        default void convertEnd(List<String> paths) {
        }
    }

    public static void getFileAbsolutePath(Context context, Uri uri, UriToPathListener listener) {
        listener.convertStart();
        new Thread(() -> {
            String path = toPath(context, uri, new ArrayList<>());
            new Handler(Looper.getMainLooper()).post(() -> listener.convertEnd(path));
        }).start();
    }

    public static void getFileAbsolutePaths(Context context, List<Uri> uris, UriToPathListener listener) {
        listener.convertStart();
        new Thread(() -> {
            List<String> paths = new ArrayList<>();
            for (Uri uri : uris) {
                String path = toPath(context, uri, paths);
                if (path != null) {
                    paths.add(path);
                }
            }
            new Handler(Looper.getMainLooper()).post(() -> listener.convertEnd(paths));
        }).start();
    }

    /**
     * A content uri for a file of the app, through its file provider.
     */
    public static Uri toUri(Context context, String path) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
    }

    /**
     * A copy does not take the name of one in taken, the paths given earlier in the same call.
     */
    private static String toPath(Context context, Uri uri, List<String> taken) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            LogUtil.e("UriToPathUtil", "no name for " + uri + ": " + e);
        }
        if (name == null) {
            name = uri.getLastPathSegment() == null ? String.valueOf(System.currentTimeMillis()) : FileUtils.getFileName(uri.getLastPathSegment());
        }
        name = new File(name).getName();
        File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "import");
        dir.mkdirs();
        File target = new File(dir, name);
        for (int i = 1; taken.contains(target.getAbsolutePath()); i++) {
            target = new File(dir, i + "_" + name);
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return target.getAbsolutePath();
        } catch (Exception e) {
            LogUtil.e("UriToPathUtil", "copy failed for " + uri + ": " + e);
            return null;
        }
    }
}
