/*
 * Listener for playback start and finish, and for errors tagged by paragraph id.
 */
package com.nortalix.common.textToSpeech;

public interface ITextToSpeechListener {
    void onSpeechStart();

    void onSpeechFinish();

    void onSpeechError(int paraId);
}
