package com.nortalix.common.speech2text;

/**
 * Results of a real-time transcription.
 */
public interface ICommonTransCallback {

    void onPrepare();

    /**
     * @param result    text of the sentence so far
     * @param isPartial true while the sentence is still going on
     * @param id        id of the sentence (task id and sentence index)
     * @param begin     start of the sentence, ms from the start of recording
     * @param end       end of the sentence, ms from the start of recording
     * @param isUp      true for the earphone's uplink (the wearer), false for the downlink
     */
    void onProgress(String result, boolean isPartial, String id, int begin, int end, boolean isUp);

    void onError(String msg, boolean isBusy);

    void onComplete(String result);
}
