package com.nortalix.common.base;

/**
 * A screen that may be closed by swiping from the left edge, which calls back(). Swiping starts
 * disabled, as in the older BaseSwipebackActivity, and a screen turns it on or off with
 * setSwipeBackEnable. back() closes the screen unless the screen overrides it.
 */
public abstract class BaseSwipeBackActivity extends BaseFragmentActivity {

    private boolean swipeBackEnable;

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    public boolean isSwipeBackEnable() {
        return swipeBackEnable;
    }

    public void back() {
        finish();
    }
}
