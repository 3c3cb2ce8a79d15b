// Stands in for the Alibaba Cloud NUI SDK's INativeTtsCallback (speech synthesis callbacks).
package com.alibaba.idst.nui;

public interface INativeTtsCallback {
    enum TtsEvent {
        TTS_EVENT_START,
        TTS_EVENT_END,
        TTS_EVENT_PAUSE,
        TTS_EVENT_RESUME,
        TTS_EVENT_ERROR
    }

    void onTtsEventCallback(TtsEvent event, String taskId, int ret);

    void onTtsDataCallback(String info, int infoLen, byte[] data);

    void onTtsVolCallback(int vol);
}
