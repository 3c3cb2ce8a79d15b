/*
 * Supplies the picture picker with one shared loader that fetches each image by its url or path
 * through Glide and puts it into the given view.
 */
package com.nortalix.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;

/**
 * The picture picker's image loader, through Glide.
 */
public class PictureSelectorGlideEngine implements ImageEngine {

    private static PictureSelectorGlideEngine instance;

    /**
     * Returns the one shared loader, making it on the first call; later calls get the same object.
     */
    public static PictureSelectorGlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new PictureSelectorGlideEngine();
        }
        return instance;
    }

    /**
     * Private, so createGlideEngine is the only way to get a loader.
     */
    private PictureSelectorGlideEngine() {
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
