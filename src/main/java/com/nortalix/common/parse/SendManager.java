package com.nortalix.common.parse;

import com.nortalix.common.ble.service.CommonServiceUtils;
import com.nortalix.common.spp.SppBtService;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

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
    /**
     * Frame commands of the older recorder screens. A request's payload starts with the user id (4
     * bytes), the type byte and 4 reserved bytes; the recorder answers with the same command (see
     * ParseManagerForByte.parseBT).
     */
    public static final byte CMD_DEVICE_INFO = 0x30;
    public static final byte CMD_RECORD_LIST = 0x31;
    public static final byte CMD_RECORD_PLAY = 0x32;
    public static final byte CMD_RECORD_PAUSE = 0x33;
    public static final byte CMD_RECORD_DELETE = 0x34;
    public static final byte CMD_WIFI_CONFIG = 0x41;
    /**
     * Fixed field lengths of a file name, a Wi-Fi name and a Wi-Fi password
     */
    public static final int FILE_NAME_LENGTH = 30;
    private static final int SSID_LENGTH = 32;
    private static final int PWD_LENGTH = 64;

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

    /**
     * Sends a frame over the BLE link; false without one.
     */
    public boolean sendBleData(byte[] data) {
        return CommonServiceUtils.sendBleData(data);
    }

    /**
     * Sends a frame over the given SPP link; false when it is not running or not connected.
     */
    public boolean sendSPPData(byte[] data, SppBtService service) {
        return service != null && service.write(data);
    }

    /**
     * Gives the recorder the Wi-Fi network to join.
     */
    public byte[] cmdWifi(byte type, String ssid, String pwd, int userId) {
        return request(CMD_WIFI_CONFIG, type, userId, text(ssid, SSID_LENGTH), text(pwd, PWD_LENGTH));
    }

    public byte[] cmdDeviceInfo(byte type, String uid) {
        return request(CMD_DEVICE_INFO, type, Integer.parseInt(uid));
    }

    public byte[] cmdRecordList(byte type, String uid) {
        return request(CMD_RECORD_LIST, type, Integer.parseInt(uid));
    }

    /**
     * Plays a recording on the recorder from startTime (4 bytes, as the recorder reported it).
     */
    public byte[] cmdRecordPlay(byte type, String uid, String filename, byte[] startTime) {
        return request(CMD_RECORD_PLAY, type, Integer.parseInt(uid), text(filename, FILE_NAME_LENGTH), Arrays.copyOf(startTime, 4));
    }

    public byte[] cmdRecordPause(byte type, String uid, String filename) {
        return request(CMD_RECORD_PAUSE, type, Integer.parseInt(uid), text(filename, FILE_NAME_LENGTH));
    }

    /**
     * Deletes the named recordings: a count byte, then one file name field each.
     */
    public byte[] cmdDelete(byte type, List<String> names) {
        byte[][] fields = new byte[names.size() + 1][];
        fields[0] = new byte[]{(byte) names.size()};
        for (int i = 0; i < names.size(); i++) {
            fields[i + 1] = text(names.get(i), FILE_NAME_LENGTH);
        }
        return request(CMD_RECORD_DELETE, type, 0, fields);
    }

    private static byte[] text(String value, int length) {
        return ParseManagerForByte.getInstance().getBytesFromStr(value, length);
    }

    private static byte[] request(byte cmd, byte type, int userId, byte[]... fields) {
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        payload.write(ByteBuffer.allocate(9).putInt(userId).put(type).putInt(0).array(), 0, 9);
        for (byte[] field : fields) {
            payload.write(field, 0, field.length);
        }
        return frame(cmd, payload.toByteArray());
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
