/*
 * Runs a password reset by verification code for an account given either as a phone number or as
 * an email address. The user requests a code for the entered account, then submits the code with a
 * new password; each step is validated by CheckInputUtil before its network call. A flag switches
 * between phone and email mode and changes hints, input type, validation and the code request. The
 * submit button is enabled only while all three fields hold text. A 60-second countdown starts on
 * the code button only after the server accepts a code request.
 */
package com.nortalix.account.activity;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.nortalix.account.R;
import com.nortalix.account.http.AccountApi;
import com.nortalix.jvc.util.AppUtils;
import com.nortalix.common.util.CheckInputUtil;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.common.view.CountryCodePickerView;
import com.nortalix.lib_base.common.BaseDataHandle;
import com.nortalix.lib_base.http.Fault;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.TimeCount;
import com.nortalix.lib_common_ui.PowerfulEditText;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.sahooz.library.countrypicker.Country;
import com.sahooz.library.countrypicker.PickCountryCallback;

public class ForgetActivity extends BaseSwipebackActivity {

    @BindView(R.id.ll)
    ConstraintLayout ll;
    @BindView(R.id.phone_type)
    TextView tvPhoneType;
    @BindView(R.id.line_forget_phone)
    View lineForgetPhone;
    @BindView(R.id.et_account)
    PowerfulEditText etAccount;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.line_forget_pwd)
    View lineForgetPwd;
    @BindView(R.id.et_pwd)
    PowerfulEditText etPwd;
    @BindView(R.id.line_forget_code)
    View lineForgetCode;
    @BindView(R.id.et_code)
    PowerfulEditText etCode;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.login_type)
    TextView tvLoginType;
    private TimeCount mTimeCount;    //验证码倒计时
    CountryCodePickerView countryPickerView;
    BottomSheetDialog bottomSheetDialog;
    /**
     * Re-read from the input on each code or submit tap, just before validation.
     */
    String account;

    /**
     * True for phone mode, false for email mode; flipped by the login_type view and read by every
     * validation and request.
     */
    boolean isPhoneLogin = true;

    /**
     * Country calling code held as a string; initCountryPicker parses it with Integer.parseInt, so
     * it must stay numeric.
     */
    String intCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget;
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏
                .fitsSystemWindows(true)
                .statusBarColor(R.color.home_bgcolor)
                .statusBarDarkFont(true, 0.1f)
                .navigationBarColor(R.color.home_bgcolor)
                .keyboardEnable(true)
                .init();
        // Falls back to "86" when nothing is stored under login_intCode.
        intCode = (String) SPUtil.get("login_intCode", "86");
        //验证码倒计时60s
        mTimeCount = new TimeCount(60000, 500, tvCode, this);

        // Each underline takes the primary colour while its field has focus and goes back to
        // line_h when focus leaves.
        etAccount.setOnFocusChangeListener((view, b) -> lineForgetPhone.setBackgroundColor(getResources().getColor(b ? R.color.colorPrimary : R.color.line_h)));
        etCode.setOnFocusChangeListener((view, b) -> lineForgetCode.setBackgroundColor(getResources().getColor(b ? R.color.colorPrimary : R.color.line_h)));
        etPwd.setOnFocusChangeListener((view, b) -> lineForgetPwd.setBackgroundColor(getResources().getColor(b ? R.color.colorPrimary : R.color.line_h)));

        initCountryPicker();
        // Every edit in the account, password or code field runs refreshBtn, so the submit button
        // follows the three fields as they are typed.
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                refreshBtn();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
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
        etCode.addTextChangedListener(new TextWatcher() {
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
        // Submit starts disabled, since all three fields are empty at this point.
        LayoutUtil.isBtnCanClick(tvSure, false);

        loginTypeChanged();
    }

    private void loginTypeChanged() {
        // The label names the mode a tap switches to: phone mode shows the email label, and the
        // reverse.
        tvLoginType.setText(isPhoneLogin ? R.string.forget_accounttype_email : R.string.forget_accounttype_phone);
        etAccount.setHint(isPhoneLogin ? R.string.forget_hint_account_phone : R.string.forget_hint_account_email);
        // Phone mode opens a numeric keypad; email mode uses a text keyboard with the email
        // address variation.
        etAccount.setInputType(isPhoneLogin ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // tvPhoneType is passed with View.GONE in both modes.
        LayoutUtil.viewsGone(View.GONE, tvPhoneType);
    }

    private void refreshBtn() {
        // Enabled styling with home_txt text when all three fields have text, otherwise the
        // btn_logout_ background with white text and clicks disabled.
        if (LayoutUtil.isFilled(etAccount, etPwd, etCode)) {
            tvSure.setBackgroundResource(R.drawable.btn_logout);
            tvSure.setTextColor(getResources().getColor(R.color.home_txt));
            LayoutUtil.isBtnCanClick(tvSure, true);
        } else {
            tvSure.setBackgroundResource(R.drawable.btn_logout_);
            tvSure.setTextColor(getResources().getColor(R.color.white));
            LayoutUtil.isBtnCanClick(tvSure, false);
        }
    }

    @Override
    public void onDestroy() {
        // The countdown is cancelled so it stops ticking into tvCode after the screen is gone;
        // Country.destroy() runs before the superclass teardown.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        Country.destroy();
        super.onDestroy();
    }

    @OnClick({R.id.ll, R.id.iv_back, R.id.phone_type, R.id.login_type, R.id.tv_code, R.id.tv_sure})
    public void onViewClicked(View view) {
        if (AntiShake.check(this)) {    //判断是否多次点击
            return;
        }
        int id = view.getId();
        if (id == R.id.ll) {
            // A tap on the background hides the keyboard.
            KeyboardUtils.hideSoftInput(ll);
            LayoutUtil.isEtHasFocus(true, ll);
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.phone_type) {
            showCountryPicker();
        } else if (id == R.id.login_type) {
            isPhoneLogin = !isPhoneLogin;
            // Clearing the account text fires its TextWatcher, so refreshBtn disables submit until
            // the account is filled again.
            etAccount.setText("");
            loginTypeChanged();
        } else if (id == R.id.tv_code) {
            account = etAccount.getText().toString();
            // A code is requested only for an account that passes the check for the current mode
            // and country code.
            if (CheckInputUtil.checkAccount(isPhoneLogin, account, intCode)) {
                reqCode();
            }
        } else if (id == R.id.tv_sure) {
            account = etAccount.getText().toString();
            // Blanks are removed from the code and password before they are validated and sent;
            // the account text is used as typed.
            String code = BaseStringUtil.replaceBlank(etCode.getText().toString());
            String pwd = BaseStringUtil.replaceBlank(etPwd.getText().toString());
            if (CheckInputUtil.checkForget(isPhoneLogin, account, pwd, code, intCode)) {
                reqModifyPwd(code, pwd);
            }
        }
    }

    private void reqModifyPwd(String code, String pwd) {
        AccountApi api = new AccountApi(this);
        // The account is read from the field again, while the password and code are the cleaned
        // values; intCode is not sent with the request.
        api.forgetPwd(etAccount.getText().toString(), pwd, code)
                .subscribe(
                        model -> {
                            // The success dialog shows the server message kept by BaseDataHandle,
                            // and its confirm action closes the screen.
                            DialogUtils.showMsg(this, R.string.reminder, BaseDataHandle.getIns().getMsg(), (context, bulder, dialog, i, i1, text) -> {
                                finish();
                            }, false, false);
                        },
                        eb -> {
                            // Fault errors go to AppUtils.checkCode; other errors go to
                            // AppUtils.show with a retry that repeats the request with the same
                            // code and password.
                            if (eb instanceof Fault) {
                                AppUtils.checkCode(this);
                            } else {
                                AppUtils.show(this, eb, () -> reqModifyPwd(code, pwd));
                            }
                        }
                );
    }

    private void reqCode() {
        DialogUtils.showLoadingDialog(this);
        AccountApi api = new AccountApi(this);
        // Sends the mode flag and the account text as it is now, not the value validated a moment
        // earlier.
        api.sendCode(3, isPhoneLogin, etAccount.getText().toString())
                .subscribe(
                        model -> {
                            // The countdown and the focus move to the code field happen only after
                            // the server accepts the request, so a failed send leaves the button
                            // ready to use again.
                            mTimeCount.start();
                            DialogUtils.hideLoadingDialog();
                            LayoutUtil.isEtHasFocus(true, etCode);
                        },
                        eb -> {
                            DialogUtils.hideLoadingDialog();
                            if (eb instanceof Fault) {
                                AppUtils.checkCode(this);
                            } else {
                                AppUtils.show(this, eb, () -> reqCode());
                            }
                        }
                );
    }

    private void initCountryPicker() {
        bottomSheetDialog = new BottomSheetDialog(this);
        // The picker opens on the current code, for example "86" parsed to 86.
        countryPickerView = new CountryCodePickerView(this, null, Integer.parseInt(intCode), new PickCountryCallback() {
            @Override
            public void onPick(Country country) {
                // Picking a country with code 44 sets intCode to "44" and the label to "+44"; a
                // null pick changes nothing, but the sheet is still dismissed.
                if (country != null) {
                    LogUtil.i("country:" + country.toString());
                    intCode = String.valueOf(country.code);
                    tvPhoneType.setText("+" + intCode);
                }
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setContentView(countryPickerView);
        // The picker view gets the dialog that holds it.
        countryPickerView.setDialog(bottomSheetDialog);

    }

    private void showCountryPicker() {
        // The sheet background colour is set again each time before it is shown.
        LayoutUtil.setBottomSheetDialogBgColor(this, countryPickerView);
        bottomSheetDialog.show();
    }

}
