/*
 * Abstract contract for speech managers: start speech for a paragraph id on a given channel,
 * cancel current speech, and free resources.
 */
package com.nortalix.common.textToSpeech;

import com.nortalix.lib_base.common.Constant;

public abstract class BaseTtsManager {
    /**
     * 将文字转换为语音
     */
    public abstract void toSpeech(int paraId, String content, int _language, Constant.AudioStreamType type, ISpeechGeneratedListener generatedListener);

    public abstract void cleanCurSpeech();

    public abstract void destroy();
}
