package com.nortalix.common.model;

import java.io.Serializable;
import java.util.List;

/**
 * Server bean; field names follow the JSON keys its callers read.
 */
public class WaitingList implements Serializable {
    private List<AudioInfo> audioInfos;

    public WaitingList() {
    }

    public WaitingList(List<AudioInfo> audioInfos) {
        this.audioInfos = audioInfos;
    }

    public List<AudioInfo> getAudioInfos() {
        return audioInfos;
    }

    public void setAudioInfos(List<AudioInfo> audioInfos) {
        this.audioInfos = audioInfos;
    }

}
