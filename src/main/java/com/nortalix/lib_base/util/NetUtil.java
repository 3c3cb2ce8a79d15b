/*
 * Reports whether there is a connected active network and whether it is Wi-Fi or mobile, all read
 * from ConnectivityManager's active network info. The methods without a Context use the one from
 * BaseAppUtils.
 */
package com.nortalix.lib_base.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's network state.
 */
public class NetUtil {

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected() {
        return isConnected(BaseAppUtils.getContext());
    }

    /**
     * True on a mobile (cellular) connection.
     */
    public static boolean is3G() {
        NetworkInfo info = activeNetwork(BaseAppUtils.getContext());
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean isWifi() {
        NetworkInfo info = activeNetwork(BaseAppUtils.getContext());
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when the service is missing or no network is active; every caller treats null as
        // not connected.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
