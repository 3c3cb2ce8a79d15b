/*
 * Plays one audio source named by an intent extra while drawing its waveform and showing elapsed
 * and total time. initView reads the URL and, 200 ms later, audioPlay builds a fresh stream player
 * bound to the wave view, starts it and starts a once-per-second timer that copies the player
 * position into the elapsed-time label on the UI thread. Two flags shared by the UI thread, the
 * timer thread and the player callbacks track state: mIsPlay while sound is running and mPlayEd
 * after the player reports it stopped. The start button resumes a paused player or, once playback
 * has ended, rebuilds it. Pausing happens on the stop button and in onPause, and onDestroy cancels
 * the timer and releases the player.
 */
package com.nortalix.jvc.activity;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.nortalix.jvc.R;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.DensityUtil;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.ScreenUtil;
import com.piterwilson.audio.MP3RadioStreamDelegate;
import com.piterwilson.audio.MP3RadioStreamPlayer;
import com.shuyu.waveview.AudioWaveView;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class ShearPlayActivity
    extends BaseSwipebackActivity
    implements MP3RadioStreamDelegate
{

  /* =========================================== 常量区 ============================================*/
  public static final String AUDIO_URL = "audio_url";
  /* =========================================== 变量区 ============================================*/
  private MP3RadioStreamPlayer audioPlayer;
  /**
   * Intent extra value read under AUDIO_URL; used both by the player and to compute the total
   * length.
   */
  private String mAudioUrl;
  /**
   * True while the player runs unpaused; the timer skips its update when this is false.
   */
  private boolean mIsPlay = false;
  /**
   * Set when the player reports it stopped; makes the start button rebuild the player instead of
   * un-pausing it.
   */
  private boolean mPlayEd = false;
  private Timer timer;
  /**
   * Created with no looper argument, so it posts to the thread that builds the activity; onDestroy
   * removes anything still pending.
   */
  private final Handler mHandler = new Handler();
  /* =========================================== 控件区 ============================================*/
  @BindView(R.id.audioWave)
  AudioWaveView audioWave;
  @BindView(R.id.play_timeing_tv)
  TextView playTimeingTv;
  @BindView(R.id.play_alltime_tv)
  TextView playAlltimeTv;
  @BindView(R.id.play_start_iv)
  ImageView playStartIv;
  @BindView(R.id.play_stop_iv)
  ImageView playStopIv;
  @BindView(R.id.activity_wave_play)
  LinearLayout activityWavePlay;
  /* =========================================== 生命周期 ===========================================*/

  @Override
  public int getLayoutId() {
    return R.layout.activity_shear_play;
  }

  @Override
  public void initToolBar() {
    super.initToolBar();
    ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false, 0.1f)
        .navigationBarColor(R.color.white).keyboardEnable(true).init();
  }

  @Override
  public void initView() {
    // getExtras() must be non-null here, so the activity has to be started with its extras set.
    mAudioUrl = getIntent().getExtras().getString(AUDIO_URL);
    // Playback starts 200 ms after initView rather than inside it; if the activity is destroyed
    // first, onDestroy removes this pending call.
    mHandler.postDelayed(() -> {
      audioPlay();
    }, 200);
  }

  private void audioPlay() {
    // Any previous player is stopped and released before being replaced, so a replay never leaves
    // two players running.
    if (audioPlayer != null) {
      audioPlayer.stop();
      audioPlayer.release();
      audioPlayer = null;
    }
    audioPlayer = new MP3RadioStreamPlayer();
    audioPlayer.setUrlString(mAudioUrl);
    audioPlayer.setDelegate(this);
    // Screen width in dp by integer division, e.g. a 1080 px screen at 3 px per dp gives 360,
    // passed with the wave view's data list.
    int width = ScreenUtil.getScreenWidth(this) / DensityUtil.dp2px(this, 1);
    audioPlayer.setDataList(audioWave.getRecList(), width);
    audioPlayer.setWaveSpeed(1000);
    audioWave.startView();

    // If play throws, the flags and buttons are left unchanged and no timer is started.
    try {
      audioPlayer.play();
      initTime();
      mIsPlay = true;
      mPlayEd = false;
      playStartIv.setVisibility(View.GONE);
      playStopIv.setVisibility(View.VISIBLE);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  private void initTime() {
    // Total length is divided by 1000 into whole seconds: 125,400 becomes 125, the remainder
    // dropped.
    long audioFileVoiceTime = FileUtils.getAudioFileVoiceTime(mAudioUrl);
    LogUtil.e("-----总时间时间--->" + audioFileVoiceTime + ";" + mAudioUrl);
    Integer allTime = Integer.valueOf("" + audioFileVoiceTime / 1000);
    playAlltimeTv.setText(DateUtil.numberToTime(allTime));
    LogUtil.e("-----转化后总时间时间--->" + allTime);

    // Cancelling the old timer first keeps a single ticking timer after a replay.
    if (timer != null) timer.cancel();
    timer = new Timer();
    timer.schedule(new TimerTask() {
      @Override
      public void run() {
        // Uses the non-short-circuit |, so both flags are read; a pause or the end of playback
        // skips this tick while the timer keeps running.
        if (!mIsPlay | mPlayEd) return;
        long curPosition = audioPlayer.getCurPosition();
        LogUtil.e("-----当前播放时间--->" + curPosition);
        // Position is divided by 1,000,000 into whole seconds: 65,400,000 shows as 65.
        Integer curTime = Integer.valueOf("" + curPosition / 1000000);

        // TimerTask runs on the timer's own thread, so the label is set through runOnUiThread.
        runOnUiThread(() -> playTimeingTv.setText(DateUtil.numberToTime(curTime)));
      }
    }, 1000, 1000);
  }

  @OnClick({
      R.id.play_start_iv, R.id.play_stop_iv
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.play_start_iv:
        // After the player has reported stopping, a fresh player and timer are built; otherwise
        // the existing player is resumed.
        if (mPlayEd) {
          audioPlay();
        } else {
          setPlay();
        }
        break;
      case R.id.play_stop_iv:
        setPause();
        break;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Drops the delayed audioPlay if it has not run yet, so it cannot start a player for a
    // destroyed activity.
    mHandler.removeCallbacksAndMessages(null);
    if (timer != null) timer.cancel();
    if (audioWave != null) {
      audioWave.stopView();
      stop();
    }
  }

  /**
   * Activity生命周期*
   */
  @Override
  public void onPause() {
    // Pausing before the superclass call stops sound whenever the activity leaves the foreground;
    // it does nothing if no player exists yet.
    setPause();
    super.onPause();
  }

  /**
   * Leaves audioPlayer set after releasing it, so callers must not use the player afterwards.
   */
  private void stop() {
    if (audioPlayer == null) return;
    audioPlayer.stop();
    audioPlayer.release();
  }

  /**
   * Unlike setPause there is no null check, so this relies on audioPlayer already being set.
   */
  private void setPlay() {
    audioPlayer.setPause(false);
    mIsPlay = true;

    refreshPlayBtn();
  }

  /**
   * 设置暂停*
   */
  private void setPause() {
    if (audioPlayer == null) return;
    audioPlayer.setPause(true);
    mIsPlay = false;

    refreshPlayBtn();
  }

  /**
   * Exactly one of the two buttons is visible, chosen from mIsPlay alone.
   */
  private void refreshPlayBtn() {
    if (mIsPlay) {
      playStartIv.setVisibility(View.GONE);
      playStopIv.setVisibility(View.VISIBLE);
    } else {
      playStartIv.setVisibility(View.VISIBLE);
      playStopIv.setVisibility(View.GONE);
    }
  }

  /**
   * No work is needed here; audioPlay already swapped the buttons after play returned.
   */
  @Override
  public void onRadioPlayerPlaybackStarted(MP3RadioStreamPlayer player) {

  }

  @Override
  public void onRadioPlayerStopped(MP3RadioStreamPlayer player) {
    // Flag changes and the button swap are posted to the UI thread; afterwards the start button
    // rebuilds playback because mPlayEd is true.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        mPlayEd = true;
        mIsPlay = false;
        refreshPlayBtn();
      }
    });
  }

  @Override
  public void onRadioPlayerError(MP3RadioStreamPlayer player) {

  }

  @Override
  public void onRadioPlayerBuffering(MP3RadioStreamPlayer player) {

  }
}
