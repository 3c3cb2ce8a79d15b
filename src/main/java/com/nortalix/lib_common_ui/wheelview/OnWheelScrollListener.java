/*
 * Callbacks that a WheelView's listener receives when its scrolling starts and when it stops.
 */
package com.nortalix.lib_common_ui.wheelview;

public interface OnWheelScrollListener {
    /**
     * 当滚动开始时调用.
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 当停止滚动时调用.
     */
    void onScrollingFinished(WheelView wheel);
}
