package com.nortalix.jvc.service;

import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The phone's wallpaper for the lock screen's background: there is none. (Robolectric's own WallpaperManager
 * shadow names a class of a later Android version than the tests run, so it fails to load.)
 */
@Implements(WallpaperManager.class)
public class ShadowLockScreenWallpaper {

    @Implementation
    protected Drawable getDrawable() {
        return null;
    }
}
