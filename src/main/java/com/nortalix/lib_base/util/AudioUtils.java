package com.nortalix.lib_base.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

/**
 * Audio routing for recording: through a Bluetooth headset (SCO) or the phone, and the audio focus
 * held while recording.
 */
public class AudioUtils {
    private static AudioUtils ins;
    private final AudioManager audioManager;
    private AudioFocusRequest focusRequest;

    private AudioUtils(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    public static synchronized AudioUtils getIns(Context context) {
        if (ins == null) {
            ins = new AudioUtils(context);
        }
        return ins;
    }

    /**
     * Routes audio through a connected Bluetooth headset (SCO link).
     */
    public void changeToBluetoothSpeaker() {
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.startBluetoothSco();
        audioManager.setBluetoothScoOn(true);
        audioManager.setSpeakerphoneOn(false);
    }

    /**
     * Ends the Bluetooth link and routes audio back to the phone.
     */
    public void changeToSpeaker() {
        audioManager.setBluetoothScoOn(false);
        audioManager.stopBluetoothSco();
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(true);
    }

    public void reqAudioFocus() {
        focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                .setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION).build())
                .build();
        audioManager.requestAudioFocus(focusRequest);
    }

    public void clearAudioFocus() {
        if (focusRequest != null) {
            audioManager.abandonAudioFocusRequest(focusRequest);
            focusRequest = null;
        }
    }
}
