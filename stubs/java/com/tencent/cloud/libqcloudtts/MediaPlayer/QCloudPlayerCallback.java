// Stands in for Tencent Cloud TTS's QCloudPlayerCallback (events of a player of synthesized audio).
package com.tencent.cloud.libqcloudtts.MediaPlayer;

public interface QCloudPlayerCallback {
    void onTTSPlayStart();

    void onTTSPlayWait();

    void onTTSPlayResume();

    void onTTSPlayPause();

    void onTTSPlayNext(String param, String msg);

    void onTTSPlayStop();

    void onTTSPlayProgress(String text, int index);

    void onTTSPlayError(QPlayerError error);
}
