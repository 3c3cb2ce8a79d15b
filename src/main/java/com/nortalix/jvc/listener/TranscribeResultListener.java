/*
 * Callbacks for transcription results, login errors, and connecting to or disconnecting from a
 * third party.
 */
package com.nortalix.jvc.listener;

public interface TranscribeResultListener {
    void receiveTranscribeResultSuccess();
    void loginError();
    void connectThirdSuccess();
    void connectThirdError();
    void disconnectThird();

}
