// Stand-in for MNVideoPlayer's OnScreenOrientationListener.
package com.maning.mnvideoplayerlibrary.listener;

public interface OnScreenOrientationListener {
    void orientation_landscape();

    void orientation_portrait();
}
