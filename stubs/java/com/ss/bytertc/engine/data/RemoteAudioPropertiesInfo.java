// Stands in for ByteRTC's RemoteAudioPropertiesInfo (a remote stream's volume report).
package com.ss.bytertc.engine.data;

public class RemoteAudioPropertiesInfo {
    public AudioPropertiesInfo audioPropertiesInfo = new AudioPropertiesInfo();
}
