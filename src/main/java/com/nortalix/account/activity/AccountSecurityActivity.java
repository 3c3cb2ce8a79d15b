/*
 * Shows the user's masked phone number and email from the local database and routes taps to the
 * password, phone, email and account-deletion screens. Phone and email edits start with request
 * code 5. When one of them returns RESULT_OK, the user info is fetched from the server and stored,
 * and refresh redraws from the stored copy. Both back paths go through doBack, so an EventBus
 * event is posted before the screen closes.
 */
package com.nortalix.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.account.R;
import com.nortalix.account.databinding.ActivityAccountSecurityBinding;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.db.SQLiteDataBaseManager;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.UserInfo;
import com.nortalix.common.util.AppUtils;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.AccountAction;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;

import org.greenrobot.eventbus.EventBus;

/**
 * 账号安全
 *
 */
@Route(path = AccountAction.SET_ACCOUNT_SECURITY)
public class AccountSecurityActivity extends BaseSwipeBackActivity implements OnViewClickListener {
    private ActivityAccountSecurityBinding mBinding;
    private SQLiteDataBaseManager manager;
    /**
     * Snapshot from the last refresh; onViewClick reads the phone from it for the deletion screen.
     */
    private UserInfo userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    public void initView() {
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_account_security);
        mBinding.setClickListener(this);
        mBinding.titleView.setOnBackListener(view -> doBack());
        refresh();
    }

    @Override
    public void onBackPressed() {
        // Routed through doBack so system back posts the same event as the title back button.
        doBack();
    }

    private void doBack(){
        EventBus.getDefault().post(new EventBean<>(15));
        finish();
    }

    private void refresh(){
        // Reads the user record from the database each time, so calling it after insertUserInfo
        // shows the new values. The phone goes through BaseStringUtil.phoneNoShow, while the email
        // is shown unchanged.
        manager = new SQLiteDataBaseManager(this);
        userInfo = manager.getUserInfo();
        mBinding.stvPhone.setMsg(BaseStringUtil.phoneNoShow(userInfo.getPhone()));
        mBinding.stvEmail.setMsg(userInfo.getEmail());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed edits leave the displayed values as they were; only request 5 with
        // RESULT_OK triggers a reload.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode){
                case 5://编辑了邮箱或手机
                    reqUserinfo();
                    break;
            }

        }
    }

    private void reqUserinfo(){
        new Api(this).userInfo().subscribe(info -> {
            manager.insertUserInfo(info);
            refresh();
        },e->{
            // HttpException goes to AppUtils.checkCode; any other error goes to AppUtils.show with
            // reqUserinfo as the retry action.
            if (e instanceof HttpException) {
                AppUtils.checkCode(this);
            }else {
                AppUtils.show(AccountSecurityActivity.this,e, this::reqUserinfo);
            }
        });
    }

    @Override
    public void onViewClick(View view) {
        // When AntiShake.check returns true the tap is dropped before any screen is opened.
        if (AntiShake.check(this)) return;
        int id = view.getId();
        // The password route is started without a request code, so returning from it does not
        // reload the displayed info.
        if(id == R.id.stv_pwd){
            //修改密码
            ARouterUtils.startWithActivity(this, "/account/ResetPwdActivity");
        }else if(id == R.id.stv_phone){
            //修改手机号码
            Bundle bundle = new Bundle();
            // Phone and email share one route and differ only in isResetPhone; request code 5 is
            // what lets onActivityResult reload the info when they finish.
            bundle.putBoolean("isResetPhone", true);
            bundle.putBoolean("isCheckOld", true);
            ARouterUtils.startWithActivity(this, "/account/ResetPhoneOrEmailActivity", bundle, 5);
        }else if(id == R.id.stv_email){
            //修改邮箱
            Bundle bundle = new Bundle();
            bundle.putBoolean("isResetPhone", false);
            bundle.putBoolean("isCheckOld", true);
            ARouterUtils.startWithActivity(this, "/account/ResetPhoneOrEmailActivity", bundle, 5);
        }else if(id == R.id.stv_clear){
            //注销账号
            Bundle bundle = new Bundle();
            bundle.putString("phone", userInfo.getPhone());
            ARouterUtils.startWithActivity(this, "/account/AccountDestructionActivity", bundle);
        }
    }
}
