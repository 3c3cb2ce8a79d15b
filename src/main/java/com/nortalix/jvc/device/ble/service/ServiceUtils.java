package com.nortalix.jvc.device.ble.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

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

    /**
     * How long a scan runs unless it is stopped sooner; when it ends the listener hears
     * stopScanDevice.
     */
    private static final long SCAN_PERIOD = 10000;
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Runnable stopScan = () -> BleServiceUtils.scanLeDevice(false);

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
        handler.removeCallbacks(stopScan);
        if (enable) {
            handler.postDelayed(stopScan, SCAN_PERIOD);
        }
        BleServiceUtils.scanLeDevice(enable);
    }

    public static void connectDevice(DeviceBean deviceBean) {
        BleServiceUtils.connectDevice(deviceBean);
    }

    public static void disconnect() {
        BleBtService.getInstance().disconnect();
    }
}
