/*
 * Keeps one lazily created instance that stores a media projection. When started from a capture
 * permission result, it also builds an audio playback capture configuration that matches only
 * media-usage audio. start(MediaProjection) registers the stop callback only after the other
 * overload has stored a projection manager.
 */
package com.nortalix.jvc.capturescreen;

import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;

public class ScreenCaptureManager {
    private static ScreenCaptureManager ins;
    MediaProjectionManager mediaProjectionManager;
    MediaProjection mediaProjection;
    AudioPlaybackCaptureConfiguration audioPlaybackCaptureConfiguration;

    /**
     * The instance is created on the first call, without any locking.
     */
    public static ScreenCaptureManager getInstance(){
        if (ins == null)
            ins = new ScreenCaptureManager();
        return ins;
    }

    public void start(MediaProjection mediaProjection){
        this.mediaProjection = mediaProjection;
        if (mediaProjectionManager != null) {
            mediaProjection.registerCallback(new MediaProjectionStopCallback(), null);
        }
    }

    /**
     * resultCode and data are the screen capture consent result, which the manager turns into a
     * projection; the capture configuration is then built from that projection.
     */
    public void start(int resultCode, Intent data, MediaProjectionManager mediaProjectionManager){
        this.mediaProjectionManager = mediaProjectionManager;
        this.mediaProjection = mediaProjectionManager.getMediaProjection(resultCode, data);
        AudioPlaybackCaptureConfiguration.Builder builder =
                new AudioPlaybackCaptureConfiguration.Builder(mediaProjection);
        builder.addMatchingUsage(AudioAttributes.USAGE_MEDIA);
        audioPlaybackCaptureConfiguration = builder.build();
    }

    public void stop(){

    }

    public class MediaProjectionStopCallback extends MediaProjection.Callback {

    }
}
