/*
 * Password login used when the company account is enabled: initView sets the "is_company_account"
 * preference to true, and the switch link sets it back to false before closing the page. The
 * account field is always treated as an email address, so no area code is sent. The text watchers
 * enable the login button once both fields have text. A validated tap calls reqLogin, and on
 * success toLogin saves the token, user id, account, local user row and push alias before
 * saveIdentityInfo opens the guide or main screen.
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
import com.nortalix.account.databinding.ActivityLoginCompanyAccountBinding;
import com.nortalix.account.http.AccountApi;
import com.nortalix.common.base.AppApplication;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.db.SQLiteDataBaseManager;
import com.nortalix.common.http.Api;
import com.nortalix.common.http.ApiService;
import com.nortalix.common.http.RetrofitServiceManager;
import com.nortalix.common.jpush.AivoxPush;
import com.nortalix.common.jpush.ExampleUtil;
import com.nortalix.common.model.UserInfo;
import com.nortalix.common.util.AppUtils;
import com.nortalix.common.util.BarUtils;
import com.nortalix.common.util.BaseUtil;
import com.nortalix.common.util.CheckInputUtil;
import com.nortalix.lib_base.app.AppManager;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.language.MultiLanguageUtil;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.AccountAction;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.RegexUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;

/**
 * 开启企业账户时使用的登录页
 */
@Route(path = AccountAction.LOGIN_COMPANY)
public class LoginCompanyAccountActivity extends BaseSwipeBackActivity implements OnViewClickListener {
    private ActivityLoginCompanyAccountBinding mBinding;

    /**
     * Forced to false in initView, so the prefill and the request on this page use email mode.
     */
    private boolean isPhoneLogin = true;//true:账号类型 电话号码;false:账号类型 邮箱
    private String intCode;//区号

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_company_account;
    }

    @Override
    public void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_company_account);
        mBinding.setClickListener(this);
        // Company mode is marked as soon as the page is built; in this file only the switch link
        // below clears it.
        SPUtil.put("is_company_account", true);
        BarUtils.setStatusAndNavBarColorWithFit(R.color.home_bgcolor, R.color.home_bgcolor, true);
        mBinding.tvSwitchToPersonal.setOnClickListener(v -> {
            SPUtil.put("is_company_account", false);
            finish();
        });
        mBinding.phoneEt.addTextChangedListener(new TextWatcher() {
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
        mBinding.etPwd.addTextChangedListener(new TextWatcher() {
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

        // Disabled until refreshBtn finds both fields filled.
        LayoutUtil.isBtnCanClick(mBinding.tvLogin, false);
        intCode = (String) SPUtil.get("login_intCode", "86");
        String account = (String) SPUtil.get("login_account", "");

        // Set here after the preferences are loaded, and never from an intent extra.
        isPhoneLogin = false;

        if (!RegexUtil.isEmail(account) == isPhoneLogin) {//如果账号类型和登录方式都匹配
            mBinding.phoneEt.setText(account);
            mBinding.phoneEt.setSelection(mBinding.phoneEt.length());
        }

        if (isPhoneLogin) {
            if (getIntent() != null && BaseStringUtil.isStringEmpty(account))
                mBinding.phoneEt.setText(getIntent().getStringExtra("phoneNum"));
        }


    }

    /**
     * 检查登录按钮是否能点
     */
    private void refreshBtn() {

        // Runs on every edit of either field, switching the background and clickability together.
        if (LayoutUtil.isFilled(mBinding.phoneEt, mBinding.etPwd)) {
            mBinding.tvLogin.setBackgroundResource(R.drawable.btn_logout);
            LayoutUtil.isBtnCanClick(mBinding.tvLogin, true);
        } else {
            mBinding.tvLogin.setBackgroundResource(R.drawable.btn_logout_);
            LayoutUtil.isBtnCanClick(mBinding.tvLogin, false);
        }

    }

    private void toBreakConnect(UserInfo userInfo, String phone, String token) {

        toLogin(userInfo, phone, token);
    }


    private void reqLogin(String phone, String pwd) {
        DialogUtils.showLoadingDialog(this);

        String language = MultiLanguageUtil.getInstance().getLanguage();
        // In email mode the area-code argument is always an empty string.
        new AccountApi(this).loginByPsd(language, phone, isPhoneLogin ? intCode : "", pwd, isPhoneLogin)
                .subscribe(loginBean -> {
                    DialogUtils.hideLoadingDialog();
                    UserInfo userInfo = loginBean.getUserinfo();
                    // Only the password-set flag is taken from the response here; the token is
                    // saved later in toLogin.
                    SPUtil.put("has_set_psd", loginBean.getPassword());

                    // A bound phone returned by the server replaces the typed email as the saved
                    // account; when it is empty, the typed email is kept.
                    if (!BaseStringUtil.isStringEmpty(userInfo.getPhone())) {
                        toBreakConnect(userInfo, userInfo.getPhone(), loginBean.getToken());
                    } else {
                        toBreakConnect(userInfo, phone, loginBean.getToken());
                    }


                }, thr -> {
                    LogUtil.i("thr:" + thr.getLocalizedMessage());
                    DialogUtils.hideLoadingDialog();

                    // HttpException goes to AppUtils.checkCode; other failures are shown with a
                    // retry callback that repeats reqLogin with the same input.
                    if (thr instanceof HttpException) {
                        AppUtils.checkCode(this);
                    } else {
                        AppUtils.show(LoginCompanyAccountActivity.this, thr, () -> {
                            reqLogin(phone, pwd);
                        });
                    }

                });

    }

    private void toLogin(UserInfo userInfo, String phone, String token) {

        AppApplication.initSDK();
        //  保存本地用户表
        new SQLiteDataBaseManager(this).insertUserInfo(userInfo);
        //  设置推送别名，用于推送的时候指定用户
        runOnUiThread(new Thread(() -> {
            String alias = String.valueOf(userInfo.getUser_id());
            if (!ExampleUtil.isValidTagAndAlias(alias)) {
                ToastUtil.showShort("别名设置失败");
            }
            AivoxPush.getInstance().setAlias(alias);
        }));
        SPUtil.put("token", token);
        // user_id must be saved before saveIdentityInfo, which reads it back from preferences for
        // reqOnlineAdd.
        SPUtil.put("user_id", "" + userInfo.getUser_id());
        if (isPhoneLogin) {
            SPUtil.put("login_intCode", intCode);
        }

        // The next visit prefills this value, but only if it is an email address.
        SPUtil.put("login_account", phone);


        saveIdentityInfo();
    }


    /**
     * 保存基本信息
     */
    private void saveIdentityInfo() {

        new Api(this).reqOnlineAdd((String) SPUtil.get("user_id", ""));
        /**重置 ApiService*/
        BaseUtil.setApiService(new RetrofitServiceManager().create(ApiService.class));

        // "first_open_app" defaults to true: the guide opens with isLogin=true, the flag is
        // cleared and every other activity is closed. Otherwise the main screen is started first,
        // and then every activity except it is finished.
        if ((boolean) SPUtil.get("first_open_app", true)) {
            Intent intent = new Intent(this, ARouterUtils.getClass("/app/OperateGuideActivity"));
            intent.putExtra("isLogin", true);
            startActivity(intent);

            SPUtil.put("first_open_app", false);
            AppManager.getAppManager().finishAllActivityExcept(ARouterUtils.getClass("/app/OperateGuideActivity"));
        } else {
            ARouterUtils.startWithActivity(LoginCompanyAccountActivity.this, "/app/MainActivity");
            AppManager.getAppManager().finishAllActivityExcept(ARouterUtils.getClass("/app/MainActivity"));
        }
    }


    @Override
    public void onViewClick(View view) {
        // A true result marks the tap as a repeat, so it is ignored.
        if (AntiShake.check(this)) {//判断是否多次点击
            return;
        }
        int id = view.getId();
        if (id == R.id.ll) {
            KeyboardUtils.hideSoftInput(mBinding.phoneEt);
        } else if (id == R.id.tv_login) {
            String account = mBinding.phoneEt.getText().toString();
            String pwd = mBinding.etPwd.getText().toString();
            /**检测输入的合理性  1.展示错误提示界面 2.提示错误原因*/
            if (CheckInputUtil.checkLoginByPwd(isPhoneLogin, account, pwd, intCode)) {
                KeyboardUtils.hideSoftInput(view);
                reqLogin(account, pwd);
            }
        } else if (id == R.id.tv_code_login) {
            finish();
        }
    }
}
