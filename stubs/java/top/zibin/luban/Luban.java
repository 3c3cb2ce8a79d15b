// Stand-in for Luban 1.x image compression: down-samples a large image to JPEG in the cache folder, off the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {

    private static final int MAX_SIDE = 1280;
    private final Context context;
    private File file;
    private int ignoreByKb = 100;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    /** Files up to this size in KB are returned as they are. */
    public Luban ignoreBy(int kb) {
        ignoreByKb = kb;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        final Handler main = new Handler(Looper.getMainLooper());
        if (listener != null) {
            listener.onStart();
        }
        new Thread(() -> {
            try {
                final File out = compress();
                main.post(() -> {
                    if (listener != null) listener.onSuccess(out);
                });
            } catch (final Exception e) {
                main.post(() -> {
                    if (listener != null) listener.onError(e);
                });
            }
        }, "Luban").start();
    }

    private File compress() throws IOException {
        if (file == null || !file.isFile()) {
            throw new IOException("No image file: " + file);
        }
        if (file.length() <= ignoreByKb * 1024L) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        // Unlike Luban's own size rule, this only halves while the halved long side stays at least
        // 1280 px, so a 4000 px side gives sample 2 and about 2000 px.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) {
            throw new IOException("Not an image: " + file);
        }
        File out = new File(context.getCacheDir(), "luban_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, os);
        } finally {
            bitmap.recycle();
        }
        return out;
    }
}
