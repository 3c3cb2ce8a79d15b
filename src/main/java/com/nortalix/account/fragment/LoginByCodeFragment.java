/*
 * Runs the login-by-verification-code screen: the user types a phone number, with a dialing code
 * chosen from a country picker, or an email address, and the login button stays disabled until the
 * field has text. Tapping it checks the input with CheckInputUtil, requests a code and, on
 * success, hands the account, login type and dialing code to the host's
 * AccountDestructionListener. While the view is built it also, outside guest mode, fetches app
 * information and then an encrypted storage token, stores the decrypted credentials in preferences
 * and runs an update check with them. Every request is added to mDis, which onDestroy clears.
 */
package com.nortalix.account.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.KeyboardUtils;
import com.nortalix.account.R;
import com.nortalix.account.databinding.FragmentLoginBycodeBinding;
import com.nortalix.account.http.AccountApi;
import com.nortalix.account.listener.AccountDestructionListener;
import com.nortalix.common.base.BaseBindingFragment;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.OssAccessBean;
import com.nortalix.common.update.UpdateManager3;
import com.nortalix.common.util.AppUtils;
import com.nortalix.common.util.BarUtils;
import com.nortalix.common.util.CheckInputUtil;
import com.nortalix.common.util.encrypt.SerAESUtil;
import com.nortalix.common.view.CountryCodePickerView;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.fragment.BackHandlerHelper;
import com.nortalix.lib_base.fragment.FragmentBackHandler;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.JsonUtils;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.nortalix.lib_common_ui.update.UpdateInfo;
import com.sahooz.library.countrypicker.Country;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class LoginByCodeFragment extends BaseBindingFragment implements FragmentBackHandler, OnViewClickListener {

    /**
     * Host activity, required in onAttach; the code-sent handoff goes through it, and
     * onBackPressed only finishes when it is set.
     */
    private AccountDestructionListener mListener;
    /**
     * Starts from the saved login_intCode (default "86") and is replaced by the picker's code,
     * e.g. choosing a country with code 44 makes the label "+44".
     */
    private String intCode;
    /**
     * Built once in initCountryPicker and shown again on each phone_type click.
     */
    private CountryCodePickerView countryPickerView;
    /**
     * Starts true; only a login_type click flips it, and that click also clears the field.
     */
    private boolean isPhoneLogin = true;
    /**
     * Holds the Disposable of every request so that onDestroy can dispose them all with one clear
     * call.
     */
    private final CompositeDisposable mDis = new CompositeDisposable();
    /**
     * Created only after a storage token decrypts to non-empty text.
     */
    private UpdateManager3 updateManager;
    private FragmentLoginBycodeBinding mBinding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AccountDestructionListener) {
            mListener = (AccountDestructionListener) context;
        } else {
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on each resume rather than once at creation.
        BarUtils.setStatusAndNavBarColorWithFit(R.color.home_bgcolor, R.color.home_bgcolor, true);
    }

    public static LoginByCodeFragment getInstance() {
        LoginByCodeFragment fragment = new LoginByCodeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initBindingAndViews(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentLoginBycodeBinding.inflate(inflater, container, false);
        // Routes the layout's click bindings to onViewClick.
        mBinding.setClickListener(this);


        // The back icon closes the activity directly, without going through onBackPressed.
        mBinding.ivBack.setOnClickListener(v -> mActivity.finish());

        mBinding.phoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including the setText("") from a login_type click, which
                // disables the button again.
                refreshBtn();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The underline takes the primary color while the field has focus and the line color
        // otherwise.
        mBinding.phoneEt.setOnFocusChangeListener((v, hasFocus) ->
                mBinding.lineLoginPhone.setBackgroundColor(getResources().getColor(hasFocus ? R.color.colorPrimary : R.color.line_h)));

        // Disabled until the first edit makes refreshBtn check the field again.
        LayoutUtil.isBtnCanClick(mBinding.loginBt, false);
        intCode = (String) SPUtil.get("login_intCode", "86");
        mBinding.phoneType.setText("+" + intCode);
        // Applies phone mode, the starting value of isPhoneLogin, to the label, hint and keyboard.
        loginTypeChanged();
        //光标设置在文字末尾
        mBinding.phoneEt.setSelection(mBinding.phoneEt.length());

        initCountryPicker();
        // Starts the update-check chain as soon as the view is built.
        reqUpdate();

        return mBinding.getRoot();
    }

    @Override
    public void clearBinding() {
        mBinding = null;
    }



    private void loginTypeChanged() {
        // The toggle label names the other mode, e.g. in phone mode it shows the email label,
        // while the hint names the current mode.
        mBinding.loginType.setText(isPhoneLogin ? R.string.login_2sendcode_accounttype_email : R.string.login_2sendcode_accounttype_phone);
        mBinding.phoneEt.setHint(isPhoneLogin ? R.string.login_2sendcode_hint_account_phone : R.string.login_2sendcode_hint_account_email);
        // Phone mode limits the keyboard to digits; email mode uses the email-address text
        // variant.
        mBinding.phoneEt.setInputType(isPhoneLogin ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        // The toggle is hidden right after its text is set.
        LayoutUtil.viewsGone(View.GONE, mBinding.loginType);
    }

    private void refreshBtn() {
        if (LayoutUtil.isFilled(mBinding.phoneEt)) {
            mBinding.loginBt.setBackgroundResource(R.drawable.btn_logout);
            LayoutUtil.isBtnCanClick(mBinding.loginBt, true);
        } else {
            mBinding.loginBt.setBackgroundResource(R.drawable.btn_logout_);
            LayoutUtil.isBtnCanClick(mBinding.loginBt, false);
        }

    }

    private void reqUpdate() {
        // Guest mode skips both the information request and the token step.
        if (DataHandle.getIns().isGuestMode()) {
            return;
        }
        // The information result is passed straight to getUpgradeOssToken, so the token is fetched
        // only after that request succeeds.
        Disposable request_info = new Api(requireContext()).information()
                .subscribe(this::getUpgradeOssToken,
                        e -> {
                            LogUtil.e("update_e:" + e.getLocalizedMessage() + ";" + e.getClass().getName());
                            // HTTP errors go to AppUtils.checkCode; any other error goes to
                            // AppUtils.show with reqUpdate as the callback.
                            if (e instanceof HttpException) {
                                AppUtils.checkCode(requireContext());
                            } else AppUtils.show(requireContext(), e, this::reqUpdate);
                        });

        mDis.add(request_info);
    }

    private void getUpgradeOssToken(UpdateInfo updateInfo) {
        Disposable request_get_token = new Api(requireContext()).getUpdateQCloudToken()
                .subscribe(token -> {
                            // The token is decrypted here and again on the next line; an empty
                            // result skips both the storing and the update check.
                            if (!BaseStringUtil.isStringEmpty(SerAESUtil.decrypt(token, "YOUR_AES_KEY"))) {
                                OssAccessBean bean = JsonUtils.getIns().jsonStr2Obj(SerAESUtil.decrypt(token, "YOUR_AES_KEY"), OssAccessBean.class);
                                // Seven fields of the decrypted bean are stored under
                                // qcloud_upgrade_* keys before the update manager is created.
                                SPUtil.put("qcloud_upgrade_access_id", bean.getTmpSecretId());
                                SPUtil.put("qcloud_upgrade_secret_key", bean.getTmpSecretKey());
                                SPUtil.put("qcloud_upgrade_access_token", bean.getSessionToken());
                                SPUtil.put("qcloud_upgrade_exp_time", bean.getExpiration());
                                SPUtil.put("qcloud_upgrade_start_time", bean.getStartTime());
                                SPUtil.put("qcloud_upgrade_buck_name", bean.getBuckName());
                                SPUtil.put("qcloud_upgrade_region", bean.getRegion());

                                updateManager = new UpdateManager3(requireContext());//获取到更新token再创建manage对象
                                updateManager.checkUpdate(updateInfo, false, R.mipmap.icon_logo);
                                // Stores whether isUpdate reports a newer version for the fetched
                                // version name.
                                SPUtil.put("has_new_ver", updateManager.isUpdate(updateInfo.getAppvername()));
                            }
                        },
                        e -> {
                            // Only HTTP errors are handled; any other error from this request is
                            // dropped.
                            if (e instanceof HttpException) {
                                AppUtils.checkCode(requireContext());
                            }
                        });
        mDis.add(request_get_token);
    }


    private void reqCode() {
        LogUtil.i("isPhoneLogin:" + isPhoneLogin);
        DialogUtils.showLoadingDialog(mActivity);
        // Sends the code to whatever the field holds at tap time; the loading dialog is hidden
        // first on both outcomes.
        Disposable request_sendcode = new AccountApi(mActivity).sendCode(1, isPhoneLogin, mBinding.phoneEt.getText().toString())
                .subscribe(result -> {
                    DialogUtils.hideLoadingDialog();
                    if (mListener != null) {
                        // The account is read from the field again here, and intCode has whatever
                        // value it holds when the response arrives.
                        mListener.toVerifyAccount(isPhoneLogin, mBinding.phoneEt.getText().toString(), intCode);
                    }
                }, e -> {
                    DialogUtils.hideLoadingDialog();
                    // This is the same split as in reqUpdate: HTTP errors go to checkCode, and
                    // others go to AppUtils.show with reqCode as the callback.
                    if (e instanceof HttpException) {
                        AppUtils.checkCode(mActivity);
                    } else {
                        AppUtils.show(mActivity, e, this::reqCode);
                    }
                });
        mDis.add(request_sendcode);
    }

    private void initCountryPicker() {
        countryPickerView = new CountryCodePickerView(mActivity, country -> {
            // A null selection leaves intCode and the label unchanged.
            if (country != null) {
                LogUtil.i("country:" + country);
                intCode = String.valueOf(country.code);
                mBinding.phoneType.setText("+" + intCode);
            }
        });
    }

    private void showCountryPicker() {
        DialogUtils.showBottomSheetDialog(mContext, countryPickerView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Country.destroy runs before the pending requests are disposed; mDis.clear disposes them,
        // so their callbacks no longer run after destruction.
        Country.destroy();
        mDis.clear();
    }

    @Override
    public boolean onBackPressed() {
        if (mListener != null) {
            // Back closes the activity when a host is attached, and the helper's result is
            // returned in either case.
            mActivity.finish();
        }
        return BackHandlerHelper.handleBackPress(this);
    }

    @Override
    public void onViewClick(View v) {
        // One AntiShake check covers every click routed here; a true result drops the click.
        if (AntiShake.check(this)) return;
        if (v.getId() == R.id.ll) {
            KeyboardUtils.hideSoftInput(mBinding.phoneEt);
        } else if (v.getId() == R.id.phone_type) {
            showCountryPicker();
        } else if (v.getId() == R.id.login_type) {
            // Flipping the mode clears the field, which disables the login button through the text
            // watcher before the new hint and input type are applied.
            isPhoneLogin = !isPhoneLogin;
            mBinding.phoneEt.setText("");
            loginTypeChanged();
        } else if (v.getId() == R.id.login_bt) {
            final String account = mBinding.phoneEt.getText().toString();
            // The code is requested only when CheckInputUtil accepts the account for the current
            // mode and dialing code.
            if (CheckInputUtil.checkAccount(isPhoneLogin, account, intCode)) {
                reqCode();
            }
        } else if (v.getId() == R.id.tv_email_login) {//用邮箱登陆
            // Opens the password-login screen by its route, carrying the current field text as
            // phoneNum.
            Bundle bundle = new Bundle();
            bundle.putString("phoneNum", mBinding.phoneEt.getText().toString());
            ARouterUtils.startWithActivity(mActivity, "/account/LoginByPwdActivity", bundle);
        }
    }

}
