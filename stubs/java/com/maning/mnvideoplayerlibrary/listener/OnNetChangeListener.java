// Stand-in for MNVideoPlayer's OnNetChangeListener.
package com.maning.mnvideoplayerlibrary.listener;

import android.media.MediaPlayer;

public interface OnNetChangeListener {
    void onWifi(MediaPlayer mediaPlayer);

    void onMobile(MediaPlayer mediaPlayer);

    void onNoAvailable(MediaPlayer mediaPlayer);
}
