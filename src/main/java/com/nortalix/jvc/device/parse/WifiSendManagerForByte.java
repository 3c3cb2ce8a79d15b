package com.nortalix.jvc.device.parse;

import com.nortalix.common.parse.SendManager;

import java.util.List;

/**
 * The recorder's binary frames for a recorder on Wi-Fi. They are the frames of SendManager; the
 * screens send them through the app's websocket (WebSocketHandler.send(byte[])) instead of
 * bluetooth.
 */
public class WifiSendManagerForByte {

    private static final WifiSendManagerForByte ins = new WifiSendManagerForByte();

    public static WifiSendManagerForByte getInstance() {
        return ins;
    }

    private WifiSendManagerForByte() {
    }

    public byte[] cmdDeviceInfo(byte type, String uid) {
        return SendManager.getInstance().cmdDeviceInfo(type, uid);
    }

    public byte[] cmdRecordList(byte type, String uid) {
        return SendManager.getInstance().cmdRecordList(type, uid);
    }

    public byte[] cmdRecordPlay(byte type, String uid, String filename, byte[] startTime) {
        return SendManager.getInstance().cmdRecordPlay(type, uid, filename, startTime);
    }

    public byte[] cmdRecordPause(byte type, String uid, String filename) {
        return SendManager.getInstance().cmdRecordPause(type, uid, filename);
    }

    public byte[] cmdDelete(byte type, List<String> names) {
        return SendManager.getInstance().cmdDelete(type, names);
    }
}
