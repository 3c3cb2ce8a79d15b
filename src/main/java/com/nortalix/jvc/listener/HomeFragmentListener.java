/*
 * Home screen callbacks: open a transcript, pick a language, exit.
 */
package com.nortalix.jvc.listener;

import com.nortalix.common.model.AudioInfo;

public interface HomeFragmentListener {
    void click2Transcribe(AudioInfo audioInfo,int position);

    void selectLanguage(int position);

    void exit();
}
