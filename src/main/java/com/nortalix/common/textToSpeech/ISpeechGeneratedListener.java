/*
 * Callback type carrying synthesized bytes together with their source text.
 */
package com.nortalix.common.textToSpeech;

/**
 * 定义合成结束后回调方法
 */
public interface ISpeechGeneratedListener {
    public void onGenerated(byte[]  sourceBytes, String text);
}
