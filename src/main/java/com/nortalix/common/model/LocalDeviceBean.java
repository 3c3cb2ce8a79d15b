/*
 * Describes the source of a recording, which is a local device model, a classic Bluetooth device,
 * or a BLE device with its model. The constructor used decides which fields are filled. Only the
 * three-argument constructor sets isBleDevice to true. The BluetoothDevice field is transient, so
 * writeObject and readObject carry only its address through Java serialization and rebuild the
 * device from the default adapter when the object is read back.
 */
package com.nortalix.common.model;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class LocalDeviceBean implements Serializable {
    private transient BluetoothDevice bluetoothDevice;
    private MyEnum.DEVICE_MODEL device;
    private MyEnum.BLE_DEVICE_MODEL bleDevice;

    public Boolean getFromNew() {
        return isFromNew;
    }

    public void setFromNew(Boolean fromNew) {
        isFromNew = fromNew;
    }

    private Boolean isFromNew;
    private Boolean isBleDevice;

    /**
     * 本地录音构造
     *
     * @param isFromNew
     * @param device
     */
    public LocalDeviceBean(Boolean isFromNew, MyEnum.DEVICE_MODEL device) {
        this.isFromNew = isFromNew;
        // The local-recording constructor leaves bluetoothDevice and bleDevice null.
        isBleDevice = false;
        this.device = device;
    }

    /**
     * 经典蓝牙构造
     *
     * @param isFromNew
     * @param bluetoothDevice
     */
    public LocalDeviceBean(Boolean isFromNew, BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
        // The classic Bluetooth constructor leaves device and bleDevice null. isBleDevice false
        // tells it apart from the BLE constructor, which also takes a BluetoothDevice.
        isBleDevice = false;
        this.isFromNew = isFromNew;
    }

    /**
     * 低功耗蓝牙构造
     *
     * @param isFromNew
     * @param bluetoothDevice
     * @param device
     */
    public LocalDeviceBean(Boolean isFromNew, BluetoothDevice bluetoothDevice, MyEnum.BLE_DEVICE_MODEL device) {
        this.bluetoothDevice = bluetoothDevice;
        isBleDevice = true;
        this.isFromNew = isFromNew;
        this.bleDevice = device;
    }

    public BluetoothDevice getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(BluetoothDevice bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public MyEnum.DEVICE_MODEL getDevice() {
        return device;
    }

    public void setDevice(MyEnum.DEVICE_MODEL device) {
        this.device = device;
    }

    public Boolean getIsBleDevice() {
        return isBleDevice;
    }

    /**
     * Both overloads are named setBleDevice. This one sets the isBleDevice flag, and the next sets
     * the BLE model. Calling either with a bare null literal is ambiguous and does not compile
     * without a cast.
     */
    public void setBleDevice(Boolean bleDevice) {
        isBleDevice = bleDevice;
    }

    public void setBleDevice(MyEnum.BLE_DEVICE_MODEL bleDevice) {
        this.bleDevice = bleDevice;
    }

    public MyEnum.BLE_DEVICE_MODEL getBleDevice() {
        return bleDevice;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // defaultWriteObject writes the non-transient fields first and the address follows.
        // readObject must read them back in that same order.
        out.defaultWriteObject();
        // A null address is written when there is no device, so a local-recording bean round-trips
        // with bluetoothDevice still null.
        out.writeObject(bluetoothDevice == null ? null : bluetoothDevice.getAddress());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        String address = (String) in.readObject();
        // If the address is null, or the default adapter is null because Bluetooth is unavailable,
        // bluetoothDevice stays null after deserialization.
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (address != null && adapter != null) {
            // getRemoteDevice builds a device object from the address string and throws
            // IllegalArgumentException for an address that is not valid.
            bluetoothDevice = adapter.getRemoteDevice(address);
        }
    }
}
