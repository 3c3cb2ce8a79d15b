/*
 * doBlur reads all pixels into one array. It runs the private blur twice per direction, moving
 * between two arrays: horizontal into tmp, then vertical back into pixels. After each pass the
 * result sits in pixels again, so it is written to the bitmap only once.
 */
package com.nortalix.lib_base.view;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap with a box blur of the given radius, run twice in each direction.
 */
public class FastBlur {

    /**
     * Returns the blurred bitmap; with canReuseInBitmap the source itself is changed and returned.
     */
    public static Bitmap doBlur(Bitmap source, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap = canReuseInBitmap && source.isMutable() ? source : source.copy(Bitmap.Config.ARGB_8888, true);
        // A radius below 1 returns the bitmap unblurred, but it is already a copy when the source
        // could not be reused.
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        for (int pass = 0; pass < 2; pass++) {
            blur(pixels, tmp, w, h, radius, true);
            blur(tmp, pixels, w, h, radius, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static void blur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                // The window is clamped at the edges, so edge pixels average fewer neighbours, and
                // n counts them. Example: with r 4 at i 0, k runs 0 to 4, averaging 5 pixels.
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int p = horizontal ? in[line * w + k] : in[k * w + line];
                    a += p >>> 24;
                    red += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                // Each channel, alpha included, is averaged on its own using integer division.
                int value = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
                out[horizontal ? line * w + i : i * w + line] = value;
            }
        }
    }
}
