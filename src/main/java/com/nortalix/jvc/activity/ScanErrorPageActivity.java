/*
 * Shows a fixed error screen reached through a router path. It paints the status bar white and the
 * navigation bar with the transparent colour, inflates its layout through data binding, and closes
 * itself when the title bar's back control is pressed.
 */
package com.nortalix.jvc.activity;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.lib_base.router.action.MainAction;
import com.nortalix.common.base.BaseFragmentActivity;
import com.nortalix.common.util.BarUtils;
import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.ActivityScanErrorPageBinding;

@Route(path = MainAction.SCAN_ERROR_PAGE)
public class ScanErrorPageActivity extends BaseFragmentActivity {

    ActivityScanErrorPageBinding mBinding;

    @Override
    public void initToolBar() {
        BarUtils.setStatusAndNavBarColor(R.color.white, R.color.total_transparent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_error_page;
    }

    @Override
    public void initView() {
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mBinding.titleView.setOnBackListener(v -> finish());
    }

}
