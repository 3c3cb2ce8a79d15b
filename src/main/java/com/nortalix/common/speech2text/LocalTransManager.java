package com.nortalix.common.speech2text;

import android.app.Activity;

/**
 * Transcription of a phone recording (memo): records the microphone into the file given to
 * startRecording and runs the NUI recognizer on it, reporting through the callback given to start.
 */
public class LocalTransManager {

    private final AliSpeech2Text speech2Text;

    /**
     * @param isHandler true to count the time quota on the calling thread (see AliSpeech2Text)
     */
    public LocalTransManager(Activity context, boolean isHandler) {
        speech2Text = new AliSpeech2Text(context, isHandler);
    }

    public void start(boolean useWorkspaceTask, int language, String debugPath, ICommonTransCallback callback) {
        // The language code picks the app key stored for it ("ali_app_key" + code).
        speech2Text.start(useWorkspaceTask, language, debugPath, callback);
    }

    public void startRecording(String savePath) {
        speech2Text.startRecording(savePath);
    }

    public void pauseAudio() {
        speech2Text.pauseAudio();
    }

    public void resumeAudio() {
        speech2Text.resumeAudio();
    }

    public void stopAudio() {
        speech2Text.stopAudio();
    }
}
