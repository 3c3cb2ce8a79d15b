package com.nortalix.common.speech2text;

import android.app.Activity;

import com.nortalix.common.model.MyEnum;

/**
 * Real-time transcription of one side of a conversation. It runs the NUI recognizer
 * (AliSpeech2Text) on the audio source given to startRecording and reports through the callback
 * given to startTrans. getTranStatus() is a MyEnum.TRANS_MODEL_STATUS type: NOT_START until the
 * first startTrans, then TRANSCRIBING while it runs and NOT_START again once paused or stopped;
 * resumeAudio continues a paused one.
 */
public class CommonTransManager {

    private final AliSpeech2Text speech2Text;
    private int tranStatus = MyEnum.TRANS_MODEL_STATUS.NOT_START.type;
    private boolean started;

    /**
     * @param isAli whether the language is served by the Ali engine (the only engine here)
     * @param isBle take the audio from the earphone instead of the given source
     * @param isUp  with isBle, the earphone's uplink instead of its downlink
     */
    public CommonTransManager(boolean isAli, Activity context, boolean isBle, boolean isUp) {
        speech2Text = new AliSpeech2Text(context, false, isBle, isUp);
    }

    public void startRecording(BaseAudioDataSource recorder) {
        speech2Text.startRecording(recorder);
    }

    public void startTrans(boolean useWorkspaceTask, int language, String debugPath, ICommonTransCallback callback) {
        started = true;
        tranStatus = MyEnum.TRANS_MODEL_STATUS.TRANSCRIBING.type;
        // The language code picks the app key stored for it ("ali_app_key" + code).
        speech2Text.start(useWorkspaceTask, language, debugPath, callback);
    }

    public void pauseAudio() {
        speech2Text.pauseAudio();
        tranStatus = MyEnum.TRANS_MODEL_STATUS.NOT_START.type;
    }

    public void resumeAudio() {
        if (!started) {
            return;
        }
        speech2Text.resumeAudio();
        tranStatus = MyEnum.TRANS_MODEL_STATUS.TRANSCRIBING.type;
    }

    public void stopAudio() {
        speech2Text.stopAudio();
        tranStatus = MyEnum.TRANS_MODEL_STATUS.NOT_START.type;
        started = false;
    }

    public int getTranStatus() {
        return tranStatus;
    }
}
