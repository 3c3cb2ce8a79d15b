/*
 * Lets a caller read and switch between two voice modes.
 */
package com.nortalix.lib_base.router;

public interface VoiceModeHost {

    int MODE_BILINGUAL = 0;
    int MODE_AI_CHAT = 1;

    int getCurrentVoiceMode();

    void switchVoiceMode(int mode);
}
