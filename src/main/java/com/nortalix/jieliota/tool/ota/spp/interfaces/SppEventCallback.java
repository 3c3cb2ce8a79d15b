/*
 * Gives each ISppEventCallback method an empty body, so a subclass overrides only the adapter,
 * discovery, connection or received-data events it cares about and silently ignores the others.
 */
package com.nortalix.jieliota.tool.ota.spp.interfaces;

import android.bluetooth.BluetoothDevice;

import java.util.UUID;

/**
 * Spp数据通讯的回调
 *
 */
public abstract class SppEventCallback implements ISppEventCallback{
    @Override
    public void onAdapterChange(boolean bluetoothEnable) {

    }

    @Override
    public void onDiscoveryDeviceChange(boolean isScanning) {

    }

    @Override
    public void onDiscoveryDevice(BluetoothDevice device, int rssi) {

    }

    @Override
    public void onSppConnection(BluetoothDevice device,UUID uuid, int status) {

    }

    @Override
    public void onReceiveSppData(BluetoothDevice device,UUID uuid,byte[] data) {

    }
}
