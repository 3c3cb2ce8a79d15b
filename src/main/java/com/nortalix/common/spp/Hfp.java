/*
 * Keeps one process-wide A2DP profile proxy and uses it to report, connect and disconnect audio
 * devices, plus a saved last-device record. The constructor asks the adapter for the proxy, which
 * arrives later through mListener, so proxy-based methods do nothing or return false until
 * onServiceConnected runs. connectA2dp must run before disconnectA2dp, since only it stores the
 * cast proxy.
 */
package com.nortalix.common.spp;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.util.Log;

import com.nortalix.common.model.DeviceBean;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;

import java.lang.reflect.Method;
import java.util.List;

public class Hfp {
    /**
     * True when an adapter exists and getProfileProxy accepted the bind request; the proxy may not
     * have connected yet.
     */
    private boolean enableHfp;
    public static final String TAG = "Hfp";
    private BluetoothProfile a2dpProfile;
    private BluetoothProfile hfpProfile;
    private BluetoothA2dp bluetoothA2dp;
    private BluetoothAdapter mBluetoothAdapter;

    private Hfp() {
        // mListener is initialized before this constructor body runs, so it is non-null when
        // passed to getProfileProxy.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        //初始化BluetoothProfile.A2DP的代理服务
        enableHfp = mBluetoothAdapter != null
                && mBluetoothAdapter.getProfileProxy(BaseAppUtils.getContext(), mListener, BluetoothProfile.A2DP);
    }

    public boolean isEnableHfp() {
        return enableHfp;
    }

    private static Hfp INSTANCE;

    public static synchronized Hfp getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new Hfp();
        }
        return INSTANCE;
    }

    private BluetoothProfile.ServiceListener mListener = new BluetoothProfile.ServiceListener() {

        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            Log.i("Hfp", "A2DP  onServiceConnected=" + profile);
            // Stored for any profile reported here, while hfpProfile is set only for A2DP; a
            // disconnect clears a2dpProfile but leaves hfpProfile as it was.
            a2dpProfile = proxy;
            if (profile == BluetoothProfile.A2DP) {
                hfpProfile = proxy;
            }
        }

        @Override
        public void onServiceDisconnected(int profile) {
            Log.i("Hfp", "A2DP  onServiceDisconnected=" + profile);
            if (profile == BluetoothProfile.A2DP) {
                a2dpProfile = null;
            }
        }
    };

    /**
     * Returns the adapter-wide A2DP state, one of the BluetoothProfile STATE_ constants, or -1
     * when there is no adapter.
     */
    public int getHfpState() {
        if (mBluetoothAdapter != null) {
            int profileConnectionState = mBluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP);
            return profileConnectionState;
        }

        return -1;
    }

    /**
     * Returns the first device in list order that getHfpState reports connected, or null for an
     * empty list, no match, or no proxy yet.
     */
    public BluetoothDevice getSysHfpConnected(List<BluetoothDevice> systemBondedDevices) {
        for (BluetoothDevice d : systemBondedDevices) {
            if (getHfpState(d)) {
                return d;
            }
        }

        return null;
    }


    public boolean getHfpState(BluetoothDevice d) {
        // Hfp
        Log.e(TAG, "A2DP  hfpProfile_-->" + hfpProfile);
        if (hfpProfile != null) {
            return hfpProfile.getConnectionState(d) == BluetoothProfile.STATE_CONNECTED;
        } else {
            return false;
        }
    }


    // 耳机连接（通过反射调用非公开的 connect 方法）
    public void connectA2dp(BluetoothDevice device) {
        if (a2dpProfile != null) {
            // Kept in the field so disconnectA2dp can reuse it.
            bluetoothA2dp = (BluetoothA2dp) a2dpProfile;
            Class<?> bluetoothA2dpClass = bluetoothA2dp.getClass();
            try {
                Log.i(TAG, "A2DP  Connect_use reflect to connect a2dp");
                // Any failure to find or invoke the method is caught and reported through
                // sentryMessage, so the caller gets no signal that connecting did not start.
                Method connect = bluetoothA2dpClass.getMethod("connect", BluetoothDevice.class);
                connect.invoke(bluetoothA2dp, device);
            } catch (Exception e) {
                BaseAppUtils.sentryMessage(e);
            }
        }
    }


    // 断开链接
    private void disconnectA2dp(BluetoothDevice device) {
        // bluetoothA2dp is set only by connectA2dp, so this does nothing until a connect attempt
        // has run.
        if (bluetoothA2dp != null && device != null) {
            try {
                Method disconnect = BluetoothA2dp.class.getMethod("disconnect", BluetoothDevice.class);
                disconnect.invoke(bluetoothA2dp, device);
            } catch (Exception e) {
                BaseAppUtils.sentryMessage(e);
            }
        }
    }

    public DeviceBean fetchConnectedDevice() {
        /*从本地存储读取最后一次连接的设备*/
        String name = (String) SPUtil.get("bt_name", "");
        String address = (String) SPUtil.get("bt_address", "");
        DeviceBean deviceBean = null;
        // A missing or empty saved address yields null; a null name falls back to the address, but
        // an empty name is kept.
        if (address != null && !address.isEmpty()) {
            deviceBean = new DeviceBean();
            deviceBean.setName(name == null ? address : name);
            deviceBean.setAddress(address);
            // The state comes from the saved record, not a live check of the link.
            deviceBean.setState(BluetoothProfile.STATE_CONNECTED);
        }
        return deviceBean;
    }


    /**
     * 检查设备类型
     *
     * @param device
     */
    public void checkDeviceType(BluetoothDevice device) {
        int type = device.getBluetoothClass().getDeviceClass();
        // Masking with Major.UNCATEGORIZED keeps only the major-class bits; for headphones, 0x0418
        // & 0x1F00 gives 0x0400, Major.AUDIO_VIDEO.
        int majorClass = type & BluetoothClass.Device.Major.UNCATEGORIZED;

        LogUtil.i("A2DP  蓝牙设备类型:" + type + ";" + majorClass);

        // Exact classes are tested before major classes; other audio devices fall to the generic
        // label, and the result is only logged.
        if (type == BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES) {
            Log.i(TAG, "耳机");
        } else if (type == BluetoothClass.Device.AUDIO_VIDEO_MICROPHONE) {
            Log.i(TAG, "麦克风");
        } else if (majorClass == BluetoothClass.Device.Major.COMPUTER) {
            Log.i(TAG, "电脑");
        } else if (majorClass == BluetoothClass.Device.Major.PHONE) {
            Log.i(TAG, "手机");
        } else if (majorClass == BluetoothClass.Device.Major.HEALTH) {
            Log.i(TAG, "健康类设备");
        } else {
            Log.i(TAG, "蓝牙");
        }
    }
}
