/*
 * Drives the home screen: it merges the server's newest recordings with local audio files, shows
 * at most three of them, starts phone or device recording over the WebSocket link, and uploads
 * local recordings to object storage before registering them on the server. Startup runs as a
 * chain of requests, initView to reqUpdate to reqUserinfo to changeAccount to
 * loadDataFromAnotherApp to reqList and then toSort, so the list appears only after the update and
 * user calls succeed. recordState, set from EventBus events and preferences, decides which panel
 * shows and whether taps are allowed. The head of waiting2UploadList is treated as the upload in
 * progress, and mHandler paces the progress polling loops.
 */
package com.nortalix.jvc.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.listener.OnHighlightDrewListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.AudioListBean;
import com.nortalix.common.model.CompanyInfo;
import com.nortalix.common.model.DeviceInfo;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.Identity;
import com.nortalix.common.model.Label;
import com.nortalix.common.model.LocalFileBean;
import com.nortalix.common.model.RecordRequestObj;
import com.nortalix.common.model.Transcribe;
import com.nortalix.common.model.UploadAudio;
import com.nortalix.common.model.UploadAudioInfo;
import com.nortalix.common.model.UserInfo;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.HomeAudioListAdapter;
import com.nortalix.common.base.BaseFragmentActivity;
import com.nortalix.common.model.DataHandle;
import com.nortalix.jvc.common.MyEnum;
import com.nortalix.jvc.db.SQLiteDataBaseManager;
import com.nortalix.common.parse.WifiSendManagerForJson;
import com.nortalix.common.http.Api;
import com.nortalix.common.socket.WebSocketHandler;
import com.nortalix.common.socket.WebSocketManager;
import com.nortalix.jvc.popup.SelectTranslatePopup;
import com.nortalix.jvc.receive.BluetoothChangeObserver;
import com.nortalix.jvc.service.FloatingService;
import com.nortalix.common.statemachine.RecordingStateMachine;
import com.nortalix.common.statemachine.SocketStateMachine;
import com.nortalix.common.statemachine.ThirdPartyServerStateMachine;
import com.nortalix.jvc.util.AppUtils;
import com.nortalix.jvc.util.StringUtil;
import com.nortalix.jvc.view.AccountListPop;
import com.nortalix.jvc.view.AudioS2tHomeDialog;
import com.nortalix.jvc.view.AudioS2tNoticDialog;
import com.nortalix.jvc.view.CompleteUserInfoNoticDialog;
import com.nortalix.jvc.view.CouponNoticDialog;
import com.nortalix.jvc.view.LanguageSelectView;
import com.nortalix.jvc.view.LanguageSelectView2;
import com.nortalix.lib_base.app.AppManager;
import com.nortalix.lib_base.common.BaseDataHandle;
import com.nortalix.lib_base.http.Fault;
import com.nortalix.lib_base.http.socket.ConnectStatus;
import com.nortalix.lib_base.img.imageloader.ImageLoaderFactory;
import com.nortalix.lib_base.location.AmapLocationUtil;
import com.nortalix.lib_base.location.GoogleLocationUtil;
import com.nortalix.lib_base.receive.USBChangeObserver;
import com.nortalix.lib_base.receive.VolumeChangeObserver;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.storage.OnUploadListener;
import com.nortalix.lib_base.storage.OssManager;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.DeviceUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.JsonUtils;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.MediaFile;
import com.nortalix.lib_base.util.MiscUtil;
import com.nortalix.lib_base.util.MyAnimationUtil;
import com.nortalix.lib_base.util.NetUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_base.util.UriToPathUtil;
import com.nortalix.lib_common_ui.MyRelativeGuide;
import com.nortalix.lib_common_ui.RoundedCornerBitmap;
import com.nortalix.lib_common_ui.SimpleDividerItemDecoration;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.nortalix.lib_common_ui.percent.PercentRelativeLayout;
import com.nortalix.lib_common_ui.update.UpdateManager;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class Main2Activity extends BaseFragmentActivity {
    /**
     * ButterKnife fills each field below with the view whose resource id is given in its
     * annotation, so every id must exist in the layout returned by getLayoutId.
     */
    @BindView(5316)
    ConstraintLayout rlTop;
    @BindView(5271)
    RecyclerView audioRv;

    @BindView(4833)
    RoundedCornerBitmap ivHead;

    @BindView(4411)
    ConstraintLayout clList;
    @BindView(4353)
    CardView cardViewList;
    @BindView(4431)
    ConstraintLayout clRecording;
    @BindView(5857)
    TextView tvTscy;
    @BindView(5775)
    TextView tvNowtime;
    @BindView(5854)
    TextView tvTranslate;
    @BindView(5856)
    TextView tvTranslation;
    @BindView(4830)
    ImageView ivGif;
    @BindView(4831)
    ImageView ivGif_;
    @BindView(4354)
    ConstraintLayout cardViewRecording;
    @BindView(4355)
    ConstraintLayout cardViewRecording_;
    @BindView(5606)
    TextView tv1;
    @BindView(5609)
    TextView tv2;
    @BindView(5607)
    TextView tv1_;
    @BindView(5610)
    TextView tv2_;
    @BindView(4378)
    PercentRelativeLayout cl1;
    @BindView(4382)
    PercentRelativeLayout cl2;
    @BindView(4860)
    ImageView ivScan;
    @BindView(5723)
    TextView tvImport;
    @BindView(5691)
    TextView tvDevice;
    @BindView(4433)
    LinearLayout clScan;
    @BindView(4789)
    ImageView ivAdd;
    @BindView(4286)
    View bg;
    @BindView(4818)
    ImageView ivDown;
    @BindView(5839)
    TextView tvTime;
    @BindView(5840)
    TextView tvTitle;
    @BindView(5747)
    TextView tvListTitle;
    @BindView(5289)
    ImageView ivFolder;


    //版本升级管理类，处理版本升级相关
    UpdateManager updateManager;

    /**
     * Full sorted list of rows built by toSort, pinned rows first; the adapter only gets a view of
     * its first three entries, so positions from click callbacks index this list directly.
     */
    private ArrayList<AudioListBean> mDataBean = new ArrayList<>();
    private HomeAudioListAdapter mAudioListAdapter;

    SQLiteDataBaseManager manager;
    //当前登录账户
    UserInfo userInfo;
    Identity identity;
    /**
     * Account kind and ids read from preferences with defaults "1" and "0": "1" is a personal
     * account whose balance and storage come from userInfo, any other value loads the company
     * record, and "2" picks the company placeholder avatar.
     */
    String identitySp;
    String enterpriseidSp;
    String adminidSp;

    //语言选择底部弹窗
    BottomSheetDialog languageSelectDialog;
    //语言选择view
    LanguageSelectView languageSelectView;
    /**
     * Source and target language type codes for phone recording; the language pickers and toRecord
     * overwrite both before they are passed to the recording screen.
     */
    int from = MyEnum.Language_Type.ZH.type;
    int to = MyEnum.Language_Type.EN.type;

    AccountListPop accountListPop;

    AmapLocationUtil amapLocationUtil;
    GoogleLocationUtil googleLocationUtil;

    String mPoint = "";

    Bundle bundle;

    boolean isBtConnect;
    boolean isWifiConnect;

    /**
     * start, end and time hold System.currentTimeMillis stamps; mStorage is remaining storage,
     * total minus used as parsed by BaseStringUtil, so 1000 total and 300 used leave 700.
     */
    long start, end, time, mStorage;

    /**
     * mList is cloudList plus localList before sorting; cloudList holds the server's newest
     * records, localList the audio files found on disk, and topInfoList the pinned entries that
     * toSort moves to the front.
     */
    List<AudioInfo> mList = new ArrayList<>();
    List<AudioInfo> cloudList = new ArrayList<>();
    List<AudioInfo> localList = new ArrayList<>();
    List<AudioInfo> topInfoList = new ArrayList<>();
    /**
     * Recording state: 0 and 3 are treated as idle, 1 as recording and 2 as paused, set through
     * setRecordState from EventBus events and the stored record_state preference.
     */
    int recordState;
    /**
     * Recording mode: 1 for the cl_2 card and 2 for the cl_1 card, reloaded from preferences in
     * onResume; mode 2 also carries a target language, and any other value takes the third layout
     * in refreshRecordInfo.
     */
    int transcribeType;
    Intent intent;

    /**
     * Row the transcription dialog was opened for; the dialog callbacks and click2Upload read it,
     * so opening the dialog for another row retargets them.
     */
    AudioInfo nowClickItem;

    boolean isLocSuccess;
    /**
     * Time of the last back press in milliseconds, compared against a 2000 ms window in exit; it
     * starts at 0, so the first press only shows the toast.
     */
    double clickTime;

    /**
     * Upload queue. Index 0 is the file being uploaded and synced; reqAudioInfo removes it and
     * starts the next, and a newly added item starts work only when it is the sole entry.
     */
    List<AudioInfo> waiting2UploadList = new ArrayList<>();

    DeviceInfo deviceInfo;

    Drawable dDown, dUp;
    boolean isUp;
    /**
     * True while the add menu is collapsed; startAnimation flips it before choosing which rotation
     * and slide to run.
     */
    boolean isFolded = true;

    /**
     * Holds every network subscription so onDestroy can clear them in one call and stop results
     * from arriving at a finished screen.
     */
    CompositeDisposable mDis = new CompositeDisposable();

    @Override
    public void initToolBar() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main2;
    }

    @Override
    public void initView() {
        LogUtil.i("Main2Act--initView");

        LogUtil.i("sha1----" + MiscUtil.sHA1(this) + "\n" + DeviceUtil.getIpAddress());

        // The field copy is what the overridden getIntent returns, so it is stored before anything
        // reads the intent; the next read gets the same object back.
        this.intent = super.getIntent();
        Intent intent = this.getIntent();
        if (intent != null) {
            String action = intent.getAction();
            LogUtil.i("main_action:" + action);
            // Deep-link views carry id and name query parameters, which are only logged here.
            if (Intent.ACTION_VIEW.equals(action)) {
                //获取 Uri
                Uri uri = intent.getData();
                if (uri != null) {
                    String id = uri.getQueryParameter("id");
                    String name = uri.getQueryParameter("name");
                    LogUtil.i("main_id=" + id + ";name=" + name);
                }

            }
        }

        //初始化沉浸式
        ImmersionBar.with(this)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true, 0.1f)
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .init();

        // Stores the session start time in preferences as a formatted date string.
        SPUtil.put("start_time", DateUtil.getCurDate(DateUtil.YYYY_MM_DD_HH_MM_SS));

        manager = new SQLiteDataBaseManager(this);
        userInfo = manager.getUserInfo();

        identitySp = (String) SPUtil.get("identity", "1");
        enterpriseidSp = (String) SPUtil.get("enterpriseid", "0");
        adminidSp = (String) SPUtil.get("adminid", "0");

        LogUtil.e("当前状态：" + SocketStateMachine.get().getStageNow());

        // The state machines are entered only while the socket machine still reports START: a
        // fresh 16-character session id is stored first, then the socket, recording and
        // third-party machines are entered in that order, so a later visit to this screen leaves
        // running machines alone.
        if (SocketStateMachine.get().getStageNow() == SocketStateMachine.SocketStateCode.START) {
            String randomString = MiscUtil.getRandomString(16);
            LogUtil.i("websocket", "uuid:" + randomString);
            SPUtil.put("sessionId", randomString);

            SocketStateMachine.get().enter();
            RecordingStateMachine.get().enter();
            ThirdPartyServerStateMachine.get().enter();
        }

        //注册音量变化监听广播
        registerVolumeChangeReceiver();
        //注册蓝牙连接状态变化广播
        registerBluetoothReceiver();
        //注册USB状态广播
        registerUsbReceiver();

        // The adapter must exist before reqUpdate starts the request chain, because reqList ends
        // in toSort, which hands the rows to it.
        initAdapter();

        reqUpdate();

        LogUtil.e("sdk:" + Build.VERSION.SDK_INT);

        manager.getLocalFilePath(userInfo.getUser_id());
    }

    USBChangeObserver mUSBChangeObserver;

    /**
     * USB attach and detach broadcasts are only logged; the observer is kept in a field so
     * onDestroy can unregister it.
     */
    private void registerUsbReceiver() {
        mUSBChangeObserver = new USBChangeObserver(context);
        mUSBChangeObserver.registerReceiver();
        mUSBChangeObserver.setUSBChangeListener(isConnect -> LogUtil.i("插入了USB设备：" + isConnect));
    }

    private void unregisterUsbReceiver() {
        if (mUSBChangeObserver != null)
            mUSBChangeObserver.unRegisterReceiver();

    }


    VolumeChangeObserver volumeChangeObserver;

    /**
     * Volume changes are only logged, and the maximum volume is logged once at registration.
     */
    private void registerVolumeChangeReceiver() {
        volumeChangeObserver = new VolumeChangeObserver(this);
        volumeChangeObserver.registerVolumeReceiver();
        volumeChangeObserver.setOnVolumeChangeListener(value -> LogUtil.i("音量：" + value));
        LogUtil.i("最大音量：" + volumeChangeObserver.getMacVolume());
    }


    private void unregisterVolumeReceiver() {
        if (volumeChangeObserver != null)
            volumeChangeObserver.unregisterVolumeReceiver();
    }


    BluetoothChangeObserver mBluetoothChangeObserver;

    /**
     * The listener is an empty anonymous implementation, so Bluetooth changes cause no action in
     * this class beyond registration.
     */
    private void registerBluetoothReceiver() {
        mBluetoothChangeObserver = new BluetoothChangeObserver(this);
        mBluetoothChangeObserver.registerReceiver();
        mBluetoothChangeObserver.setLockChangeListener(new BluetoothChangeObserver.BluetoothChangeListener() {
        });
    }


    private void unregisterBluetoothReceiver() {
        if (mBluetoothChangeObserver != null)
            mBluetoothChangeObserver.unRegisterReceiver();
    }

    /**
     * Loads balance, remaining storage and avatar for the current account kind, then handles any
     * pending share intent, which also starts the list load. For a company account the values
     * arrive later from reqGetCompanyInfo while the list request runs alongside it.
     */
    private void changeAccount() {
        if (!identitySp.equals("1")) {
            reqGetCompanyInfo();
        } else {//个人账户登录
            mPoint = userInfo.getPoint();
            mStorage = BaseStringUtil.totalStorage(userInfo.getTotalstorage()) - BaseStringUtil.usedStorage(userInfo.getUsedstorage());
            refreshUserInfo(userInfo.getImg());
        }

        loadDataFromAnotherApp();
    }

    /**
     * Builds a tour shown once under the label "head" that highlights the avatar, the folder icon
     * and both recording cards, then the list card. The two listeners draw a dashed white rounded
     * outline, 3 px wide with 20 px dashes, over each card's highlight rectangle.
     */
    private void showGuide() {
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                    @Override
                    public void onHighlightDrew(Canvas canvas, RectF rectF) {
                        Paint paint = new Paint();
                        paint.setColor(Color.WHITE);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(3);
                        paint.setPathEffect(new DashPathEffect(new float[]{20, 20}, 0));
                        canvas.drawRoundRect(rectF, 20, 20, paint);
                    }
                })
                .setRelativeGuide(new MyRelativeGuide(R.layout.guide_home_swsj, Gravity.BOTTOM, 10))
                .build();

        new MyRelativeGuide(R.layout.guide_home_tscy, Gravity.BOTTOM, 10);
        HighlightOptions options2 = new HighlightOptions.Builder()
                .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                    @Override
                    public void onHighlightDrew(Canvas canvas, RectF rectF) {
                        Paint paint = new Paint();
                        paint.setColor(Color.WHITE);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(3);
                        paint.setPathEffect(new DashPathEffect(new float[]{20, 20}, 0));
                        canvas.drawRoundRect(rectF, 20, 20, paint);
                    }
                })
                .build();

        Builder builder = NewbieGuide.with(this)
                .setLabel("head")
                .setShowCounts(1)
                //设置引导页1
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(ivHead, HighLight.Shape.CIRCLE, 0)
                        .setLayoutRes(R.layout.guide_home_head)
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(ivFolder, HighLight.Shape.CIRCLE, 0)
                        .setLayoutRes(R.layout.guide_home_folder)
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(cl2, HighLight.Shape.ROUND_RECTANGLE, 20, 20, options)
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLightWithOptions(cl1, HighLight.Shape.ROUND_RECTANGLE, 20, 20, options2)
                        .setLayoutRes(R.layout.guide_home_tscy)
                );
        // With at least one row the list page places its guide below the card; with no rows it
        // uses the empty-list layout instead.
        if (mAudioListAdapter.getItemCount() > 0) {
            builder.addGuidePage(GuidePage.newInstance()
                    .addHighLight(cardViewList, HighLight.Shape.ROUND_RECTANGLE, 0, new RelativeGuide(R.layout.guide_home_list, Gravity.BOTTOM, 10))
            );
        } else {
            builder.addGuidePage(GuidePage.newInstance()
                    .addHighLight(cardViewList, HighLight.Shape.ROUND_RECTANGLE, 0)
                    .setLayoutRes(R.layout.guide_home_list_nodata)
            );
        }

        builder.show();

    }

    boolean autoUpload;

    private void initAdapter() {

        if (NetUtil.isConnected(this)) {
            // autoUpload stays false when offline; otherwise it needs both Wi-Fi and the
            // autoUploadWhileWifiIsOpen preference. It is computed only here, so a later network
            // or setting change takes effect only when the activity is created again.
            autoUpload = NetUtil.isWifi() && (boolean) SPUtil.get("autoUploadWhileWifiIsOpen", false);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        audioRv.setLayoutManager(linearLayoutManager);
        // Divider decoration with a 5 argument and a line drawn after the last row as well.
        SimpleDividerItemDecoration decoration = new SimpleDividerItemDecoration(this, 5);
        decoration.setLastLineShow(true);
        audioRv.addItemDecoration(decoration);
        mAudioListAdapter = new HomeAudioListAdapter(this, R.layout.item_audio_list_home_databinding);
        //设置adapter
        audioRv.setAdapter(mAudioListAdapter);

        //事件监听
        mAudioListAdapter.setOnItemClickListener((view, viewType) -> {
            // The second argument is the row position; when AntiShake.check returns true the tap
            // is dropped without action.
            if (AntiShake.check(view))
                return;

            int id = view.getId();
            if (id == R.id.cl) {
                click2RecordInfo(viewType);
            } else if (id == R.id.tv_transcribe_status) {
                // Transcription starts only for rows with status 0 or 3; rows queued (2) or
                // finished (1) ignore the tap.
                int istranscribe = mDataBean.get(viewType).t.getIstranscribe();
                if (istranscribe == 0 || istranscribe == 3)
                    click2Transcribe(viewType);
            }
        });

    }


    private void click2RecordInfo(int viewType) {
        // && binds tighter than ||, so the toast shows when a Bluetooth device is recording, or
        // when the phone is recording or paused regardless of Bluetooth.
        if (isBtConnect && DataHandle.getIns().getDeviceRecordState() == 1 || recordState == 1 || recordState == 2) {
            ToastUtil.showTextToast(this, R.string.pop_recording);
        } else {
            Bundle bundle = new Bundle();
            // Server records have a non-zero id and open by id; local files have id 0 and open by
            // path, title and duration instead.
            if (mDataBean.get(viewType).t.getId() != 0) {
                bundle.putInt("audio_id", mDataBean.get(viewType).t.getId());
            } else {
                bundle.putString("local_audio_url", mDataBean.get(viewType).t.getLocal_path());
                bundle.putString("local_audio_name", mDataBean.get(viewType).t.getTitle());
                bundle.putInt("local_audio_duration", mDataBean.get(viewType).t.getFiletime());
            }
            ARouterUtils.startWithActivity(this, "/app/RecordInfoActivity", bundle);
        }
    }

    boolean isLocalAudio;

    /**
     * Opens the transcription dialog for the tapped row. itemPos and isLocalAudio live in fields
     * because the dialog callbacks run later. A local file is uploaded first, and reqAudioInfo
     * then finds it by title in waitingTranscribeList and requests the transcription with its new
     * server id.
     */
    private void click2Transcribe(int viewType) {
        nowClickItem = mDataBean.get(viewType).t;

        isLocalAudio = nowClickItem.getId() == 0;

        itemPos = viewType;
        audioS2tHomeDialog = new AudioS2tHomeDialog(this, null, new AudioS2tHomeDialog.AudioS2TListener() {

            @Override
            public void s2tStart(String language, int videoType) {
                // The file can vanish between listing and confirming, so it is checked again
                // before any state changes.
                if (isLocalAudio && !FileUtils.isFileExist(nowClickItem.getLocal_path())) {
                    ToastUtil.showTextToast(Main2Activity.this, R.string.toast_file_does_not_exist_or_deleted);
                    return;
                }
                nowClickItem.setLanguage(language);
                nowClickItem.setVideoType(videoType);
                // Status 2 marks the row as queued, and the item joins waitingTranscribeList
                // before the request so the later status updates can find it.
                nowClickItem.setIstranscribe(2);
                waitingTranscribeList.add(nowClickItem);

                if (isLocalAudio)
                    click2Upload();
                else
                    reqTranscribe(nowClickItem.getId(), videoType, language);

            }

            @Override
            public void s2tNotic() {
                audioS2tHomeDialog.hide();
                // The notice replaces the dialog and, once dismissed, shows the dialog again for
                // the same item's file type.
                new AudioS2tNoticDialog(Main2Activity.this, di -> {
                    audioS2tHomeDialog.show(nowClickItem.getVideofiletype());
                });
            }
        });
        audioS2tHomeDialog.show(nowClickItem.getVideofiletype());
    }

    AudioS2tHomeDialog audioS2tHomeDialog;

    /**
     * Queues nowClickItem as waiting with progress 0. Only when it is the sole entry does the
     * upload start; otherwise the rows are refreshed to show it waiting, and reqAudioInfo starts
     * it when it reaches the head.
     */
    public void click2Upload() {
        if (!FileUtils.isFileExist(nowClickItem.getLocal_path())) {
            ToastUtil.showTextToast(this, R.string.toast_file_does_not_exist_or_deleted);
            return;
        }

        nowClickItem.setState(MyEnum.Audio_Upload_State.WAITING.type);
        nowClickItem.setProgress(0);
        waiting2UploadList.add(nowClickItem);

        if (waiting2UploadList.size() == 1)
            reqFileSize(nowClickItem.getLocal_path());
        else
            notifyUploadList(waiting2UploadList);

    }

    /**
     * Asks the server to transcribe a record, then seeds its progress at 0 and posts a 1006
     * message two seconds later with the record id in arg1, which starts the polling loop in
     * mHandler. Fault errors go to AppUtils.checkCode; other errors offer a retry that repeats
     * this call.
     */
    private void reqTranscribe(int vid, int videoType, String language) {
        mDis.add(new Api(this).transcribe(vid, videoType, language)
                .subscribe(model -> {
                    ToastUtil.showTextToast(Main2Activity.this, R.string.file_transcribe_ing);
                    for (int i = 0; i < waitingTranscribeList.size(); i++) {
                        if (waitingTranscribeList.get(i).getId() == vid)
                            waitingTranscribeList.get(i).setIstranscribe(2);
                    }
                    notifyWaitingTranscribeList(waitingTranscribeList);

                    transcribeProgressMap.put(vid, 0);

                    Message msg = new Message();
                    msg.what = 1006;
                    msg.arg1 = vid;
                    mHandler.sendMessageDelayed(msg, 2000);
                }, throwable -> {
                    if (throwable instanceof Fault)
                        AppUtils.checkCode(Main2Activity.this);
                    else
                        AppUtils.show(this, throwable, () -> reqTranscribe(vid, videoType, language));
                }));
    }

    /**
     * Latest transcription percentage per record id; mHandler treats 100 as finished.
     */
    HashMap<Integer, Integer> transcribeProgressMap = new HashMap<>();

    /**
     * One polling step: stores the latest percentage for vid and schedules the next 1006 check
     * after 2000 ms, where mHandler decides whether to poll again or finish.
     */
    private void reqTranscribeProgress(int vid) {
        mDis.add(new Api(this).transcribeProgress(vid)
                .subscribe(progress -> {
                    LogUtil.i("这里是首页转写进度");
                    transcribeProgressMap.put(vid, progress);
                    Message msg = new Message();
                    msg.what = 1006;
                    msg.arg1 = vid;
                    mHandler.sendMessageDelayed(msg, 2000);
                }, throwable -> {
                    // A 403 code from the last response marks each matching entry as failed
                    // (status 3), refreshes the rows and removes the entry at the last matching
                    // index from the waiting list.
                    if (BaseDataHandle.getIns().getCode() == 403) {
                        ToastUtil.showTextToast(Main2Activity.this, R.string.file_transcribe_fail);

                        int pos = 0;
                        for (int i = 0; i < waitingTranscribeList.size(); i++) {
                            if (waitingTranscribeList.get(i).getId() == vid) {
                                waitingTranscribeList.get(i).setIstranscribe(3);
                                pos = i;
                            }
                        }
                        notifyWaitingTranscribeList(waitingTranscribeList);
                        waitingTranscribeList.remove(pos);
                    } else if (throwable instanceof Fault)
                        AppUtils.checkCode(Main2Activity.this);
                    else
                        AppUtils.show(this, throwable, () -> reqTranscribeProgress(vid));
                }));
    }

    List<AudioInfo> waitingTranscribeList = new ArrayList<>();

    /**
     * The numbers are resource ids of the clickable views; the method compares view.getId()
     * against the named R.id values.
     */
    @OnClick({4374, 4833, 5289, 5290, 4995, 4378, 4382, 4431, 4383, 5763, 4860, 5723, 5691})
    public void onViewClicked(View view) {
        if (AntiShake.check(this))
            return;

        // Any tap other than the scan button first collapses an open add menu, so the later cl
        // branch finds it already folded and does nothing more.
        if (view.getId() != R.id.iv_scan && !isFolded)
            startAnimation();

        int id = view.getId();
        if (id == R.id.cl) {
            if (!isFolded)
                startAnimation();
        } else if (id == R.id.iv_head) {
            ARouterUtils.startWithActivity(this, "/set/SetActivity");
        } else if (id == R.id.right_icon || id == R.id.tv_more) {
            BaseAppUtils.startActivity(this, RecordListActivity.class);
        } else if (id == R.id.right_icon_2_system_home) {
            BaseAppUtils.goToDesktop(this);
        } else if (id == R.id.cl_2) {
            // cl_2 starts mode 1 and cl_1 mode 2, while the recording panel resumes whatever mode
            // is current.
            toRecord(1);
        } else if (id == R.id.cl_1) {
            toRecord(2);
        } else if (id == R.id.cl_recording) {
            toRecord(transcribeType);
        } else if (id == R.id.cl_3) {
            BaseAppUtils.startActivity(this, InviteActivity.class);
        } else if (id == R.id.ll_search_) {
            BaseAppUtils.startActivity(this, SearchActivity.class);
        } else if (id == R.id.iv_scan) {
            startAnimation();
        } else if (id == R.id.tv_import) {
            BaseAppUtils.startActivity(this, RecordImportActivity.class);
        } else if (id == R.id.tv_device) {
            // The device state is re-read on each tap: offline (0) opens the scanner, any other
            // value opens the device details.
            isDeviceOnlineOrOffline = DataHandle.getIns().getDeviceOnlineOrOffline();
            if (isDeviceOnlineOrOffline == 0) {
                addDevice();
            } else
                ARouterUtils.startWithActivity(this, "/device/DeviceInfoActivity");
        }
    }

    int itemPos;

    int isDeviceOnlineOrOffline;

    /**
     * No repeats; each rotation of the add icon lasts 500 ms.
     */
    static final int REPEAT_CONT = 0;
    static final int FLIP_ANIMATION_DURATION = 500;
    RotateAnimation mRotateAnimation;
    RotateAnimation mResetRotateAnimation;

    /**
     * Toggles the add menu: isFolded is flipped first, the icon rotates out when opening and back
     * to 0 when closing, and the import and device labels slide in or out over 350 ms. Both
     * rotations are built on the first call and use fillAfter, so the icon keeps its final angle
     * between taps.
     */
    private void startAnimation() {
        int degree = 405;
        if (!!(isFolded = !isFolded))
            degree = 405;
        else
            degree = -405;

        if (mRotateAnimation == null) {
            mRotateAnimation = new RotateAnimation(0, degree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            mRotateAnimation.setInterpolator(new LinearInterpolator());
            mRotateAnimation.setDuration(FLIP_ANIMATION_DURATION);
            mRotateAnimation.setRepeatCount(REPEAT_CONT);//设置重复次数
            mRotateAnimation.setFillAfter(true);
            mRotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // With a device online the icon shows the scan image while the menu is open
                    // and returns to the device image when the closing rotation ends.
                    if (isDeviceOnlineOrOffline == 1) {
                        ivAdd.setImageResource(R.mipmap.main_btn_scan);
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

        if (mResetRotateAnimation == null) {
            mResetRotateAnimation = new RotateAnimation(degree, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            mResetRotateAnimation.setInterpolator(new LinearInterpolator());
            mResetRotateAnimation.setDuration(FLIP_ANIMATION_DURATION);
            mResetRotateAnimation.setRepeatCount(REPEAT_CONT);//设置重复次数
            mResetRotateAnimation.setFillAfter(true);
            mResetRotateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (isDeviceOnlineOrOffline == 1) {
                        ivAdd.setImageResource(R.mipmap.main_iv_device);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
        if (!isFolded) {
            MyAnimationUtil.animationRightIn(tvImport, 350);
            MyAnimationUtil.animationRightIn(tvDevice, 350);
        } else {
            MyAnimationUtil.animationRightOut(tvDevice, 350);
            MyAnimationUtil.animationRightOut(tvImport, 350);
        }
        ivAdd.startAnimation(!isFolded ? mRotateAnimation : mResetRotateAnimation);
    }

    @Override
    public void onBackPressed() {
        doBack();
    }

    private void doBack() {
        exit();
    }

    /**
     * Back handling in priority order: the second language sheet closes and reveals the first,
     * then the first sheet closes, then an idle screen exits on a second press within 2000 ms;
     * while recording or paused the app is only sent to the home screen.
     */
    private void exit() {
        if (languageSelectDialog2 != null && languageSelectDialog2.isShowing()) {
            languageSelectDialog2.dismiss();
            languageSelectDialog.show();
        } else if (languageSelectDialog != null && languageSelectDialog.isShowing()) {
            languageSelectDialog.dismiss();
        } else if (recordState == 0 || recordState == 3) {
            // A press at 10000 ms shows the toast; another at 11500 ms is within 2000 ms and
            // exits, while one at 12500 ms would show the toast again.
            if (System.currentTimeMillis() - clickTime > 2000) {
                clickTime = System.currentTimeMillis();
                ToastUtil.showTextToast(this, "再按一次退出应用");
            } else {
                // Exiting stops the WebSocket service and clears the shared device data before
                // finishing every activity.
                WebSocketManager.stopService(this);

                //清除数据
                DataHandle.getIns().clear();
                System.gc();

                AppManager.getAppManager().finishAllActivity();
                this.finish();
            }

        } else {
            BaseAppUtils.goToDesktop(this);
        }

    }

    /**
     * Switches the card texts, the add icon and the title between the device-online (1) and
     * offline layouts; offline hides nothing and clears the device name.
     */
    private void refreshDeviceConnectStatus() {
        isDeviceOnlineOrOffline = DataHandle.getIns().getDeviceOnlineOrOffline();
        ivAdd.setImageResource(isDeviceOnlineOrOffline == 1 ? R.mipmap.main_iv_device : R.mipmap.main_btn_scan);
        if (isDeviceOnlineOrOffline == 1) {//1在线
            tv2.setText(R.string.record_check_phone1_);
            tv1.setText(R.string.record_check_phone2_);
            tv2_.setVisibility(View.GONE);
            tv1_.setVisibility(View.GONE);
            DeviceInfo deviceInfo = DataHandle.getIns().getDeviceInfo();
            tvTitle.setText(deviceInfo.getDeviceName());
        } else {//0离线
            tv2.setText(R.string.record_check_phone1);
            tv1.setText(R.string.record_check_phone2);
            tv2_.setVisibility(View.VISIBLE);
            tv1_.setVisibility(View.VISIBLE);
            tvTitle.setText("");
        }
    }


    private void refreshDeviceRecordStatus() {
        Integer.parseInt(deviceInfo.getRecordStatus());
        Integer.parseInt(deviceInfo.getTranscribeType());
    }

    /**
     * The refresh goes through message 1005, so it runs on the main looper after the current
     * callback rather than inside it.
     */
    private void setRecordState(int state) {
        recordState = state;

        mHandler.sendEmptyMessage(1005);
    }


    /**
     * Reacts to EventBus events by their from code: 4 and 5 set recording, 6 paused and 7 idle,
     * while the other handled codes refresh the device, transcript, time or account views.
     */
    @Override
    public void onEventMainThread(EventBean event) {
        super.onEventMainThread(event);

        LogUtil.i("Main_event:" + event.getFrom());

        switch (event.getFrom()) {
            case 4:
                // Code 4 updates only when not already recording, avoiding a redundant refresh;
                // code 5 always updates.
                if (recordState != 1)
                    setRecordState(1);
                break;
            case 5:
                setRecordState(1);
                break;
            case 6:
                LogUtil.i("录音暂停-main2");
                setRecordState(2);
                // While paused with a Bluetooth device recording, event 23 with false is posted
                // for other listeners.
                if (isBtConnect && DataHandle.getIns().getDeviceRecordState() == 1)
                    EventBus.getDefault().post(new EventBean<>(23, false));
                break;
            case 7:
                setRecordState(0);
                break;
            case 27:
                refreshDeviceConnectStatus();
                deviceInfo = DataHandle.getIns().getDeviceInfo();
                refreshDeviceRecordStatus();
                break;
            case 42:
                transcribe = event.getTranscribe();
                LogUtil.i("手机首页收到转写结果+" + transcribe);
                if (transcribe != null) {
                    // bg is a start offset in milliseconds given as text; dividing by 1000 gives
                    // seconds, so "125000" becomes 125 before formatting. var is shown when
                    // present, else onebest, and the translation line hides when it is empty.
                    tvNowtime.setText(DateUtil.numberToTime((int) (Long.valueOf(transcribe.getBg()) / 1000)));
                    tvTranslate.setText(BaseStringUtil.isStringEmpty(transcribe.getVar()) ? transcribe.getOnebest() : transcribe.getVar());
                    tvTranslation.setText(BaseStringUtil.isStringEmpty(transcribe.getTranslate()) ? "" : transcribe.getTranslate());
                    tvTranslation.setVisibility(BaseStringUtil.isStringEmpty(transcribe.getTranslate()) ? View.GONE : View.VISIBLE);
                }

                // Shows the recording panel when a recording is active but the panel is still
                // hidden.
                if ((recordState == 1 || recordState == 2) && clRecording.getVisibility() == View.GONE)
                    refreshRecordInfo();
                break;
            case 48:
                String timeStr = event.getS1();
                tvTime.setText(timeStr);
                break;
            case 49:
                refreshUserInfo(event.getIdentity().getCompanyimage());
                break;
            case 50:
                reqUserinfo();
                break;
            case 51:
                refreshDeviceConnectStatus();
                break;
        }
    }

    /**
     * Shows the list card only when idle and rows exist; otherwise the panel shows the recording
     * or paused animation. Mode text and card are chosen only when the panel turns visible, so a
     * mode change while it is shown waits until it hides again. Every path ends by hiding the
     * loading dialog.
     */
    private void refreshRecordInfo() {
        // viewsGone receives the visibility to apply: GONE while recording or paused or when
        // mDataBean is empty, VISIBLE otherwise.
        LayoutUtil.viewsGone(recordState != 0 && recordState != 3 || mDataBean.size() == 0 ? View.GONE : View.VISIBLE, clList);
        if (recordState == 0 || recordState == 3) {
            clRecording.setVisibility(View.GONE);
        } else if (recordState == 1) {
            if (ivGif.getVisibility() == View.GONE) {
                ivGif.setVisibility(View.VISIBLE);
                ivGif_.setVisibility(View.GONE);
            }
            if (clRecording.getVisibility() == View.GONE) {
                clRecording.setVisibility(View.VISIBLE);
                ImageLoaderFactory.getLoader().displayImage(ivGif, R.mipmap.home_play_gif1, R.mipmap.home_play_gif1);
                if (transcribeType == 2) {
                    tvTscy.setText(R.string.record_check_phone2);
                    cardViewRecording.setVisibility(View.VISIBLE);
                    cardViewRecording_.setVisibility(View.GONE);
                } else if (transcribeType == 1) {
                    tvTscy.setText(R.string.record_check_phone1);
                    cardViewRecording.setVisibility(View.VISIBLE);
                    cardViewRecording_.setVisibility(View.GONE);
                } else {
                    tvTscy.setText(R.string.record_check_phone3);
                    cardViewRecording.setVisibility(View.GONE);
                    cardViewRecording_.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (ivGif_.getVisibility() == View.GONE) {
                ivGif_.setVisibility(View.VISIBLE);
                ivGif.setVisibility(View.GONE);
            }
            ImageLoaderFactory.getLoader().displayImage(ivGif_, R.mipmap.home_play_gif1_, R.mipmap.home_play_gif1_);
        }

        DialogUtils.hideLoadingDialog();
    }


    /**
     * Persists balance and storage in preferences for other screens and loads the avatar, falling
     * back to the company or personal placeholder by account kind.
     */
    private void refreshUserInfo(String head) {
        SPUtil.put("point", mPoint);
        SPUtil.put("storage", mStorage);

        LogUtil.i("head:" + head);

        ImageLoaderFactory.getLoader().displayImage(ivHead, head,
                identitySp.equals("2") ? R.mipmap.home_iv_company_head : R.mipmap.main2_head_default);

    }

    CompanyInfo companyInfo;

    CouponNoticDialog couponNoticDialog;

    CompleteUserInfoNoticDialog completeUserInfoNoticDialog;

    /**
     * Company accounts take balance, storage and avatar from the company record instead of the
     * user record, and keep the record in companyInfo.
     */
    private void reqGetCompanyInfo() {
        mDis.add(new Api(this).getCompanyInfo(userInfo.getUser_id())
                .subscribe(companyInfo -> {
                    this.companyInfo = companyInfo;
                    mPoint = companyInfo.getPoint();
                    mStorage = BaseStringUtil.totalStorage(companyInfo.getTotalstorage()) - BaseStringUtil.usedStorage(companyInfo.getUsedstorage());
                    refreshUserInfo(companyInfo.getImage());
                }, throwable -> {
                    if (throwable instanceof Fault)
                        AppUtils.checkCode(this);
                    else
                        AppUtils.show(this, throwable, () -> reqGetCompanyInfo());
                }));
    }

    /**
     * Fetches the current user, replaces the stored user row by deleting and inserting, then
     * continues the startup chain with changeAccount and starts the WebSocket service. The loading
     * dialog shown here is hidden on error, or by refreshRecordInfo once the list is built.
     */
    private void reqUserinfo() {
        DialogUtils.showLoadingDialog(this);
        mDis.add(new Api(this).userInfo()
                .subscribe(userInfo1 -> {
                    SQLiteDataBaseManager manager = new SQLiteDataBaseManager(this);
                    manager.deleteUserInfo();
                    manager.insertUserInfo(userInfo1);
                    this.userInfo = userInfo1;

                    changeAccount();
                    WebSocketManager.startService(this);

                }, e -> {
                    DialogUtils.hideLoadingDialog();
                    if (e instanceof Fault)
                        AppUtils.checkCode(this);
                    else
                        AppUtils.show(this, e, () -> reqUserinfo());
                }));
    }

    /**
     * Parts of the upload in progress: index 0 is the recording, 1 and 2 its L and F variants when
     * both exist; ossUrls and percentList use the same index.
     */
    List<String> filePaths = new ArrayList<>();

    HashMap<Integer, String> ossUrls = new HashMap<>();

    List<Integer> percentList = new ArrayList<>();

    /**
     * Uploads one recording and, when both exist, its L and F variants, each on its own thread
     * into a folder keyed by user id and today's date. All per-upload state is reset first, so one
     * file is uploaded at a time. When every part has a URL, reqAddRecord registers the record; a
     * failed part shows a dialog that restarts the whole file.
     */
    private void upload2OSS(String filePath) {

        if (FileUtils.isFileExist(filePath)) {
            uploading = true;
            filePaths.clear();
            filePaths.add(filePath);
            ossUrls.clear();
            percentList.clear();
            uploadAudioList.clear();

            LogUtil.i("file1:" + filePaths.get(0));
            //由录音文件获取高低码路径
            String filePathL = FileUtils.getFilePathL(filePath);
            String filePathF = FileUtils.getFilePathF(filePath);

            // The variants are added only as a pair; if either is missing only the main file goes
            // up, and initAudioInfo then reports file type 0.
            if (FileUtils.isFileExist(filePathL) && FileUtils.isFileExist(filePathF)) {

                filePaths.add(filePathL);
                filePaths.add(filePathF);
                LogUtil.i("file2:" + filePaths.get(1));
                LogUtil.i("file3:" + filePaths.get(2));
            }

            for (int i = 0; i < filePaths.size(); i++) {
                int position = i;
                new Thread(() -> {
                    OssManager.getInstance().multipartUplaod2(this, position, filePaths.get(position),
                            userInfo.getUser_id(), DateUtil.getCurDate(DateUtil.YYYYMMDD), OssManager.ALIYUN_OSS_BUCKET, new OnUploadListener() {
                                @Override
                                public void onProgress(int position, long currentSize, long totalSize, int percent) {
                                    LogUtil.i("上传中:" + position + "  " + percent + "% " + currentSize + "/" + totalSize);
                                    // percentList is indexed by upload position. A position past
                                    // the end is padded with zeros first; a known position
                                    // overwrites its last value.
                                    synchronized (percentList) {
                                        while (percentList.size() < position + 1)
                                            percentList.add(0);
                                        percentList.set(position, percent);

                                        int sum = 0;
                                        for (int value : percentList)
                                            sum += value;

                                        // Three parts at 100, 60 and 20 give 180 / 3 = 60. Only
                                        // the first progress callback posts 1003; from then on
                                        // mHandler re-posts it every second until the average
                                        // reaches 100.
                                        itemUploadPercent = sum / filePaths.size();
                                        if (uploading) {
                                            uploading = false;
                                            mHandler.sendEmptyMessage(1003);
                                        }
                                    }
                                }

                                @Override
                                public void onProgress(int position, long currentSize, long totalSize) {

                                }

                                @Override
                                public void onSuccess(int position, String obj, String url) {

                                    LogUtil.i("上传成功:" + position + "  " + obj + "   " + url);
                                    boolean allUploaded;
                                    synchronized (ossUrls) {
                                        ossUrls.put(position, url);

                                        // The part's position is used as its video type: 0 is the main
                                        // file, 1 the L variant and 2 the F variant. Length and
                                        // duration are measured from the part's own file.
                                        initAudios(position, url, filePaths.get(position));

                                        // Completion counts distinct positions with a URL, so the
                                        // record is added once, from the callback of whichever
                                        // part finishes last.
                                        allUploaded = ossUrls.size() == filePaths.size();
                                    }
                                    if (allUploaded) {
                                        LogUtil.i("全部文件上传成功");
                                        reqAddRecord(FileUtils.getFileNameWithoutExtension(filePaths.get(0)), filePaths.get(0));
                                    }
                                }

                                @Override
                                public void onFailure(int position) {
                                    LogUtil.i("上传失败：" + position);
                                    // The dialog is shown through runOnUiThread; its button calls
                                    // upload2OSS again for the same file, which resets all parts.
                                    runOnUiThread(() -> DialogUtils.showMsg(Main2Activity.this, R.string.reminder, R.string.audio_sync_fail, (context1, bulder, dialog, viewType, id, text) -> {
                                        upload2OSS(filePath);
                                    }, false));
                                }
                            }, 0);
                }).start();
            }
        } else {
            LogUtil.i("文件不存在");
        }

    }


    /**
     * First step of the startup chain: checks for an app update, then requests user info; on error
     * the chain stops until the retry offered by AppUtils.show succeeds.
     */
    private void reqUpdate() {
        mDis.add(new Api(this).information()
                .subscribe(update -> {
                    updateManager = new UpdateManager(this);
                    //检查软件更新
                    updateManager.checkUpdate(update, false, R.mipmap.icon_logo);

                    reqUserinfo();

                }, throwable -> {
                    LogUtil.e("update_e:" + throwable.getLocalizedMessage() + ";" + throwable.getClass().getName());
                    if (throwable instanceof Fault)
                        AppUtils.checkCode(this);
                    else
                        AppUtils.show(this, throwable, () -> reqUpdate());
                }));
    }


    /**
     * Loads the server's newest records (3 requested), passes them through
     * StringUtil.updateFiletime with the database, rescans local files and merges both into mList
     * before sorting. time keeps the moment the request began.
     */
    private void reqList() {
        time = System.currentTimeMillis();
        mDis.add(new Api(this).getHomepageRecordList(3)
                .subscribe(list -> {
                    StringUtil.updateFiletime(manager, userInfo.getUser_id(), list);
                    cloudList.clear();
                    cloudList.addAll(list);
                    loadLocalAudios();

                    // Every local file is queued for upload again on each list load while
                    // autoUpload is on and no upload is running.
                    if (autoUpload && waiting2UploadList.size() == 0) {
                        waiting2UploadList.clear();
                        for (AudioInfo item : localList) {
                            item.setState(MyEnum.Audio_Upload_State.WAITING.type);
                            item.setProgress(0);
                            waiting2UploadList.add(item);
                            LogUtil.i("本地文件：" + FileUtils.getFileNameWithoutExtension(item.getLocal_path()));
                        }
                        LogUtil.i("待上传文件目录");
                        for (AudioInfo file : waiting2UploadList)
                            LogUtil.i("准备上传：" + FileUtils.getFileNameWithoutExtension(file.getLocal_path()));

                        if (waiting2UploadList.size() > 0)
                            autoUpload(waiting2UploadList);
                    }

                    // Server records go in first, but toSort reorders everything by add time.
                    mList.clear();
                    mList.addAll(cloudList);
                    mList.addAll(localList);

                    toSort(mList);
                }, throwable -> {
                    DialogUtils.hideLoadingDialog(this);
                    LogUtil.i("thr1:" + throwable.toString());
                    if (throwable instanceof Fault)
                        AppUtils.checkCode(Main2Activity.this);
                    else
                        AppUtils.show(this, throwable, () -> reqList());
                }));
    }

    /**
     * Sorts newest first by add time converted from UTC to local, so a record added at 10:00 comes
     * before one added at 09:30. Pinned entries then move to index 0 one by one, so the last
     * pinned entry ends on top. The adapter gets at most the first three rows.
     */
    private void toSort(List<AudioInfo> mList) {
        if (mList.size() > 1)
            Collections.sort(mList, (o1, o2) -> Long.compare(DateUtil.getTimestampFromDate(DateUtil.utc2Local(o2.getAddtime(), DateUtil.YYYY_MM_DD_HH_MM_SS), DateUtil.YYYY_MM_DD_HH_MM_SS),
                    DateUtil.getTimestampFromDate(DateUtil.utc2Local(o1.getAddtime(), DateUtil.YYYY_MM_DD_HH_MM_SS), DateUtil.YYYY_MM_DD_HH_MM_SS)));

        mDataBean.clear();

        for (int i = 0; i < mList.size(); i++) {
            mDataBean.add(new AudioListBean(mList.get(i)));
        }

        //置顶项目
        if (topInfoList != null && topInfoList.size() > 0) {
            for (AudioInfo topInfo : topInfoList) {
                for (AudioListBean data : mDataBean) {
                    // A pinned local file (id 0) matches by path and a server record by id; the
                    // break right after moving stops iterating the list that was just changed.
                    if (!data.isHeader && (topInfo.getId() == 0 && data.t.getLocal_path().equals(topInfo.getLocal_path())
                            || data.t.getId() == topInfo.getId())) {
                        mDataBean.remove(data);
                        data.t.setIstop(1);
                        mDataBean.add(0, data);
                        LogUtil.i("删除与置顶重复项：" + topInfo.getTitle());
                        break;
                    }
                }
            }
        }

        mAudioListAdapter.setmDate(mDataBean.size() > 3 ? mDataBean.subList(0, 3) : mDataBean);


        // This loop covers every row, not only the three shown, and queues each status-2 row for
        // progress polling.
        for (int i = 0; i < mDataBean.size(); i++) {
            if (!mDataBean.get(i).isHeader) {
                if (mDataBean.get(i).t.getIstranscribe() == 2) {
                    waitingTranscribeList.add(mDataBean.get(i).t);
                    reqTranscribeProgress(mDataBean.get(i).t.getId());
                }
            }
        }

        refreshRecordInfo();
    }

    /**
     * Collects files from the recording folder only when the database lists their path for this
     * user, then every file in the audioOther import folder, keeping those with an audio file
     * type. start and end are overwritten per file and end up holding the last file's timing.
     */
    private void loadLocalAudios() {
        localList.clear();
        List<File> fils = new ArrayList<>();
        List<File> other = FileUtils.getFilesByPath(FileUtils.getAudioFilePath(this));

        List<LocalFileBean> localFilePaths = manager.getLocalFilePath(userInfo.getUser_id(), 0);

        if (localFilePaths != null && localFilePaths.size() > 0) {
            for (LocalFileBean localFileBean : localFilePaths) {
                for (File sysFile : other) {
                    if (localFileBean.getLocalPath().equals(sysFile.getAbsolutePath())) {
                        fils.add(sysFile);
                    }
                }
            }
        }

        fils.addAll(FileUtils.getFilesByPath(FileUtils.getAppPath(this, "audioOther")));

        for (File file : fils) {
            start = System.currentTimeMillis();
            if (MediaFile.isAudioFileType(file.getPath())) {
                localList.add(new AudioInfo(file, userInfo.getUser_id()));
            }
            end = System.currentTimeMillis();
        }
    }

    /**
     * Each time the screen returns, the user record and recording mode are reloaded and the stored
     * recording state is applied again.
     */
    @Override
    public void onResume() {
        super.onResume();
        userInfo = manager.getUserInfo();
        transcribeType = (int) SPUtil.get("transcribe_type", 0);

        getConnectStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pending 1006 transcription polls are dropped while the screen is paused.
        mHandler.removeMessages(1006);
    }

    /**
     * With no WebSocket status the stored state is reset to 0 without touching the screen;
     * otherwise the stored value becomes recordState and triggers a panel refresh.
     */
    private void getConnectStatus() {
        ConnectStatus status = WebSocketHandler.getInstance().getStatus();
        LogUtil.i("状态：" + status);
        if (status == null) {
            SPUtil.put("record_state", 0);
        } else {
            setRecordState((Integer) SPUtil.get("record_state", 0));
        }
    }

    /**
     * A share into the running instance is stored first so loadDataFromAnotherApp sees it, then
     * the list reloads and the record state is applied again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtil.d("--onNewIntent--");
        this.intent = intent;

        if (intent != null) {
            LogUtil.i("Main2_onNewIntent:" + intent.getAction());
        }
        setIntent(intent);
        loadDataFromAnotherApp();
        getConnectStatus();
    }

    /**
     * The intent lives in a field instead of the activity. getIntent returns only what initView,
     * onNewIntent or setIntent stored, and setIntent(null) marks a share as handled.
     */
    @Override
    public void setIntent(Intent newIntent) {
        this.intent = newIntent;
    }

    @Override
    public Intent getIntent() {
        return this.intent;
    }


    private void test() {
        Uri uri = Uri.fromFile(new File(""));
        UriToPathUtil.getFileAbsolutePath(this, uri, new UriToPathUtil.UriToPathListener() {
            @Override
            public void convertStart() {
                ToastUtil.showTextToast(Main2Activity.this, R.string.record_import_start);
            }

            @Override
            public void convertEnd(String FileRealPath) {
                LogUtil.i("uri:" + String.valueOf(uri));
                LogUtil.i("FileRealPath:" + FileRealPath);
                String appPath = FileUtils.getAppPath(Main2Activity.this, "audioOther");
                boolean copy = true;
                if (!FileRealPath.contains(appPath))
                    copy = FileUtils.copyFile(FileRealPath, appPath);

                ToastUtil.showTextToast(Main2Activity.this, copy ? R.string.record_import_success : R.string.record_import_fail);
            }

            @Override
            public void convertEnd(List<String> FileRealPaths) {

            }
        });
    }

    /**
     * Imports audio shared from other apps: a single ACTION_SEND stream or an ACTION_SEND_MULTIPLE
     * list is resolved to real paths and copied into the audioOther folder unless already there,
     * then the list reloads. Any other action, or no intent, only reloads the list. The intent is
     * cleared before conversion finishes, so a later call does not import the same share again.
     */
    private void loadDataFromAnotherApp() {
        Intent intent = getIntent();
        if (intent != null && !BaseStringUtil.isStringEmpty(intent.getAction())) {
            String action = intent.getAction();
            String type = intent.getType();
            LogUtil.i("action:" + action + "----type:" + type + "----toString:" + intent.toString());
            if (Intent.ACTION_SEND.equals(action) && type != null) {//单独接收单个文件
                Uri uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                UriToPathUtil.getFileAbsolutePath(this, uri, new UriToPathUtil.UriToPathListener() {
                    @Override
                    public void convertStart() {
                        ToastUtil.showTextToast(Main2Activity.this, R.string.record_import_start);
                    }

                    @Override
                    public void convertEnd(String FileRealPath) {
                        LogUtil.i("type:" + type);
                        LogUtil.i("uri:" + String.valueOf(uri));
                        LogUtil.i("FileRealPath:" + FileRealPath);
                        String appPath = FileUtils.getAppPath(Main2Activity.this, "audioOther");
                        boolean copy = true;
                        // copy stays true for a file already inside the app folder, so sharing it
                        // again reports success without copying.
                        if (!FileRealPath.contains(appPath))
                            copy = FileUtils.copyFile(FileRealPath, appPath);

                        ToastUtil.showTextToast(Main2Activity.this, copy ? R.string.record_import_success : R.string.record_import_fail);
                        reqList();
                    }

                    @Override
                    public void convertEnd(List<String> FileRealPaths) {

                    }
                });

            } else if (Intent.ACTION_SEND_MULTIPLE.equals(action) && type != null) {//接收多个文件
                ArrayList<Uri> uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                LogUtil.i("uri2:");
                LogUtil.i("type2:" + type);
                UriToPathUtil.getFileAbsolutePaths(this, uris, new UriToPathUtil.UriToPathListener() {
                    @Override
                    public void convertStart() {
                        ToastUtil.showTextToast(Main2Activity.this, R.string.record_import_start);
                    }

                    @Override
                    public void convertEnd(String FileRealPath) {

                    }

                    @Override
                    public void convertEnd(List<String> FileRealPaths) {
                        // One toast is shown per file, and the list reloads once after the whole
                        // batch.
                        for (String FileRealPath : FileRealPaths) {
                            LogUtil.i("FileRealPath:" + FileRealPath);
                            String appPath = FileUtils.getAppPath(Main2Activity.this, "audioOther");
                            boolean copy = true;
                            if (!FileRealPath.contains(appPath))
                                copy = FileUtils.copyFile(FileRealPath, appPath);

                            ToastUtil.showTextToast(Main2Activity.this, copy ? R.string.record_import_success : R.string.record_import_fail);
                        }

                        reqList();
                    }
                });


            } else {
                reqList();
            }
            setIntent(null);
        } else {
            reqList();
        }
    }


    /**
     * Clears subscriptions and queued handler messages first, then closes preferences, unregisters
     * the three observers and stops the floating service when the base check reports it running.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.i("Main2Act  onDestroy");
        mDis.clear();
        mHandler.removeCallbacksAndMessages(null);

        SPUtil.close();

        if (amapLocationUtil != null)
            amapLocationUtil.destory();

        unregisterBluetoothReceiver();
        unregisterUsbReceiver();
        unregisterVolumeReceiver();


        if (isFloatingViewWork()) {
            stopService(new Intent(this, FloatingService.class));
            LogUtil.i("---去停止FloatingService---");
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i("Main2Act_onActivityResult");
        if (requestCode == 7) {
            googleLocationUtil.getLastLocation();
        }
    }


    /**
     * Stores the mode for onResume and opens the phone recording screen with the mode and both
     * language codes.
     */
    private void enterRecord() {

        SPUtil.put("transcribe_type", transcribeType);

        bundle = new Bundle();
        bundle.putInt("transcribeType", transcribeType);
        bundle.putInt("from", from);
        bundle.putInt("to", to);
        BaseAppUtils.startActivity(this, RecordingActivity2.class, bundle);
    }


    /**
     * Keeps the request parameters and sends the start command over the WebSocket, with the second
     * send argument chosen by whether transcribeType is 0. The loading dialog stays up until a
     * later panel refresh hides it.
     */
    private void toRecordByDevice(int transcribeType, int scene, int translate_str_from, int translate_str_to, int from, int to,
                                  int model) {
        recordRequestObj = new RecordRequestObj(transcribeType, scene, translate_str_from, translate_str_to, from, to, model);
        WebSocketHandler.getInstance().send(WifiSendManagerForJson.getInstance()
                .wsRecordStart(transcribeType, scene, translate_str_from, translate_str_to, from, to, model), transcribeType == 0 ? 30002 : 30004);
        DialogUtils.showLoadingDialog(this);
    }

    RecordRequestObj recordRequestObj;
    Transcribe transcribe;

    /**
     * Recording needs a network and an open, verified socket; otherwise it restarts the socket
     * service or offers Wi-Fi settings. When idle it starts on the device if one is online, else
     * asks for languages; when already recording it reopens the running session, or offers to save
     * it if the other mode was tapped.
     */
    private void toRecord(int transcribeType1) {
        if (NetUtil.isNetworkConnected()) {
            LogUtil.e("status==" + WebSocketHandler.getInstance().getStatus() + "-" + SocketStateMachine.get().getStageNow());
            if (WebSocketHandler.getInstance().getStatus() == ConnectStatus.Open &&
                    SocketStateMachine.get().getStageNow() == SocketStateMachine.SocketStateCode.CONNECT_AND_VERIFIED) {
                if (recordState == 0 || recordState == 3) {
                    transcribeType = transcribeType1;
                    if (isDeviceOnlineOrOffline == 1)
                        if (transcribeType1 == 1) {
                            toRecordByDevice(2, 1, 0, 1, 0, 1, 1);
                        } else
                            toRecordByDevice(2, 1, 0, 1, 0, 1, 1);
                    else
                        selectLanguage2();
                } else {
                    // With a device online the running device session is opened with
                    // isDeviceRecording instead of a mode.
                    if (isDeviceOnlineOrOffline == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isDeviceRecording", true);
                        BaseAppUtils.startActivity(this, RecordingActivity2.class, bundle);
                    } else {
                        if (transcribeType == 0) {
                            bundle = new Bundle();
                            bundle.putInt("transcribeType", transcribeType);
                            BaseAppUtils.startActivity(this, RecordingActivity2.class, bundle);
                        } else {
                            // Tapping the other mode while one records shows a dialog naming the
                            // running mode; its save button opens the recording screen with
                            // toSave.
                            if (transcribeType != transcribeType1)
                                DialogUtils.showMsg(this, R.string.reminder, getResources().getString(R.string.dialog_no_other_operations_can_be_performed_while_recording, getResources().getString(transcribeType == 1 ? R.string.record_check_phone1 : R.string.record_check_phone2)), (context, bulder, dialog, viewType, id, text) -> {
                                }, (context, bulder, dialog, viewType, id, text) -> {
                                    bundle = new Bundle();
                                    bundle.putBoolean("toSave", true);
                                    BaseAppUtils.startActivity(this, RecordingActivity2.class, bundle);
                                }, true, true, R.string.cancel, R.string.to_save);
                            else {
                                // Languages come from the preferences of the running mode: mode 2
                                // reads the tscy keys and passes a target, other modes pass only
                                // the swsj source.
                                from = (int) SPUtil.get(transcribeType == 2 ? "language_select_tscy_from" : "language_select_swsj_from", 0);
                                to = (int) SPUtil.get("language_select_tscy_to", 1);
                                bundle = new Bundle();
                                bundle.putInt("transcribeType", transcribeType);
                                bundle.putInt("from", from);
                                if (transcribeType == 2)
                                    bundle.putInt("to", to);
                                BaseAppUtils.startActivity(this, RecordingActivity2.class, bundle);
                            }
                        }
                    }
                }
            } else {
                // The socket is not ready, so the service is started again and the user is told
                // the connection is down.
                WebSocketManager.startService(this);
                ToastUtil.showTextToast(this, R.string.socket_disconnect1);
            }
        } else {
            DialogUtils.showMsg(context, R.string.reminder, R.string.network_disconnect, (context, bulder, dialog, viewType, id, text) -> {
            }, (context, bulder, dialog, viewType, id, text) -> {
                BaseAppUtils.jump2OpenWifi(context);
            }, false, false, R.string.sure, R.string.setting);
        }

    }


    //语言选择弹窗
    BottomSheetDialog languageSelectDialog2;

    //语言选择弹窗style的view
    LanguageSelectView2 languageSelectView2;
    /**
     * Two-level language picker: the first sheet opens a second one for the chosen side, and the
     * second's choice is written back into the first. startRecord receives one value for the
     * source only or two for source and target, so (0, 1) sets from 0 and to 1.
     */
    private void selectLanguage() {

        from = 0;
        to = 1;

        languageSelectDialog = new BottomSheetDialog(this);
        languageSelectView = new LanguageSelectView(this, null, transcribeType);
        languageSelectView.setLanguageSelectListener(new LanguageSelectView.LanguageSelectListener() {
            @Override
            public void selectLanguage(boolean isFrom, int languageType) {
                languageSelectDialog2 = new BottomSheetDialog(context);
                languageSelectView2 = new LanguageSelectView2(context, null, isFrom, languageType);
                languageSelectView2.setLanguageSelect2Listener((isFrom1, languageType1) -> {
                    languageSelectDialog.show();
                    languageSelectView.refresh(isFrom1, languageType1);
                });
                languageSelectDialog2.setContentView(languageSelectView2);
                languageSelectView2.setDialog(languageSelectDialog2);

                LayoutUtil.setBottomSheetDialogBgColor(Main2Activity.this, languageSelectView2);
                languageSelectDialog2.show();
            }

            @Override
            public void startRecord(int... flag) {

                if (flag.length == 1) {
                    from = flag[0];
                } else {
                    from = flag[0];
                    to = flag[1];
                }

                LogUtil.i("length:" + flag.length + "--transcribeType:" + transcribeType + "--from:" + from + "--to:" + to);

                bundle = new Bundle();
                bundle.putInt("transcribeType", transcribeType);
                bundle.putInt("from", from);
                if (transcribeType == 2)
                    bundle.putInt("to", to);
                BaseAppUtils.startActivity(Main2Activity.this, RecordingActivity2.class, bundle);

            }
        });


        languageSelectDialog.setContentView(languageSelectView);
        languageSelectView.setDialog(languageSelectDialog);
        LayoutUtil.setBottomSheetDialogBgColor(this, languageSelectView);
        languageSelectDialog.show();
    }

    BasePopupView basePopupView;

    /**
     * Resets both languages to 0, shows the translate popup and, on confirm, stores its pair and
     * enters recording; the callback returns null as its result.
     */
    private void selectLanguage2() {

        from = 0;
        to = 0;

        basePopupView = new XPopup.Builder(this)
                .asCustom(new SelectTranslatePopup(this, transcribeType, from, to, (integer, integer2) -> {
                    from = integer;
                    to = integer2;
                    LogUtil.i("transType:" + transcribeType);
                    enterRecord();
                    return null;
                }));

        basePopupView.show();

    }

    private void addDevice() {
        ARouterUtils.startWithActivity(this, "/device/ScanDeviceActivity");
    }


    /**
     * A new notice is created only when none exists or the previous one is no longer shown, so
     * repeated calls do not stack dialogs.
     */
    private void showToRechargePointDialog() {
        if (couponNoticDialog == null || !couponNoticDialog.isShown())
            couponNoticDialog = new CouponNoticDialog(this, null, 2);
    }

    private void showToCompleteUserInfo() {
        if (completeUserInfoNoticDialog == null || !completeUserInfoNoticDialog.isShown()) {
            LogUtil.i("--完善信息--");
            completeUserInfoNoticDialog = new CompleteUserInfoNoticDialog(this, null);
        }
    }

    /**
     * True from upload2OSS until the first progress callback, which clears it and starts the 1003
     * progress loop once.
     */
    boolean uploading = false;
    /**
     * Pinned flag and path of the file being registered, read again after the server confirms it
     * in audioSyncSuccess.
     */
    int uploadingFileIsTop;
    String uploadingFilePath;

    /**
     * Average percentage across all parts of the current upload, read by the 1003 loop.
     */
    int itemUploadPercent = 0;

    /**
     * Starts uploading the first item when the queue is empty; otherwise appends only items whose
     * local path is not queued yet, so a queue {a, b} given {b, c} gains just c.
     */
    public void autoUpload(List<AudioInfo> infos) {
        isLocalAudio = true;
        if (waiting2UploadList == null || waiting2UploadList.size() == 0) {
            waiting2UploadList.addAll(infos);
            reqFileSize(waiting2UploadList.get(0).getLocal_path());
        } else {
            boolean contain;
            for (AudioInfo s1 : infos) {
                contain = false;
                for (AudioInfo s2 : this.waiting2UploadList) {
                    if (s2.getLocal_path().equals(s1.getLocal_path()))
                        contain = true;
                }
                if (!contain) {
                    this.waiting2UploadList.add(s1);
                }
            }
        }
    }

    /**
     * Sums the sizes of the recording and, when both exist, its L and F variants, so 4000 + 1000 +
     * 2000 gives 7000, and sends that total to the server before uploading; a failed request stops
     * here with a retry offer.
     */
    private void reqFileSize(String filePath) {

        long totalSize = 0;

        totalSize += FileUtils.getFileSize(filePath);

        String pathL = FileUtils.getFilePathL(filePath);
        String pathF = FileUtils.getFilePathF(filePath);
        if (FileUtils.isFileExist(pathL) && FileUtils.isFileExist(pathF)) {
            totalSize += FileUtils.getFileSize(pathL) + FileUtils.getFileSize(pathF);
        }

        mDis.add(new Api(this).fileSize(totalSize)
                .subscribe(spaceInfo -> {
                    upload2OSS(filePath);
                }, throwable -> {
                    if (throwable instanceof Fault)
                        AppUtils.checkCode(Main2Activity.this);
                    else
                        AppUtils.show(this, throwable, () -> reqFileSize(filePath));
                }));
    }

    int itemSyncPercent = 0;

    /**
     * Maps the server's sync percentage onto the second half of the row's bar as 50 + percent / 2,
     * so 40 gives 70 and 100 gives 100. Below 100 it polls again after one second through message
     * 1004.
     */
    private void reqSyncPercent() {
        mDis.add(new Api(this).uploadPercent(waiting2UploadList.get(0).getId())
                .subscribe(percent -> {
                    itemSyncPercent = percent.getPercent();
                    if (waiting2UploadList.size() > 0) {

                        waiting2UploadList.get(0).setProgress(50 + itemSyncPercent / 2);
                        waiting2UploadList.get(0).setState((itemSyncPercent < 100 ? MyEnum.Audio_Upload_State.SYNC2CLOUD : MyEnum.Audio_Upload_State.SYNC2CLOUD_SUCCESS).type);
                        notifyUploadList(waiting2UploadList);

                        if (itemSyncPercent < 100)
                            audioSyncing();
                        else
                            audioSyncSuccess();
                    }

                }, throwable -> {
                    if (throwable instanceof Fault)
                        AppUtils.checkCode(Main2Activity.this);
                    else
                        AppUtils.show(this, throwable, () -> reqSyncPercent());
                }));
    }

    private void audioSyncing() {
        mHandler.sendEmptyMessageDelayed(1004, 1 * 1000);
    }

    /**
     * Finishes a registered upload: drops it from the pinned table if pinned, uploads its label
     * and transcript side files, refreshes the record after 500 ms when no transcript exists, and
     * deletes the local recording. The side files are read synchronously inside those calls,
     * before the deletion at the end.
     */
    private void audioSyncSuccess() {
        //置顶文件同步完成后 从置顶数据库删除
        if (uploadingFileIsTop == 1)
            manager.deleteTopInfo(uploadingFilePath, userInfo.getUser_id());

        String label2File = FileUtils.getLabelFilePath(uploadingFilePath);
        //同步标点
        if (new File(label2File).exists())
            reqAddLabel(waiting2UploadList.get(0).getId(), label2File);

        String transcribeFile = FileUtils.getTranscribeFilePath(uploadingFilePath);
        //同步转写
        if (new File(transcribeFile).exists())
            reqAddTranscribe(waiting2UploadList.get(0).getId(), transcribeFile);
        else {
            //通知列表刷新
            new Handler().postDelayed(() -> reqAudioInfo(waiting2UploadList.get(0).getId()), 500);
        }

        //同步成功后删除本地文件
        localFileDelete(uploadingFilePath);
    }

    private void localFileDelete(String filePath) {
        if (BaseStringUtil.isStringEmpty(filePath))
            return;

        FileUtils.localFileDelete(filePath);
    }


    /**
     * Each line of the file is one JSON transcript segment. On success the file is deleted and the
     * record refreshed after 500 ms; if reading or parsing throws, the error is reported to Sentry
     * and the refresh still runs so the queue moves on.
     */
    private void reqAddTranscribe(int a_id, String filePath) {

        try {
            List<String> strings = FileUtils.readFileToList(filePath);
            List<Transcribe> list2Upload = new ArrayList<>();
            for (String string : strings) {
                list2Upload.add((Transcribe) JsonUtils.getIns().jsonStr2Obj(string, Transcribe.class));

            }
            mDis.add(new Api(this).addTranscibe(userInfo.getUser_id(), a_id, list2Upload)
                    .subscribe(model -> {
                        localFileDelete(filePath);
                        //通知列表刷新
                        new Handler().postDelayed(() -> reqAudioInfo(waiting2UploadList.get(0).getId()), 500);
                    }, throwable -> {
                        if (throwable instanceof Fault)
                            AppUtils.checkCode(Main2Activity.this);
                        else
                            AppUtils.show(Main2Activity.this, throwable, () -> reqAddTranscribe(a_id, filePath));
                    }));
        } catch (Exception e) {//未知问题做处理
            //将捕获的错误处理，上传到sentry后台
            BaseAppUtils.sentryMessage(e);
            //通知列表刷新
            new Handler().postDelayed(() -> reqAudioInfo(waiting2UploadList.get(0).getId()), 500);
        }

    }

    /**
     * Each line is a JSON object with punctuationtitle and punctuationtime. The label file is
     * deleted only after the server accepts it; a read or parse error is reported to Sentry and
     * the labels are skipped.
     */
    private void reqAddLabel(int a_id, String filePath) {

        try {
            List<String> strings = FileUtils.readFileToList(filePath);
            List<Label> list2Upload = new ArrayList<Label>();
            for (String string : strings) {
                JSONObject jsonObject = JSON.parseObject(string);
                list2Upload.add(new Label(jsonObject.getString("punctuationtitle"), jsonObject.getInteger("punctuationtime")));
            }

            mDis.add(new Api(this).addLabel(a_id, list2Upload)
                    .subscribe(labels -> {
                        localFileDelete(filePath);
                    }, throwable -> {
                        LogUtil.e("addLabel:" + throwable.getLocalizedMessage());
                        if (throwable instanceof Fault)
                            AppUtils.checkCode(Main2Activity.this);
                        else
                            AppUtils.show(Main2Activity.this, throwable, () -> reqAddLabel(a_id, filePath));
                    }));

        } catch (Exception e) {//未知问题做处理
            //将捕获的错误处理，上传到sentry后台
            BaseAppUtils.sentryMessage(e);
        }
    }


    /**
     * Last step per upload: copies the server's file site onto the queue head, requests
     * transcription for each waiting entry with the same title using the new id and language
     * alias, then removes the head and starts the next file.
     */
    private void reqAudioInfo(int audio_id) {
        mDis.add(new Api(this).recordDetails(audio_id)
                .subscribe(audioInfo -> {
                    waiting2UploadList.get(0).setFilesite(audioInfo.getFilesite());

                    notifyUploadList(waiting2UploadList);

                    for (AudioInfo bean : waitingTranscribeList) {
                        if (bean.getTitle().equals(waiting2UploadList.get(0).getTitle())) {
                            bean.setId(waiting2UploadList.get(0).getId());
                            reqTranscribe(audioInfo.getId(), bean.getVideoType(), com.nortalix.common.model.MyEnum.TRANSLATE_LANGUAGE.getLanguage(bean.getLanguage()).alias);
                        }
                    }

                    waiting2UploadList.remove(0);

                    if (waiting2UploadList.size() > 0)
                        reqFileSize(waiting2UploadList.get(0).getLocal_path());
                }, throwable -> {
                    if (throwable instanceof Fault)
                        AppUtils.checkCode(Main2Activity.this);
                    else
                        AppUtils.show(Main2Activity.this, throwable, () -> reqAudioInfo(audio_id));
                }));
    }


    /**
     * Copies transcription statuses onto rows with the same id and rebinds the adapter with at
     * most the first three rows.
     */
    public void notifyWaitingTranscribeList(List<AudioInfo> waitingTranscribeList) {

        for (AudioInfo bean : waitingTranscribeList) {
            for (AudioListBean datum : mDataBean) {
                if (datum.t.getId() == bean.getId()) {
                    datum.t.setIstranscribe(bean.getIstranscribe());
                }
            }
        }

        mAudioListAdapter.setmDate(mDataBean.size() > 3 ? mDataBean.subList(0, 3) : mDataBean);
    }

    /**
     * Replaces rows matched by local path with the queue objects themselves, so later progress
     * changes on those objects show on the next notifyItemChanged. Header rows and rows without a
     * path are skipped.
     */
    public void notifyUploadList(List<AudioInfo> waiting2UploadList) {
        for (AudioInfo audioInfo : waiting2UploadList) {
            for (int i = 0; i < mDataBean.size(); i++) {
                if (!mDataBean.get(i).isHeader && !BaseStringUtil.isStringEmpty(mDataBean.get(i).t.getLocal_path()) && mDataBean.get(i).t.getLocal_path().equals(audioInfo.getLocal_path())) {
                    mDataBean.get(i).t = audioInfo;
                    mAudioListAdapter.notifyItemChanged(i);
                }
            }
        }

    }


    /**
     * Parts registered so far for the current upload, one entry per finished part.
     */
    List<UploadAudio> uploadAudioList = new ArrayList<>();


    /**
     * Start time is the file's last-modified time and end time that plus the audio duration, both
     * converted to UTC. Parts are sorted by descending video type, so 0, 2, 1 becomes 2, 1, 0.
     */
    private UploadAudioInfo initAudioInfo(String title, String path) {
        File audioFromUri = new File(path);
        long date = audioFromUri.lastModified();
        UploadAudioInfo uploadAudioInfo = new UploadAudioInfo();
        uploadAudioInfo.setTitle(title);

        uploadAudioInfo.setVideoFileType(filePaths.size() <= 1 ? 0 : 1);

        uploadAudioInfo.setStartTime(DateUtil.local2UTC(date, DateUtil.YYYY_MM_DD_HH_MM_SS));
        uploadAudioInfo.setEndTime(DateUtil.local2UTC(date + FileUtils.getAudioFileVoiceTime(path), DateUtil.YYYY_MM_DD_HH_MM_SS));

        uploadAudioInfo.setIsTop(uploadingFileIsTop);
        uploadAudioInfo.setLocalPath(path);

        Collections.sort(uploadAudioList, (uploadAudio, t1) -> Integer.compare(t1.getVideoType(), uploadAudio.getVideoType()));

        uploadAudioInfo.setVideoFileinformations(uploadAudioList);

        return uploadAudioInfo;
    }


    /**
     * Adds one finished part with its URL, size from getFileSizeKb and duration to the shared list
     * and returns that same list.
     */
    private List<UploadAudio> initAudios(int videoType, String videoUrl, String audioFilPath) {
        UploadAudio uploadAudio = new UploadAudio();
        uploadAudio.setVideoUrl(videoUrl);
        uploadAudio.setVideoType(videoType);
        uploadAudio.setVideoLength(FileUtils.getFileSizeKb(audioFilPath));
        uploadAudio.setVideoTimeDuration((int) FileUtils.getAudioFileVoiceTime(audioFilPath));
        uploadAudioList.add(uploadAudio);

        return uploadAudioList;
    }

    /**
     * The pinned flag is stored as text in the database and parsed here; the record returned by
     * the server, with its id, replaces the queue head before audioSyncSuccess uses that id.
     */
    private void reqAddRecord(String title, String path) {
        uploadingFilePath = path;
        uploadingFileIsTop = Integer.parseInt(manager.getIsAudioTop("" + userInfo.getUser_id(), path));


        mDis.add(new Api(this).addRecord(initAudioInfo(title, path))
                .subscribe(audioInfo -> {
                    waiting2UploadList.set(0, audioInfo);
                    audioSyncSuccess();
                }, throwable -> {
                    LogUtil.i("putAudio_thr:" + throwable.getLocalizedMessage());
                    if (throwable instanceof Fault)
                        AppUtils.checkCode(Main2Activity.this);
                    else
                        AppUtils.show(Main2Activity.this, throwable, () -> reqAddRecord(title, path));
                }));
    }


    /**
     * Created on the main looper and paces the loops: 1003 upload progress every second, 1004 sync
     * percentage, 1005 panel refresh, and 1006 transcription progress every two seconds per record
     * id.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1003:
                    if (waiting2UploadList.size() > 0) {

                        // Progress is capped at 100; at 100 the state becomes success and the loop
                        // stops re-posting itself.
                        waiting2UploadList.get(0).setProgress(itemUploadPercent <= 100 ? itemUploadPercent : 100);
                        waiting2UploadList.get(0).setState((itemUploadPercent < 100 ? MyEnum.Audio_Upload_State.SYNC2CLOUD : MyEnum.Audio_Upload_State.SYNC2CLOUD_SUCCESS).type);

                        notifyUploadList(waiting2UploadList);

                        if (itemUploadPercent < 100)
                            mHandler.sendEmptyMessageDelayed(1003, 1 * 1000);
                    }
                    break;
                case 1004:
                    LogUtil.i("同步中：" + msg.obj);
                    reqSyncPercent();
                    break;
                case 1005:
                    refreshRecordInfo();
                    break;
                case 1006:
                    int vid = msg.arg1;

                    // Below 100 another poll is requested, which posts this message again; at 100
                    // each matching entry is marked done (1), the rows refresh, and the last
                    // matching entry leaves the waiting list.
                    if (transcribeProgressMap.get(vid) != 100) {
                        reqTranscribeProgress(vid);
                    } else {
                        int pos = 0;
                        for (int i = 0; i < waitingTranscribeList.size(); i++) {
                            if (waitingTranscribeList.get(i).getId() == vid) {
                                waitingTranscribeList.get(i).setIstranscribe(1);
                                pos = i;
                            }
                        }

                        notifyWaitingTranscribeList(waitingTranscribeList);

                        waitingTranscribeList.remove(pos);

                    }
                    break;

            }
        }
    };
}
