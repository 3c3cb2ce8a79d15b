// Stands in for Tencent Cloud TTS's TtsMode (online or offline synthesis).
package com.tencent.cloud.libqcloudtts;

public enum TtsMode {
    ONLINE
}
