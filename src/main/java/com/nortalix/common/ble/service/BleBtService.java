/*
 * Runs one GATT link at a time through a single shared instance that keeps gatt,
 * writeCharacteristic, the scanning flag and the connected name and address. init must run first
 * to supply a context; until it does, connect only reports a failure. A scan reports devices to
 * the listener, and connect then closes any earlier link and opens a new one. gattCallback
 * continues from there: the connection change starts service discovery, discovery picks the write
 * characteristic and records the link, and subscribe either defers success to onDescriptorWrite or
 * success is reported at once. The package-private methods are there for the helpers in this
 * package.
 */
package com.nortalix.common.ble.service;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.nortalix.common.ble.BleDataSourceDown;
import com.nortalix.common.ble.BleDataSourceUp;
import com.nortalix.common.ble.listener.BLeBtConnectListener;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.MyEnum;
import com.nortalix.common.spp.SppBtService;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;

import org.greenrobot.eventbus.EventBus;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * The BLE side of the earphone link: scanning for our devices and the GATT connection. Commands are
 * written to the first writable characteristic of the earphone's service; its answers come as
 * notifications of the service's first notifying characteristic and are posted on the EventBus as
 * SppBtService posts them; its audio comes there too, each packet led by its channel byte, and goes
 * to the source of its side. Events go to the listener on the main thread.
 */
@SuppressLint("MissingPermission")
public class BleBtService {

    private static final String TAG = "BleBtService";
    /** The client configuration descriptor, which turns a characteristic's notifications on. */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** The leading byte of an audio notification: the wearer's side (up) or the other party's (down). */
    private static final byte CHANNEL_UP = 0x01;
    private static final byte CHANNEL_DOWN = 0x02;

    /**
     * All scan, connection and write state lives in this one instance, which the helpers of the
     * package share.
     */
    private static final BleBtService ins = new BleBtService();

    public static BleBtService getInstance() {
        return ins;
    }

    /**
     * The scan and GATT callbacks may arrive off the main thread. Posting through this handler
     * delivers the listener events on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private BLeBtConnectListener listener;
    private boolean scanning;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic writeCharacteristic;
    /**
     * The empty string stands for none, so callers need no null check. connect sets the name, but
     * the address is set only once a writable characteristic is found. disconnect clears the
     * address and leaves the name.
     */
    private String connectedName = "";
    private String connectedAddress = "";

    private BleBtService() {
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Only the application context is kept, so the service holds no reference to a screen.
     */
    void init(Context context) {
        this.context = context.getApplicationContext();
    }

    void setListener(BLeBtConnectListener listener) {
        this.listener = listener;
    }

    BLeBtConnectListener getListener() {
        return listener;
    }

    String getConnectedName() {
        return connectedName;
    }

    String getConnectedAddress() {
        return connectedAddress;
    }

    /**
     * The services of the connected device; empty before its services are discovered.
     */
    public List<BluetoothGattService> getSupportedGattServices() {
        return gatt == null ? Collections.emptyList() : gatt.getServices();
    }

    /**
     * This turns true as soon as a writable characteristic is chosen, which can be before the
     * notification subscription completes and connectSuccess is sent.
     */
    boolean isConnected() {
        return writeCharacteristic != null;
    }

    private final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();
            MyEnum.BLE_DEVICE_MODEL model = MyEnum.BLE_DEVICE_MODEL.getBleDevice(device.getName());
            // The listener is read once into a local, so a setListener call from another thread
            // cannot change it between the null check and the calls.
            BLeBtConnectListener l = listener;
            // A device whose name matches one of our models gets both callbacks. Any other device
            // gets only the one with the signal strength.
            if (model != null && l != null) {
                l.refreshDeviceList(device, model);
            }
            if (l != null) {
                l.refreshDeviceList(device, result.getRssi());
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            LogUtil.e(TAG, "scan failed " + errorCode);
            // The flag is cleared so that the next scan(true) starts a new scan.
            scanning = false;
        }
    };

    void scan(boolean enable) {
        BluetoothAdapter adapter = getBluetoothAdapter();
        // With no adapter, or with Bluetooth off, the flag is reset and nothing else happens.
        if (adapter == null || !adapter.isEnabled()) {
            scanning = false;
            return;
        }
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        if (scanner == null) {
            return;
        }
        // The flag makes start and stop repeat-proof: a second scan(true) starts nothing, and
        // scan(false) without a running scan sends no stop event.
        if (enable && !scanning) {
            scanning = true;
            scanner.startScan(scanCallback);
            if (listener != null) {
                listener.startScanDevice();
            }
        } else if (!enable && scanning) {
            scanning = false;
            scanner.stopScan(scanCallback);
            if (listener != null) {
                listener.stopScanDevice();
            }
        }
    }

    void connect(String name, String address) {
        BluetoothAdapter adapter = getBluetoothAdapter();
        if (adapter == null || context == null) {
            notifyFailed("bluetooth unavailable");
            return;
        }
        // Any earlier link is closed first. That also clears the address and DataHandle's BLE
        // flag, so only one gatt exists at a time.
        disconnect();
        connectedName = name == null ? "" : name;
        BluetoothDevice device = adapter.getRemoteDevice(address);
        // autoConnect is false, so this is a direct attempt. The outcome arrives in gattCallback,
        // not as a return value.
        gatt = device.connectGatt(context, false, gattCallback);
    }

    public void disconnect() {
        if (gatt != null) {
            // close releases the client. Setting gatt to null then makes write return false.
            gatt.disconnect();
            gatt.close();
            gatt = null;
        }
        writeCharacteristic = null;
        connectedAddress = "";
        DataHandle.getIns().setHasConnectedBle(false);
    }

    boolean write(String command) {
        // The characteristic is read into a local, because disconnect may clear the field from
        // another thread.
        BluetoothGattCharacteristic c = writeCharacteristic;
        if (c == null || gatt == null) {
            return false;
        }
        // The return value only says whether the write was started, not whether the earphone
        // received it.
        c.setValue(command.getBytes(StandardCharsets.UTF_8));
        return gatt.writeCharacteristic(c);
    }

    boolean write(byte[] data) {
        BluetoothGattCharacteristic c = writeCharacteristic;
        if (c == null || gatt == null) {
            return false;
        }
        c.setValue(data);
        return gatt.writeCharacteristic(c);
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // Any other combination is reported as a failure, including the loss of a link that
            // was established.
            if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
            } else {
                // For example, state 0 with status 8 produces the message "gatt state 0 status 8".
                writeCharacteristic = null;
                DataHandle.getIns().setHasConnectedBle(false);
                notifyFailed("gatt state " + newState + " status " + status);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            // The first writable characteristic, in service order, wins. Its service is the only
            // one that subscribe searches.
            for (BluetoothGattService service : g.getServices()) {
                for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
                    if ((c.getProperties() & (BluetoothGattCharacteristic.PROPERTY_WRITE
                            | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE)) != 0) {
                        writeCharacteristic = c;
                        connectedAddress = g.getDevice().getAddress();
                        // Only the address is saved to preferences; the name is not.
                        SPUtil.put("connected_device_address", connectedAddress);
                        DataHandle.getIns().setHasConnectedBle(true);
                        // connected once the subscription is written (onDescriptorWrite), or at once without one
                        if (!subscribe(g, service)) {
                            notifyConnected();
                        }
                        // The search stops at the first match, so later services are never
                        // examined.
                        return;
                    }
                }
            }
            // This is also reached when discovery returns no services.
            notifyFailed("no writable characteristic");
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            // This callback completes a connect that subscribe deferred. It reports success
            // without reading status.
            notifyConnected();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic c) {
            byte[] value = c.getValue();
            // the earphone's audio, framed as the app's own speech to it: the channel byte, then the PCM
            if (value.length > 0 && (value[0] == CHANNEL_UP || value[0] == CHANNEL_DOWN)) {
                (value[0] == CHANNEL_UP ? BleDataSourceUp.getInstance() : BleDataSourceDown.getInstance())
                        .putData(Arrays.copyOfRange(value, 1, value.length), value.length - 1);
                return;
            }
            // Anything else is read as a UTF-8 text line. eventOf maps it to an event code, and 0
            // means it has none.
            String line = new String(value, StandardCharsets.UTF_8).trim();
            int code = SppBtService.eventOf(line);
            if (code != 0) {
                EventBus.getDefault().post(new EventBean<>(code, line));
            } else {
                LogUtil.d(TAG, "unhandled reply " + line);
            }
        }
    };

    /**
     * Turns on the notifications of the service's first notifying characteristic; false when it has
     * none or the write was not started.
     */
    private boolean subscribe(BluetoothGatt g, BluetoothGattService service) {
        for (BluetoothGattCharacteristic c : service.getCharacteristics()) {
            BluetoothGattDescriptor d = c.getDescriptor(CLIENT_CONFIG);
            // A notifying characteristic needs the client configuration descriptor, because
            // notifications are turned on by writing it.
            if ((c.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0 && d != null) {
                // This turns on delivery on the phone's side, and the descriptor write below asks
                // the earphone to start sending.
                g.setCharacteristicNotification(c, true);
                d.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                // True means the write has started, and onDescriptorWrite will report the
                // connection.
                return g.writeDescriptor(d);
            }
        }
        return false;
    }

    private void notifyConnected() {
        mainHandler.post(() -> {
            // The listener is read when the post runs, so the event goes to whichever listener is
            // set at that moment.
            if (listener != null) {
                listener.connectSuccess();
            }
        });
    }

    private void notifyFailed(String msg) {
        mainHandler.post(() -> {
            if (listener != null) {
                // Both failure callbacks are called, so a listener that overrides either one hears
                // of the failure.
                listener.connectFailed(msg);
                listener.connectFailuer(msg);
            }
        });
    }
}
