/*
 * Makes the user verify and bind a phone number before going on. The user picks a dialing code,
 * enters a number, requests a code that starts a resend countdown, then enters the code and
 * submits it to bindPhone. On success the number and dialing code are saved, a success view counts
 * down four seconds, and the screen closes with RESULT_OK. Back is swallowed, so the other way out
 * is the "log in another way" button, which logs out. isResetPhone is fixed at true, so every code
 * request here is for a phone.
 */
package com.nortalix.account.activity;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.account.R;
import com.nortalix.account.databinding.ActivitySafeCheckBinding;
import com.nortalix.account.http.AccountApi;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.util.AppUtils;
import com.nortalix.common.util.BarUtils;
import com.nortalix.common.util.CheckInputUtil;
import com.nortalix.common.view.CountryCodePickerView;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.router.action.AccountAction;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.TimeCount;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;

@Route(path = AccountAction.SAFE_CHECK)
public class SafeCheckActivity extends BaseSwipeBackActivity implements OnViewClickListener {
    private ActivitySafeCheckBinding mBinding;
    /**
     * Always true, so sendCode always asks for an SMS code.
     */
    private final boolean isResetPhone = true;
    private CountryCodePickerView countryPickerView;
    /**
     * Created on a successful code request while the input panel is visible, and cancelled in
     * onDestroy so it stops ticking once the screen is gone.
     */
    private TimeCount mTimeCount;
    /**
     * Starts from the saved login code and is updated by the country picker callback; reqModify
     * saves it on success.
     */
    private String intCode = "86";

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_check;
    }

    @Override
    public void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_safe_check);
        mBinding.setClickListener(this);
        BarUtils.setStatusAndNavBarColor(R.color.white, R.color.home_bgcolor);
        intCode = (String) SPUtil.get("login_intCode", "86");
        mBinding.titleView.setLeftBtnVisible();
        mBinding.phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshBindBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mBinding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshBindBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        initCountryPicker();
        // The check button stays disabled until refreshBindBtn sees both the phone and the code
        // fields filled.
        LayoutUtil.isBtnCanClick(mBinding.tvCheck, false);
    }

    private void refreshBindBtn() {
        // Both fields must have text, so clearing either one disables the check button again.
        if (LayoutUtil.isFilled(mBinding.phoneEt, mBinding.etCode)) {
            mBinding.tvCheck.setBackgroundResource(R.drawable.btn_logout);
            LayoutUtil.isBtnCanClick(mBinding.tvCheck,  true);
        } else {
            mBinding.tvCheck.setBackgroundResource(R.drawable.btn_logout_);
            LayoutUtil.isBtnCanClick(mBinding.tvCheck,  false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimeCount != null) mTimeCount.cancel();
    }

    @Override
    public void initToolBar() {

    }

    /**
     * On success for type 2 or 4, it moves focus to the code field and builds a TimeCount running
     * 60000 ms with 500 ms ticks that drives tvCode's text, then starts it. The only call in this
     * class passes 4, and the retry keeps that value.
     */
    private void reqCode(String phoneNo,int type) {
        DialogUtils.showLoadingDialog(SafeCheckActivity.this);
        new AccountApi(this).sendCode(type, isResetPhone, phoneNo).subscribe(model -> {
            DialogUtils.hideLoadingDialog();
            if (type == 2 ||type == 4) { //登录密码、绑定手机时验证手机
                if (mBinding.clPhoneEmailFirst.getVisibility() == View.VISIBLE) {
                    LayoutUtil.isEtHasFocus(true, mBinding.etCode);
                    // Each successful request while the panel is visible replaces the timer with a
                    // new 60-second one.
                    mTimeCount = new TimeCount(60000, 500, mBinding.tvCode, this);
                    mTimeCount.setTxtColorIds(R.color.txt_black);
                }
                mTimeCount.start();
            }
        }, (exception) -> {
            DialogUtils.hideLoadingDialog();
            if (exception instanceof HttpException) {
                AppUtils.checkCode(this);
            } else {
                AppUtils.show(this, exception, () -> {
                    reqCode(phoneNo, type);
                });
            }
        });
    }


    private void reqAccountVerify() {
        DialogUtils.showLoadingDialog(SafeCheckActivity.this);

    }


    /**
     * Binds the phone with the entered code. On success it saves the number and intCode under
     * "login_account" and "login_intCode" before the success view shows, so a later login or
     * password reset reads the new values.
     */
    private void reqModify(String phoneNo, String code) { //无论手机还是邮箱都走绑定手机接口
        new AccountApi(this).bindPhone(phoneNo, code).subscribe(model -> {
            DialogUtils.hideLoadingDialog();
            SPUtil.put("login_account", phoneNo);
            SPUtil.put("login_intCode", intCode);
            BindSuccess();
        }, (exception) -> {
            DialogUtils.hideLoadingDialog();
            if (exception instanceof HttpException) {
                AppUtils.checkCode(this);
            } else {
                AppUtils.show(this, exception, () -> {
                    reqModify(phoneNo, code);
                });
            }
        });
    }

    /**
     * Replaces the icon, hides the input panel and both buttons, and shows the countdown text. A
     * 4000 ms CountDownTimer with 1000 ms ticks then sets RESULT_OK and finishes.
     */
    private void BindSuccess() {
        mBinding.ivIcon.setImageResource(R.mipmap.ic_safe_check_done);
        mBinding.tvSuccessTime.setVisibility(View.VISIBLE);
        mBinding.tvPhoneTitle.setText(getString(R.string.safe_check_success));
        LayoutUtil.viewsGone(View.GONE, mBinding.clPhoneEmailFirst, mBinding.tvCheck, mBinding.tvLoginOther);
        new CountDownTimer(4000, 1000) {
            @Override //每隔countDownInterval毫秒会回调一次onTick()方法
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the remaining time, so 2500 ms left shows as 2
                // seconds.
                mBinding.tvSuccessTime.setText(String.format(getString(R.string.safe_check_success_back_time), millisUntilFinished / 1000));
            }

            @Override //倒计时完成后调用
            public void onFinish() {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }.start();
    }


    private void initCountryPicker() {
        // A null pick is ignored. Otherwise country.code becomes intCode, and the label is
        // refreshed only while the input panel is visible.
        countryPickerView = new CountryCodePickerView(this, country -> {
            if (country != null) {
                LogUtil.i("country:" + String.valueOf(country));
                intCode = String.valueOf(country.code);
                if (mBinding.clPhoneEmailFirst.getVisibility() == View.VISIBLE) {
                    mBinding.phoneType.setText("+" + intCode);
                }
            }
        });
    }

    private void showCountryPicker() {
        DialogUtils.showBottomSheetDialog(this.context, countryPickerView);
    }

    @Override
    public void onBackPressed() {
        // Back does nothing, so the screen closes only after a successful bind or through logout.
        return;
    }

    @Override
    public void onViewClick(View view) {
        if (AntiShake.check(view)) {
            return;
        }
        int id = view.getId();
        // phone_type opens the picker; tv_code validates the number and requests a type 4 code;
        // tv_login_other logs out; tv_check validates the number, requires a code and calls
        // reqModify.
        if (id == R.id.phone_type) {
            showCountryPicker();
        } else if (id == R.id.tv_code) {
            if (CheckInputUtil.checkAccount(true, mBinding.phoneEt.getText().toString(), intCode)) {
                reqCode(mBinding.phoneEt.getText().toString(),4);
            }
        } else if (id == R.id.tv_login_other) {
            // Both callbacks perform the same local logout, so the user leaves even if the server
            // call fails.
            new AccountApi(this).logout().subscribe(model -> {
                AppUtils.logout(this);
                finish();
            }, (exception) -> {
                AppUtils.logout(this);
                finish();
            });
        } else if (id == R.id.tv_check) {
            if (CheckInputUtil.checkAccount(true, mBinding.phoneEt.getText().toString(), intCode)) {
                // An empty code shows a toast instead of calling bindPhone.
                if (BaseStringUtil.isStringEmpty(mBinding.etCode.getText().toString())) {
                    ToastUtil.showShort(R.string.bindaccount_empty_code);
                } else {
                    reqModify(mBinding.phoneEt.getText().toString(), mBinding.etCode.getText().toString());
                }
                reqAccountVerify();
            }
        }
    }
}
