/*
 * Shows the account-destruction screen for the account saved at the last login, masking it in the
 * header and sending a verification code when the confirm button is tapped. A successful send
 * hands the account, its login type and the dialing code to the host activity through
 * AccountDestructionListener, which onAttach requires the host to implement. Once clearSuccess is
 * called, the form is swapped for a success panel, stored preferences are cleared, a new
 * ApiService is installed and a countdown starts whose end logs out and closes the activity. Back
 * presses follow the same two paths depending on which panel is visible.
 */
package com.nortalix.account.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nortalix.account.R;
import com.nortalix.account.databinding.FragmentAccountDestructionBinding;
import com.nortalix.account.http.AccountApi;
import com.nortalix.account.listener.AccountDestructionListener;
import com.nortalix.common.base.BaseBindingFragment;
import com.nortalix.common.http.ApiService;
import com.nortalix.common.http.RetrofitServiceManager;
import com.nortalix.common.util.AppUtils;
import com.nortalix.common.util.BaseUtil;
import com.nortalix.common.util.StringUtil;
import com.nortalix.lib_base.fragment.BackHandlerHelper;
import com.nortalix.lib_base.fragment.FragmentBackHandler;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.RegexUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.TimeCount;
import com.nortalix.lib_common_ui.antishake.AntiShake;

public class AccountDestructionFragment extends BaseBindingFragment implements FragmentBackHandler {

    /**
     * Host activity, set in onAttach; it receives the verified-account handoff after a code is
     * sent.
     */
    private AccountDestructionListener mListener;

    /**
     * Dialing code from the last login, "86" when none was stored; it is passed on unchanged to
     * toVerifyAccount.
     */
    private String intCode;
    /**
     * Account saved at the last login, empty when none; it is both masked for display and used as
     * the target of the code request.
     */
    private String spAccount;
    private boolean isPhoneLogin = true;
    private FragmentAccountDestructionBinding mBinding;
    /**
     * Created only by startTimeCount, so it stays null unless clearSuccess ran; onDestroy checks
     * for that.
     */
    private TimeCount mTimeCount;


    @Override
    public View initBindingAndViews(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentAccountDestructionBinding.inflate(inflater, container, false);

        mBinding.titleView.setOnBackListener(v -> onBackPressed());

        intCode = (String) SPUtil.get("login_intCode", "86");
        spAccount = (String) SPUtil.get("login_account", "");

        //判断是账号登录还是手机号登陆 历史登陆
        if (StringUtil.isOversea()) {//海外版不使用手机登录
            isPhoneLogin = false;
        } else {
            isPhoneLogin = !RegexUtil.isEmail(spAccount);
        }

        SpannableStringBuilder style2 = new SpannableStringBuilder(getString(R.string.set_account_destruction_2));
        // Colors the three characters that start at the first "3" in the text; the string is
        // looked up again for each index.
        style2.setSpan(new ForegroundColorSpan(Color.parseColor("#2C3033")), getString(R.string.set_account_destruction_2).indexOf("3"), getString(R.string.set_account_destruction_2).indexOf("3") + 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        mBinding.tv2.setText(style2);

        // An empty saved account is shorter than 7 characters, so the empty string is shown.
        mBinding.tv1.setText(String.format(getResources().getString(R.string.set_account_destruction_1), hideMiddleDigits(spAccount)));

        mBinding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here this is the anonymous click listener, so the AntiShake check is keyed to
                // it; when the check returns true the tap is dropped.
                if (AntiShake.check(this)) return;
                reqCode();
            }
        });

        return mBinding.getRoot();
    }

    /**
     * Masks characters 3 to 6 of the account, e.g. "13812345678" becomes "138****5678". Input
     * shorter than 7 characters is shown as it is; an email address is masked the same way.
     */
    public static String hideMiddleDigits(String input) {
        if (input.length() < 7) {
            return input;
        }
        String firstThree = input.substring(0, 3);
        String rest = input.substring(7);

        return firstThree + "****" + rest;
    }

    @Override
    public void clearBinding() {
        mBinding = null;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof AccountDestructionListener) {
            mListener = (AccountDestructionListener) context;
        } else {
            // Fails at attach time, so every later use of mListener has a host to call.
            throw new RuntimeException(context + " must implement OnFragmentInteractionListener");
        }
    }


    /**
     * The arguments are an empty Bundle; all state comes from preferences in initBindingAndViews.
     */
    public static AccountDestructionFragment getInstance() {
        AccountDestructionFragment fragment = new AccountDestructionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void reqCode() {
        DialogUtils.showLoadingDialog(mActivity);
        // The request targets the saved account, not user input, and the loading dialog is hidden
        // first on both the success and the error path.
        new AccountApi(mActivity).sendCode(5, isPhoneLogin, spAccount)
                .subscribe(result -> {
                    DialogUtils.hideLoadingDialog();
                    if (mListener != null) {
                        mListener.toVerifyAccount(isPhoneLogin, spAccount, intCode);
                    }
                }, e -> {
                    DialogUtils.hideLoadingDialog();
                    // HTTP errors go to AppUtils.checkCode; any other error goes to AppUtils.show
                    // with reqCode itself as the callback.
                    if (e instanceof HttpException) {
                        AppUtils.checkCode(mActivity);
                    } else {
                        AppUtils.show(mActivity, e, this::reqCode);
                    }
                });
    }

    public void clearSuccess() {
        DialogUtils.hideLoadingDialog();
        // Swapping the form for the success panel also switches onBackPressed to the toLogin path.
        mBinding.cl.setVisibility(View.GONE);
        mBinding.clSuccess.setVisibility(View.VISIBLE);
        SPUtil.clear();
        // The new service is created and installed only after SPUtil.clear has run.
        BaseUtil.setApiService(new RetrofitServiceManager().create(ApiService.class));
        startTimeCount();

    }

    private void startTimeCount() {
        // Counts down on tv2Success with 5000 and 500 as its arguments; both text states use the
        // same string and gray color with no background, and the finish listener calls toLogin.
        mTimeCount = new TimeCount(5000, 500, mBinding.tv2Success, mActivity);
        mTimeCount.setTxtColorIds(R.color.gray_9);
        mTimeCount.setTxtColorIds_(R.color.gray_9);
        mTimeCount.setTxtBgIds(0);
        mTimeCount.setTxtBgIds_(0);
        mTimeCount.setTxtIds_(R.string.set_account_destruction_success_);
        mTimeCount.setTxt(R.string.set_account_destruction_success_);
        mTimeCount.setOnFinishListener(this::toLogin);
        mTimeCount.start();
    }

    @Override
    public boolean onBackPressed() {
        if (mListener != null) {
            // With the success panel showing, back logs out just as the countdown end does;
            // otherwise it only closes the activity. In both cases the result of BackHandlerHelper
            // is returned.
            if (mBinding.clSuccess.getVisibility() == View.VISIBLE) {
                toLogin();
            } else mActivity.finish();
        }
        return BackHandlerHelper.handleBackPress(this);
    }

    @Override
    public void onDestroy() {
        // mTimeCount is null unless the countdown was started.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        super.onDestroy();
    }

    private void toLogin() {
        // Shared by the countdown end and by a back press after success.
        AppUtils.logout(mActivity);
        mActivity.finish();
    }
}
