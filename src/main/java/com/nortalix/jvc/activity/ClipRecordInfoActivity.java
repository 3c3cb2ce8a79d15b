/*
 * Plays one audio file whose path arrives in the launching intent, drawing a live waveform and
 * showing elapsed and total time in the title. initView reads the path, formats the total duration
 * and schedules audioPlay one second later. audioPlay builds a fresh MP3RadioStreamPlayer that
 * feeds wave data into the wave view's list, and the player's delegate callbacks update mIsPlay
 * and mPlayEd on the UI thread. A self-repeating handler message reads the player position each
 * second for the title, and speed changes made from a popup are applied directly or, if nothing is
 * playing, once playback has started.
 */
package com.nortalix.jvc.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.nortalix.jvc.R;
import com.nortalix.common.listener.AudioListener;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.jvc.view.AudioDoubleSpeedPop2;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.DensityUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.ScreenUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.piterwilson.audio.MP3RadioStreamDelegate;
import com.piterwilson.audio.MP3RadioStreamPlayer;
import com.shuyu.waveview.AudioWaveView;

import java.io.IOException;

public class ClipRecordInfoActivity extends BaseSwipebackActivity implements MP3RadioStreamDelegate, AudioListener {

    @BindView(R.id.title_view)
    HeadTitleLinearView titleView;
    @BindView(R.id.audioWave)
    AudioWaveView audioWave;
    @BindView(R.id.cl_bottom)
    ConstraintLayout clBottom;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.play_start_iv)
    ImageView playStartIv;
    @BindView(R.id.play_stop_iv)
    ImageView playStopIv;
    @BindView(R.id.tv_1x)
    TextView tv1x;
    @BindColor(R.color.white)
    int titleColor;
    AudioDoubleSpeedPop2 audioDoubleSpeedPop;
    Bundle bundle;
    float mSpeed = 1.0f;                  //当前播放速率
    /**
     * Order is 0 = 2X, 1 = 1.5X, 2 = 1X, 3 = 0.5X; the start value 2 matches mSpeed 1.0, and the
     * index is handed to the popup to mark the chosen speed.
     */
    int speedIndex = 2;                   //播放速率 分为 2X,1.5X,1X,0.5X 位置下标
    private String mAudioUrl;             //音频路径
    /**
     * Set true when playback starts or resumes, false on pause or stop; the timer, pause and speed
     * logic all test it.
     */
    private boolean mIsPlay = false;          //正在播放
    /**
     * True before the first start and after the player stops; it decides whether the play button
     * starts over from zero or resumes.
     */
    private boolean mPlayEd = true;          //播放完成
    private MP3RadioStreamPlayer audioPlayer;  //音频播放器
    /**
     * Filled by the touch listener on tv1x and only logged.
     */
    private float mLastX;
    private float mLastY;
    boolean isFirst = true;
    String totalDuration;
    int timeNumber;
    public static final String AUDIO_URL = "audio_url";
    public static final String AUDIO_ID = "audio_id";
    public static final int HANDLER_NOTIFY = 1001;
    /**
     * Passed to each new player; reset to 0 before every fresh start from the beginning.
     */
    long startWaveTime = 0;
    /**
     * Held in a field so onResume and onPause can remove this exact pending callback.
     */
    private final Runnable autoPlayRunnable = () -> audioPlay();
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == HANDLER_NOTIFY) {
                // The next tick is queued before the state check, so the one-second loop keeps
                // running while paused or stopped and only skips the title update; onDestroy ends
                // it.
                mHandler.sendEmptyMessageDelayed(HANDLER_NOTIFY, 1000);
                if (!mIsPlay | mPlayEd) {
                    return;
                }

                long ntp = audioPlayer.getCurPosition();
                LogUtil.e("-----当前播放时间--->" + ntp);

                // The position is divided by one million to get seconds, e.g. 65,000,000 becomes
                // 65, which numberToTime formats next to the total.
                long msTime = ntp / 1000000;
                timeNumber = Integer.valueOf(msTime + "");
                titleView.setTitle(DateUtil.numberToTime(timeNumber) + "/" + totalDuration);
            }

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_clip_record_info;
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.1f)
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void initView() {
        titleView.setTitleColor(titleColor);
        /**
         *获取传递过来的音频路径
         */
        bundle = getIntent().getExtras();
        // Assumes the intent carries extras; the path is also the source for the duration and for
        // every player built later.
        mAudioUrl = getIntent().getExtras().getString(AUDIO_URL);
        // 音频总时长;
        totalDuration = DateUtil.numberToTime(Integer.valueOf(FileUtils.getAudioFileVoiceTime(mAudioUrl) / 1000 + ""));

        titleView.setTitle("00:00:00" + "/" + totalDuration);

        // Returning false lets the click still reach onViewClicked after the coordinates are
        // recorded.
        tv1x.setOnTouchListener((View v, MotionEvent event) -> {
            mLastX = event.getRawX();
            mLastY = event.getRawY();
            LogUtil.i("touch:" + mLastX + ";" + mLastY);
            return false;
        });
        // Playback starts by itself one second after the views are set up.
        mHandler.postDelayed(autoPlayRunnable, 1000);
    }

    private void showDoubleSpeedPop() {
        // Each choice stores its index, applies the speed, recolours the popup for the new index
        // and closes it.
        audioDoubleSpeedPop = AudioDoubleSpeedPop2.create(v -> {
            if (v.getId() == R.id.speed_2x) {
                speedIndex = 0;
                setSpeed(2f);
            } else if (v.getId() == R.id.speed_1_5x) {
                speedIndex = 1;
                setSpeed(1.5f);
            } else if (v.getId() == R.id.speed_1x) {
                speedIndex = 2;
                setSpeed(1f);
            } else if (v.getId() == R.id.speed_0_5x) {
                speedIndex = 3;
                setSpeed(0.5f);
            }
            //设置完播放速率后刷新PopView
            audioDoubleSpeedPop.refreshColor(speedIndex);
            audioDoubleSpeedPop.dismiss();
        }, this, speedIndex, true);
        int[] location = new int[2];
        tv1x.getLocationOnScreen(location);
        // The popup opens just below tv1x, at its left edge on screen and its bottom edge.
        audioDoubleSpeedPop.apply().showEverywhere(tv1x, location[0], location[1] + tv1x.getHeight());
    }

    private void setSpeed(float speed) {
        // With nothing playing, playback is started or resumed first, and the speed is applied
        // later by setSpeedSuccess because the player may not be playing yet.
        if (!mIsPlay) {
            if (mPlayEd) {
                startWaveTime = 0;
                audioPlay();
            } else {
                audioResume();
            }
            setSpeedSuccess(speed);
            return;
        }
        // While playing, the speed is applied at once and the label shows it, e.g. "1.5 X".
        if (audioPlayer != null) {
            mSpeed = speed;
            tv1x.setText("" + speed + " X");
            audioPlayer.setAudioSpeed(mSpeed);
        }


    }

    private void setSpeedSuccess(float speed) {
        // Retries every second until a player exists and is playing; the retries stop only when
        // the condition holds or onDestroy clears the handler.
        mHandler.postDelayed(() -> {
            if (audioPlayer != null && mIsPlay) {
                mSpeed = speed;
                tv1x.setText("" + speed + " X");
                audioPlayer.setAudioSpeed(mSpeed);
            } else {
                setSpeedSuccess(speed);

            }

        }, 1000);
    }

    @OnClick({R.id.play_start_iv, R.id.play_stop_iv, R.id.tv_1x})
    public void onViewClicked(View view) {
        // A repeated tap caught by AntiShake is ignored.
        if (AntiShake.check(this)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.play_start_iv) {
            if (mPlayEd) {
                startWaveTime = 0;
                audioPlay();
            } else {
                audioResume();
            }
        } else if (id == R.id.play_stop_iv) {
            audioPause();
        } else if (id == R.id.tv_1x) {
            showDoubleSpeedPop();
        }

    }

    @Override
    public void onBackPressed() {
        doBack();
    }

    /**
     * 关闭
     */
    private void doBack() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the position ticker, a pending autoplay and any pending speed retries together.
        mHandler.removeCallbacksAndMessages(null);
        // The wave view is stopped only while audioWave is still bound.
        if (audioWave != null) {
            audioWave.stopView();
        }
        // The player is stopped before it is released and dropped.
        audioStop();
        if (audioPlayer != null) {
            audioPlayer.release();
            audioPlayer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Autoplay is rescheduled only when no player exists yet; removing first keeps a single
        // copy queued when initView has already posted one.
        if (audioPlayer == null) {
            mHandler.removeCallbacks(autoPlayRunnable);
            mHandler.postDelayed(autoPlayRunnable, 1000);
        }
    }

    @Override
    public void onPause() {
        // Cancels a pending autoplay so leaving the screen within that second does not start sound
        // in the background.
        mHandler.removeCallbacks(autoPlayRunnable);
        audioPause();
        super.onPause();
    }


    private void refreshPlayBtn() {
        if (mIsPlay) {
            playStartIv.setVisibility(View.GONE);
            playStopIv.setVisibility(View.VISIBLE);
        } else {
            playStartIv.setVisibility(View.VISIBLE);
            playStopIv.setVisibility(View.GONE);
        }
    }


    @Override
    public void onRadioPlayerPlaybackStarted(MP3RadioStreamPlayer player) {
        // Delegate callbacks are moved to the main thread because they change views and the shared
        // playback flags.
        runOnUiThread(() -> {
            LogUtil.i("播放开始");
            mIsPlay = true;
            mPlayEd = false;
            refreshPlayBtn();

            // A new player starts at its own rate, so the stored speed is applied again; mIsPlay
            // is already true, so setSpeed applies it directly.
            setSpeed(mSpeed);
        });
    }

    @Override
    public void onRadioPlayerStopped(MP3RadioStreamPlayer player) {
        runOnUiThread(() -> {
            LogUtil.i("播放结束");
            mIsPlay = false;
            mPlayEd = true;
            refreshPlayBtn();
        });
    }

    @Override
    public void onRadioPlayerError(MP3RadioStreamPlayer player) {
        runOnUiThread(() -> {
            // On a playback error a dialog is shown, and its button closes the screen.
            DialogUtils.showMsg(this, R.string.reminder, R.string.file_play_fail, null,
                    (context, bulder, dialog, which, btnId, text) -> {
                        finish();
                    }, false, false);

        });
    }

    @Override
    public void onRadioPlayerBuffering(MP3RadioStreamPlayer player) {
        runOnUiThread(() -> {
            LogUtil.i("播放缓冲");
        });
    }

    @Override
    public void audioInit() {

    }

    @Override
    public void audioPlay() {
        // Any earlier player is stopped and released so only one decodes at a time.
        if (audioPlayer != null) {
            audioPlayer.stop();
            audioPlayer.release();
            audioPlayer = null;
        }
        if (audioWave != null) {
            audioWave.stopView();
        }

        audioWave.setDrawReverse(true);
        audioWave.setDataReverse(true);
        audioWave.setDrawBase(false);
        audioWave.setOffset(5);
        audioWave.startView();


        audioPlayer = new MP3RadioStreamPlayer();
        audioPlayer.setUrlString(mAudioUrl);
        //which delegate to notify
        audioPlayer.setDelegate(this);
        // One wave column per dp of screen width, e.g. 1080 px at 3 px per dp gives 360 columns.
        int columnCount = ScreenUtil.getScreenWidth(this) / DensityUtil.dp2px(this, 1);
        audioPlayer.setDataList(audioWave.getRecList(), columnCount);
        audioPlayer.setWaveSpeed(1000);

        audioPlayer.setStartWaveTime(startWaveTime);
        try {
            audioPlayer.play();
            // Starts the position ticker and marks the state as playing before the player's
            // started callback arrives.
            mHandler.sendEmptyMessage(HANDLER_NOTIFY);
            mIsPlay = true;
            mPlayEd = false;
            refreshPlayBtn();
        } catch (IOException e) {
            BaseAppUtils.sentryMessage(e);
            // A failure to open the stream is reported and then handled like a player error.
            onRadioPlayerError(audioPlayer);
        }
    }

    @Override
    public void audioPause() {
        // The player is touched only while mIsPlay is set; otherwise only the flag and buttons
        // change.
        if (mIsPlay) {
            audioPlayer.setPause(true);
        }

        mIsPlay = false;
        refreshPlayBtn();
    }

    @Override
    public void audioResume() {
        if (audioPlayer != null) {
            audioPlayer.setPause(false);
            mIsPlay = true;
            refreshPlayBtn();
        }
    }

    @Override
    public void audioStop() {
        if (audioPlayer != null) {
            // Only stops; the player is released in onDestroy or when audioPlay replaces it.
            audioPlayer.stop();
        }

    }
}
