/*
 * Shows business contact options. The stvEmail and stvWechat rows copy a string resource to the
 * clipboard. The two agent rows open fixed web pages in the activity that ARouter resolves for
 * /app/WebActivity. initView binds this activity as the click listener, so every tap arrives in
 * onViewClick.
 */
package com.nortalix.set.activity;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.SetAction;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.nortalix.set.R;
import com.nortalix.set.databinding.ActivityBusinessCooperationBinding;

/**
 * 商务合作
 */
@Route(path = SetAction.SET_BUSINESS_COOPERATION)
public class BusinessCooperationActivity extends BaseSwipeBackActivity implements OnViewClickListener {

    private ActivityBusinessCooperationBinding mBinding;

    @Override
    public int getLayoutId() {
        // Must name the same layout that initView inflates through DataBindingUtil.
        return R.layout.activity_business_cooperation;
    }

    @Override
    public void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_business_cooperation);
        mBinding.setClickListener(this);
    }

    @Override
    public void onViewClick(View v) {
        // A true result from AntiShake.check drops the tap, so quick repeat taps do not copy text
        // or open a page twice.
        if (AntiShake.check(v))
            return;

        // Rows are matched by view id, and a tap on any other view falls through every branch and
        // does nothing.
        int id = v.getId();
        if (id == mBinding.stvEmail.getId()) {
            BaseStringUtil.putTextIntoClip(BusinessCooperationActivity.this,getString(R.string.me_business_email_data));
        } else if (id == mBinding.stvWechat.getId()) {
            BaseStringUtil.putTextIntoClip(BusinessCooperationActivity.this,getString(R.string.me_business_wechat_data));
        } else if (id == mBinding.stvAgentLogin.getId()) {
            BaseAppUtils.startActivityForWeb(BusinessCooperationActivity.this, "https://app-h5.vendor.example//#/agent", ARouterUtils.getClass("/app/WebActivity"));
        } else if (id == mBinding.stvAgentApply.getId()) {
            BaseAppUtils.startActivityForWeb(BusinessCooperationActivity.this, "https://app-h5.vendor.example//#/agent/apply", ARouterUtils.getClass("/app/WebActivity"));
        }
    }

}
