/*
 * Listens for the system's volume-changed broadcast, named here by its action string. For
 * music-stream changes only, it reads the current music volume from AudioManager and passes it to
 * one listener. The receiver holds its observer weakly. registerVolumeReceiver and
 * unregisterVolumeReceiver bracket the period of interest, and unregistering also clears the
 * listener.
 */
package com.nortalix.lib_base.receive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import java.lang.ref.WeakReference;

/**
 * Reports changes of the media (music stream) volume.
 */
public class VolumeChangeObserver {
    private static final String VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION";
    private static final String EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE";

    public interface OnVolumeChangeListener {
        void onVolumeChanged(int volume);
    }

    private final Context mContext;
    private final AudioManager mAudioManager;
    private VolumeReceiver mReceiver;
    private OnVolumeChangeListener mListener;

    public VolumeChangeObserver(Context context) {
        mContext = context;
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * The highest media volume step.
     */
    public int getMacVolume() {
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    public void setOnVolumeChangeListener(OnVolumeChangeListener listener) {
        this.mListener = listener;
    }

    public void registerVolumeReceiver() {
        mReceiver = new VolumeReceiver(this);
        // Each call creates and registers a new receiver; the listener stays set until
        // unregisterVolumeReceiver.
        mContext.registerReceiver(mReceiver, new IntentFilter(VOLUME_CHANGED_ACTION));
    }

    public void unregisterVolumeReceiver() {
        if (mReceiver != null) {
            mContext.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        mListener = null;
    }

    private static class VolumeReceiver extends BroadcastReceiver {
        private final WeakReference<VolumeChangeObserver> mObserver;

        VolumeReceiver(VolumeChangeObserver observer) {
            mObserver = new WeakReference<>(observer);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            VolumeChangeObserver observer = mObserver.get();
            if (observer == null || observer.mListener == null) {
                return;
            }
            // Changes to other streams, and broadcasts without the extra (read as -1), are
            // ignored. The reported value is the volume read at this moment, a step between 0 and
            // getMacVolume.
            if (intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1) == AudioManager.STREAM_MUSIC) {
                observer.mListener.onVolumeChanged(observer.mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
            }
        }
    }
}
