/*
 * A dialog body where the user types or scans a benefit code and exchanges it for the connected
 * Bluetooth earphone. OK trims the input and runs checkBenefitCode, which needs a connected device
 * from CheckDeviceBenefitHelper and then fetches the earphone config list. It picks the first
 * entry whose name equals the device name and sends the code, address and name to
 * convertDeviceCode. On success it stores that entry, broadcasts an event, dismisses the dialog
 * and opens a device connect bottom sheet. setDialog must be called before any button is pressed,
 * since both buttons and the success path dismiss mDialog.
 */
package com.nortalix.jvc.view;

import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.blankj.utilcode.util.KeyboardUtils;
import com.nortalix.common.ble.CheckDeviceBenefitHelper;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.DeviceMsgBean;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.util.AppUtils;
import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.DialogBenefitCodeExchangeSimpleBinding;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_base.view.dialog.BaseDialogViewWrapper;
import com.nortalix.lib_common_ui.DeviceConnectView;

import org.greenrobot.eventbus.EventBus;

public class SimpleBenefitCodeExchangePopup extends BaseDialogViewWrapper {
    DialogBenefitCodeExchangeSimpleBinding mBinding;

    /**
     * Must be an Activity, because the error routes in checkBenefitCode cast it.
     */
    private final Context context;

    public static SimpleBenefitCodeExchangePopup create(Context context) {
        return new SimpleBenefitCodeExchangePopup(context);
    }

    /**
     * May be preset through setDeviceMsgBean, but a matched config entry overwrites it before the
     * success callback reads it.
     */
    private DeviceMsgBean deviceMsgBean;

    private SimpleBenefitCodeExchangePopup(Context context) {
        super(context);
        this.context = context;
        mBinding = DialogBenefitCodeExchangeSimpleBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.tvCancel.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(mBinding.etBenefitCode);
            mDialog.dismiss();
        });
        mBinding.tvOk.setOnClickListener(v -> {
            // Trimmed, so an input of only spaces counts as empty and gets the empty-code toast.
            String code = mBinding.etBenefitCode.getText().toString().trim();
            checkBenefitCode(code);
        });
    }

    /**
     * The scan icon's behaviour is left to the caller, which can then feed a result in through
     * setCode.
     */
    public void setViewClickListener(View.OnClickListener listener) {
        mBinding.ivToScan.setOnClickListener(listener);
    }

    private void checkBenefitCode(String code) {
        if (BaseStringUtil.isStringEmpty(code)) {
            ToastUtil.showShort(context.getString(R.string.tips_empty_benefit_code));
            return;
        }
        BluetoothDevice device = CheckDeviceBenefitHelper.getInstance().getConnectedDevice();
        // Without a connected device the code cannot be bound, so the user is sent to the error
        // page and the dialog closes.
        if (device == null) {
            ARouterUtils.startWithActivity((Activity) context, "/app/ScanErrorPageActivity");
            KeyboardUtils.hideSoftInput(mBinding.etBenefitCode);
            mDialog.dismiss();
            return;
        }
        //获取配置信息
        Api api = new Api(context);
        api.getEarphoneConfig().subscribe(res -> {
            boolean isMatchDevice = false;
            // Matching is exact, case-sensitive name equality, and the break below stops at the
            // first match, so duplicate names use the earliest entry.
            for (int i = 0; i < res.size(); i++) {
                if (res.get(i).getName().equals(device.getName())) {
                    isMatchDevice = true;
                    try {
                        deviceMsgBean = res.get(i);
                        new Api(context).convertDeviceCode(code, device.getAddress(), device.getName()).subscribe((data) -> {
                            DataHandle.getIns().setBenefitDevice(deviceMsgBean);
                            // Posts an EventBean with code 1108 on the default EventBus so
                            // subscribers elsewhere can react to the successful exchange.
                            EventBus.getDefault().post(new EventBean<>(1108));
                            ToastUtil.showShort(context.getString(R.string.benefit_exchange_success));
                            mDialog.dismiss();
                            KeyboardUtils.hideSoftInput(mBinding.etBenefitCode);
                            DeviceConnectView deviceConnectView = new DeviceConnectView(context, deviceMsgBean.getName(), deviceMsgBean.getImage());
                            DialogUtils.showBottomSheetDialog(context, deviceConnectView);
                        }, throwable -> {
                            // An HttpException is passed to AppUtils.checkCode. Any other error is
                            // shown with a retry callback that reruns the whole check with the
                            // same code, including a new config fetch.
                            if (throwable instanceof HttpException) {
                                AppUtils.checkCode(context);
                            } else {
                                AppUtils.show(context, throwable, () -> {
                                    checkBenefitCode(code);
                                });
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
            // An unknown device opens the error page, but unlike the missing-device case the
            // dialog is left open.
            if (!isMatchDevice) {
                ARouterUtils.startWithActivity((Activity) context, "/app/ScanErrorPageActivity");
            }
        }, throwable -> {
            ARouterUtils.startWithActivity((Activity) context, "/app/ScanErrorPageActivity");
        });
    }

    @Override
    public void setDialog(Dialog dialog) {
        this.mDialog = dialog;
    }

    /**
     * Only fills the input field; the exchange still waits for OK.
     */
    public void setCode(String code) {
        mBinding.etBenefitCode.setText(code);
    }

    public void setDeviceMsgBean(DeviceMsgBean msg) {
        this.deviceMsgBean = msg;
    }
}
