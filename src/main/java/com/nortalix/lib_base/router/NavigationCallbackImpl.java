/*
 * Default navigation callback that the shorter ARouterUtils overloads pass in. Each of the four
 * routing outcomes only writes a debug log line under one shared tag.
 */
package com.nortalix.lib_base.router;

import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

/**
 * ARouter 的回调实现
 */
public class NavigationCallbackImpl implements NavigationCallback {
    /**
     * One tag for all four outcomes, so they can be filtered together.
     */
    private static final String TAG="ARouter";
    @Override
    public void onFound(Postcard postcard) {
        Log.d(TAG,"找到了");
    }

    @Override
    public void onLost(Postcard postcard) {
        Log.d(TAG,"找不到了");
    }

    @Override
    public void onArrival(Postcard postcard) {
        Log.d(TAG,"跳转完了");
    }

    @Override
    public void onInterrupt(Postcard postcard) {
        Log.d(TAG,"被拦截了");
    }
}
