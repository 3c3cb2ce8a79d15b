/*
 * Shows a description screen for the earphone named by the deviceName extra: its model icon and
 * name, plus connection-guide, benefit and usage-note entries only when the model type is 0. Each
 * click first passes AntiShake.check, then opens the matching screen, the benefit dialog or a web
 * page.
 */
package com.nortalix.jvc.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.lib_base.router.action.MainAction;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.model.MyEnum.DEVICE_MODEL;
import com.nortalix.common.util.BarUtils;
import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.ActivityDeviceDescBinding;
import com.nortalix.jvc.fragment.EarphoneBenefitFragment;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;

/**
 * 蓝牙耳机描述
 */
@Route(path = MainAction.EARPHONE_DEVICE_DESC)
public class DeviceDescActivity extends BaseSwipeBackActivity implements OnViewClickListener {


    private String title;
    private boolean isPhilipsDevice;
    EarphoneBenefitFragment mEarphoneBenefitFragment;

    @Override
    public void initToolBar() {
        BarUtils.setStatusAndNavBarColor(R.color.white, R.color.home_bgcolor);
    }

    @Override
    public void initView() {
        ActivityDeviceDescBinding mBinding = DataBindingUtil.setContentView(this, R.layout.activity_device_desc);
        mBinding.setClickListener(this);
        // setFlags replaces every paint flag with the underline flag, so anti-aliasing is switched
        // back on right after.
        mBinding.tvKnowMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mBinding.tvKnowMore.getPaint().setAntiAlias(true);
        title = getIntent().getStringExtra("deviceName");
        mBinding.ivIc.setImageResource(DEVICE_MODEL.getEarphone(title).iconRes);
        // Model type 0 sets isPhilipsDevice, which shows the three extra entries and uses the
        // plain name; other models get the name inserted into the earphone_name_title format
        // string.
        isPhilipsDevice = DEVICE_MODEL.getEarphone(title).type == 0;
        mBinding.stvConnectGuide.setVisibility(isPhilipsDevice ? View.VISIBLE : View.GONE);
        mBinding.stvBenefit.setVisibility(isPhilipsDevice ? View.VISIBLE : View.GONE);
        mBinding.stvUseNote.setVisibility(isPhilipsDevice ? View.VISIBLE : View.GONE);
        if (isPhilipsDevice) {
            mBinding.tvEarphoneName.setText(title);
        } else {
            mBinding.tvEarphoneName.setText(String.format(getString(R.string.earphone_name_title), title));
        }
    }

    @Override
    public void onViewClick(View view) {
        // When AntiShake.check returns true, the click is dropped.
        if (AntiShake.check(view)) {
            return;
        }
        if (view.getId() == R.id.stv_benefit) {
            showEarphoneBenefitFrag();
        } else if (view.getId() == R.id.stv_use_note) {
            startActivity(new Intent(this, DeviceUseGuideActivity.class));
        } else if (view.getId() == R.id.stv_connect_guide) {
            // The guide screen receives isPhilipsDevice as an extra.
            startActivity(new Intent(this, DeviceConnectGuideActivity.class).putExtra("isPhilipsDevice", isPhilipsDevice));
        } else if (view.getId() == R.id.tv_know_more) {
            try {
                // Opens one of two web pages, chosen by isPhilipsDevice, in an app that handles
                // ACTION_VIEW; when no such app exists a short toast is shown instead.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(isPhilipsDevice ? "https://product.example/earphone" : "https://shop.example");
                intent.setData(content_url);
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastUtil.showShort("未安装相应app！");
            }
        }
    }

    private void showEarphoneBenefitFrag() {
        // Created once and reused; isAdded keeps the dialog from being shown twice.
        if (mEarphoneBenefitFragment == null)
            mEarphoneBenefitFragment = EarphoneBenefitFragment.getInstance();
        if (!mEarphoneBenefitFragment.isAdded())
            mEarphoneBenefitFragment.show(getSupportFragmentManager(), "mEarphoneBenefitFragment");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_desc;
    }

}
