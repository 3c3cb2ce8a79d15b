// Stands in for ByteRTC's AudioPropertiesConfig (how often audio volume is reported).
package com.ss.bytertc.engine.data;

public class AudioPropertiesConfig {
    public AudioPropertiesConfig(int interval) {
    }
}
