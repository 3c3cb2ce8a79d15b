/*
 * Starts a password reset for the account saved at login. initView reads the saved account and
 * dialing code from SharedPreferences and shows the account with its middle masked. Tapping next
 * calls reqCode, which requests a code of type 2 and, on success, opens the verification screen
 * with type 14 and closes this one.
 */
package com.nortalix.account.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.account.R;
import com.nortalix.account.databinding.ActivityResetPwdBinding;
import com.nortalix.account.http.AccountApi;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.util.AppUtils;
import com.nortalix.common.util.BarUtils;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.AccountAction;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.RegexUtil;
import com.nortalix.lib_base.util.SPUtil;

@Route(path = AccountAction.RESET_PWD)
public class ResetPwdActivity extends BaseSwipeBackActivity{
    private ActivityResetPwdBinding mBinding;
    /**
     * False when the saved account matches the email pattern; sendCode uses it to choose between
     * phone and email delivery.
     */
    private boolean isPhoneLogin = true;
    private String spAccount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public void initToolBar() {
        BarUtils.setStatusAndNavBarColor(R.color.white, R.color.white);
    }

    @Override
    public void initView() {
        mBinding = DataBindingUtil.setContentView(ResetPwdActivity.this, R.layout.activity_reset_pwd);
        String intCode = (String) SPUtil.get("login_intCode", "86");
        // Same key that SafeCheckActivity writes after a successful phone bind; an empty string
        // when nothing is saved.
        spAccount = (String) SPUtil.get("login_account", "");
        isPhoneLogin = !RegexUtil.isEmail(spAccount);
        mBinding.phoneType.setText("+" + intCode);
        LogUtil.i("account:" + spAccount);
        mBinding.phoneEt.setText(hideMiddleDigits(spAccount));
        mBinding.tvNextVerify.setOnClickListener(view -> {
            reqCode();
        });
    }

    /**
     * Keeps the first three characters, puts four asterisks in place of indices 3 to 6, and keeps
     * the rest. For example, "13812345678" becomes "138****5678".
     */
    public static String hideMiddleDigits(String account) {
        // Too short to mask characters 3..6, show as is
        if (account == null || account.length() < 7) {
            return account;
        }
        return account.substring(0, 3) + "****" + account.substring(7);
    }

    /**
     * Requests a code for the unmasked saved account. An HttpException goes to AppUtils.checkCode,
     * and other errors offer a retry that calls this method again with the same fields.
     */
    private void reqCode() {
        DialogUtils.showLoadingDialog(ResetPwdActivity.this);
        new AccountApi(this).sendCode(2, isPhoneLogin, spAccount).subscribe(model -> {
            DialogUtils.hideLoadingDialog();
            Bundle bundle = new Bundle();
            bundle.putString("account", spAccount);
            bundle.putInt("type", 14);
            ARouterUtils.startWithActivity(ResetPwdActivity.this, "/account/VerifyCheckActivity", bundle);
            // Closing here means Back from the verification screen skips this page.
            finish();
        }, (exception) -> {
            DialogUtils.hideLoadingDialog();
            if (exception instanceof HttpException) {
                AppUtils.checkCode(this);
            } else {
                AppUtils.show(this, exception, () -> {
                    reqCode();
                });
            }
        });
    }
}
