/*
 * Turns resources and drawables into bitmaps and stores a bitmap as a JPEG through MediaStore.
 * Resource2Bitmap decodes through BaseAppUtils' stored application context, so that class must be
 * initialised first. The save path inserts a MediaStore row first, writes the JPEG into it,
 * removes the row again if the write did not succeed, and then reports the outcome with a toast.
 */
package com.nortalix.lib_base.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.nortalix.lib_base.R;

import java.io.OutputStream;

public class BitmapUtil {

    public static Bitmap Resource2Bitmap(int resId) {
        return BitmapFactory.decodeResource(BaseAppUtils.getContext().getResources(), resId);
    }

    public static Bitmap drawable2Bitmap(Drawable drawable) {
        // A BitmapDrawable's own bitmap is handed back as the same object, so recycling the result
        // also recycles the drawable's image.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, such as colors, report -1. Clamping to 1 keeps
        // createBitmap from throwing on a zero or negative size.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the bitmap as a JPEG in the pictures collection and tells the user how it went.
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap, String fileName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        boolean saved = false;
        try {
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    saved = out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                } finally {
                    // Runs after the stream has closed, and also when compress throws, so a failed
                    // write leaves no empty entry in the gallery.
                    if (!saved) {
                        context.getContentResolver().delete(uri, null, null);
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e("BitmapUtil", "save failed: " + e);
        }
        // A toast is shown on every path. A null uri and any caught exception both count as
        // failed.
        ToastUtil.showTextToast(context, saved ? R.string.save_image_success : R.string.save_image_fail);
    }
}
