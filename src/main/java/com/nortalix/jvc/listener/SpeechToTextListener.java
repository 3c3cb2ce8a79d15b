/*
 * Callbacks for the stages of a speech-to-text job: start, progress, success, failure.
 */
package com.nortalix.jvc.listener;

public interface SpeechToTextListener {
    void s2tStart();
    void s2tIng();
    void s2tSuccess();
    void s2tFail();
}
