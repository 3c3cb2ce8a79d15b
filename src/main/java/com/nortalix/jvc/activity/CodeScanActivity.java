/*
 * Scans a QR code through the camera view and hands the decoded text back to the caller. initView
 * inflates the layout, registers this activity as the scanner delegate, then starts the camera and
 * spotting. A successful scan stores the text under the "qc_scan_result" extra with RESULT_OK and
 * finishes. The back button stops spotting and finishes without setting a result. onDestroy stops
 * the camera.
 */
package com.nortalix.jvc.activity;

import android.content.Intent;

import androidx.databinding.DataBindingUtil;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.lib_base.router.action.MainAction;
import com.nortalix.common.base.BaseFragmentActivity;
import com.nortalix.common.util.BarUtils;
import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.ActivityCodeScanBinding;
import com.nortalix.lib_base.util.LogUtil;

/**
 * Registered under the MainAction.CODE_SCAN path so the router can open it by that path.
 */
@Route(path = MainAction.CODE_SCAN)
public class CodeScanActivity extends BaseFragmentActivity implements QRCodeView.Delegate {

    ActivityCodeScanBinding mBinding;

    @Override
    public void initToolBar() {
        BarUtils.setStatusAndNavBarColor(R.color.total_transparent, R.color.total_transparent);
    }

    @Override
    public void initView() {
        mBinding = DataBindingUtil.setContentView(CodeScanActivity.this, R.layout.activity_code_scan);
        mBinding.imgBack.setOnClickListener(view -> {
            mBinding.zxingView.stopSpot();
            finish();
        });
        mBinding.zxingView.setDelegate(this);
        mBinding.zxingView.startCamera();
        mBinding.zxingView.startSpot();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_code_scan;
    }

    @Override
    protected void onDestroy() {
        // mBinding stays null if the activity is destroyed before initView ran, so the camera is
        // stopped only when it exists.
        if (mBinding != null) {
            mBinding.zxingView.stopCamera();
        }
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        LogUtil.d("onScanQRCodeSuccess" + result);
        scanSuccessAndFinish(result);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    private void scanSuccessAndFinish(String result) {
        Intent intent = new Intent();
        intent.putExtra("qc_scan_result", result);
        setResult(RESULT_OK, intent);
        finish();
    }
}
