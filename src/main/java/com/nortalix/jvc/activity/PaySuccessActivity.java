/*
 * Payment-result screen with two exits. The order-detail button opens PurchaseListActivity and
 * closes this screen; the back button routes by path to the main activity.
 */
package com.nortalix.jvc.activity;

import android.view.View;

import butterknife.OnClick;

import com.nortalix.jvc.R;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_common_ui.antishake.AntiShake;

public class PaySuccessActivity extends BaseSwipebackActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
    }

    @Override
    public void initView() {
        super.initView();
    }


    @OnClick({R.id.tv_order_detail, R.id.tv_back})
    public void onViewClicked(View view) {
        // Clicks for which AntiShake.check returns true are dropped, on top of the debouncing the
        // binding already applies.
        if (AntiShake.check(this)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_order_detail:
                BaseAppUtils.startActivity(this, PurchaseListActivity.class);
                // finish comes after the start, so this screen does not stay in the back stack
                // behind the order list.
                finish();
                break;
            case R.id.tv_back:
                ARouterUtils.startWithActivity(this,"/app/MainActivity");
                break;
        }
    }
}
