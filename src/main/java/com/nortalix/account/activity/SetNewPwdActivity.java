/*
 * Lets the user type a password twice and submits it in one of two flows, chosen by the "code"
 * intent extra. With no code, the screen sets a first password: the back icon is hidden, the back
 * key does nothing, and the password goes to setNewPwd. With a code, the back icon shows and the
 * password goes to modifyPwd together with the account and that code. Both text fields refresh the
 * done button as the user types, and both success paths store has_set_psd in SPUtil before
 * leaving. An HttpException goes to AppUtils.checkCode; any other error goes to AppUtils.show with
 * a callback that repeats the same request.
 */
package com.nortalix.account.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.nortalix.account.R;
import com.nortalix.account.databinding.ActivitySetNewPwdBinding;
import com.nortalix.account.http.AccountApi;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.util.AppUtils;
import com.nortalix.common.util.BarUtils;
import com.nortalix.common.util.CheckInputUtil;
import com.nortalix.lib_base.app.AppManager;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.AccountAction;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.RegexUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;

@Route(path = AccountAction.SET_NEW_PSD)
public class SetNewPwdActivity extends BaseSwipeBackActivity implements OnViewClickListener {

    private ActivitySetNewPwdBinding mBinding;
    /**
     * Verification code read once from the intent in initView; empty or missing means the
     * set-password flow, and both the back icon and onBackPressed depend on it.
     */
    String code;

    /**
     * 用于区分是否是手机号登录
     */
    boolean isPhoneLogin = true;
    /**
     * From the "firstSet" extra, false when absent; only setPsd reads it, to choose between moving
     * on to the guide or main screen and a plain finish.
     */
    boolean isFirstSet = false;

    /**
     * Passed unchanged to CheckInputUtil.changePwd in the change flow; nothing in this class
     * modifies it.
     */
    String intCode = "86";

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_new_pwd;
    }

    @Override
    public void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_set_new_pwd);
        mBinding.setClickListener(this);
        code = getIntent().getStringExtra("code");
        isFirstSet = getIntent().getBooleanExtra("firstSet", false);
        BarUtils.setStatusAndNavBarColor(R.color.home_bgcolor, R.color.home_bgcolor);

        // Hiding the back icon in the set-password flow matches onBackPressed, which ignores the
        // back key in the same case, so without a code the user can only leave by setting a
        // password.
        mBinding.ivBack.setVisibility(BaseStringUtil.isStringEmpty(code) ? View.GONE : View.VISIBLE);

        mBinding.etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke in either field re-evaluates the button, so clearing one field
                // disables it again.
                refreshBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBinding.etPwdConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Starts disabled because both fields are empty until a watcher fires.
        LayoutUtil.isBtnCanClick(mBinding.tvDone, false);
    }

    /**
     * Background and clickability always change together: btn_logout and enabled when
     * LayoutUtil.isFilled accepts both fields, btn_logout_ and disabled otherwise.
     */
    private void refreshBtn() {
        if (LayoutUtil.isFilled(mBinding.etPwd, mBinding.etPwdConfirm)) {
            mBinding.tvDone.setBackgroundResource(R.drawable.btn_logout);
            LayoutUtil.isBtnCanClick(mBinding.tvDone, true);
        } else {
            mBinding.tvDone.setBackgroundResource(R.drawable.btn_logout_);
            LayoutUtil.isBtnCanClick(mBinding.tvDone, false);
        }
    }

    private void changePsd(String account, String code, String psd) {
        // modifyPwd takes the password before the code, the reverse of this method's parameter
        // order.
        new AccountApi(this).modifyPwd(account, psd, code).subscribe(o -> {
            //存入已设置登录密码的标识
            SPUtil.put("has_set_psd", true);
            finish();
            ToastUtil.showToastCenter(this, getString(R.string.set_success));
        }, throwable -> {
            if (throwable instanceof HttpException) {
                AppUtils.checkCode(this);
            } else {
                // The retry callback reruns the whole request with the same account, code and
                // password.
                AppUtils.show(this, throwable, () -> {
                    changePsd(account, code, psd);
                });
            }
        });
    }

    private void setPsd(String psd) {
        new AccountApi(this).setNewPwd(psd).subscribe(o -> {
            //存入已设置登录密码的标识
            SPUtil.put("has_set_psd", true);
            ToastUtil.showShort(getResources().getString(R.string.resetpwd_save_success) + "!");
            // On a first-time setup the user is sent on: to the operation guide while
            // first_open_app is still true (default true when unset), which then clears that flag
            // and closes every other activity; otherwise to MainActivity with every other activity
            // closed. Outside a first-time setup the screen simply finishes.
            if (isFirstSet) {
                boolean isFirstOpenApp = (boolean) SPUtil.get("first_open_app", true);
                if (isFirstOpenApp) {
                    Intent intent1 = new Intent(this, ARouterUtils.getClass("/app/OperateGuideActivity"));
                    intent1.putExtra("isLogin", true);
                    startActivity(intent1);
                    SPUtil.put("first_open_app", false);
                    AppManager.getAppManager().finishAllActivityExcept(ARouterUtils.getClass("/app/OperateGuideActivity"));
                } else {
                    ARouterUtils.startWithActivity(this, "/app/MainActivity");
                    AppManager.getAppManager().finishAllActivityExcept(ARouterUtils.getClass("/app/MainActivity"));
                }
            } else {
                finish();
            }
        }, throwable -> {
            if (throwable instanceof HttpException) {
                AppUtils.checkCode(this);
            } else {
                AppUtils.show(this, throwable, () -> {
                    setPsd(psd);
                });
            }
        });
    }

    @Override
    public void onViewClick(View v) {
        if (AntiShake.check(this)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ll) {
            KeyboardUtils.hideSoftInput(mBinding.ll);
            LayoutUtil.isEtHasFocus(true, mBinding.ll);
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_done) {
            // Account and code are read fresh from the intent on every tap, and isPhoneLogin is
            // recomputed from the account so CheckInputUtil.changePwd gets the current
            // email-or-phone decision.
            String account = getIntent().getStringExtra("account");
            isPhoneLogin = !RegexUtil.isEmail(account);
            String code = getIntent().getStringExtra("code");
            String pwd = mBinding.etPwd.getText().toString().trim();
            String pwd2 = mBinding.etPwdConfirm.getText().toString().trim();

            //code不为空，是从更新操作进来的
            if (BaseStringUtil.isStringEmpty(code)) {
                //设置密码
                if (CheckInputUtil.checkPwd(pwd, pwd2)) {
                    KeyboardUtils.hideSoftInput(v);
                    setPsd(pwd);
                }
            } else {
                //修改密码
                if (CheckInputUtil.changePwd(isPhoneLogin, account, pwd, pwd2, code, intCode)) {
                    KeyboardUtils.hideSoftInput(v);
                    changePsd(account, code, pwd);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        //code为空，是设置登录密码界面，返回按钮不做处理。
        if (BaseStringUtil.isStringEmpty(code)) {
            return;
        }
        super.onBackPressed();
    }

}
