/*
 * Shrinks and rotates a bitmap in one matrix pass, then sends the result through an in-memory JPEG
 * at quality 80.
 */
package com.nortalix.lib_base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;

public class CompressImageUtil {
    private static final int MAX_SIDE = 1280;

    /**
     * The picture turned by degrees, scaled so its longer side is at most 1280 px, and re-encoded
     * as JPEG at quality 80.
     */
    public static Bitmap getSmallBitmap(Bitmap bitmap, int degrees, Context context) {
        // Example: a 4000×3000 picture gives 1280/4000 = 0.32 and comes out 1280×960. Pictures
        // already within 1280 px keep scale 1 and are never enlarged.
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(degrees);
        // Applies the scale, then the rotation, with filtering. For 90 or 270 degrees the output's
        // width and height are swapped.
        Bitmap small = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        small.compress(Bitmap.CompressFormat.JPEG, 80, out);
        byte[] bytes = out.toByteArray();
        Bitmap result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // If the JPEG bytes cannot be decoded, the scaled bitmap from before compression is
        // returned instead.
        return result == null ? small : result;
    }
}
