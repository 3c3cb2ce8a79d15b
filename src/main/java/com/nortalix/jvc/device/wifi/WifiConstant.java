/*
 * Shared constants for the Wi-Fi device link: the hotspot name and password, the TCP port used for
 * transfer, and integer status codes for connecting, sending and receiving.
 */
package com.nortalix.jvc.device.wifi;

public class WifiConstant {

    //热点的名称和密码
    public static final String WIFI_HOTSPOT_SSID = "TEST";
    public static final String WIFI_HOTSPOT_PWD = "12345678";

    /**
     * tcp传输端口
     */
    public static final int PORT = 54321;

    //连接设备状态
    public static final int DEVICE_CONNECTING = 0x01; //设备正在连接......
    public static final int DEVICE_CONNECTED = 0x02;  //设备连接成功
    public static final int SEND_MSG_SUCCSEE = 0x03;  //信息发送成功
    public static final int SEND_MSG_ERROR = 0x04;    //信息发送失败
    public static final int GET_MSG = 0x06;    //获取到信息
}
