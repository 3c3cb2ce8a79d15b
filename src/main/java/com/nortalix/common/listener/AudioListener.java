package com.nortalix.common.listener;

/**
 * The steps of a screen's audio player.
 */
public interface AudioListener {

    void audioInit();

    void audioPlay();

    void audioPause();

    void audioResume();

    void audioStop();
}
