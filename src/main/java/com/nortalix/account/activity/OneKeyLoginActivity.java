/*
 * Shows a login chooser and, once sdkInit runs with a key, layers the carrier one-tap phone login
 * page from the gateway auth SDK on top of it. The activity's own agreement checkbox gates the
 * phone-code, email-password and Gmail rows. A separate flag, updated from the SDK's UI click
 * callback, gates the Google and email icons placed inside the SDK page. A token from the SDK is
 * exchanged through AccountApi. The result is written to SPUtil and the local database, a push
 * alias is bound, and control moves to the guide or main screen with other activities finished.
 */
package com.nortalix.account.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ConvertUtils;
import com.nortalix.account.R;
import com.nortalix.account.databinding.ActivityLoginOneKeyBinding;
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
import com.nortalix.common.util.StringUtil;
import com.nortalix.lib_base.app.AppManager;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.AccountAction;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.SpanUtils;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under an ARouter path, so other modules open this screen by path rather than by
 * class.
 */
@Route(path = AccountAction.ONE_KEY_LOGIN)
public class OneKeyLoginActivity extends BaseSwipeBackActivity {

    /**
     * Assigned only in sdkInit; the login callbacks and the phone icon of the switch view
     * dereference it, so they rely on sdkInit having run first.
     */
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private ActivityLoginOneKeyBinding mBinding;
    /**
     * Tracks the checkbox on the SDK's own page, not cbAgreement; starts false and only changes
     * through the UI click listener set in sdkInit.
     */
    private boolean isONeKeyLoginAgreement = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_one_key;
    }

    @Override
    public void initView() {
        // Inflates the same layout that getLayoutId returns and keeps the binding; every later
        // view access, including setAgreement below, goes through mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login_one_key);

        BarUtils.setStatusAndNavBarColor(R.color.home_bgcolor, R.color.home_bgcolor);
        setAgreement();

        // Each entry row follows one pattern: navigate at once when the box is ticked, otherwise
        // show a dialog whose first handler does nothing and whose second handler continues to the
        // target.
        mBinding.llByPhone.setOnClickListener(view -> {
            if (mBinding.cbAgreement.isChecked()) {
                ARouterUtils.startWithActivity(this, "/account/LoginByCodeActivity");
            } else {
                DialogUtils.showDialogWithBtnIds(this, R.string.login_2sendcode_title1, R.string.login_check_aggrement,
                        (context, builder, dialog, which, id, editText) -> {
                        },
                        (context, builder, dialog, which, id, editText) -> {
                            // Ticking the box before leaving means that coming back to this screen
                            // shows the agreement as accepted.
                            mBinding.cbAgreement.setChecked(true);
                            ARouterUtils.startWithActivity(this, "/account/LoginByCodeActivity");
                        }, true, true, R.string.agreement_not_agree, R.string.agreement_read_and_agree);
            }
        });

        mBinding.llEmial.setOnClickListener(view -> {
            if (mBinding.cbAgreement.isChecked()) {
                Bundle bundle = new Bundle();
                // The password screen is opened with isPhoneLogin set to false, the flag that
                // distinguishes this route from a phone-based one.
                bundle.putBoolean("isPhoneLogin", false);
                ARouterUtils.startWithActivity(this, "/account/LoginByPwdActivity", bundle);
            } else {
                DialogUtils.showDialogWithBtnIds(this, R.string.login_2sendcode_title1, R.string.login_check_aggrement,
                        (context, builder, dialog, which, id, editText) -> {
                        },
                        (context, builder, dialog, which, id, editText) -> {
                            mBinding.cbAgreement.setChecked(true);
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("isPhoneLogin", false);
                            ARouterUtils.startWithActivity(this, "/account/LoginByPwdActivity", bundle);
                        }, true, true, R.string.agreement_not_agree, R.string.agreement_read_and_agree);
            }
        });

        mBinding.llByGmail.setOnClickListener(view -> {
            if (mBinding.cbAgreement.isChecked()) {
                ARouterUtils.startWithActivity(this, "/account/GmailLoginActivity");
            } else {
                DialogUtils.showDialogWithBtnIds(this, R.string.login_2sendcode_title1, R.string.login_check_aggrement,
                        (context, builder, dialog, which, id, editText) -> {
                        },
                        (context, builder, dialog, which, id, editText) -> {
                            ARouterUtils.startWithActivity(this, "/account/GmailLoginActivity");
                        }, true, true, R.string.agreement_not_agree, R.string.agreement_read_and_agree);
            }
        });
    }

    /**
     * Gets the SDK instance with a token listener, enables its logger, sets the key and checks the
     * environment. It then adds the custom switch view, requests a token, hooks page clicks and
     * applies the UI config. The token request itself is asynchronous, and its result comes back
     * through the listener created here.
     */
    public void sdkInit(String secretKey) {
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    LogUtil.d("checkEnv8Available：" + tokenRet.getCode());
                    // Only a code equal to "600000" continues to the server login; every other
                    // success code is just logged on the line above.
                    if ("600000".equals(tokenRet.getCode())) {
                        startOneKeyLogin(tokenRet.getToken());
                    }
                } catch (Exception e) {
                    // Parse or login-start errors are not rethrown; they are handed to
                    // BaseAppUtils.sentryMessage and the page stays as it is.
                    BaseAppUtils.sentryMessage(e);
                }
            }

            @Override
            public void onTokenFailed(String s) {
                LogUtil.d("checkEnvAvailable：" + s);
            }
        });
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        mPhoneNumberAuthHelper.setAuthSDKInfo(secretKey);
        // The argument 2 is passed straight to the SDK; any failure surfaces through
        // onTokenFailed, which only logs.
        mPhoneNumberAuthHelper.checkEnvAvailable(2);
        // The view from initSwitchLoginView is embedded in the SDK page under the key
        // "switch_msg". The CustomInterface callback is empty, so taps are handled only by the
        // listeners set on the icons inside that view.
        mPhoneNumberAuthHelper.addAuthRegistViewConfig("switch_msg", new AuthRegisterViewConfig.Builder()
                .setView(initSwitchLoginView())
                .setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                    }
                })
                .build());
        // Requests the token with a 5000 ms timeout; the outcome arrives in onTokenSuccess or
        // onTokenFailed above.
        mPhoneNumberAuthHelper.getLoginToken(this, 5000);
        mPhoneNumberAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonString) {
                // An empty jsonString leaves jsonObj null, so the flag keeps its value. A
                // malformed string becomes an empty object, so optBoolean yields false and clears
                // the flag. For example, {"isChecked":true} sets it to true.
                JSONObject jsonObj = null;
                try {
                    if (!TextUtils.isEmpty(jsonString)) {
                        jsonObj = new JSONObject(jsonString);
                    }
                } catch (JSONException e) {
                    jsonObj = new JSONObject();
                }
                // privacy checkbox state changed on the one-key login page
                switch (code) {
                    case "700003":
                        if (jsonObj != null) {
                            isONeKeyLoginAgreement = jsonObj.optBoolean("isChecked");
                        }
                        break;
                }
            }
        });

        setAuthConfig();
    }

    /**
     * Builds the row of alternative login icons shown inside the SDK page. Google and email
     * proceed only when isONeKeyLoginAgreement is true, otherwise a toast is shown. Phone closes
     * the SDK page.
     */
    protected View initSwitchLoginView() {
        View switchLoginView = LayoutInflater.from(this).inflate(R.layout.include_login_way_other, null);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A 600 dp top margin and a 10 dp right margin push the row far down the SDK page.
        layoutParams.setMargins(0, ConvertUtils.dp2px(600), ConvertUtils.dp2px(10), 0);

        switchLoginView.setLayoutParams(layoutParams);
        switchLoginView.findViewById(R.id.iv_login_by_google).setOnClickListener(v -> {
            if (isONeKeyLoginAgreement) {
                ARouterUtils.startWithActivity(this, "/account/GmailLoginActivity");
            } else {
                ToastUtil.showShort("请同意服务条款");
            }
        });

        switchLoginView.findViewById(R.id.iv_login_by_email).setOnClickListener(v -> {
            if (isONeKeyLoginAgreement) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isPhoneLogin", false);
                ARouterUtils.startWithActivity(this, "/account/LoginByPwdActivity", bundle);
            } else {
                ToastUtil.showShort("请同意服务条款");
            }
        });

        // Closing the SDK page returns the user to this activity's own chooser, where phone-code
        // login is offered.
        switchLoginView.findViewById(R.id.iv_login_by_phone).setOnClickListener(v -> mPhoneNumberAuthHelper.quitLoginPage());
        // Forces the Google icon visible whatever visibility the layout gives it.
        switchLoginView.findViewById(R.id.iv_login_by_google).setVisibility(View.VISIBLE);

        return switchLoginView;
    }

    /**
     * Exchanges the SDK token for an app session. The loading dialog is shown first and hidden in
     * both the success and error handlers.
     */
    private void startOneKeyLogin(String token) {
        DialogUtils.showLoadingDialog(this);
        new AccountApi(OneKeyLoginActivity.this).loginOneKey(token).subscribe(loginBean -> {
                    DialogUtils.hideLoadingDialog();
                    UserInfo userinfo = loginBean.getUserinfo();
                    // Password flag, refresh token and expiry are stored before toLogin, which
                    // adds the access token, user id and account.
                    SPUtil.put("has_set_psd", loginBean.getPassword());
                    SPUtil.put("refresh_token", loginBean.getRefreshToken());
                    SPUtil.put("token_expire", loginBean.getTokenExpire());

                    // The user's phone number from the response is saved as the login account.
                    toLogin(userinfo, userinfo.getPhone(), loginBean.getToken());
                },
                thr -> {
                    LogUtil.i("thr:" + thr.getLocalizedMessage());
                    // On failure the SDK page is closed before reporting. An HttpException goes to
                    // AppUtils.checkCode. Any other error goes to AppUtils.show with a retry that
                    // calls this method again with the same token.
                    mPhoneNumberAuthHelper.quitLoginPage();
                    DialogUtils.hideLoadingDialog();
                    if (thr instanceof HttpException) {
                        AppUtils.checkCode(OneKeyLoginActivity.this);
                    } else {
                        AppUtils.show(OneKeyLoginActivity.this, thr, () -> startOneKeyLogin(token));
                    }
                });
    }

    /**
     * Initialises app SDKs, inserts the user into SQLite, binds the push alias and stores session
     * values. It then calls saveIdentityInfo, which reads user_id back from SPUtil, so the puts
     * must precede it.
     */
    private void toLogin(UserInfo userInfo, String account, String token) {
        AppApplication.initSDK();
        new SQLiteDataBaseManager(OneKeyLoginActivity.this).insertUserInfo(userInfo);
        //登录时，绑定别名，推送用
        runOnUiThread(new Thread(new Runnable() {
            @Override
            public void run() {
                String alias = String.valueOf(userInfo.getUser_id());
                // A failed alias check only shows a toast; setAlias on the next line is still
                // called with the same alias.
                if (!ExampleUtil.isValidTagAndAlias(alias)) {
                    ToastUtil.showShort("别名设置失败");
                }
                AivoxPush.getInstance().setAlias(alias);

            }
        }));
        SPUtil.put("token", token);
        SPUtil.put("user_id", userInfo.getUser_id() + "");
        SPUtil.put("login_account", account);
        saveIdentityInfo();
    }

    private void saveIdentityInfo() {
        // Reads the user_id stored in toLogin, defaulting to "" if absent.
        new Api(this).reqOnlineAdd((String) SPUtil.get("user_id", ""));
        // Replaces the shared ApiService with a newly created one after the session values are
        // stored.
        BaseUtil.setApiService(new RetrofitServiceManager().create(ApiService.class));
        mPhoneNumberAuthHelper.quitLoginPage();
        finish();
        // first_open_app defaults to true. On the first login the guide screen opens with
        // isLogin=true, the flag is set to false, and every activity but the guide is finished.
        // Later logins go to MainActivity instead.
        if ((boolean) SPUtil.get("first_open_app", true)) {
            Intent intent = new Intent(this, ARouterUtils.getClass("/app/OperateGuideActivity"));
            intent.putExtra("isLogin", true);
            startActivity(intent);
            SPUtil.put("first_open_app", false);
            AppManager.getAppManager().finishAllActivityExcept(ARouterUtils.getClass("/app/OperateGuideActivity"));
        } else {
            ARouterUtils.startWithActivity(this, "/app/MainActivity");
            AppManager.getAppManager().finishAllActivityExcept(ARouterUtils.getClass("/app/MainActivity"));
        }
    }

    /**
     * Styles the SDK login page: colours, the vertical offsets and sizes of logo, number, slogan,
     * button, switch text and privacy line, and three privacy links. It also turns on the SDK's
     * privacy alert, its mask and auto-login after that alert.
     */
    private void setAuthConfig() {
        mPhoneNumberAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setNavColor(Color.TRANSPARENT)
                .setStatusBarColor(Color.parseColor("#f2f2f7"))
                .setBottomNavColor(Color.parseColor("#f2f2f7"))
                .setNavText("")
                .setLightColor(true)
                .setLogBtnTextColor(Color.parseColor("#392D0B"))
                .setPageBackgroundPath("bg_gray_r6")
                .setLogBtnOffsetY(332)
                .setSwitchOffsetY_B(180)
                .setSloganOffsetY(278)
                .setNumFieldOffsetY(244)
                .setLogBtnHeight(44)
                .setSwitchOffsetY_B(168)
                .setPrivacyOffsetY(396)
                .setLogBtnTextSizeDp(14)
                .setSwitchAccTextSizeDp(14)
                .setNumberSizeDp(24)
                .setSloganTextSizeDp(12)
                .setProtocolLayoutGravity(Gravity.CENTER)
                .setAppPrivacyOne("《服务条款》", StringUtil.getServiceAgreementURL())
                .setAppPrivacyTwo("《隐私政策》", StringUtil.getPrivacyAgreementURL())
                .setAppPrivacyThree("《儿童隐私保护声明》", StringUtil.getChildAgreementURL())
                .setAppPrivacyColor(Color.parseColor("#999999"), Color.parseColor("#E2B42B"))
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setSwitchAccText(" ")
                .setLogoImgPath("ic_logo_with_title_draw")
                .setLogoWidth(83)
                .setLogoHeight(112)
                .setLogoOffsetY(60)
                .setLogoScaleType(ImageView.ScaleType.CENTER_INSIDE)
                .setUncheckedImgPath("ic_uncheck_agreement")
                .setCheckedImgPath("ic_checked_agreement")
                .setNavReturnHidden(true)
                .setLogBtnBackgroundPath("btn_logout")
                .setPrivacyAlertIsNeedShow(true)
                .setPrivacyAlertIsNeedAutoLogin(true)
                .setPrivacyAlertMaskIsNeedShow(true)
                .create());
    }

    /**
     * Builds the agreement sentence under cbAgreement with three clickable segments: service
     * terms, privacy policy and children's privacy. Each opens its URL in the web activity.
     */
    private void setAgreement() {
        ClickableSpan serviceClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The check receives the span itself; when it returns true the page is not opened,
                // but the highlight reset below still runs.
                if (!AntiShake.check(this)) {
                    BaseAppUtils.startActivityForWeb(OneKeyLoginActivity.this,
                            StringUtil.getServiceAgreementURL(), ARouterUtils.getClass("/app/WebActivity"));
                }
                TextView tv = (TextView) widget;
                tv.setHighlightColor(OneKeyLoginActivity.this.getResources().getColor(android.R.color.transparent));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Link colour comes from sunglow_600, with no underline or shadow, so the segment
                // reads as coloured text rather than a default link.
                ds.setColor(OneKeyLoginActivity.this.getResources().getColor(R.color.sunglow_600));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        ClickableSpan privacyClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!AntiShake.check(this)) {
                    BaseAppUtils.startActivityForWeb(OneKeyLoginActivity.this,
                            StringUtil.getPrivacyAgreementURL(), ARouterUtils.getClass("/app/WebActivity"));
                }
                TextView tv = (TextView) widget;
                tv.setHighlightColor(OneKeyLoginActivity.this.getResources().getColor(android.R.color.transparent));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(OneKeyLoginActivity.this.getResources().getColor(R.color.sunglow_600));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        ClickableSpan kidClickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (!AntiShake.check(this)) {
                    BaseAppUtils.startActivityForWeb(OneKeyLoginActivity.this,
                            StringUtil.getChildAgreementURL(), ARouterUtils.getClass("/app/WebActivity"));
                }
                TextView tv = (TextView) widget;
                tv.setHighlightColor(OneKeyLoginActivity.this.getResources().getColor(android.R.color.transparent));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(OneKeyLoginActivity.this.getResources().getColor(R.color.sunglow_600));
                ds.clearShadowLayer();
            }
        };

        // The flag is applied to each span SpanUtils adds, and each setClickSpan attaches to the
        // text appended just before it. Plain text surrounds the three links.
        mBinding.tvAgreement.setText(new SpanUtils()
                .setFlag(Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                .append(getResources().getString(R.string.service_to_select1))
                .append(getResources().getString(R.string.login_service_aggrement)).setClickSpan(serviceClickSpan)
                .append(getResources().getString(R.string.login_privace_aggrement)).setClickSpan(privacyClickSpan)
                .append(getResources().getString(R.string.protocol_2))
                .append(getResources().getString(R.string.protocol_kids)).setClickSpan(kidClickSpan)
                .create());
        // A TextView passes taps to ClickableSpans only with LinkMovementMethod set; the
        // transparent highlight hides the tap background.
        mBinding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.tvAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
    }

    @Override
    protected void onResume() {
        // Each time the screen resumes, is_company_account is reset to false before the base class
        // handles onResume.
        SPUtil.put("is_company_account", false);
        super.onResume();
    }
}
