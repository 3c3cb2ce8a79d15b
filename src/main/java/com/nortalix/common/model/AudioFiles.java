/*
 * Serializable holder pairing one AudioInfo, exposed as video, with a list of Transcribe entries.
 * The list starts empty, but setTranscription replaces it with whatever list is passed, including
 * null.
 */
package com.nortalix.common.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AudioFiles implements Serializable {

    AudioInfo video;
    List<Transcribe> transcription = new ArrayList<>();

    public List<Transcribe> getTranscription() {
        return transcription;
    }

    public void setTranscription(List<Transcribe> transcription) {
        this.transcription = transcription;
    }

    public AudioInfo getVideo() {
        return video;
    }

    public void setVideo(AudioInfo video) {
        this.video = video;
    }
}
