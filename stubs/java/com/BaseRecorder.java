// Stand-in for GSYRecordWave's BaseRecorder: holds the volume (RMS) of the last PCM buffer read.
package com;

public abstract class BaseRecorder {

    protected int mVolume;

    public abstract int getRealVolume();

    protected void calculateRealVolume(short[] buffer, int readSize) {
        double sum = 0;
        for (int i = 0; i < readSize; i++) {
            sum += buffer[i] * buffer[i];
        }
        if (readSize > 0) {
            mVolume = (int) Math.sqrt(sum / readSize);
        }
    }
}
