/*
 * Lists the app's legal and information pages and shows the current version. Each row opens a web
 * page in the activity that ARouter resolves for /app/WebActivity. initView binds the click
 * listener and fills tvVersion, and onViewClick maps the tapped row to its URL.
 */
package com.nortalix.set.activity;

import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.util.BarUtils;
import com.nortalix.common.util.StringUtil;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.SetAction;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.nortalix.set.R;
import com.nortalix.set.databinding.ActivityPrivacyListBinding;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 关于
 */
@Route(path = SetAction.SET_PRIVACY_LIST)
public class PrivacyListActivity extends BaseSwipeBackActivity implements OnViewClickListener {

    private final CompositeDisposable mDis = new CompositeDisposable();

    private ActivityPrivacyListBinding mBinding;

    @Override
    public int getLayoutId() {
        // Must match the layout that initView inflates.
        return R.layout.activity_privacy_list;
    }

    @Override
    public void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_list);
        mBinding.setClickListener(this);
        BarUtils.setStatusAndNavBarColor(R.color.home_bgcolor, R.color.home_bgcolor);
        // set_current_version is a format string, and BaseAppUtils.getVersionName fills its
        // placeholder.
        mBinding.tvVersion.setText(String.format(getString(R.string.set_current_version), BaseAppUtils.getVersionName()));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mDis != null) {
            // Drops any subscriptions still held when the page closes.
            mDis.clear();
        }
    }

    @Override
    public void onViewClick(View v) {
        // A true result from AntiShake.check drops the tap before any page opens.
        if (AntiShake.check(v)) {
            return;
        }

        // Resolved once per tap and shared by every branch.
        Class c = ARouterUtils.getClass("/app/WebActivity");
        // A tap on a view with no matching id opens nothing.
        int id = v.getId();
        if (id == mBinding.stvNet.getId()) {
            // The site and the two agreement URLs come from a string resource and from StringUtil,
            // while the last three rows use fixed addresses.
            BaseAppUtils.startActivityForWeb(this, getString(R.string.me_offical_home_pg), c);
        } else if (id == mBinding.stvXieyi.getId()) {
            BaseAppUtils.startActivityForWeb(this, StringUtil.getServiceAgreementURL(), c);
        } else if (id == mBinding.stvYinsi.getId()) {
            BaseAppUtils.startActivityForWeb(this, StringUtil.getPrivacyAgreementURL(), c);
        } else if (id == mBinding.stvKidsPrivacy.getId()) {
            BaseAppUtils.startActivityForWeb(PrivacyListActivity.this, "https://www.vendor.example/kids-privacy/", c);
        } else if (id == mBinding.stvPersonalInfo.getId()) {
            BaseAppUtils.startActivityForWeb(PrivacyListActivity.this, "https://www.vendor.example/personal-information-collection/", c);
        } else if (id == mBinding.stvSdkInfoList.getId()) {
            BaseAppUtils.startActivityForWeb(PrivacyListActivity.this, "https://www.vendor.example/sdk-list/", c);
        }

    }
}
