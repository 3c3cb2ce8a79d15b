/*
 * Activation-code screen where the user types a code or scans one from a QR code. Clicks pass
 * through onViewClicked. The scan button opens CaptureActivity for a result, and onActivityResult
 * copies a scanned code of the accepted length into etCode without submitting it. Send checks the
 * typed code's length and then calls refresh, which hides the input panel cl1 and shows the result
 * panel cl2. The only check anywhere in the screen is length, done in isStandard.
 */
package com.nortalix.jvc.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.nortalix.jvc.R;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.yzq.zxing_library.android.CaptureActivity;
import com.yzq.zxing_library.bean.ZxingConfig;

/**
 * 功能：激活码页面
 */

public class ActivationCodeActivity extends BaseSwipebackActivity {

    @BindView(R.id.title_view)
    HeadTitleLinearView titleView;
    @BindView(R.id.cl_1)
    ConstraintLayout cl1;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.cl_2)
    ConstraintLayout cl2;
    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.tv_result1)
    TextView tvResult1;
    @BindView(R.id.tv_result2)
    TextView tvResult2;

    /**
     * Tags the scan request so onActivityResult can tell its result from any other started
     * activity.
     */
    int REQUEST_CODE_SCAN = 1001;

    @Override
    public int getLayoutId() {
        return R.layout.activity_activation_code;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        // Makes the status bar transparent with light text and hands soft-keyboard handling to
        // ImmersionBar, so the input stays usable under the transparent bars.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false, 0.1f)
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .init();
    }

    @OnClick({R.id.iv_scan, R.id.tv_send, R.id.tv_back})
    public void onViewClicked(View view) {

        // A repeated tap that AntiShake flags is dropped here. The binding class also wraps these
        // clicks in debouncing listeners.
        if (AntiShake.check(view)) return;

        int id = view.getId();
        if (id == R.id.iv_scan) {
            toScan();
        } else if (id == R.id.tv_send) {
            toSend();
        } else if (id == R.id.tv_back) {
            finish();
        }
    }

    private void toSend() {
        // isStandard already shows a toast on failure, so a wrong code leaves the input panel as
        // it is and nothing further happens.
        if (isStandard(etCode.getText().toString())) {
            //隐藏键盘
            KeyboardUtils.hideSoftInput(etCode);
            refresh(true);
        }
    }

    /**
     * Switches the title to dark text on a white background with a back button, then swaps cl1 for
     * cl2. The flag picks the success or the failure image and texts; in this class it is only
     * called with true.
     */
    private void refresh(boolean result) {
        titleView.setTitleColor(R.color.txt_black);
        titleView.setBack(getResources().getColor(R.color.white));
        titleView.setLeftBtnVisible();
        cl1.setVisibility(View.GONE);
        cl2.setVisibility(View.VISIBLE);
        if (result) {
            ivResult.setImageResource(R.mipmap.activation_code_success);
            tvResult1.setText(R.string.activation_code_success);
            tvResult2.setText(R.string.activation_code_success_hint);
        } else {
            ivResult.setImageResource(R.mipmap.activation_code_fail);
            tvResult1.setText(R.string.activation_code_fail);
            tvResult2.setText(R.string.activation_code_fail_hint);
        }
    }

    /**
     * 打开扫描界面扫描二维码
     **/
    private void toScan() {
        Intent intent = new Intent(this, CaptureActivity.class);

        // ZxingConfig：扫码界面的配置
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(true);//播放扫描声音
        config.setShake(true);//震动
        config.setDecodeBarCode(false);//不扫描条形码
        config.setReactColor(R.color.black);//扫描框四个角的颜色
        config.setFrameLineColor(R.color.black);//扫描框边框颜色
        config.setScanLineColor(R.color.home_txt);//扫描线的颜色
        config.setFullScreenScan(false);//只在扫描框中扫描
        config.setShowbottomLayout(true);//显示底部布局
        config.setType(1);//只扫码
        // CaptureActivity reads its configuration from this "zxingConfig" extra.
        intent.putExtra("zxingConfig", config);

        // The result comes back through onActivityResult tagged with REQUEST_CODE_SCAN.
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    /**
     * 二维码扫描结果回调
     **/
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (null != data) {
                // The decoded text arrives in the "codedContent" extra.
                String content = data.getStringExtra("codedContent");
                LogUtil.i("扫描结果为：" + content);
                // A scanned code that passes only fills the field; the user still has to press
                // send. A code of the wrong length triggers the error toast.
                if (isStandard(content)) {
                    etCode.setText(content);
                }
            }
        }
    }

    private boolean isStandard(String code) {
        // Only the length is checked, so any 16 characters pass. For example, "ABCD1234EFGH5678"
        // returns true, while a 15-character string shows the toast and returns false.
        boolean result = code.length() == 16;
        if (result) {
            return true;
        } else {
            ToastUtil.showShort("激活码错误，请重试");
            return false;
        }
    }

}
