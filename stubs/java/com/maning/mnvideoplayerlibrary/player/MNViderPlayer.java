// Stand-in for MNVideoPlayer's MNViderPlayer: a VideoView in a frame of fixed proportion; no battery or network watching.
package com.maning.mnvideoplayerlibrary.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.maning.mnvideoplayerlibrary.listener.OnCompletionListener;
import com.maning.mnvideoplayerlibrary.listener.OnNetChangeListener;
import com.maning.mnvideoplayerlibrary.listener.OnScreenOrientationListener;

public class MNViderPlayer extends FrameLayout {

    private final VideoView videoView;
    private int proportionWidth;
    private int proportionHeight;
    private boolean fullScreen;
    private OnScreenOrientationListener orientationListener;

    public MNViderPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setWidthAndHeightProportion(int width, int height) {
        proportionWidth = width;
        proportionHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!fullScreen && proportionWidth > 0 && proportionHeight > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(width * proportionHeight / proportionWidth, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setIsNeedBatteryListen(boolean need) {
    }

    public void setIsNeedNetChangeListen(boolean need) {
    }

    public void setOnNetChangeListener(OnNetChangeListener listener) {
    }

    /** Sets the video without starting it. */
    public void setDataSource(String url, String title) {
        videoView.setVideoPath(url);
    }

    public void playVideo(String url, String title) {
        playVideo(url, title, 0);
    }

    public void playVideo(String url, String title, int position) {
        videoView.setVideoPath(url);
        if (position > 0) {
            videoView.seekTo(position);
        }
        videoView.start();
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        videoView.setOnCompletionListener(listener == null ? null : listener::onCompletion);
    }

    public void setOnScreenOrientationListener(OnScreenOrientationListener listener) {
        orientationListener = listener;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setOrientationPortrait() {
        fullScreen = false;
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        requestLayout();
        if (orientationListener != null) {
            orientationListener.orientation_portrait();
        }
    }

    public void destroyVideo() {
        videoView.stopPlayback();
    }
}
