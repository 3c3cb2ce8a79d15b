package com.nortalix.common.parse;

import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.DeviceInfo;
import com.nortalix.common.model.EventBean;
import com.nortalix.lib_base.common.Constant;

import org.greenrobot.eventbus.EventBus;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

/**
 * Packs and unpacks the fields of the recorder's binary frames.
 */
public class ParseManagerForByte {

    private static final ParseManagerForByte ins = new ParseManagerForByte();

    public static ParseManagerForByte getInstance() {
        return ins;
    }

    private ParseManagerForByte() {
    }

    /**
     * The text as a fixed-length field: its UTF-8 bytes, cut or padded with zero bytes to length.
     */
    public byte[] getBytesFromStr(String text, int length) {
        return Arrays.copyOf(text.getBytes(StandardCharsets.UTF_8), length);
    }

    /**
     * Reads one frame from the recorder (0xAA, command, payload length, payload, checksum; see
     * SendManager), keeps what it reports in DataHandle and posts it: device info as event 27, the
     * recording list as 28, the playing position on pause as 30, the delete result as 34 and the
     * Wi-Fi result as 41 (getA() 1 when it joined). Other frames are ignored.
     */
    public void parseBT(byte[] data) {
        if (data == null || data.length < 5 || (data[0] & 0xFF) != 0xAA) {
            return;
        }
        int length = Math.min(((data[2] & 0xFF) << 8) | (data[3] & 0xFF), data.length - 4);
        ByteBuffer payload = ByteBuffer.wrap(data, 4, length);
        switch (data[1]) {
            case SendManager.CMD_DEVICE_INFO:
                // name (30), power %, record state, free and total storage in KB, unique code (16),
                // firmware version (8)
                DeviceInfo info = new DeviceInfo();
                info.setDeviceName(getStr(payload, 30));
                info.setPower(String.valueOf(payload.get() & 0xFF));
                info.setRecordStatus(String.valueOf(payload.get()));
                info.setSurplusStorage(String.valueOf(payload.getInt()));
                info.setTotalStorage(String.valueOf(payload.getInt()));
                info.setUniqueCode(getStr(payload, 16));
                info.setVersion(getStr(payload, 8));
                DataHandle.getIns().setDeviceInfo(info);
                DataHandle.getIns().setDeviceRecordState(Integer.parseInt(info.getRecordStatus()));
                EventBus.getDefault().post(new EventBean<>(Constant.EVENT.ACK_DEVICE_INFO));
                break;
            case SendManager.CMD_RECORD_LIST:
                // a count, then per recording: file name, start time (seconds), duration (seconds)
                List<AudioInfo> list = DataHandle.getIns().getBtRecordList();
                list.clear();
                int count = payload.get() & 0xFF;
                for (int i = 0; i < count; i++) {
                    String name = getStr(payload, SendManager.FILE_NAME_LENGTH);
                    long start = (payload.getInt() & 0xFFFFFFFFL) * 1000;
                    list.add(new AudioInfo(name, start, payload.getInt(), "", "", ""));
                }
                EventBus.getDefault().post(new EventBean<>(Constant.EVENT.ACK_RECORD_LIST));
                break;
            case SendManager.CMD_RECORD_PAUSE:
                byte[] stopTime = new byte[4];
                payload.get(stopTime);
                DataHandle.getIns().setStopTime(stopTime);
                EventBus.getDefault().post(new EventBean<>(Constant.EVENT.ACK_RECORD_PAUSE));
                break;
            case SendManager.CMD_RECORD_DELETE:
                DataHandle.getIns().setRecordFileDeleteSuccess(payload.get() == 1);
                EventBus.getDefault().post(new EventBean<>(Constant.EVENT.ACK_RECORD_DELETE));
                break;
            case SendManager.CMD_WIFI_CONFIG:
                EventBean<Object> result = new EventBean<>(Constant.EVENT.WIFI_CONNECT_RESULT);
                result.setA(payload.get());
                EventBus.getDefault().post(result);
                break;
            default:
                break;
        }
    }

    /**
     * A fixed-length text field, without the zero bytes that pad it.
     */
    private static String getStr(ByteBuffer payload, int length) {
        byte[] field = new byte[length];
        payload.get(field);
        int end = 0;
        while (end < length && field[end] != 0) {
            end++;
        }
        return new String(field, 0, end, StandardCharsets.UTF_8);
    }
}
