/*
 * Hosts the code-login fragment in the shared frame layout. Once that fragment calls
 * toVerifyAccount, the activity forwards the account to the verification route and closes itself.
 * toVerifyAccount stores its arguments in fields that addFragmentToStack reads when called with
 * position 1, so they must be set before that call.
 */
package com.nortalix.account.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.account.R;
import com.nortalix.account.fragment.LoginByCodeFragment;
import com.nortalix.account.listener.AccountDestructionListener;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.AccountAction;
import com.nortalix.lib_base.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 验证码登录Activity加载Fragment外壳
 *
 */
@Route(path = AccountAction.LOGIN_BY_CODE)
public class LoginByCodeActivity extends BaseSwipeBackActivity implements AccountDestructionListener {
    /**
     * The newest fragment sits at index 0, which is the only index this class displays; earlier
     * entries shift back.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();
    private boolean isPhoneLogin;
    private String account;

    @Override
    public int getLayoutId() {
        return R.layout.activity_framelayout;
    }

    @Override
    public void initView() {
        addFragmentToStack(0);
    }

    /**
     * Position 0 inserts a LoginByCodeFragment at index 0 on every call, reusing one already in the
     * container if present. Position 1 opens the
     * verification activity and finishes this one instead of showing a fragment.
     */
    private void addFragmentToStack(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (position == 0) {
            Fragment restored = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            LoginByCodeFragment loginByCodeFragment = restored instanceof LoginByCodeFragment
                    ? (LoginByCodeFragment) restored : new LoginByCodeFragment();
            fragmentList.add(0, loginByCodeFragment);
        }

        if(position == 1){
            Bundle bundle = new Bundle();
            // Sent under isPhone, whereas AccountDestructionActivity sends the same route
            // isPhoneLogin.
            bundle.putBoolean("isPhone", isPhoneLogin);
            bundle.putString("account", account);
            // The route always gets type 11; the intCode argument of toVerifyAccount is not used.
            bundle.putInt("type", 11);
            ARouterUtils.startWithActivity(this,"/account/VerifyCheckActivity",bundle);
            // Finishing here means back from the verification screen does not return to this login
            // screen.
            finish();
        }else {
            Fragment fragment = fragmentList.get(position);
            // A fragment restored into the container is already added and is not added a second
            // time.
            if (fragment != null && !fragment.isAdded()) {
                transaction.add(R.id.fragment_container, fragment);
            }
            LogUtil.i("fragmentList:"+fragmentList.size()+"/list:"+fragmentList);
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment loginfragment = fragmentList.get(i);
                // A freshly added fragment still reports isAdded false inside this uncommitted
                // transaction, so it takes the logging-only branch and appears through the add
                // alone; only an already-attached fragment is shown.
                if (i == position && loginfragment.isAdded()) {
                    LogUtil.i("0:" + loginfragment);
                    transaction.show(loginfragment);
                } else if (loginfragment != null && loginfragment.isAdded() && loginfragment.isVisible()) {
                    LogUtil.i("1");
                    transaction.hide(loginfragment);
                } else {
                    LogUtil.i("2");
                }
            }
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void toVerifyAccount(boolean isPhoneLogin, String account, String intCode) {
        // Stored before the call below because position 1 builds its bundle from these fields.
        this.isPhoneLogin = isPhoneLogin;
        this.account = account;
        addFragmentToStack(1);
    }
}
