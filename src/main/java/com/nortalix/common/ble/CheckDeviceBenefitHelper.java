package com.nortalix.common.ble;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.nortalix.common.http.Api;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.DeviceMsgBean;
import com.nortalix.common.model.EventBean;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Benefits that come with an earphone. For a connected earphone that is not one of ours over SPP,
 * the server says whether its address carries a benefit; such an earphone becomes DataHandle's
 * benefit device and event 1108 asks the home screen to refresh. A scanned benefit code opens the
 * code exchange (event 1107 with the code as s1 and the benefit device, if any).
 */
public class CheckDeviceBenefitHelper {

    private static final String TAG = "CheckDeviceBenefitHelper";

    private static final CheckDeviceBenefitHelper ins = new CheckDeviceBenefitHelper();

    public static CheckDeviceBenefitHelper getInstance() {
        return ins;
    }

    private BluetoothDevice connectedDevice;
    private final CompositeDisposable disposables = new CompositeDisposable();

    private CheckDeviceBenefitHelper() {
    }

    public void checkDeviceBenefit(Context context, BluetoothDevice device) {
        connectedDevice = device;
        disposables.add(new Api(context).checkCurrentDeviceBenefit(device.getAddress()).subscribe(bean -> {
            DataHandle.getIns().setBenefitDevice(bean);
            EventBus.getDefault().post(new EventBean<>(Constant.EVENT.POP_CONVERT_DEVICE_CONNECTED));
        }, throwable -> LogUtil.e(TAG, "benefit check failed: " + throwable)));
    }

    public void checkDeviceBenefit(Context context, String scanResult) {
        DeviceMsgBean benefitDevice = DataHandle.getIns().getBenefitDevice();
        EventBean<DeviceMsgBean> event = new EventBean<>(Constant.EVENT.POP_CONVERT_CODE, benefitDevice);
        event.setS1(scanResult == null ? "" : scanResult.trim());
        EventBus.getDefault().post(event);
    }

    /**
     * The earphone last checked, or null.
     */
    public BluetoothDevice getConnectedDevice() {
        return connectedDevice;
    }

    public void destroy() {
        disposables.clear();
        connectedDevice = null;
    }
}
