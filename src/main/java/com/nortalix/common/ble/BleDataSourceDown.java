package com.nortalix.common.ble;

import com.nortalix.common.speech2text.BaseAudioDataSource;

/**
 * The BLE earphone's downlink (the other party's voice) as an audio source for the recognizer. The earphone streams it only
 * while recording; without a connected BLE earphone no audio arrives.
 */
public class BleDataSourceDown extends BaseAudioDataSource {

    private static final BleDataSourceDown ins = new BleDataSourceDown();

    public static BleDataSourceDown getInstance() {
        return ins;
    }

    private BleDataSourceDown() {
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
