// Stands in for Tencent Cloud TTS's TtsResultListener (synthesis results and errors).
package com.tencent.cloud.libqcloudtts;

import com.tencent.cloud.libqcloudtts.engine.offlineModule.auth.QCloudOfflineAuthInfo;

public interface TtsResultListener {
    void onSynthesizeData(byte[] data, String text, String utteranceId, int currentSequence);

    void onError(TtsError error, String text, String utteranceId);

    void onOfflineAuthInfo(QCloudOfflineAuthInfo info);
}
