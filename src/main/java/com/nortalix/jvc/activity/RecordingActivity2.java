/*
 * Runs one recording session, either on the phone or on a linked device. It asks for microphone
 * permission, starts the recorder and, in realtime mode, feeds audio to the speech engine chosen
 * by Constant.speech2TextType. Commands go out through the shared WebSocketHandler while
 * RecordingStateMachine steps through its stages. Replies come back to onEventMainThread as
 * EventBean codes, which resume, save, delete or stop the session. Transcript results are split
 * into per-speaker lists, merged for the fragment, the main screen or the floating window, and
 * finally the audio is uploaded and the server record is created or edited before returning to the
 * main activity.
 */
package com.nortalix.jvc.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.gyf.immersionbar.ImmersionBar;
import com.nortalix.common.model.AudioType;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.Label;
import com.nortalix.common.model.Transcribe;
import com.nortalix.common.model.UploadAudio;
import com.nortalix.common.model.UploadAudioInfo;
import com.nortalix.common.model.UserInfo;
import com.nortalix.jvc.R;
import com.nortalix.jvc.R2;
import com.nortalix.common.adapter.MyPagerAdapter;
import com.nortalix.common.model.DataHandle;
import com.nortalix.jvc.common.MyEnum;
import com.nortalix.jvc.db.SQLiteDataBaseManager;
import com.nortalix.common.parse.WifiSendManagerForJson;
import com.nortalix.jvc.fragment.RecordLabelFragment;
import com.nortalix.jvc.fragment.RecordingTranscribeFragment;
import com.nortalix.common.http.Api;
import com.nortalix.common.http.RetrofitServiceManager;
import com.nortalix.common.socket.WebSocketHandler;
import com.nortalix.common.socket.WebSocketManager;
import com.nortalix.jvc.listener.DeviceRecordListener;
import com.nortalix.common.listener.RecordListener;
import com.nortalix.jvc.popup.SelectTranslatePopup;
import com.nortalix.jvc.speech2text.QuavadorS2T;
import com.nortalix.jvc.speech2text.MP3Recorder2;
import com.nortalix.jvc.speech2text.PCMUtil;
import com.nortalix.jvc.speech2text.TencentSpeech2Text;
import com.nortalix.jvc.speech2text.XunfeiSpeech2Text;
import com.nortalix.common.statemachine.RecordingStateMachine;
import com.nortalix.common.statemachine.SocketStateMachine;
import com.nortalix.common.statemachine.ThirdPartyServerStateMachine;
import com.nortalix.jvc.util.AppUtils;
import com.nortalix.jvc.util.IsForeBackGroundActivityCallback;
import com.nortalix.jvc.util.StringUtil;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.jvc.view.AudioSaveDialog;
import com.nortalix.common.view.UploadProgressView;
import com.nortalix.lib_base.app.AppManager;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.http.Fault;
import com.nortalix.lib_base.http.progress.ProgressHelper;
import com.nortalix.lib_base.http.progress.ProgressRequestListener;
import com.nortalix.lib_base.http.progress.UIProgressRequestListener;
import com.nortalix.lib_base.http.socket.ConnectStatus;
import com.nortalix.lib_base.language.MultiLanguageUtil;
import com.nortalix.lib_base.location.AmapLocationUtil;
import com.nortalix.lib_base.location.GoogleLocationUtil;
import com.nortalix.lib_base.notify.RecordNotification;
import com.nortalix.lib_base.permission.PermissionCallback;
import com.nortalix.lib_base.permission.RxPermissionUtils;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.storage.OnUploadListener;
import com.nortalix.lib_base.storage.OssManager;
import com.nortalix.lib_base.util.AudioUtils;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.DensityUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.JsonUtils;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.RegexUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ScreenUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.NoScrollViewPager;
import com.nortalix.lib_common_ui.RoundedCornerBitmap;
import com.nortalix.lib_common_ui.RulerView;
import com.nortalix.lib_common_ui.SoftKeyBoardListener;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.nortalix.lib_common_ui.viewpagerindicator.CirclePageIndicator;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.shuyu.waveview.AudioWaveView;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.lib_base.router.action.RecordAction;

/**
 * des:录音&实时转写页面
 */
@Route(path = RecordAction.RECORD_ING)
public class RecordingActivity2 extends BaseSwipebackActivity implements RecordLabelFragment.OnFragmentInteractionListener, RecordingTranscribeFragment.OnFragmentInteractionListener, DeviceRecordListener, RecordListener {
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R2.id.img_dot)
    RoundedCornerBitmap ivDot;
    @BindView(R2.id.line_v)
    TextView lineV;
    @BindView(R2.id.rulerView)
    RulerView rulerView;
    @BindView(R2.id.cl_bottom)
    ViewGroup clBottom;
    @BindView(R2.id.audio_wave)
    AudioWaveView audioWave;
    @BindView(R2.id.audio_mark_iv)
    ImageView audioMarkIv;
    @BindView(R2.id.mark_number_rl)
    RelativeLayout markNumberRl;
    @BindView(R2.id.mark_number_tv)
    TextView markNumberTv;
    @BindView(R2.id.audio_start_iv)
    ImageView audioStartIv;
    @BindView(R2.id.audio_stop_iv)
    ImageView audioStopIv;
    @BindView(R2.id.audio_over_iv)
    ImageView audioOverIv;

    @BindView(R2.id.indicator)
    CirclePageIndicator indicator;
    @BindView(R2.id.right_two_icon)
    ImageView ivFontSizeBig;
    @BindView(R2.id.right_icon)
    ImageView ivFontSizeSmall;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_btn)
    TextView tvMark;
    @BindView(R2.id.tv_s2t)
    TextView tvS2t;
    @BindView(R2.id.tv_from)
    TextView tvFrom;
    @BindView(R2.id.tv_to)
    TextView tvTo;
    @BindView(R2.id.tv_arrow)
    TextView tvArrow;
    @BindView(R2.id.cl_select_language)
    ConstraintLayout clSelectLanguage;
    @BindView(R2.id.tv_transcribe_type_name)
    TextView tvTranscribeTypeName;

    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Set by recordSave when a pause reply is still pending, so the WS_CMD_RECORD_PAUSE branch of
     * onEventMainThread can run the save once the reply arrives.
     */
    boolean isReady2Save = false;
    private long endTime;

    /**
     * Filled in initView from the user's automatic-upload setting (true only when it is 1).
     * recordStop uses it to choose between uploading first and saving directly, and reqEditRecord
     * sends an uploaded URL only when it is true.
     */
    boolean autoUpload = true;
    int vid;
    long time = 0;
    String bg;
    String ed;
    /**
     * Average upload percent across all files of one save, written by the upload threads while
     * holding the percentList lock and read by RecordingHandler on HANDLER_OSS_UPLOADING.
     */
    int itemUploadPercent = 0;
    RecordLabelFragment labelFragment;
    RecordingTranscribeFragment transcribeFragment;
    AudioSaveDialog audioSaveDialog;
    /**
     * Merged view shown by the fragment: refreshList rebuilds it as every entry of transcribeListL
     * followed by every entry of transcribeListF.
     */
    List<Transcribe> transcribeList = new ArrayList<>();
    /**
     * Entries whose videofileid is not 2; parseTranscribeResult labels them party A (videofileid
     * 1) or with no speaker (videofileid 0).
     */
    List<Transcribe> transcribeListL = new ArrayList<>();
    /**
     * Entries whose videofileid is 2, kept apart so interim results of the two speakers replace
     * only their own side's last entry.
     */
    List<Transcribe> transcribeListF = new ArrayList<>();
    List<Label> labelList = new ArrayList<>();
    private RecordingHandler mHandler;
    boolean isDeviceRecording;
    boolean isRecordInit;
    boolean isBtConnect;
    boolean isRealTimeSpeech2Text = true;
    /**
     * Files of one upload in index order; the index doubles as the upload id, so 0 is the main
     * recording and 1 and 2 are the left and right files when both exist.
     */
    List<String> filePaths = new ArrayList<>();
    /**
     * Uploaded URL per file index; with ossFailedIds it tells when every file has finished, and
     * index 0 is the URL reqEditRecord sends.
     */
    HashMap<Integer, String> ossUrls = new HashMap<>();
    /**
     * File indexes whose upload failed, each listed once.
     */
    List<Integer> ossFailedIds = new ArrayList<>();
    /**
     * Latest percent per file index, grown with zeros as ids report, used to average progress.
     */
    List<Integer> percentList = new ArrayList<>();
    /**
     * One entry per successfully uploaded file, appended under the ossUrls lock and sorted in
     * initAudioInfo.
     */
    List<UploadAudio> uploadAudioList = new ArrayList<>();
    JSONObject transcribeObj;

    /**
     * Set by recordDelete when a pause reply is still pending; the pause reply branch then calls
     * recordDelete again.
     */
    boolean isReady2Delete = false;

    MP3Recorder2 mRecorder;
    /**
     * Label position in milliseconds, derived from the whole-second timer, so a label added at 75
     * s is stored as 75000.
     */
    int addLabelTime;
    Bundle bundle;
    private long startTime;
    private long pauseTime;
    private long resumeTime;
    /**
     * Timestamp shared by consecutive results of the F side in device mode; it is renewed only
     * when that side is empty or its last entry is final.
     */
    long lastTimeF = 0L;
    /**
     * Same as lastTimeF for the L side.
     */
    long lastTimeL = 0L;
    /**
     * Base for the elapsed timer and for phone transcript times. Each resume reply shifts it
     * forward by the paused span, so pauses are left out: started at 10,000, paused at 40,000 and
     * resumed at 55,000 gives 25,000, and at 60,000 the timer shows 35 s.
     */
    private long sessionStartTime;
    int lastSessionEd;

    private boolean isRulerVisible;
    /**
     * Ruler position, advanced by one on every timer tick while the ruler is visible.
     */
    int posRuler;

    /**
     * 录音管理状态：0=未开始，1=录音中，2=已暂停，3=已结束
     */
    private int recordStatus;

    /**
     * 字体大小
     */
    float fontSize;

    /**
     * Page shown in the pager, 0 for the transcript and 1 for labels; it picks the text of the
     * page toggle button.
     */
    int pageIndex;

    SQLiteDataBaseManager manager;
    private UserInfo userInfo;
    /**
     * Elapsed recording seconds, recomputed on each HANDLER_NOTIFY tick from sessionStartTime.
     */
    private int mTimeNumber = 0;

    /**
     * True until the first successful start; the first start alone creates the notification and
     * starts the tick loop. recordStop sets it back to true after stopping the recorder.
     */
    private boolean mFirst = true;

    /**
     * Created on first use by refreshUploadProgress and set to null once dismissed, so the next
     * upload builds a new one.
     */
    UploadProgressView uploadProgressView;

    //定位
    AmapLocationUtil amapLocationUtil;
    GoogleLocationUtil googleLocationUtil;

    //录音通知栏录音时间、意图
    private RecordNotification recordNotification;
    Intent lockscreenIntent;
    Drawable drawable1;
    Drawable drawable2;
    /**
     * What codes for RecordingHandler: 2000 to 2002 come from the speech engines, 1001 is the
     * once-a-second tick and 3001 to 3003 report upload progress, success and failure.
     */
    public static final int HANDLER_XUNFEI_MSG = 2000;
    public static final int HANDLER_XUNFEI_SEND = 2001;
    public static final int HANDLER_XUNFEI_ERROR = 2002;
    public static final int HANDLER_NOTIFY = 1001;
    public static final int HANDLER_OSS_UPLOADING = 3001;
    public static final int HANDLER_OSS_UPLOADED = 3002;
    public static final int HANDLER_OSS_UPLOAD_FAIL = 3003;
    /**
     * Media type given to the audio file part in upload.
     */
    String imageType = "multipart/form-data";
    MultipartBody.Part part;
    QuavadorS2T quavadorS2T;
    boolean isChinese;
    MediaProjectionManager mediaProjectionManager;
    AudioPlaybackCaptureConfiguration audioPlaybackCaptureConfiguration;
    TencentSpeech2Text tencentSpeech2Text;
    BroadcastReceiver receiver;
    XunfeiSpeech2Text xunfeiSpeech2Text;
    /**
     * Index of the last entry in transcribeList after refreshList, or -1 when it is empty; the
     * next two fields hold the same for each side.
     */
    int translatePos;
    int translateLPos;
    int translateFPos;
    /**
     * Transcript backup file, derived from filePath on the first write.
     */
    private String translateFilePath;
    String filePath;
    /**
     * Side PCM file written by the recorder in realtime mode and read by PCMUtil for the TENCENT
     * and XUNFEI engines.
     */
    String filePathPCM;
    private String labelFilePath;
    private String time_str;
    PCMUtil pcmUtil;
    Transcribe transcribe;

    /**
     * Length sent when editing the record: the audio file's own length, or the timer length when
     * that reads as 0.
     */
    long duration;

    BasePopupView basePopupView;

    /**
     * 转写方式
     */
    int transcribeType = 0;
    /**
     * 0=简体中文，1=English，2=日语
     */
    int from = MyEnum.Language_Type.ZH.type;
    /**
     * Target language, using the same codes as from; both can be replaced from the intent extras
     * and by the language popup.
     */
    int to = MyEnum.Language_Type.EN.type;

    /**
     * Holds translate subscriptions so onDestroy can clear them.
     */
    CompositeDisposable mDis = new CompositeDisposable();




    @Override
    public int getLayoutId() {
        return R.layout.activity_recording;
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true, 0.1f).navigationBarColor(R.color.white).keyboardEnable(true).init();
    }

    @Override
    public void initView() {
        LogUtil.i("recording_initView");
        manager = new SQLiteDataBaseManager(this);
        userInfo = manager.getUserInfo();

        // Only a value of 1 turns automatic upload on; any other value saves without uploading.
        autoUpload = userInfo.getIsAutomaticUpload() == 1;
        // Font scale falls back from the recording setting to the system setting and then to 1.0.
        fontSize = (float) SPUtil.get("record_fontsize", (float) SPUtil.get("system_fontsize", 1f));
        bundle = getIntent().getExtras();

        if (bundle != null) {
            LogUtil.i("bundle===" + bundle.toString());
            isDeviceRecording = bundle.getBoolean("isDeviceRecording", false);
            transcribeType = bundle.getInt("transcribeType", 0);
            from = bundle.getInt("from", MyEnum.Language_Type.ZH.type);
            to = bundle.getInt("to", MyEnum.Language_Type.EN.type);
            tvTranscribeTypeName.setText(transcribeType == 2 ? R.string.record_check_phone2 : R.string.record_check_phone1);

            // When the popup returns a new language pair the label is refreshed, and during
            // recording the change is sent to the server through recordPropertiesModify, which
            // pauses and then resumes on the reply.
            basePopupView = new XPopup.Builder(this)
                    .asCustom(new SelectTranslatePopup(this, transcribeType, from, to, (from1, to1) -> {
                        from = from1;
                        to = to1;

                        refreshRecordTransform();

                        if (recordStatus == 1) {
                            recordPropertiesModify();
                        }

                        return null;
                    }));

            refreshRecordTransform();
            isRealTimeSpeech2Text = true;
        } else {
            isRealTimeSpeech2Text = false;
        }

        // Bottom controls and the language bar are hidden while the soft keyboard is shown and
        // restored when it hides.
        SoftKeyBoardListener.setListener(RecordingActivity2.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtil.i("键盘显示:" + height);
                LayoutUtil.viewsGone(View.GONE, clBottom, clSelectLanguage);
            }

            @Override
            public void keyBoardHide(int height) {
                LogUtil.i("键盘隐藏:" + height);
                LayoutUtil.viewsGone(View.VISIBLE, clBottom, clSelectLanguage);
            }
        });

        registerBroadcast();

        // recordStatus starts at 0 on a new instance, so only a fresh session shows 00-style time
        // and starts the permission flow.
        if (recordStatus == 0) {
            time_str = DateUtil.numberToTime(mTimeNumber);
            tvTitle.setText(time_str);
            markNumberRl.setVisibility(View.GONE);

            // The handler has to exist before the permission callback reaches recordStart, which
            // posts the first HANDLER_NOTIFY tick.
            mHandler = new RecordingHandler();
            //录音准备
            new Handler().postDelayed(RecordingActivity2.this::toOpenTheStoragePermission, 1000);

        }

        initRuler();
        initFragment();
        // Keeps the transcript socket open until recordSave or the stop event (code 7) sets the
        // flag to true.
        DataHandle.getIns().setTranscribeWsCanClosed(false);
    }

    /**
     * Maps a language code to its label: 0 Chinese, 1 English, 2 Japanese; any other code falls
     * back to Chinese.
     */
    public static int getLanguageName(int from) {
        int fromRes = R.string.language_select_cn;
        if (from == 0) {
            fromRes = R.string.language_select_cn;
        } else if (from == 1) {
            fromRes = R.string.language_select_en;
        } else if (from == 2) {
            fromRes = R.string.language_select_jp;
        }

        return fromRes;
    }

    /**
     * Picks the pair label. From 0 and from 1 check only one target each and send every other
     * target to the remaining pair, so from 0 with to 2 gives cn_jp; any from other than 0 or 1 is
     * read as Japanese.
     */
    public static int getLanguageName(int from, int to) {
        int res = R.string.language_select_cn_en;

        if (from == 0) {
            if (to == 1) {
                res = R.string.language_select_cn_en;
            } else {
                res = R.string.language_select_cn_jp;
            }
        } else if (from == 1) {
            if (to == 0) {
                res = R.string.language_select_en_cn;
            } else {
                res = R.string.language_select_en_jp;
            }
        } else {
            if (to == 0) {
                res = R.string.language_select_jp_cn;
            } else {
                res = R.string.language_select_jp_en;
            }
        }
        return res;
    }

    /**
     * Page 0 is the live transcript at the current font scale and page 1 the label list for this
     * user. The page indicator is hidden, so pages change through the tv_btn toggle, and its page
     * listener keeps pageIndex and the toggle text in step.
     */
    private void initFragment() {
        String[] mVals = {"1", "2"};
        mFragments = new ArrayList<>();

        transcribeFragment = RecordingTranscribeFragment.getInstance(fontSize);
        mFragments.add(transcribeFragment);
        labelFragment = RecordLabelFragment.getInstance(labelList, userInfo.getUser_id(), true);
        mFragments.add(labelFragment);

        //数据适配器
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mVals);
        viewPager.setAdapter(mAdapter);
        //设置是否允许缓缓划动页面 true可以滑动
        viewPager.setNoScroll(false);
        //设置页面上的圈圈
        indicator.setViewPager(viewPager);
        //监听页面改变时状态
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                pageIndex = position;
                tvMark.setText(pageIndex == 0 ? R.string.record_info_right_btn_1 : R.string.record_info_right_btn_2);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        indicator.setVisibility(View.GONE);
    }

    /**
     * Reapplies fixed text sizes, pushes the current lists back so the fragments redraw at the new
     * scale, sets the button states and persists the scale under record_fontsize.
     */
    private void refreshFontsize() {
        tvTranscribeTypeName.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_12));

        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_14));
        tvMark.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_12));
        tvFrom.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_13));
        tvTo.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_13));

        if (transcribeList.size() > 0) {
            transcribeFragment.setTranscribeList(transcribeList);
        }
        if (labelList.size() > 0) {
            labelFragment.setLabelList(labelList);
        }
        LogUtil.i("fontsize:" + fontSize);

        // Three steps are used: 1.0 disables shrink, 1.2 enables both, and any other value is
        // treated as the top step with grow disabled. The click handlers assign the exact float
        // literals, so the equality tests match.
        if (fontSize == (float) 1.0) {
            LayoutUtil.isBtnCanClick(ivFontSizeSmall, false);
            LayoutUtil.isBtnCanClick(ivFontSizeBig, true);

            ivFontSizeSmall.setImageResource(R.mipmap.record_fontsize_small_);
            ivFontSizeBig.setImageResource(R.mipmap.record_fontsize_big);
        } else if (fontSize == (float) 1.2) {
            LayoutUtil.isBtnCanClick(ivFontSizeSmall, true);
            LayoutUtil.isBtnCanClick(ivFontSizeBig, true);

            ivFontSizeSmall.setImageResource(R.mipmap.record_fontsize_small);
            ivFontSizeBig.setImageResource(R.mipmap.record_fontsize_big);
        } else {
            LayoutUtil.isBtnCanClick(ivFontSizeSmall, true);
            LayoutUtil.isBtnCanClick(ivFontSizeBig, false);

            ivFontSizeSmall.setImageResource(R.mipmap.record_fontsize_small);
            ivFontSizeBig.setImageResource(R.mipmap.record_fontsize_big_);
        }

        SPUtil.put("record_fontsize", fontSize);
    }

    @OnClick({R2.id.lly_back,
            R2.id.tv_btn,
            R2.id.right_icon,
            R2.id.right_two_icon,
            R2.id.rl_mark,
            R2.id.audio_start_iv,
            R2.id.audio_over_iv,
            R2.id.audio_stop_iv,
            R2.id.cl_select_language,
            R2.id.iv_float

    })
    public void onViewClicked(View view) {

        if (AntiShake.check(this)) {
            return;
        }

        int id = view.getId();
        if (id == R.id.lly_back) {
        } else if (id == R.id.tv_btn) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() == 0 ? 1 : 0);
        } else if (id == R.id.right_icon) {
            clickFontsizeSmallBtn();
        } else if (id == R.id.right_two_icon) {
            clickFontsizeBigBtn();
        } else if (id == R.id.rl_mark) {//标记
            clickAddLabelBtn();
        } else if (id == R.id.audio_start_iv) {//开始录音
            clickStartBtn();
        } else if (id == R.id.audio_stop_iv) {//暂停录音
            clickPauseBtn();
        } else if (id == R.id.audio_over_iv) {//停止录音
            toSave();
        } else if (id == R.id.cl_select_language) {
        } else if (id == R.id.iv_float) {//悬浮窗
            new IsForeBackGroundActivityCallback().startFloatingService(this);
        }
    }


    /**
     * Steps down one level: 1.2 becomes 1.0, and any other value above 1.0 becomes 1.2; at 1.0
     * nothing happens.
     */
    private void clickFontsizeSmallBtn() {
        if (fontSize > (float) 1.0) {
            if (fontSize == (float) 1.2) {
                fontSize = (float) 1.0;
            } else {
                fontSize = (float) 1.2;
            }

            refreshFontsize();
            transcribeFragment.setFontSize(fontSize);
        }
    }

    /**
     * Steps up one level: 1.0 becomes 1.2, and any other value below 1.4 becomes 1.4; at 1.4
     * nothing happens.
     */
    private void clickFontsizeBigBtn() {
        if (fontSize < (float) 1.4) {
            if (fontSize == (float) 1.0) {
                fontSize = (float) 1.2;
            } else {
                fontSize = (float) 1.4;
            }

            refreshFontsize();
            transcribeFragment.setFontSize(fontSize);
        }
    }

    /**
     * Labels are added only during phone recording, once the server has given a non-zero file id
     * (sendRecordStartMsg resets it to 0) and the socket is connected and verified.
     */
    private void clickAddLabelBtn() {
        if (recordStatus == 1 && !isDeviceRecording) {
            if (DataHandle.getIns().getFileId() != 0 && SocketStateMachine.get().getStageNow() == SocketStateMachine.SocketStateCode.CONNECT_AND_VERIFIED) {
                addLabel();
            }
        }
    }

    /**
     * Starting is allowed only from RECORD_PAUSED; the permission flow then reaches startBtnClick,
     * which resumes because recordStatus is 2.
     */
    private void clickStartBtn() {
        //开始录音
        LogUtil.d("state=" + RecordingStateMachine.get().getStageNow());
        if (RecordingStateMachine.get().getStageNow() == RecordingStateMachine.RecordingStateCode.RECORD_PAUSED) {
            toOpenTheStoragePermission();
        }
    }

    /**
     * Pausing is allowed only in RECORD_ING. A device recording cannot be paused from here, so it
     * goes to the save path instead.
     */
    private void clickPauseBtn() {
        //暂停录音
        LogUtil.d("state=" + RecordingStateMachine.get().getStageNow());
        if (RecordingStateMachine.get().getStageNow() == RecordingStateMachine.RecordingStateCode.RECORD_ING) {
            if (isDeviceRecording) {//设备录音需弹窗保存
                toSave();
            } else {//手机录音直接暂停
                recordPause();
            }
        }
    }

    /**
     * The badge shows the label count and is hidden when there are no labels.
     */
    private void refreshLabelIcon() {

        if (labelList.size() != 0) {
            markNumberRl.setVisibility(View.VISIBLE);
        } else {
            markNumberRl.setVisibility(View.GONE);
        }

        markNumberTv.setText(labelList.size() + "");
    }

    /**
     * 添加标注
     */
    private void addLabel() {
        if (recordStatus != 0 && recordStatus != 3) {
            addLabelTime = mTimeNumber * 1000;
            Label label = new Label(getResources().getString(R.string.record_info_label) + (labelList.size() + 1), addLabelTime);
            labelList.add(label);

            reqAddLabel(DataHandle.getIns().getFileId());
        }
    }

    /**
     * 保存
     */
    private void toSave() {
        if (recordStatus == 0) {
            ToastUtil.showNotic(RecordingActivity2.this, getString(R.string.record_not_start));
            return;
        }

        if (isDeviceRecording) {
            DialogUtils.showLoadingDialog(this);
            //通知停止设备录音
            WebSocketHandler.getInstance().send(WifiSendManagerForJson.getInstance().wsRecordStop(), 30013);
        } else {
            recordPause();

            showAudioSaveDialog();
            requestPermission();
        }
        LogUtil.e("-----------文件------->" + filePath);
    }

    /**
     * Location is requested only to fill the save dialog's address; denial or an error only logs.
     */
    private void requestPermission() {
        RxPermissionUtils.getIns(this, new PermissionCallback() {
            @Override
            public void granted(boolean isGranted) {
                LogUtil.i("first---granted:" + isGranted);
                if (isGranted) {
                    doLocByAmap();
                }
            }

            @Override
            public void requestError(Throwable e) {
                LogUtil.i("e" + e.getMessage());
            }

            @Override
            public void withAskNeverAgain() {
            }

            @Override
            public void withoutAskNeverAgain() {
            }
        }).request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);

    }

    /**
     * Acts only when isRulerVisible is set. The scroll is posted so it runs after the ruler is
     * laid out, and the indicator padding is 1/50 of screen width, for example 21 px on a 1080 px
     * screen.
     */
    private void initRuler() {
        if (isRulerVisible) {
            rulerView.setVisibility(View.VISIBLE);
            lineV.setVisibility(View.VISIBLE);
            ivDot.setVisibility(View.VISIBLE);

            rulerView.post(() -> {
                LogUtil.i("post");
                rulerView.smoothScrollTo(posRuler);
            });
            rulerView.setOnScaleListener(scale -> LogUtil.i("scale:" + scale));
            rulerView.setIndicatePadding(ScreenUtil.getScreenWidth(this) / 50);
        }
    }

    /**
     * 开始录音
     */
    private void startBtnClick() {
        LogUtil.i("recordStatus=" + recordStatus);
        //第一次录音
        if (recordStatus == 0 || recordStatus == 3) {

            if (recordStatus == 0) {
                startTime = DateUtil.getDateTimeNow();
            }

            setRecordStatus(1);
            if (isRealTimeSpeech2Text) {
                startSpeech2Text();
            } else {
                recordStart();
            }
        } else {
            DialogUtils.showLoadingDialog(this, "", false);
            resumeSpeech2Text();
        }
    }

    /**
     * 权限申请
     */
    private void toOpenTheStoragePermission() {
        toOpenTheRecordPermission();
    }

    /**
     * 权限申请-录音
     */
    private void toOpenTheRecordPermission() {
        if (isDestroyed()) {
            return;
        }

        RxPermissionUtils.getIns(this, new PermissionCallback() {
            @Override
            public void granted(boolean isGranted) {
                if (isGranted) {
                    LogUtil.i("已获得录音权限");
                    startBtnClick();
                } else {
                    DialogUtils.showMsg(RecordingActivity2.this, R.string.reminder,
                            R.string.no_microphone_permissions, (context, builder, dialog, which, id, editText) -> finish(), (context, builder, dialog, which, id, editText) -> BaseAppUtils.openSettingView(RecordingActivity2.this), true, false,
                            R.string.cancel, R.string.sure);
                }

            }

            @Override
            public void requestError(Throwable e) {

            }

            @Override
            public void withAskNeverAgain() {

            }

            @Override
            public void withoutAskNeverAgain() {

            }
        }).request(Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Creates the audio directory if needed, then names the file from startTime and registers it
     * locally with id 0 until the start reply gives the server id. If the directory cannot be made
     * it returns with mRecorder still null, and recordStart reports an error. In realtime mode the
     * recorder also writes the PCM side file and streams through WebSocketHandler.
     */
    private void recordInit() {
        LogUtil.e("-----第一次开始----->");

        filePath = FileUtils.getAudioFilePath(this);
        File file = new File(filePath);
        if (!file.exists()) {
            boolean mkDirs = file.mkdir();
            if (!mkDirs) {
                ToastUtil.showNotic(RecordingActivity2.this, getString(R.string.create_file_fail));
                return;
            }
        }

        DensityUtil.dp2px(RecordingActivity2.this, 1f);

        filePath = FileUtils.getAudioFilePath(this) + DateUtil.getDateFromTimestamp(startTime, DateUtil.YYYY_MMDD_HHMM_SS) + "." + AudioType.WAV.getType();

        manager.insertLocalFilePath(filePath, 0, userInfo.getUser_id(), 0);
        if (isRealTimeSpeech2Text) {
            filePathPCM = FileUtils.getAudioFilePath(this) + "test" + "." + AudioType.PCM.getType();

            mRecorder = new MP3Recorder2(new File(filePath), new File(filePathPCM), userInfo.getUser_id(), transcribeType, from, to, Constant.EnumSpeech2TextType.WEBSOCKET, filePathPCM, WebSocketHandler.getInstance());
        } else {
            mRecorder = new MP3Recorder2(new File(filePath));
        }

        // The recorder reports failure with message code 22, which resets the session through
        // recordError.
        mRecorder.setErrorHandler(new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 22) {
                    recordError();
                }
            }
        });
    }

    /**
     * Every status change is also stored under record_state. Status 3 exits
     * ThirdPartyServerStateMachine, matching the enter in sendRecordStartMsg.
     */
    public void setRecordStatus(int recordStatus) {
        this.recordStatus = recordStatus;
        SPUtil.put("record_state", recordStatus);
        if (recordStatus == 3) {
            ThirdPartyServerStateMachine.get().exit();
        }
    }

    public int getRecordStatus() {
        return recordStatus;
    }

    /**
     * Device counterpart of the first start in recordStart: it sets the timer base, creates the
     * notification and posts event 4. Removing pending ticks before sending one keeps a single
     * tick chain running.
     */
    @Override
    public void deviceRecordStart() {
        sessionStartTime = System.currentTimeMillis();
        recordNotification = new RecordNotification(this, RecordingActivity2.class, bundle);
        EventBus.getDefault().post(new EventBean<>(4));
        //实时显示倒计时
        mHandler.removeMessages(HANDLER_NOTIFY);
        mHandler.sendEmptyMessage(HANDLER_NOTIFY);
        mFirst = false;

        setViewGone();
    }

    /**
     * Marks the session stopped, cancels the notification and lock-screen service, and posts event
     * 7, which the event handler ignores in device mode.
     */
    @Override
    public void deviceRecordStop() {
        setRecordStatus(3);

        setViewGone();

        if (recordNotification != null) {
            recordNotification.cancel();
        }

        if (lockscreenIntent != null) {
            stopService(lockscreenIntent);
        }

        EventBus.getDefault().post(new EventBean<>(7));
    }

    /**
     * 手机开始录音命令（设备录音不发）
     */
    private void sendRecordStartMsg() {
        RecordingStateMachine.get().stateGo(RecordingStateMachine.RecordingStateCode.RECORD_READY_ING, "RECORD_READY_ING");
        RecordingStateMachine.get().stateGo(RecordingStateMachine.RecordingStateCode.RECORD_READY, "ACK_PHONE_RECORD_START");
        RecordingStateMachine.get().stateGo(RecordingStateMachine.RecordingStateCode.RECORD_ING, "PULL_TRANSCRIBE_INFO");

        SPUtil.put("canSendStream", true);
        // The speech service behind the socket takes this recording's audio (setRecordStatus(3) exits it again).
        ThirdPartyServerStateMachine.get().enter();
        DataHandle.getIns().setFileId(0);
        DataHandle.getIns().setFileName("");

        if (!isDeviceRecording) {
            LogUtil.i("ws_recordStatus:" + recordStatus);

            recordStart();
        }
        WebSocketHandler.getInstance().send(WifiSendManagerForJson.getInstance().wsCmdRecordStart(transcribeType, from, to, 0), WifiSendManagerForJson.WS_CMD_RECORD_START);
    }

    /**
     * 手机录音-接续录音命令（设备录音不发）
     */
    private void sendRecordResumeMsg() {
        RecordingStateMachine.get().stateGo(RecordingStateMachine.RecordingStateCode.RECORD_RESUME_ING, "RECORD_RESUME_ING");
        RecordingStateMachine.get().stateGo(RecordingStateMachine.RecordingStateCode.RECORD_ING, "ACK_PHONE_RECORD_RESUME");

        WebSocketHandler.getInstance().send(WifiSendManagerForJson.getInstance().wsCmdRecordResume(transcribeType, from, to), WifiSendManagerForJson.WS_CMD_RECORD_RESUME);
    }

    /**
     * 手机录音-删除录音命令（设备录音不发）
     */
    private void sendRecordDeleteMsg() {
        while (RecordingStateMachine.get().getStageNow() == RecordingStateMachine.RecordingStateCode.RECORD_PAUSED) {
            RecordingStateMachine.get().stateGo(RecordingStateMachine.RecordingStateCode.RECORD_DELETE_ING, "RECORD_DELETE");
            WebSocketHandler.getInstance().send(WifiSendManagerForJson.getInstance().wsPhoneRecordDelete(), WifiSendManagerForJson.WS_PHONE_RECORD_DELETE);
        }
    }

    /**
     * 手机录音-属性修改命令（设备录音不发）
     */
    private void sendPhoneRecordTransform() {
        DialogUtils.showLoadingDialog(this, "", false);
        RecordingStateMachine.get().stateGo(RecordingStateMachine.RecordingStateCode.RECORD_TRANSFORM, "RECORD_TRANSFORM");
        WebSocketHandler.getInstance().send(WifiSendManagerForJson.getInstance().wsPhoneRecordTransform(transcribeType, 0, from, to), WifiSendManagerForJson.WS_PHONE_RECORD_TRANSFORM);
    }

    @Override
    public void recordStart() {
        AudioUtils.getIns(RecordingActivity2.this).changeToBluetoothSpeaker();

        if (!isRecordInit) {
            recordInit();
            isRecordInit = mRecorder != null;
        }
        if (mRecorder == null) {
            recordError();
            return;
        }

        mRecorder.setPause(false);
        LogUtil.i("mFirst=" + mFirst);
        try {
            if (mFirst) {
                mRecorder.start();

                sessionStartTime = System.currentTimeMillis();
                recordNotification = new RecordNotification(this, RecordingActivity2.class, bundle);
                EventBus.getDefault().post(new EventBean<>(4));
                //实时显示倒计时
                mHandler.removeMessages(HANDLER_NOTIFY);
                mHandler.sendEmptyMessage(HANDLER_NOTIFY);
                mFirst = false;
                // Started from the file tab's "Floating window": the live transcript goes to the floating window.
                if (bundle != null && bundle.getBoolean(Constant.IS_FLOATING, false)) {
                    new IsForeBackGroundActivityCallback().startFloatingService(this);
                }
            } else {
                mRecorder.start();
            }

            setViewGone();
        } catch (Exception e) {
            LogUtil.e("录音异常：" + e.getLocalizedMessage());
            recordError();

            DialogUtils.showMsg(this, R.string.reminder, e.toString(), (context, builder, dialog, which, id, editText) -> doBack(), false, false);
        }
    }

    @Override
    public void recordError() {
        LogUtil.e("--recordError--");
        AudioUtils.getIns(RecordingActivity2.this).changeToSpeaker();
        setRecordStatus(0);
        stopSpeech2Text();
    }

    @Override
    public void recordPause() {
        recordPause(true);
    }

    /**
     * Does nothing more when already paused. endTime is taken at each pause, so the last pause
     * before saving becomes the recording's end time. Passing false pauses the recorder without it
     * sending a pause message, as property changes do.
     */
    public void recordPause(boolean toSendPauseMsg) {
        AudioUtils.getIns(RecordingActivity2.this).changeToSpeaker();
        LogUtil.i("-----recordPause----");
        if (recordStatus != 2) {
            endTime = DateUtil.getDateTimeNow();
            setRecordStatus(2);

            setViewGone();

            if (mRecorder != null) {
                mRecorder.setPause(true, toSendPauseMsg);
            }
            EventBus.getDefault().post(new EventBean<>(6));
        }
    }

    @Override
    public void recordResume() {
        AudioUtils.getIns(RecordingActivity2.this).changeToBluetoothSpeaker();

        LogUtil.i("-----recordResume----");
        setRecordStatus(1);

        setViewGone();

        if (mRecorder != null) {
            mRecorder.setPause(false);
        }
        EventBus.getDefault().post(new EventBean<>(5));
        DialogUtils.hideLoadingDialog();
    }

    @Override
    public void recordStop() {
        if (recordStatus != 3) {
            if (mRecorder != null && mRecorder.isRecording()) {
                mRecorder.stopRecord();
                mFirst = true;
            }
            setRecordStatus(3);

            if (recordNotification != null) {
                recordNotification.cancel();
            }

            if (lockscreenIntent != null) {
                stopService(lockscreenIntent);
            }

            if (RecordingStateMachine.get().getStageNow() == RecordingStateMachine.RecordingStateCode.RECORD_DELETE_ING) {
                FileUtils.deleteFile(filePath);
                RecordingStateMachine.get().stateGo(RecordingStateMachine.RecordingStateCode.IDLE, "ACK_PHONE_RECORD_DELETE");

                doBack();
            } else {
                if (autoUpload) {
                    reqFileSize(filePath);
                } else {
                    toEditRecord();
                }
            }
        }
    }

    @Override
    public void recordDelete() {
        if (RecordingStateMachine.get().getStageNow() == RecordingStateMachine.RecordingStateCode.RECORD_PAUSE_ING) {
            isReady2Delete = true;
            ToastUtil.showTextToast(this, "录音删除中");
            return;
        }

        sendRecordDeleteMsg();
        EventBus.getDefault().post(new EventBean<>(7));
    }

    @Override
    public void recordSave() {
        if (RecordingStateMachine.get().getStageNow() == RecordingStateMachine.RecordingStateCode.RECORD_PAUSE_ING) {
            isReady2Save = true;
            ToastUtil.showTextToast(this, "录音保存中");
            return;
        }
        //保存后转写存储权限立即关闭
        DataHandle.getIns().setTranscribeWsCanClosed(true);

        if (!RegexUtil.isFileName(audioSaveDialog.getDialogAudioName())) {
            ToastUtil.showTextToast(this, R.string.record_info_dialog_meeting_subject_error);
            return;
        }

        EventBus.getDefault().post(new EventBean<>(7));
    }

    /**
     * Bounds are set because setCompoundDrawables draws only drawables that already have bounds.
     * Type 2 shows the language pair with the language icon; other types show only the source
     * language with the transcribe icon.
     */
    private void refreshRecordTransform() {
        drawable1 = getResources().getDrawable(R.mipmap.record_detail_btn_transcribe);
        drawable2 = getResources().getDrawable(R.mipmap.record_detail_btn_language);

        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());

        if (transcribeType == 2) {
            tvS2t.setText(getLanguageName(from, to));
            tvS2t.setCompoundDrawables(null, drawable2, null, null);
        } else {
            tvS2t.setText(getLanguageName(from));
            tvS2t.setCompoundDrawables(null, drawable1, null, null);
        }
    }

    @Override
    public void recordPropertiesModify() {
        if (!isDeviceRecording) {
            pauseTime = System.currentTimeMillis();
            recordPause(false);

            sendPhoneRecordTransform();
        }
    }

    /**
     * 设置播放状态
     */
    private void setViewGone() {
        if (recordStatus == 1) {
            audioStartIv.setVisibility(View.GONE);
            audioStopIv.setVisibility(View.VISIBLE);
        } else {
            audioStartIv.setVisibility(View.VISIBLE);
            audioStopIv.setVisibility(View.GONE);
        }
    }


    @Override
    public void onEventMainThread(EventBean event) {
        switch (event.getFrom()) {
            case 44://开始录音
                LogUtil.i("Recording-Start");
                toOpenTheStoragePermission();
                break;
            case 43://暂停录音
                LogUtil.i("Recording-Pause");

                if (isDeviceRecording) {
                    toSave();
                } else {
                    recordPause();
                }
                break;
            case 45://结束录音
                LogUtil.i("Recording-Stop");
                toSave();
                break;
            // The start reply links the local file row to the file id now held by DataHandle.
            case WifiSendManagerForJson.WS_CMD_RECORD_START:
                DialogUtils.hideLoadingDialog();
                if (!isDeviceRecording) {
                    LogUtil.i("ws_recordStatus:" + recordStatus);
                    manager.updateLocalFileVid(filePath, DataHandle.getIns().getFileId());
                }
                break;
            // A pause reply records pauseTime. If the state machine is still in RECORD_ING, a
            // resume command is sent at once. Any save or delete deferred during the pause is then
            // carried out.
            case WifiSendManagerForJson.WS_CMD_RECORD_PAUSE:

                DialogUtils.hideLoadingDialog();
                if (!isDeviceRecording) {
                    LogUtil.i("ws_recordStatus:" + recordStatus);

                    pauseTime = System.currentTimeMillis();

                    if (RecordingStateMachine.get().getStageNow() == RecordingStateMachine.RecordingStateCode.RECORD_ING) {
                        LogUtil.i("录音状态下 -> 收到暂停录音响应 -> 发送接续录音命令");

                        WebSocketHandler.getInstance().send(WifiSendManagerForJson.getInstance().wsCmdRecordResume(transcribeType, this.from, to), WifiSendManagerForJson.WS_CMD_RECORD_RESUME);
                    }

                    if (isReady2Delete) {
                        recordDelete();
                    } else if (isReady2Save) {
                        recordSave();
                    }
                }
                break;
            // Shifts the timer base by the paused span: paused at 40,000 and replied at 55,000
            // moves sessionStartTime forward by 15,000.
            case WifiSendManagerForJson.WS_CMD_RECORD_RESUME:
                if (!isDeviceRecording) {
                    LogUtil.i("ws_recordStatus:" + recordStatus);
                    resumeTime = System.currentTimeMillis();
                    sessionStartTime = sessionStartTime + (resumeTime - pauseTime);
                    recordResume();
                }
                break;
            // After the server confirms the delete, the page closes.
            case WifiSendManagerForJson.WS_PHONE_RECORD_DELETE:

                DialogUtils.hideLoadingDialog();
                LogUtil.i("websocket", "录音已删除");
                doBack();
                break;
            // Same shift as a resume, since a property change pauses the recording until this
            // reply.
            case WifiSendManagerForJson.WS_PHONE_RECORD_TRANSFORM:

                DialogUtils.hideLoadingDialog();
                if (!isDeviceRecording) {

                    resumeTime = System.currentTimeMillis();
                    sessionStartTime = sessionStartTime + (resumeTime - pauseTime);
                    recordResume();
                }
                break;
            // When uploading, the progress view is shown at 0 right after the stop reply.
            case WifiSendManagerForJson.WS_CMD_RECORD_STOP:
                DialogUtils.hideLoadingDialog();
                if (!isDeviceRecording && autoUpload) {
                    LogUtil.i("ws_recordStatus:" + recordStatus);

                    refreshUploadProgress(0);
                }
                break;
            // At 100 the progress view closes and the record is saved; lower values update the
            // view.
            case 30026://上传进度
                int progress = event.getA();
                if (progress == 100) {
                    uploadProgressView.dismiss();
                    uploadProgressView = null;

                    //上传成功，回调保存
                    toEditRecord();
                } else {
                    refreshUploadProgress(progress);
                }
                break;
            case 413:
                DialogUtils.showMsg(this, R.string.reminder, R.string.child_account_no_purview, (context, builder, dialog, which, which1, text) -> doBack(), false, false);
                break;
            case 55:
                DialogUtils.showLoadingDialog(this, "保存录音中...");
                break;


            // A device state other than 1 means the device has stopped. The event's value is kept
            // as audio_id so the dialog's confirm button can open that record's info page before
            // leaving.
            case 31:
                //设备录音
                int deviceState = DataHandle.getIns().getDeviceRecordState();
                boolean deviceRecording = deviceState == 1;
                int videoFileId = event.getA();
                if (!deviceRecording) {
                    deviceRecordStop();

                    DialogUtils.showMsg(this, R.string.reminder, "录音已结束", (context, builder, dialog, which, id, editText) -> {

                    }, (context, builder, dialog, which, id, editText) -> {
                        bundle = new Bundle();
                        bundle.putInt("audio_id", videoFileId);
                        ARouterUtils.startWithActivity(this, "/app/RecordInfoActivity", bundle);

                        doBack();
                    }, false, false);
                }
                break;
            case 8:
                recordSave();
                break;
            // Device sessions ignore the stop event; phone sessions allow the transcript socket to
            // close and stop the recorder behind a loading dialog.
            case 7:
                if (isDeviceRecording) {
                    return;
                }
                DataHandle.getIns().setTranscribeWsCanClosed(true);
                DialogUtils.showLoadingDialog(this, "",false);
                recordStop();
                break;
            case 62://删除录音
                recordDelete();
                break;

            case 406:
                disconnectAnd2Relogin();
                break;

            case 66://暂停录音
                clickPauseBtn();
                break;
            case 30006://转写结果
                parseTranscribeResult(event.getS1());
                break;
        }
    }

    /**
     * 转写回调解析
     */
    private void parseTranscribeResult(String arg) {
        DialogUtils.hideLoadingDialog();

        try {
            transcribeObj = new JSONObject(arg);
        } catch (JSONException e) {
            //post to sentry
            BaseAppUtils.sentryMessage(e);
        }

        transcribe = new Transcribe();
        transcribe.setSessionStartTime(sessionStartTime);

        bg = transcribeObj.optString("bg", "");
        ed = transcribeObj.optString("ed", "");

        String type = transcribeObj.optString("type");
        String content = transcribeObj.optString("content");
        // The speaker id arrives as a string and defaults to 0 when missing.
        int videoFileId = Integer.parseInt(transcribeObj.optString("videofileid", "0"));

        //终端返回会有两条重复数据，放到app过滤（{"ed":"480","videofileid":1,"bg":"20","type":"0","content":"啥啊"}）
        if (type.equals("1")) {
            // The duplicate check compares with the last entry of the same side: side 2 checks
            // transcribeListF, any other id checks transcribeListL.
            if (videoFileId == 2 && transcribeListF.size() > 0) {
                if (transcribeListF.get(transcribeListF.size() - 1).getType().equals("1")) {
                    if (transcribeListF.get(transcribeListF.size() - 1).getVar().equals(content)) {
                        return;
                    }
                }
            } else if (videoFileId != 2) {
                if (transcribeListL.size() > 0) {
                    if (transcribeListL.get(transcribeListL.size() - 1).getType().equals("1")) {
                        if (transcribeListL.get(transcribeListL.size() - 1).getVar().equals(content)) {
                            return;
                        }
                    }
                }
            }

        }

        transcribe.setType(type);
        transcribe.setVideofileid(videoFileId);
        // Speaker 0 gets no name, 1 is party A and any other id party B.
        transcribe.setSpeaker(videoFileId != 0 ? videoFileId == 1 ? getResources().getString(R.string.record_info_party_a) : getResources().getString(R.string.record_info_party_b) : "");
        if (type.equals("0")) {
            transcribe.setOnebest(content);
        } else {
            transcribe.setVar(content);
        }

        // Empty offsets become "0", and parsing then formatting normalizes the digits, so "020" is
        // stored as "20".
        transcribe.setBg(String.valueOf(Integer.parseInt(BaseStringUtil.isStringEmpty(bg) ? "0" : bg)));
        transcribe.setEd(String.valueOf(Integer.parseInt(BaseStringUtil.isStringEmpty(ed) ? "0" : ed)));

        if (isDeviceRecording) {
            if (videoFileId == 2) {
                if (transcribeListF.size() == 0 || transcribeListF.get(transcribeListF.size() - 1).getType().equals("0")) {
                    lastTimeF = System.currentTimeMillis();
                }

                time = lastTimeF;
            } else {
                if (transcribeListL.size() == 0 || transcribeListL.get(transcribeListL.size() - 1).getType().equals("0")) {
                    lastTimeL = System.currentTimeMillis();
                }
                time = lastTimeL;
            }
        } else {
            // With sessionStartTime 1,000,000 and bg "2500" the entry time is 1,002,500.
            time = sessionStartTime + Long.parseLong(BaseStringUtil.isStringEmpty(bg) ? "0" : bg);
        }
        transcribe.setTime(time);
        transcribe.setCurrentStartTime(DateUtil.local2UTC(time, DateUtil.HH_MM_SS));

        // A missing translation is stored as the text "null".
        transcribe.setTranslate(transcribeObj.optString("translate", "null"));

        parseWebSocket(transcribe);
    }

    /**
     * Posts the file as a multipart form to the /Other/allfile path of the HTTP base URL, with a
     * "files" part named from the current millisecond time plus the original extension and an "id"
     * field. The UI listener turns bytes into a percent, so 512 of 2048 bytes shows 25. The
     * response is only logged.
     */
    private void upload(String path, int vid) {

        ProgressRequestListener progressRequestListener = new ProgressRequestListener() {

            @Override
            public void onRequestProgress(long bytesWrite, long contentLength, boolean done) {
                Log.e("TAG", "bytesWrite:" + bytesWrite);
                Log.e("TAG", "contentLength" + contentLength);
                Log.e("TAG", (100 * bytesWrite) / contentLength + " % done ");
                Log.e("TAG", "done:" + done);
                Log.e("TAG", "================================");

            }
        };

        UIProgressRequestListener uiProgressRequestListener = new UIProgressRequestListener() {

            @Override
            public void onUIRequestProgress(long bytesWrite, long contentLength, boolean done) {
                int percent = (int) (bytesWrite * 100 / contentLength);
                Log.e("TAG", "bytesWrite:" + bytesWrite);
                Log.e("TAG", "contentLength" + contentLength);
                Log.e("TAG", percent + " % done ");
                Log.e("TAG", "done:" + done);
                Log.e("TAG", "================================");

                refreshUploadProgress(percent);

                if (percent == 100) {
                    mHandler.sendEmptyMessage(1004);
                }

            }
        };

        String filename = FileUtils.getFileNameWithoutExtension(path);
        filename = System.currentTimeMillis() + FileUtils.getFileExtensionName(path);

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM)
                .addPart(Headers.of("Content-Disposition", "form-data; name=\"files\";filename=\"" + filename + "\""),
                        RequestBody.create(MediaType.parse(imageType), new File(path)))
                .addFormDataPart("id", String.valueOf(vid));

        MultipartBody multipartBody = builder.build();

        String fullString = StringUtil.getHttpUrl() + "/Other/allfile";
        //构建请求
        final Request request = new Request.Builder()
                .url(fullString)
                .post(ProgressHelper.addProgressRequestListener(multipartBody, uiProgressRequestListener))
                .build();

        //发送请求获取响应
        RetrofitServiceManager.getInstance().getOkHttpClient(false).newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                LogUtil.i("error: " + e.getLocalizedMessage());

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //上传成功
                LogUtil.i("文件上传成功：" + response.body().string());
            }
        });
    }

    /**
     * Creates the progress view on first use, then sets its percent.
     */
    private void refreshUploadProgress(int percent) {
        if (uploadProgressView == null) {
            uploadProgressView = new UploadProgressView(RecordingActivity2.this);
        }

        uploadProgressView.refreshProgress(percent);
    }

    /**
     * Checks the file size with the server before any upload. On success the upload starts; a
     * Fault goes to AppUtils.checkCode, and any other error offers a retry with the same path.
     */
    private void reqFileSize(String path) {
        DialogUtils.showLoadingDialog(this);
        audioSaveDialog.dismiss();
        new Api(RecordingActivity2.this).fileSize(FileUtils.getFileSize(path)).subscribe(model -> {
            DialogUtils.hideLoadingDialog();

            upload2OSS(path);
        }, e -> {
            DialogUtils.hideLoadingDialog();
            if (e instanceof Fault) {
                AppUtils.checkCode(RecordingActivity2.this);
            } else {
                AppUtils.show(RecordingActivity2.this, e, () -> reqFileSize(path));
            }
        });
    }

    /**
     * Resets all upload state, then uploads the main file plus the left and right files when both
     * exist. Each file has its own thread and its index is its upload id. Completion is reached
     * when URLs plus failures equal the file count, and it sends either the success or the failure
     * message to RecordingHandler.
     */
    private void upload2OSS(String arg) {
        if (!FileUtils.isFileExist(arg)) {
            LogUtil.i("文件不存在");
            return;
        }

        filePaths.clear();
        filePaths.add(arg);
        ossUrls.clear();
        ossFailedIds.clear();
        percentList.clear();
        uploadAudioList.clear();

        LogUtil.i("file1:" + filePaths.get(0));

        String leftFilePath = FileUtils.getFilePathL(arg);
        String rightFilePath = FileUtils.getFilePathF(arg);

        if (FileUtils.isFileExist(leftFilePath) && FileUtils.isFileExist(rightFilePath)) {
            filePaths.add(leftFilePath);
            filePaths.add(rightFilePath);

            LogUtil.i("file2:" + filePaths.get(1));
            LogUtil.i("file3:" + filePaths.get(2));
        }

        for (int i = 0; i < filePaths.size(); i++) {
            int finalI = i;
            Thread thread = new Thread(() -> {

                OssManager.getInstance().multipartUplaod2(RecordingActivity2.this, finalI, filePaths.get(finalI), userInfo.getUser_id(), DateUtil.getCurDate(DateUtil.YYYYMMDD), OssManager.ALIYUN_OSS_BUCKET, new OnUploadListener() {
                    @Override
                    public void onProgress(int id,long currentSize, long totalSize, int percent) {
                        LogUtil.i("上传中:" + id+"  "+percent + "% " + currentSize + "/" + totalSize);
                        synchronized (percentList) {
                            // The list grows with zeros up to the reporting id, then the average
                            // is taken over all files: three files at 90, 60 and 30 give 180/3 =
                            // 60, and a single report of 90 gives 90/3 = 30.
                            while (percentList.size() < id + 1) {
                                percentList.add(0);
                            }
                            percentList.set(id, percent);

                            int sum = 0;
                            for (int percent1 : percentList) {
                                sum += percent1;
                            }

                            itemUploadPercent = sum / filePaths.size();
                        }

                        mHandler.sendEmptyMessage(HANDLER_OSS_UPLOADING);

                    }

                    @Override
                    public void onProgress(int id,long currentSize, long totalSize) {
                    }

                    @Override
                    public void onSuccess(int id, String objectKey, String uploadUrl) {
                        LogUtil.i("上传成功:" + id+"  "+objectKey + "   " + uploadUrl);
                        synchronized (ossUrls) {
                            ossUrls.put(id, uploadUrl);

                            // initAudios is called while holding the ossUrls lock, so appends to
                            // uploadAudioList from different threads do not overlap.
                            initAudios(id, uploadUrl, filePaths.get(id));

                            // All uploads are finished once every file id has a URL or a failure.
                            // Duplicate success callbacks for one id do not raise the count,
                            // because the map is keyed by id.
                            if (ossUrls.size() + ossFailedIds.size() == filePaths.size()) {
                                LogUtil.i("全部文件上传成功");
                                mHandler.sendEmptyMessage(ossFailedIds.isEmpty() ? HANDLER_OSS_UPLOADED : HANDLER_OSS_UPLOAD_FAIL);
                            }
                        }
                    }

                    @Override
                    public void onFailure(int id) {
                        LogUtil.i("上传失败：" + id);
                        // A failure is counted once per file id. When every file has finished,
                        // HANDLER_OSS_UPLOAD_FAIL saves the record once.
                        synchronized (ossUrls) {
                            if (!ossFailedIds.contains(id)) {
                                ossFailedIds.add(id);
                                if (ossUrls.size() + ossFailedIds.size() == filePaths.size()) {
                                    mHandler.sendEmptyMessage(HANDLER_OSS_UPLOAD_FAIL);
                                }
                            }
                        }
                    }
                }, 0);
            });
            thread.start();
        }
    }

    /**
     * Closes the page after a toast and event 7.
     */
    private void uploadSuccess() {
        // Only the QUAVADOR engine needs an explicit stop before the page closes.
        if (Constant.speech2TextType == Constant.EnumSpeech2TextType.QUAVADOR) {
            quavadorS2T.stopQuavaDor();
        }
        DialogUtils.hideLoadingDialog();

        ToastUtil.showTextToast(this, getString(R.string.save_success));
        EventBus.getDefault().post(new EventBean<>(7));

        doBack();
    }

    /**
     * videoFileType is 0 for a single file and 1 when the side files were included. Times are
     * converted to UTC. The list is sorted by videoType in descending order, so types 0, 2, 1
     * become 2, 1, 0.
     */
    private UploadAudioInfo initAudioInfo(String arg) {
        UploadAudioInfo uploadAudioInfo = new UploadAudioInfo();

        uploadAudioInfo.setTitle(audioSaveDialog.getDialogAudioName());
        uploadAudioInfo.setVideoFileType(filePaths.size() <= 1 ? 0 : 1);
        uploadAudioInfo.setStartTime(DateUtil.local2UTC(startTime, DateUtil.YYYY_MM_DD_HH_MM_SS));
        uploadAudioInfo.setEndTime(DateUtil.local2UTC(endTime, DateUtil.YYYY_MM_DD_HH_MM_SS));
        uploadAudioInfo.setLocalPath(arg);

        Collections.sort(uploadAudioList, (e, e1) -> Integer.compare(e1.getVideoType(), e.getVideoType()));
        uploadAudioInfo.setVideoFileinformations(uploadAudioList);

        return uploadAudioInfo;
    }

    /**
     * videoType is the file's upload index; size and play length are read from the local file.
     */
    private List<UploadAudio> initAudios(int finalI, String uploadPath, String arg) {
        UploadAudio uploadAudio = new UploadAudio();
        uploadAudio.setVideoUrl(uploadPath);
        uploadAudio.setVideoType(finalI);
        uploadAudio.setVideoLength(FileUtils.getFileSize(arg));
        uploadAudio.setVideoTimeDuration((int) FileUtils.getAudioFileVoiceTime(arg));
        uploadAudioList.add(uploadAudio);

        return uploadAudioList;
    }

    /**
     * 保存完跳转页面
     */
    private void toEditRecord() {
        duration = FileUtils.getAudioFileVoiceTime(filePath);
        duration = duration == 0 ? mTimeNumber * 1000L : duration;

        if (DataHandle.getIns().getFileId() == 0) {
            reqAddRecord();
        } else {
            reqEditRecord();
        }
    }

    /**
     * On success the local row gets the new server id, the state machine returns to IDLE and the
     * page closes. Non-Fault errors offer a retry.
     */
    private void reqAddRecord() {
        DialogUtils.showLoadingDialog(this);
        new Api(RecordingActivity2.this).addRecord(initAudioInfo(filePath)).subscribe(model -> {
            manager.updateLocalFileVid(filePath, model.getId());

            RecordingStateMachine.get().stateGo(RecordingStateMachine.RecordingStateCode.IDLE, "PULL_OSS_UPLOAD_PROGRESS");
            audioSaveDialog.dismiss();

            doBack();
        }, e -> {
            LogUtil.i("putAudio_thr:" + e.getLocalizedMessage());
            DialogUtils.hideLoadingDialog();

            if (e instanceof Fault) {
                AppUtils.checkCode(RecordingActivity2.this);
            } else {
                AppUtils.show(RecordingActivity2.this, e, () -> reqAddRecord());
            }
        });
    }

    /**
     * Sends the save dialog's fields; the audio URL is the main file's uploaded URL only when
     * uploading is on and at least one upload succeeded, otherwise it is empty.
     */
    private void reqEditRecord() {
        new Api(RecordingActivity2.this).editRecord(0, DataHandle.getIns().getFileId(),
                audioSaveDialog.getDialogAudioName(),
                "",
                audioSaveDialog.getDialogAudioAddress(),
                DateUtil.getCurrentTimeZone(),
                audioSaveDialog.getDialogAudioPeople(),
                audioSaveDialog.getAudioLevel(),
                audioSaveDialog.getDialogAudioTheme(),
                filePath,
                autoUpload && ossUrls.size() > 0 ? ossUrls.get(0) : "",
                0,
                duration
        ).subscribe(model -> {
            RecordingStateMachine.get().stateGo(RecordingStateMachine.RecordingStateCode.IDLE, "PULL_OSS_UPLOAD_PROGRESS");
            audioSaveDialog.dismiss();

            doBack();
        }, e -> {
            if (e instanceof Fault) {
                AppUtils.checkCode(RecordingActivity2.this);
            } else {
                AppUtils.show(RecordingActivity2.this, e, () -> reqEditRecord());
            }
        });
    }

    /**
     * Expects a non-empty transcribeList. A last entry that is still interim has its var copied to
     * onebest and becomes final before the whole list is sent. On success the local transcript
     * file is deleted and the page closes.
     */
    private void reqAddTranscribe(int id) {
        int size = transcribeList.size();
        String lastOnebest = transcribeList.get(size - 1).getOnebest();
        String lastVar = transcribeList.get(size - 1).getVar();

        if (BaseStringUtil.isStringEmpty(lastOnebest)) {
            transcribeList.get(size - 1).setOnebest(lastVar);
            transcribeList.get(size - 1).setType("0");
        }

        new Api(RecordingActivity2.this).addTranscibe(userInfo.getUser_id(), id, transcribeList).subscribe(model -> {
            FileUtils.deleteFile(translateFilePath);
            EventBus.getDefault().post(new EventBean<>(7));

            doBack();
        }, e -> {
            if (e instanceof Fault) {
                AppUtils.checkCode(RecordingActivity2.this);
            } else {
                AppUtils.show(RecordingActivity2.this, e, () -> reqAddTranscribe(id));
            }
        });
    }

    /**
     * Sends only the newest label, which addLabel has just appended.
     */
    private void reqAddLabel(int vid) {
        int position = labelList.size() - 1;
        Label label = labelList.get(position);
        List<Label> list = Collections.singletonList(label);

        new Api(RecordingActivity2.this).addLabel(vid, list).subscribe(labels -> {
            // The label was added to the list before the request. On success its entry is
            // replaced with the server's copy, and on failure its entry is removed.
            int index = labelList.indexOf(label);
            if (index >= 0) {
                labelList.set(index, labels.get(0));
            }

            refreshLabelIcon();
            labelFragment.setLabelList(labelList);
            transcribeFragment.refreshListAfterLabelAddOrDelete(true, labels.get(0));
        }, e -> {
            labelList.remove(label);

            if (e instanceof Fault) {
                AppUtils.checkCode(RecordingActivity2.this);
            } else {
                AppUtils.show(RecordingActivity2.this, e, () -> reqAddLabel(vid));
            }
        });
    }

    /**
     * Picks the entry by side and index, asks for the translation and stores the first result on
     * it. The update then goes to the main screen (code 42) or the floating window (code 53), and
     * the fragment redraws.
     */
    public void reqTranslate(boolean isLeft, int itemRealPos, int from, int to) {
        Transcribe transcribe = isLeft ? transcribeListL.get(itemRealPos) : transcribeListF.get(itemRealPos);
        transcribe.setUserid(userInfo.getUser_id());

        mDis.add(new Api(RecordingActivity2.this).translate(from, to, transcribe.getVideofileid()).subscribe(list -> {
            if (isLeft) {
                transcribeListL.get(itemRealPos).setTranslate(list.get(0).getTranslate());
            } else {
                transcribeListF.get(itemRealPos).setTranslate(list.get(0).getTranslate());
            }

            if (isActivityShow(ARouterUtils.getClass("/app/MainActivity"))) {
                EventBus.getDefault().post(new EventBean<>(42, list.get(0)));
            } else if (isFloatingViewWork()){
                EventBus.getDefault().post(new EventBean<>(53, transcribeList));
            }

            transcribeFragment.setTranscribeList(transcribeList);
        }, e -> {
            LogUtil.i("translate_e:" + e.getLocalizedMessage());
            if (e instanceof Fault) {
                AppUtils.checkCode(RecordingActivity2.this);
            } else {
                AppUtils.show(RecordingActivity2.this, e, () -> reqTranslate(isLeft, itemRealPos, from, to));
            }
        }));
    }


    @Override
    public void deviceRecordError() {

    }

    @Override
    public void labelClick(int time) {
    }

    @Override
    public void onListScrolled() {
    }

    public void transClick(long time) {
    }

    public void showItemPop(Transcribe transcribe, int position, View view) {

    }

    /**
     * Back goes through doBack, so it is ignored while recording or paused.
     */
    @Override
    public void onBackPressed() {
        LogUtil.i("Recording_onBackPressed");
        doBack();
    }

    public void back() {
        doBack();
    }

    /**
     * Leaves only when status is neither 1 nor 2. It clears pending ticks, posts event 50, opens
     * the main activity and removes this task.
     */
    private void doBack() {
        LogUtil.i("Recording_doBack:" + recordStatus);

        if (recordStatus != 1 && recordStatus != 2) {
            mHandler.removeCallbacksAndMessages(null);
            EventBus.getDefault().post(new EventBean<>(50));
            ARouterUtils.startWithActivity(RecordingActivity2.this, "/app/MainActivity");
            finishAndRemoveTask();
        }

    }

    /**
     * Replacing the intent lets onResume see the new extras, such as a toSave request.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.i("recording_onNewIntent");
        setIntent(intent);
    }

    /**
     * Swipe back is disabled for the whole page. A toSave extra is removed before acting, so later
     * resumes do not save again.
     */
    @Override
    public void onResume() {
        super.onResume();
        setSwipeBackEnable(false);
        refreshFontsize();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            boolean toSave = bundle.getBoolean("toSave", false);
            if (toSave) {
                getIntent().removeExtra("toSave");
                toSave();
            }
        }

        LogUtil.i("Recording_onResume--" + bundle);
    }

    /**
     * If the page closes while recording over an open socket, the recorder is paused without
     * sending a pause message, the socket service stops and the main activity finishes. The global
     * record_state is reset to 0, pending messages cleared, lists emptied, the engine released and
     * subscriptions cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.i("Recording_onDestroy");
        if (WebSocketHandler.getInstance().getStatus() == ConnectStatus.Open && recordStatus == 1) {
            if (mRecorder != null) {
                mRecorder.setPause(true, false);
            }
            WebSocketManager.stopService(this);

            AppManager.getAppManager().finishActivity(ARouterUtils.getClass("/app/MainActivity"));
        }

        SPUtil.put("record_state", 0);//输入全局录音状态
        mHandler.removeCallbacksAndMessages(null);

        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);

        transcribeList.clear();
        transcribeListL.clear();
        transcribeListF.clear();

        destroySpeech2Text();


        mDis.clear();
    }

    /**
     * Redraws transcript label marks for the deleted label and updates the badge.
     */
    @Override
    public void delLabelSuccess(Label refeshLabel) {
        LogUtil.i("delLabelSuccess:" + labelList.size());
        transcribeFragment.refreshListAfterLabelAddOrDelete(false, refeshLabel);
        refreshLabelIcon();
    }

    /**
     * The loading dialog is cancellable here. Phone sessions send the start command; device
     * sessions only start the timer and notification.
     */
    private void initWebSocket() {
        DialogUtils.showLoadingDialog(this, "",true);
        if (!isDeviceRecording) {
            sendRecordStartMsg();
        } else {
            deviceRecordStart();
        }
    }

    /**
     * Pauses first so the recording stops before the logout prompt appears.
     */
    private void disconnectAnd2Relogin() {
        recordPause();

        DialogUtils.showMsg(context, R.string.reminder, R.string.socket_disconnect_and_to_relogin, (context, builder, dialog, which, which1, text) -> AppUtils.logout(this), false, false);
    }

    /**
     * Results with neither final nor interim text are dropped. The merged list goes to the main
     * screen or floating window and to the fragment only while this page is showing.
     */
    private void parseWebSocket(Transcribe transcribeObj) {
        if (BaseStringUtil.isStringEmpty(transcribeObj.getOnebest()) && BaseStringUtil.isStringEmpty(transcribeObj.getVar())) {
            return;
        }

        refreshList(transcribeObj);

        if (isActivityShow(ARouterUtils.getClass("/app/MainActivity"))) {
            EventBus.getDefault().post(new EventBean<>(42, transcribeObj));
        } else if (isFloatingViewWork()) {
            EventBus.getDefault().post(new EventBean<>(53, transcribeList));
        }


        if (isActivityShow(getClass())) {
            transcribeFragment.setTranscribeList(transcribeList);
        }

    }

    /**
     * Each side keeps at most one trailing interim entry. An empty side or a final last entry gets
     * the new entry appended. An interim last entry is replaced and the new entry inherits its
     * label marks. So interim B is appended after final A, interim B2 replaces B, and final B3
     * replaces B2. The merged list and last-index fields are rebuilt after every call.
     */
    private void refreshList(Transcribe transcribeObj) {
        if (transcribeObj.getVideofileid() == 2) {
            if (transcribeListF.size() == 0) {
                transcribeListF.add(transcribeObj);
            } else {
                if (transcribeListF.get(transcribeListF.size() - 1).getType().equals("0")) {
                    if (!BaseStringUtil.isStringEmpty(transcribeListF.get(transcribeListF.size() - 1).getVar())) {
                        transcribeListF.get(transcribeListF.size() - 1).setOnebest(transcribeListF.get(transcribeListF.size() - 1).getVar());
                        transcribeListF.get(transcribeListF.size() - 1).setType("0");
                    }

                    transcribeListF.add(transcribeObj);
                } else {
                    transcribeObj.setShowLabel(transcribeListF.get(transcribeListF.size() - 1).isShowLabel());
                    transcribeObj.setLabelNum(transcribeListF.get(transcribeListF.size() - 1).getLabelNum());

                    transcribeListF.set(transcribeListF.size() - 1, transcribeObj);
                }
            }
        } else {
            if (transcribeListL.size() == 0) {
                transcribeListL.add(transcribeObj);
            } else {
                if (transcribeListL.get(transcribeListL.size() - 1).getType().equals("0")) {
                    if (!BaseStringUtil.isStringEmpty(transcribeListL.get(transcribeListL.size() - 1).getVar())) {
                        transcribeListL.get(transcribeListL.size() - 1).setOnebest(transcribeListL.get(transcribeListL.size() - 1).getVar());
                        transcribeListL.get(transcribeListL.size() - 1).setType("0");
                    }

                    transcribeListL.add(transcribeObj);
                } else {
                    transcribeObj.setShowLabel(transcribeListL.get(transcribeListL.size() - 1).isShowLabel());
                    transcribeObj.setLabelNum(transcribeListL.get(transcribeListL.size() - 1).getLabelNum());
                    transcribeListL.set(transcribeListL.size() - 1, transcribeObj);
                }
            }
        }

        transcribeList.clear();
        transcribeList.addAll(transcribeListL);
        transcribeList.addAll(transcribeListF);

        translatePos = transcribeList.size() - 1;
        translateLPos = transcribeListL.size() - 1;
        translateFPos = transcribeListF.size() - 1;
    }

    /**
     * Appends one JSON line per entry to a transcript file derived from the audio path.
     */
    private void addTranscribeData(Transcribe transcribe) {
        if (BaseStringUtil.isStringEmpty(translateFilePath)) {
            translateFilePath = FileUtils.getTranscribeFilePath(filePath);
        }

        try {
            FileUtils.writeFile(translateFilePath, JsonUtils.getIns().obj2jsonStr(transcribe) + "\n", true);
        } catch (IOException e) {
            //post to sentry
            BaseAppUtils.sentryMessage(e);
        }
    }

    /**
     * Appends one label as a JSON line.
     */
    private void addLabelData(Label label) {
        if (BaseStringUtil.isStringEmpty(labelFilePath)) {
            labelFilePath = FileUtils.getLabelFilePath(filePath);
        }

        try {
            FileUtils.writeFile(labelFilePath, JsonUtils.getIns().obj2jsonStr(label) + "\n", true);
        } catch (IOException e) {
            //post to sentry
            BaseAppUtils.sentryMessage(e);
        }
    }

    /**
     * Rewrites the label file with every label in labelList, one JSON line each, replacing its
     * earlier contents.
     */
    private void addLabelData() {
        if (BaseStringUtil.isStringEmpty(labelFilePath)) {
            labelFilePath = FileUtils.getLabelFilePath(filePath);
        }

        try {
            StringBuffer stringBuffer = new StringBuffer();
            for (Label label : labelList) {
                stringBuffer.append(JsonUtils.getIns().obj2jsonStr(label) + "\n");
            }
            FileUtils.writeFile(labelFilePath, stringBuffer.toString(), false);
        } catch (IOException e) {
            //post to sentry
            BaseAppUtils.sentryMessage(e);
        }
    }

    private void registerBroadcast() {
    }

    /**
     * 解析腾讯实时转写结果
     *
     * @param transcribeObj
     */
    private void parseTencentMsg(Transcribe transcribeObj) {
        LogUtil.i(transcribeObj.toString());
        if (transcribeList.size() == 0) {
            transcribeList.add(transcribeObj);
        } else if (transcribeList.size() == 1 && transcribeList.get(0).getType().equals("1")) {
            transcribeList.set(transcribeList.size() - 1, transcribeObj);
        } else {
            if (transcribeList.get(transcribeList.size() - 1).getType().equals("1")) {
                transcribeList.set(transcribeList.size() - 1, transcribeObj);
            } else {
                transcribeList.add(transcribeObj);
            }
        }

        transcribeFragment.setTranscribeList(transcribeList);
    }

    /**
     * 解析aispeech实时转写结果
     *
     * @param transcribeObj
     */
    private void parseQuavadorMsg(Transcribe transcribeObj) {
        if (transcribeList.size() == 0) {
            transcribeList.add(transcribeObj);
        } else {
            if (transcribeList.get(transcribeList.size() - 1).getSessionId().equals(transcribeObj.getSessionId()) &&
                    transcribeList.get(transcribeList.size() - 1).getBg().equals(transcribeObj.getBg())) {
                transcribeList.set(transcribeList.size() - 1, transcribeObj);
            } else {
                if (!BaseStringUtil.isStringEmpty(transcribeList.get(transcribeList.size() - 1).getVar())) {
                    transcribeList.get(transcribeList.size() - 1).setOnebest(transcribeList.get(transcribeList.size() - 1).getVar());
                    transcribeList.get(transcribeList.size() - 1).setType("0");
                }

                transcribeList.add(transcribeObj);
            }
        }

        transcribeFragment.setTranscribeList(transcribeList);
    }

    /**
     * Created in initView without a looper argument, so it runs on the thread that called
     * initView. It carries engine results, the once-a-second tick and upload progress from worker
     * threads.
     */
    private class RecordingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_XUNFEI_MSG:
                    if (msg.obj instanceof Transcribe) {
                        if (Constant.speech2TextType == Constant.EnumSpeech2TextType.QUAVADOR) {
                            parseQuavadorMsg((Transcribe) msg.obj);
                        } else {
                            parseTencentMsg((Transcribe) msg.obj);
                        }
                    }
                    break;
                // While recording, each send request forwards the next audio chunk to the XUNFEI
                // or TENCENT engine after 64 ms.
                case HANDLER_XUNFEI_SEND:
                    LogUtil.i("HANDLER_XUNFEI_SEND:" + recordStatus);
                    if (recordStatus == 1) {
                        new Handler().postDelayed(() -> {
                            if (Constant.speech2TextType == Constant.EnumSpeech2TextType.XUNFEI) {
                                xunfeiSpeech2Text.sendRecordingData(false);
                            } else if (Constant.speech2TextType == Constant.EnumSpeech2TextType.TENCENT) {
                                tencentSpeech2Text.sendRecordingData();
                            }
                        }, 64);
                    }
                    break;

                // The tick recomputes the elapsed time from sessionStartTime instead of counting,
                // so shifted pauses are left out: 125,400 ms elapsed shows 125 s. The cast applies
                // to the millisecond difference before dividing. The tick always schedules the
                // next one, even while paused; only removeCallbacksAndMessages ends the chain.
                case HANDLER_NOTIFY: //更新通知栏
                    if (recordStatus == 1) {

                        if (isRulerVisible) {
                            posRuler++;

                            new Thread(() -> rulerView.smoothScrollTo(posRuler)).start();
                            // Within 10 units of the ruler end, the end is pushed 40 units past
                            // the current position.
                            if (posRuler >= (rulerView.getmEndRange() - 10)) {
                                rulerView.setmEndRange(posRuler + 40);
                            }
                        }

                        mTimeNumber = (int) (System.currentTimeMillis() - sessionStartTime) / 1000;
                        tvTitle.setText(DateUtil.numberToTime(mTimeNumber));

                        if (isActivityShow(ARouterUtils.getClass("/app/MainActivity"))) {
                            EventBus.getDefault().post(new EventBean<>(48, DateUtil.numberToTime(mTimeNumber)));
                        }

                        // The notification time is not updated while the keyguard is locked.
                        if (!BaseAppUtils.isKeyguardLocked(context)) {
                            recordNotification.update(DateUtil.numberToTime(mTimeNumber), RecordingActivity2.this);
                        }
                    }
                    mHandler.sendEmptyMessageDelayed(HANDLER_NOTIFY, 1000);
                    break;

                case HANDLER_OSS_UPLOADING://文件上传中
                    refreshUploadProgress(itemUploadPercent);

                    break;

                // Every file uploaded: the progress view closes and the record is saved.
                case HANDLER_OSS_UPLOADED://文件上传成功
                    uploadProgressView.dismiss();
                    uploadProgressView = null;
                    //上传成功，回调保存
                    toEditRecord();

                    break;

                case HANDLER_OSS_UPLOAD_FAIL://文件上传失败
                    // a failure may come before any progress has shown the view
                    if (uploadProgressView != null) {
                        uploadProgressView.dismiss();
                        uploadProgressView = null;
                    }
                    //上传失败，保存文件
                    toEditRecord();

                    break;
            }
        }
    }

    /**
     * QUAVADOR is set up only when the app language is Chinese. TENCENT and XUNFEI each get an
     * engine plus a PCMUtil thread that reads the PCM side file into the engine's socket.
     * WEBSOCKET goes through initWebSocket, which sends the start command and starts the recorder.
     */
    private void startSpeech2Text() {
        if (isRealTimeSpeech2Text) {
            String language = MultiLanguageUtil.getInstance().getLanguageLocale().getLanguage();
            isChinese = language.equals("zh");
            if (isChinese && Constant.speech2TextType == Constant.EnumSpeech2TextType.QUAVADOR) {
                quavadorS2T = QuavadorS2T.getInstance(mHandler, startTime);
                quavadorS2T.initQuavador(context);
            }

            if (Constant.speech2TextType == Constant.EnumSpeech2TextType.TENCENT) {
                tencentSpeech2Text = TencentSpeech2Text.getInstance(filePathPCM, mHandler, startTime);
                tencentSpeech2Text.init();

                pcmUtil = new PCMUtil();
                pcmUtil.newThread(Constant.EnumSpeech2TextType.TENCENT, filePathPCM, tencentSpeech2Text.webSocketHandler);
            } else if (Constant.speech2TextType == Constant.EnumSpeech2TextType.XUNFEI) {
                xunfeiSpeech2Text = XunfeiSpeech2Text.getInstance(filePathPCM, mHandler, startTime);
                xunfeiSpeech2Text.init();

                pcmUtil = new PCMUtil();
                pcmUtil.newThread(Constant.EnumSpeech2TextType.XUNFEI, filePathPCM, xunfeiSpeech2Text.webSocketHandler);
            } else if (Constant.speech2TextType == Constant.EnumSpeech2TextType.WEBSOCKET) {
                initWebSocket();
            }
        }
    }

    /**
     * QUAVADOR pauses its engine; the other engines pause the PCM reader when it exists.
     */
    private void pauseSpeech2Text() {
        if (isRealTimeSpeech2Text) {
            if (Constant.speech2TextType == Constant.EnumSpeech2TextType.QUAVADOR) {
                quavadorS2T.pauseQuavaDor();
            } else {
                if (pcmUtil != null) {
                    pcmUtil.setPause(true);
                }
            }
        }
    }

    /**
     * WEBSOCKET resumes by sending a command, and the recorder restarts only when the reply
     * arrives; the PCM engines simply unpause their reader.
     */
    private void resumeSpeech2Text() {
        if (isRealTimeSpeech2Text) {
            if (Constant.speech2TextType == Constant.EnumSpeech2TextType.QUAVADOR) {
                quavadorS2T.resumeQuavaDor();
            } else if (Constant.speech2TextType == Constant.EnumSpeech2TextType.WEBSOCKET) {
                sendRecordResumeMsg();
            } else {

                if (pcmUtil != null) {
                    pcmUtil.setPause(false);
                }
            }
        }
    }

    /**
     * Stops the engine selected by Constant.speech2TextType; the WEBSOCKET engine needs no stop
     * here.
     */
    private void stopSpeech2Text() {
        if (Constant.speech2TextType == Constant.EnumSpeech2TextType.QUAVADOR) {
            quavadorS2T.stopQuavaDor();
        } else if (Constant.speech2TextType == Constant.EnumSpeech2TextType.XUNFEI) {
            pcmUtil.stopRecord();
        } else if (Constant.speech2TextType == Constant.EnumSpeech2TextType.TENCENT) {
            pcmUtil.stopRecord();
        } else if (Constant.speech2TextType == Constant.EnumSpeech2TextType.WEBSOCKET) {
            //不处理
        }
    }

    /**
     * Realtime sessions only: QUAVADOR is destroyed, the XUNFEI socket is closed and the engine
     * references are dropped.
     */
    private void destroySpeech2Text() {
        if (isRealTimeSpeech2Text) {
            if (Constant.speech2TextType == Constant.EnumSpeech2TextType.QUAVADOR) {
                quavadorS2T.destroyQuavaDor();
            } else if (Constant.speech2TextType == Constant.EnumSpeech2TextType.XUNFEI) {
                xunfeiSpeech2Text.webSocketHandler.close();
                xunfeiSpeech2Text = null;
            } else if (Constant.speech2TextType == Constant.EnumSpeech2TextType.TENCENT) {
                tencentSpeech2Text = null;
            } else if (Constant.speech2TextType == Constant.EnumSpeech2TextType.WEBSOCKET) {
                //不处理
            }
        }
    }

    /**
     * 初始化高德地图定位
     */
    private void doLocByAmap() {
        amapLocationUtil = new AmapLocationUtil(this, new AmapLocationUtil.AmapLocationListener() {
            @Override
            public void locSuccess(AMapLocation aMapLocation) {
                audioSaveDialog.refreshAddress(aMapLocation.getAoiName());
            }

            @Override
            public void locFail(AMapLocation aMapLocation) {
                if (aMapLocation.getErrorCode() == 12) {
                    LogUtil.i(aMapLocation.getErrorInfo());
                }
                LogUtil.i("高德定位失败:location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        });
    }

    /**
     * Success leaves the coordinates unused; failures are only logged.
     */
    private void doLocByGoogle() {
        googleLocationUtil = new GoogleLocationUtil(this, new GoogleLocationUtil.GoogleLocationListener() {
            @Override
            public void locSuccess(double lon, double lat) {

            }

            @Override
            public void locFail(String error) {
                LogUtil.i("google定位失败：" + error);
            }
        }, "YOUR_GOOGLE_API_KEY");
    }

    /**
     * A dialog that is still showing is reused; otherwise a new one is built with the start time
     * as the default name.
     */
    private void showAudioSaveDialog() {
        if (audioSaveDialog == null || !audioSaveDialog.isShown()) {
            audioSaveDialog = new AudioSaveDialog(this, null, DateUtil.getDateFromTimestamp(startTime, DateUtil.YYYY_MMDD_HHMM_SS));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i("RecordingAct2_onActivityResult:" + resultCode);

        // Request code 7 reads the last known location through googleLocationUtil.
        if (requestCode == 7) {

            googleLocationUtil.getLastLocation();
        }
    }
}
