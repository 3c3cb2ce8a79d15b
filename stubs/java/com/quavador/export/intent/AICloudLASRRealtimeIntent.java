// Stands in for the DUILite (quavador) speech SDK's AICloudLASRRealtimeIntent (options of one
// real-time cloud transcription). The stand-in engine records PCM itself and honours none of
// the service-side options; they are kept as given.
package com.quavador.export.intent;

import java.util.HashMap;
import java.util.Map;

public class AICloudLASRRealtimeIntent {
    public enum PCM_ENCODE_TYPE {
        OGG
    }

    private boolean useTxtSmooth;
    private boolean useTProcess;
    private boolean useSensitiveWdsNorm;
    private String res;
    private String forwardAddresses;
    private PCM_ENCODE_TYPE audioType = PCM_ENCODE_TYPE.OGG;
    private boolean useCustomFeed;
    private final Map<String, Object> extraParams = new HashMap<>();

    public void setUseTxtSmooth(boolean useTxtSmooth) {
        this.useTxtSmooth = useTxtSmooth;
    }

    public void setUseTProcess(boolean useTProcess) {
        this.useTProcess = useTProcess;
    }

    public void setUseSensitiveWdsNorm(boolean useSensitiveWdsNorm) {
        this.useSensitiveWdsNorm = useSensitiveWdsNorm;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public void setForwardAddresses(String forwardAddresses) {
        this.forwardAddresses = forwardAddresses;
    }

    public void setAudioType(PCM_ENCODE_TYPE audioType) {
        this.audioType = audioType;
    }

    public void setUseCustomFeed(boolean useCustomFeed) {
        this.useCustomFeed = useCustomFeed;
    }

    public void putExtraParam(String key, Object value) {
        extraParams.put(key, value);
    }
}
