package com.nortalix.common.ble;

import com.nortalix.common.speech2text.BaseAudioDataSource;

/**
 * The BLE earphone's uplink (the wearer's microphone) as an audio source for the recognizer. The earphone streams it only
 * while recording; without a connected BLE earphone no audio arrives.
 */
public class BleDataSourceUp extends BaseAudioDataSource {

    private static final BleDataSourceUp ins = new BleDataSourceUp();

    public static BleDataSourceUp getInstance() {
        return ins;
    }

    private BleDataSourceUp() {
    }

    @Override
    public void startRecord(boolean recognize) {
        setRecognizing(recognize);
    }

    @Override
    public void stopRecord() {
        setRecognizing(false);
    }
}
