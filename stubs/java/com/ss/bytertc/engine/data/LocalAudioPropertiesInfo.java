// Stands in for ByteRTC's LocalAudioPropertiesInfo (the local stream's volume report).
package com.ss.bytertc.engine.data;

public class LocalAudioPropertiesInfo {
    public AudioPropertiesInfo audioPropertiesInfo = new AudioPropertiesInfo();
}
