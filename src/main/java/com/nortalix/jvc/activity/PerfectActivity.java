/*
 * Displays the activity_perfect layout in the swipe-back base activity and leaves toolbar and view
 * setup entirely to the base class.
 */
package com.nortalix.jvc.activity;

import com.nortalix.jvc.R;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;

public class PerfectActivity extends BaseSwipebackActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_perfect;
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
    }

    @Override
    public void initView() {
        super.initView();
    }
}
