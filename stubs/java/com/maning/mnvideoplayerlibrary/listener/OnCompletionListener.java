// Stand-in for MNVideoPlayer's OnCompletionListener.
package com.maning.mnvideoplayerlibrary.listener;

import android.media.MediaPlayer;

public interface OnCompletionListener {
    void onCompletion(MediaPlayer mediaPlayer);
}
