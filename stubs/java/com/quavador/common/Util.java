// Stands in for the DUILite (quavador) speech SDK's Util: copies a resource (a file or folder in
// the app's assets) into the SDK's resource folder under the app's files.
package com.quavador.common;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Util {
    public static String getResourceDir(Context context) {
        return new File(context.getFilesDir(), "quavador").getAbsolutePath();
    }

    /** Returns 0 when the asset (file or folder) was copied, -1 when it is missing or unreadable. */
    public static int copyResource(Context context, String assetPath) {
        try {
            copy(context.getAssets(), assetPath, new File(getResourceDir(context), assetPath));
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    private static void copy(AssetManager assets, String path, File target) throws IOException {
        String[] children = assets.list(path);
        if (children != null && children.length > 0) {
            for (String child : children) {
                copy(assets, path + "/" + child, new File(target, child));
            }
            return;
        }
        File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        try (InputStream in = assets.open(path); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
