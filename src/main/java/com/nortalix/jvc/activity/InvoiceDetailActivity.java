/*
 * Supplies the invoice detail layout to the swipe-back base activity and leaves view and toolbar
 * setup empty.
 */
package com.nortalix.jvc.activity;

import com.nortalix.jvc.R;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;

public class InvoiceDetailActivity extends BaseSwipebackActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_invioce_detail;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initToolBar() {
    }
}
