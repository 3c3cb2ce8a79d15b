package com.nortalix.common.spp.listener;

import android.bluetooth.BluetoothDevice;

/**
 * Outcome of connecting an earphone over SPP (bluetooth serial). The older recorder screens also
 * hear the classic scan (found, finished), the bytes sent and received, and the disconnect; each
 * screen overrides what it needs.
 */
public interface SppBtConnectListener {

    void onConnectSuccess(BluetoothDevice device);

    /**
     * @param msg the address that could not be connected, or why
     */
    void onConnectFailed(String msg);

    default void onFoundDevice(BluetoothDevice device) {
    }

    default void onFinishFoundDevice() {
    }

    default void onReceiveBytes(byte[] bytes) {
    }

    default void onSendBytes(byte[] bytes) {
    }

    default void onDisconnect() {
    }
}
