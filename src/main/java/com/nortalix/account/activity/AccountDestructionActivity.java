/*
 * Shows a single AccountDestructionFragment inside the shared frame layout. When that fragment
 * reports the account to verify through toVerifyAccount, the activity opens the verification route
 * and closes itself. initView adds the fragment once, reusing one the fragment manager already
 * holds in the container, for example after the activity is recreated.
 */
package com.nortalix.account.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.account.R;
import com.nortalix.account.fragment.AccountDestructionFragment;
import com.nortalix.account.listener.AccountDestructionListener;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.AccountAction;
import com.nortalix.lib_base.util.LogUtil;

/**
 * 注销账号页Activity加载Fragment外壳
 *
 */
@Route(path = AccountAction.ACCOUNT_DESTRUCTION)
public class AccountDestructionActivity extends BaseSwipeBackActivity implements AccountDestructionListener {
    /**
     * Cached so repeated calls to addFragmentToStack reuse the same fragment; null until the first
     * call.
     */
    private AccountDestructionFragment accountDestructionFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_framelayout;
    }

    @Override
    public void initView() {
        addFragmentToStack();
    }

    private void addFragmentToStack() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (accountDestructionFragment == null) {
            // Reusing a fragment already in the container keeps a restored copy from being covered
            // by a second new one.
            Fragment restored = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            accountDestructionFragment = restored instanceof AccountDestructionFragment
                    ? (AccountDestructionFragment) restored : new AccountDestructionFragment();
        }
        if (!accountDestructionFragment.isAdded()) {
            transaction.add(R.id.fragment_container, accountDestructionFragment);
        }
        // Checked separately from the add above: an add inside this uncommitted transaction leaves
        // isAdded false, so a new fragment is only added and only an already-attached one is
        // shown.
        if (accountDestructionFragment.isAdded()) {
            LogUtil.i("0:" + accountDestructionFragment);
            transaction.show(accountDestructionFragment);
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void toVerifyAccount(boolean isPhoneLogin, String account, String intCode) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isPhoneLogin", isPhoneLogin);
        bundle.putString("account", account);
        // The route always gets type 15; the intCode argument is not forwarded.
        bundle.putInt("type", 15);
        ARouterUtils.startWithActivity(this,"/account/VerifyCheckActivity",bundle);
        // Finishing here means back from the verification screen does not return to this one.
        finish();
    }
}
