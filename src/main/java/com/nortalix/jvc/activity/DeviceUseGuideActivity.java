/*
 * Shows the device use guide layout through data binding and offers only a back action, which
 * finishes the screen.
 */
package com.nortalix.jvc.activity;

import androidx.databinding.DataBindingUtil;

import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.util.BarUtils;
import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.ActivityDeviceUseGuideBinding;

/**
 * The earphone's use notes, opened from the connected, description and find-device screens.
 */
public class DeviceUseGuideActivity extends BaseSwipeBackActivity {

    ActivityDeviceUseGuideBinding mBinding;

    @Override
    public void initToolBar() {
        // Sets the status bar to white and the navigation bar to the home background color.
        BarUtils.setStatusAndNavBarColor(R.color.white, R.color.home_bgcolor);
    }

    @Override
    public void initView() {
        // Data binding sets the content view itself, using the same layout that getLayoutId
        // returns.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mBinding.titleView.setOnBackListener(v -> finish());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_use_guide;
    }
}
