package com.nortalix.common.ble.listener;

import android.bluetooth.BluetoothDevice;

import com.nortalix.common.model.MyEnum;

/**
 * Events of the BLE scan and connection. The older recorder screens listen to the events after
 * openBle (scan start and stop, every device found with its signal strength, received data); the
 * earphone screens to refreshDeviceList with the model and connectFailed. Each screen overrides the
 * ones it needs.
 */
public interface BLeBtConnectListener {

    /**
     * One of our devices was found by the scan.
     */
    default void refreshDeviceList(BluetoothDevice device, MyEnum.BLE_DEVICE_MODEL deviceModel) {
    }

    void connectSuccess();

    default void connectFailed(String msg) {
    }

    /**
     * Bluetooth is off and the user was asked to turn it on.
     */
    void openBle();

    default void closeBle() {
    }

    default void startScanDevice() {
    }

    default void stopScanDevice() {
    }

    /**
     * Any device found by the scan, with its signal strength.
     */
    default void refreshDeviceList(BluetoothDevice device, int rssi) {
    }

    default void startReceiveData() {
    }

    default void disConnect() {
    }

    default void connectFailuer(String failuerMsg) {
    }

    default void receiveData(byte[] data) {
    }
}
