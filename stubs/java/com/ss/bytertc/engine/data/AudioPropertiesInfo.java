// Stands in for ByteRTC's AudioPropertiesInfo (one stream's measured volume).
package com.ss.bytertc.engine.data;

public class AudioPropertiesInfo {
    public int linearVolume;
}
