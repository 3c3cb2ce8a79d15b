/*
 * Lets the signed-in user either register a company account or leave a company, chosen by the
 * "isApply" intent extra, which defaults to apply. In apply mode, text watchers on the inputs call
 * refreshBtn and refreshCode to switch the submit and code buttons on and off. Submitting runs
 * registerEnterpriseAdmin and then, after the user confirms, registerEnterprise. In exit mode the
 * company fields are filled from the serialized "company" extra, and submitting asks for
 * confirmation before quitCompany. Both flows can end in toLogin, which clears the activity stack
 * and opens the code-login screen.
 */
package com.nortalix.account.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.nortalix.account.R;
import com.nortalix.account.http.AccountApi;
import com.nortalix.common.model.CompanyInfo;
import com.nortalix.common.model.UserInfo;
import com.nortalix.jvc.activity.CityPickerActivity;
import com.nortalix.jvc.db.SQLiteDataBaseManager;
import com.nortalix.common.http.Api;
import com.nortalix.jvc.util.AppUtils;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_base.app.AppManager;
import com.nortalix.lib_base.common.BaseDataHandle;
import com.nortalix.lib_base.http.Fault;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.RegexUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.TimeCount;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.CitySelect.bean.City;
import com.nortalix.lib_common_ui.antishake.AntiShake;

import java.util.Objects;

public class ApplyCompanyAccountActivity extends BaseSwipebackActivity {

    @BindView(R.id.code)
    TextView tvCode;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.cl2)
    ConstraintLayout cl2;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_repwd)
    EditText etRepwd;
    @BindView(R.id.group)
    Group group;
    @BindView(R.id.title_view)
    HeadTitleLinearView titleView;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_tax_number)
    EditText etTaxNumber;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    /**
     * Loaded from the local SQLite store in initView; its phone number decides whether the
     * password group is shown and whether toApply checks passwords.
     */
    UserInfo userInfo;
    /**
     * Chooses the mode: true means apply for a company account, false means quit the company named
     * in the intent.
     */
    boolean isApply;

    /**
     * Passed to sendCode in reqCode; nothing shown here changes it from true.
     */
    boolean isPhoneLogin = true;
    String intCode;
    @BindView(R.id.tv_remark)
    TextView tvRemark;

    /**
     * Countdown tied to tvCode, built in initView and started only after a code is sent
     * successfully; onDestroy cancels it.
     */
    private TimeCount mTimeCount;

    /**
     * Set only in exit mode, from the "uid" extra, and sent to quitCompany.
     */
    String uid;
    CompanyInfo companyInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_company_account;
    }


    @Override
    public void initToolBar() {
        super.initToolBar();
    }

    @Override
    public void initView() {
        super.initView();

        // requireNonNull throws a NullPointerException if the intent carries no extras at all; a
        // missing "isApply" key falls back to true.
        isApply = Objects.requireNonNull(getIntent().getExtras()).getBoolean("isApply", true);
        intCode = (String) SPUtil.get("login_intCode", "86");

        if (!isApply) {
            // Read only in exit mode; a missing "company" extra would leave this null and fail at
            // the setText calls below.
            companyInfo = (CompanyInfo) getIntent().getSerializableExtra("company");

            uid = getIntent().getExtras().getString("uid");

            titleView.setTitle(R.string.company_exit_title);
            tvApply.setText(R.string.apply_company_account_exit);
            // Hides the cl2 block and the remark text, and passes false to the LayoutUtil focus
            // and click helpers for the company fields and the address picker, so the exit screen
            // shows data instead of a form.
            LayoutUtil.viewsGone(View.GONE, cl2, tvRemark);
            LayoutUtil.isEtHasFocus(false, etCompanyName, etTaxNumber, etPhone, etAddressDetail);
            LayoutUtil.isBtnCanClick(false, tvAddress);
            tvApply.setBackgroundResource(R.drawable.btn_logout);
            tvApply.setTextColor(getResources().getColor(R.color.home_txt));


            etCompanyName.setText(companyInfo.getCompany());
            etTaxNumber.setText(companyInfo.getDutyparagraph());
            etPhone.setText(companyInfo.getContactsphone());
            tvAddress.setText(companyInfo.getRegion());
            etAddressDetail.setText(companyInfo.getDetailedaddress());
        }

        // Runs in both modes, after the exit-mode prefill.
        userInfo = new SQLiteDataBaseManager(this).getUserInfo();
        if (isApply) {
            // Prefills the phone field with the user's own number by calling refreshPhone as
            // though the whole number had been typed at once: start 0, nothing replaced, count
            // equal to its length. All watchers are added after this and after the exit-mode
            // setText calls, so prefilling never triggers refreshBtn.
            BaseStringUtil.refreshPhone(etPhone, userInfo.getPhone(), 0, 0, userInfo.getPhone().length());
        }

        etCompanyName.addTextChangedListener(new TextWatcher() {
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

        etTaxNumber.addTextChangedListener(new TextWatcher() {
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

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.i("sss:" + s + ";" + start + ";" + before + ";" + count);
                // Hands the change details to refreshPhone before refreshBtn, so the fill check
                // sees the field as it stands after that call.
                BaseStringUtil.refreshPhone(etPhone, s, start, before, count);
                refreshBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        tvAddress.addTextChangedListener(new TextWatcher() {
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

        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // After formatting, the account decides three things: whether the code button
                // works (refreshCode), whether submit works (refreshBtn), and whether the password
                // group is visible.
                BaseStringUtil.refreshPhone(etAccount, charSequence, i, i1, i2);

                refreshCode();
                refreshBtn();
                // Blanks are removed before comparing with the stored phone. For example, with a
                // stored phone "12345", typing "123 45" gives "12345", so the group is hidden and
                // no new password is needed.
                if (!BaseStringUtil.replaceBlank(etAccount.getText().toString()).equals(userInfo.getPhone())) {
                    group.setVisibility(View.VISIBLE);
                } else {
                    group.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        etCode.addTextChangedListener(new TextWatcher() {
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


        // 60 * 1000 = 60000 ms in total, ticking every 500 ms.
        mTimeCount = new TimeCount(60 * 1000, 500, tvCode, ApplyCompanyAccountActivity.this);

        // The code button starts disabled until refreshCode sees a numeric account. Submit starts
        // enabled only in exit mode, because no watcher has run yet to judge the prefilled fields.
        LayoutUtil.isBtnCanClick(false, tvCode);
        LayoutUtil.isBtnCanClick(!isApply, tvApply);

    }

    @Override
    public void onDestroy() {
        // Cancelling stops the countdown from touching tvCode after the activity is gone.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * Enables the code button only when the account, with blanks removed, passes
     * RegexUtil.isNumber. The btn_logout background with home_txt colour marks enabled, and
     * btn_logout_ with white marks disabled; refreshBtn uses the same pairs.
     */
    private void refreshCode() {
        String account = BaseStringUtil.replaceBlank(etAccount.getText().toString());
        LogUtil.i("account:" + account);
        if (RegexUtil.isNumber(account)) {
            tvCode.setBackgroundResource(R.drawable.btn_logout);
            tvCode.setTextColor(getResources().getColor(R.color.home_txt));
            LayoutUtil.isBtnCanClick(tvCode, true);
        } else {
            tvCode.setBackgroundResource(R.drawable.btn_logout_);
            tvCode.setTextColor(getResources().getColor(R.color.white));
            LayoutUtil.isBtnCanClick(tvCode, false);
        }
    }

    /**
     * Submit needs all seven listed fields filled, including account and code. The two password
     * fields are not part of this check; toApply checks them instead.
     */
    private void refreshBtn() {
        if (LayoutUtil.isFilled(etCompanyName, etTaxNumber, etPhone, tvAddress, etAddressDetail, etAccount, etCode)) {
            tvApply.setBackgroundResource(R.drawable.btn_logout);
            tvApply.setTextColor(getResources().getColor(R.color.home_txt));
            LayoutUtil.isBtnCanClick(tvApply, true);
        } else {
            tvApply.setBackgroundResource(R.drawable.btn_logout_);
            tvApply.setTextColor(getResources().getColor(R.color.white));
            LayoutUtil.isBtnCanClick(tvApply, false);
        }
    }

    @OnClick({R.id.tv_address, R.id.code, R.id.tv_apply})
    public void onClick(View view) {
        // A click that AntiShake.check flags returns at once, so rapid repeat taps do not start a
        // second request or picker.
        if (AntiShake.check(this)) {
            return;
        }

        int id = view.getId();
        if (id == R.id.tv_address) {
            // Request code 6 must match the check in onActivityResult.
            BaseAppUtils.startActivityForResult(this, CityPickerActivity.class, 6);
        } else if (id == R.id.code) {
            reqCode(BaseStringUtil.replaceBlank(etAccount.getText().toString()));
        } else if (id == R.id.tv_apply) {
            if (isApply) {
                toApply();
            } else {
                toExit();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result code of 6 from the picker is used, so any other result leaves the address
        // as it was. The address is shown as "province - city", which fires the tvAddress watcher
        // and so refreshBtn.
        if (requestCode == 6 && resultCode == 6) {
            LogUtil.i("Park_result");
            City city = (City) data.getSerializableExtra("city");
            tvAddress.setText(city.getProvince() + " - " + city.getName());
        }
    }

    /**
     * The loading dialog is hidden on both success and failure. A Fault goes to
     * AppUtils.checkCode; any other error goes to AppUtils.show with a retry that resends to the
     * same captured phone.
     */
    private void reqCode(String phone) {
        DialogUtils.showLoadingDialog(this);
        new AccountApi(this)
                .sendCode(0, isPhoneLogin, phone)
                .subscribe(model -> {
                    DialogUtils.hideLoadingDialog();
                    mTimeCount.start();
                }, throwable -> {
                    DialogUtils.hideLoadingDialog();
                    if (throwable instanceof Fault) {
                        AppUtils.checkCode(this);
                    } else {
                        AppUtils.show(ApplyCompanyAccountActivity.this, throwable, () -> {
                            reqCode(phone);
                        });
                    }
                });
    }

    private void toExit() {
        // Only confirming the dialog calls reqQuitCompany, using the uid taken from the intent.
        DialogUtils.showMsgNoTitle(this, R.string.company_exit_notic_msg, null,
                (context, bulder, dialog, which, dialogView, etInputdata) -> reqQuitCompany(uid),
                true, R.string.sure, R.string.cancel);
    }

    private void reqQuitCompany(String uid) {
        new AccountApi(this)
                .quitCompany(uid)
                .subscribe(model -> {
                    // After a successful quit, confirming the success dialog goes through toLogin,
                    // so the user must sign in again.
                    DialogUtils.showMsgNoTitle(context, R.string.company_exit_success, null,
                            (context, bulder, dialog, which, dialogView, etInputdata) -> toLogin(),
                            false, R.string.sure, R.string.cancel, false);
                }, throwable -> {
                    if (throwable instanceof Fault) {
                        AppUtils.checkCode(ApplyCompanyAccountActivity.this);
                    } else {
                        AppUtils.show(ApplyCompanyAccountActivity.this, throwable, () -> {
                            reqQuitCompany(uid);
                        });
                    }
                });
    }


    private void toApply() {
        String pwd = etPwd.getText().toString();
        String pwdre = etRepwd.getText().toString();

        // Passwords are checked only when the account differs from the user's own phone, which is
        // when the password group is visible. Both entries must pass RegexUtil.isPwd and match,
        // and every failure shows the same toast. When the account equals the phone, no check runs
        // and the code goes straight to the admin request.
        if (!BaseStringUtil.replaceBlank(etAccount.getText().toString()).equals(userInfo.getPhone())) {
            if (RegexUtil.isPwd(pwd) && RegexUtil.isPwd(pwdre)) {
                if (!pwd.equals(pwdre)) {
                    ToastUtil.showShort(R.string.login_loginbypwd_error_pwd);
                    return;
                }
            } else {
                ToastUtil.showShort(R.string.login_loginbypwd_error_pwd);
                return;
            }
        }

        reqRegisterEnterpriseAdmin();
    }

    /**
     * First of two chained calls. reqRegisterEnterprise runs only after the user confirms the
     * dialog showing the message from BaseDataHandle. A retry re-reads the current field values.
     */
    private void reqRegisterEnterpriseAdmin() {

        // Sends the user id, the account with blanks removed, and the code exactly as typed.
        new Api(this)
                .registerEnterpriseAdmin(userInfo.getUser_id(), BaseStringUtil.replaceBlank(etAccount.getText().toString()), etCode.getText().toString())
                .subscribe(model -> {
                    DialogUtils.showMsg(this, R.string.reminder, BaseDataHandle.getIns().getMsg(),
                            (context, bulder, dialog, which, dialogView, etInputdata) -> reqRegisterEnterprise(), true);
                }, throwable -> {
                    if (throwable instanceof Fault) {
                        AppUtils.checkCode(ApplyCompanyAccountActivity.this);
                    } else {
                        AppUtils.show(ApplyCompanyAccountActivity.this, throwable, () -> {
                            reqRegisterEnterpriseAdmin();
                        });
                    }
                });

    }

    /**
     * Tax number, phone and account are sent with blanks removed; company name, region text,
     * detailed address and password are sent as typed. The password may be empty when the account
     * matched the user's phone and the group was hidden. In the success dialog, one action
     * finishes only this screen and the other goes through toLogin.
     */
    private void reqRegisterEnterprise() {
        new Api(this)
                .registerEnterprise(userInfo.getUser_id(),
                        etCompanyName.getText().toString(), BaseStringUtil.replaceBlank(etTaxNumber.getText().toString()), BaseStringUtil.replaceBlank(etPhone.getText().toString()),
                        tvAddress.getText().toString(), etAddressDetail.getText().toString(), BaseStringUtil.replaceBlank(etAccount.getText().toString()), etPwd.getText().toString())
                .subscribe(model -> {
                    DialogUtils.showMsg(this, R.string.apply_company_account_apply_success, R.string.apply_company_account_apply_to_change,
                            (context, bulder, dialog, which, dialogView, etInputdata) -> finish(),
                            (context, bulder, dialog, which, dialogView, etInputdata) -> toLogin(),
                            true, false);
                }, throwable -> {
                    if (throwable instanceof Fault) {
                        AppUtils.checkCode(ApplyCompanyAccountActivity.this);
                    } else {
                        // A retry calls this method again, so it re-reads the fields as they are
                        // at the moment of retrying.
                        AppUtils.show(ApplyCompanyAccountActivity.this, throwable, () -> {
                            reqRegisterEnterprise();
                        });
                    }
                });

    }

    private void toLogin() {
        // All activities are finished before the login route starts, so the new login screen is
        // not among those cleared. The final finish() also closes this activity.
        AppManager.getAppManager().finishAllActivity();
        ARouterUtils.startWithActivity(ApplyCompanyAccountActivity.this, "/account/LoginByCodeActivity");
        finish();
    }

}
