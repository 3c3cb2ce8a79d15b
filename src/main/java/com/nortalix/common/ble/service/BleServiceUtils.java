package com.nortalix.common.ble.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

import com.nortalix.common.ble.listener.BLeBtConnectListener;
import com.nortalix.common.model.DeviceBean;

/**
 * What the screens call to scan for and connect a BLE earphone (see BleBtService).
 */
public class BleServiceUtils {

    private static BLeBtConnectListener listening;

    /**
     * Asks the user to turn bluetooth on when it is off, and tells the listener so.
     */
    @SuppressLint("MissingPermission")
    public static void openBle(Activity activity) {
        BluetoothAdapter adapter = BleBtService.getInstance().getBluetoothAdapter();
        BleBtService.getInstance().init(activity);
        if (adapter != null && !adapter.isEnabled()) {
            activity.startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
            if (listening != null) {
                listening.openBle();
            }
        }
    }

    public static void setListening(BLeBtConnectListener listener) {
        listening = listener;
        BleBtService.getInstance().setListener(listener);
    }

    public static void scanLeDevice(boolean enable) {
        BleBtService.getInstance().scan(enable);
    }

    public static void stopScan() {
        BleBtService.getInstance().scan(false);
    }

    public static void connectDevice(DeviceBean deviceBean) {
        BleBtService.getInstance().connect(deviceBean.getName(), deviceBean.getAddress());
    }

    /**
     * Name of the connected BLE earphone, "" when none.
     */
    public static String getConnectDeviceName() {
        return BleBtService.getInstance().isConnected() ? BleBtService.getInstance().getConnectedName() : "";
    }
}
