package com.nortalix.common.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nortalix.lib_base.util.NetUtil;

/**
 * Follows the network type on each connectivity broadcast: 0 none, 1 mobile, 2 Wi-Fi (mobile wins
 * when both report). oldState is the last type seen; the listener hears every broadcast with the
 * type before and after.
 */
public class NetworkReceiver extends BroadcastReceiver {

    public static final int NET_NONE = 0;
    public static final int NET_MOBILE = 1;
    public static final int NET_WIFI = 2;

    private static final NetworkReceiver ins = new NetworkReceiver();

    public static NetworkReceiver getInstance() {
        return ins;
    }

    public int oldState;
    private NetworkChangeListener networkChangeListener;

    public interface NetworkChangeListener {
        /**
         * @param netType the type now
         * @param netNone the value that means no network
         * @param from    the type before
         * @param to      the type now
         */
        void onNetworkChange(Context context, int netType, int netNone, int from, int to);
    }

    public void setNetworkChangeListener(NetworkChangeListener networkChangeListener) {
        this.networkChangeListener = networkChangeListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int newState = NetUtil.isNetworkConnected() ? (NetUtil.is3G() ? NET_MOBILE : (NetUtil.isWifi() ? NET_WIFI : NET_NONE)) : NET_NONE;
        int from = oldState;
        oldState = newState;
        if (networkChangeListener != null) {
            networkChangeListener.onNetworkChange(context, newState, NET_NONE, from, newState);
        }
    }
}
