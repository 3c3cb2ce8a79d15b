package com.nortalix.lib_base.util;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Wi-Fi scan results for choosing the network a device joins.
 */
public class WifiUtils {
    private static WifiUtils instance;
    private final WifiManager wifiManager;

    private WifiUtils(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static synchronized WifiUtils getInstance(Context context) {
        if (instance == null) {
            instance = new WifiUtils(context);
        }
        return instance;
    }

    /**
     * The last scan's networks that have a name, one per name.
     */
    public List<ScanResult> getInfo() {
        List<ScanResult> list = new ArrayList<>();
        List<String> names = new ArrayList<>();
        List<ScanResult> results = wifiManager == null ? null : wifiManager.getScanResults();
        if (results != null) {
            for (ScanResult result : results) {
                if (result.SSID != null && !result.SSID.isEmpty() && !names.contains(result.SSID)) {
                    names.add(result.SSID);
                    list.add(result);
                }
            }
        }
        return list;
    }

    /**
     * True for a frequency (MHz) in the 5 GHz band.
     */
    public static boolean is5GHzWifi(int frequency) {
        return frequency > 4900 && frequency < 5900;
    }
}
