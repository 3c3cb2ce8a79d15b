/*
 * Shows a success page after verification and sends the user on from it: both the title bar's back
 * button and tvBack open OneKeyLoginActivity when no token is stored in SPUtil, and MainActivity
 * otherwise. The system back key is ignored, so those two controls are the only ways out. The user
 * info is loaded from the local database when the view is built.
 */
package com.nortalix.account.activity;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.account.R;
import com.nortalix.account.databinding.ActivityVerifyCheckSuccessBinding;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.db.SQLiteDataBaseManager;
import com.nortalix.common.model.UserInfo;
import com.nortalix.common.util.BarUtils;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.AccountAction;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.SPUtil;

@Route(path = AccountAction.VERIFY_SUCCESS)
public class VerifyCheckSuccessActivity extends BaseSwipeBackActivity {

    private ActivityVerifyCheckSuccessBinding mBinding;
    UserInfo userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_check_success;
    }

    @Override
    public void initToolBar() {
        BarUtils.setStatusAndNavBarColor(R.color.white, R.color.home_bgcolor);
    }

    @Override
    public void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_verify_check_success);

        userInfo = new SQLiteDataBaseManager(this).getUserInfo();

        mBinding.titleView.setLeftBtnVisible();
        mBinding.titleView.setOnBackListener(v -> {
            // The token is checked on each tap, so a token stored or cleared while the page is
            // open changes the destination; neither handler finishes this page.
            ARouterUtils.startWithActivity(this, BaseStringUtil.isStringEmpty((String) SPUtil.get("token","")) ? "/account/OneKeyLoginActivity" : "/app/MainActivity" );
        });

        mBinding.tvBack.setOnClickListener(v -> {
            ARouterUtils.startWithActivity(this, BaseStringUtil.isStringEmpty((String) SPUtil.get("token","")) ? "/account/OneKeyLoginActivity" : "/app/MainActivity" );
        });
    }

    @Override
    public void onBackPressed() {
        //屏蔽返回键
    }
}
