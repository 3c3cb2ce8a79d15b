package com.nortalix.common.base;

/**
 * A screen that may be closed by swiping from the left edge. Swiping starts disabled, as in the
 * older BaseSwipebackActivity, and a screen turns it on or off with setSwipeBackEnable.
 */
public abstract class BaseSwipeBackActivity extends BaseFragmentActivity {

    private boolean swipeBackEnable;

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    public boolean isSwipeBackEnable() {
        return swipeBackEnable;
    }
}
