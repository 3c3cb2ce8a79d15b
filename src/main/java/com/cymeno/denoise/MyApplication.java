package com.cymeno.denoise;

import android.app.Application;

/**
 * Only forwards to the platform onCreate and holds no state.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
