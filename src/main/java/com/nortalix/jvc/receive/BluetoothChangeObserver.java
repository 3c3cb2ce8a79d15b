/*
 * Listens for system Bluetooth and headset broadcasts and turns them into log lines, stored
 * connection details, audio routing changes and EventBus events carrying numeric codes.
 * registerReceiver builds an intent filter and registers a private receiver that holds this
 * observer only weakly. Each broadcast is dispatched by action to one private handler here. The
 * handlers share the state field and the Context given to the constructor. Broadcasts are acted on
 * only after a listener has been set through setLockChangeListener, and unRegisterReceiver clears
 * that listener again, so callers register, set a listener, and later unregister.
 */
package com.nortalix.jvc.receive;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.nortalix.common.model.EventBean;
import com.nortalix.jvc.device.spp.BluetoothChatA2dpService;
import com.nortalix.common.statemachine.RecordingStateMachine;
import com.nortalix.lib_base.util.AudioUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * 广播接收者-蓝牙
 */
public class BluetoothChangeObserver {
    //蓝牙开关改变
    private static final String ACTION_STATE_CHANGED = BluetoothAdapter.ACTION_STATE_CHANGED;

    //本地蓝牙配对状态改变
    private static final String ACTION_BOND_STATE_CHANGED = BluetoothDevice.ACTION_BOND_STATE_CHANGED;

    //开始搜索
    private static final String ACTION_DISCOVERY_STARTED = BluetoothAdapter.ACTION_DISCOVERY_STARTED;

    //搜索到设备
    private static final String ACTION_FOUND = BluetoothDevice.ACTION_FOUND;

    //搜索结束
    private static final String ACTION_DISCOVERY_FINISHED = BluetoothAdapter.ACTION_DISCOVERY_FINISHED;

    //出现配对窗口
    private static final String ACTION_PAIRING_REQUEST = BluetoothDevice.ACTION_PAIRING_REQUEST;

    //设备已连接
    private static final String ACTION_ACL_CONNECTED = BluetoothDevice.ACTION_ACL_CONNECTED;

    //设备已断开
    private static final String ACTION_ACL_DISCONNECTED = BluetoothDevice.ACTION_ACL_DISCONNECTED;

    //A2DP 播放状态
    private static final String ACTION_PLAYING_STATE_CHANGED = "android.bluetooth.a2dp.profile.action.PLAYING_STATE_CHANGED";

    //A2DP连接状态改变
    private static final String ACTION_CONNECTION_STATE_CHANGED = "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED";

    //耳机插拔监听
    private static final String ACTION_HEADSET_PLUG = Intent.ACTION_HEADSET_PLUG;

    /**
     * Receiver created by registerReceiver and passed to unregisterReceiver; while it is still
     * null, unregistering skips the system call.
     */
    private BluetoothReceiver mBluetoothReceiver;
    /**
     * Holds the last A2DP value read by either the connection handler or the playing handler, so
     * each overwrites what the other stored.
     */
    private int state;

    /**
     * Static nested class that reaches the observer through a WeakReference, so the registered
     * receiver does not keep the observer reachable; once the observer is collected, broadcasts
     * are ignored.
     */
    private static class BluetoothReceiver extends BroadcastReceiver {

        private WeakReference<BluetoothChangeObserver> mObserver;

        BluetoothReceiver(BluetoothChangeObserver observer) {
            mObserver = new WeakReference<>(observer);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (null == mObserver) {
                return;
            }
            BluetoothChangeObserver observer = mObserver.get();
            if (null == observer) {
                return;
            }

            // The listener interface declares no methods, so it is never called; only whether it
            // is set decides if the broadcast is handled.
            if (null == observer.mBluetoothChangeListener) {
                return;
            }

            BluetoothChangeListener changeListener = observer.mBluetoothChangeListener;

            // Adapter-level and headset broadcasts carry no device extra, so device may be null
            // here; the log line allows for that.
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

            LogUtil.i("蓝牙广播：" + (device != null ? device.getName() + "-" + device.getAddress() : ""));

            // Each action goes to exactly one handler; actions not named here, including the two
            // STATE_OFF/STATE_ON strings added to the filter, fall to the default and are ignored.
            switch (intent.getAction()) {
                case ACTION_CONNECTION_STATE_CHANGED:
                    LogUtil.d("A2DP 连接状态");
                    observer.setActionConnectionStateChanged(intent);
                    break;
                case ACTION_ACL_DISCONNECTED:
                    LogUtil.i("蓝牙设备:" + device.getName() + "已断开");
                    observer.setActionAclDisconnected(device);
                    break;
                case ACTION_ACL_CONNECTED://已连接
                    LogUtil.d("已连接(实际SPP还未连接)");
                    observer.setActionAclConnected(device);
                    break;

                case ACTION_FOUND:
                    LogUtil.d("搜索到新设备");
                    observer.setActionFound(device);
                    break;

                case ACTION_BOND_STATE_CHANGED:
                    LogUtil.d("设备绑定状态改变");
                    observer.setActionBondStateChanged(intent);
                    break;

                case ACTION_STATE_CHANGED://蓝牙开启状态改变
                    LogUtil.d("蓝牙状态 已开启 已关闭");
                    observer.setActionStateChanged(intent);
                    break;

                case ACTION_HEADSET_PLUG://耳机插拔广播
                    LogUtil.d("耳机插拔");
                    observer.setActionHeadsetPlug(intent);
                    break;

                case ACTION_PAIRING_REQUEST:
                    LogUtil.i("监听到配对广播-正在配对");
                    observer.setActionPairingRequest();
                    break;

                case ACTION_DISCOVERY_STARTED:
                    LogUtil.d("开始搜索");
                    observer.setActionDiscoveryStarted();
                    break;

                case ACTION_DISCOVERY_FINISHED:
                    LogUtil.d("搜索结束");
                    observer.setActionDiscoveryFinished();
                    break;

                case ACTION_PLAYING_STATE_CHANGED:
                    LogUtil.d("A2DP 播放状态");
                    observer.setActionPlayingStateChanged(intent);
                    break;

                default:
                    break;
            }
        }
    }


    /**
     * Set by setLockChangeListener and cleared by unRegisterReceiver; the receiver ignores every
     * broadcast while it is null.
     */
    private BluetoothChangeListener mBluetoothChangeListener;

    public BluetoothChangeObserver(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 注册蓝牙广播
     */
    public void registerReceiver() {
        // 注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_STATE_CHANGED);
        filter.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
        filter.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");
        filter.addAction(ACTION_DISCOVERY_STARTED);
        filter.addAction(ACTION_DISCOVERY_FINISHED);
        filter.addAction(ACTION_FOUND);
        filter.addAction(ACTION_ACL_CONNECTED);
        filter.addAction(ACTION_ACL_DISCONNECTED);
        filter.addAction(ACTION_PAIRING_REQUEST);
        filter.addAction(ACTION_HEADSET_PLUG);
        filter.addAction(ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(ACTION_PLAYING_STATE_CHANGED);

        // A fresh receiver is built on every call and bound to this observer through the weak
        // reference.
        mBluetoothReceiver = new BluetoothReceiver(this);
        mContext.registerReceiver(mBluetoothReceiver, filter);
    }

    /**
     * 反注册蓝牙广播
     */
    public void unRegisterReceiver() {
        if (mBluetoothReceiver != null) {
            mContext.unregisterReceiver(mBluetoothReceiver);
        }

        // After this, a later registerReceiver needs setLockChangeListener called again before any
        // broadcast is acted on.
        mBluetoothChangeListener = null;
    }

    /**
     * 设置开关监听器
     */
    public void setLockChangeListener(BluetoothChangeListener listener) {
        // Any non-null value enables handling in the receiver; passing null disables it without
        // unregistering.
        mBluetoothChangeListener = listener;
    }

    private void setActionConnectionStateChanged(Intent intent) {
        // A missing extra reads as 0, which BluetoothProfile defines as STATE_DISCONNECTED, so it
        // takes the disconnected path below.
        state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 0);

        String stateString;

        if (state == BluetoothProfile.STATE_CONNECTED) {
            stateString = "已连接";
        } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
            stateString = "已断开连接";
        } else if (state == BluetoothProfile.STATE_CONNECTING) {
            stateString = "连接中";
        } else {
            // Any value other than the three named ones, including STATE_DISCONNECTING, is
            // labelled as disconnecting.
            stateString = "断开连接中";
        }

        LogUtil.i("A2DP 连接状态--" + state + "_" + stateString);

        // Only connected and disconnected are acted on: connected posts code 1, disconnected
        // clears the stored bt_connect flag and posts code 2, the same codes the ACL handlers
        // post; connecting and disconnecting are only logged.
        if (state == BluetoothProfile.STATE_CONNECTED) {//当前A2DP已连接
            EventBus.getDefault().post(new EventBean<>(1));
        } else if (state == BluetoothProfile.STATE_DISCONNECTED) {//当前A2DP已断开
            SPUtil.put("bt_connect", false);
            EventBus.getDefault().post(new EventBean<>(2));
        }
    }

    private void setActionPlayingStateChanged(Intent intent) {
        // Only logged: STATE_NOT_PLAYING, also used when the extra is missing, reads as not
        // playing and every other value as playing.
        state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothA2dp.STATE_NOT_PLAYING);

        String stateString;

        if (state == BluetoothA2dp.STATE_NOT_PLAYING) {
            stateString = "未播放";
        } else {
            stateString = "播放中";
        }


        LogUtil.i("A2DP 播放状态--" + state + "_" + stateString);
    }

    private void setActionStateChanged(Intent intent) {
        int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
        LogUtil.i("blueState:" + blueState);
        // Only STATE_ON and STATE_OFF are handled; the turning-on and turning-off states pass
        // through without effect.
        switch (blueState) {
            case BluetoothAdapter.STATE_ON:
                ToastUtil.showTextToast(mContext,"蓝牙已开启");
                EventBus.getDefault().post(new EventBean<>(9));
                // 录音进行中时切换到蓝牙输出
                if (RecordingStateMachine.get().getStageNow() == RecordingStateMachine.RecordingStateCode.RECORD_ING
                        || RecordingStateMachine.get().getStageNow() == RecordingStateMachine.RecordingStateCode.RECORD_PAUSED
                        || RecordingStateMachine.get().getStageNow() == RecordingStateMachine.RecordingStateCode.RECORD_PAUSE_ING) {
                    // Audio moves to Bluetooth only while the recording state machine is
                    // recording, paused or pausing; otherwise routing is left as it is.
                    AudioUtils.getIns(mContext).changeToBluetoothSpeaker();
                }
                break;
            case BluetoothAdapter.STATE_OFF:
                ToastUtil.showTextToast(mContext,"蓝牙已关闭");
                EventBus.getDefault().post(new EventBean<>(10));
                // Turning Bluetooth off switches output to the speaker whatever the recording
                // state.
                AudioUtils.getIns(mContext).changeToSpeaker();
                break;
        }
    }

    /**
     * 耳机插拔广播
     *
     * @param intent
     */
    private void setActionHeadsetPlug(Intent intent) {
        // Only state 0 and 1 are logged; a missing extra or any other value produces no output.
        if (intent.hasExtra("state")) {
            if (intent.getIntExtra("state", 0) == 0) {
                LogUtil.i("headset not connected");
            } else if (intent.getIntExtra("state", 0) == 1) {
                LogUtil.i("headset connected");
            }
        }
    }

    /**
     * 设备绑定状态改变
     *
     * @param intent
     */
    private void setActionBondStateChanged(Intent intent) {
        int device_state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
        String strDeviceState = "--设备绑定状态改变--";
        // BOND_NONE logs 无状态 and BOND_BONDING logs 配对中; every other value, including the -1 used
        // when the extra is absent, is logged as paired.
        switch (device_state) {
            case BluetoothDevice.BOND_NONE://10
                strDeviceState += "无状态";
                break;
            case BluetoothDevice.BOND_BONDING:
                strDeviceState += "配对中";
                break;
            default:
                strDeviceState += "已配对";
                break;
        }
        LogUtil.i(strDeviceState);
    }

    /**
     * 出现配对窗口
     */
    private void setActionPairingRequest() {
    }

    /**
     * Context from the constructor, used to register and unregister the receiver, show toasts and
     * reach AudioUtils and the A2DP service.
     */
    private Context mContext;

    /**
     * 设备已连接
     * 已连接(实际SPP还未连接)
     */
    private void setActionAclConnected(BluetoothDevice device) {
        // Name and address of the most recently ACL-connected device are kept in SPUtil with
        // bt_connect set to true; both disconnect paths set that flag back to false.
        SPUtil.put("bt_name", device.getName());
        SPUtil.put("bt_address", device.getAddress());
        SPUtil.put("bt_connect", true);

        // An ACL link alone does not post code 1; it is posted here only when the A2DP service
        // reports a native A2DP connection, otherwise code 1 comes only from the A2DP
        // connection-state handler.
        if (BluetoothChatA2dpService.getInstance(mContext).isNativeA2dpConnect()) {
            EventBus.getDefault().post(new EventBean<>(1));
        }
    }

    /**
     * 设备已断开
     */
    private void setActionAclDisconnected(BluetoothDevice device) {
        LogUtil.i("蓝牙设备:" + device.getName() + "已断开");
        // Any ACL disconnect clears the flag and posts code 2, whichever device it was.
        SPUtil.put("bt_connect", false);
        EventBus.getDefault().post(new EventBean<>(2));
    }

    private void setActionDiscoveryStarted() {
        // Discovery start, each accepted found device and discovery end post codes 24, 25 and 26,
        // letting subscribers follow a scan from start to finish.
        EventBus.getDefault().post(new EventBean<>(24));
    }

    private void setActionFound(BluetoothDevice device) {
        // A found device is posted, with the device as payload, only when it has a non-empty name
        // and BaseStringUtil.isBTContains accepts it; other devices are dropped silently.
        if (!BaseStringUtil.isStringEmpty(device.getName()) && BaseStringUtil.isBTContains(device)) {
            EventBus.getDefault().post(new EventBean<>(25, device));
        }
    }

    private void setActionDiscoveryFinished() {
        EventBus.getDefault().post(new EventBean<>(26));
    }

    /**
     * 蓝牙开关状态改变监听器
     */
    public interface BluetoothChangeListener {
    }
}
