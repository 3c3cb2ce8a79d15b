package com.nortalix.jieliota.tool.ota.spp.interfaces;

import android.bluetooth.BluetoothDevice;

import java.util.UUID;

/**
 * SPP 样例接口定义
 *
 */
public interface ISppEventCallback {

    //监听蓝牙开关状态
    void onAdapterChange(boolean bluetoothEnable);

    /**
     * 设备搜索状态变化
     *
     * @param isScanning 是否正在扫描
     */
    void onDiscoveryDeviceChange(boolean isScanning);

    //设备搜索到结果的回调
    void onDiscoveryDevice(BluetoothDevice device, int rssi);

    /**
     * 监听连接状态回调
     * @param device 操作设备
     * @param status 连接状态
     */
    void onSppConnection(BluetoothDevice device,UUID uuid, int status);

    //监听接受设备的数据的回调
    void onReceiveSppData(BluetoothDevice device,UUID uuid,  byte[] data);
}
