package com.nortalix.common.parse;

import com.nortalix.common.ble.service.CommonServiceUtils;

/**
 * Commands to the earphone and the recorder. The earphone takes text commands ("cmduNN[-args]");
 * the recorder takes binary frames: 0xAA, the command, the payload length (2 bytes, big-endian),
 * the payload and a checksum (the low byte of the sum of all bytes before it).
 */
public class SendManager {

    /**
     * Frame command: the recorder's Wi-Fi connection result
     */
    public static final byte CMD_WIFI_RESULT = 0x51;

    private static final SendManager ins = new SendManager();

    public static SendManager getInstance() {
        return ins;
    }

    private SendManager() {
    }

    public void sendSppData(String command) {
        CommonServiceUtils.sendData(command);
    }

    /**
     * The frame telling the recorder how its Wi-Fi connection went (status, e.g. 0x10).
     */
    public byte[] wifiConnectSuccess(int status) {
        return frame(CMD_WIFI_RESULT, new byte[]{(byte) status});
    }

    private static byte[] frame(byte cmd, byte[] payload) {
        byte[] frame = new byte[payload.length + 5];
        frame[0] = (byte) 0xAA;
        frame[1] = cmd;
        frame[2] = (byte) (payload.length >> 8);
        frame[3] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 4, payload.length);
        int sum = 0;
        for (int i = 0; i < frame.length - 1; i++) {
            sum += frame[i] & 0xFF;
        }
        frame[frame.length - 1] = (byte) sum;
        return frame;
    }
}
