// Stands in for the Volcano Engine (ByteDance) SpeechEngineGenerator: the shared SpeechEngine.
// The stand-in engine needs no native library, so preparing the environment always succeeds.
package com.bytedance.speech.speechengine;

import android.app.Application;
import android.content.Context;

public class SpeechEngineGenerator {
    private static final SpeechEngine INSTANCE = new SpeechEngine();

    public static boolean PrepareEnvironment(Context context, Application application) {
        return true;
    }

    public static SpeechEngine getInstance() {
        return INSTANCE;
    }
}
