package com.nortalix.lib_base.img.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * The app's image loader, backed by Glide.
 */
public class ImageLoaderFactory {
    private static final Loader LOADER = new Loader();

    public static Loader getLoader() {
        return LOADER;
    }

    public static class Loader {

        /**
         * Loads url (or a local path) into view; errorRes shows while loading and when it fails.
         */
        public void displayImage(ImageView view, String url, int errorRes) {
            Glide.with(view).load(url).placeholder(errorRes).error(errorRes).into(view);
        }

        public void displayImage(ImageView view, String url) {
            Glide.with(view).load(url).into(view);
        }

        /**
         * Shows a drawable resource, animated when it is a GIF.
         */
        public void displayImage(ImageView view, int resId, int errorRes) {
            Glide.with(view).load(resId).error(errorRes).into(view);
        }

        public void displayImagePath(ImageView view, String path, Drawable placeholder) {
            Glide.with(view).load(new File(path)).placeholder(placeholder).into(view);
        }

        /**
         * Empties Glide's disk cache off the main thread.
         */
        public void clearDiskCache(Context context) {
            Context app = context.getApplicationContext();
            new Thread(() -> Glide.get(app).clearDiskCache()).start();
        }

        public void clearMemory(Context context) {
            Glide.get(context).clearMemory();
        }
    }
}
