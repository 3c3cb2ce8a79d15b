package com.nortalix.common.spp.listener;

import android.bluetooth.BluetoothDevice;

/**
 * Outcome of connecting an earphone over SPP (bluetooth serial).
 */
public interface SppBtConnectListener {

    void onConnectSuccess(BluetoothDevice device);

    /**
     * @param msg the address that could not be connected, or why
     */
    void onConnectFailed(String msg);
}
