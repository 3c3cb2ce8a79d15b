/*
 * Shows a screen over the keyguard, drawn on the wallpaper, with clocks, recording status and the
 * latest transcription text. Dragging the mMoveView panel right beyond a fifth of the stored
 * screen width animates it off and calls exit, which dismisses the keyguard where supported, opens
 * the main activity and finishes; a shorter drag snaps it back. Recording state is read from
 * SPUtil at start, then updated by EventBus events received between onStart and onStop. Each
 * change goes through setRecordState and a handler message that redraws the status, and onDestroy
 * removes pending messages.
 */
package com.nortalix.jvc.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.KeyguardManager;
import android.app.WallpaperManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.Transcribe;
import com.nortalix.jvc.R;
import com.nortalix.common.model.DataHandle;
import com.nortalix.lib_base.app.AppManager;
import com.nortalix.lib_base.img.imageloader.ImageLoaderFactory;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.nortalix.lib_common_ui.shimmer.Shimmer;
import com.nortalix.lib_common_ui.shimmer.ShimmerTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LockScreenActivity extends AppCompatActivity {
    private static final int msg_launch_home = 0;

    /**
     * Raw X where the current touch began; drag distance is measured from it.
     */
    float mStartX;
    /**
     * Reference width in pixels read from SPUtil; both the exit threshold and the fade are
     * computed against it.
     */
    float mWidth;

    @BindView(R.id.tc_time1)
    TextClock textClock1;
    @BindView(R.id.tc_time2)
    TextClock textClock2;
    @BindView(R.id.cl)
    ConstraintLayout cl;
    @BindView(R.id.cl_bg)
    ConstraintLayout mMoveView;
    @BindView(R.id.tv_fly)
    ShimmerTextView tvFly;
    Shimmer shimmer;
    @BindView(R.id.cardview)
    CardView cardView;
    @BindView(R.id.tv_tscy)
    TextView tvTscy;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_gif)
    ImageView ivGif;
    @BindView(R.id.tv_nowtime)
    TextView tvNowtime;
    @BindView(R.id.tv_translate)
    TextView tvTranslate;
    @BindView(R.id.tv_translation)
    TextView tvTranslation;
    @BindView(R.id.iv_record_state)
    ImageView ivRecordState;
    @BindView(R.id.iv_record_stop)
    ImageView ivRecordStop;
    boolean isBtConnect;
    /**
     * Recording state code. The icon, the per-second refresh and the click handling all treat 1 as
     * recording. init overwrites this initial 2 with the stored value.
     */
    int recordState = 2;
    int transcribeType;
    Transcribe transcribe;

    MyHandler mHandler;
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1005 redraws the recording status on the handler's thread; refreshRecordInfo
            // posts it again while recording.
            switch (msg.what) {
                case msg_launch_home:
                    break;
                case 1005:
                    refreshRecordInfo();
                    break;
            }
        }
    }

    Handler mainHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the activity appear on top of the lock screen and asks the system to dismiss a
        // non-secure keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        // The wallpaper becomes the window background, so the screen shows the home backdrop
        // behind its views.
        Drawable wallpaperDrawable = WallpaperManager.getInstance(this).getDrawable();
        getWindow().setBackgroundDrawable(wallpaperDrawable);
        setContentView(R.layout.activity_lock_screen);
        // LockScreenService closes this screen through AppManager when the phone is unlocked.
        AppManager.getAppManager().addActivity(this);
        ButterKnife.bind(this);
        init();
        startFly();
    }

    private void init() {
        // Stored values come back as Object and are cast, so they must be Integers; 0 is used when
        // nothing was stored.
        recordState = (int) SPUtil.get("record_state", 0);
        transcribeType = (int) SPUtil.get("transcribe_type", 0);
        mHandler = new LockScreenActivity.MyHandler();
        // Defaults to 720 when no screen width was saved.
        mWidth = (int)SPUtil.get(SPUtil.SCREEN_W, 720);
        // The listener returns true for every event, so the moves and the final up keep reaching
        // it after the down.
        mMoveView.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            LogUtil.i("MoveView:" + action);
            float x = event.getRawX();
            switch (action) {
                case MotionEvent.ACTION_MOVE:
                    handleMoveView(x);
                    break;
                case MotionEvent.ACTION_DOWN:
                    mStartX = x;
                    onAnimationEnd();
                    break;
                case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is settled the same way as a release, so the panel never
                // stays half dragged.
                case MotionEvent.ACTION_UP:
                    doTriggerEvent(x);
                    break;
            }
            return true;
        });
        refreshRecordInfo();
    }

    private void startFly() {
        if (shimmer == null) {
            shimmer = new Shimmer();
        }
        // Reuses the one Shimmer across calls and runs the sweep over tvFly with a 2000 ms cycle.
        shimmer.setDuration(2000);
        shimmer.start(tvFly);
    }

    private void stopFly() {
        // Relies on startFly having created the shimmer, which onCreate does before onDestroy can
        // run.
        if (shimmer.isAnimating()) {
            shimmer.cancel();
        }
    }

    private void onAnimationEnd() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending message, which ends the one-second redraw loop.
        mHandler.removeCallbacksAndMessages(null);
        stopFly();
    }

    @OnClick({R.id.iv_record_state, R.id.iv_record_stop})
    public void onViewClicked(View view) {
        LogUtil.i("录音状态：" + recordState);
        // Returns early when AntiShake.check reports true, so such a tap posts no event.
        if (AntiShake.check(this)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_record_state:
                // The record-state button posts 43 while recording and 44 otherwise. The stop
                // button posts 45 and plays the shake animation on tvFly.
                if (recordState == 1) {
                    EventBus.getDefault().post(new EventBean<>(43, false));
                } else {
                    EventBus.getDefault().post(new EventBean<>(44, false));
                }
                break;
            case R.id.iv_record_stop:
                EventBus.getDefault().post(new EventBean<>(45, false));
                Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                tvFly.startAnimation(shake);
                break;
        }
    }

    /**
     * Back is swallowed, so the back key does not close this screen.
     */
    @Override
    public void onBackPressed() {
    }

    private void exit() {
        //解开锁屏
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        // requestDismissKeyguard exists only from API 26. On older versions this step is skipped
        // and only the flag set in onCreate applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            keyguardManager.requestDismissKeyguard(this, null);
        }
        ARouterUtils.startWithActivity(this, "/app/MainActivity");
        finish();
    }

    private void doTriggerEvent(float toLeft) {
        // Exit needs a rightward drag of more than 20% of mWidth, for example over 144 px when
        // mWidth is 720.
        if (toLeft - mStartX > mWidth * 0.2) {
            // Targets a translationX that puts the panel's left edge at mWidth. With left 0 and
            // width 720, the panel slides 720 px right.
            moveMoveView(mWidth - mMoveView.getLeft(), true);
        } else {
            // Translating by minus the left offset puts the panel's left edge at the parent's x 0,
            // its resting place when left is 0.
            moveMoveView(-mMoveView.getLeft(), false);
        }
    }

    private void handleMoveView(float x) {
        float deltaX = x - mStartX;
        // Leftward drags are clamped to 0, so the panel only moves right.
        if (deltaX < 0) {
            deltaX = 0;
        }
        mMoveView.setTranslationX(deltaX);
        float width = mWidth;
        if (mMoveView.getBackground() != null) {
            // Fades the background with distance: alpha is (mWidth - translation) / mWidth * 200.
            // At 0 px it is 200, and at 360 px of 720 it is 100.
            mMoveView.getBackground().setAlpha((int) ((width - mMoveView.getTranslationX()) / width * 200));
        }
    }

    private void moveMoveView(float displacement, boolean isExit) {
        // Animates from the current translation to the target, so a release near the end travels
        // only the remaining distance.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mMoveView, "translationX", displacement);
        // Applies the same fade formula as the drag on every animation frame.
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (mMoveView.getBackground() != null) {
                    mMoveView.getBackground().setAlpha((int) ((mWidth - mMoveView.getTranslationX()) / mWidth * 200));
                }
            }
        });
        animator.setDuration(250).start();
        // The exit listener is attached only in the exit case, so a snap-back never finishes the
        // activity.
        if (isExit) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    exit();
                    super.onAnimationEnd(animation);
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with unregistering in onStop, so events posted while the activity
        // is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    private void setRecordState(int state) {
        recordState = state;
        mHandler.sendEmptyMessage(1005);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBean bean) {
        LogUtil.i("Lock_event:" + bean.getFrom());
        switch (bean.getFrom()) {
            case 5:
                setRecordState(1);
                break;
            // Code 4 changes state only when not already recording, which avoids sending another
            // redraw message.
            case 4:
                if (recordState != 1) {
                    setRecordState(1);
                }
                break;
            case 6:
                LogUtil.i("录音暂停-main2");
                setRecordState(2);
                // After marking the pause, it also posts code 23 when isBtConnect is set and
                // DataHandle reports a device record state of 1.
                if (isBtConnect && DataHandle.getIns().getDeviceRecordState() == 1) {
                    EventBus.getDefault().post(new EventBean<>(23, false));
                }
                break;
            case 7:
                setRecordState(0);
                break;
            case 42://转写结果来了
                transcribe = bean.getTranscribe();
                LogUtil.i("锁屏页收到转写结果+" + transcribe);
                if (transcribe != null) {
                    tvNowtime.setText(transcribe.getCurrentStartTime());
                    // Shows var unless it is empty, falling back to onebest. The translation line
                    // is hidden when there is no translation text.
                    tvTranslate.setText(BaseStringUtil.isStringEmpty(transcribe.getVar()) ? transcribe.getOnebest() : transcribe.getVar());
                    tvTranslation.setText(!BaseStringUtil.isStringEmpty(transcribe.getTranslate()) ? transcribe.getTranslate() : "");
                    tvTranslation.setVisibility(BaseStringUtil.isStringEmpty(transcribe.getTranslate()) ? View.GONE : View.VISIBLE);
                }
                break;
            case 48:
                // Code 48 carries the text for tvTime in its s1 value.
                tvTime.setText(bean.getS1());
                break;
        }
    }

    private void refreshRecordInfo() {
        // The btm_play icon appears when recordState is 1; otherwise the black pause icon appears.
        ivRecordState.setImageResource(recordState == 1 ? R.mipmap.btm_play : R.mipmap.btm_pause_black);
        // transcribeType 2 selects the second hint string; any other value, including the default
        // 0, selects the first.
        if (transcribeType == 2) {
            tvTscy.setText(R.string.record_check_phone2);
        } else {
            tvTscy.setText(R.string.record_check_phone1);
        }
        if (recordState == 1) {
            // The card and its animated image are set up only while the card is still gone, so
            // later ticks do not reload the image.
            if (cardView.getVisibility() == View.GONE) {
                cardView.setVisibility(View.VISIBLE);
                ImageLoaderFactory.getLoader().displayImage(ivGif, R.mipmap.home_play_gif1, R.mipmap.home_play_gif1);
            }
            // Schedules the next redraw in 1000 ms, so the status refreshes each second for as
            // long as recordState stays 1.
            mHandler.sendEmptyMessageDelayed(1005, 1000);
        }
    }
}
