/*
 * Records a spoken memo, shows its live speech-to-text transcript, and then either opens an edit
 * screen or saves the memo through the memo API. On launch it fetches transcription keys into
 * preferences, asks for the microphone, and starts recording with a 180-second countdown while
 * recognition results are merged into transcribeList and redrawn in tvContent. recordStatus (0
 * initial, 1 running, 2 paused, 3 ended) gates pause, resume and stop, and the isReady2Delete,
 * isReady2Save and isReady2Restart flags decide what follows a pause. After a memo is added,
 * reminders are synced, optional calendar events are written, and notification and exact-alarm
 * prompts run before the screen closes.
 */
package com.nortalix.memo.act;

import android.Manifest;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.utils.TextUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.github.piasy.rxandroidaudio.PlayConfig;
import com.github.piasy.rxandroidaudio.RxAudioPlayer;
import com.nortalix.common.base.BaseFragmentActivity;
import com.nortalix.common.db.SQLiteDataBaseManager;
import com.nortalix.common.http.Api;
import com.nortalix.common.http.CommonUploadManager;
import com.nortalix.common.http.oss.OnUploadListener;
import com.nortalix.common.listener.AudioListener;
import com.nortalix.common.listener.RecordListener;
import com.nortalix.common.model.AudioType;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.MyEnum;
import com.nortalix.common.model.Transcribe;
import com.nortalix.common.model.UserInfo;
import com.nortalix.common.parse.WifiSendManagerForJson;
import com.nortalix.common.socket.WebSocketHandler;
import com.nortalix.common.speech2text.ICommonTransCallback;
import com.nortalix.common.speech2text.LocalTransManager;
import com.nortalix.common.statemachine.RecordingStateMachine;
import com.nortalix.common.util.AppUtils;
import com.nortalix.common.util.StringUtil;
import com.nortalix.common.util.encrypt.SerAESUtil;
import com.nortalix.common.view.UploadProgressView;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.permission.PermissionCallback;
import com.nortalix.lib_base.permission.RxPermissionUtils;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.MemoAction;
import com.nortalix.lib_base.util.AudioUtils;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.CalendarReminderUtils;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.SpanUtils;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.nortalix.memo.R;
import com.nortalix.memo.databinding.ActivityMemoCreateBinding;
import com.nortalix.memo.http.MemoApi;
import com.nortalix.memo.listener.MemoEditListener;
import com.nortalix.memo.model.Memo;
import com.nortalix.memo.util.MemoAlarmReminderManager;
import com.nortalix.memo.util.MemoCalendarIdManager;
import com.nortalix.memo.view.MemoEditView;
import com.nortalix.memo.view.TimePickerPopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.TimePickerListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Registered under the MEMO_CREATE route. The activity is its own RecordListener and
 * AudioListener, so the record* and audio* callbacks below are reached both through those
 * interfaces and by direct calls from this class.
 */
@Route(path = MemoAction.MEMO_CREATE)
public class MemoCreateActivity extends BaseFragmentActivity implements RecordListener, AudioListener {
    /**
     * Countdown that runs for the memo's stored duration during playback. Its ticks and finish do
     * nothing; it is only created by startTimeCountForPlay and ended by stopTimeCountForPlay.
     */
    CountDownTimer timerForPlay;
    /**
     * Caps one recording at 180 seconds. Each recordStart builds a new one, and any earlier
     * instance is cancelled first.
     */
    CountDownTimer timerForRecording;
    /**
     * Player fetched from RxAudioPlayer once playback emits. Message 4 sets it back to null, and
     * onDestroy calls audioStop only while it is non-null.
     */
    MediaPlayer mMediaPlayer;
    private ActivityMemoCreateBinding mBinding;
    private MemoCreateHandler mHandler;
    MemoEditView memoEditView;
    /**
     * Opened in initView only to read the stored user info.
     */
    SQLiteDataBaseManager manager;
    /**
     * 输入法输入做个备份
     */
    private KeyListener tvContentKeyListener;
    /**
     * Bundle
     */
    Bundle bundle;
    /**
     * Holds the most recent recognition segment built by parseTranscribeResult.
     */
    Transcribe transcribe;
    /**
     * 语言
     */
    int from;
    /**
     * Target language code. getTransKeys sets it to the same value as from, so both key payloads
     * are stored for that one language.
     */
    int to;
    int transcribeType = 1;
    /**
     * 录音控制参数 & 文件操作
     */
    String filePath;//wav 格式音频文件路径
    /**
     * Rebuilt by each recordInit from the memo directory and a fixed file name, so it names the
     * same file on every session.
     */
    String filePathPCM; //pcm 格式音频文件路径
    /**
     * Becomes true after the first recordInit. recordStart then reinitialises only while a restart
     * is pending.
     */
    boolean isRecordInit;

    /**
     * 计时器 部分
     */
    private int mTimeNumber = 0;
    /**
     * Cleared when recording starts and set again by recordStop.
     */
    private boolean mFirst = true;
    /**
     * Set by click2Close and click2Restart. When recordPause sees it, the pause is followed by
     * recordDelete.
     */
    boolean isReady2Delete = false;
    /**
     * When set and no delete is pending, a completed pause posts event 7, which leads to
     * recordStop.
     */
    boolean isReady2Save = false;
    /**
     * While set, recordStart reruns recordInit, recognition callbacks drop their results, and the
     * next WS_CMD_RECORD_STOP event is consumed and the flag cleared.
     */
    boolean isReady2Restart = false;
    /**
     * True while the recording screen is active. onResume resumes audio only when this is true and
     * the status is paused, and haveText shows the empty-text dialog only while it is true.
     */
    private boolean isRecordIng = true;
    /**
     * Set in initView so that the first event 30009 asks for the microphone after a delay. Later
     * 30009 events only resume audio.
     */
    boolean isFirstStart = false;
    /**
     * Set when the user is sent to the exact-alarm settings page. onResume consumes it once to
     * re-sync the reminder.
     */
    private boolean pendingExactAlarmPermissionCheck = false;
    /**
     * Makes that same onResume check close the screen afterwards.
     */
    private boolean finishAfterExactAlarmPermissionCheck = false;

    /**
     * Read from the launch intent. After a save it selects event 117 over a toast, and it is
     * forwarded to the edit screen.
     */
    private boolean ifHome;
    /**
     * Id of the last main calendar event added. The id of the advance-notice event is not kept.
     */
    private long calendarId = -1L;

    /**
     * Ordered recognition segments. The last entry may still be replaced by the next result,
     * depending on its type.
     */
    List<Transcribe> transcribeList = new ArrayList<>();
    SpanUtils spanUtils = new SpanUtils();
    /**
     * Taken when a new session starts in startBtnClick, and formatted into the wav file name by
     * recordInit.
     */
    private long startTime;//开始时间
    private long endTime;
    /**
     * Set when recording starts and pushed forward by every paused span on resume, so the current
     * time minus this value gives active recording time.
     */
    private long sessionStartTime; //会话的开始时间
    private long pauseTime;
    private long resumeTime;
    /**
     * Memo length in milliseconds. It is taken from the audio file, or from mTimeNumber seconds
     * when the file reports 0.
     */
    long duration;
    //转换状态 0初始，1转换中，2暂停，3结束
    private int recordStatus;
    private UserInfo userInfo;
    /**
     * Today's date, captured each time the picker opens. The month comes from Calendar.MONTH and
     * is zero-based, matching Calendar.set.
     */
    int mYear,mMonth,mDay;
    /**
     * Average upload percentage across filePaths. It is written in the upload callback and read by
     * the handler on message 3001.
     */
    int itemUploadPercent = 0;
    /**
     * Files queued for upload. upload2OSS resets this list to exactly one path.
     */
    List<String> filePaths = new ArrayList<>();
    /**
     * Uploaded URL for each file index. The upload counts as complete when this map's size equals
     * the size of filePaths.
     */
    HashMap<Integer, String> ossUrls = new HashMap<>();
    /**
     * Latest reported percentage for each file index, used to compute the average in
     * itemUploadPercent.
     */
    List<Integer> percentList = new ArrayList<>();

    /**
     * Maps MemoEditView actions onto this activity's playback, date picker, deletion, save and
     * recording-selection flows.
     */
    private MemoEditListener memoEditListener = new MemoEditListener() {
        @Override
        public void click2Play() {
            toPlayAudio();
        }

        @Override
        public void click2SelectDate() {
            showDatePopup();
        }

        @Override
        public void click2Cancel() {
            recordDelete();
        }

        @Override
        public void click2Add(Memo memo) {
            // Blank content opens a dialog with both buttons set to the same label and no
            // listeners. Nothing is saved and the memo field is left unchanged.
            if (BaseStringUtil.isStringEmpty(memo.getContent())) {
                DialogUtils.showDialogWithBtnIds(context,
                        R.string.reminder,
                        getString(R.string.memo_content_empty),
                        null, null, false, false, R.string.sure, R.string.sure);
                return;
            }
            // The memo is stored in the field before the request, so onActivityResult and the
            // playback timer see the same object that is being saved.
            setMemo(memo);
            reqAddMemo(memo);
        }

        @Override
        public void clickClose() {
            click2Close();
        }

        @Override
        public void click2SelectRecordFiles(Memo memo) {
            // The chosen recording comes back in onActivityResult, request code 1.
            Intent intent = new Intent(MemoCreateActivity.this, MemoSelectAudioListActivity.class);
            intent.putExtra("memo", memo);
            // Request code 1 is the only one onActivityResult handles.
            startActivityForResult(intent, 1);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_memo_create;
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void initView() {
        // Inflates the layout and sets it as the content view. Every later mBinding access depends
        // on this running first.
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        mBinding.llyBack.setOnClickListener(v -> {
            if (AntiShake.check(v)) { //判断是否多次点击
                return;
            }
            click2Close();
        });

        // Loads the animated wave drawable into wlv with no disk cache and a cross-fade.
        Glide.with(this).load(R.drawable.shubo)
                .apply(RequestOptions
                        .diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(mBinding.wlv);

        manager = new SQLiteDataBaseManager(this);
        userInfo = manager.getUserInfo();
        // User id read from preferences, defaulting to empty. upload2OSS passes it as the upload
        // owner.
        uid = (String) SPUtil.get("user_id","");

        mBinding.wlv.setVisibility(View.VISIBLE);

        // The flag is written before getTransKeys runs. The success path of getTransKeys is what
        // first requests the microphone.
        SPUtil.put("need_trans_key", true);
        // Created here on the main thread, so its messages run on the main thread. onDestroy
        // clears all of its pending messages.
        mHandler = new MemoCreateHandler();
        isFirstStart = true;
        getTransKeys();

        if (getIntent() != null) {
            ifHome = getIntent().getBooleanExtra("ifHome", false);
        }

        // Lets a long transcript scroll inside the text view instead of growing it.
        mBinding.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        //设置可垂直滚动条
        mBinding.tvContent.setVerticalScrollBarEnabled(true);

        // The original key listener is saved before editing is switched off, so
        // setEditTextEditable(true) can restore typing later.
        tvContentKeyListener = mBinding.tvContent.getKeyListener();
        // Stop button. It cancels the play timer; if there is text, it enables editing and opens
        // the edit screen, which reads the duration from the wav file before memoStop deletes that
        // file.
        mBinding.imageStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopTimeCountForPlay();
                //语音转文字部分不为空才进入编辑页，否则提示
                if (haveText()) {
                    setEditTextEditable(true);
                    isRecordIng = false;
                    gotoMemoEditPage();
                }
                memoStop();
            }
        });

        // Closes directly through doBack, skipping the pause-and-delete path that click2Close
        // takes.
        mBinding.frameClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBack();
            }
        });

        // Restart button. It resets the screen to its recording state, clears the transcript and
        // locks editing before recordStart runs.
        mBinding.frameRestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.llAudioIng.setVisibility(View.VISIBLE);
                mBinding.wlv.setVisibility(View.VISIBLE);
                mBinding.llFinish.setVisibility(View.GONE);
                mBinding.tvContent.setText("");
                mBinding.tvContent.setVisibility(View.INVISIBLE);
                mBinding.tvHint.setVisibility(View.VISIBLE);
                //禁止修改语音转文本部分
                setEditTextEditable(false);
                recordStart();
                isRecordIng = true;
            }
        });
        mBinding.frameMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoMemoEditPage();
            }
        });
        mBinding.left.setOnClickListener(v ->
                doBack()
        );
        // Confirm button on the empty-text dialog. It hides the dialog and starts a new recording
        // with the same reset as the restart button.
        mBinding.right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.clDualog.setVisibility(View.GONE);
                mBinding.clRecording.setVisibility(View.VISIBLE);
                mBinding.wlv.setVisibility(View.VISIBLE);
                mBinding.llAudioIng.setVisibility(View.VISIBLE);
                mBinding.llFinish.setVisibility(View.GONE);
                //禁止修改语音转文本部分
                setEditTextEditable(false);
                mBinding.tvContent.setText("");
                mBinding.tvContent.setVisibility(View.INVISIBLE);
                mBinding.tvHint.setVisibility(View.VISIBLE);
                isRecordIng = true;
                recordStart();
            }
        });

        // On every text change the save button's image and click listener are swapped. Non-blank
        // text routes the click to saveMemo; blank text only shows a toast.
        mBinding.tvContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    mBinding.tvSave.setImageResource(R.mipmap.memo_btn_record_finish);

                    mBinding.tvSave.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            saveMemo();
                        }
                    });
                } else {
                    mBinding.tvSave.setImageResource(R.mipmap.memo_btn_record_stop_null);
                    mBinding.tvSave.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtil.showToastCenter(context, "请输入文本");
                        }
                    });
                }
            }
        });
    }

    @Override
    public void recordPropertiesModify() {
    }

    /**
     * The view always stays enabled; only focusability, the cursor and the key listener are
     * toggled. When editing is enabled, the keyboard is shown, focus is requested, and the cursor
     * is moved to the end 300 ms later through a posted runnable.
     */
    public void setEditTextEditable(boolean isEditable) {
        mBinding.tvContent.setEnabled(true);
        //设置是否可以编辑
        mBinding.tvContent.setFocusable(isEditable);
        mBinding.tvContent.setFocusableInTouchMode(isEditable);
        //显示光标当然前提是有焦点
        mBinding.tvContent.setCursorVisible(isEditable);
        // A null key listener blocks typing while the text stays visible and scrollable.
        mBinding.tvContent.setKeyListener(isEditable?tvContentKeyListener:null);
        if (isEditable) {
            KeyboardUtils.showSoftInput(this);
            mBinding.tvContent.requestFocus();//获取焦点
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    //文本光标显示在最后位置
                    mBinding.tvContent.setSelection(mBinding.tvContent.getText().length());
                }
            }, 300);

        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes audio only for a recording that is still on screen and paused (status 2).
        if (isRecordIng && recordStatus == 2) {
            memoResum();
        }

        // Runs once after returning from the exact-alarm settings page. It re-syncs the current
        // memo's reminder if exact alarms are now allowed, then closes the screen when asked to.
        if (pendingExactAlarmPermissionCheck) {
            pendingExactAlarmPermissionCheck = false;
            boolean canScheduleNow = MemoAlarmReminderManager.canScheduleExactAlarms(this);
            if (canScheduleNow) {
                MemoAlarmReminderManager.syncReminder(this, memo);
                LogUtil.d("MemoCreateActivity", "exact alarm permission granted, resync reminder");
            } else {
                LogUtil.d("MemoCreateActivity", "exact alarm permission still denied");
            }
            if (finishAfterExactAlarmPermissionCheck) {
                finishAfterExactAlarmPermissionCheck = false;
                doBack();
            }
        }
    }

    /**
     * Removes every pending handler message so that playback and upload messages do not run on a
     * destroyed screen. It then stops playback, both timers and the transcription audio, and drops
     * the manager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁消息
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mMediaPlayer != null) {
            audioStop();
        }
        stopTimeCountForRecording();
        stopTimeCountForPlay();
        if (localTransManager != null) {
            localTransManager.stopAudio();
        }
        localTransManager = null;
    }

    /**
     * Back is routed through click2Close, so a live or paused recording is paused or deleted
     * instead of being left running.
     */
    @Override
    public void onBackPressed() {
        click2Close();
    }

    /**
     * Releases audio focus, routes output back to the speaker, hides the keyboard, cancels both
     * timers and finishes. Most exit paths in this activity end here.
     */
    private void doBack() {
        AudioUtils.getIns(this).clearAudioFocus();
        AudioUtils.getIns(this).changeToSpeaker();
        KeyboardUtils.hideSoftInput(this);
        stopTimeCountForRecording();
        stopTimeCountForPlay();
        finish();
    }

    /**
     * Builds a memo with no reminder and colour 5, then saves it. Unlike gotoMemoEditPage, it sets
     * no local path.
     */
    private void saveMemo() {
        duration = FileUtils.getAudioFileVoiceTime(filePath);
        // Falls back when the file reports no length. For example, 0 from the file with
        // mTimeNumber at 12 gives 12 000 ms.
        duration = (duration == 0) ? mTimeNumber * 1000L : duration;
        String showContent = mBinding.tvContent.getText().toString();
        // Content is capped at 2000 characters. A 2500-character transcript keeps only its first
        // 2000.
        if (showContent.length() > 2000) {
            showContent = showContent.substring(0,2000);
        }
        memo = new Memo();
        memo.setContent(showContent);
        memo.setIsRemind(0);
        memo.setColour(5);
        memo.setAddMemoTime(duration);
        reqAddMemo(memo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and data is handled. An empty fileId clears the
        // selection to id 0 and an empty name.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            String fileId = data.getStringExtra("fileId");
            String fileName = data.getStringExtra("fileName");
            if (BaseStringUtil.isStringEmpty(fileId)) {
                memoEditView.setVideoId(0);
                memoEditView.setVideoName("");
            } else {
                // fileId must be numeric; Integer.parseInt throws NumberFormatException otherwise.
                memoEditView.setVideoId(Integer.parseInt(fileId));
                memoEditView.setVideoName(fileName);
                if (memo != null) {
                    memo.setVideoId(Integer.parseInt(fileId));
                    memo.setFileName(fileName);
                }
            }
        }
    }

    /**
     * 录音倒计时，最长3分钟
     */
    private void startTimeCountForRecording() {
        // An existing timer means this is a repeated recording. The old countdown is cancelled,
        // the transcript list is cleared and the text is reset to an empty grey span.
        if (timerForRecording != null) {
            timerForRecording.cancel();
            transcribeList.clear();
            spanUtils = new SpanUtils().setForegroundColor(getResources().getColor(R.color.gray_848485));
            mBinding.tvContent.setText(spanUtils.create());
            if (!TextUtils.isEmpty(mBinding.tvContent.getText().toString())) {
                mBinding.tvHint.setVisibility(View.INVISIBLE);
                mBinding.tvContent.setVisibility(View.VISIBLE);
            }
            mBinding.tvContent.setGravity(Gravity.LEFT);
        }
        // 180 000 ms total with a 500 ms tick. The label shows whole seconds left, so 179 600 ms
        // displays as 179s.
        timerForRecording = new CountDownTimer(180000, 500) {
            //总共时长，间隔时长。

            //每间隔（第二个参数）执行一次
            @Override
            public void onTick(long millisUntilFinished) {
                mBinding.tvTime.setText(millisUntilFinished / 1000 + "s");
            }

            //结束时触发
            @Override
            public void onFinish() {
                // When time runs out, the finished layout is shown and recording pauses. haveText
                // is called while isRecordIng is still true, so empty text shows the retry dialog;
                // the second check runs after the flag is cleared and opens the edit screen only
                // when there is text.
                mBinding.llAudioIng.setVisibility(View.GONE);
                mBinding.wlv.setVisibility(View.GONE);
                mBinding.llFinish.setVisibility(View.VISIBLE);
                //停止录音能够编辑
                if (haveText()) {
                    setEditTextEditable(true);
                }
                recordPause();
                isRecordIng = false;
                if (haveText()) {
                    gotoMemoEditPage();
                }
            }
        }.start();
    }

    /**
     * Builds a colour-5 memo with the transcript, duration and local wav path, and passes it to
     * the edit route together with ifHome. The route is started with the application context, and
     * doBack then closes this screen.
     */
    private void gotoMemoEditPage() {
        duration = FileUtils.getAudioFileVoiceTime(filePath);
        duration = (duration == 0) ? mTimeNumber * 1000L : duration;
        bundle = new Bundle();
        memo = new Memo();
        memo.setContent(mBinding.tvContent.getText().toString());
        memo.setIsRemind(0);
        memo.setColour(5);
        memo.setAddMemoTime(duration);
        memo.setLocalPath(filePath);
        bundle.putBoolean("ifHome", ifHome);
        bundle.putSerializable("memo", memo);
        ARouterUtils.startWithContext(BaseAppUtils.getContext(), "/memo/MemoEditActivity", bundle);
        doBack();
    }

    /**
     * 是否有语音转成的文字
     * @return
     */
    private boolean haveText() {
        // Blank trimmed text returns false. While recording, it also swaps the recording panel for
        // the retry dialog and hides the keyboard, so calling it has visible side effects.
        if (TextUtils.isEmpty(
                mBinding.tvContent.getText().toString().trim()
        )) {
            if (isRecordIng) {
                mBinding.clDualog.setVisibility(View.VISIBLE);
                mBinding.clRecording.setVisibility(View.GONE);
                //对话框出现时隐藏软键盘
                KeyboardUtils.hideSoftInput(this);
            }
            return false;
        }
        return true;
    }

    private void stopTimeCountForRecording() {
        if (timerForRecording != null) {
            timerForRecording.cancel();
        }
    }

    /**
     * Hides the title bar and only prepares a colour-1 memo in the memo field from the transcript,
     * duration and wav path.
     */
    private void showMemoEditDialog() {
        mBinding.titleView.setVisibility(View.GONE);
        duration = FileUtils.getAudioFileVoiceTime(filePath);
        duration = (duration == 0) ? mTimeNumber * 1000L : duration;
        memo = new Memo();
        memo.setContent(mBinding.tvContent.getText().toString());
        memo.setIsRemind(0);
        memo.setColour(1);
        memo.setAddMemoTime(duration);
        memo.setLocalPath(filePath);

    }

    public void setMemo(Memo memo) {
        this.memo = memo;
    }

    /**
     * 时间和日期 选择
     */
    private void showDatePopup() {
        KeyboardUtils.hideSoftInput(this);
        mYear = TimeUtils.getValueByCalendarField(Calendar.YEAR);
        mMonth = TimeUtils.getValueByCalendarField(Calendar.MONTH);
        mDay = TimeUtils.getValueByCalendarField(Calendar.DATE);
        Calendar startDate = Calendar.getInstance();
        startDate.set(mYear-100, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(mYear+100, 11, 31);
        Calendar selectedDate = Calendar.getInstance();//默认选中的
        selectedDate.set(mYear, mMonth, mDay);
        TimePickerPopup popup = new TimePickerPopup(this)
                .setMode(TimePickerPopup.Mode.YMDHMW)
                .setDefaultDate(selectedDate)
                .setDateRange(startDate, endDate)
                .setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(Date date, View view) {
                        //用户的确定按钮
                        memoEditView.setDate(date);
                    }

                    @Override
                    public void onTimeChanged(Date date) {
                    }
                });
        new XPopup.Builder(this)
                .borderRadius(ConvertUtils.dp2px(10))
                .isDarkTheme(false)
                .asCustom(popup)
                .show();
    }

    /**
     * The memo being built or saved. It is replaced by saveMemo, gotoMemoEditPage,
     * showMemoEditDialog, upload success and setMemo, and it is read by the play timer and the
     * onResume reminder sync.
     */
    Memo memo;
    String daySel;
    String monthSel;
    String yearSel;

    /**
     * On success it posts event 69, then event 117 or a toast depending on ifHome. HttpException
     * goes to checkCode; any other error shows a retry that resends the same memo.
     */
    private void reqAddMemo(Memo memo) {
        MemoApi memoApi = new MemoApi(this);
        memoApi.addMemo(memo)
                .subscribe(id -> {
                    EventBus.getDefault().post(new EventBean<>(69));
                    if (ifHome) {
                        EventBus.getDefault().post(new EventBean<>(117));
                    } else {
                        ToastUtil.showToastCenter(context, getString(R.string.notic_add_success));
                    }
                    // A calendar event is written only when both the reminder flag and the
                    // system-calendar flag are 1. The server id is then mapped to the id of the
                    // new calendar event.
                    if (memo.getIsRemind() == 1 && memo.getIsSysClander()==1) {
                        addCalendar(memo, eventId -> MemoCalendarIdManager.addMemoCalendarId(id.intValue(), eventId));
                    }
                    // The server id is set before syncReminder, so the reminder is scheduled
                    // against the saved memo. continueAfterReminderPermissions then leads to the
                    // screen closing.
                    memo.setId(id);
                    MemoAlarmReminderManager.syncReminder(MemoCreateActivity.this, memo);
                    continueAfterReminderPermissions(memo);
                }, e1 -> {
                    if (e1 instanceof HttpException) {
                        AppUtils.checkCode(this);
                    } else {
                        AppUtils.show(this, e1, () -> reqAddMemo(memo));
                    }
                });
    }

    /**
     * Request code passed when opening the exact-alarm settings page.
     */
    private static final int REQ_EXACT_ALARM_PERMISSION = 18946;

    /**
     * Returns false when no guidance is needed, and the caller then closes the screen. Otherwise
     * it shows a dialog and returns true: cancel closes at once, while the open button sets both
     * flags and opens settings so that onResume finishes the job.
     */
    private boolean maybeGuideExactAlarmPermission(Memo memo) {
        if (!MemoAlarmReminderManager.shouldGuideExactAlarmPermission(this, memo)) {
            return false;
        }
        DialogUtils.showDialogWithBtnIds(this,
                R.string.reminder,
                getString(R.string.memo_exact_alarm_permission_tip),
                (context, builder, dialog, which, which1, text) -> {
                    pendingExactAlarmPermissionCheck = false;
                    finishAfterExactAlarmPermissionCheck = false;
                    doBack();
                }, (context, builder, dialog, which, which1, text) -> {
                    pendingExactAlarmPermissionCheck = true;
                    finishAfterExactAlarmPermissionCheck = true;
                    MemoAlarmReminderManager.requestExactAlarmPermissionPage(this, REQ_EXACT_ALARM_PERMISSION);
                }, true, true, R.string.cancel, R.string.memo_exact_alarm_go_open);
        return true;
    }

    /**
     * Overload for callers that do not need the new event id.
     */
    public void addCalendar(Memo m) {
        addCalendar(m, null);
    }

    /**
     * Does nothing unless calendar read/write access is granted. The reminder time is converted
     * from UTC to local time, then to a timestamp, and the main event is added at that moment.
     */
    private void addCalendar(Memo m, OnCalendarEventAddedListener listener) {
        CalendarReminderUtils.toOpenCalendarPermission(this, hasReadWrite -> {
            if (hasReadWrite) {
                long calenderDue = DateUtil.getTimestampFromDate(DateUtil.utc2LocalZ(m.getRemindTime(),DateUtil.YYYY_MM_DD_T_T_HH_MM_SS), DateUtil.YYYY_MM_DD_T_T_HH_MM_SS);
                calendarId = CalendarReminderUtils.addCalendarEvent(MemoCreateActivity.this,
                        "这是来自小鹿声文的日程提醒",
                        m.getContent(),
                        calenderDue, 0, 1);
                // The listener receives only the main event's id.
                if (listener != null) {
                    listener.onEventAdded(calendarId);
                }
                // Negative advance minutes are treated as 0. With 15 minutes and a 10:30 due time,
                // the extra event falls at 10:15 and is added only if 10:15 is still in the
                // future; the long arithmetic keeps large minute values from overflowing int.
                int advance = Math.max(0, m.getAdvanceMinutes());
                if (advance > 0) {
                    long advanceDue = calenderDue - advance * 60L * 1000L;
                    if (advanceDue > System.currentTimeMillis()) {
                        CalendarReminderUtils.addCalendarEvent(MemoCreateActivity.this,
                                "这是来自小鹿声文的日程提醒（提前提醒）",
                                m.getContent(),
                                advanceDue, 0, 1);
                    }
                }
            }
        });
    }

    /**
     * Reminder memos first go through the notification-permission request; its callback runs the
     * exact-alarm guide or closes. Other memos, including null, go straight to the exact-alarm
     * guide and then close.
     */
    private void continueAfterReminderPermissions(Memo memo) {
        if (memo != null && memo.getIsRemind() == 1) {
            MemoAlarmReminderManager.requestPostNotificationPermissionIfNeeded(this, () -> {
                if (maybeGuideExactAlarmPermission(memo)) {
                    return;
                }
                doBack();
            });
            return;
        }
        if (maybeGuideExactAlarmPermission(memo)) {
            return;
        }
        doBack();
    }

    /**
     * Handles the numeric event codes. Event 7, which recordDelete, recordSave and a save-pending
     * pause all post, ends in recordStop here after marking the transcription socket as closable.
     */
    @Override
    public void onEventMainThread(EventBean bean) {
        LogUtil.i("Memo_Create_Event:" + bean.getFrom());

        switch (bean.getFrom()) {
            case 7:
                DataHandle.getIns().setTranscribeWsCanClosed(true);
                recordStop();
                break;

            case 8:
                recordSave();
                break;

            case 55:
                DialogUtils.showLoadingDialog(this, "保存录音中...");
                break;

            case 66:
                click2Save();
                break;

            case 406:
                disconnectAnd2Relogin();
                break;

            case WifiSendManagerForJson.WS_PHONE_VERIFIED:
                WebSocketHandler.getInstance().send(WifiSendManagerForJson.getInstance().wsCmdLimit());
                break;

            case 30009:
                if (isFirstStart) {
                    // Only the first 30009 event requests the microphone, 1 s later. The flag is
                    // cleared so later 30009 events only resume audio.
                    new Handler().postDelayed(this::toOpenTheRecordPermission, 1000);
                    isFirstStart = false;
                } else {
                    if (localTransManager != null) {
                        localTransManager.resumeAudio();
                    }
                }
                break;

            case WifiSendManagerForJson.WS_CMD_RECORD_STOP:
                DialogUtils.hideLoadingDialog();
                LogUtil.i("ws_recordStatus:" + recordStatus + isReady2Restart);
                // A pending restart consumes exactly one record-stop event and clears the flag.
                if (isReady2Restart) {
                    isReady2Restart = false;
                    return;
                }
                break;

            default:
                break;
        }
    }

    /**
     * Pauses recording, then shows a non-cancelable dialog whose only button logs the user out.
     */
    private void disconnectAnd2Relogin() {
        recordPause();
        DialogUtils.showDialogWithDefBtnAndSingleListener(context,
                R.string.reminder,
                R.string.socket_disconnect_and_to_relogin,
                (context, builder, dialog, which, which1, text) -> AppUtils.logout(this), false, false);
    }

    /**
     * Starts local recognition for the from language. Results are dropped while a restart is
     * pending; otherwise they are posted to the UI thread, because parseTranscribeResult touches
     * views. The recognised text arrives in typeFrom and the segment flag in sendFinishState.
     */
    private void startRecognize() {
        DialogUtils.hideLoadingDialog();
        localTransManager.start(false, from, "",
                new ICommonTransCallback() {
                    @Override
                    public void onPrepare() {
                    }
                    @Override
                    public void onProgress(String typeFrom, boolean sendFinishState, String result, int checkSeq1,
                                           int checkSeq2, boolean isFinish) {
                        if (isReady2Restart) {//本地转换需要停止
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                parseTranscribeResult(sendFinishState, typeFrom);
                            }
                        });
                    }
                    @Override
                    public void onError(String msg, boolean isBusy) {
                    }
                    @Override
                    public void onComplete(String result) {
                    }
                });
    }

    /**
     * Creates the progress view the first time it is needed, then updates its percentage.
     */
    private void refreshUploadProgress(int uploadPercent) {
        if (uploadProgressView == null) {
            uploadProgressView = new UploadProgressView(this);
        }
        uploadProgressView.refreshProgress(uploadPercent);
    }

    /**
     * Reads the source language and makes sure the memo directory exists. If mkdirs fails, a
     * dialog is shown and the method returns before any paths or a new LocalTransManager are set.
     */
    private void recordInit() {
        from = StringUtil.getLanguageFrom();
        LogUtil.e("-----第一次开始----->");
        filePath = FileUtils.getMemoFilePath(this);
        File fileDir = new File(filePath);
        if (!fileDir.exists()) {
            if (!fileDir.mkdirs()) {
                DialogUtils.showDialogWithBtnIds(context,
                        R.string.reminder,
                        getString(R.string.create_file_fail),
                        null, null, false, false, R.string.sure, R.string.sure);
                return;
            }
        }

        // filePath is first used as the directory and then replaced by the wav file name built
        // from startTime.
        filePath = FileUtils.getMemoFilePath(this)+
                DateUtil.getDateFromTimestamp(startTime, DateUtil.YYYY_MMDD_HHMM_SS) + "."
                + AudioType.WAV.getType();

        filePathPCM = FileUtils.getMemoFilePath(this)+
                "test" + "."
                + AudioType.PCM.getType();
        // A new manager is created on every init, so a restart does not reuse the previous
        // session's manager.
        localTransManager = new LocalTransManager(this, false);
    }


    /**
     * Null until the first recordInit and again after onDestroy. Most uses check for null, but the
     * startRecording call in recordStart sits inside try, so a null there lands in its catch and
     * shows the error dialog.
     */
    LocalTransManager localTransManager;

    /**
     * Both languages are set to the current one, a loading dialog is shown, and the key request is
     * sent. Each payload is decrypted and parsed as JSON: if appKey is present, appKey and token
     * are stored under language-suffixed keys; otherwise secretKey, secretId and appId are stored
     * under fixed keys.
     */
    private void getTransKeys() {
        from = StringUtil.getLanguageFrom();
        to = StringUtil.getLanguageFrom();
        DialogUtils.showLoadingDialog(this);
        Api api = new Api(this);
        api.getTransKeys(from, to).subscribe(transKeyBean -> {
            String fromData = transKeyBean.getFrom();
            String toData = transKeyBean.getTo();
            DialogUtils.hideLoadingDialog(this);
            {
                fromData = SerAESUtil.decrypt(fromData, "AES_KEY_16_CHARS");
                toData = SerAESUtil.decrypt(toData, "AES_KEY_16_CHARS");
                if (!BaseStringUtil.isStringEmpty(fromData)) {
                    JSONObject fromKeyBean = new JSONObject(fromData);
                    if (fromKeyBean.has("appKey")) {
                        SPUtil.put("ali_app_key" + from, fromKeyBean.getString("appKey"));
                        SPUtil.put("ali_token" + from, fromKeyBean.getString("token"));
                    } else {
                        SPUtil.put("transten_sk", fromKeyBean.getString("secretKey"));
                        SPUtil.put("transten_si", fromKeyBean.getString("secretId"));
                        SPUtil.put("transten_id", fromKeyBean.getString("appId"));
                    }
                    // The microphone is requested only after a non-empty from payload. A
                    // JSONException thrown in this success lambda is routed by RxJava to the error
                    // lambda, which offers a retry.
                    toOpenTheRecordPermission();
                }
                if (!BaseStringUtil.isStringEmpty(toData)) {
                    JSONObject toKeyBean = new JSONObject(toData);
                    if (toKeyBean.has("appKey")) {
                        SPUtil.put("ali_app_key" + to, toKeyBean.getString("appKey"));
                        SPUtil.put("ali_token" + to, toKeyBean.getString("token"));
                    } else {
                        SPUtil.put("transten_sk", toKeyBean.getString("secretKey"));
                        SPUtil.put("transten_si", toKeyBean.getString("secretId"));
                        SPUtil.put("transten_id", toKeyBean.getString("appId"));
                    }
                }
            }
        }, e -> {
            //隐藏请求中
            DialogUtils.hideLoadingDialog(this);
            if (e instanceof HttpException) {
                AppUtils.checkCode(this);
            } else {
                AppUtils.show(this, e, this::getTransKeys);
            }
        });
    }

    private void toOpenTheRecordPermission() {
        // Guards the 1-second delayed call from event 30009 against running after the screen is
        // destroyed.
        if (isDestroyed()) return;
        RxPermissionUtils.getIns(
                this,
                new PermissionCallback() {
                    @Override
                    public void granted(boolean isFirstGrant) {
                        // The true branch starts recording. The other branch offers either
                        // finishing the screen or opening the app settings.
                        if (isFirstGrant) {
                            LogUtil.i("已获得录音权限");
                            startBtnClick();
                        } else {
                            DialogUtils.showDialogWithBtnIds(MemoCreateActivity.this,
                                    R.string.reminder,
                                    R.string.no_microphone_permissions,
                                    (context, builder, dialog, which, which1, text) -> {
                                        finish();
                                    }, (context, builder, dialog, which, which1, text) -> {
                                        BaseAppUtils.openSettingView(MemoCreateActivity.this);
                                    }, true, false, R.string.cancel, R.string.sure);
                        }
                    }

                    @Override
                    public void requestError(Throwable throwable) {
                    }

                    @Override
                    public void withAskNeverAgain() {

                    }

                    @Override
                    public void withoutAskNeverAgain() {

                    }
                }
        ).request(Manifest.permission.RECORD_AUDIO);
    }

    /**
     * 开始键
     */
    private void startBtnClick() {
        LogUtil.i(" startBtnClick recordStatus=" + recordStatus);
        // Status 0 or 3 starts a fresh session with a new startTime. Status 1 or 2 shows a
        // non-cancelable loading dialog and resumes the current session instead.
        if (recordStatus == 0 ||  //初始
                recordStatus == 3) {  //结束
            startTime = DateUtil.getDateTimeNow();
            setRecordStatus(1);
            startSpeech2Text();
        } else {//已暂停，恢复识别
            DialogUtils.showLoadingDialog(this,"",false);
            resumeSpeech2Text();
        }
    }

    /**
     * 开始识别
     */
    private void startSpeech2Text() {
        initWebSocket();
    }

    /**
     * 暂停后重启语音识别
     */
    private void resumeSpeech2Text() {
        sendRecordResumeMsg();
    }

    /**
     * Shows a cancelable loading dialog, then starts recording and recognition immediately;
     * startRecognize hides the dialog again.
     */
    private void initWebSocket() {
        DialogUtils.showLoadingDialog(this,"",true);
        sendRecordStartMsg();
    }

    /**
     * The status is mirrored into preferences under record_state every time it changes.
     */
    public void setRecordStatus(int recordStatus) {
        LogUtil.i("Memo_recordStatus:" + recordStatus);
        this.recordStatus = recordStatus;
        SPUtil.put("record_state", recordStatus);
    }

    public int getRecordStatus() {
        return this.recordStatus;
    }


    /**
     * Clears the stored file id and name, so a later deleteAudio sees id 0 and sends no request.
     * Recording starts before recognition.
     */
    private void sendRecordStartMsg() {
        SPUtil.put("canSendStream", true);
        DataHandle.getIns().setFileId(0);
        DataHandle.getIns().setFileName("");
        //开始录音并启动识别
        recordStart();
        startRecognize();
    }

    /**
     * Moves the state machine through resume to recording. Pause time is added to
     * sessionStartTime: started at 10 000 ms, paused at 15 000 and resumed at 18 000 gives 13 000,
     * so at 20 000 the active time is 7 000.
     */
    private void sendRecordResumeMsg() {
        RecordingStateMachine.get().stateGo(RecordingStateMachine.RecordingStateCode.RECORD_RESUME_ING, "RECORD_RESUME_ING");
        RecordingStateMachine.get().stateGo(RecordingStateMachine.RecordingStateCode.RECORD_ING, "ACK_PHONE_RECORD_RESUME");
        resumeTime = System.currentTimeMillis();
        sessionStartTime = sessionStartTime + (resumeTime - pauseTime);
        recordResume();
    }

    /**
     * Hides the loading dialog, then deletes the server-side file for the current id.
     */
    private void sendRecordDeleteMsg() {
        DialogUtils.hideLoadingDialog();
        deleteAudio(DataHandle.getIns().getFileId());
    }

    private void deleteAudio(int fileId) {
        // Id 0 means no server-side file exists. Both success and failure hide the loading dialog,
        // and success resets the id to 0.
        if (fileId == 0) return;
        Api api = new Api(this);
        api.delRecord(fileId + "")
                .subscribe(model -> {
                    DataHandle.getIns().setFileId(0);
                    DialogUtils.hideLoadingDialog();
                }, e -> {
                    DialogUtils.hideLoadingDialog();
                });
    }

    @Override
    public void recordStart() {
        mBinding.wlv.setVisibility(View.VISIBLE);
        // Audio focus is requested only when a Bluetooth device is connected, but output is always
        // routed through the Bluetooth speaker path.
        if (DataHandle.getIns().hasConnectedBluetooth()) {
            AudioUtils.getIns(this).reqAudioFocus();
        }
        AudioUtils.getIns(this).changeToBluetoothSpeaker();
        // Initialises paths and the manager on the first start, or again when a restart is
        // pending.
        if (!isRecordInit || isReady2Restart) {
            recordInit();
            isRecordInit = true;
        }
        if (localTransManager != null) {
            localTransManager.resumeAudio();
        }

        try {
            localTransManager.startRecording(filePath);
            sessionStartTime = System.currentTimeMillis();
            EventBus.getDefault().post(new EventBean<>(4));
            // Removing 1001 before sending it keeps at most one such message pending.
            mHandler.removeMessages(1001);
            mHandler.sendEmptyMessage(1001);
            mFirst = false;
            startTimeCountForRecording();
        } catch (Exception e) {
            LogUtil.e("录音异常：" + e.getLocalizedMessage());
            recordError();
            DialogUtils.showDialogWithDefBtnAndSingleListener(this,
                    R.string.reminder,
                    e.toString(),
                    (context, builder, dialog, which, which1, text) -> doBack(), false,
                    false);
        }
    }

    @Override
    public void recordError() {
        LogUtil.e("--recordError--");
        // Status 0 makes the next startBtnClick begin a fresh session.
        setRecordStatus(0);
        stopSpeech2Text();
    }

    private void stopSpeech2Text() {

    }

    @Override
    public void recordPause() {
        recordPause(true);
    }

    /**
     * The timer is cancelled and the dialog hidden on every call, but the rest runs only when the
     * recording is not already paused. That part records endTime and pauseTime, sets status 2 and
     * pauses the audio.
     */
    public void recordPause(boolean isSend) {
        stopTimeCountForRecording();
        DialogUtils.hideLoadingDialog();
        LogUtil.i("-----recordPause----");
        if (recordStatus != 2) {
            endTime = DateUtil.getDateTimeNow();
            setRecordStatus(2);
            if (localTransManager != null) {
                localTransManager.pauseAudio();
            }
            LogUtil.i("ws_recordStatus:" + recordStatus);
            pauseTime = System.currentTimeMillis();
            LogUtil.i("===暂停成功===");
            // When a restart is also pending, the delete flag is cleared before deleting, so the
            // next pause does not delete again.
            if (isReady2Delete) {
                if (isReady2Restart) {
                    isReady2Delete = false;
                }
                recordDelete();
            } else if(isReady2Save) {
                EventBus.getDefault().post(new EventBean<>(7));
            }
        }
    }

    /**
     * 暂停后 需要恢复录音
     */
    @Override
    public void recordResume() {
        LogUtil.i("-----recordResume----");
        setRecordStatus(1);
        if (localTransManager != null) {
            localTransManager.resumeAudio();
        }
        EventBus.getDefault().post(new EventBean<>(5));
        DialogUtils.hideLoadingDialog();
    }

    @Override
    public void recordStop() {
        // Runs once per session: the status-3 guard keeps repeated event 7 deliveries from
        // stopping the audio twice.
        if (recordStatus != 3) {
            if (localTransManager != null) {
                localTransManager.stopAudio();
            }
            mFirst = true;
            setRecordStatus(3);
        }
    }

    private void memoResum() {
        if (localTransManager != null) {
            localTransManager.resumeAudio();
        }
    }

    /**
     * Pauses rather than stops the audio, sets status 3 so the next start begins a new session,
     * and deletes the wav file.
     */
    private void memoStop() {
        if (localTransManager != null) {
            localTransManager.pauseAudio();
        }
        setRecordStatus(3);
        FileUtils.deleteFile(filePath);
    }

    @Override
    public void audioInit() {

    }

    @Override
    public void recordDelete() {
        // Removes the server-side file if one exists, then posts event 7, which leads to
        // recordStop.
        sendRecordDeleteMsg();
        EventBus.getDefault().post(new EventBean<>(7));
    }


    @Override
    public void recordSave() {
        // Marks the transcription socket as closable, then posts event 7 to stop recording.
        DataHandle.getIns().setTranscribeWsCanClosed(true);
        EventBus.getDefault().post(new EventBean<>(7));
    }

    private void click2Close() {
        // The delete flag is set first, so that pausing a live recording leads to recordDelete. A
        // paused recording is deleted directly, and any other state just closes.
        isReady2Delete = true;
        LogUtil.d("RecordingStateMachine.get().getStageNow() click2Close " + RecordingStateMachine.get().getStageNow());
        if (RecordingStateMachine.get().getStageNow() == RecordingStateMachine.RecordingStateCode.RECORD_ING) { //录音中
            recordPause();
        } else if (RecordingStateMachine.get().getStageNow() == RecordingStateMachine.RecordingStateCode.RECORD_PAUSED) { //录音暂停
            recordDelete();
        } else {
            doBack();
        }
    }

    /**
     * Resets the recording layout and sets both flags before pausing. The pause then clears the
     * delete flag and deletes, and the next recordStart reinitialises.
     */
    private void click2Restart() {
        mBinding.llAudioIng.setVisibility(View.VISIBLE);
        mBinding.llFinish.setVisibility(View.GONE);
        mBinding.tvHint.setVisibility(View.VISIBLE);
        mBinding.wlv.setVisibility(View.VISIBLE);

        isReady2Delete = true;
        isReady2Restart = true;
        recordPause();
    }

    private void click2Save() {
        // Status 0 means nothing was recorded, so only a toast is shown. Otherwise the recording
        // is paused and a memo is prepared.
        if (recordStatus == 0) {
            ToastUtil.showLong(getString(R.string.record_not_start));
            return;
        }
        recordPause();
        showMemoEditDialog();
        LogUtil.e("-----------文件------->" + filePath);
    }

    private void reqFileSize(String filePath) {
        LogUtil.e("reqFileSize");
        upload2OSS(filePath);
    }


    /**
     * 解析语音转换文字
     * @param sendFinishState
     * @param typeFrom
     */
    private void parseTranscribeResult(boolean sendFinishState, String typeFrom) {
        DialogUtils.hideLoadingDialog();
        transcribe = new Transcribe();
        transcribe.setType(sendFinishState ? "1" : "0");
        transcribe.setOnebest(typeFrom);
        //上一条已结束则追加，否则替换上一条
        if (transcribeList.size() == 0 || //1、第一条
                transcribeList.get(transcribeList.size() - 1).getType().equals("0")) {

            transcribeList.add(transcribe);
        } else {//替换对应item
            int count = transcribeList.size() ;
            transcribeList.set(count - 1, transcribe);
        }

        LogUtil.i("list:" + transcribeList.toString());
        // The whole transcript is rebuilt from every segment on each result, not appended to the
        // previous text.
        spanUtils = new SpanUtils();
        for (Transcribe t : transcribeList) {
            spanUtils.append(t.getOnebest());
        }
        mBinding.tvHint.setVisibility(View.GONE);
        mBinding.tvContent.setVisibility(View.VISIBLE);
        mBinding.tvContent.setTextColor(getResources().getColor(R.color.txt_black));//实时语音框文字颜色
        mBinding.tvContent.setGravity(Gravity.LEFT);
        mBinding.tvContent.setText(spanUtils.create());
        // Mirrors the transcript into the edit view only while that view is shown.
        if (memoEditView != null && memoEditView.isShown()) {
            memoEditView.refreshContent(mBinding.tvContent.getText().toString());
        }
    }


    /**
     * 上传文件
     */
    String uid;
    /**
     * Created lazily by refreshUploadProgress, then dismissed and set to null by handler messages
     * 3002 and 3003.
     */
    UploadProgressView uploadProgressView;

    /**
     * A missing file hides the loading dialog and closes the screen. Otherwise the lists are reset
     * and one upload thread is started per path. Views are never touched from the callbacks; every
     * update goes through mHandler.
     */
    private void upload2OSS(String filePath) {
        LogUtil.i("上传中:upload2OSS " + filePath);
        //一次是一个文件
        if (FileUtils.isFileExist(filePath)) {
            filePaths.clear();
            filePaths.add(filePath);
            ossUrls.clear();
            percentList.clear();
            for (int i = 0; i < filePaths.size(); i++) {
                // Copy of the loop index that the lambda can capture.
                int finalI = i;
                new Thread(
                        () -> CommonUploadManager.getInstance().startUpload(this,
                        finalI,
                        filePaths.get(finalI),
                        uid,
                        DateUtil.getCurDate(DateUtil.YYYYMMDD), new OnUploadListener() {
                            @Override
                            public void onProgress(int index, long uploadedSize, long totalSize) {
                            }

                            @Override
                            public void onProgress(int index, long uploadedSize, long totalSize, int percent) {
                                LogUtil.i("上传中:" + index + "  " + percent + "% " + uploadedSize + "/" + totalSize);

                                // The first report for an index appends it, and later reports
                                // overwrite it, which assumes indexes report in order.
                                if (percentList.size() < index + 1) {
                                    percentList.add(percent);
                                } else {
                                    percentList.set(index, percent);
                                }
                                itemUploadPercent = 0;
                                for (int z: percentList) {
                                    itemUploadPercent += z;
                                }
                                // Average across files: two files at 40 % and 80 % give 60 %, and
                                // a single file gives its own percentage.
                                itemUploadPercent /= filePaths.size();
                                mHandler.sendEmptyMessage(3001);

                            }

                            @Override
                            public void onSuccess(int index, String name, String url, long size) {
                                LogUtil.i("上传成功:" + index + "  " + name + "   " + url);
                                ossUrls.put(index, url);
                                // Only the last file to finish builds the colour-1 memo with the
                                // uploaded URL and posts 3002.
                                if (ossUrls.size() == filePaths.size()) {
                                    LogUtil.i("全部文件上传成功");
                                    duration = FileUtils.getAudioFileVoiceTime(filePath);
                                    duration = (duration == 0) ? mTimeNumber * 1000L : duration;
                                    memo = new Memo();
                                    memo.setContent(mBinding.tvContent.getText().toString());
                                    memo.setIsRemind(0);
                                    memo.setColour(1);
                                    memo.setAddMemoTime(duration);
                                    memo.setLocalPath(filePath);
                                    memo.setMemoUrl(url);
                                    mHandler.sendEmptyMessage(3002);
                                }
                            }


                            @Override
                            public void onFailure(int index) {
                                LogUtil.i("上传失败：" + index);
                                // A failure also dismisses the progress view and saves whatever
                                // memo the field currently holds.
                                mHandler.sendEmptyMessage(3003);
                            }
                        },
                        Constant.TYPE_MEMO)
                ).start();
            }
        } else {
            LogUtil.i("文件不存在");
            DialogUtils.hideLoadingDialog();
            doBack();
        }
    }

    /**
     * Runs playback messages 1 to 7 and upload messages 3001 to 3003 on the main thread. Any
     * status other than playing cancels the play timer through refreshPlayBtn.
     */
    private class MemoCreateHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    LogUtil.i("播放缓冲");
                    playStatus = MyEnum.AUDIO_PLAY_STATUS.PLAYING;
                    refreshPlayBtn();
                    break;

                case 2:
                    //paused
                    playStatus = MyEnum.AUDIO_PLAY_STATUS.PAUSED;
                    refreshPlayBtn();
                    break;

                case 3:
                    //resumed
                    playStatus = MyEnum.AUDIO_PLAY_STATUS.PLAYING;
                    refreshPlayBtn();
                    break;

                case 4:
                    LogUtil.i("播放结束1");
                    playStatus = MyEnum.AUDIO_PLAY_STATUS.IDLE;
                    // When playback ends, the cached player is dropped so that onDestroy does not
                    // try to stop it.
                    mMediaPlayer = null;
                    refreshPlayBtn();
                    break;

                case 5:
                    // Sent on the player's first emission: the play timer starts and the live
                    // player is cached.
                    startTimeCountForPlay();
                    getMediaPlayer();
                    break;

                case 7:
                    playStatus = MyEnum.AUDIO_PLAY_STATUS.IDLE;
                    refreshPlayBtn();
                    DialogUtils.showDialogWithDefBtn(MemoCreateActivity.this,
                            R.string.reminder,
                            R.string.file_play_fail,
                            null,
                            (context, builder, dialog, which, which1, text) -> {

                            }, false, false);
                    break;

                case 3001:
                    refreshUploadProgress(itemUploadPercent);
                    break;

                case 3002:
                    //关闭上传进度条的对话框
                    uploadProgressView.dismiss();
                    uploadProgressView = null;
                    reqAddMemo(memo);
                    break;

                case 3003:
                    uploadProgressView.dismiss();
                    uploadProgressView = null;
                    reqAddMemo(memo);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * IDLE means the next toPlayAudio starts playback; playing or paused means it stops.
     */
    private MyEnum.AUDIO_PLAY_STATUS playStatus = MyEnum.AUDIO_PLAY_STATUS.IDLE;

    private void toPlayAudio() {

        // Any status other than IDLE, including paused, leads to audioStop.
        if (playStatus == MyEnum.AUDIO_PLAY_STATUS.IDLE) {
            audioPlay();
        } else {
            audioStop();
        }
    }

    @Override
    public void audioPlay() {
        // Plays the wav file once. Because it subscribes on the io scheduler, observer callbacks
        // may run off the main thread, so each one only sends a message code to mHandler.
        mMediaPlayer = null;
        PlayConfig config = PlayConfig
                .url(
                        filePath
                )
                .looping(false)
                .build();
        RxAudioPlayer
                .getInstance()
                .play(config)
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtil.i("onSubscribe:" + d.toString());
                        mHandler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onNext(Boolean next) {
                        LogUtil.i("onNext:" + next);
                        mHandler.sendEmptyMessage(5);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.i("onError:" + e.getLocalizedMessage());
                        mHandler.sendEmptyMessage(7);
                    }

                    @Override
                    public void onComplete() {
                        LogUtil.i("onComplete:");
                        mHandler.sendEmptyMessage(4);
                    }
                });
    }


    @Override
    public void audioPause() {
        // Does nothing when no player exists, and posts message 2 so the status becomes paused.
        if (RxAudioPlayer.getInstance().getMediaPlayer() != null) {
            RxAudioPlayer.getInstance().pause();
            mHandler.sendEmptyMessage(2);
        }
    }

    @Override
    public void audioResume() {
        // Does nothing when no player exists, and posts message 3 so the status becomes playing.
        if (RxAudioPlayer.getInstance().getMediaPlayer() != null) {
            RxAudioPlayer.getInstance().resume();
            mHandler.sendEmptyMessage(3);
        }
    }

    @Override
    public void audioStop() {
        // Stops only a player that is currently playing. A paused player is left as is, and
        // message 4 is not sent.
        if (RxAudioPlayer.getInstance().getMediaPlayer() != null) {
            if (RxAudioPlayer.getInstance().getMediaPlayer().isPlaying()) {
                RxAudioPlayer.getInstance().stopPlay();
                mHandler.sendEmptyMessage(4);
            }
        }
    }

    public MediaPlayer getMediaPlayer() {
        // Caches whatever player RxAudioPlayer currently holds, which may be null.
        mMediaPlayer = RxAudioPlayer.getInstance().getMediaPlayer();
        LogUtil.i("getMediaPlayer==null:" + mMediaPlayer);
        return mMediaPlayer;
    }

    private void refreshPlayBtn() {
        // Any status other than playing ends the play countdown.
        if (playStatus != MyEnum.AUDIO_PLAY_STATUS.PLAYING) { //不为播放中
            stopTimeCountForPlay();
        }
    }


    public void startTimeCountForPlay() {
        // Cancels any earlier countdown first. The new one runs for the memo's stored duration, so
        // the memo field must be set before playback emits.
        stopTimeCountForPlay();

        timerForPlay = new CountDownTimer(memo.getAddMemoTime(), 500) {
            //总共时长，间隔时长。

            //每间隔（第二个参数）执行一次
            @Override
            public void onTick(long millisUntilFinished) {
            }

            //结束时触发
            @Override
            public void onFinish() {
            }
        }.start();
    }

    private void stopTimeCountForPlay() {
        if (timerForPlay != null) {
            //会触发finish
            timerForPlay.onFinish();
            timerForPlay.cancel();
        }
    }

    /**
     * Receives the id of the main calendar event once it has been added.
     */
    public interface OnCalendarEventAddedListener {
        void onEventAdded(long eventId);
    }

}
