package com.nortalix.common.listener;

/**
 * The steps of a recording screen's recorder.
 */
public interface RecordListener {

    void recordStart();

    void recordPause();

    void recordResume();

    void recordStop();

    void recordSave();

    void recordDelete();

    void recordError();

    /**
     * The recording's title or other properties were changed.
     */
    void recordPropertiesModify();
}
