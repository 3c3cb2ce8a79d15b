package com.nortalix.jieliota.tool.ota.spp.interfaces;

import android.bluetooth.BluetoothDevice;

import java.util.UUID;

/**
 * Receives the device's reply to an SPP write, identified by device and UUID.
 */
public interface OnWriteSppDataCallback {
    /**
     * 接收写数据回复
     * @param bluetoothDevice 目标设备
     * @param status 回复状态
     * @param data 数据内容
     */
    void onSppResult(BluetoothDevice bluetoothDevice, UUID uuid, boolean status, byte[] data);
}
