/*
 * Signs a user in with a Gmail address and an emailed code. initView builds a Google sign-in
 * client and opens its account picker at once, and the chosen account's email fills the email
 * field. Tapping send checks the address, starts a 120-second lockout held in mIsCounting and
 * mTimer, and requests a code. Next posts the email and code. On success the tokens, user record
 * and push alias are saved before saveIdentityInfo picks the next screen and clears the rest.
 */
package com.nortalix.account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.nortalix.account.R;
import com.nortalix.account.databinding.ActivityGmailLoginBinding;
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
import com.nortalix.lib_base.app.AppManager;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.AccountAction;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.RegexUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;

/**
 * Gmail登录
 *
 */
@Route(path = AccountAction.GMAIL_LOGIN)
public class GmailLoginActivity extends BaseSwipeBackActivity{
    private ActivityGmailLoginBinding mBinding;
    private CountDownTimer mTimer;
    /**
     * True from a successful send tap until the countdown's onFinish; while true, further send
     * taps are ignored.
     */
    private boolean mIsCounting = false;

    /**
     * Request code that onActivityResult matches to pick out the Google sign-in result.
     */
    private static final int RC_SIGN_IN = 100;
    private GoogleSignInClient mGoogleSignInClient;

    @Override
    public int getLayoutId() {
        return R.layout.activity_gmail_login;
    }

    @Override
    public void initView() {
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_gmail_login);
        BarUtils.setStatusAndNavBarColorWithFit(R.color.home_bgcolor, R.color.home_bgcolor, true);
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        mTimer = new CountDownTimer(120*1000, 1000) { // 总时长 120s，间隔时间 1s

            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left by integer division: with 119600 ms left, the view shows 119
                // followed by the countdown text.
                mBinding.tvSendCode.setText(millisUntilFinished / 1000 + getString(R.string.login_gmail_countdown));
            }

            @Override
            public void onFinish() {
                // Clearing the flag here is the only thing that unlocks the send button again.
                mIsCounting = false;
                mBinding.tvSendCode.setTextColor(getResources().getColor(R.color.color_2591DF));
                // 计时结束，可以重新发送
                mBinding.tvSendCode.setText(R.string.login_loginbycode_sendagain);
            }
        };

        // One watcher is shared by both fields, so editing either one re-checks both; it also
        // fires when the Google result sets the email text.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next is enabled and restyled only while LayoutUtil.isFilled holds for both
                // fields; otherwise it is disabled with the alternate background.
                if(LayoutUtil.isFilled(mBinding.etEmail) && LayoutUtil.isFilled(mBinding.etCode)){
                    mBinding.tvNext.setBackgroundResource(R.drawable.btn_logout);
                    LayoutUtil.isBtnCanClick(mBinding.tvNext, true);
                }else {
                    mBinding.tvNext.setBackgroundResource(R.drawable.btn_logout_);
                    LayoutUtil.isBtnCanClick(mBinding.tvNext, false);
                }
            }
        };

        mBinding.etEmail.addTextChangedListener(textWatcher);
        mBinding.etCode.addTextChangedListener(textWatcher);
        mBinding.ivBack.setOnClickListener(view -> finish());
        mBinding.tvSendCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIsCounting) {
                    return; // 如果正在计时，则不响应点击事件
                }
                String email = mBinding.etEmail.getEditableText().toString();
                if(RegexUtil.isEmail(email) && email.contains("gmail")){
                    mBinding.tvSendCode.setTextColor(getResources().getColor(R.color.color_CDD9E3));
                    // The countdown starts before the request is sent and runs to the end whatever
                    // the request's outcome, so a failed send still locks the button for 120
                    // seconds.
                    mIsCounting = true; // 标记正在计时
                    mTimer.start(); // 开始计时
                    sendCodeToEmail();
                }else {
                    ToastUtils.showShort("Gmail邮箱格式有误");
                }
            }
        });
        mBinding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reqLoginBySms();
            }
        });
        showGoogleLoginDialog();
    }


    private void reqLoginBySms(){
        // The loading dialog shown here is hidden on both the success and the error path.
        DialogUtils.showLoadingDialog(context);
        // Email and code are read at call time, so a retry from AppUtils.show reads the fields
        // afresh.
        String email = mBinding.etEmail.getEditableText().toString();
        String code = mBinding.etCode.getEditableText().toString();
        new AccountApi(context).loginBySmSGmail(email, code, 1)
                .subscribe(bean -> {
                    DialogUtils.hideLoadingDialog();
                    // has_set_psd holds bean.getPassword() and is later read back as a Boolean by
                    // saveIdentityInfo to choose between the main flow and the set-password
                    // screen.
                    SPUtil.put("has_set_psd", bean.getPassword());
                    SPUtil.put("refresh_token", bean.getRefreshToken());
                    SPUtil.put("token_expire", bean.getTokenExpire());
                    toLogin(bean.getUserinfo(), email, bean.getToken());
                },e -> {
                    DialogUtils.hideLoadingDialog();
                    if (e instanceof HttpException) {
                        AppUtils.checkCode(context);
                    }else {
                        AppUtils.show(context, e, this::reqLoginBySms);
                    }
                });
    }

    /**
     * 发送邮箱验证码
     */
    private void sendCodeToEmail() {
        // The address is read from the field when the request is made, so a retry sends to
        // whatever the field holds at that moment.
        new AccountApi(this).sendEmailCode(1,mBinding.etEmail.getEditableText().toString())
                .subscribe(b -> ToastUtils.showShort("已发送至邮箱"),e -> {
                    DialogUtils.hideLoadingDialog();
                    if (e instanceof HttpException){
                        AppUtils.checkCode(this);
                    }else AppUtils.show(this, e, this::sendCodeToEmail);
        });
    }

    /**
     * Called from initView, so the Google account picker opens as soon as the screen is set up;
     * its result arrives in onActivityResult under RC_SIGN_IN.
     */
    private void showGoogleLoginDialog() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }


    private void toLogin(UserInfo userInfo, String email, String token){
        // Runs in order: SDK init, local user record, push alias, then the login values in SPUtil.
        // Only after those does saveIdentityInfo run, and it reads user_id back.
        AppApplication.initSDK();
        SQLiteDataBaseManager manager = new SQLiteDataBaseManager(this);
        manager.insertUserInfo(userInfo);
        // The Thread is used only as a Runnable: runOnUiThread calls its run on the UI thread and
        // no separate thread is started.
        this.runOnUiThread(new Thread(new Runnable() {

            @Override
            public void run() {
                //设置别名
                String alias = String.valueOf(userInfo.getUser_id());
                // An alias that fails ExampleUtil.isValidTagAndAlias only triggers a toast;
                // setAlias is still called with it.
                if (!ExampleUtil.isValidTagAndAlias(alias)) {
                    ToastUtil.showShort("别名设置失败");
                }
                AivoxPush.getInstance().setAlias(alias);
            }
        }));
        // user_id is stored as a string because saveIdentityInfo reads it back with a string
        // default for the online call.
        SPUtil.put("token", token);
        SPUtil.put("user_id", userInfo.getUser_id()+"");
        SPUtil.put("login_account",email);
        saveIdentityInfo();
    }

    /**
     * 保存身份信息
     * 确定进入哪个界面
     */
    private void saveIdentityInfo() {
        new Api(this).reqOnlineAdd((String)SPUtil.get("user_id","")); //上线接口
        // The shared ApiService is rebuilt only after the login values above have been stored.
        BaseUtil.setApiService(new RetrofitServiceManager().create(ApiService.class));

        // This screen finishes first; each branch below then starts its target and closes every
        // other activity except that target's class.
        finish();
        // Both flags default to true when absent. A user with a password on first launch gets the
        // guide with isLogin, and first_open_app is set to false so later logins go straight to
        // MainActivity.
        if ((Boolean) SPUtil.get("has_set_psd", true)) {
            if ((Boolean) SPUtil.get("first_open_app",true)) {
                Intent intent = new Intent(this, ARouterUtils.getClass("/app/OperateGuideActivity"));
                intent.putExtra("isLogin", true);
                startActivity(intent);
                SPUtil.put("first_open_app", false);
                AppManager.getAppManager().finishAllActivityExcept(ARouterUtils.getClass("/app/OperateGuideActivity"));
            } else {
                ARouterUtils.startWithActivity(this, "/app/MainActivity");
                AppManager.getAppManager().finishAllActivityExcept(ARouterUtils.getClass("/app/MainActivity"));
            }
        } else { //免密用户，设置新密码界面
            Bundle bundle = new Bundle();
            bundle.putBoolean("firstSet", true);
            ARouterUtils.startWithActivity(this, "/account/SetNewPsdActivity", bundle);
            AppManager.getAppManager().finishAllActivityExcept(ARouterUtils.getClass("/account/SetNewPsdActivity"));

        }
    }


    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled; the catch only
            // prints it and leaves the email field as it was.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            mBinding.etEmail.setText(account.getEmail());
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result code for this request reaches handleSignInResult; a cancelled picker ends in
        // its catch.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from writing to views after the screen is gone.
        if(mTimer!=null){
            mTimer.cancel();
        }
    }
}
