/*
 * Route paths for device pages. Each is the "/device/" prefix plus a page name, for use with
 * ARouterUtils.
 */
package com.nortalix.lib_base.router.action;

public class DeviceAction {

    private static final String APP = "/device/";

    public static final String DEVICE_SCAN = APP + "ScanDeviceActivity";
    public static final String DEVICE_INFO = APP + "DeviceInfoActivity";
    public static final String TCP_TEST = APP + "TcpTestActivity";
    public static final String DEVICE_AUDIO_SELECT = APP + "DeviceAudioSelectListActivity";

}
