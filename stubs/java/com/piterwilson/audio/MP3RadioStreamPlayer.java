// Stand-in for GSYRecordWave's MP3RadioStreamPlayer: plays the URL with MediaPlayer; it decodes no samples, so the wave list stays as it is.
package com.piterwilson.audio;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import java.io.IOException;
import java.util.ArrayList;

public class MP3RadioStreamPlayer {

    private String url;
    private MP3RadioStreamDelegate delegate;
    private MediaPlayer player;
    private long startWaveTime;
    private float speed = 1f;
    private boolean stopReported;

    public void setUrlString(String url) {
        this.url = url;
    }

    public void setDelegate(MP3RadioStreamDelegate delegate) {
        this.delegate = delegate;
    }

    /** The real player adds decoded volumes to this list; this one decodes none. */
    public void setDataList(ArrayList<Short> dataList, int maxSize) {
    }

    public void setWaveSpeed(int waveSpeed) {
    }

    /** Position in ms where play() starts. */
    public void setStartWaveTime(long startWaveTime) {
        this.startWaveTime = startWaveTime;
    }

    public void play() throws IOException {
        release();
        player = new MediaPlayer();
        stopReported = false;
        player.setOnCompletionListener(mp -> reportStopped());
        player.setOnErrorListener((mp, what, extra) -> {
            if (delegate != null) delegate.onRadioPlayerError(this);
            return true;
        });
        if (delegate != null) delegate.onRadioPlayerBuffering(this);
        player.setDataSource(url);
        player.prepare();
        if (startWaveTime > 0) {
            player.seekTo((int) startWaveTime);
        }
        player.start();
        if (speed != 1f) {
            setAudioSpeed(speed);
        }
        if (delegate != null) delegate.onRadioPlayerPlaybackStarted(this);
    }

    public void setPause(boolean pause) {
        if (player == null) {
            return;
        }
        if (pause) {
            player.pause();
        } else {
            player.start();
        }
    }

    public void setAudioSpeed(float speed) {
        this.speed = speed;
        if (player != null && player.isPlaying()) {
            player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
        }
    }

    /** Position in ms. */
    public long getCurPosition() {
        return player == null ? 0 : player.getCurrentPosition();
    }

    public void stop() {
        if (player != null) {
            player.stop();
        }
        reportStopped();
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void reportStopped() {
        if (!stopReported && delegate != null) {
            stopReported = true;
            delegate.onRadioPlayerStopped(this);
        }
    }
}
