/*
 * Lets a user create an account with either a phone number or an email address, a verification
 * code and a password typed twice. Each of the four inputs triggers refreshBtn on every edit, so
 * the register button becomes clickable only when all four are filled. Tapping send-code validates
 * the account and requests a code, then runs a 60-second countdown on tvCode. A successful
 * registration saves the returned user, token and default role values. It then rebuilds the shared
 * API service, closes every activity and opens the main screen by route.
 */
package com.nortalix.account.activity;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.nortalix.account.R;
import com.nortalix.account.R2;
import com.nortalix.account.http.AccountApi;
import com.nortalix.common.model.UserInfo;
import com.nortalix.jvc.activity.WebActivity;
import com.nortalix.common.util.BaseUtil;
import com.nortalix.jvc.db.SQLiteDataBaseManager;
import com.nortalix.common.http.Api;
import com.nortalix.common.http.ApiService;
import com.nortalix.common.http.RetrofitServiceManager;
import com.nortalix.common.jpush.AivoxPush;
import com.nortalix.jvc.util.AppUtils;
import com.nortalix.common.util.CheckInputUtil;
import com.nortalix.jvc.util.StringUtil;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.common.view.CountryCodePickerView;
import com.nortalix.lib_base.app.AppManager;
import com.nortalix.lib_base.http.Fault;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.TimeCount;
import com.nortalix.lib_common_ui.PowerfulEditText;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.sahooz.library.countrypicker.Country;
import com.sahooz.library.countrypicker.PickCountryCallback;

public class RegisterActivity extends BaseSwipebackActivity {

    @BindView(R2.id.et_account)
    PowerfulEditText etAccount;
    @BindView(R2.id.tv_register)
    TextView tvRegister;
    /**
     * Starts in phone mode. The login_type button flips this flag, which then decides the
     * keyboard, the hint and whether intCode is sent.
     */
    boolean isPhoneLogin = true;
    /**
     * Country calling code held as a digit string. initCountryPicker passes it to
     * Integer.parseInt, so it must stay numeric; a country pick replaces it.
     */
    String intCode = "86";
    @BindView(R2.id.phone_type)
    TextView tvPhoneType;
    @BindView(R2.id.login_type)
    TextView tvLoginType;
    @BindView(R2.id.et_pwd)
    PowerfulEditText etPwd;
    @BindView(R2.id.et_pwd_confirm)
    PowerfulEditText etPwd_;
    /**
     * State of the agreement checkbox, toggled by ll_sel and passed to checkRegister.
     */
    boolean isSel;
    @BindView(R2.id.iv_sel)
    ImageView ivSel;
    @BindView(R2.id.et_code)
    PowerfulEditText etCode;
    @BindView(R2.id.tv_code)
    TextView tvCode;
    private TimeCount mTimeCount;
    /**
     * Read from etAccount when a button is tapped. reqCode, reqReg and their retry callbacks reuse
     * this value.
     */
    private String account;
    @BindView(R2.id.ll)
    ConstraintLayout ll;
    @BindView(R2.id.line_reg_phone)
    View lineRegPhone;
    @BindView(R2.id.line_reg_code)
    View lineRegCode;
    @BindView(R2.id.line_reg_pwd)
    View lineRegPwd;
    @BindView(R2.id.line_reg_pwd_confirm)
    View lineRegPwd_;
    @BindView(R2.id.tv_reg_sub)
    TextView tvReg_;
    @BindView(R2.id.tv_reg_title)
    TextView tvRegTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this).transparentStatusBar()  //透明状态栏，不写默认透明色
                .fitsSystemWindows(true)
                .statusBarColor(R.color.home_bgcolor)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true, 0.1f)   //状态栏字体和图标颜色，如果手机不支持修改，则会使用statusBarColor参数的颜色
                .navigationBarColor(R.color.home_bgcolor)  //导航栏颜色，不写默认黑色
                .keyboardEnable(true)
                .init();
        // 60000 ms total with a 500 ms tick gives the 60-second resend countdown on tvCode. It
        // only starts after a code request succeeds.
        mTimeCount = new TimeCount(60000L, 500L, tvCode, this);

        // Each input's underline turns colorPrimary while that input has focus and line_h when
        // focus leaves.
        etAccount.setOnFocusChangeListener((view, b) -> {
            lineRegPhone.setBackgroundColor(b ? getResources().getColor(R.color.colorPrimary) :
                    getResources().getColor(R.color.line_h));
        });
        etCode.setOnFocusChangeListener((view, b) -> {
            lineRegCode.setBackgroundColor(b ? getResources().getColor(R.color.colorPrimary) :
                    getResources().getColor(R.color.line_h));
        });
        etPwd.setOnFocusChangeListener((view, b) -> {
            lineRegPwd.setBackgroundColor(b ? getResources().getColor(R.color.colorPrimary) :
                    getResources().getColor(R.color.line_h));
        });
        etPwd_.setOnFocusChangeListener((view, b) -> {
            lineRegPwd_.setBackgroundColor(b ? getResources().getColor(R.color.colorPrimary) :
                    getResources().getColor(R.color.line_h));
        });
        // All four watchers call refreshBtn on every text change, so the button always reflects
        // the current fill state of all fields.
        etAccount.addTextChangedListener(new TextWatcher() {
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
        etPwd_.addTextChangedListener(new TextWatcher() {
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
        // Starts disabled because no watcher has fired yet while the fields are still empty.
        LayoutUtil.isBtnCanClick(tvRegister, false);
        initCountryPicker();
        // Applies phone mode once at start, so the hint and input type match the default flag.
        loginTypeChanged();
    }

    private void loginTypeChanged() {
        // The toggle shows the mode the user can switch to: in phone mode it offers email, and in
        // email mode it offers phone.
        tvLoginType.setText(isPhoneLogin ? R.string.register_accounttype_email : R.string.register_accounttype_phone);
        etAccount.setHint(isPhoneLogin ? R.string.register_hint_account_phone : R.string.register_hint_account_email);
        // Phone mode gets a numeric keypad. Email mode gets a text keyboard with the email-address
        // variation.
        etAccount.setInputType(isPhoneLogin ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        LayoutUtil.viewsGone(View.GONE, tvPhoneType);
    }

    private void refreshBtn() {
        // Enabled styling and clickability go together: btn_logout with home_txt text when all
        // four are filled, and btn_logout_ with white text otherwise.
        if (LayoutUtil.isFilled(etAccount, etCode, etPwd, etPwd_)) {
            tvRegister.setBackgroundResource(R.drawable.btn_logout);
            tvRegister.setTextColor(getResources().getColor(R.color.home_txt));
            LayoutUtil.isBtnCanClick(tvRegister, true);
        } else {
            tvRegister.setBackgroundResource(R.drawable.btn_logout_);
            tvRegister.setTextColor(getResources().getColor(R.color.white));
            LayoutUtil.isBtnCanClick(tvRegister, false);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the countdown so it stops ticking once the screen is destroyed. The null check
        // covers destruction before initView has run.
        if (mTimeCount != null) mTimeCount.cancel();
        Country.destroy();
        super.onDestroy();
    }

    /**
     * Both are built once in initCountryPicker and reused every time the picker is shown.
     */
    CountryCodePickerView countryPickerView;
    BottomSheetDialog bottomSheetDialog;

    @OnClick({R2.id.ll, R2.id.iv_back, R2.id.phone_type, R2.id.login_type, R2.id.tv_code, R2.id.tv_register, R2.id.ll_sel, R2.id.tv_xieyi})
    public void onViewClicked(View v) {
        // When AntiShake.check returns true the tap is ignored, which throttles every button
        // handled here.
        if (AntiShake.check(this))
            return;
        int id = v.getId();
        if (id == R.id.ll) {
            // Tapping the background hides the soft keyboard.
            KeyboardUtils.hideSoftInput(ll);
            LayoutUtil.isEtHasFocus(true, ll);
        } else if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.phone_type) {
            showCountryPicker();
        } else if (id == R.id.login_type) {
            // The account text is cleared on every mode switch, so phone digits are not carried
            // into email mode or the reverse.
            isPhoneLogin = !isPhoneLogin;
            etAccount.setText("");
            loginTypeChanged();
        } else if (id == R.id.tv_code) {
            account = etAccount.getText().toString();
            // The request is sent only if the account passes checkAccount, which receives intCode
            // for phone validation.
            if (CheckInputUtil.checkAccount(isPhoneLogin, account, intCode)) reqCode();
        } else if (id == R.id.tv_register) {
            account = etAccount.getText().toString();
            String code = etCode.getText().toString().trim();
            String pwd = etPwd.getText().toString().trim();
            String pwdConfirm = etPwd_.getText().toString().trim();
            // checkRegister validates the account, both passwords, the code and the agreement flag
            // together. The request is sent only when it passes.
            if (CheckInputUtil.checkRegister(isPhoneLogin, account, pwd, pwdConfirm, code, isSel, intCode)) {
                KeyboardUtils.hideSoftInput(v);
                reqReg(code, pwd);
            }
        } else if (id == R.id.ll_sel) {
            // Flips the agreement state and swaps the checkbox icon to match.
            isSel = !isSel;
            ivSel.setImageDrawable(getResources().getDrawable(isSel ? R.mipmap.ic_select : R.mipmap.ic_disselect));
        } else if (id == R.id.tv_xieyi) {
            BaseAppUtils.startActivityForWeb(RegisterActivity.this, StringUtil.getServiceAgreementURL(), WebActivity.class);
        }
    }


    private void reqReg(String code, String pwd) {
        // intCode is sent only in phone mode; email registrations send an empty string. The raw,
        // untrimmed confirm text is passed along with the trimmed password.
        new AccountApi(this).register(account, isPhoneLogin ? intCode : "", pwd, etPwd_.getText().toString(), code).subscribe(registerBean -> {
            DialogUtils.hideLoadingDialog();
            // Remembers the account, and the country code only in phone mode.
            SPUtil.put("login_account", account);
            if (isPhoneLogin) {
                SPUtil.put("login_intCode", intCode);
            }
            UserInfo userinfo = registerBean.getUserinfo();
            SQLiteDataBaseManager manager = new SQLiteDataBaseManager(this);
            // The stored user info is deleted before the new user is inserted.
            manager.deleteUserInfo();
            manager.insertUserInfo(userinfo);
            AivoxPush.getInstance().setAlias(userinfo.getUser_id() + "");
            new Api(this).reqOnlineAdd("" + userinfo.getUser_id());

            // The new user gets fixed default values: identity "1", enterpriseid and adminid "0",
            // and an empty company.
            SPUtil.put("token", registerBean.getToken());
            SPUtil.put("user_id", "" + userinfo.getUser_id());
            SPUtil.put("identity", "1");
            SPUtil.put("enterpriseid", "0");
            SPUtil.put("adminid", "0");
            SPUtil.put("company", "");
            // The shared API service is replaced only after the token and user id have been saved.
            BaseUtil.setApiService(new RetrofitServiceManager().create(ApiService.class));
            // Closes every open activity before routing to /app/MainActivity. The final finish()
            // also covers this screen.
            AppManager.getAppManager().finishAllActivity();
            ARouterUtils.startWithActivity(this,"/app/MainActivity");
            finish();
        }, e -> {
            // A Fault goes to AppUtils.checkCode. Any other error is shown with a retry callback
            // that re-runs reqReg with the same code and password.
            if (e instanceof Fault) {
                AppUtils.checkCode(this);
            } else {
                AppUtils.show(this, e, () -> reqReg(code, pwd));
            }
        });
    }

    private void reqCode() {
        DialogUtils.showLoadingDialog(this);
        // On success the countdown starts, the dialog closes, and the code field is focused and
        // emptied for the new code.
        new AccountApi(this).sendCode(0, isPhoneLogin, account).subscribe(model -> {
            mTimeCount.start();
            DialogUtils.hideLoadingDialog();
            LayoutUtil.isEtHasFocus(true, etCode);
            etCode.setText("");
        }, e -> {
            DialogUtils.hideLoadingDialog();
            if (e instanceof Fault) {
                AppUtils.checkCode(this);
            } else {
                // The retry calls reqCode again, which reuses the stored account field.
                AppUtils.show(this, e, () -> reqCode());
            }
        });
    }

    private void initCountryPicker() {
        bottomSheetDialog = new BottomSheetDialog(this);
        // Integer.parseInt(intCode) preselects the current code. A null pick only dismisses the
        // sheet and leaves intCode unchanged.
        countryPickerView = new CountryCodePickerView(RegisterActivity.this, null, Integer.parseInt(intCode), new PickCountryCallback() {
            @Override
            public void onPick(Country country) {
                if (country != null) {
                    LogUtil.i("country:" + country.toString());
                    // For example, a country whose code is 44 sets intCode to "44" and the label
                    // to "+44".
                    intCode = String.valueOf(country.code);
                    tvPhoneType.setText("+" + intCode);
                }
                bottomSheetDialog.dismiss();
            }
        });
        bottomSheetDialog.setContentView(countryPickerView);
        // Gives the picker view its host dialog.
        countryPickerView.setDialog(bottomSheetDialog);
    }

    private void showCountryPicker() {
        // The background colour is set again each time, just before the sheet is shown.
        LayoutUtil.setBottomSheetDialogBgColor(this, countryPickerView);
        bottomSheetDialog.show();
    }
}
