/*
 * Runs a two-person spoken conversation in which each side records in its own language and sees
 * the other side's words translated. Setup runs in a fixed order: initView asks for the microphone
 * permission, getTransKeys decrypts and stores the speech keys, startTrans builds one
 * CommonTransManager per side, and recordStart creates one recorder per side. Holding a mic
 * control goes through checkLimit to startLeft or startRight, and releasing it calls pauseAll.
 * Recognised text reaches onProgress, which fills transcribeList and sends each turn to
 * SeqTransModel for translation. Results show either as a chat list or, in face mode, as two
 * facing text panes, and a finished translation may be read aloud through a TTS manager.
 */
package com.nortalix.jvc.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.text.SpannableString;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.ble.service.BleDeviceAutoLinkHelper;
import com.nortalix.common.ble.service.SppDeviceAutoLinkHelper;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.AudioType;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.MyEnum;
import com.nortalix.common.model.TransKeyBean;
import com.nortalix.common.model.Transcribe;
import com.nortalix.common.speech2text.CommonTransManager;
import com.nortalix.common.speech2text.ICommonTransCallback;
import com.nortalix.common.speech2text.MP3RecorderTencent;
import com.nortalix.common.textToSpeech.AliTextToSpeechManager;
import com.nortalix.common.textToSpeech.BaseTtsManager;
import com.nortalix.common.textToSpeech.ITextToSpeechListener;
import com.nortalix.common.textToSpeech.TencentTextToSpeechManager;
import com.nortalix.common.util.AppUtils;
import com.nortalix.common.util.BarUtils;
import com.nortalix.common.util.VibrateHelp;
import com.nortalix.common.util.encrypt.SerAESUtil;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.TranscribeConversationAdapter;
import com.nortalix.jvc.databinding.ActivityConversationRecordingBinding;
import com.nortalix.jvc.model.SeqTransModel;
import com.nortalix.jvc.view.ConversationRecordIconView;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.databinding.OnItemClickListener;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.permission.PermissionCallback;
import com.nortalix.lib_base.permission.RxPermissionUtils;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.NetUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.SaveLogHelper;
import com.nortalix.lib_base.util.SpanUtils;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.lib_base.router.action.RecordAction;

/**
 * ARouter opens this screen through the route path. ICommonTransCallback delivers recognition
 * results from both managers, and OnViewClickListener receives clicks wired through data binding.
 */
@Route(path = RecordAction.CONVERSATION_RECORD_ING)
public class ConversationRecordingActivity extends BaseSwipeBackActivity implements ICommonTransCallback, OnViewClickListener {

    /**
     * Built with the current from/to pair; onActivityResult passes a new pair to it through
     * changeLanguage.
     */
    private TranscribeConversationAdapter transcribeAdapter;
    /**
     * Holds the rows of both speakers in order. While a turn is starting it can also hold the
     * recordHintTranscribe placeholder. onProgress appends and updates rows, the translation
     * callback fills each row's translation by id, and refreshList draws the list in either mode.
     */
    List<Transcribe> transcribeList = new ArrayList<>();

    ActivityConversationRecordingBinding mBinding;

    /**
     * onActivityResult only accepts a language-picker result that carries this code.
     */
    private static final int LANG_REQUEST_CODE = 100;
    /**
     * onResume waits this long before it tries to reconnect the last Bluetooth device.
     */
    private static final long BLUETOOTH_RECONNECT_DELAY_MS = 1000;

    Handler handler;
    /**
     * Kept as a single instance so that removeCallbacks in onResume and onDestroy cancels the
     * exact runnable that was posted.
     */
    private final Runnable bluetoothReconnectRunnable = this::startBluetoothReconnectIfNeeded;
    /**
     * Set when a reconnect starts and never cleared, so each activity instance tries to reconnect
     * at most once.
     */
    private boolean bluetoothReconnectStarted;
    SpanUtils spanUtils;
    /**
     * refreshList and parseTranscribeResult scroll to the newest text only while this is true.
     * startTimeCount turns it off for three seconds after the user touches or drags.
     */
    private boolean autoScroll = true;

    /**
     * Written by the translation callback and read by onComplete(String).
     */
    private boolean hasTransDone;
    private BaseTtsManager baseTtsManager;

    /**
     * The row whose speech the adapter highlights. An item tap sets it, and startTts sets it to
     * the last row.
     */
    private int curSpeakPos = -1;

    /**
     * Holds the most recently started auto-scroll timer so that onDestroy can cancel it.
     */
    private CountDownTimer countDownTimer;
    private RecyclerView.OnScrollListener rcvOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Only the start of a drag counts. Flings and idle states leave auto-scroll as it is.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                LogUtil.i("--拖拽--");
                startTimeCount();
            }
        }
    };

    /**
     * CountDownTimer calls onTick once as soon as it starts, so autoScroll goes false at once.
     * onFinish sets it back to true 3000 ms later. For example, a drag at t = 0 stops auto-scroll
     * until t = 3000 ms.
     */
    private void startTimeCount() {
        countDownTimer = new CountDownTimer(3000, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                autoScroll = false;
            }

            @Override
            public void onFinish() {
                autoScroll = true;
            }
        }.start();
    }

    /**
     * One listener serves both list-mode mic icons. isUp is passed to checkLimit as isLeft, so
     * true means the left speaker.
     */
    private ConversationRecordIconView.onTouchChangeListener onTouchChangeListener = new ConversationRecordIconView.onTouchChangeListener() {
        @Override
        public void onStart(boolean isUp) {
            // A press while a turn is already recording is ignored, so only one side records at a
            // time.
            if (isRecording) return;

            isRecordBtnPressed = true;
            // checkLimit may finish asynchronously. startLeft and startRight check
            // isRecordBtnPressed again, so a press released before the check returns starts
            // nothing.
            checkLimit(isUp);
        }

        @Override
        public void onEnd(boolean isUp, boolean isShort) {
            isRecordBtnPressed = false;

            // Releasing one icon while the other side is speaking leaves that side's turn running.
            if (isUp && isRightSpeaking) return;
            if (!isUp && isLeftSpeaking) return;

            // A press that is too short still pauses; it only adds the toast.
            if (isShort) {
                ToastUtil.showShort(getString(R.string.hint_speech_too_short));
            }

            isRecording = false;
            pauseAll();
        }
    };

    /**
     * 当前是否正在录音（无论暂停还是播放）
     */
    private boolean isRecording;

    /**
     * 是否为面对面模式
     */
    private boolean isFaceMode;

    /**
     * 是否自动朗读
     */
    private boolean isAutoReadOpen;

    /**
     * 是否显示没网的提示
     */
    private boolean isNoNet;

    /**
     * 是否已经显示断网提醒
     */
    private boolean showBreakNoti;

    /**
     * 点击了暂停
     */
    private volatile boolean clickedPause;
    /**
     * 点击了暂停后，返回了结果
     */
    private volatile boolean clickedPauseAndReceivedResult;
    /**
     * 通知栏提示内容
     */
    SpannableString content;

    /**
     * The left speaker talks in `from` and the right speaker in `to`. initView replaces these
     * defaults with the stored preferences.
     */
    int from = MyEnum.TRANSLATE_LANGUAGE.ZH.type;
    int to = MyEnum.TRANSLATE_LANGUAGE.EN.type;

    /**
     * The left manager recognises `from` and the right manager recognises `to`. Both stay null
     * until recordInit runs after the keys have been fetched, and startLeft and startRight skip
     * recording while they are null.
     */
    CommonTransManager leftTransManager;
    CommonTransManager rightTransManager;

    /**
     * 当前选择的language;
     * 左侧为true, 右侧为false;
     */
    private boolean curIsLeft;

    /**
     * The TTS engine may call back off the main thread, so each callback posts its adapter update
     * to the UI thread. Start highlights curSpeakPos, and finish or error clears the highlight
     * with -1.
     */
    private ITextToSpeechListener iTextToSpeechListener = new ITextToSpeechListener() {
        @Override
        public void onSpeechStart() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    transcribeAdapter.changePlayStatus(curSpeakPos);
                }
            });
        }

        @Override
        public void onSpeechFinish() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    transcribeAdapter.changePlayStatus(-1);
                }
            });
        }

        @Override
        public void onSpeechError(int errorCode) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    transcribeAdapter.changePlayStatus(-1);
                }
            });
        }
    };

    /**
     * Set to the current side about 10 ms after a turn starts, and cleared by pauseAll. The touch
     * handlers use them to ignore a release from the side that is not speaking.
     */
    private boolean isLeftSpeaking;
    private boolean isRightSpeaking;

    /**
     * 是否首次开始录音，首次开始时记录会话开始时间并启动计时
     */
    private boolean mFirst = true;

    /**
     * Starts as the audio directory and becomes the full file path in recordInit. onDestroy
     * deletes that file.
     */
    String filePath;
    /**
     * Cleared after a language change so that the next startTrans rebuilds both managers for the
     * new pair.
     */
    boolean isRecordInit;

    String debugPath;

    /**
     * The row that onProgress appended most recently. When a result with a new turn id arrives it
     * is replaced by a fresh object.
     */
    private Transcribe nTranscribe = new Transcribe();

    /**
     * One reused placeholder row that shows the recording-started hint. It is removed when the
     * first result of the turn arrives or when pauseAll runs.
     */
    private Transcribe recordHintTranscribe = new Transcribe();

    /**
     * Each turn may last at most MAX_SEC seconds. leftTime is reset to this value at every turn
     * start and counted down by RecordingHandler.
     */
    private static final int MAX_SEC = 30;
    private int leftTime;

    /**
     * 录音会话开始时间，用于计算转写结果的时间
     */
    private long sessionStartTime;
    /**
     * Fixed only on the first start, while recordStatus is 0. recordInit uses it to name the audio
     * file.
     */
    private long startTime;

    /**
     * The values written here are 1 in startTrans, 3 in doBack and 0 in recordError.
     * setRecordStatus copies each value to SPUtil under "record_state".
     */
    private int recordStatus;
    /**
     * The turn counter, raised once per startLeft or startRight. It becomes the id of that turn's
     * row and of its translation request, which lets the translation callback find its row.
     */
    private int curIndex;

    int currentId = -1;
    int currentIndex = -1;

    /**
     * Milliseconds from session start to the last final translation. It is passed to
     * SeqTransModel.start and copied into currentId when a new row is added.
     */
    private int lastED = 0;

    boolean isFirstStart = false;
    /**
     * Caches the TTS key data per target language so that only the first read in each language
     * calls the server. onDestroy clears it.
     */
    private HashMap<Integer, TransKeyBean.DataBean> ttsKeyMap;

    /**
     * True while a mic control is held down. startLeft and startRight do nothing without it, and
     * item taps and auto-read are suppressed while it is set.
     */
    private boolean isRecordBtnPressed;

    @Override
    public void initView() {
        BarUtils.setStatusAndNavBarColor(R.color.white, R.color.home_bgcolor);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_conversation_recording);
        // Keeps the display awake for the whole session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The stored choices from an earlier session. The casts assume the preferences were saved
        // as an int and a boolean.
        from = (int) SPUtil.get("preselect_language_conversation_from", MyEnum.TRANSLATE_LANGUAGE.ZH.type);
        to = (int) SPUtil.get("preselect_language_conversation_to", MyEnum.TRANSLATE_LANGUAGE.EN.type);
        isAutoReadOpen = (boolean) SPUtil.get("conversation_auto_read_open", false);

        mBinding.tvLanguageFrom.setText(MyEnum.TRANSLATE_LANGUAGE.getLanguage(from).desc);
        mBinding.tvLanguageTo.setText(MyEnum.TRANSLATE_LANGUAGE.getLanguage(to).desc);

        mBinding.tvLanguageFrom2.setText(MyEnum.TRANSLATE_LANGUAGE.getLanguage(from).desc);
        mBinding.tvLanguageTo2.setText(MyEnum.TRANSLATE_LANGUAGE.getLanguage(to).desc);

        mBinding.ivFaceRead.setImageResource(isAutoReadOpen ? R.mipmap.ic_open_trans_read : R.mipmap.ic_close_trans_read);

        mBinding.setClickListener(this);

        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        DataHandle.getIns().setCurTransType(3);

        // The adapter receives the language pair so that it can label rows.
        transcribeAdapter = new TranscribeConversationAdapter(this, R.layout.item_conversation_left, from, to);

        transcribeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Taps on rows are ignored while someone is recording.
                if (isRecordBtnPressed) return;

                curSpeakPos = position;
                // A left speaker's row holds a translation into `to`, so it is read in `to`; a
                // right speaker's row is read in `from`.
                getTtsKey(transcribeList.get(position).isConversationLeft() ? to : from, transcribeList.get(position).getTranslate());
            }
        });

        // Loads the list of languages that can be spoken, which isSupportToSpeechLanguage checks
        // later.
        getLangList();

        mBinding.recyclerview.setAdapter(transcribeAdapter);

        mBinding.setIsFaceMode(isFaceMode);


        // The first-use tips banner stays visible until the user closes it, and the flag saved in
        // the next step keeps it hidden after that.
        mBinding.llNoti.setVisibility((boolean) SPUtil.get("conversation_first_tips", false) ? View.GONE : View.VISIBLE);


        mBinding.ivClose.setOnClickListener(v -> {
            mBinding.llNoti.setVisibility(View.GONE);
            SPUtil.put("conversation_first_tips", true);
        });
        isFirstStart = true;
        // This handler on the main looper only runs the Bluetooth reconnect runnable.
        handler = new Handler(getMainLooper());

        mBinding.tvBtm.setMovementMethod(ScrollingMovementMethod.getInstance());
        mBinding.tvTop.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Lifting a finger off either face-mode pane pauses auto-scroll. The listener returns
        // false, so the movement method still scrolls the text.
        mBinding.tvTop.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                startTimeCount();
            }
            return false;
        });

        mBinding.tvBtm.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                startTimeCount();
            }
            return false;
        });

        mBinding.recyclerview.addOnScrollListener(rcvOnScrollListener);

        // recordStatus is still 0 on a new instance, so the handler is created here before
        // recordStart, doBack or onDestroy use it.
        if (recordStatus == 0) {
            mHandler = new RecordingHandler();
        }
        // Once permission is granted, this chain fetches the keys and sets up recording.
        toOpenTheRecordPermission();

        ttsKeyMap = new HashMap<>();

        DataHandle.getIns().setTranscribeWsCanClosed(false);

        // Both icons share one listener; the isUp flag tells the sides apart.
        mBinding.ivMicLeft.setOnTouchChangeListener(onTouchChangeListener);
        mBinding.ivMicRight.setOnTouchChangeListener(onTouchChangeListener);

        // 按住底部区域录左侧语音，抬起暂停；按住不足200ms提示说话太短
        mBinding.rlBottom.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    // A second press during an active turn is consumed and ignored.
                    if (isRecording) {
                        return true;
                    }

                    isRecordBtnPressed = true;

                    // The bottom area belongs to the left speaker, so it starts the left side.
                    checkLimit(true);

                    // Kept for the short-press check on release. For example, a press at 1000 ms
                    // released at 1150 ms lasts 150 ms, which is under 200, so the toast shows and
                    // the turn still pauses.
                    downTime = System.currentTimeMillis();

                    VibrateHelp.vSimple(view.getContext(), 60);

                    break;
                case MotionEvent.ACTION_UP:

                    // Releasing the bottom area while the right side is speaking leaves that turn
                    // running.
                    if (isRightSpeaking) {
                        return true;
                    }

                    isRecordBtnPressed = false;

                    isRecording = false;
                    if (System.currentTimeMillis() - downTime < 200) {
                        ToastUtil.showShort(getString(R.string.hint_speech_too_short));
                    }

                    pauseAll();

                    break;
            }
            // The handler consumes every event so that the view keeps receiving the gesture
            // through to ACTION_UP.
            return true;
        });

        // 按住顶部区域录右侧语音，抬起暂停；按住不足200ms提示说话太短
        mBinding.rlTop.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    if (isRecording) {
                        return true;
                    }

                    isRecordBtnPressed = true;

                    // The top area belongs to the right speaker.
                    checkLimit(false);
                    downTime = System.currentTimeMillis();

                    VibrateHelp.vSimple(view.getContext(), 60);

                    break;
                case MotionEvent.ACTION_UP:

                    // Releasing the top area while the left side is speaking leaves that turn
                    // running.
                    if (isLeftSpeaking) {
                        return true;
                    }

                    isRecordBtnPressed = false;

                    isRecording = false;
                    if (System.currentTimeMillis() - downTime < 200) {
                        ToastUtil.showShort(getString(R.string.hint_speech_too_short));
                    }

                    pauseAll();

                    break;
            }
            return true;
        });
    }

    /**
     * One timestamp is shared by both touch areas, which is enough because only one press can
     * start a turn at a time.
     */
    private long downTime;

    /**
     * Redraws from transcribeList. The speak hints appear only when the list is empty and nobody
     * is recording. Face mode rebuilds both panes; list mode hands the list to the adapter and
     * scrolls to the end.
     */
    private void refreshList() {
        // Skips all view work unless this activity is the one being shown.
        if (!isActivityShow(ConversationRecordingActivity.class)) return;

        mBinding.tvSpeakHint.setVisibility(isFaceMode == false && transcribeList.size() == 0 && !isRecording ? View.VISIBLE : View.GONE);
        mBinding.tvSpeakHintTop.setVisibility(isFaceMode && transcribeList.size() == 0 && !isRecording ? View.VISIBLE : View.GONE);
        mBinding.tvSpeakHintBtm.setVisibility(isFaceMode && transcribeList.size() == 0 && !isRecording ? View.VISIBLE : View.GONE);

        // The bottom pane is drawn for the left speaker and the top pane for the right speaker.
        if (isFaceMode) {
            parseTranscribeResult(mBinding.tvBtm, true);
            parseTranscribeResult(mBinding.tvTop, false);
        } else {

            if (transcribeAdapter != null) {
                transcribeAdapter.setmDate(transcribeList);
            }

            // Scrolls only while autoScroll is on, so it does not pull the list away from a user
            // who is reading older rows.
            if (mBinding != null && transcribeAdapter.getItemCount() > 0 && autoScroll) {
                mBinding.recyclerview.scrollToPosition(transcribeAdapter.getItemCount() - 1);
            }
        }
    }

    //region 录音录音结果回调

    @Override
    public void onProgress(String result, boolean isNlp, String videoId, int id, int bg, boolean showNoti) {
        // Every step touches the list and views, so it all runs on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The first recognised text of a turn replaces the placeholder row.
                if (transcribeList.contains(recordHintTranscribe)) {
                    transcribeList.remove(recordHintTranscribe);
                }

                // The wave level is a random value between 0 and 99 on each result; it is not
                // measured from the audio.
                mBinding.wlv.setVolume((int) (Math.random() * 100));

                // True only for the very first row since the list was last emptied, whether at
                // session start or after a language change.
                boolean firstResult = transcribeList.size() == 0;
                if (firstResult) {
                    // The first row starts at bg "0" and ends at the current time since session
                    // start, in milliseconds.
                    nTranscribe.setBg("0");
                    nTranscribe.setVideoid(videoId);
                    nTranscribe.setEd(System.currentTimeMillis() - sessionStartTime + "");
                    nTranscribe.setId(curIndex);
                    nTranscribe.setType(isNlp ? "1" : "0");

                    nTranscribe.setVar(result);


                    if (!isNlp) {
                        nTranscribe.setOnebest(result);
                        nTranscribe.setVar("");
                    } else {
                        nTranscribe.setOnebest("");
                        nTranscribe.setVar(result);
                    }

                    // curIsLeft was set about 10 ms after the turn started, so it names the side
                    // of the current turn.
                    nTranscribe.setConversationLeft(curIsLeft);

                    transcribeList.add(nTranscribe);

                    currentIndex = transcribeList.size();
                    currentId = 0;

                } else {
                    // A result with the current turn's id updates the last row in place. A result
                    // with isNlp false is appended to onebest and clears var; one with isNlp true
                    // replaces var. For example, onebest "Hi" followed by a result ", there" with
                    // isNlp false gives "Hi, there".
                    if (transcribeList.get(transcribeList.size() - 1).getId() == curIndex) {
                        transcribeList.get(transcribeList.size() - 1).setEd(System.currentTimeMillis() - sessionStartTime + "");
                        transcribeList.get(transcribeList.size() - 1).setType(isNlp ? "1" : "0");

                        if (!isNlp) {
                            transcribeList.get(transcribeList.size() - 1).setOnebest(transcribeList.get(transcribeList.size() - 1).getOnebest() + result);
                            transcribeList.get(transcribeList.size() - 1).setVar("");
                        } else {
                            transcribeList.get(transcribeList.size() - 1).setVar(result);
                        }

                        nTranscribe.setVideoid(videoId);
                    } else {

                        // A new turn id starts a fresh row. Its bg is the previous row's ed, so
                        // the times of consecutive rows join up.
                        nTranscribe = new Transcribe();
                        nTranscribe.setBg(transcribeList.get(transcribeList.size() - 1).getEd());
                        nTranscribe.setEd(System.currentTimeMillis() - sessionStartTime + "");
                        nTranscribe.setVideoid(videoId);

                        if (!isNlp) {
                            nTranscribe.setOnebest(result);
                            nTranscribe.setVar("");
                        } else {
                            nTranscribe.setVar(result);
                            nTranscribe.setOnebest("");
                        }

                        nTranscribe.setId(curIndex);
                        nTranscribe.setType(isNlp ? "1" : "0");

                        transcribeList.add(nTranscribe);

                        nTranscribe.setConversationLeft(curIsLeft);

                        currentIndex = transcribeList.size();
                        currentId = lastED;
                    }
                }

                // The session's first result is translated when it is final; a partial one is
                // translated with the results that follow it.
                if (!firstResult || !isNlp) {
                    // A result that arrives after pauseAll marks that the translation callback
                    // should read it aloud, instead of onComplete(String).
                    if (clickedPause) {
                        clickedPauseAndReceivedResult = true;
                    }
                    try {
                        // Translates the last row from its speaker's language into the other
                        // side's language: a left row goes from→to and a right row goes to→from.
                        // The text sent is onebest plus var. curIndex travels with the request as
                        // its id.
                        SeqTransModel.getInstance().start(lastED, transcribeList.get(transcribeList.size() - 1).isConversationLeft() ? from : to, transcribeList.get(transcribeList.size() - 1).isConversationLeft() ? to : from, isNlp, curIndex, transcribeList.get(transcribeList.size() - 1).getOnebest() + transcribeList.get(transcribeList.size() - 1).getVar(), videoId, new SeqTransModel.ISeqTranCallback() {
                            @Override
                            public void onComplete(boolean isIntermediate, int code, String tranResult, int id, String from) {
                                // A final result marks translation done and stores its time since
                                // session start in lastED. An intermediate or failed result clears
                                // hasTransDone, so onComplete(String) will not read a partial or
                                // empty translation aloud.
                                if (!isIntermediate && code == 0) {
                                    hasTransDone = true;
                                    lastED = (int) (System.currentTimeMillis() - sessionStartTime);
                                } else {
                                    hasTransDone = false;
                                }
                                // Writes the translation into every row carrying the returned id;
                                // each turn normally has one such row.
                                for (int i = 0; i < transcribeList.size(); i++) {
                                    if (id == transcribeList.get(i).getId()) {
                                        transcribeList.get(i).setTranslate(tranResult);
                                    }
                                }

                                // Reads a translation that succeeded aloud here only when the button
                                // was released before this final result arrived. Otherwise
                                // onComplete(String) does it.
                                if (clickedPauseAndReceivedResult && !isIntermediate && code == 0) {
                                    startRead();
                                }

                                // id当做转写服务的次数标记即可
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        refreshList();
                                    }
                                });
                            }
                        });
                    } catch (Exception e) {
                        // After a failed translation request the pause flags are reset so that
                        // they do not carry over to the next turn. The exception is reported
                        // through sentryMessage.
                        clickedPause = false;
                        clickedPauseAndReceivedResult = false;
                        BaseAppUtils.sentryMessage(e);
                    }
                }

                // Redraws straight away so that recognised text appears before its translation
                // arrives.
                refreshList();
            }
        });

    }

    @Override
    public void onError(String error, boolean destory) {

        // Only errors flagged destory are shown; all others are dropped.
        if (!destory) {
            return;
        }

        // This notice sets showBreakNoti, so from then on refreshNoti() returns early and the
        // network banner does not replace it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshNoti(View.VISIBLE, error, null);
            }
        });
    }

    @Override
    public void onComplete(String result) {
        // Reads aloud here only when a final translation has already arrived and the translation
        // callback has not read it. This stops the same result from being spoken twice.
        if (!clickedPauseAndReceivedResult && hasTransDone) {
            startRead();
        }
    }

    //endregion

    @Override
    public void onViewClick(View view) {

        // Returns early when AntiShake.check flags the click.
        if (AntiShake.check(view)) return;

        if (view.getId() == mBinding.ivBack.getId()) {
            doBack();
        } else if (view.getId() == mBinding.ivSwitchUi.getId()) {
            // Switching the layout stops any current speech and redraws in the new mode.
            isFaceMode = !isFaceMode;
            mBinding.setIsFaceMode(isFaceMode);
            if (baseTtsManager != null) baseTtsManager.cleanCurSpeech();
            refreshList();
            // Shows the time only once fewer than 15 seconds remain, and passes the seconds
            // already used. For example, leftTime 10 gives showTime true and startDel 20.
            refreshMicStatus(isLeftSpeaking, isRightSpeaking, leftTime < (MAX_SEC - 15), MAX_SEC - leftTime);
        } else if (view.getId() == mBinding.ivFaceRead.getId()) {//自动播放开关
            isAutoReadOpen = !isAutoReadOpen;
            // Saved so that the next session opens with the same auto-read setting.
            SPUtil.put("conversation_auto_read_open", isAutoReadOpen);
            mBinding.ivFaceRead.setImageResource(isAutoReadOpen ? R.mipmap.ic_open_trans_read : R.mipmap.ic_close_trans_read);
            ToastUtil.showShort(getString(isAutoReadOpen ? R.string.hint_open_translated_read : R.string.hint_closed_translated_read));
        } else if (view.getId() == mBinding.tvLanguageFrom.getId() || view.getId() == mBinding.tvLanguageTo.getId() || view.getId() == mBinding.ivTrans.getId()) {
            // The languages cannot change during a turn. isTo makes the picker open on the
            // target-language tab.
            if (isRecording) return;
            reSelectLang(view.getId() == mBinding.tvLanguageTo.getId());
        }
    }

    /**
     * Starts the requested side at once for VIP users. Other users first get a server check: when
     * bean.isData() is false the side starts, otherwise a dialog shows where one button does
     * nothing and the other opens the purchase screen.
     */
    private void checkLimit(boolean isLeft) {
        // 已开通vip或头显vip无需校验
        if (DataHandle.getIns().isVipOrHeadsetVip()) {
            if (isLeft) {
                startLeft();
            } else {
                startRight();
            }
        } else {
            // The reply arrives later, so startLeft and startRight check isRecordBtnPressed again
            // before recording.
            new Api(this).getBilingualCount().subscribe(bean -> {

                if (!bean.isData()) {
                    if (isLeft) {
                        startLeft();
                    } else {
                        startRight();
                    }
                } else {
                    DialogUtils.showDialogWithBtnIds(context, R.string.reminder, R.string.tip_conversation_limit,
                            (context, builder, dialog, i, i1, text) -> {
                            },
                            (context, builder, dialog, i, i1, text) -> ARouterUtils.startWithActivity(ConversationRecordingActivity.this, "/pay/PurchaseActivity"),
                            true, false, R.string.know_and_continue, R.string.join_vip);
                }
            });
        }
    }

    private void startLeft() {

        // Does nothing if the press was released before the limit check came back.
        if (!isRecordBtnPressed) return;

        // Clears the pause flags left over from the previous turn.
        clickedPauseAndReceivedResult = false;
        clickedPause = false;
        isRecording = true;
        // Both icons stay unclickable until the delayed block below re-enables them.
        mBinding.ivMicLeft.setClickable(false);
        mBinding.ivMicRight.setClickable(false);

        // Each turn gets a fresh 30-second budget.
        leftTime = MAX_SEC;
        refreshMicStatus(true, false, false, 0);

        // Pauses the right side first if it is still transcribing, so that only one side is heard
        // at a time.
        if (rightTransManager != null && rightTransManager.getTranStatus() == MyEnum.TRANS_MODEL_STATUS.TRANSCRIBING.type) {
            rightTransManager.pauseAudio();
        }
        if (leftTransManager != null) {
            if (baseTtsManager != null) baseTtsManager.cleanCurSpeech();

            // The first turn on this side attaches mRecorder and starts recognition in `from`;
            // later turns resume it. mRecorder must already exist, which recordStart ensures.
            if (leftTransManager.getTranStatus() == MyEnum.TRANS_MODEL_STATUS.NOT_START.type) {
                leftTransManager.startRecording(mRecorder);
                leftTransManager.startTrans(false, from, debugPath, ConversationRecordingActivity.this);
            } else {
                leftTransManager.resumeAudio();
            }
        }

        // The side flags and curIndex change only when this runs, about 10 ms later. Results and
        // translations for the turn use the new curIndex as their id.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                curIsLeft = true;
                curIndex++;
                isLeftSpeaking = true;
                isRightSpeaking = false;
                mBinding.ivMicLeft.setClickable(true);
                mBinding.ivMicRight.setClickable(true);
            }
        }, 10);

        // Shows the placeholder row on the left side until the first result or a pause removes it.
        recordHintTranscribe.setOnebest(getString(R.string.recording_start_hint));
        recordHintTranscribe.setVar("");
        recordHintTranscribe.setConversationLeft(true);
        transcribeList.add(recordHintTranscribe);
        refreshList();
    }


    /**
     * Mirrors startLeft for the right speaker, with mRecorder2 and the `to` language.
     */
    private void startRight() {

        if (!isRecordBtnPressed) return;


        clickedPauseAndReceivedResult = false;
        clickedPause = false;
        isRecording = true;
        mBinding.ivMicRight.setClickable(false);

        mBinding.ivMicLeft.setClickable(false);

        leftTime = MAX_SEC;

        refreshMicStatus(false, true, false, 0);

        if (leftTransManager != null && leftTransManager.getTranStatus() == MyEnum.TRANS_MODEL_STATUS.TRANSCRIBING.type) {
            leftTransManager.pauseAudio();
        }

        if (rightTransManager != null) {
            if (baseTtsManager != null) baseTtsManager.cleanCurSpeech();

            // The first turn on this side attaches mRecorder2 and starts recognition in `to`;
            // later turns resume it.
            if (rightTransManager.getTranStatus() == MyEnum.TRANS_MODEL_STATUS.NOT_START.type) {
                rightTransManager.startRecording(mRecorder2);
                rightTransManager.startTrans(false, to, debugPath, ConversationRecordingActivity.this);
            } else {
                rightTransManager.resumeAudio();
            }
        }

        // The side flags and the turn counter change about 10 ms after the start, as in startLeft.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                curIsLeft = false;
                curIndex++;
                isRightSpeaking = true;
                isLeftSpeaking = false;
                mBinding.ivMicLeft.setClickable(true);
                mBinding.ivMicRight.setClickable(true);
            }
        }, 10);

        // Only onebest and side are set here, so var keeps whatever value startLeft last gave the
        // shared placeholder.
        recordHintTranscribe.setOnebest(getString(R.string.recording_start_hint));
        recordHintTranscribe.setConversationLeft(false);
        transcribeList.add(recordHintTranscribe);
        transcribeAdapter.notifyDataSetChanged();
    }

    /**
     * Updates the mic, wave and hint views. showTime and startDel go only to the list-mode mic
     * icons. In face mode the bottom controls belong to the left speaker and the top controls to
     * the right speaker.
     */
    private void refreshMicStatus(boolean isLeftSpeaking, boolean isRightSpeaking, boolean showTime, int startDel) {

        // Switching layouts is hidden during a turn.
        mBinding.ivSwitchUi.setVisibility(isRecording ? View.GONE : View.VISIBLE);

        // The shared wave animates for a left turn, and for a right turn only outside face mode,
        // where the top wave is used instead.
        if (isLeftSpeaking || (isRightSpeaking && !isFaceMode)) {
            mBinding.wlv.setVisibility(View.VISIBLE);
            mBinding.wlv.startAnim();
        } else {
            mBinding.wlv.setVisibility(View.INVISIBLE);
            mBinding.wlv.stopAnim();
        }

        mBinding.tvSpeakHint.setVisibility(isFaceMode == false && transcribeList.size() == 0 && !isRecording ? View.VISIBLE : View.GONE);
        mBinding.tvSpeakHintTop.setVisibility(isFaceMode && transcribeList.size() == 0 && !isRecording ? View.VISIBLE : View.GONE);
        mBinding.tvSpeakHintBtm.setVisibility(isFaceMode && transcribeList.size() == 0 && !isRecording ? View.VISIBLE : View.GONE);

        if (isFaceMode) {
            mBinding.ivBack.setVisibility(isRecording ? View.GONE : View.VISIBLE);
            mBinding.ivFaceRecodingBtm.setVisibility(isLeftSpeaking ? View.VISIBLE : View.GONE);
            mBinding.ivFaceRecodingTop.setVisibility(isRightSpeaking ? View.VISIBLE : View.GONE);

            mBinding.wlvTop.setVisibility(isRightSpeaking ? View.VISIBLE : View.GONE);
            mBinding.ivMicTopStart.setVisibility(isRightSpeaking ? View.GONE : View.VISIBLE);
            mBinding.wlvBtm.setVisibility(isLeftSpeaking ? View.VISIBLE : View.GONE);
            mBinding.ivMicBottomStart.setVisibility(isLeftSpeaking ? View.GONE : View.VISIBLE);

            if (isLeftSpeaking) {
                mBinding.wlvBtm.startAnim();
                mBinding.wlvTop.stopAnim();
            } else {
                mBinding.wlvBtm.stopAnim();
            }
            if (isRightSpeaking) {
                mBinding.wlvTop.startAnim();
                mBinding.wlvBtm.stopAnim();
            } else {
                mBinding.wlvTop.stopAnim();
            }

        } else {
            // In list mode each icon draws its own speaking state and, when showTime is set, the
            // seconds value.
            mBinding.ivMicLeft.refresh(isLeftSpeaking, showTime, startDel);
            mBinding.ivMicRight.refresh(isRightSpeaking, showTime, startDel);
            mBinding.ivFaceRecodingBtm.setVisibility(View.GONE);
            mBinding.ivFaceRecodingTop.setVisibility(View.GONE);
        }

    }

    /**
     * Ends the current turn: it pauses any transcribing side, clears the speaking flags, records
     * that pause was pressed, resets the mic views and removes the placeholder row.
     */
    private void pauseAll() {
        if (leftTransManager != null && leftTransManager.getTranStatus() == MyEnum.TRANS_MODEL_STATUS.TRANSCRIBING.type) {
            leftTransManager.pauseAudio();
        }

        if (rightTransManager != null && rightTransManager.getTranStatus() == MyEnum.TRANS_MODEL_STATUS.TRANSCRIBING.type) {
            rightTransManager.pauseAudio();
        }
        isLeftSpeaking = false;
        isRightSpeaking = false;

        isRecording = false;
        // Tells onProgress that later results belong to a turn that has already been released.
        clickedPause = true;
        isRecordBtnPressed = false;

        refreshMicStatus(false, false, false, 0);

        // The list is redrawn only when a placeholder was actually removed.
        if (transcribeList.contains(recordHintTranscribe)) {
            transcribeList.remove(recordHintTranscribe);
            refreshList();
        }
    }

    /**
     * Reads the last row's translation aloud only when auto-read is on, the list is not empty, no
     * mic is held and the target language can be spoken.
     */
    private void startRead() {
        if (isAutoReadOpen && transcribeList.size() > 0 && !isRecordBtnPressed && isSupportToSpeechLanguage(transcribeList.get(transcribeList.size() - 1).isConversationLeft() ? to : from)) {
            getTtsKey(transcribeList.get(transcribeList.size() - 1).isConversationLeft() ? to : from, transcribeList.get(transcribeList.size() - 1).getTranslate());
        }
        // Always clears the flag, so a single result is read at most once.
        clickedPauseAndReceivedResult = false;
    }

    /**
     * Speaks ttsText in language `to` through a new TTS manager.
     */
    private void startTts(int to, String ttsText, TransKeyBean.DataBean ttsKey) {
        // Destroys the previous manager first so that only one voice plays.
        if (baseTtsManager != null) baseTtsManager.destroy();
        try {
            // The key data decrypts to JSON, and the engine type picks which fields to read and
            // which manager to build.
            String toDecodeText = SerAESUtil.decrypt(ttsKey.getData(), "AES_KEY_PLACEHOLDER");
            JSONObject toJO = new JSONObject(toDecodeText);
            if (ttsKey.getLanguageType() == MyEnum.TTS_ENGINE_TYPE.TENCENT.type) {
                baseTtsManager = new TencentTextToSpeechManager(this, iTextToSpeechListener, toJO.getString("secretId"), toJO.getString("secretKey"), true);
                baseTtsManager.toSpeech(curIndex, ttsText, to, Constant.AudioStreamType.NORMAL, null);
            } else {
                baseTtsManager = new AliTextToSpeechManager(this, iTextToSpeechListener, toJO.getString("appKey"), toJO.getString("token"), true);
                baseTtsManager.toSpeech(curIndex, ttsText, to, Constant.AudioStreamType.NORMAL, null);
            }

            // Set after speaking starts, pointing at the last row.
            curSpeakPos = transcribeList.size() - 1;

        } catch (Exception e) {
            // A failed decrypt, bad JSON or missing field is reported and nothing is spoken.
            BaseAppUtils.sentryMessage(e);
        }
    }

    /**
     * Looks up the cached key for the language, or fetches it first.
     */
    private void getTtsKey(int to, String ttsText) {
        // Only the first read in a language hits the server. That request is added to mDis so that
        // onDestroy cancels it.
        if (!ttsKeyMap.containsKey(to)) {
            mDis.add(new Api(this).getTtsKeys(to).subscribe(transKeyBean -> {
                ttsKeyMap.put(to, transKeyBean);
                startTts(to, ttsText, transKeyBean);
            }));
        } else {
            startTts(to, ttsText, ttsKeyMap.get(to));
        }

    }

    CompositeDisposable mDis = new CompositeDisposable();

    /**
     * Stops both sides. It is called before managers are rebuilt, on back and when an earphone
     * event arrives.
     */
    private void stopAll() {
        if (leftTransManager != null) leftTransManager.stopAudio();
        if (rightTransManager != null) rightTransManager.stopAudio();
    }

    //region 启动录音
    private void startTrans() {

        LogUtil.i("recordStatus=" + recordStatus);

        // startTime is fixed only on the first start, so restarts after a language change keep the
        // same file name.
        if (recordStatus == 0) {
            startTime = DateUtil.getDateTimeNow();
        }

        setRecordStatus(1);

        // Managers are built once per language pair; onActivityResult clears isRecordInit to force
        // a rebuild.
        if (!isRecordInit) {
            recordInit();
            isRecordInit = true;
        }

        LogUtil.i("ws_recordStatus:" + recordStatus);

        // Each call creates fresh recorders for both sides.
        recordStart();

    }

    /**
     * 请求相关权限
     */
    private void toOpenTheRecordPermission() {

        // Skips the request once the activity is destroyed.
        if (isDestroyed()) {
            return;
        }

        // Asks for RECORD_AUDIO. When granted, the key fetch starts. When refused, a dialog offers
        // to close the screen or open the app settings.
        RxPermissionUtils.getIns(ConversationRecordingActivity.this, new PermissionCallback() {
            @Override
            public void granted(boolean isGranted) {
                if (isGranted) {
                    LogUtil.i("已获得录音权限");
                    getTransKeys();
                } else {
                    DialogUtils.showDialogWithBtnIds(ConversationRecordingActivity.this, R.string.reminder, R.string.no_microphone_permissions,
                            (context, builder, dialog, i, i1, text) -> finish(),
                            (context, builder, dialog, i, i1, text) -> BaseAppUtils.openSettingView(ConversationRecordingActivity.this),
                            true, false, R.string.cancel, R.string.sure);
                }
            }

            @Override
            public void withoutAskNeverAgain() {

            }

            @Override
            public void withAskNeverAgain() {

            }

            @Override
            public void requestError(Throwable throwable) {
            }
        }).request(Manifest.permission.RECORD_AUDIO);
    }

    private void getTransKeys() {

        // Fetches the keys for both languages, decrypts each, stores them in SPUtil where the
        // managers read them, and then starts recording. An HTTP error goes to AppUtils.checkCode;
        // any other error is shown with a retry that calls this method again.
        new Api(this)
                .getTransKeys(from, to)
                .subscribe(transKeyBean -> {

                    // The same speech keys as the memo screen's (service-audio/system/tencent-and-ai-asr-key), under its key.
                    String fromDecodeText = SerAESUtil.decrypt(transKeyBean.getFrom(), "AES_KEY_16_CHARS");
                    String toDecodeText = SerAESUtil.decrypt(transKeyBean.getTo(), "AES_KEY_16_CHARS");

                    // An empty decrypted value leaves that side's stored keys unchanged.
                    if (!BaseStringUtil.isStringEmpty(fromDecodeText)) {
                        JSONObject fromJO = new JSONObject(fromDecodeText);
                        // JSON with "appKey" is stored under keys that end in the language code,
                        // so each language keeps its own entry.
                        if (fromJO.has("appKey")) {
                            SPUtil.put("ali_app_key" + from, fromJO.getString("appKey"));
                            SPUtil.put("ali_token" + from, fromJO.getString("token"));
                        } else {
                            // The other form is stored under fixed keys. If both sides use this
                            // form, the `to` side's values written below replace these.
                            SPUtil.put("transten_sk", fromJO.getString("secretKey"));
                            SPUtil.put("transten_si", fromJO.getString("secretId"));
                            SPUtil.put("transten_id", fromJO.getString("appId"));
                        }
                    }

                    if (!BaseStringUtil.isStringEmpty(toDecodeText)) {
                        JSONObject toJO = new JSONObject(toDecodeText);
                        if (toJO.has("appKey")) {
                            SPUtil.put("ali_app_key" + to, toJO.getString("appKey"));
                            SPUtil.put("ali_token" + to, toJO.getString("token"));
                        } else {
                            SPUtil.put("transten_sk", toJO.getString("secretKey"));
                            SPUtil.put("transten_si", toJO.getString("secretId"));
                            SPUtil.put("transten_id", toJO.getString("appId"));
                        }

                    }
                    // Runs only after the keys are stored, so the managers built next can read
                    // them.
                    startTrans();

                }, throwable -> {
                    if (throwable instanceof HttpException) {
                        AppUtils.checkCode(this);
                    } else {
                        AppUtils.show(this, throwable, this::getTransKeys);
                    }
                });
    }

    /**
     * 初始化录音配置
     */
    private void recordInit() {

        // Creates the audio directory. If that fails, a dialog shows and the method returns before
        // either manager is created.
        LogUtil.e("-----第一次开始----->");
        filePath = FileUtils.getAudioFilePath(this);
        File file = new File(filePath);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                DialogUtils.showDialogWithBtnIds(context, R.string.reminder, getString(R.string.create_file_fail), null, null, false, false, R.string.sure, R.string.sure);
                return;
            }
        }

        SaveLogHelper.getIns().writeLog("METHOD INVOKE: ", "ConversationRecordingActivity:recordInit");
        // The file name is the first start time plus the WAV extension.
        filePath = FileUtils.getAudioFilePath(this) + DateUtil.getDateFromTimestamp(startTime, DateUtil.YYYY_MMDD_HHMM_SS) + "." + AudioType.WAV.getType();

        debugPath = FileUtils.getLogFilePath(this);

        // Stops the managers from an earlier language pair before they are replaced.
        stopAll();

        // The isAli flag of each language picks the recognition engine for that side.
        leftTransManager = new CommonTransManager(MyEnum.TRANSLATE_LANGUAGE.getLanguage(from).isAli, this, false, false);
        rightTransManager = new CommonTransManager(MyEnum.TRANSLATE_LANGUAGE.getLanguage(to).isAli, this, false, false);

    }

    /**
     * Copies the value to SPUtil under "record_state" as well as to the field.
     */
    public void setRecordStatus(int recordStatus) {
        SPUtil.put("record_state", recordStatus);
        this.recordStatus = recordStatus;
    }

    public int getRecordStatus() {
        return recordStatus;
    }


    /**
     * 开始录音
     */
    public void recordStart() {
        LogUtil.i("mFirst=" + mFirst);
        try {
            // Both sides' recorders are given the same filePath.
            mRecorder = new MP3RecorderTencent(filePath);
            mRecorder2 = new MP3RecorderTencent(filePath);
            // Only the first call sets the session start time and starts the one-second tick.
            // mFirst is never set back, so later calls keep both.
            if (mFirst) {
                sessionStartTime = System.currentTimeMillis();

                // Removing pending ticks before sending keeps a single repeating chain.
                mHandler.removeMessages(1001);
                mHandler.sendEmptyMessage(1001);

                mFirst = false;
            }
        } catch (Exception e) {
            SaveLogHelper.getIns().writeLog("METHOD INVOKE: ", "recordStartError" + e.toString());
            LogUtil.e("录音异常：" + e.getLocalizedMessage());
            // A failure sets recordStatus to 0, and the dialog's button leaves the screen through
            // doBack.
            recordError();
            DialogUtils.showDialogWithDefBtnAndSingleListener(this, R.string.reminder, e.toString(),
                    (context, builder, dialog, i, i1, text) -> doBack(), false, false);
        }
    }

    private RecordingHandler mHandler;
    private MP3RecorderTencent mRecorder;
    private MP3RecorderTencent mRecorder2;

    public void recordError() {
        LogUtil.e("--recordError--");
        setRecordStatus(0);
    }

    /**
     * Keeps the per-turn time limit. It is created on the main thread in initView and reposts
     * itself every second until doBack or onDestroy clears it.
     */
    private class RecordingHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Ticks count down only during a turn. For example, starting from 30, the 21st tick
            // leaves 9 and the countdown appears; the 30th tick reaches 0 and pauseAll ends the
            // turn.
            if (msg.what == 1001) {
                if (isRecording) {
                    leftTime--;
                    if (leftTime < 10) {
                        refreshMicStatus(isLeftSpeaking, isRightSpeaking, true, leftTime);
                    }

                    if (leftTime <= 0) {
                        pauseAll();
                    }

                }
                // The next tick is posted whether or not a turn is running.
                mHandler.sendEmptyMessageDelayed(1001, 1000);
            }
        }
    }
    //endregion

    @Override
    public int getLayoutId() {
        return R.layout.activity_conversation_recording;
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void back() {
    }

    @Override
    public void onEventMainThread(EventBean eventBean) {

        switch (eventBean.getFrom()) {
            // A restore event clears isNoNet and hides the network banner, unless an error notice
            // is already showing.
            case 46:
                //网络环境正常
                SaveLogHelper.getIns().writeLog("MSG: ", "networkReconnect");
                isNoNet = false;
                refreshNoti();
                break;
            case 59:
                SaveLogHelper.getIns().writeLog("MSG: ", "networkDisconnect");
                // The toast appears only if the device really has no connection when the event
                // arrives.
                if (!NetUtil.isConnected(ConversationRecordingActivity.this)) {
                    ToastUtil.showShort("当前网络不佳，无法识别");
                }
                break;
            case 100:
                // 耳机连接后,退到主页
                stopAll();
                // Recording stops before the dialog opens. Both buttons leave through doBack, and
                // one of them then opens another screen.
                DialogUtils.showDialogWithBtnIds(this, R.string.reminder, R.string.earphone_connected_while_conversation,
                        (context, builder, dialog, i, i1, text) -> doBack(),
                        (context, builder, dialog, i, i1, text) -> {
                            doBack();
                            ARouterUtils.startWithActivity(ConversationRecordingActivity.this, "/app/UnifiedVoiceActivity");
                        }, true, false, R.string.exit, R.string.sure);
                break;
        }
    }


    @Override
    public void onBackPressed() {
        LogUtil.i("Recording_onBackPressed");
        doBack();
    }

    /**
     * Leaves the screen: it sets status 3, stops both sides, stops the tick, opens the main screen
     * and removes this task.
     */
    private void doBack() {
        LogUtil.i("Recording_doBack:" + recordStatus);
        setRecordStatus(3);
        stopAll();
        mHandler.removeCallbacksAndMessages(null);

        ARouterUtils.startWithActivity(ConversationRecordingActivity.this, "/app/MainActivity");
        finishAndRemoveTask();

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.i("recording_onNewIntent");
        // Makes getIntent return the newest intent.
        setIntent(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SaveLogHelper.getIns().writeLog("LIFECYCLE: ", "ConversationRecordingActivity:onCreate", true);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        SaveLogHelper.getIns().writeLog("LIFECYCLE: ", "ConversationRecordingActivity:onStart");
        super.onStart();
    }

    @Override
    public void onResume() {
        SaveLogHelper.getIns().writeLog("LIFECYCLE: ", "ConversationRecordingActivity:onResume");
        super.onResume();

        // Swipe-back is turned off so that a swipe cannot leave in the middle of a session.
        setSwipeBackEnable(false);

        // Removing before posting leaves only one pending attempt, however often the screen
        // resumes.
        handler.removeCallbacks(bluetoothReconnectRunnable);
        handler.postDelayed(bluetoothReconnectRunnable, BLUETOOTH_RECONNECT_DELAY_MS);

        LogUtil.i("Recording_onResume--");
    }

    /**
     * Tries to reconnect the last Bluetooth device, at most once per instance.
     */
    private void startBluetoothReconnectIfNeeded() {
        if (bluetoothReconnectStarted || isFinishing() || isDestroyed()) {
            return;
        }
        // Skips the attempt when a device is already connected or no device address was ever
        // saved.
        if (DataHandle.getIns().hasConnectedBluetooth() || BaseStringUtil.isStringEmpty(
                (String) SPUtil.get("connected_device_address", ""))) {
            return;
        }

        bluetoothReconnectStarted = true;
        LogUtil.i("ConversationRecordingActivity:startBluetoothReconnectIfNeeded");
        // The SPP reconnect always starts; BLE is also tried when the last device was BLE.
        SppDeviceAutoLinkHelper.getInstance().startAutoLinkSpp(this);
        if ((boolean) SPUtil.get("last_device_is_ble", false)) {
            BleDeviceAutoLinkHelper.getInstance().startAutoLinkBle(this);
        }
    }

    @Override
    public void onPause() {
        LogUtil.i("RecordingAct2_onPause:" );
        SaveLogHelper.getIns().writeLog("LIFECYCLE: ", "ConversationRecordingActivity:onPause");
        super.onPause();
    }


    @Override
    protected void onStop() {
        SaveLogHelper.getIns().writeLog("LIFECYCLE: ", "ConversationRecordingActivity:onStop");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        SaveLogHelper.getIns().writeLog("LIFECYCLE: ", "ConversationRecordingActivity:onDestroy");
        // Cancels the pending reconnect before the base class tears down.
        if (handler != null) {
            handler.removeCallbacks(bluetoothReconnectRunnable);
        }
        super.onDestroy();
        // Releases everything this screen owns: the TTS key cache, the translation model, the
        // audio file, the wave views, the scroll timer, TTS, the tick handler, the rows and
        // pending requests.
        ttsKeyMap.clear();
        SeqTransModel.getInstance().destroy();
        FileUtils.deleteFile(filePath);
        mBinding.wlv.release();
        mBinding.wlvTop.release();
        mBinding.wlvBtm.release();

        if (countDownTimer != null) countDownTimer.cancel();

        if (baseTtsManager != null) baseTtsManager.destroy();

        // Resets the shared record state to 0 directly, without going through setRecordStatus.
        SPUtil.put("record_state", 0);
        mHandler.removeCallbacksAndMessages(null);

        transcribeList.clear();

        mDis.clear();
    }


    /**
     * Shows or hides the weak-network banner.
     */
    private void refreshNoti() {

        // Once an error notice is up, this returns early so the error text stays.
        if (showBreakNoti) return;

        if (isNoNet) {
            mBinding.llNoti.setVisibility(View.VISIBLE);
            mBinding.llNoti.setBackgroundColor(getResources().getColor(R.color.red3));
            mBinding.tvNoti.setText(getResources().getString(R.string.weak_net_recording_tip));
            mBinding.tvNoti.setTextColor(getResources().getColor(R.color.white));
            mBinding.llNoti.setOnClickListener(null);
        } else {
            mBinding.llNoti.setVisibility(View.GONE);
        }
    }

    /**
     * Shows or hides the error banner with the text ct and an optional click action.
     */
    private void refreshNoti(int visibility, String ct, View.OnClickListener onClickListener) {
        // Records whether an error notice is shown; refreshNoti() checks this flag.
        showBreakNoti = visibility == View.VISIBLE;

        content = new SpannableString(ct);
        mBinding.llNoti.setVisibility(visibility);
        mBinding.llNoti.setBackgroundColor(Color.parseColor("#FFECD5"));
        mBinding.tvNoti.setText(content);
        mBinding.tvNoti.setTextColor(getResources().getColor(R.color.black_11));

        // Passing null removes any earlier click action.
        mBinding.llNoti.setOnClickListener(onClickListener);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        LogUtil.i("RecordingAct2_onSaveInstanceState:");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        LogUtil.i("RecordingAct2_onRestoreInstanceState:");
        super.onRestoreInstanceState(savedInstanceState, persistentState);
    }

    int offset;

    /**
     * Rebuilds one face-mode pane with all rows and scrolls it to the end.
     */
    private void parseTranscribeResult(TextView textView, boolean forBottom) {

        spanUtils = new SpanUtils();
        // The pane starts with four empty lines of padding.
        spanUtils.append("\n\n\n\n");

        for (Transcribe transcribe : transcribeList) {

            // 说话方与该文本框一致时输出原句，否则输出翻译后的句子
            if (forBottom == transcribe.isConversationLeft()) {
                // Rows from this pane's speaker show their own words (onebest plus var); rows from
                // the other side show the translation. A blank line follows each row.
                spanUtils.append(transcribe.getOnebest() + transcribe.getVar());
            } else {
                spanUtils.append(transcribe.getTranslate());
            }
            spanUtils.append("\n\n");
        }

        textView.setText(spanUtils.create());

        // Estimates the text height as line count times line height. For example, 40 lines of 50
        // px give 2000; with an 800 px view it scrolls to 1200, so the last line sits at the
        // bottom.
        offset = textView.getLineCount() * textView.getLineHeight();
        if (offset > textView.getHeight() && autoScroll) {
            textView.scrollTo(0, offset - textView.getHeight());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Applies a picked language pair. A missing extra falls back to 0.
        if (requestCode == LANG_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            this.from = data.getIntExtra("from", 0);
            this.to = data.getIntExtra("to", 0);

            mBinding.tvLanguageFrom.setText(MyEnum.TRANSLATE_LANGUAGE.getLanguage(from).desc);
            mBinding.tvLanguageTo.setText(MyEnum.TRANSLATE_LANGUAGE.getLanguage(to).desc);

            mBinding.tvLanguageFrom2.setText(MyEnum.TRANSLATE_LANGUAGE.getLanguage(from).desc);
            mBinding.tvLanguageTo2.setText(MyEnum.TRANSLATE_LANGUAGE.getLanguage(to).desc);

            // The auto-read toggle is shown only when both languages can be spoken.
            mBinding.ivFaceRead.setVisibility(isSupportToSpeechLanguage(from) && isSupportToSpeechLanguage(to) ? View.VISIBLE : View.GONE);

            // Forces recordInit to build managers for the new pair on the next startTrans, which
            // getTransKeys reaches after the keys arrive.
            isRecordInit = false;
            getTransKeys();

            // Clears all rows and the current row, since they belong to the old pair.
            nTranscribe = new Transcribe();
            transcribeList.clear();

            if (transcribeAdapter != null)
                transcribeAdapter.changeLanguage(from, to);
            refreshList();

        }
    }

    /**
     * Opens the language picker with the current pair; the picker's result comes back to
     * onActivityResult under LANG_REQUEST_CODE.
     */
    private void reSelectLang(boolean isTo) {
        Bundle bundle = new Bundle();
        bundle.putInt("transcribeType", 3);
        bundle.putInt("from", from);
        bundle.putInt("to", to);
        // When true, the picker opens on the target-language tab.
        bundle.putBoolean("cur_tab", isTo);
        bundle.putInt("selectLangType", 2);
        ARouterUtils.startWithActivity(ConversationRecordingActivity.this, "/app/LangSelectActivity", bundle, LANG_REQUEST_CODE);
    }

    /**
     * Checks the list that getLangList stores in DataHandle; the answer depends on that list
     * having loaded.
     */
    private boolean isSupportToSpeechLanguage(int lang) {
        return DataHandle.getIns().getTtsLanguageList().contains(lang);
    }


    /**
     * Fetches the spoken-language codes and stores them in DataHandle as integers. Any failure
     * goes to the empty error consumer and leaves the stored list unchanged.
     */
    private void getLangList() {
        new Api(this).getTtsList().subscribe(bean -> {
            List<Integer> list = new ArrayList<>();

            for (int i = 0; i < bean.size(); i++) {
                list.add(Integer.valueOf(bean.get(i).getCode()));
            }
            DataHandle.getIns().setTtsLanguageList(list);
        }, throwable -> {
        });
    }
}
