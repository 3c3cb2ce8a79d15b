// Stands in for Tencent Cloud TTS's QCloudOfflineAuthInfo (the offline licence check's result).
// Only online synthesis is used, so no licence check ever reports one.
package com.tencent.cloud.libqcloudtts.engine.offlineModule.auth;

public class QCloudOfflineAuthInfo {
    private final String error;

    public QCloudOfflineAuthInfo(String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
