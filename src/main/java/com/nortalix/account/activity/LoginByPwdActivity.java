/*
 * Drives password login for an account that is either a phone number or an email address, chosen
 * by the "isPhoneLogin" intent extra. initView fills the form from saved preferences, and both
 * text watchers call refreshBtn so the login button works only while both fields hold text. A tap
 * on the button is validated, then reqLogin calls AccountApi. On success toLogin stores the
 * session in SPUtil, the local user table and the push alias, and saveIdentityInfo opens either
 * the guide screen or the main screen.
 */
package com.nortalix.account.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.nortalix.account.R;
import com.nortalix.account.databinding.ActivityLoginByPwdBinding;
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
 * aivox登录页
 */
@Route(path = AccountAction.LOGIN_BY_PWD)
public class LoginByPwdActivity extends BaseSwipeBackActivity implements OnViewClickListener {
    private ActivityLoginByPwdBinding mBinding;

    /**
     * initView overwrites this from the intent before building the views; it decides the hint, the
     * input type, whether the area code is sent and whether it is saved after login.
     */
    private boolean isPhoneLogin = true;//true:账号类型 电话号码;false:账号类型 邮箱
    /**
     * Read from the "login_intCode" preference, falling back to "86" when none is saved.
     */
    private String intCode;//区号

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_by_pwd;
    }

    @Override
    public void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_by_pwd);
        mBinding.setClickListener(this);
        BarUtils.setStatusAndNavBarColorWithFit(R.color.home_bgcolor, R.color.home_bgcolor, true);
        mBinding.ivBack.setOnClickListener(v -> finish());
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

        // The button starts disabled, and only refreshBtn enables it.
        LayoutUtil.isBtnCanClick(mBinding.tvLogin, false);
        intCode = (String) SPUtil.get("login_intCode", "86");
        String account = (String) SPUtil.get("login_account", "");
        /**手机登录或者邮箱登录*/
        isPhoneLogin = getIntent().getBooleanExtra("isPhoneLogin", true);
        loginTypeChanged();
        mBinding.phoneType.setText("+" + intCode);

        if (!RegexUtil.isEmail(account) == isPhoneLogin) {//如果账号类型和登录方式都匹配
            mBinding.phoneEt.setText(account);
            mBinding.phoneEt.setSelection(mBinding.phoneEt.length());
        }

        // In phone mode with no saved account, the "phoneNum" extra fills the field instead; a
        // saved email in phone mode leaves the field empty because both checks fail.
        if (isPhoneLogin) {
            if (getIntent() != null && BaseStringUtil.isStringEmpty(account))
                mBinding.phoneEt.setText(getIntent().getStringExtra("phoneNum"));
        }


    }

    /**
     * 检查登录按钮是否能点
     */
    private void refreshBtn() {

        // Runs on every edit of either field and switches the background and clickability
        // together, so they never disagree.
        if (LayoutUtil.isFilled(mBinding.phoneEt, mBinding.etPwd)) {
            mBinding.tvLogin.setBackgroundResource(R.drawable.btn_logout);
            LayoutUtil.isBtnCanClick(mBinding.tvLogin, true);
        } else {
            mBinding.tvLogin.setBackgroundResource(R.drawable.btn_logout_);
            LayoutUtil.isBtnCanClick(mBinding.tvLogin, false);
        }

    }
    private void loginTypeChanged(){

        mBinding.tvLoginTitle.setText(isPhoneLogin ? R.string.login_loginbypwd_accounttype_phone : R.string.login_loginbypwd_accounttype_email );
        mBinding.phoneEt.setHint(isPhoneLogin ? R.string.login_loginbypwd_hint_account_phone : R.string.login_loginbypwd_hint_account_email);
        mBinding.phoneEt.setInputType(isPhoneLogin ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // The area-code view is hidden in both modes, so the "+code" text set in initView is not
        // shown; only the code-login link depends on the mode.
        LayoutUtil.viewsGone(View.GONE, mBinding.phoneType);//共用的可能需要隐藏加号和+86
        LayoutUtil.viewsGone(isPhoneLogin ? View.VISIBLE : View.GONE, mBinding.tvCodeLogin);//验证码登录按钮，邮箱登录没有验证码
    }

    private void toBreakConnect(UserInfo userInfo, String phone, String token) {

        toLogin(userInfo, phone, token);
    }


    private void reqLogin(String phone, String pwd) {
        DialogUtils.showLoadingDialog(this);

        String language = MultiLanguageUtil.getInstance().getLanguage();
        // Email logins send an empty area code, and the last argument tells the API which account
        // type is used.
        new AccountApi(this).loginByPsd(language, phone, isPhoneLogin ? intCode : "", pwd, isPhoneLogin)
                .subscribe(loginBean -> {
                    DialogUtils.hideLoadingDialog();
                    UserInfo userInfo = loginBean.getUserinfo();
                    // These values come from the response and are written before toLogin saves the
                    // session.
                    SPUtil.put("has_set_psd", loginBean.getPassword());
                    SPUtil.put("refresh_token", loginBean.getRefreshToken());
                    SPUtil.put("token_expire", loginBean.getTokenExpire());
                    /**
                     *  如果userInfo.getPhone()为空，说明用户没有绑定手机，是邮箱登录
                     *  邮箱登录的时候，绑定的手机号是空字符串
                     * */
                    if (!BaseStringUtil.isStringEmpty(userInfo.getPhone())) {

                        // A bound phone returned by the server wins over what was typed and
                        // becomes the saved login_account; an email login with an empty bound
                        // phone passes the typed email instead.
                        toBreakConnect(userInfo, userInfo.getPhone(), loginBean.getToken());
                    } else {
                        toBreakConnect(userInfo, phone, loginBean.getToken());
                    }


                }, thr -> {
                    LogUtil.i("thr:" + thr.getLocalizedMessage());
                    DialogUtils.hideLoadingDialog();

                    // HttpException goes to AppUtils.checkCode; any other failure is shown with a
                    // retry callback that repeats reqLogin with the same account and password.
                    if (thr instanceof HttpException) {
                        AppUtils.checkCode(this);
                    } else {
                        AppUtils.show(LoginByPwdActivity.this, thr, () -> {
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
        // user_id must be written before saveIdentityInfo runs, because that method reads it back
        // from preferences for reqOnlineAdd.
        SPUtil.put("user_id", "" + userInfo.getUser_id());
        // The area code is saved only for phone logins, so an email login keeps the code from the
        // last phone login.
        if(isPhoneLogin){
            SPUtil.put("login_intCode", intCode);
        }
       
        // This is the bound phone when the server sent one, otherwise the typed account; initView
        // uses it to prefill the next visit.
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

        // "first_open_app" defaults to true, so until it is cleared a login opens the guide with
        // isLogin=true, clears the flag and closes every other activity; later logins close the
        // one-key and code login pages, open the main screen and finish this page.
        if ((boolean) SPUtil.get("first_open_app", true)) {
            Intent intent = new Intent(this, ARouterUtils.getClass("/app/OperateGuideActivity"));
            intent.putExtra("isLogin", true);
            startActivity(intent);

            SPUtil.put("first_open_app", false);
            AppManager.getAppManager().finishAllActivityExcept(ARouterUtils.getClass("/app/OperateGuideActivity"));
        } else {
            AppManager.getAppManager().finishActivity(OneKeyLoginActivity.class, LoginByCodeActivity.class);
            ARouterUtils.startWithActivity(LoginByPwdActivity.this, "/app/MainActivity");
            finish();
        }
    }


    @Override
    public void onViewClick(View view) {
        // A true result marks the tap as a repeat, and the tap is dropped.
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
