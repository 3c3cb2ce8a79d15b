// Stands in for ByteRTC's AudioPropertiesConfig (how often audio volume is reported, in ms).
package com.ss.bytertc.engine.data;

public class AudioPropertiesConfig {
    public final int interval;

    public AudioPropertiesConfig(int interval) {
        this.interval = interval;
    }
}
