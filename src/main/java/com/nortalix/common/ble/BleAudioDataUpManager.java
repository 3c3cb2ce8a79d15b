package com.nortalix.common.ble;

import com.nortalix.common.ble.service.CommonServiceUtils;
import com.nortalix.common.model.DataHandle;
import com.nortalix.lib_base.util.LogUtil;

import java.util.Arrays;

/**
 * Sends synthesized speech to the BLE earphone so it is played in the wearer's ear (up) or to the
 * other party (down). The audio goes in packets of PACKET_BYTES, each led by its channel byte.
 * Without a BLE earphone the audio is dropped.
 */
public class BleAudioDataUpManager {

    private static final String TAG = "BleAudioDataUpManager";
    private static final int PACKET_BYTES = 180;
    private static final byte CHANNEL_UP = 0x01;
    private static final byte CHANNEL_DOWN = 0x02;

    private static final BleAudioDataUpManager ins = new BleAudioDataUpManager();

    public static BleAudioDataUpManager getInstance() {
        return ins;
    }

    private BleAudioDataUpManager() {
    }

    public void appendUpTTSData(byte[] data) {
        send(CHANNEL_UP, data);
    }

    public void appendDownTTSData(byte[] data) {
        send(CHANNEL_DOWN, data);
    }

    private void send(byte channel, byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }
        if (!DataHandle.getIns().isBleDevice() || !DataHandle.getIns().hasConnectedBluetooth()) {
            LogUtil.d(TAG, "no BLE earphone, dropped " + data.length + " bytes");
            return;
        }
        for (int pos = 0; pos < data.length; pos += PACKET_BYTES) {
            byte[] chunk = Arrays.copyOfRange(data, pos, Math.min(data.length, pos + PACKET_BYTES));
            byte[] packet = new byte[chunk.length + 1];
            packet[0] = channel;
            System.arraycopy(chunk, 0, packet, 1, chunk.length);
            CommonServiceUtils.sendBleData(packet);
        }
    }
}
