package com.nortalix.jvc.device.spp;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.nortalix.lib_base.util.LogUtil;

/**
 * The phone's A2DP (media audio) link to the recorder: whether it is up, connecting it, and its
 * connection changes. The A2DP profile proxy is asked for once; the ready listener hears when it
 * arrives.
 */
@SuppressLint("MissingPermission")
public class BluetoothChatA2dpService {

    private static final String TAG = "BluetoothChatA2dpService";

    public interface OnBluetoothA2dpReadyListener {
        void onBluetoothA2dpReady();
    }

    public interface OnConnectionListener {
        void onConnectionStateChanged(BluetoothDevice device, int state);
    }

    private static BluetoothChatA2dpService ins;

    private final Context context;
    private final BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
    private BluetoothA2dp a2dp;
    private OnBluetoothA2dpReadyListener readyListener;
    private OnConnectionListener connectionListener;
    private BroadcastReceiver receiver;

    public static synchronized BluetoothChatA2dpService getInstance(Context context) {
        if (ins == null) {
            ins = new BluetoothChatA2dpService(context.getApplicationContext());
        }
        return ins;
    }

    private BluetoothChatA2dpService(Context context) {
        this.context = context;
        if (adapter != null) {
            adapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {
                @Override
                public void onServiceConnected(int profile, BluetoothProfile proxy) {
                    a2dp = (BluetoothA2dp) proxy;
                    if (readyListener != null) {
                        readyListener.onBluetoothA2dpReady();
                    }
                }

                @Override
                public void onServiceDisconnected(int profile) {
                    a2dp = null;
                }
            }, BluetoothProfile.A2DP);
        }
    }

    /**
     * Whether the phone's A2DP link to a bluetooth audio device is up.
     */
    public boolean isNativeA2dpConnect() {
        return adapter != null && adapter.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED;
    }

    public void setOnBluetoothA2dpReadyListener(OnBluetoothA2dpReadyListener listener) {
        readyListener = listener;
    }

    /**
     * The listener hears every A2DP connection change until unregisterReceiver.
     */
    public void setOnConnectionListener(OnConnectionListener listener) {
        connectionListener = listener;
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    if (connectionListener != null) {
                        connectionListener.onConnectionStateChanged(intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE),
                                intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED));
                    }
                }
            };
            context.registerReceiver(receiver, new IntentFilter(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED));
        }
    }

    public void unregisterReceiver() {
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Asks the A2DP profile to connect the device; the outcome arrives as a connection change.
     * BluetoothA2dp.connect is not public API, so it is called by reflection.
     */
    public void connectA2dp(BluetoothDevice device) {
        if (a2dp == null) {
            LogUtil.e(TAG, "A2DP profile is not ready, cannot connect " + device.getAddress());
            return;
        }
        try {
            BluetoothA2dp.class.getMethod("connect", BluetoothDevice.class).invoke(a2dp, device);
        } catch (ReflectiveOperationException e) {
            LogUtil.e(TAG, "A2DP connect failed: " + e);
        }
    }
}
