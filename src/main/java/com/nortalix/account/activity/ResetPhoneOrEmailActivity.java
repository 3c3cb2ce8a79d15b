/*
 * Drives the screen for binding or changing the phone number or email of the signed-in account.
 * initView reads the mode flags from the intent extras and the stored user record, then shows one
 * of three panels: first bind when no phone or email is stored, a check of the current value when
 * isCheckOld is set, or entry of a new value otherwise. Each button in those panels calls reqCode
 * for phones or reqEmailCode for emails. On success these ask the server for a code, open the
 * verification screen with the account and a numeric type, and close this screen. The fields
 * account, intCode and the two flags are written in initView and read by the click handler and
 * both request methods.
 */
package com.nortalix.account.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.account.R;
import com.nortalix.account.databinding.ActivityResetPhoneOrEmailBinding;
import com.nortalix.account.http.AccountApi;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.db.SQLiteDataBaseManager;
import com.nortalix.common.model.UserInfo;
import com.nortalix.common.util.AppUtils;
import com.nortalix.common.util.BarUtils;
import com.nortalix.common.util.CheckInputUtil;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.AccountAction;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.sahooz.library.countrypicker.Country;

@Route(path = AccountAction.RESET_PHONE_OR_EMAIL)
public class ResetPhoneOrEmailActivity extends BaseSwipeBackActivity implements OnViewClickListener {
    private ActivityResetPhoneOrEmailBinding mBinding;
    /**
     * Dialing code without the plus sign; initView replaces it with the saved login code, falling
     * back to "86".
     */
    private String intCode = "86";
    /**
     * True to work on the phone number, false for the email; it picks the branch in every method
     * below and is passed to sendCode.
     */
    private boolean isResetPhone;
    /**
     * Read from the extras in initView, where a missing key gives false, so a caller must pass
     * true to get the current-account check first.
     */
    private boolean isCheckOld = true;
    /**
     * Phone or email the requests act on: the stored value from the user record, or the "account"
     * extra when the new-value panel is shown.
     */
    private String  account;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_phone_or_email;
    }

    @Override
    public void initToolBar() {
        BarUtils.setStatusAndNavBarColor(R.color.home_bgcolor, R.color.home_bgcolor);
    }

    @Override
    public void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_reset_phone_or_email);
        // Routes clicks declared in the layout to onViewClick.
        mBinding.setClickListener(this);
        UserInfo userInfo = new SQLiteDataBaseManager(this).getUserInfo();
        // getExtras() must be non-null here, so this screen has to be opened with a bundle.
        isResetPhone = getIntent().getExtras().getBoolean("isResetPhone");
        isCheckOld = getIntent().getExtras().getBoolean("isCheckOld");
        intCode = (String) SPUtil.get("login_intCode", "86");
        // Only this first-bind field drives the save button's enabled state.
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
        // This watcher reacts to nothing; the tv_modify click checks the field for emptiness
        // instead.
        mBinding.etAccountModify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Save starts disabled and is enabled by refreshBindBtn once phoneEt has text.
        LayoutUtil.isBtnCanClick(mBinding.tvSave, false);
        // Example in phone mode: an empty stored phone gives the first-bind panel; a stored phone
        // with isCheckOld true gives the current-phone panel; with isCheckOld false the new-number
        // panel is shown.
        account = isResetPhone ? userInfo.getPhone() :  userInfo.getEmail();
        if (BaseStringUtil.isStringEmpty(account)) {
            showFirstBindView();
        } else {
            if (isCheckOld) {
                showDefaultAccountView();
            } else {
                // Replaces the stored value with the one the caller passed in the "account" extra.
                account = getIntent().getStringExtra("account");
                showInputNewAccountView();
            }
        }
    }

    /**
     * 初次绑定
     */
    private void showFirstBindView() {
        mBinding.clPhoneEmail.setVisibility(View.VISIBLE);
        if (isResetPhone) {
            // The dialing-code label is hidden in both modes, though in phone mode its text is
            // still set to "+" plus intCode.
            mBinding.phoneType.setVisibility(View.GONE);
            mBinding.phoneType.setText("+" + intCode);
            // Numeric keypad for phones; the email branch uses the email-address keyboard.
            mBinding.phoneEt.setInputType(InputType.TYPE_CLASS_NUMBER);
            mBinding.tvPhoneTitle.setText(R.string.bindaccount_title_phone);
            mBinding.phoneEt.setHint(R.string.bindaccount_hint_account_phone);
        } else {
            mBinding.phoneType.setVisibility(View.GONE);
            mBinding.phoneEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            mBinding.tvPhoneTitle.setText(R.string.bindaccount_title_email);
            mBinding.phoneEt.setHint(R.string.bindaccount_hint_account_email);
        }
    }

    /**
     * 原手机/邮箱验证页面
     */
    private void showDefaultAccountView() {
        mBinding.clDefPhoneEmail.setVisibility(View.VISIBLE);
        if (isResetPhone) {
            mBinding.defPhoneTitle.setText(R.string.changeaccount_currentaccount_title_phone);
            // The phone is shown masked through phoneNoShow, while the email branch shows the
            // address in full.
            mBinding.tvDefPhoneTitle.setText(BaseStringUtil.phoneNoShow(account));
            mBinding.tvCurrent.setText(R.string.changeaccount_currentaccount_title_phone);
            mBinding.tvToChange.setText(R.string.changeaccount_verify_currentaccount_nextstep);
        } else {
            mBinding.defPhoneTitle.setText(R.string.changeaccount_currentaccount_title_email);
            mBinding.tvCurrent.setText(R.string.changeaccount_currentaccount_desc_email);
            mBinding.tvDefPhoneTitle.setText(account);
            mBinding.tvToChange.setText(R.string.changeaccount_verify_currentaccount_nextstep);
        }
    }

    /**
     * 新手机/邮箱输入页面
     */
    private void showInputNewAccountView() {
        mBinding.clModify.setVisibility(View.VISIBLE);
        if (isResetPhone) {
            mBinding.tvModifyTitle.setText(R.string.changeaccount_verify_newaccount_title_phone);
            mBinding.etAccountModify.setHint(R.string.changeaccount_verify_newaccount_hint_account_phone);
            mBinding.tvChangeNewDesc.setText(R.string.change_input_new_phone);
            mBinding.etAccountModify.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            mBinding.tvModifyTitle.setText(R.string.changeaccount_verify_newaccount_title_email);
            mBinding.etAccountModify.setHint(R.string.changeaccount_verify_newaccount_hint_account_email);
            mBinding.tvChangeNewDesc.setText(R.string.change_input_new_email_desc);
            mBinding.etAccountModify.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
    }

    /**
     * Uses LayoutUtil.isFilled on phoneEt to swap the button background and enable or disable
     * tv_save together, so the look and the clickability stay in step.
     */
    private void refreshBindBtn() {
        if (LayoutUtil.isFilled(mBinding.phoneEt)) {
            mBinding.tvSave.setBackgroundResource(R.drawable.btn_logout);
            LayoutUtil.isBtnCanClick(mBinding.tvSave,  true);
        } else {
            mBinding.tvSave.setBackgroundResource(R.drawable.btn_logout_);
            LayoutUtil.isBtnCanClick(mBinding.tvSave,  false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also calls the country list's static destroy once the activity itself has been torn
        // down.
        Country.destroy();
    }

    /**
     * Shows a loading dialog, asks AccountApi.sendCode for a code for the phone or email chosen by
     * isResetPhone, and on success maps the request type to the verification screen's type. For
     * example, tv_to_change in phone mode with isCheckOld true sends type 3, which opens the
     * verification screen with type 12. An HttpException goes to AppUtils.checkCode. Any other
     * error shows a message whose retry repeats the same request.
     */
    private void reqCode(String phoneNo, int type) {
        DialogUtils.showLoadingDialog(ResetPhoneOrEmailActivity.this);
        new AccountApi(this).sendCode(type, isResetPhone, phoneNo).subscribe(model -> {
            Log.e("aaaaa", "" + type);
            DialogUtils.hideLoadingDialog();
            Bundle bundle = new Bundle();
            bundle.putString("account", phoneNo);

            // Mapping: 3 gives 12 or 13 and 6 gives 22 or 23, depending on isCheckOld and with the
            // caller's token passed on; 7 gives 21; 4 gives 24. Any other type leaves "type"
            // unset.
            if (type == 3) {
                bundle.putInt("type", isCheckOld ? 12 : 13);
                // Passes on the token this screen got in its own intent, or null if it had none.
                bundle.putString("token", getIntent().getStringExtra("token"));
            } else if (type == 6) {
                bundle.putInt("type", isCheckOld ? 22 : 23);
                bundle.putString("token", getIntent().getStringExtra("token"));
            } else if (type == 7) {
                bundle.putInt("type", 21);
            } else if (type == 4) {
                bundle.putInt("type", 24);
            }
            ARouterUtils.startWithActivity(ResetPhoneOrEmailActivity.this, "/account/VerifyCheckActivity", bundle);
            // Closing here means Back from the verification screen skips this one.
            finish();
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

    /**
     * Same flow as reqCode, but it calls sendEmailCode with only the type and address, and it has
     * no branch for type 4. For example, first binding an email sends type 7, so the verification
     * screen gets type 21.
     */
    private void reqEmailCode(String email, int type) {
        DialogUtils.showLoadingDialog(ResetPhoneOrEmailActivity.this);
        new AccountApi(this).sendEmailCode(type, email).subscribe(model -> {
            DialogUtils.hideLoadingDialog();
            Bundle bundle = new Bundle();
            bundle.putString("account", email);

            if (type == 3) {
                bundle.putInt("type", isCheckOld ? 12 : 13);
                bundle.putString("token", getIntent().getStringExtra("token"));
            } else if (type == 6) {
                bundle.putInt("type", isCheckOld ? 22 : 23);
                bundle.putString("token", getIntent().getStringExtra("token"));
            } else if (type == 7) {
                bundle.putInt("type", 21);
            }
            ARouterUtils.startWithActivity(ResetPhoneOrEmailActivity.this, "/account/VerifyCheckActivity", bundle);
            finish();
        }, (exception) -> {
            DialogUtils.hideLoadingDialog();
            if (exception instanceof HttpException) {
                AppUtils.checkCode(this);
            } else {
                AppUtils.show(this, exception, () -> {
                    reqEmailCode(email, type);
                });
            }
        });
    }

    @Override
    public void onViewClick(View view) {
        // AntiShake.check returns true for a repeated tap on the same view, which is dropped so no
        // second request starts.
        if (AntiShake.check(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_save) {
            // First bind: CheckInputUtil.checkAccount validates the entry against intCode before a
            // type 4 phone code or a type 7 email code is requested.
            if (CheckInputUtil.checkAccount(isResetPhone, mBinding.phoneEt.getText().toString(), intCode)) {
                if (isResetPhone) {
                    reqCode(mBinding.phoneEt.getText().toString(), 4);
                } else {
                    reqEmailCode(mBinding.phoneEt.getText().toString(), 7);
                }
            }
        } else if (id == R.id.tv_to_change) { //下一步
            // Current-account step: codes go to the stored account, with type 3 for a phone and 6
            // for an email.
            if (isResetPhone) {
                reqCode(account, 3);
            } else {
                reqEmailCode(account, 6);
            }
        } else if (id == R.id.tv_modify) {
            // New value: an empty field shows a toast and stops. Otherwise type 3 or 6 is sent,
            // and since isCheckOld is false on this panel, the verification type becomes 13 or 23.
            if (isResetPhone) {
                if (TextUtils.isEmpty(mBinding.etAccountModify.getText().toString())) {
                    ToastUtil.showToastCenter(ResetPhoneOrEmailActivity.this, getString(R.string.bindaccount_empty_account_phone));
                    return;
                }
                reqCode(mBinding.etAccountModify.getText().toString(), 3);
            } else {
                if (TextUtils.isEmpty(mBinding.etAccountModify.getText().toString())) {
                    ToastUtil.showToastCenter(ResetPhoneOrEmailActivity.this, getString(R.string.bindaccount_empty_account_email));
                    return;
                }
                reqEmailCode(mBinding.etAccountModify.getText().toString(), 6);
            }
        }
    }
}
