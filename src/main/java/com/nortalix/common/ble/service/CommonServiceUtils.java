package com.nortalix.common.ble.service;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.ParcelUuid;

import com.nortalix.common.model.DataHandle;
import com.nortalix.common.spp.SppBtService;
import com.nortalix.common.spp.listener.SppBtConnectListener;
import com.nortalix.lib_base.util.LogUtil;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;

/**
 * One entry point for the earphone link, whichever way it goes: SPP (SppBtService) for the
 * classic earphones, BLE (BleBtService) for the BLE ones. With no earphone connected the name and
 * address are "" and commands are dropped.
 */
@SuppressLint("MissingPermission")
public class CommonServiceUtils {

    private static final String TAG = "CommonServiceUtils";

    /**
     * The serial port profile, which our classic earphones offer
     */
    public static final UUID uuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    /**
     * The vendor service of the newer earphones
     */
    public static final UUID uuid2 = UUID.fromString("0000FFE0-0000-1000-8000-00805F9B34FB");

    private static SppBtConnectListener sppListener;

    public static boolean isContainUUid(ParcelUuid[] uuids, UUID target) {
        if (uuids == null) {
            return false;
        }
        for (ParcelUuid parcelUuid : uuids) {
            if (parcelUuid.getUuid().equals(target)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The paired devices; empty when bluetooth is off or missing.
     */
    public static Set<BluetoothDevice> getBondedDevices() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || !adapter.isEnabled()) {
            return Collections.emptySet();
        }
        Set<BluetoothDevice> devices = adapter.getBondedDevices();
        return devices == null ? Collections.emptySet() : devices;
    }

    public static void startSppService(Context context) {
        context.startService(new Intent(context, SppBtService.class));
    }

    public static void stopSppService(Context context) {
        context.stopService(new Intent(context, SppBtService.class));
    }

    public static void startBleService(Context context) {
        BleBtService.getInstance().init(context);
    }

    public static void stopBleService(Context context) {
        BleBtService.getInstance().scan(false);
        BleBtService.getInstance().disconnect();
    }

    /**
     * Ends both links.
     */
    public static void stopService(Context context) {
        stopSppService(context);
        stopBleService(context);
    }

    public static void setSppListening(SppBtConnectListener listener) {
        sppListener = listener;
    }

    public static void removeListening(SppBtConnectListener listener) {
        if (sppListener == listener) {
            sppListener = null;
        }
    }

    /**
     * Connects the earphone at address over SPP; the listener hears the outcome.
     */
    public static void connect(String address) {
        SppBtService service = SppBtService.getIns();
        if (service == null) {
            onSppConnectFailed(address);
            return;
        }
        service.connect(address);
    }

    public static void disconnect(Context context) {
        SppBtService service = SppBtService.getIns();
        if (service != null) {
            service.disconnect();
        }
    }

    /**
     * Sends a command to the connected earphone, over BLE when that is the link.
     */
    public static void sendData(String command) {
        boolean sent = DataHandle.getIns().isBleDevice()
                ? BleBtService.getInstance().write(command)
                : SppBtService.getIns() != null && SppBtService.getIns().write(command);
        if (!sent) {
            LogUtil.d(TAG, "no earphone connected, dropped " + command);
        }
    }

    /**
     * Sends raw bytes over the BLE link; false without one.
     */
    public static boolean sendBleData(byte[] data) {
        return BleBtService.getInstance().write(data);
    }

    public static String getConnectedDeviceName() {
        if (BleBtService.getInstance().isConnected()) {
            return BleBtService.getInstance().getConnectedName();
        }
        SppBtService service = SppBtService.getIns();
        if (service != null && service.getConnectedDevice() != null && service.getConnectedDevice().getName() != null) {
            return service.getConnectedDevice().getName();
        }
        return "";
    }

    public static String getConnectedDeviceAddress() {
        if (BleBtService.getInstance().isConnected()) {
            return BleBtService.getInstance().getConnectedAddress();
        }
        SppBtService service = SppBtService.getIns();
        if (service != null && service.getConnectedDevice() != null) {
            return service.getConnectedDevice().getAddress();
        }
        return "";
    }

    public static void onSppConnected(BluetoothDevice device) {
        if (sppListener != null) {
            sppListener.onConnectSuccess(device);
        }
    }

    public static void onSppConnectFailed(String address) {
        if (sppListener != null) {
            sppListener.onConnectFailed(address);
        }
    }
}
