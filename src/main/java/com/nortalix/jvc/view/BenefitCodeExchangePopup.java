/*
 * A two-step dialog for redeeming an earphone benefit code. The user first enters a benefit code,
 * which the server verifies. On success the code is kept and the view switches to a step where the
 * device serial number is entered twice. That serial number and the stored code are then sent to
 * the conversion endpoint. The close button asks for confirmation and can either restart at the
 * first step or drop the earphone connection entirely.
 */
package com.nortalix.jvc.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.nortalix.common.ble.service.CommonServiceUtils;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.util.AppUtils;
import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.DialogBenefitCodeExchangeBinding;
import com.nortalix.lib_base.common.BaseDataHandle;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_base.view.dialog.BaseDialogViewWrapper;

import org.greenrobot.eventbus.EventBus;

public class BenefitCodeExchangePopup extends BaseDialogViewWrapper {

    DialogBenefitCodeExchangeBinding mBinding;

    private final Context context;

    /**
     * Set only when verification accepts a code; convertEarphoneCode sends it with the serial
     * number, so the second step depends on a successful first step.
     */
    private String benefitCode;

    /**
     * The constructor is private, so instances come only through this factory.
     */
    public static BenefitCodeExchangePopup create(Context context) {
        return new BenefitCodeExchangePopup(context);
    }

    private BenefitCodeExchangePopup(Context context) {
        super(context);
        this.context = context;

        mBinding = DialogBenefitCodeExchangeBinding.inflate(LayoutInflater.from(context), this, true);
        // Every new popup starts on the benefit-code step.
        refresh(true);
    }

    /**
     * true shows the benefit-code input and Next; false shows the two serial-number inputs and OK.
     * The click listeners are reassigned on every call, replacing the previous ones rather than
     * stacking.
     */
    public void refresh(boolean iBenefitCodeStep) {
        mBinding.ivBenefitCode.setVisibility(iBenefitCodeStep ? View.VISIBLE : View.GONE);
        mBinding.etBenifitCode.setVisibility(iBenefitCodeStep ? View.VISIBLE : View.GONE);
        mBinding.ivSnCode.setVisibility(iBenefitCodeStep ? View.GONE : View.VISIBLE);
        mBinding.llSnCode.setVisibility(iBenefitCodeStep ? View.GONE : View.VISIBLE);
        mBinding.llSnCodeCheck.setVisibility(iBenefitCodeStep ? View.GONE : View.VISIBLE);
        mBinding.tvOk.setVisibility(iBenefitCodeStep ? View.GONE : View.VISIBLE);
        mBinding.tvNext.setVisibility(iBenefitCodeStep ? View.VISIBLE : View.GONE);

        mBinding.tvTitle.setText(context.getString(iBenefitCodeStep ? R.string.title_input_benefit_code_device : R.string.title_input_sn_code_device));

        mBinding.tvNext.setOnClickListener(view -> {
            checkBenefitCode(mBinding.etBenifitCode.getText().toString().trim());
        });

        mBinding.tvOk.setOnClickListener(view -> {
            convertEarphoneCode(mBinding.etSnCodeCheck.getText().toString().trim(), mBinding.etSnCode.getText().toString().trim());
        });

        mBinding.ivClose.setOnClickListener(view -> {
            // The first callback returns to the benefit-code step without dismissing; the second
            // tears down the device connection.
            DialogUtils.showDialogWithBtnIds(context,R.string.reminder, R.string.hint_code_exchange_cancel,
                    (context, dialogBuilder, dialog, which, whichBtn, editText) -> {
                        refresh(true);
                    }, (context, dialogBuilder, dialog, which, whichBtn, editText) -> {
                        // Clears both connection flags, stops the service, sends an unbind for the
                        // saved address (its result and error are ignored), clears that address
                        // and posts an EventBean with code 101.
                        mDialog.dismiss();
                        DataHandle.getIns().setHasConnectedBle(false);
                        DataHandle.getIns().setHasConnectedSpp(false);
                        CommonServiceUtils.stopService(context);
                        new Api(context).unbindEarphone((String) SPUtil.get("connected_device_address",""))
                                .subscribe(object -> {

                                }, throwable -> {});
                        ToastUtil.showShort(R.string.earphone_disconnected);
                        SPUtil.put("connected_device_address","");
                        EventBus.getDefault().post(new EventBean<>(101));
                    }, true, false, R.string.cancel, R.string.sure);
        });
    }

    private void checkBenefitCode(String code) {
        // An empty or blank code is rejected locally, with no request sent.
        if (BaseStringUtil.isStringEmpty(code)) {
            ToastUtil.showShort(context.getString(R.string.tips_empty_benefit_code));
            return;
        }

        // Disabling Next prevents repeat submissions while the request is in flight; both the
        // success and error callbacks re-enable it.
        mBinding.tvNext.setClickable(false);

        new Api(context).verifyEarphoneCode(code)
                .subscribe(object -> {
                    mBinding.tvNext.setClickable(true);

                    boolean earphoneCode = object.getBoolean("earphoneCode");
                    boolean validate = object.getBoolean("validate");
                    String msg = object.getString("msg");

                    // Both flags must be true to advance. Otherwise the server's msg is shown, or
                    // a generic invalid-code string when msg is empty.
                    if (earphoneCode && validate) {
                        benefitCode = code;
                        refresh(false);
                        return;
                    } else {
                        String tips = BaseStringUtil.isStringEmpty(msg) ? context.getString(R.string.unvalid_benefit_code) : msg;
                        ToastUtil.showShort(tips);
                    }
                }, throwable -> {

                    mBinding.tvNext.setClickable(true);
                    // The error code stored in BaseDataHandle is checked before the exception
                    // type. Other HTTP errors go to AppUtils.checkCode, and anything else shows an
                    // error whose retry re-runs the check with the same code.
                    if (BaseDataHandle.getIns().getNewCode().equals(Constant.ErrorCode.UN_VALID_CODE.getCode())){
                        ToastUtil.showShort(BaseDataHandle.getIns().getMsg());
                    }  else if (throwable instanceof HttpException) {
                        AppUtils.checkCode(context);
                    } else {
                        AppUtils.show(context, throwable, () -> {
                            checkBenefitCode(code);
                        });
                    }
                });
    }

    private void convertEarphoneCode(String checkCode, String snCode) {
        // Equality is checked before length: "123" entered twice passes this test but fails the
        // 14-character test below, while a 14-character value entered twice passes both.
        if (!checkCode.equals(snCode)) {
            ToastUtil.showShort(context.getString(R.string.hint_string_check_fail));
            return;
        }

        if (checkCode.length() != 14) {
            ToastUtil.showShort(context.getString(R.string.hint_string_format_check_fail));
            return;
        }

        mBinding.tvOk.setClickable(false);

        new Api(context).convertEarphoneCode(benefitCode, checkCode)
                .subscribe(object -> {

                    mBinding.tvOk.setClickable(true);

                    // The exchange dialog closes before the confirmation is shown; both
                    // confirmation callbacks do nothing.
                    mDialog.dismiss();

                    DialogUtils.showDialogWithBtnIds(context,R.string.code_exchange_success, R.string.hint_code_exchange_success,
                            (context, dialogBuilder, dialog, which, whichBtn, editText) -> {

                            }, (context, dialogBuilder, dialog, which, whichBtn, editText) -> {

                            }, false, false, R.string.sure, R.string.sure);

                }, throwable -> {

                    mBinding.tvOk.setClickable(true);
                    // An invalid serial number only shows the message and stays on this step for
                    // re-entry. An invalid benefit code means the stored code was rejected, so the
                    // view goes back to the first step.
                    if (BaseDataHandle.getIns().getNewCode().equals(Constant.ErrorCode.UN_VALID_SN_CODE.getCode())){
                        ToastUtil.showShort(BaseDataHandle.getIns().getMsg());
                    }  else if (BaseDataHandle.getIns().getNewCode().equals(Constant.ErrorCode.UN_VALID_CODE.getCode())){
                        ToastUtil.showShort(BaseDataHandle.getIns().getMsg());
                        refresh(true);
                    } else if (throwable instanceof HttpException) {
                        AppUtils.checkCode(context);
                    } else {
                        AppUtils.show(context, throwable, () -> {
                            convertEarphoneCode(checkCode, snCode);
                        });
                    }
                });
    }

    /**
     * mDialog is dismissed by the close and success paths, so the host must call this before the
     * popup is used.
     */
    @Override
    public void setDialog(Dialog dialog) {
        mDialog = dialog;
    }
}
