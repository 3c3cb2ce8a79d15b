package com.nortalix.jvc.device.ble.service;

import android.content.Context;

import com.nortalix.common.ble.listener.BLeBtConnectListener;
import com.nortalix.common.ble.service.BleBtService;
import com.nortalix.common.ble.service.BleServiceUtils;
import com.nortalix.common.ble.service.CommonServiceUtils;
import com.nortalix.common.model.DeviceBean;

/**
 * What the older recorder screens call for the BLE link. It is the same link as the earphones'
 * (BleBtService, through BleServiceUtils).
 */
public class ServiceUtils {

    public static void setListening(BLeBtConnectListener listener) {
        BleServiceUtils.setListening(listener);
    }

    public static void startService(Context context) {
        CommonServiceUtils.startBleService(context);
    }

    /**
     * Stops scanning and drops the link.
     */
    public static void stopService(Context context) {
        CommonServiceUtils.stopBleService(context);
    }

    public static void scanLeDevice(boolean enable) {
        BleServiceUtils.scanLeDevice(enable);
    }

    public static void connectDevice(DeviceBean deviceBean) {
        BleServiceUtils.connectDevice(deviceBean);
    }

    public static void disconnect() {
        BleBtService.getInstance().disconnect();
    }
}
