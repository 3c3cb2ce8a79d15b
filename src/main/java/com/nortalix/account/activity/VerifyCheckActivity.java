/*
 * Shows the account a verification code was sent to, starts a resend countdown, and acts on the
 * code as soon as the input view reports it complete. The "type" extra drives both the resend
 * request in reSend and the server call in handleCodeCheck. isPhoneLogin, taken from whether the
 * account looks like an email, chooses between the email and SMS send endpoints. A successful
 * check either finishes the screen, hands the code and a server token to another screen, logs the
 * user in through toLogin and saveIdentityInfo, or cancels the account and logs out. Every request
 * sends HttpException to AppUtils.checkCode and any other error to AppUtils.show with a retry
 * callback.
 */
package com.nortalix.account.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.account.R;
import com.nortalix.account.databinding.ActivityVerifyCheckBinding;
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
import com.nortalix.lib_base.util.RegexUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.TimeCount;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_base.view.edit.OnInputListener;

/**
 * 验证码
 */
@Route(path = AccountAction.VERIFY_CHECK)
public class VerifyCheckActivity extends BaseSwipeBackActivity {

    /**
     * The "type" extra picks the flow; the account (phone or email) picks the endpoint, as set in
     * initView, reqSendCode and reqSendEmailCode. Types: 11 SMS login, 12 verify old phone, 13
     * set new phone, 14 reset password, 15 cancel account, 21 bind email, 22 verify old email, 23
     * set new email, 24 bind phone.
     */
    private ActivityVerifyCheckBinding mBinding;
    /**
     * Replaced on each startTimeCount call; reSend refuses to send while it runs, and onDestroy
     * cancels the current one.
     */
    private TimeCount mTimeCount;
    /**
     * Phone number or email from the "account" extra; it is shown on screen, sent with every
     * request and, after an SMS login, stored as login_account.
     */
    private String account;
    /**
     * Extras for the next screen, rebuilt in the 12, 14 and 22 branches of handleCodeCheck.
     */
    private Bundle bundle;
    /**
     * Screen type from the "type" extra, -1 when absent; -1 or any value outside the listed cases
     * makes both reSend and handleCodeCheck do nothing.
     */
    private int type;

    /**
     * 用于区分是否是手机号登录
     */
    private boolean isPhoneLogin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_check;
    }

    @Override
    public void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_verify_check);
        BarUtils.setStatusAndNavBarColorWithFit(R.color.white, R.color.white, true);
        mBinding.ivBack.setOnClickListener((v -> {
            finish();
        }));

        account = getIntent().getStringExtra("account");
        type = getIntent().getIntExtra("type", -1);
        // Anything RegexUtil.isEmail rejects is treated as a phone number.
        isPhoneLogin = !RegexUtil.isEmail(account);

        mBinding.tvNumber.setText(account);
        // The countdown starts on entry, so resend stays locked for the first cycle even though
        // this screen has sent no request yet.
        startTimeCount();
        mBinding.etCode.setContentShowMode(2);

        mBinding.etCode.setOnInputListener(new OnInputListener() {
            @Override
            public void onInputFinished(String editContent) {
                // The finished code goes straight to handleCodeCheck, with no confirm button in
                // between.
                handleCodeCheck(editContent);
            }
        });

        mBinding.tvResend.setOnClickListener(v -> reSend());
    }

    /**
     * 重新发送验证码（由type区分类型）
     */
    private void reSend() {
        // Blocks a resend while the countdown still runs, on top of startTimeCount making tvResend
        // unclickable.
        if (mTimeCount != null && mTimeCount.isRunning()) {
            return;
        }
        // Maps the screen type to the send type the server expects: 11→1, 12/13→3 (SMS only),
        // 14→2, 15→5, 21→7, 22/23→6, 24→4. Any other type sends nothing.
        switch (type) {
            case 11:
                if (!isPhoneLogin) {
                    reqSendEmailCode(1);
                } else {
                    reqSendCode(1);
                }
                break;
            case 12:
            case 13:
                reqSendCode(3);
                break;
            case 14:
                if (!isPhoneLogin) {
                    reqSendEmailCode(2);
                } else {
                    reqSendCode(2);
                }
                break;
            case 15:
                if (!isPhoneLogin) {
                    reqSendEmailCode(5);
                } else {
                    reqSendCode(5);
                }
                break;
            case 21:
                if (!isPhoneLogin) {
                    reqSendEmailCode(7);
                } else {
                    reqSendCode(7);
                }
                break;
            case 22:
            case 23:
                if (!isPhoneLogin) {
                    reqSendEmailCode(6);
                } else {
                    reqSendCode(6);
                }
                break;
            case 24:
                if (!isPhoneLogin) {
                    reqSendEmailCode(4);
                } else {
                    reqSendCode(4);
                }
                break;
        }
    }

    /**
     * 发送短信验证码
     *
     * @param type
     */
    private void reqSendCode(int type) {
        // The parameter type is the send type, while this.type is the screen type.
        isPhoneLogin = !RegexUtil.isEmail(account);
        // On success the countdown restarts, which locks resend again; the retry callback resends
        // with the same send type.
        new AccountApi(this)
                .sendCode(type, isPhoneLogin, account)
                .subscribe(o -> {
                    DialogUtils.hideLoadingDialog();
                    startTimeCount();
                }, throwable -> {
                    DialogUtils.hideLoadingDialog();
                    if (throwable instanceof HttpException) {
                        AppUtils.checkCode(this);
                    } else {
                        AppUtils.show(this, throwable, () -> {
                            reqSendCode(type);
                        });
                    }
                });
    }

    private void reqSendEmailCode(int type) {
        isPhoneLogin = !RegexUtil.isEmail(account);
        // Only the send type and the account go to sendEmailCode; as with SMS, success restarts
        // the countdown.
        new AccountApi(this)
                .sendEmailCode(type, account)
                .subscribe(o -> {
                    DialogUtils.hideLoadingDialog();
                    startTimeCount();
                }, throwable -> {
                    DialogUtils.hideLoadingDialog();
                    if (throwable instanceof HttpException) {
                        AppUtils.checkCode(this);
                    } else {
                        AppUtils.show(this, throwable, () -> {
                            reqSendEmailCode(type);
                        });
                    }
                });
    }

    /**
     * Each branch maps the screen type to one server action with its own success and retry
     * handling; a type handled here but missing from reSend would have no way to get a new code.
     */
    private void handleCodeCheck(String code) {
        switch (type) {
            // Binds the account from the intent as a phone number using this code; on success that
            // number becomes login_account.
            case 24:
                //绑定新手机号
                new AccountApi(this)
                        .bindPhone(getIntent().getStringExtra("account"), code)
                        .subscribe(o -> {
                            DialogUtils.hideLoadingDialog();
                            //更新本地保存的手机号
                            SPUtil.put("login_account", getIntent().getStringExtra("account"));
                            finish();
                            ToastUtil.showToastCenter(this, getString(R.string.set_success));
                        }, throwable -> {
                            DialogUtils.hideLoadingDialog();
                            if (throwable instanceof HttpException) {
                                AppUtils.checkCode(this);
                            } else {
                                AppUtils.show(this, throwable, () -> {
                                    // The retry goes through reqModify, which makes the same
                                    // bindPhone call with the same account and code.
                                    reqModify(getIntent().getStringExtra("account"), code);
                                });
                            }
                        });
                break;
            case 11:
                reqLoginBySms(code);
                break;

            case 12:
                //验证完旧的手机，再发送新的手机验证完成后，返回token，用于确认修改
                new AccountApi(this)
                        .changePhoneToken(getIntent().getStringExtra("account"), code)
                        .subscribe(s -> {
                            // The token returned by changePhoneToken travels on with the account
                            // and code; isResetPhone true marks the phone variant, while the case
                            // 22 branch builds the same bundle with false.
                            bundle = new Bundle();
                            bundle.putBoolean("isResetPhone", true);
                            bundle.putBoolean("isCheckOld", false);
                            bundle.putString("account", account);
                            bundle.putString("code", code);
                            bundle.putString("token", s);
                            ARouterUtils.startWithActivity(VerifyCheckActivity.this, "/account/ResetPhoneOrEmailActivity", bundle, 5);
                            finish();
                        }, throwable -> {
                            DialogUtils.hideLoadingDialog();
                            if (throwable instanceof HttpException) {
                                AppUtils.checkCode(this);
                            } else {
                                AppUtils.show(this, throwable, () -> {
                                    handleCodeCheck(code);
                                });
                            }
                        });
                break;
            case 23:
                //重设邮箱
                new AccountApi(this)
                        .changeEmail(getIntent().getStringExtra("account"), code, getIntent().getStringExtra("token"))
                        .subscribe(o -> {
                            finish();
                            ToastUtil.showToastCenter(this, getString(R.string.set_success));
                        }, throwable -> {
                            DialogUtils.hideLoadingDialog();
                            if (throwable instanceof HttpException) {
                                AppUtils.checkCode(this);
                            } else {
                                AppUtils.show(this, throwable, () -> {
                                    handleCodeCheck(code);
                                });
                            }
                        });
                break;
            case 14:
                // No server check here: the code is forwarded under the "account" and "code" keys,
                // the same keys SetNewPwdActivity reads to choose its change flow.
                bundle = new Bundle();
                bundle.putString("account", account);
                bundle.putString("code", code);
                ARouterUtils.startWithActivity(VerifyCheckActivity.this, "/account/SetNewPsdActivity", bundle);
                finish();
                break;
            case 13:
                //重设手机号
                new AccountApi(this)
                        .changePhone(getIntent().getStringExtra("account"), code, getIntent().getStringExtra("token"))
                        .subscribe(o -> {
                            // Only the phone branches (13 and 24) update login_account; the email
                            // branches (21 and 23) leave it unchanged.
                            SPUtil.put("login_account", getIntent().getStringExtra("account"));
                            ToastUtil.showToastCenter(this, getString(R.string.set_success));
                            finish();
                        }, throwable -> {
                            DialogUtils.hideLoadingDialog();
                            if (throwable instanceof HttpException) {
                                AppUtils.checkCode(this);
                            } else {
                                AppUtils.show(this, throwable, () -> {
                                    handleCodeCheck(code);
                                });
                            }
                        });
                break;
            case 21:
                //绑定新邮箱
                new AccountApi(this)
                        .bindEmail(getIntent().getStringExtra("account"), code)
                        .subscribe(o -> {
                            finish();
                            ToastUtil.showToastCenter(this, getString(R.string.set_success));
                        }, throwable -> {
                            DialogUtils.hideLoadingDialog();
                            if (throwable instanceof HttpException) {
                                AppUtils.checkCode(this);
                            } else {
                                AppUtils.show(this, throwable, () -> {
                                    handleCodeCheck(code);
                                });
                            }
                        });
                break;
            case 22:
                //验证完旧的邮箱，再发送新的邮箱验证完成后，返回token，用于确认修改
                new AccountApi(this)
                        .changeEmailToken(getIntent().getStringExtra("account"), code)
                        .subscribe(s -> {
                            bundle = new Bundle();
                            bundle.putBoolean("isResetPhone", false);
                            bundle.putBoolean("isCheckOld", false);
                            bundle.putString("account", account);
                            bundle.putString("code", code);
                            bundle.putString("token", s);
                            ARouterUtils.startWithActivity(VerifyCheckActivity.this, "/account/ResetPhoneOrEmailActivity", bundle, 5);
                            finish();
                        }, throwable -> {
                            DialogUtils.hideLoadingDialog();
                            if (throwable instanceof HttpException) {
                                AppUtils.checkCode(this);
                            } else {
                                AppUtils.show(this, throwable, () -> {
                                    handleCodeCheck(code);
                                });
                            }
                        });
                break;
            case 15:
                //注销账号
                reqCancelation(code);
                break;
        }
    }

    /**
     * 注销账号
     */
    private void reqCancelation(String code) {
        // This request shows its own loading dialog, whereas the send methods only hide one.
        DialogUtils.showLoadingDialog(this, "", false);
        new AccountApi(this)
                .cancellation(account, code)
                .subscribe(o -> {
                    DialogUtils.hideLoadingDialog();
                    //清空本地数据并退出登录
                    SPUtil.clear();
                    AppUtils.logout(this);
                    finish();
                }, throwable -> {
                    DialogUtils.hideLoadingDialog();
                    if (throwable instanceof HttpException) {
                        AppUtils.checkCode(this);
                    } else {
                        AppUtils.show(this, throwable, () -> {
                            reqCancelation(code);
                        });
                    }
                });
    }

    /**
     * 短信验证码登录
     */
    private void reqLoginBySms(String code) {
        DialogUtils.showLoadingDialog(this);
        new AccountApi(this)
                .loginBySmS(account, code, 0)
                .subscribe(model -> {
                    DialogUtils.hideLoadingDialog();
                    // has_set_psd is taken from the response here, not forced to true as the
                    // password screens do.
                    SPUtil.put("has_set_psd", model.getPassword());
                    // toLogin runs before the refresh token and expiry are saved; the navigation
                    // and finish it triggers do not stop this callback, so those two writes still
                    // happen afterwards.
                    toLogin(model.getUserinfo(), model.getToken());
                    SPUtil.put("refresh_token", model.getRefreshToken());
                    SPUtil.put("token_expire", model.getTokenExpire());
                }, throwable -> {
                    DialogUtils.hideLoadingDialog();
                    if (throwable instanceof HttpException) {
                        AppUtils.checkCode(this);
                    } else {
                        AppUtils.show(this, throwable, () -> {
                            reqLoginBySms(code);
                        });
                    }
                });

    }

    /**
     * 绑定手机号
     */
    private void reqModify(String account, String code) {
        new AccountApi(this)
                .bindPhone(account, code)
                .subscribe(o -> {
                    DialogUtils.hideLoadingDialog();
                    //保存新手机号
                    SPUtil.put("login_account", account);
                    finish();
                    ToastUtil.showToastCenter(this, getString(R.string.set_success));
                }, throwable -> {
                    DialogUtils.hideLoadingDialog();
                    if (throwable instanceof HttpException) {
                        AppUtils.checkCode(this);
                    } else {
                        AppUtils.show(this, throwable, () -> {
                            reqModify(account, code);
                        });
                    }
                });
    }

    /**
     * Persists the session in a fixed order: SDK init, the user row in the local database, the
     * push alias, then token, user_id and account in SPUtil, and finally saveIdentityInfo, which
     * reads user_id back.
     */
    private void toLogin(UserInfo model, String token) {
        //初始化sdk
        AppApplication.initSDK();

        //把请求到的用户信息存入本地数据库
        SQLiteDataBaseManager manager = new SQLiteDataBaseManager(VerifyCheckActivity.this);
        manager.insertUserInfo(model);

        /**绑定用户id，接收推送需要**/
        String userId = String.valueOf(model.getUser_id());
        // An invalid alias only shows a toast; setAlias is still called with the same id.
        if (!ExampleUtil.isValidTagAndAlias(userId)) {
            ToastUtil.showShort("别名设置失败");
        }
        AivoxPush.getInstance().setAlias(userId);
        SPUtil.put("token", token);
        SPUtil.put("user_id", "" + model.getUser_id());
        // For phone accounts the stored login_intCode is reset to empty; an email login leaves the
        // earlier value in place.
        if (isPhoneLogin) {
            SPUtil.put("login_intCode", "");
        }
        SPUtil.put("login_account", account);
        saveIdentityInfo();
    }

    /**
     * 上报在线状态，再跳转到引导页或主界面
     */
    private void saveIdentityInfo() {
        // Reads back the user_id that toLogin wrote just before and reports that user as online.
        new Api(this).reqOnlineAdd((String) SPUtil.get("user_id", ""));
        // The API service is rebuilt only after the new token has been stored.
        BaseUtil.setApiService(new RetrofitServiceManager().create(ApiService.class));
        boolean isFirstOpenApp = (boolean) SPUtil.get("first_open_app", true);
        // While first_open_app is still true (default true when unset), the operation guide opens
        // with isLogin true and every other activity is closed; otherwise MainActivity opens and
        // only the three login screens and this one are closed.
        if (isFirstOpenApp) {
            Intent intent1 = new Intent(this, ARouterUtils.getClass("/app/OperateGuideActivity"));
            intent1.putExtra("isLogin", true);
            startActivity(intent1);
            SPUtil.put("first_open_app", false);
            AppManager.getAppManager().finishAllActivityExcept(ARouterUtils.getClass("/app/OperateGuideActivity"));
        } else {
            ARouterUtils.startWithActivity(this, "/app/MainActivity");
            AppManager.getAppManager().finishActivity(OneKeyLoginActivity.class, LoginByCodeActivity.class, LoginByPwdActivity.class);
            finish();
        }

    }

    private void startTimeCount() {
        // Each call builds a new TimeCount from 60 * 1000 = 60000 and 500, then makes tvResend
        // unclickable and grey; the finish listener makes it clickable again and restores its
        // colour.
        mTimeCount = new TimeCount(60 * 1000, 500, mBinding.tvCountdown, this);
        mTimeCount.setTxt(R.string.login_loginbycode_empty);
        mBinding.tvResend.setClickable(false);
        mBinding.tvResend.setTextColor(getResources().getColor(R.color.color_b7b7b7));
        mTimeCount.setTxtIds_(R.string.login_countdown);
        mTimeCount.setTxtColorIds(R.color.txt_black);
        mTimeCount.setTxtColorIds_(R.color.gray_6);
        mTimeCount.setTxtBgIds(0);
        mTimeCount.setTxtBgIds_(0);
        mTimeCount.start();
        mTimeCount.setOnFinishListener(() -> {
            mBinding.tvResend.setClickable(true);
            mBinding.tvResend.setTextColor(getResources().getColor(R.color.black_11));
        });
    }

    @Override
    public void onDestroy() {
        // The countdown holds tvCountdown and this activity, so it is cancelled before the
        // activity is torn down.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        super.onDestroy();
    }
}
