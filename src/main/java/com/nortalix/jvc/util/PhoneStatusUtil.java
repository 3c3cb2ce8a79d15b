/*
 * One shared instance holds at most one recording callback. registerAudioRecordingCallback
 * installs it and unregisterAudioRecordingCallback removes it, so the two calls are meant to be
 * paired. A second register before an unregister keeps the first callback. The AudioManager is
 * looked up from the app context on each call.
 */
package com.nortalix.jvc.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioRecordingConfiguration;
import android.os.Build;

import com.nortalix.common.model.EventBean;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.LogUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Watches the phone's microphone while the app records: when the system silences the app's
 * recording (a call or another app takes the microphone), the recording is paused (event 43).
 */
public class PhoneStatusUtil {

    private static final PhoneStatusUtil ins = new PhoneStatusUtil();

    public static PhoneStatusUtil getIns() {
        return ins;
    }

    private AudioManager.AudioRecordingCallback callback;

    private PhoneStatusUtil() {
    }

    public void registerAudioRecordingCallback() {
        // isClientSilenced only exists from Android Q, so older versions skip watching; a callback
        // already held means registration happened, so a repeat call does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || callback != null) {
            return;
        }
        callback = new AudioManager.AudioRecordingCallback() {
            @Override
            public void onRecordingConfigChanged(List<AudioRecordingConfiguration> configs) {
                // One silenced config among those reported is enough: the event is posted once for
                // this change and the loop stops.
                for (AudioRecordingConfiguration config : configs) {
                    if (config.isClientSilenced()) {
                        LogUtil.i("PhoneStatusUtil", "recording silenced by the system");
                        EventBus.getDefault().post(new EventBean<>(43, false));
                        return;
                    }
                }
            }
        };
        audioManager().registerAudioRecordingCallback(callback, null);
    }

    public void unregisterAudioRecordingCallback() {
        if (callback != null) {
            audioManager().unregisterAudioRecordingCallback(callback);
            // Clearing the field lets a later register install a fresh callback.
            callback = null;
        }
    }

    private AudioManager audioManager() {
        return (AudioManager) BaseAppUtils.getContext().getSystemService(Context.AUDIO_SERVICE);
    }
}
