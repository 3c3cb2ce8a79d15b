package com.nortalix.common.ble.listener;

import android.bluetooth.BluetoothDevice;

import com.nortalix.common.model.MyEnum;

/**
 * Events of the BLE scan and connection.
 */
public interface BLeBtConnectListener {

    /**
     * One of our devices was found by the scan.
     */
    void refreshDeviceList(BluetoothDevice device, MyEnum.BLE_DEVICE_MODEL deviceModel);

    void connectSuccess();

    void connectFailed(String msg);

    /**
     * Bluetooth is off and the user was asked to turn it on.
     */
    void openBle();
}
