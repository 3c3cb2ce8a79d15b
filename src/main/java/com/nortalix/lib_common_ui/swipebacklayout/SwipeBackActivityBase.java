package com.nortalix.lib_common_ui.swipebacklayout;

public interface SwipeBackActivityBase {
    /**
     * @return the SwipeBackLayout associated with this activity.
     */
    SwipeBackLayout getSwipeBackLayout();

    /**
     * Turns the swipe-back gesture on or off for this activity.
     */
    void setSwipeBackEnable(boolean enable);
    /**
     * Scroll out contentView and finish the activity
     */
    void scrollToFinishActivity();

}
