package com.nortalix.common.ble.service;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.nortalix.common.ble.listener.BLeBtConnectListener;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.MyEnum;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.util.SPUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Reconnects the BLE earphone used last time: when the last earphone was a BLE one, it scans for a
 * device of the saved name and connects the first one found. Nothing happens when the last
 * earphone was not BLE, or none is found.
 */
public class BleDeviceAutoLinkHelper {

    private static final BleDeviceAutoLinkHelper ins = new BleDeviceAutoLinkHelper();

    public static BleDeviceAutoLinkHelper getInstance() {
        return ins;
    }

    private boolean linking;
    private BLeBtConnectListener autoLinkListener;

    private BleDeviceAutoLinkHelper() {
    }

    public void startAutoLinkBle(Context context) {
        String lastName = (String) SPUtil.get("last_ble_device_name", "");
        if (!(boolean) SPUtil.get("last_device_is_ble", false) || lastName == null || lastName.isEmpty()
                || DataHandle.getIns().hasConnectedBluetooth()) {
            return;
        }
        linking = true;
        CommonServiceUtils.startBleService(context);
        autoLinkListener = new BLeBtConnectListener() {
            @Override
            public void refreshDeviceList(BluetoothDevice device, MyEnum.BLE_DEVICE_MODEL deviceModel) {
                if (linking && lastName.equals(deviceModel.name)) {
                    linking = false;
                    BleServiceUtils.scanLeDevice(false);
                    BleBtService.getInstance().connect(deviceModel.name, device.getAddress());
                }
            }

            @Override
            public void connectSuccess() {
                DataHandle.getIns().setBleDevice(true);
                EventBus.getDefault().post(new EventBean<>(Constant.EVENT.BLE_CONNECTED));
                destroy();
            }

            @Override
            public void connectFailed(String msg) {
                destroy();
            }

            @Override
            public void openBle() {
            }
        };
        BleServiceUtils.setListening(autoLinkListener);
        BleServiceUtils.scanLeDevice(true);
    }

    /**
     * Stops an auto-link in progress; a screen's own scan and listener are left alone.
     */
    public void destroy() {
        if (autoLinkListener != null && BleBtService.getInstance().getListener() == autoLinkListener) {
            if (linking) {
                BleServiceUtils.stopScan();
            }
            BleServiceUtils.setListening(null);
        }
        linking = false;
        autoLinkListener = null;
    }
}
