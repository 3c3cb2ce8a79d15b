/*
 * Looks up a local IPv4 address by walking every network interface and each of its addresses,
 * returning the first match. Any exception is logged and turned into an empty string.
 */
package com.nortalix.lib_base.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class DeviceUtil {

    /**
     * The device's first non-loopback IPv4 address; "" when there is none.
     */
    public static String getIpAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Loopback and IPv6 addresses are skipped, so the result depends on the order
                    // in which interfaces are enumerated.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e("DeviceUtil", "no address: " + e);
        }
        return "";
    }
}
