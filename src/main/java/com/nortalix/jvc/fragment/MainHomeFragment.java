/*
 * Runs the app's home screen. On first layout it restores the stored user and, when the socket
 * state machine is still at START, starts the socket, recording and third-party state machines; it
 * also registers volume, Bluetooth and USB observers and builds a recent-recordings list that
 * shows at most three rows. Loading is a chain of network calls: reqUpdate, then reqUserinfo, then
 * changeAccount, which imports any shared audio and ends in reqList and toSort, so the list fills
 * only after the update and user requests succeed. Local recordings pass through one upload queue
 * whose head is the item in work: reqFileSize, parallel part uploads in upload2OSS, reqAddRecord,
 * audioSyncSuccess and reqAudioInfo, which drops the head and starts the next item. Transcription
 * status is polled every two seconds through mHandler and transcribeProgressMap, and recording
 * state arrives as EventBus events that gate the record and detail actions.
 */
package com.nortalix.jvc.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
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
import com.nortalix.jvc.R2;
import com.nortalix.jvc.activity.InviteActivity;
import com.nortalix.jvc.activity.RecordImportActivity;
import com.nortalix.jvc.activity.RecordingActivity2;
import com.nortalix.jvc.activity.SearchActivity;
import com.nortalix.jvc.adapter.HomeAudioListAdapter;
import com.nortalix.common.model.DataHandle;
import com.nortalix.jvc.common.MyEnum.Audio_Upload_State;
import com.nortalix.jvc.common.MyEnum.Language_Type;
import com.nortalix.jvc.db.SQLiteDataBaseManager;
import com.nortalix.common.parse.WifiSendManagerForJson;
import com.nortalix.common.http.Api;
import com.nortalix.common.socket.WebSocketHandler;
import com.nortalix.common.socket.WebSocketManager;
import com.nortalix.jvc.listener.HomeFragmentListener;
import com.nortalix.jvc.popup.SelectTranslatePopup;
import com.nortalix.jvc.receive.BluetoothChangeObserver;
import com.nortalix.common.statemachine.RecordingStateMachine;
import com.nortalix.common.statemachine.SocketStateMachine;
import com.nortalix.common.statemachine.ThirdPartyServerStateMachine;
import com.nortalix.jvc.util.AppUtils;
import com.nortalix.jvc.util.StringUtil;
import com.nortalix.jvc.view.AccountListPop;
import com.nortalix.jvc.view.AudioS2tHomeDialog;
import com.nortalix.jvc.view.CompleteUserInfoNoticDialog;
import com.nortalix.jvc.view.CouponNoticDialog;
import com.nortalix.lib_base.common.BaseDataHandle;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.fragment.BackHandlerHelper;
import com.nortalix.lib_base.fragment.FragmentBackHandler;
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
import com.nortalix.lib_base.util.crash.CrashHandler;
import com.nortalix.lib_common_ui.MyRelativeGuide;
import com.nortalix.lib_common_ui.RoundedCornerBitmap;
import com.nortalix.lib_common_ui.SimpleDividerItemDecoration;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.nortalix.lib_common_ui.percent.PercentRelativeLayout;
import com.nortalix.lib_common_ui.update.UpdateManager;
import com.lxj.xpopup.XPopup;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainHomeFragment extends BaseFragment implements FragmentBackHandler {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Host activity callbacks. onAttach sets this and throws when the host lacks the interface;
     * onDetach clears it, which is why toRecord and onBackPressed check for null before calling
     * it.
     */
    private HomeFragmentListener mListener;
    private HomeAudioListAdapter mAudioListAdapter;
    /**
     * All list rows in display order, rebuilt by toSort. The adapter is handed at most the first
     * three, so a click position from the adapter (0 to 2) indexes straight into this list.
     */
    private ArrayList<AudioListBean> mDataBean = new ArrayList<>();
    /**
     * Working copy of cloudList that toSort orders and turns into rows.
     */
    List<AudioInfo> mList = new ArrayList<>();
    /**
     * Records returned by the last getHomepageRecordList call; reqList replaces its contents on
     * each success.
     */
    List<AudioInfo> cloudList = new ArrayList<>();
    List<AudioInfo> localList = new ArrayList<>();
    /**
     * Upload queue. Index 0 is always the item being uploaded: the progress handler, reqAddRecord,
     * reqSyncPercent, audioSyncSuccess and reqAudioInfo all read or replace get(0), and only
     * reqAudioInfo removes it and starts the next item.
     */
    List<AudioInfo> waiting2UploadList = new ArrayList<>();
    /**
     * Pinned items. toSort matches them to rows by local path when the pinned id is 0 and by id
     * otherwise, then moves each match to the front.
     */
    List<AudioInfo> topInfoList = new ArrayList<>();
    /**
     * Defaults until toRecord reads the saved language choice for the mode being resumed.
     */
    int from = Language_Type.ZH.type;
    int to = Language_Type.EN.type;
    String mPoint = "";
    /**
     * Items whose transcription is requested or running. It is shared by reqTranscribe,
     * reqTranscribeProgress, the TRANSCIRBE_PROGRESS handler case and reqAudioInfo, which links
     * local items to their new server id by title.
     */
    List<AudioInfo> waitingTranscribeList = new ArrayList<>();
    /**
     * Audio id mapped to the last reported transcription progress. The handler reads it every two
     * seconds, and a value of 100 ends polling for that id.
     */
    HashMap<Integer, Integer> transcribeProgressMap = new HashMap<>();
    /**
     * Collects the Api subscriptions added below so onDestroy can dispose them all at once.
     */
    CompositeDisposable mDis = new CompositeDisposable();
    /**
     * Languages picked in the transcription popup. click2Transcribe resets both to 0 before
     * opening it, so the popup always starts from index 0.
     */
    int transFrom = Language_Type.ZH.type;
    int transTo = Language_Type.EN.type;
    /**
     * True while the import and device shortcuts are hidden. startAnimation flips it before
     * choosing which animation to run.
     */
    boolean isFolded = true;
    @BindView(4286) View bg;
    @BindView(R2.id.cl) ConstraintLayout cl;
    @BindView(R2.id.cl_1) PercentRelativeLayout cl1;
    @BindView(R2.id.cl_2) PercentRelativeLayout cl2;
    @BindView(R2.id.cl_recording) ConstraintLayout clRecording;
    @BindView(R2.id.cl_scan) LinearLayout clScan;
    @BindView(R2.id.card_view_list) CardView cardViewList;
    @BindView(4354) ConstraintLayout cardViewRecording;
    @BindView(4355) ConstraintLayout cardViewRecording_;
    @BindView(R2.id.cl_list) ConstraintLayout clList;
    @BindView(5271) RecyclerView audioRv;
    @BindView(5316) ConstraintLayout rlTop;
    @BindView(R2.id.tv_title) TextView tvTitle;
    @BindView(R2.id.tv_time) TextView tvTime;
    @BindView(R2.id.tv_nowtime) TextView tvNowtime;
    @BindView(R2.id.tv_translate) TextView tvTranslate;
    @BindView(R2.id.tv_translation) TextView tvTranslation;
    @BindView(R2.id.tv_tscy) TextView tvTscy;
    @BindView(R2.id.tv_import) TextView tvImport;
    @BindView(R2.id.tv_device) TextView tvDevice;
    @BindView(5606) TextView tv1;
    @BindView(5607) TextView tv1_;
    @BindView(5609) TextView tv2;
    @BindView(5610) TextView tv2_;
    @BindView(R2.id.iv_scan) ImageView ivScan;
    @BindView(R2.id.right_icon) ImageView ivFolder;
    @BindView(4789) ImageView ivAdd;
    @BindView(4818) ImageView ivDown;
    /**
     * Average percent across all parts of the current upload, written on upload threads inside the
     * percentList lock and read by the State_Upload handler case.
     */
    int itemUploadPercent = 0;
    /**
     * Server-side sync percent from the last uploadPercent reply; reqSyncPercent maps it onto the
     * second half of the row's progress bar.
     */
    int itemSyncPercent = 0;
    /**
     * One-shot trigger: upload2OSS sets it, and the first progress callback clears it and sends
     * the only State_Upload message, which then reposts itself every second.
     */
    boolean uploading = false;
    /**
     * Part files of the current upload. Index 0 is the original recording; the L and F companions
     * are added as indexes 1 and 2 only when both exist. The index is the key used by the upload
     * callbacks and becomes the part's videoType.
     */
    List<String> filePaths = new ArrayList<>();
    /**
     * Part key mapped to its uploaded URL. When its size equals the number of parts, the record is
     * registered with the server.
     */
    HashMap<Integer, String> ossUrls = new HashMap<>();
    /**
     * Last percent per part, indexed by key. It also serves as the lock that serializes the
     * progress and success callbacks of the parallel upload threads.
     */
    List<Integer> percentList = new ArrayList<>();
    @BindView(R2.id.tv_list_title) TextView tvListTitle;
    @BindView(R2.id.iv_gif) ImageView ivGif;
    @BindView(R2.id.iv_gif_) ImageView ivGif_;
    AudioS2tHomeDialog audioS2tHomeDialog;
    AccountListPop accountListPop;
    /**
     * Share intent to import, read and then cleared by loadDataFromAnotherApp.
     */
    Intent intent;
    Identity identity;
    Drawable dDown;
    Drawable dUp;
    boolean isUp;
    @BindView(R2.id.iv_head)
    RoundedCornerBitmap ivHead;

    /**
     * Creates the fragment with an empty argument bundle; the host is expected to implement
     * HomeFragmentListener, since onAttach enforces it.
     */
    public static MainHomeFragment newInstance() {
        LogUtil.i("===act===newinstance===");
        MainHomeFragment fragment = new MainHomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main2;
    }

    @Override
    public void initToolBar() {
        // Transparent status bar with dark icons and a white navigation bar; initView applies the
        // same setup again when the views are ready.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true,0.1f)
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time if the hosting context cannot receive home-screen callbacks.
        if (context instanceof HomeFragmentListener) {
            mListener = (HomeFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement HomeFragmentListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public boolean onBackPressed() {
        // Tells the host to exit first, then reports whether a child fragment consumed the back
        // press.
        if (mListener != null){
            mListener.exit();
        }
        return BackHandlerHelper.handleBackPress(this);
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true,0.1f)
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .init();
        // Stores the session start time as a formatted string for other screens to read.
        SPUtil.put("start_time", DateUtil.getCurDate(DateUtil.YYYY_MM_DD_HH_MM_SS));
        // The manager and userInfo must be ready before reqUpdate starts, because the request
        // chain and the upload path read the user id from userInfo.
        manager = new SQLiteDataBaseManager(activity);
        userInfo = manager.getUserInfo();
        // Defaults apply when nothing is stored. identitySp "1" makes changeAccount use the user's
        // own point and storage; any other value fetches company info instead.
        identitySp = (String) SPUtil.get("identity", "1");
        enterpriseidSp = (String) SPUtil.get("enterpriseid", "0");
        adminidSp = (String) SPUtil.get("adminid", "0");
        LogUtil.e("当前状态："+ SocketStateMachine.get().getStageNow());
        // Only at START is a new 16-character session id generated and stored under "sessionId"
        // before the three state machines enter, so recreating the fragment later keeps the
        // running session.
        if(SocketStateMachine.get().getStageNow() == SocketStateMachine.SocketStateCode.START) {
            String sessionId = MiscUtil.getRandomString(16);
            LogUtil.i("websocket", "uuid:" + sessionId);
            SPUtil.put("sessionId", sessionId);
            SocketStateMachine.get().enter();
            RecordingStateMachine.get().enter();
            ThirdPartyServerStateMachine.get().enter();
        }
        // All three observers are unregistered in onDestroy.
        registerVolumeChangeReceiver();
        registerBluetoothReceiver();
        registerUsbReceiver();

        //初始化列表
        initAdapter();

        // Starts the load chain: update info, then user info, then account data and the record
        // list.
        reqUpdate();

        LogUtil.e("sdk:"+ Build.VERSION.SDK_INT);

        manager.getLocalFilePath(userInfo.getUser_id());
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.i("====MainHomeFragment===onresume==");
        // Reloads the stored user and the last recording mode, then reconciles the record state
        // with the live socket.
        userInfo = manager.getUserInfo();
        transcribeType = (int) SPUtil.get("transcribe_type", 0);
        getConnectStatus();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops queued transcription polls while paused. A request already in flight can still
        // post a new poll when it replies.
        mHandler.removeMessages(Constant.TRANSCIRBE_PROGRESS);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.i("Main2Act  onDestroy");
        // Disposes every subscription in mDis and every message queued on mHandler, so no callback
        // touches views after destruction.
        mDis.clear();
        mHandler.removeCallbacksAndMessages(null);
        SPUtil.close();
        if (amapLocationUtil != null) {
            amapLocationUtil.destory();
        }
        unregisterBluetoothReceiver();
        unregisterUsbReceiver();
        unregisterVolumeReceiver();
    }

    USBChangeObserver mUSBChangeObserver;
    private void registerUsbReceiver(){
        mUSBChangeObserver = new USBChangeObserver(activity);
        mUSBChangeObserver.registerReceiver();
        // The USB listener only logs the connection state.
        mUSBChangeObserver.setUSBChangeListener(connected -> LogUtil.i("插入了USB设备："+connected));
    }
    private void unregisterUsbReceiver(){
        if (mUSBChangeObserver != null) {
            mUSBChangeObserver.unRegisterReceiver();
        }
    }

    VolumeChangeObserver volumeChangeObserver;
    private void registerVolumeChangeReceiver() {
        volumeChangeObserver = new VolumeChangeObserver(activity);
        volumeChangeObserver.registerVolumeReceiver();
        // The volume listener only logs the new volume; the maximum is logged once at
        // registration.
        volumeChangeObserver.setOnVolumeChangeListener(volume -> LogUtil.i("音量："+volume));
        LogUtil.i("最大音量："+volumeChangeObserver.getMacVolume());
    }
    private void unregisterVolumeReceiver(){
        if (volumeChangeObserver != null){
            volumeChangeObserver.unregisterVolumeReceiver();
        }
    }

    BluetoothChangeObserver mBluetoothChangeObserver;
    private void registerBluetoothReceiver(){
        mBluetoothChangeObserver = new BluetoothChangeObserver(activity);
        mBluetoothChangeObserver.registerReceiver();
        mBluetoothChangeObserver.setLockChangeListener(new BluetoothChangeObserver.BluetoothChangeListener() {
        });
    }
    private void unregisterBluetoothReceiver(){
        if (mBluetoothChangeObserver != null){
            mBluetoothChangeObserver.unRegisterReceiver();
        }
    }

    /**
     * For identitySp "1", point and storage come from the local user: storage is total minus used,
     * as parsed by BaseStringUtil. Otherwise reqGetCompanyInfo fills the same fields when it
     * replies. loadDataFromAnotherApp runs right away in both cases, so the list does not wait for
     * company info.
     */
    private void changeAccount(){
        if (!identitySp.equals("1")){
            reqGetCompanyInfo();
        }else {
            mPoint = userInfo.getPoint();
            mStorage = BaseStringUtil.totalStorage(userInfo.getTotalstorage()) - BaseStringUtil.usedStorage(userInfo.getUsedstorage());
            refreshUserInfo(userInfo.getImg());
        }

        loadDataFromAnotherApp();
    }

    private void showGuide() {
        HighlightOptions options = new HighlightOptions.Builder()
                .setOnHighlightDrewListener(new OnHighlightDrewListener() {
                    @Override
                    public void onHighlightDrew(Canvas canvas, RectF rectF) {
                        Paint paint = new Paint();
                        paint.setColor(Color.WHITE);
                        paint.setStyle(Paint.Style.STROKE);
                        paint.setStrokeWidth(3f);
                        PathEffect effects = new DashPathEffect(new float[]{20,20},0);
                        paint.setPathEffect(effects);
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
                        paint.setStrokeWidth(3f);
                        PathEffect effects = new DashPathEffect(new float[]{20,20},0);
                        paint.setPathEffect(effects);
                        canvas.drawRoundRect(rectF, 20, 20, paint);
                    }
                })
                .build();

        Builder builder = NewbieGuide.with(this)
                .setLabel("head")
                .setShowCounts(1)
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(ivHead, HighLight.Shape.CIRCLE, 0)//添加高亮的view
                        .setLayoutRes(R.layout.guide_home_head))

        .addGuidePage(GuidePage.newInstance()
                .addHighLight(ivFolder, HighLight.Shape.CIRCLE, 0)
                .setLayoutRes(R.layout.guide_home_folder))
                .addGuidePage(GuidePage.newInstance().addHighLightWithOptions(cl2, HighLight.Shape.ROUND_RECTANGLE, 20, 20, options))
                .addGuidePage(GuidePage.newInstance().addHighLightWithOptions(cl1, HighLight.Shape.ROUND_RECTANGLE, 20, 20, options2).
                        setLayoutRes(R.layout.guide_home_tscy));

        //根据列表长度，添加高亮
        if (mAudioListAdapter.getItemCount()>0){
            builder.addGuidePage(GuidePage.newInstance().addHighLight(cardViewList, HighLight.Shape.ROUND_RECTANGLE, 0,
                    new RelativeGuide(R.layout.guide_home_list, Gravity.BOTTOM, 10)));
        }else {
            builder.addGuidePage(GuidePage.newInstance().addHighLight(cardViewList, HighLight.Shape.ROUND_RECTANGLE, 0)
                    .setLayoutRes(R.layout.guide_home_list_nodata));
        }
        builder.show();
    }

    /**
     * Decided once in initAdapter: true only when the network is connected over Wi-Fi and the
     * "autoUploadWhileWifiIsOpen" preference is set. With no connection at all the previous value
     * (initially false) is kept.
     */
    boolean autoUpload = false;
    private void initAdapter() {
        if (NetUtil.isConnected(activity)) {
            if (NetUtil.isWifi()){
                autoUpload = (boolean) SPUtil.get("autoUploadWhileWifiIsOpen", false);
            }else {
                autoUpload = false;
            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        audioRv.setLayoutManager(layoutManager);
        // Adds a divider between rows; setLastLineShow(true) also draws one after the last row.
        SimpleDividerItemDecoration dividerItemDecoration = new SimpleDividerItemDecoration(activity, 5);
        dividerItemDecoration.setLastLineShow(true);
        audioRv.addItemDecoration(dividerItemDecoration);
        mAudioListAdapter = new HomeAudioListAdapter(activity, R.layout.item_audio_list_home_databinding);
        audioRv.setAdapter(mAudioListAdapter);

        // AntiShake drops repeated taps on the same view. A row tap opens its details; a tap on
        // the status label starts transcription only for state 0 (never started or reset after a
        // rejected request) or 3 (failed), never for 2 (running) or 1 (done).
        mAudioListAdapter.setOnItemClickListener((view, position) -> {
            if(AntiShake.check(view)) {
                return;
            }
            if (view.getId() == R.id.cl) {
                click2RecordInfo(position);
            } else if (view.getId() == R.id.tv_transcribe_status) {
                int istranscribe = mDataBean.get(position).t.getIstranscribe();
                if(istranscribe == 0 || istranscribe == 3) {
                    click2Transcribe(position);
                }
            }
        });
    }

    /**
     * Set by click2Transcribe to whether the tapped row has id 0, meaning it exists only on the
     * device. This is a different test from the isLocalAudio(AudioInfo) method, which checks for
     * an empty video URL.
     */
    boolean isLocalAudio = false;
    AudioInfo nowClickItem;
    int itemPos;
    /**
     * Refused while anything is recording: a Bluetooth device reporting record state 1, or
     * recordState 1 or 2. Rows with a server id open details by id; id 0 rows pass their local
     * path, title and duration instead.
     */
    private void click2RecordInfo(int position) {
        if((isBtConnect && DataHandle.getIns().getDeviceRecordState() == 1) || recordState == 1 || recordState == 2) {
            ToastUtil.showTextToast(activity, R.string.pop_recording);
        } else {
            Bundle bundle = new Bundle();
            if(mDataBean.get(position).t.getId() != 0) {
                bundle.putInt("audio_id", mDataBean.get(position).t.getId());
            } else {
                bundle.putString("local_audio_url", mDataBean.get(position).t.getLocal_path());
                bundle.putString("local_audio_name", mDataBean.get(position).t.getTitle());
                bundle.putInt("local_audio_duration", mDataBean.get(position).t.getFiletime());
            }
            ARouterUtils.startWithActivity(activity, "/app/RecordInfoActivity", bundle);
        }
    }

    /**
     * Captures the row, then opens the language picker. Its callback marks the item as
     * transcribing (state 2) with the chosen language and videoType 0 and adds it to
     * waitingTranscribeList. Local items are queued for upload, and reqAudioInfo later finds them
     * by title to start transcription; server items are transcribed immediately.
     */
    private void click2Transcribe(int position) {
        isLocalAudio = mDataBean.get(position).t.getId() == 0;
        nowClickItem = mDataBean.get(position).t;
        itemPos = position;
        transFrom = 0;
        transTo = 0;
        new XPopup.Builder(getActivity())
                .asCustom(new SelectTranslatePopup(getActivity(), 1,transFrom, transTo, (from, to) -> {
                    transFrom = from;
                    transTo = to;
                    LogUtil.i("transType:"+ transcribeType);
                    nowClickItem.setLanguage(BaseStringUtil.getLanguage(transFrom));
                    nowClickItem.setVideoType(0);
                    nowClickItem.setIstranscribe(2);
                    waitingTranscribeList.add(nowClickItem);
                    if(isLocalAudio) {
                        //添加到上传列表
                        click2Upload();
                    } else {
                        reqTranscribe(nowClickItem.getId(), 0, BaseStringUtil.getLanguage(transFrom));
                    }
                    return null;
                })).show();
    }

    /**
     * An item counts as local when its first file entry has an empty video URL. A null item or one
     * with no file entries counts as not local, so reqList does not queue it.
     */
    private boolean isLocalAudio(AudioInfo audioInfo) {
        if(audioInfo == null || audioInfo.getVideoFileinformations().size() == 0) {
            return false;
        }
        if(BaseStringUtil.isStringEmpty(audioInfo.getVideoFileinformations().get(0).getVideoUrl())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The file must still exist before it is queued. After the add, a size of 1 means the queue
     * was idle, so the upload starts now. Otherwise the head is already uploading and the row only
     * switches to WAITING.
     */
    public void click2Upload() {
        if(!FileUtils.isFileExist(nowClickItem.getLocal_path())) {
            ToastUtil.showTextToast(activity, R.string.toast_file_does_not_exist_or_deleted);
            return;
        }
        nowClickItem.setState(Audio_Upload_State.WAITING.type);
        nowClickItem.setProgress(0);
        waiting2UploadList.add(nowClickItem);
        if(waiting2UploadList.size() == 1) {
            reqFileSize(nowClickItem.getLocal_path());
        } else {
            notifyUploadList(waiting2UploadList);
        }
    }

    /**
     * On success, every waiting entry with this id is marked running (2), its progress is seeded
     * at 0 and the first poll is posted two seconds later with the id in arg1. A Fault resets the
     * entries to 0 so the status label can be tapped again; other errors offer a retry of the same
     * call.
     */
    private void reqTranscribe(int vid, int videoType, String language) {
        mDis.add(new Api(activity).transcribe(vid, videoType, language).subscribe(model -> {
            ToastUtil.showTextToast(activity, R.string.file_transcribe_ing);
            for (int i = 0;i<waitingTranscribeList.size();i++) {
                if(waitingTranscribeList.get(i).getId() == vid) {
                    waitingTranscribeList.get(i).setIstranscribe(2);
                }
            }
            notifyWaitingTranscribeList(waitingTranscribeList);
            transcribeProgressMap.put(vid,0);
            Message message = new Message();
            message.what = Constant.TRANSCIRBE_PROGRESS;
            message.arg1 = vid;
            mHandler.sendMessageDelayed(message,2000);

        }, e -> {
            if (e instanceof Fault) {
                AppUtils.checkCode(activity);
                for (int i = 0;i<waitingTranscribeList.size();i++) {
                    if(waitingTranscribeList.get(i).getId() == vid) {
                        waitingTranscribeList.get(i).setIstranscribe(0);
                    }
                }
                notifyWaitingTranscribeList(waitingTranscribeList);
            } else {
                AppUtils.show(activity, e, () -> reqTranscribe(vid, videoType, language));
            }
        }));
    }

    /**
     * Each reply stores the progress and posts the next TRANSCIRBE_PROGRESS message two seconds
     * later; the handler, not this method, decides whether to stop. A 403 code marks the entry
     * failed (3), refreshes the rows and removes it from the waiting list. When several entries
     * share the id, the index of the last match is the one removed.
     */
    private void reqTranscribeProgress(int vid) {
        mDis.add(new Api(activity).transcribeProgress(vid).subscribe(integer -> {
            LogUtil.i("这里是首页转写进度");
            transcribeProgressMap.put(vid,integer);
            Message message = new Message();
            message.what = Constant.TRANSCIRBE_PROGRESS;
            message.arg1 = vid;
            mHandler.sendMessageDelayed(message,2000);
        }, e -> {
            if(BaseDataHandle.getIns().getCode() == 403){
                ToastUtil.showTextToast(activity,R.string.file_transcribe_fail);
                int position = 0;
                for (int i = 0;i<waitingTranscribeList.size();i++) {
                    if(waitingTranscribeList.get(i).getId() == vid) {
                        waitingTranscribeList.get(i).setIstranscribe(3);
                        position = i;

                    }
                }
                notifyWaitingTranscribeList(waitingTranscribeList);
                waitingTranscribeList.remove(position);
            } else if (e instanceof Fault) {
                AppUtils.checkCode(activity);
            } else {
                AppUtils.show(activity, e, () -> reqTranscribeProgress(vid));
            }
        }));
    }

    /**
     * Created without a Looper, so it posts to the thread that builds the fragment. Upload threads
     * and network replies send messages here to update rows and schedule polls.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Progress is capped at 100. Below 100 the row shows SYNC2CLOUD and the message
                // reposts itself after one second; at 100 it shows SYNC2CLOUD_SUCCESS and the loop
                // stops. For example, 67 gives progress 67, SYNC2CLOUD and another tick in one
                // second.
                case Constant.State_Upload: //上传中
                    if(waiting2UploadList.size() > 0)
                    {
                        waiting2UploadList.get(0).setProgress(itemUploadPercent <=100 ? itemUploadPercent : 100);
                        waiting2UploadList.get(0).setState(itemUploadPercent < 100 ? Audio_Upload_State.SYNC2CLOUD.type : Audio_Upload_State.SYNC2CLOUD_SUCCESS.type);
                        notifyUploadList(waiting2UploadList);
                        if (itemUploadPercent < 100 ) {
                            //正在上传
                            mHandler.sendEmptyMessageDelayed(Constant.State_Upload,1000);
                        }
                    }
                    break;
                // Posted by audioSyncing; asks the server for the sync percent of the queue head.
                case Constant.State_Sync:  //同步中
                    LogUtil.i("同步中："+msg.obj);
                    reqSyncPercent();
                    break;
                // Sent by setRecordState so list visibility is refreshed through the handler
                // queue.
                case Constant.Refresh_Record_State:
                    refreshRecordInfo();
                    break;
                // arg1 carries the audio id. At 100 every entry with that id is marked done (1),
                // the rows are refreshed and the matched entry leaves the waiting list. Any other
                // value starts another poll, which posts this message again two seconds after it
                // replies.
                case Constant.TRANSCIRBE_PROGRESS:
                    int send_position = msg.arg1;
                    if(transcribeProgressMap.get(send_position) == 100) {
                        // 转写结束
                        int position = 0;
                        for (int i = 0;i<waitingTranscribeList.size();i++) {
                            if(waitingTranscribeList.get(i).getId() == send_position) {
                                waitingTranscribeList.get(i).setIstranscribe(1);
                                position = i;
                            }
                        }
                        notifyWaitingTranscribeList(waitingTranscribeList);
                        waitingTranscribeList.remove(position);
                    } else {
                        //继续通讯更新进度
                        reqTranscribeProgress(send_position);
                    }
                    break;
            }
        }
    };

    /**
     * Online (1) shows the device icon, the alternate captions with the secondary captions hidden,
     * and the connected device name as title. Any other value shows the scan icon, restores the
     * default captions and clears the title.
     */
    private void refreshDeviceConnectStatus() {
        isDeviceOnlineOrOffline = DataHandle.getIns().getDeviceOnlineOrOffline();
        ivAdd.setImageResource(isDeviceOnlineOrOffline == 1 ? R.mipmap.main_iv_device : R.mipmap.main_btn_scan);
        if(isDeviceOnlineOrOffline == 1) {
            tv2.setText(R.string.record_check_phone1_);
            tv1.setText(R.string.record_check_phone2_);
            tv2_.setVisibility(View.GONE);
            tv1_.setVisibility(View.GONE);
            DeviceInfo deviceInfo = DataHandle.getIns().getDeviceInfo();
            tvTitle.setText(deviceInfo.getDeviceName());
        } else {
            tv2.setText(R.string.record_check_phone1);
            tv1.setText(R.string.record_check_phone2);
            tv2_.setVisibility(View.VISIBLE);
            tv1_.setVisibility(View.VISIBLE);
            tvTitle.setText("");
        }
    }

    private void refreshDeviceRecordStatus() {
        int recordStatus = Integer.parseInt(deviceInfo.getRecordStatus());
        int type = Integer.parseInt(deviceInfo.getTranscribeType());
    }

    /**
     * Last recording mode, read from "transcribe_type" in onResume and set by toRecord when a
     * recording starts.
     */
    int transcribeType;
    /**
     * A repeat count of 0 plays each rotation once; each takes 500 ms.
     */
    static final int REPEAT_CONT = 0;
    static final int FLIP_ANIMATION_DURATION = 500;
    RotateAnimation mRotateAnimation, mResetRotateAnimation;
    /**
     * Both rotations are built only on the first call and keep that call's angle. Starting from
     * isFolded true, the first call flips it to false and builds 0 to -405 and -405 to 0 degrees,
     * a full turn plus 45 degrees and back. fillAfter keeps the icon at its end angle between
     * taps.
     */
    private void startAnimation() {
        isFolded = !isFolded;
        final int flipAngle = isFolded ? 405 : -405;
        if (mRotateAnimation == null) {
            mRotateAnimation = new RotateAnimation(0, flipAngle, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            mRotateAnimation.setInterpolator(new LinearInterpolator());
            mRotateAnimation.setDuration(FLIP_ANIMATION_DURATION);
            mRotateAnimation.setRepeatCount(REPEAT_CONT);
            mRotateAnimation.setFillAfter(true);
            mRotateAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    // While a device is online, the spinning icon shows the scan image; the reset
                    // animation restores the device image when it ends.
                    if (isDeviceOnlineOrOffline == 1) {
                        ivAdd.setImageResource(R.mipmap.main_btn_scan);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                }

            });
        }
        if (mResetRotateAnimation == null) {
            mResetRotateAnimation = new RotateAnimation(flipAngle, 0, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            mResetRotateAnimation.setInterpolator(new LinearInterpolator());
            mResetRotateAnimation.setDuration(FLIP_ANIMATION_DURATION);
            mResetRotateAnimation.setRepeatCount(REPEAT_CONT);
            mResetRotateAnimation.setFillAfter(true);
            mResetRotateAnimation.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (isDeviceOnlineOrOffline == 1) {
                        ivAdd.setImageResource(R.mipmap.main_iv_device);
                    }
                }
            });
        }
        // Unfolding slides the import and device shortcuts in over 350 ms; folding slides them
        // out.
        if (!isFolded) {
            MyAnimationUtil.animationRightIn(tvImport, 350);
            MyAnimationUtil.animationRightIn(tvDevice, 350);
        }else {
            MyAnimationUtil.animationRightOut(tvDevice, 350);
            MyAnimationUtil.animationRightOut(tvImport, 350);
        }
        // Unfolding runs the forward rotation and folding runs the reset rotation, so the icon
        // returns to 0 degrees when the menu closes.
        ivAdd.startAnimation(!isFolded ? mRotateAnimation : mResetRotateAnimation);
    }

    /**
     * 1 when DataHandle reports the device online and 0 when offline. It is read by toRecord and
     * the rotation listeners and refreshed by refreshDeviceConnectStatus and by the device
     * shortcut.
     */
    int isDeviceOnlineOrOffline;
    @OnClick({R2.id.cl, R2.id.iv_head, R2.id.right_icon, R2.id.right_icon_2_system_home, R2.id.ll_search_, R2.id.cl_1, R2.id.cl_2, R2.id.cl_recording,
    R2.id.cl_3, R2.id.tv_more, R2.id.iv_scan, R2.id.tv_import, R2.id.tv_device, R2.id.iv_memo})
    public void onViewClicked(View view) {
        // Debounces on the fragment itself, so any quick second tap on any of these views is
        // ignored.
        if (AntiShake.check(this)) {    //判断是否多次点击
            return;
        }
        // Any tap other than the menu toggle closes the open shortcut menu before its own action
        // runs.
        if (view.getId() != R.id.iv_scan && !isFolded) {
            startAnimation();
        }
        if(view.getId() == R.id.cl) {
            if (!isFolded) {
                startAnimation();
            }
        } else if(view.getId() == R.id.iv_head) {
            ARouterUtils.startWithActivity(activity, "/set/SetActivity");
        } else if (view.getId() == R.id.right_icon || view.getId()==R.id.tv_more) {
            mListener.toShowRecordList();
        } else if (view.getId() == R.id.right_icon_2_system_home) {
            BaseAppUtils.goToDesktop(activity);
        } else if (view.getId() == R.id.cl_2) {
            // cl_2 starts mode 1 and cl_1 starts mode 2; the recording panel resumes whichever
            // mode is current.
            toRecord(1);
        } else if (view.getId() == R.id.cl_1) {
            toRecord(2);
        } else if (view.getId() == R.id.cl_recording) {
            toRecord(transcribeType);
        } else if (view.getId() == R.id.cl_3) {
            BaseAppUtils.startActivity(activity, InviteActivity.class);
        } else if (view.getId() == R.id.ll_search_) {
            BaseAppUtils.startActivity(activity, SearchActivity.class);
        } else if (view.getId() == R.id.iv_scan) {
            startAnimation();
        } else if (view.getId() == R.id.tv_import) {
            BaseAppUtils.startActivity(activity, RecordImportActivity.class);
        } else if (view.getId() == R.id.tv_device) {
            // Re-reads the online state at tap time: offline (0) goes to device scanning,
            // otherwise to the device details screen.
            isDeviceOnlineOrOffline = DataHandle.getIns().getDeviceOnlineOrOffline();
            if (isDeviceOnlineOrOffline == 0) {
                addDevice();
            } else {
                ARouterUtils.startWithActivity(activity, "/device/DeviceInfoActivity");
            }
        } else if (view.getId() == R.id.iv_memo) {
            // The memo screen opens only when checkSocket passes; otherwise checkSocket has
            // already told the user why.
            if (checkSocket()) ARouterUtils.startWithActivity(activity, "/memo/MemoCreateActivity");
        }
    }

    UpdateManager updateManager;
    RecordRequestObj recordRequestObj;
    AmapLocationUtil amapLocationUtil;
    GoogleLocationUtil googleLocationUtil;
    Transcribe transcribe;
    DeviceInfo deviceInfo;
    boolean isLocSuccess;

    long mStorage;
    @Override
    public void onEventMainThread(EventBean obj) {
        super.onEventMainThread(obj);
        EventBean bean = obj;
        int type = obj.getFrom();
        switch (type) {
            case 4:
                if (recordState != 1) {
                    setRecordState(1);
                }
                break;
            case 5:
                setRecordState(1);
                break;
            case 6: //录音暂停
                LogUtil.i("录音暂停-main2");
                setRecordState(2);
                if(isBtConnect && DataHandle.getIns().getDeviceRecordState() == 1) EventBus.getDefault().post(new EventBean<>(23, false));
                break;
            case 7:
                setRecordState(0);
                break;
            case 27:
                refreshDeviceConnectStatus();
                deviceInfo = DataHandle.getIns().getDeviceInfo();
                refreshDeviceRecordStatus();
                break;
            case 42:  //返回转写内容
                transcribe = bean.getTranscribe();
                LogUtil.i("手机首页收到转写结果+"+transcribe);
                if (transcribe != null) {
                    // bg is in milliseconds and is divided by 1000 before formatting; for example
                    // "65000" becomes 65 seconds.
                    tvNowtime.setText(DateUtil.numberToTime((int) (Long.valueOf(transcribe.getBg())/1000)));
                    // Shows var when it is non-empty, otherwise onebest; the translation line is
                    // hidden when there is no translation text.
                    tvTranslate.setText(BaseStringUtil.isStringEmpty(transcribe.getVar()) ? transcribe.getOnebest() : transcribe.getVar());
                    tvTranslation.setText(!BaseStringUtil.isStringEmpty(transcribe.getTranslate()) ? transcribe.getTranslate() : "");
                    tvTranslation.setVisibility(BaseStringUtil.isStringEmpty(transcribe.getTranslate()) ? View.GONE : View.VISIBLE);
                }
                // During recording or pause (state 1 or 2) with the recording panel hidden, the
                // list visibility is refreshed again.
                if ((recordState == 1 || recordState == 2) && clRecording.getVisibility() == View.GONE) {
                    refreshRecordInfo();
                }
                break;
            case 48:
                tvTime.setText(bean.getS1());
                break;
            case 49:
                refreshUserInfo(bean.getIdentity().getCompanyimage());
                break;
            case 50:
                reqUserinfo();
                break;
            case 51:
                refreshDeviceConnectStatus();
                break;
            default:
        }
    }

    /**
     * The list container is visible only when there is at least one row.
     */
    private void refreshRecordInfo() {
        LayoutUtil.viewsGone(mDataBean.size() != 0 ? View.VISIBLE : View.GONE, clList);
    }

    String identitySp;
    String enterpriseidSp;
    String adminidSp;
    CompanyInfo companyInfo;
    UserInfo userInfo;
    SQLiteDataBaseManager manager;
    /**
     * Company accounts take point, storage and avatar from the company record; storage is total
     * minus used, as with personal accounts. A Fault runs the shared code check, and any other
     * error offers a retry.
     */
    private void reqGetCompanyInfo() {
        mDis.add(new Api(activity).getCompanyInfo(userInfo.getUser_id()).subscribe(companyInfo -> {
            this.companyInfo = companyInfo;
            mPoint = companyInfo.getPoint();
            mStorage = BaseStringUtil.totalStorage(companyInfo.getTotalstorage()) - BaseStringUtil.usedStorage(companyInfo.getUsedstorage());
            refreshUserInfo(companyInfo.getImage());
        }, e -> {
            if (e instanceof Fault) {
                AppUtils.checkCode(activity);
            } else {
                AppUtils.show(activity, e, () -> reqGetCompanyInfo());
            }
        }));
    }

    /**
     * Caches point and storage in SPUtil for other screens, then loads the avatar. Identity "2"
     * uses the company placeholder on load failure; every other identity uses the default head.
     */
    private void refreshUserInfo(String url) {
        SPUtil.put("point", mPoint);
        SPUtil.put("storage", mStorage);
        LogUtil.i("head:"+url);
        int errorRes = identitySp.equals("2") ? R.mipmap.home_iv_company_head : R.mipmap.main2_head_default;
        ImageLoaderFactory.getLoader().displayImage(ivHead,url,errorRes);
    }

    /**
     * The update check runs first; reqUserinfo is called only from its success path, so a failed
     * update request also holds back the user refresh and the record list until a retry succeeds.
     */
    private void reqUpdate() {
        mDis.add(new Api(activity).information().subscribe(update -> {
            updateManager = new UpdateManager(activity);
            updateManager.checkUpdate(update, false, R.mipmap.icon_logo);
            reqUserinfo();
        }, e -> {
            LogUtil.e("update_e:"+e.getLocalizedMessage() + ";" +e.getClass().getName());
            if (e instanceof Fault) {
                AppUtils.checkCode(activity);
            } else {
                AppUtils.show(activity, e, () -> reqUpdate());
            }
        }));
    }

    /**
     * Replaces the stored user row (delete, then insert) with the server copy, then reloads
     * account data and the list and starts the WebSocket service.
     */
    private void reqUserinfo() {
        mDis.add(new Api(activity).userInfo().subscribe(user -> {
            SQLiteDataBaseManager manager = new SQLiteDataBaseManager(activity);
            manager.deleteUserInfo();
            manager.insertUserInfo(user);
            this.userInfo = user;
            changeAccount();
            WebSocketManager.startService(activity);
        }, e -> {
            if (e instanceof Fault) {
                AppUtils.checkCode(activity);
            } else {
                AppUtils.show(activity, e, () -> reqUserinfo());
            }
        }));
    }
    /**
     * time is stamped when reqList starts.
     */
    long start,end,time;

    /**
     * Part descriptors of the current upload, added by initAudios as each part finishes and
     * cleared when a new upload starts.
     */
    List<UploadAudio> uploadAudioList = new ArrayList<>();

    /**
     * If the original file is missing, nothing starts and the queue stays as it is. Otherwise the
     * per-upload state is reset and every part is uploaded on its own thread, with its index as
     * key, so the parts finish in any order.
     */
    private void upload2OSS(String file1) {
        if (FileUtils.isFileExist(file1)) {
            uploading = true;
            filePaths.clear();
            filePaths.add(file1);  //原始文件
            ossUrls.clear();
            percentList.clear();
            uploadAudioList.clear();
            LogUtil.i("file1:"+filePaths.get(0));
            String file2 = FileUtils.getFilePathL(file1);
            String file3 = FileUtils.getFilePathF(file1);
            if (FileUtils.isFileExist(file2)&&FileUtils.isFileExist(file3)) {
                filePaths.add(file2);
                filePaths.add(file3);
                LogUtil.i("file2:"+filePaths.get(1));
                LogUtil.i("file3:"+filePaths.get(2));
            }
            for (int k = 0;k<filePaths.size();k++) {
                final int i = k;
                new Thread(() -> OssManager.getInstance().multipartUplaod2(activity, i, filePaths.get(i), userInfo.getUser_id(),
                    DateUtil.getCurDate(DateUtil.YYYYMMDD), OssManager.ALIYUN_OSS_BUCKET, new OnUploadListener() {
                        @Override
                        public void onProgress(int key, long percent, long progress, int max) {
                            LogUtil.i("上传中:" + key + "  " + max + "% " + percent+"/"+progress);
                            // Pads percentList with zeros up to the key, then stores this part's
                            // percent. With three parts, a first report of 60 from part 2 gives
                            // [0, 0, 60], sum 60, and an average of 60 / 3 = 20.
                            synchronized (percentList) {
                                if (percentList.size()<key+1) {
                                    while (percentList.size()<key) {
                                        percentList.add(0);
                                    }
                                    percentList.add(max);
                                } else {
                                    percentList.set(key,max);
                                }
                                int sum = 0;
                                for (Integer value : percentList) {
                                    sum += value;
                                }
                                itemUploadPercent = sum/filePaths.size();
                                if(uploading) {
                                    uploading = false;
                                    mHandler.sendEmptyMessage(Constant.State_Upload);
                                }
                            }
                        }

                        @Override
                        public void onSuccess(int key, String type, String url) {
                            LogUtil.i("上传成功:" + key+ "  " + type + "   " + url);
                            synchronized (percentList) {
                                // Ignores a repeated success for a part once all parts have a URL,
                                // so the record is registered only once.
                                if (ossUrls.containsKey(key) && ossUrls.size() == filePaths.size()) {
                                    return;
                                }
                                ossUrls.put(key, url);
                                initAudios(key, url, filePaths.get(key));
                                // Registers the record only after every part has a URL, naming it
                                // after the original file without its extension.
                                if(ossUrls.size() == filePaths.size()) {
                                    LogUtil.i("全部文件上传成功");
                                    reqAddRecord(FileUtils.getFileNameWithoutExtension(filePaths.get(0)), filePaths.get(0));
                                }
                            }
                        }

                        @Override
                        public void onFailure(int key) {
                            LogUtil.i("上传失败：" + key);
                            // Runs on the UI thread: stops the progress ticks and offers a dialog
                            // that restarts the whole upload of this file.
                            activity.runOnUiThread(() -> {
                                mHandler.removeMessages(Constant.State_Upload);
                                DialogUtils.showMsg(activity,
                                    R.string.reminder, R.string.audio_sync_fail, (context, builder, dialog, which, id, text) -> upload2OSS(file1), false);
                            });
                        }

                        @Override
                        public void onProgress(int position, long currentSize, long totalSize) {}
                    },0)).start();
            }
        } else {
            LogUtil.i("文件不存在");
        }
    }

    boolean isBtConnect = false;
    boolean isWifiConnect = false;

    /**
     * With no socket status the saved record state is reset to 0; otherwise the saved state is
     * applied, which also refreshes the list through the handler.
     */
    private void getConnectStatus() {
        ConnectStatus status = WebSocketHandler.getInstance().getStatus();
        LogUtil.i("状态："+status);
        if(status == null) {
            SPUtil.put("record_state", 0);
        } else {
            setRecordState((int) SPUtil.get("record_state", 0));
        }
    }

    /**
     * Only recordState is changed here; the view update runs later through Refresh_Record_State.
     */
    private void setRecordState(int state) {
        recordState = state;
        LogUtil.i("recordState="+state);
        mHandler.sendEmptyMessage(Constant.Refresh_Record_State);
    }

    /**
     * On success, file times are updated from the local database, then the rows are rebuilt. With
     * autoUpload on, every returned item is reset to WAITING with progress 0, and those whose
     * first file has no URL are passed to autoUpload. Errors hide any loading dialog, run the code
     * check on a Fault, and otherwise offer a retry.
     */
    private void reqList() {
        time = System.currentTimeMillis();
        mDis.add(new Api(activity).getHomepageRecordList(3).subscribe(list -> {
            StringUtil.updateFiletime(manager, userInfo.getUser_id(), list);
            cloudList.clear();
            cloudList.addAll(list);
            if(autoUpload) {
                //自动加入上传队列
                List<AudioInfo> onlineList = new ArrayList<>();
                for (AudioInfo audioInfo : cloudList) {
                    audioInfo.setState(Audio_Upload_State.WAITING.type);
                    audioInfo.setProgress(0);
                    if(isLocalAudio(audioInfo)) {
                        onlineList.add(audioInfo);
                    }
                    LogUtil.i("本地文件："+ FileUtils.getFileNameWithoutExtension(audioInfo.getLocal_path()));
                }
                LogUtil.i("待上传文件目录");
                for (AudioInfo audioInfo : onlineList) {
                    LogUtil.i("准备上传："+ FileUtils.getFileNameWithoutExtension(audioInfo.getLocal_path()));
                }
                if(onlineList.size() > 0) {
                    autoUpload(onlineList);
                }
            }
            mList.clear();
            mList.addAll(cloudList);
            toSort(mList);
        }, e -> {
            DialogUtils.hideLoadingDialog(activity);
            LogUtil.i("thr1:"+e.toString());
            if (e instanceof Fault) {
                AppUtils.checkCode(activity);
            } else {
                AppUtils.show(activity, e, () -> reqList());
            }
        }));
    }

    /**
     * Sorts newest first: each addtime is converted from UTC to local time, then to a timestamp,
     * and compared in reverse, so 10:00 comes before 09:00. Rows are rebuilt, pinned items are
     * moved to the top, the adapter gets at most three rows, and rows still transcribing (state 2)
     * resume polling.
     */
    private void toSort(List<AudioInfo> list) {
        if(list.size() > 1) {
            Collections.sort(list, (o1, o2) -> {
                long time2 = DateUtil.getTimestampFromDate(DateUtil.utc2Local(o2.getAddtime(), DateUtil.YYYY_MM_DD_HH_MM_SS), DateUtil.YYYY_MM_DD_HH_MM_SS);
                long time1 = DateUtil.getTimestampFromDate(DateUtil.utc2Local(o1.getAddtime(), DateUtil.YYYY_MM_DD_HH_MM_SS), DateUtil.YYYY_MM_DD_HH_MM_SS);
                return Long.compare(time2, time1);
            });
        }

        mDataBean.clear();
        for (int i = 0; i < list.size(); i++) {
            mDataBean.add(new AudioListBean(list.get(i)));
        }
        if(topInfoList != null && topInfoList.size() > 0) {
            for (AudioInfo info:topInfoList) {
                for (AudioListBean infoBean : mDataBean) {
                    if(!infoBean.isHeader) {
                        // A local pinned item (id 0) matches by local path; a server item matches
                        // by id.
                        if((info.getId() == 0 && infoBean.t.getLocal_path().equals(info.getLocal_path())) || (info.getId() != 0 && infoBean.t.getId() == info.getId())) {
                            // The row is removed and reinserted at index 0, flagged istop 1. The
                            // break right after keeps the for-each from running on over a list it
                            // has just changed.
                            mDataBean.remove(infoBean);
                            infoBean.t.setIstop(1);
                            mDataBean.add(0, infoBean);
                            LogUtil.i("删除与置顶重复项："+ info.getTitle());
                            break;
                        }
                    }
                }
            }
        }
        // Rows after the third stay in mDataBean but are not shown.
        mAudioListAdapter.setmDate(mDataBean.size() > 3 ? mDataBean.subList(0, 3) : mDataBean);
        for (int i = 0; i<mDataBean.size(); i++) {
            if(!mDataBean.get(i).isHeader) {
                if(mDataBean.get(i).t.getIstranscribe() == 2) {
                    waitingTranscribeList.add(mDataBean.get(i).t);
                    reqTranscribeProgress(mDataBean.get(i).t.getId());
                }
            }
        }

        refreshRecordInfo();
    }

    private void loadLocalAudios(){
        localList.clear();
        List<File> audioFileList = new ArrayList<>();
        List<File> list = FileUtils.getFilesByPath(FileUtils.getAudioFilePath(activity));
        List<LocalFileBean> localFileLocalList = manager.getLocalFilePath(userInfo.getUser_id(), 0);
        if(localFileLocalList != null && localFileLocalList.size() > 0) {
            for (LocalFileBean localFileBean : localFileLocalList) {
                for (File file : list) {
                    if(localFileBean.getLocalPath().equals(file.getAbsolutePath())) {
                        audioFileList.add(file);
                    }
                }
            }
        }
        audioFileList.addAll(FileUtils.getFilesByPath(FileUtils.getAppPath(activity, "audioOther")));
        for (File file : audioFileList) {
            start = System.currentTimeMillis();
            if(MediaFile.isAudioFileType(file.getPath())) {
                localList.add(new AudioInfo(file, userInfo.getUser_id()));
            }
            end = System.currentTimeMillis();
        }
    }

    private void sendBugLog() {
        String versionName = BaseAppUtils.getVersionName();
        String brand = android.os.Build.BRAND + " - "+ android.os.Build.PRODUCT;
        String incremental = Build.DISPLAY;
        String version = android.os.Build.VERSION.RELEASE;
        List<File> fileList = FileUtils.getFilesByPath(CrashHandler.getInstance().getGlobalpath());
        LogUtil.i("bug列表："+fileList.size());
        if(fileList.size() > 0) {
            for (File file : fileList) {
                new Api(activity).sendBugLog(FileUtils.getModifiedTime_2(file),versionName,"空",brand,incremental,"1",version,String.valueOf(userInfo.getUser_id()),file)
                        .subscribe(model -> {
                            LogUtil.i("删除文件" + FileUtils.getFileName(file.getName())+":"+FileUtils.deleteFile(file));
                        }, e -> {
                            if (e instanceof Fault) {
                                AppUtils.checkCode(activity);
                            } else {
                                AppUtils.show(activity, e, () -> sendBugLog());
                            }
                        });
            }
        }
    }

    private void test() {
        Uri uri = Uri.fromFile(new File(""));
        UriToPathUtil.getFileAbsolutePath(activity, uri, new UriToPathUtil.UriToPathListener() {
            @Override
            public void convertStart() {
                ToastUtil.showTextToast(activity, R.string.record_import_start);
            }

            @Override
            public void convertEnd(String FileRealPath) {
                LogUtil.i("uri:"+uri);
                LogUtil.i("FileRealPath:"+FileRealPath);
                String newPath = FileUtils.getAppPath(activity, "audioOther");
                boolean b = true;
                if (!FileRealPath.contains(newPath)) {
                    b = FileUtils.copyFile(FileRealPath, newPath);
                }
                ToastUtil.showTextToast(activity, b ? R.string.record_import_success : R.string.record_import_fail);
            }

            @Override
            public void convertEnd(List<String> paths) {

            }
        });
    }

    /**
     * Without a stored intent or action, only the list is loaded. A single share is resolved to a
     * file path and copied into the "audioOther" folder unless it is already there; a multiple
     * share does the same for each path with one toast per file. The list is reloaded after the
     * copy finishes. The intent is cleared at the end so the same share is not imported twice.
     */
    private void loadDataFromAnotherApp() {
        Intent intent = getIntent();
        if(intent == null || BaseStringUtil.isStringEmpty(intent.getAction())) {
            reqList();
            return;
        }
        String action = intent.getAction();
        final String type = intent.getType();
        final Uri uri;
        LogUtil.i("action:"+ action+"----type:"+ type+"----toString:"+ intent.toString());
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            UriToPathUtil.getFileAbsolutePath(activity, uri, new UriToPathUtil.UriToPathListener() {
                @Override
                public void convertStart() {
                    ToastUtil.showTextToast(activity, R.string.record_import_start);
                }

                @Override
                public void convertEnd(String FileRealPath) {
                    LogUtil.i("type:"+type);
                    LogUtil.i("uri:"+uri);
                    LogUtil.i("FileRealPath:" + FileRealPath);
                    String newPath = FileUtils.getAppPath(activity, "audioOther");
                    boolean b = true;
                    if (!FileRealPath.contains(newPath)) {
                        b = FileUtils.copyFile(FileRealPath, newPath);
                    }
                    ToastUtil.showTextToast(activity, b ? R.string.record_import_success : R.string.record_import_fail);
                    reqList();
                }

                @Override
                public void convertEnd(List<String> paths) {

                }
            });
        } else if (Intent.ACTION_SEND_MULTIPLE.equals(action)&& type!=null) {
            ArrayList<Uri> uriList = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            LogUtil.i("uri2:");
            LogUtil.i("type2:"+type);
            UriToPathUtil.getFileAbsolutePaths(activity, uriList, new UriToPathUtil.UriToPathListener() {
                @Override
                public void convertStart() {
                    ToastUtil.showTextToast(activity, R.string.record_import_start);
                }

                @Override
                public void convertEnd(String path) {

                }

                @Override
                public void convertEnd(List<String> filePaths) {
                    for (String FileRealPath : filePaths) {
                        LogUtil.i("FileRealPath:" + FileRealPath);
                        String newPath = FileUtils.getAppPath(activity, "audioOther");
                        boolean b = true;
                        if (!FileRealPath.contains(newPath)) {
                            b = FileUtils.copyFile(FileRealPath, newPath);
                        }
                        ToastUtil.showTextToast(activity, b ? R.string.record_import_success : R.string.record_import_fail);
                    }
                    reqList();
                }
            });
        } else {
            reqList();
        }
        setIntent(null);
    }

    public void setIntent(Intent intent) {
        this.intent = intent;
    }

    /**
     * Returns the intent stored by setIntent; null once loadDataFromAnotherApp has consumed it.
     */
    public Intent getIntent() {
        return this.intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i("Main2Act_onActivityResult");
        // Request code 7 asks the Google location helper for the last known location.
        switch (requestCode) {
            case 7:   //google服务
                googleLocationUtil.getLastLocation();
                break;
        }
    }

    /**
     * Keeps the request parameters, sends the start command over the WebSocket with a second
     * argument chosen by whether transcribeType is 0, and shows a loading dialog for the reply.
     */
    private void toRecordByDevice(int transcribeType, int meetingType, int from, int to, int fromF, int toF, int isRealTimeSave) {
        recordRequestObj = new RecordRequestObj(transcribeType, meetingType, from, to, fromF, toF, isRealTimeSave);
        WebSocketHandler.getInstance().send(
                WifiSendManagerForJson.getInstance().wsRecordStart(transcribeType, meetingType, from, to, fromF, toF, isRealTimeSave),
                transcribeType == 0 ? 30002 : 30004);
        DialogUtils.showLoadingDialog(activity);
    }

    int recordState;
    Bundle bundle;
    /**
     * Needs a verified socket first. In state 0 or 3 a new recording starts, on the device when it
     * is online and otherwise through the host's language selection. While recording, the
     * recording screen opens instead: for a device session, for mode 0, with a save prompt when
     * another mode is running, or with the saved languages for the same mode.
     */
    private void toRecord(int type) {
        if(!checkSocket()) {
            return;
        }
        if (recordState == 0 || recordState == 3) {
            transcribeType = type;
            if(isDeviceOnlineOrOffline == 1) {
                if(type == 1) {
                    toRecordByDevice(2, 1, 0, 1, 0, 1, 1);
                } else {
                    toRecordByDevice(2, 1, 0, 1, 0, 1, 1);
                }
            } else {
                if(mListener != null) {
                    mListener.selectLanguage2(type);
                }
            }
        } else if (isDeviceOnlineOrOffline == 1) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isDeviceRecording", true);
            BaseAppUtils.startActivity(activity, RecordingActivity2.class, bundle);
        } else if (transcribeType == 0) {
            bundle = new Bundle();
            bundle.putInt("transcribeType", transcribeType);
            BaseAppUtils.startActivity(activity, RecordingActivity2.class, bundle);
        } else if(transcribeType != type) {
            // The message names the mode already running (mode 1 uses record_check_phone1, others
            // record_check_phone2). Cancel does nothing, and the save button opens the recording
            // screen with toSave set.
            DialogUtils.showMsg(activity, R.string.reminder, activity.getResources().getString(R.string.dialog_no_other_operations_can_be_performed_while_recording, activity.getResources().getString(transcribeType == 1 ? R.string.record_check_phone1 : R.string.record_check_phone2)),
                    (context, builder, dialog, which, id, text) -> {

                    },
                    (context, builder, dialog, which, id, text) -> {
                        bundle = new Bundle();
                        bundle.putBoolean("toSave", true);
                        BaseAppUtils.startActivity(activity, RecordingActivity2.class, bundle);
                    },true, true, R.string.cancel, R.string.to_save);
        } else {
            // Mode 2 reads "language_select_tscy_from" and other modes read
            // "language_select_swsj_from", each defaulting to 0. The target language, defaulting
            // to 1, is passed only for mode 2.
            from = (int) SPUtil.get(transcribeType == 2 ? "language_select_tscy_from" : "language_select_swsj_from", 0);
            to = (int) SPUtil.get("language_select_tscy_to", 1);
            bundle = new Bundle();
            bundle.putInt("transcribeType", transcribeType);
            bundle.putInt("from", from);
            if(transcribeType == 2) bundle.putInt("to", to);
            BaseAppUtils.startActivity(activity, RecordingActivity2.class, bundle);
        }
    }

    /**
     * Passes only when the network is up, the socket status is Open and the state machine is
     * CONNECT_AND_VERIFIED. A network without a verified socket restarts the WebSocket service and
     * returns false, so the user must tap again. No network shows a dialog whose second button
     * opens Wi-Fi settings.
     */
    private boolean checkSocket() {
        if(NetUtil.isNetworkConnected()) {
            LogUtil.e(String.format("socket连接状态:%s__状态机状态：%s",WebSocketHandler.getInstance().getStatus(), SocketStateMachine.get().getStageNow()));
            if((WebSocketHandler.getInstance().getStatus() == ConnectStatus.Open) && (SocketStateMachine.get().getStageNow() == SocketStateMachine.SocketStateCode.CONNECT_AND_VERIFIED)) {
                return true;
            } else {
                WebSocketManager.startService(activity);
                ToastUtil.showTextToast(activity, R.string.socket_disconnect1);
                return false;
            }
        } else {
            DialogUtils.showMsg(activity, R.string.reminder, R.string.network_disconnect, (context, builder, dialog, which, id, text) -> {
            }, (context, builder, dialog, which, id, text) -> {
                BaseAppUtils.jump2OpenWifi(context);
            }, false, false, R.string.sure, R.string.setting);
            return false;
        }
    }

    /**
     * Opens device scanning; used when the device shortcut is tapped while offline.
     */
    private void addDevice() {
        ARouterUtils.startWithActivity(activity, "/device/ScanDeviceActivity");
    }

    CouponNoticDialog couponNoticDialog;
    CompleteUserInfoNoticDialog completeUserInfoNoticDialog;
    private void showToRechargePointDialog() {
        if (couponNoticDialog == null || !couponNoticDialog.isShown()) {
            couponNoticDialog = new CouponNoticDialog(activity, null, 2);
        }
    }

    private void showToCompleteUserInfo() {
        if (completeUserInfoNoticDialog == null || !completeUserInfoNoticDialog.isShown()) {
            LogUtil.i("--完善信息--");
            completeUserInfoNoticDialog = new CompleteUserInfoNoticDialog(activity, null);
        }
    }

    public void autoUpload(List<AudioInfo> onlineList) {
        isLocalAudio = true;
        // With an empty queue, all given items are queued and the first starts uploading.
        // Otherwise the head is already in progress, so only items whose local path is not yet
        // queued are appended. reqList passes the local items of a fresh list, so an upload
        // already running keeps its place at the head. Its caller passes a non-empty list.
        if (waiting2UploadList == null || waiting2UploadList.size() == 0) {
            waiting2UploadList.addAll(onlineList);
            reqFileSize(waiting2UploadList.get(0).getLocal_path());
        } else {
            // waitingList is the same list object, not a copy. Each add happens only after the
            // inner scan ends, so later entries of onlineList are also checked against ones just
            // appended, and duplicate paths within onlineList are queued once.
            List<AudioInfo> waitingList = waiting2UploadList;
            for (AudioInfo onlineInfo : onlineList) {
                boolean isExist = false;
                for (AudioInfo waitingInfo : waitingList) {
                    if(waitingInfo.getLocal_path().equals(onlineInfo.getLocal_path())) {
                        isExist = true;
                    }
                }
                if(!isExist) {
                    waiting2UploadList.add(onlineInfo);
                }
            }
        }
    }

    /**
     * Sums the original size with both companion sizes, using the same rule as upload2OSS: the
     * companions count only when both exist. For example, 4000 + 1000 + 500 gives 5500. The
     * server's fileSize check must succeed before the upload starts; other errors offer a retry.
     */
    private void reqFileSize(String filepath) {
        long fileSize = FileUtils.getFileSize(filepath);
        String file2 = FileUtils.getFilePathL(filepath);
        String file3 = FileUtils.getFilePathF(filepath);
        if (FileUtils.isFileExist(file2)&&FileUtils.isFileExist(file3)) {
            fileSize += FileUtils.getFileSize(file2);
            fileSize += FileUtils.getFileSize(file3);
        }
        mDis.add(new Api(activity).fileSize(fileSize).subscribe(status -> {
            upload2OSS(filepath);
        }, e -> {
            if (e instanceof Fault) {
                AppUtils.checkCode(activity);
            } else {
                AppUtils.show(activity, e, () -> reqFileSize(filepath));
            }
        }));
    }

    /**
     * Copies each waiting entry's transcription state onto rows with the same id, then hands the
     * adapter the first three rows again.
     */
    public void notifyWaitingTranscribeList(List<AudioInfo> list) {
        for (AudioInfo audioInfo: list) {
            for(AudioListBean bean : mDataBean) {
                if(bean.t.getId() == audioInfo.getId()) {
                    bean.t.setIstranscribe(audioInfo.getIstranscribe());
                }
            }
        }
        mAudioListAdapter.setmDate(mDataBean.size() > 3 ? mDataBean.subList(0, 3) : mDataBean);
    }

    /**
     * Rows are matched by local path, skipping headers and rows without a path. The matched row
     * takes the queue entry object itself, so later changes to that entry show on the next
     * refresh, and only that row is redrawn.
     */
    public void notifyUploadList(List<AudioInfo> audioInfos) {
        for (AudioInfo info : audioInfos) {
            for (int i = 0;i<mDataBean.size();i++) {
                if(!mDataBean.get(i).isHeader) {
                    if(!BaseStringUtil.isStringEmpty(mDataBean.get(i).t.getLocal_path())) {
                        if(mDataBean.get(i).t.getLocal_path().equals(info.getLocal_path())) {
                            mDataBean.get(i).t = info;
                            mAudioListAdapter.notifyItemChanged(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * Start time is the file's last-modified time converted to UTC; end time adds the audio
     * duration to it. A single part gives videoFileType 0, and several parts give 1. Parts are
     * sorted by videoType descending, so types 0, 2, 1 become 2, 1, 0. uploadingFileIsTop must
     * already be set by reqAddRecord.
     */
    private UploadAudioInfo initAudioInfo(String title, String localPath) {
        long time = new File(localPath).lastModified();
        UploadAudioInfo uploadAudioInfo = new UploadAudioInfo();
        uploadAudioInfo.setTitle(title);
        uploadAudioInfo.setVideoFileType(filePaths.size() <= 1 ? 0 : 1);
        uploadAudioInfo.setStartTime(DateUtil.local2UTC(time, DateUtil.YYYY_MM_DD_HH_MM_SS));
        uploadAudioInfo.setEndTime(DateUtil.local2UTC(time + FileUtils.getAudioFileVoiceTime(localPath), DateUtil.YYYY_MM_DD_HH_MM_SS));
        uploadAudioInfo.setIsTop(uploadingFileIsTop);
        uploadAudioInfo.setLocalPath(localPath);
        Collections.sort(uploadAudioList, (o1, o2) -> Integer.compare(o2.getVideoType(), o1.getVideoType()));
        uploadAudioInfo.setVideoFileinformations(uploadAudioList);
        return uploadAudioInfo;
    }

    /**
     * The part index becomes its videoType, so 0 is always the original recording.
     */
    private List<UploadAudio> initAudios(int index,String url,String localPath) {
        UploadAudio uploadAudio = new UploadAudio();
        uploadAudio.setVideoUrl(url);
        uploadAudio.setVideoType(index);
        // Length and duration come from the part's own local file.
        uploadAudio.setVideoLength(FileUtils.getFileSizeKb(localPath));
        uploadAudio.setVideoTimeDuration((int) FileUtils.getAudioFileVoiceTime(localPath));
        uploadAudioList.add(uploadAudio);
        return uploadAudioList;
    }

    /**
     * Set in reqAddRecord and read later by initAudioInfo and audioSyncSuccess to know which file
     * just uploaded and whether it was pinned.
     */
    String uploadingFilePath;
    int uploadingFileIsTop = 0;

    /**
     * The pin flag is read from the database as a string and parsed before initAudioInfo builds
     * the request that needs it. On success the queue head is replaced by the server's record,
     * which carries the server id that the label, transcript and detail calls need.
     */
    private void reqAddRecord(String audioName, String filepath) {
        uploadingFilePath = filepath;
        uploadingFileIsTop = Integer.parseInt(manager.getIsAudioTop(userInfo.getUser_id()+"", filepath));
        mDis.add(new Api(activity).addRecord(initAudioInfo(audioName, filepath)).subscribe(online -> {
            waiting2UploadList.set(0, online);
            audioSyncSuccess();
        }, e -> {
            LogUtil.i("putAudio_thr:"+e.getLocalizedMessage());
            if (e instanceof Fault) {
                AppUtils.checkCode(activity);
            } else {
                AppUtils.show(activity, e, () -> reqAddRecord(audioName, filepath));
            }
        }));
    }

    /**
     * Maps the server percent onto the second half of the bar: 40 gives 40 / 2 + 50 = 70. Below
     * 100 another check is scheduled one second later; at 100 audioSyncSuccess runs.
     */
    private void reqSyncPercent() {
        mDis.add(new Api(activity).uploadPercent(waiting2UploadList.get(0).getId()).subscribe(status -> {
            itemSyncPercent = status.getPercent();
            if(waiting2UploadList.size() > 0)
            {
                waiting2UploadList.get(0).setProgress(itemSyncPercent/2 + 50);
                waiting2UploadList.get(0).setState(itemSyncPercent < 100 ? Audio_Upload_State.SYNC2CLOUD.type : Audio_Upload_State.SYNC2CLOUD_SUCCESS.type);
                notifyUploadList(waiting2UploadList);
                if (itemSyncPercent < 100 ) {
                    audioSyncing();
                } else {
                    audioSyncSuccess();
                }
            }

        }, e -> {
            if (e instanceof Fault) {
                AppUtils.checkCode(activity);
            } else {
                AppUtils.show(activity, e, () -> reqSyncPercent());
            }
        }));
    }

    private void audioSyncing() {
        mHandler.sendEmptyMessageDelayed(Constant.State_Sync, 1000);
    }

    /**
     * After registration: a pinned file's pin row is deleted, a label file is sent if present, and
     * a transcript file is sent if present. Otherwise the details are fetched after 500 ms. The
     * local recording is then deleted through FileUtils.localFileDelete.
     */
    private void audioSyncSuccess() {
        if(uploadingFileIsTop == 1) {
            //上传的文件已置顶且成功上传，删除数据库置顶信息
            manager.deleteTopInfo(uploadingFilePath, userInfo.getUser_id());
        }
        String labelPath = FileUtils.getLabelFilePath(uploadingFilePath);
        if(new File(labelPath).exists()) {
            reqAddLabel(waiting2UploadList.get(0).getId(), labelPath);
        }
        String transcribePath = FileUtils.getTranscribeFilePath(uploadingFilePath);
        if(new File(transcribePath).exists()) {
            reqAddTranscribe(waiting2UploadList.get(0).getId(), transcribePath);
        } else {
            new Handler().postDelayed(() -> reqAudioInfo(waiting2UploadList.get(0).getId()), 500);
        }
        localFileDelete(uploadingFilePath);
    }

    private void localFileDelete(String filePath) {
        if(BaseStringUtil.isStringEmpty(filePath)) {
            return;
        }
        FileUtils.localFileDelete(filePath);
    }

    /**
     * Each line of the file is one JSON transcript segment. On success the file is deleted and the
     * details are fetched after 500 ms, so the queue advances. If reading or parsing throws, the
     * error is reported and the details are fetched at once, so the queue still advances.
     */
    private void reqAddTranscribe(int id, String filePath) {
        try {
            List<Transcribe> list = new ArrayList<>();
            List<String> listLocal = FileUtils.readFileToList(filePath);
            for (String s : listLocal) {
                Transcribe transcribe = JsonUtils.getIns().jsonStr2Obj(s, Transcribe.class);
                list.add(transcribe);
            }
            new Api(activity).addTranscibe(userInfo.getUser_id(), id, list).subscribe(status -> {
                localFileDelete(filePath);
                new Handler().postDelayed(() -> reqAudioInfo(waiting2UploadList.get(0).getId()), 500);
            }, e -> {
                if (e instanceof Fault) {
                    AppUtils.checkCode(activity);
                } else {
                    AppUtils.show(activity, e, () -> reqAddTranscribe(id, filePath));
                }
            });
        } catch (Exception e) {
            BaseAppUtils.sentryMessage(e);
            reqAudioInfo(id);
        }
    }

    /**
     * Each line is a JSON object whose "punctuationtitle" and "punctuationtime" become one label.
     * The file is deleted only after the server accepts the labels. Read or parse errors are only
     * reported and do not affect the upload queue.
     */
    private void reqAddLabel(int id, String filePath) {
        try {
            List<Label> list = new ArrayList<>();
            List<String> listLocal = FileUtils.readFileToList(filePath);
            for (String s : listLocal) {
                JSONObject jsonObject = JSON.parseObject(s);
                Label label = new Label(jsonObject.getString("punctuationtitle"), jsonObject.getInteger("punctuationtime"));
                list.add(label);
            }
            mDis.add(new Api(activity).addLabel(id, list).subscribe(label -> {
                localFileDelete(filePath);
            }, e -> {
                LogUtil.e("addLabel:"+e.getLocalizedMessage());
                if (e instanceof Fault) {
                    AppUtils.checkCode(activity);
                } else {
                    AppUtils.show(activity, e, () -> reqAddLabel(id, filePath));
                }
            }));
        } catch (Exception e) {
            BaseAppUtils.sentryMessage(e);
        }
    }

    /**
     * The last step for the queue head: its file location is copied from the details and its row
     * is refreshed. Waiting transcriptions with the same title take the new id and are requested
     * with the language alias. The head is then removed, and the next item, if any, starts with
     * reqFileSize.
     */
    private void reqAudioInfo(int id) {
        mDis.add(new Api(activity).recordDetails(id).subscribe(audio -> {
            waiting2UploadList.get(0).setFilesite(audio.getFilesite());
            notifyUploadList(waiting2UploadList);
            for (AudioInfo info : waitingTranscribeList) {
                // Local items had id 0 when they were queued, so the title is the only link
                // between a waiting transcription and the record just uploaded.
                if(info.getTitle().equals(waiting2UploadList.get(0).getTitle())) {
                    info.setId(waiting2UploadList.get(0).getId());
                    reqTranscribe(audio.getId(), info.getVideoType(), com.nortalix.common.model.MyEnum.TRANSLATE_LANGUAGE.getLanguage(info.getLanguage()).alias);
                }
            }
            waiting2UploadList.remove(0);
            if(waiting2UploadList.size() > 0) {
                reqFileSize(waiting2UploadList.get(0).getLocal_path());
            }
        }, e -> {
            if (e instanceof Fault) {
                AppUtils.checkCode(activity);
            } else {
                AppUtils.show(activity, e, () -> reqAudioInfo(id));
            }
        }));
    }
}
