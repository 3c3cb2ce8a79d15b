/*
 * Shows a device connection guide and picks one of two tip sections from a boolean intent extra,
 * which defaults to false. Two command strings are sent over SPP before the layout is set.
 */
package com.nortalix.jvc.activity;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.parse.SendManager;
import com.nortalix.common.util.BarUtils;
import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.ActivityDeviceConnectGuideBinding;

public class DeviceConnectGuideActivity extends BaseSwipeBackActivity {
    ActivityDeviceConnectGuideBinding mBinding;
    private boolean isPhilipsDevice;

    @Override
    public void initToolBar() {
        BarUtils.setStatusAndNavBarColor(R.color.white, R.color.home_bgcolor);
        isPhilipsDevice = getIntent().getBooleanExtra("isPhilipsDevice", false);
    }

    @Override
    public void initView() {
        // Both commands go out, in this order, each time initView runs, before the layout is
        // inflated.
        SendManager.getInstance().sendSppData("cmdu05");
        SendManager.getInstance().sendSppData("cmdu06");
        mBinding = DataBindingUtil.setContentView(DeviceConnectGuideActivity.this, R.layout.activity_device_connect_guide);
        // Exactly one section is visible: svCommon when the flag is false, svPhilipsTips when it
        // is true.
        mBinding.svCommon.setVisibility(isPhilipsDevice ? View.GONE : View.VISIBLE);
        mBinding.svPhilipsTips.setVisibility(isPhilipsDevice ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_connect_guide;
    }
}
