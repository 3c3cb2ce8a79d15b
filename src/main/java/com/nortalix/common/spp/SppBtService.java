package com.nortalix.common.spp;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.nortalix.common.ble.service.CommonServiceUtils;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.spp.listener.SppBtConnectListener;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;

import org.greenrobot.eventbus.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the earphone's SPP (bluetooth serial) link while it runs. The earphone takes text commands
 * ("cmduNN[-args]", one per line) and answers "cmddNN-..." lines; the answers the screens wait for
 * are posted on the EventBus as EventBean(code, line): cmdd05 (power) as 102, cmdd06 (version) as
 * 105 and cmdd21 (sound effect and noise mode) as 115. The outcome of connect() goes to the
 * listener set in CommonServiceUtils.
 */
public class SppBtService extends Service {

    private static final String TAG = "SppBtService";

    private static SppBtService ins;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BluetoothSocket socket;
    private OutputStream out;
    private BluetoothDevice connectedDevice;

    /**
     * The running service, or null when it is not running.
     */
    public static SppBtService getIns() {
        return ins;
    }

    /**
     * The older screens' access to the link: the running service, or else a link object of its
     * own that the older screens use without starting the service.
     */
    public static SppBtService getInstance() {
        if (ins == null) {
            ins = new SppBtService();
        }
        return ins;
    }

    /**
     * The older screens' way to hear the connect outcome (see CommonServiceUtils.setSppListening).
     */
    public static void setListening(SppBtConnectListener listener) {
        CommonServiceUtils.setSppListening(listener);
    }

    public boolean isBluetoothEnable() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * Starts a classic bluetooth scan; BluetoothChangeObserver posts what it finds.
     */
    @SuppressLint("MissingPermission")
    public void startDiscovery() {
        if (isBluetoothEnable()) {
            BluetoothAdapter.getDefaultAdapter().startDiscovery();
        }
    }

    @SuppressLint("MissingPermission")
    public void cancelDiscovery() {
        if (isBluetoothEnable()) {
            BluetoothAdapter.getDefaultAdapter().cancelDiscovery();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ins = this;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        disconnect();
        ins = null;
        super.onDestroy();
    }

    public BluetoothDevice getConnectedDevice() {
        return connectedDevice;
    }

    /**
     * Connects to the bonded earphone at address on a background thread.
     */
    @SuppressLint("MissingPermission")
    public void connect(String address) {
        new Thread(() -> {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            BluetoothSocket s = null;
            try {
                if (adapter == null || !adapter.isEnabled()) {
                    throw new IOException("bluetooth is off");
                }
                BluetoothDevice device = adapter.getRemoteDevice(address);
                s = device.createRfcommSocketToServiceRecord(CommonServiceUtils.uuid);
                s.connect();
                socket = s;
                out = s.getOutputStream();
                connectedDevice = device;
                DataHandle.getIns().setHasConnectedSpp(true);
                SPUtil.put("connected_device_address", address);
                mainHandler.post(() -> CommonServiceUtils.onSppConnected(device));
                readLoop(s);
            } catch (IOException | RuntimeException e) {
                LogUtil.e(TAG, "connect " + address + " failed: " + e);
                if (s != null && socket == s) {
                    disconnect();
                } else if (s != null) {
                    try {
                        s.close();
                    } catch (IOException ignored) {
                    }
                }
                mainHandler.post(() -> CommonServiceUtils.onSppConnectFailed(address));
            }
        }, TAG).start();
    }

    public void disconnect() {
        BluetoothSocket s = socket;
        socket = null;
        out = null;
        connectedDevice = null;
        DataHandle.getIns().setHasConnectedSpp(false);
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Sends one command line; false when no earphone is connected or the link broke.
     */
    public boolean write(String command) {
        OutputStream o = out;
        if (o == null) {
            return false;
        }
        try {
            o.write((command + "\r\n").getBytes(StandardCharsets.UTF_8));
            o.flush();
            return true;
        } catch (IOException e) {
            LogUtil.e(TAG, "write failed: " + e);
            disconnect();
            return false;
        }
    }

    /**
     * Sends one binary frame of the recorder; false when nothing is connected or the link broke.
     */
    public boolean write(byte[] data) {
        OutputStream o = out;
        if (o == null) {
            return false;
        }
        try {
            o.write(data);
            o.flush();
            return true;
        } catch (IOException e) {
            LogUtil.e(TAG, "write failed: " + e);
            disconnect();
            return false;
        }
    }

    private void readLoop(BluetoothSocket s) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
        String line;
        while (socket == s && (line = reader.readLine()) != null) {
            int code = eventOf(line.trim());
            if (code != 0) {
                EventBus.getDefault().post(new EventBean<>(code, line.trim()));
            } else {
                LogUtil.d(TAG, "unhandled reply " + line);
            }
        }
        if (socket == s) {
            throw new IOException("end of stream");
        }
    }

    public static int eventOf(String line) {
        if (line.startsWith("cmdd05")) {
            return Constant.EVENT.BLE_DEVICE_POWER;
        } else if (line.startsWith("cmdd06")) {
            return Constant.EVENT.BLE_DEVICE_VERSION;
        } else if (line.startsWith("cmdd21")) {
            return Constant.EVENT.BLE_EARPHONE_EFFECT;
        } else if (line.startsWith("cmdd24")) {
            // the earphone's answer to cmdu24 (Constant.CmdDownActiveStart): it is activated
            return Constant.EVENT.BLE_DEVICE_ACTIVE_SUCCESS;
        }
        return 0;
    }
}
