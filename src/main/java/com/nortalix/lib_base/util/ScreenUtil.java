package com.nortalix.lib_base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.View;

import com.nortalix.lib_base.view.FastBlur;

public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Reads the screen size and keeps it in SPUtil (SCREEN_W, SCREEN_H).
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        SPUtil.put(SPUtil.SCREEN_W, metrics.widthPixels);
        SPUtil.put(SPUtil.SCREEN_H, metrics.heightPixels);
        return metrics;
    }

    /**
     * The activity's whole window drawn into a bitmap; null before it has been laid out.
     */
    public static Bitmap activityScreenShotWithStatusBar(Activity activity) {
        View view = activity.getWindow().getDecorView();
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Sets a blurred, scaled-down copy of bitmap as view's background.
     */
    public static void blur(Bitmap bitmap, View view, Context context) {
        if (bitmap == null || view == null) {
            return;
        }
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 8), Math.max(1, bitmap.getHeight() / 8), true);
        view.setBackground(new BitmapDrawable(context.getResources(), FastBlur.doBlur(small, 4, true)));
    }
}
