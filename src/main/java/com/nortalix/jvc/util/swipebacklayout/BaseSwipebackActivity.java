/*
 * Prepares an activity base with the swipe-back gesture switched off, while its left-edge tracking
 * and touch area are configured in advance so subclasses can re-enable the gesture through the
 * exposed layout.
 */
package com.nortalix.jvc.util.swipebacklayout;

import android.os.Bundle;

import com.nortalix.lib_common_ui.swipebacklayout.SwipeBackLayout;

/**
 * activity 滑动关闭
 */

public class BaseSwipebackActivity extends SwipeBackActivity {

    public SwipeBackLayout swipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSwipeBackEnable(false);
        swipeBackLayout = getSwipeBackLayout();
        swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
        swipeBackLayout.setEdgeSize(100);//距离左侧100的区域可滑动
    }
}
