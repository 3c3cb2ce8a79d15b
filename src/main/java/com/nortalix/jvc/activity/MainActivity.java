/*
 * Runs the home screen: a side drawer with account, quota and folder list, a bottom function bar,
 * and a container that swaps between a recordings fragment and a memo fragment. initView either
 * shows the protocol dialog or calls initSdkAndData, and both paths reach initFragments, which
 * loads colors and folders, registers one listener each on the transcription and AI-title
 * singletons, and shows the saved default fragment. User taps and EventBus events arriving in
 * onEventMainThread start Rx API calls whose results go to SPUtil preferences, the local file
 * database and the file fragment. Fields such as mNowClickItem, selectIds, mRemainStorage and
 * mTranscribeMode carry values from one step to a later callback, so they must be set before the
 * step that reads them.
 */
package com.nortalix.jvc.activity;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nortalix.common.base.AppApplication;
import com.nortalix.common.base.BaseFragmentActivity;
import com.nortalix.common.ble.CheckDeviceBenefitHelper;
import com.nortalix.common.ble.service.BleDeviceAutoLinkHelper;
import com.nortalix.common.ble.service.CommonServiceUtils;
import com.nortalix.common.ble.service.SppDeviceAutoLinkHelper;
import com.nortalix.common.db.LocalFileEntityDao;
import com.nortalix.common.db.SQLiteDataBaseManager;
import com.nortalix.common.db.entity.LocalFileEntity;
import com.nortalix.common.db.maneger.LocalFileDbManager;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.AudioListBean;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.FolderListBean;
import com.nortalix.common.model.MyEnum;
import com.nortalix.common.model.OssAccessBean;
import com.nortalix.common.model.TranslateConfigBean;
import com.nortalix.common.model.UserInfo;
import com.nortalix.common.parse.SendManager;
import com.nortalix.common.socket.WebSocketManager;
import com.nortalix.common.statemachine.RecordingStateMachine;
import com.nortalix.common.statemachine.SocketStateMachine;
import com.nortalix.common.update.UpdateManager3;
import com.nortalix.common.util.AppUtils;
import com.nortalix.common.util.BarUtils;
import com.nortalix.common.util.MenuOperateUtil;
import com.nortalix.common.util.StringUtil;
import com.nortalix.common.util.encrypt.SerAESUtil;
import com.nortalix.common.view.ActivitePicPopup;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.AudioListAdapter;
import com.nortalix.jvc.adapter.FolderListAdapter;
import com.nortalix.jvc.databinding.ActivityMainBinding;
import com.nortalix.jvc.fragment.AiSummaryFragment;
import com.nortalix.jvc.fragment.MainFileFragment;
import com.nortalix.jvc.fragment.RecordListCloudFragment;
import com.nortalix.jvc.listener.OnFragmentInteractionListener;
import com.nortalix.jvc.listener.OnSelectModeChangeListener;
import com.nortalix.jvc.service.EarPhoneConversationForegroundService;
import com.nortalix.jvc.test.trans.Multi2CloudModel;
import com.nortalix.jvc.test.trans.TranscribeModel;
import com.nortalix.jvc.util.CheckBreakAudioHelper;
import com.nortalix.jvc.util.FolderItemTouchCallBack;
import com.nortalix.jvc.util.GeneAiTitleModel;
import com.nortalix.jvc.view.AudioSaveDialog;
import com.nortalix.jvc.view.BenefitCodeExchangePopup;
import com.nortalix.jvc.view.FileDeleteSelectView;
import com.nortalix.jvc.view.FileListOperatePopup;
import com.nortalix.jvc.view.FolderItemOperatePopup;
import com.nortalix.jvc.view.FolderMoveInView;
import com.nortalix.jvc.view.RecomFunctionGuidePop;
import com.nortalix.jvc.view.RecordModeSelectDialog;
import com.nortalix.jvc.view.SimpleBenefitCodeExchangePopup;
import com.nortalix.jvc.view.V3GuidePopup;
import com.nortalix.lib_base.app.AppManager;
import com.nortalix.lib_base.common.BaseDataHandle;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.img.imageloader.ImageLoaderFactory;
import com.nortalix.lib_base.permission.PermissionCallback;
import com.nortalix.lib_base.permission.RxPermissionUtils;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.MainAction;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.DensityUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.JsonUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.MiscUtil;
import com.nortalix.lib_base.util.NetUtil;
import com.nortalix.lib_base.util.RegexUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.SaveLogHelper;
import com.nortalix.lib_base.util.ScreenUtil;
import com.nortalix.lib_base.util.SpanUtils;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.DeviceActiveView;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.nortalix.lib_common_ui.update.UpdateInfo;
import com.nortalix.memo.fragment.MainMemoNewFragment;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

/**
 * Routed by the path MainAction.MAIN. As OnSelectModeChangeListener it receives the file list's
 * selection through changeMode; as OnViewClickListener it receives clicks from the data-bound main
 * layout and drawer menu, both of which initView binds to this instance.
 */
@Route(path = MainAction.MAIN)
public class MainActivity extends BaseFragmentActivity implements OnSelectModeChangeListener, OnViewClickListener {
    /**
     * Boolean intent extra; when true, handleOpenHomeFromMemoReminder switches to the recordings
     * fragment and then removes the extra so the same intent is not handled twice.
     */
    private static final String EXTRA_OPEN_HOME_FROM_MEMO_REMINDER = "extra_open_home_from_memo_reminder";
    /**
     * Request code for LangSelectActivity before a new recording; onActivityResult passes that
     * result to enterRecord.
     */
    private static final int LANG_REQUEST_CODE = 100;
    /**
     * Request code for LangSelectActivity before transcribing an existing file; onActivityResult
     * passes the result's from value to checkSpaceAndDoTrans.
     */
    private static final int LANG_TRANS_REQUEST_CODE = 101;
    /**
     * Both caps are compared with mFolderList.size(), which also counts the five built-in rows
     * added in getFolderList, so a free user can create 3 folders of their own (8 − 5) and a VIP
     * user 30 (35 − 5).
     */
    private static final int MAX_FOLDER_COUNT_FREE = 8;
    private static final int MAX_FOLDER_COUNT_VIP = 35;
    // AES key for decrypting server configs and cloud tokens
    private static final String CONFIG_DECRYPT_KEY = "<config-aes-key>";
    // AES key for encrypting the device MAC payload
    private static final String MAC_ENCRYPT_KEY = "<mac-aes-key-16>";
    /**
     * Shared by getActivityPic and showEarphonePop; it is built once from whichever response
     * reaches its null check first and then reused.
     */
    ActivitePicPopup activitePicPopup;
    /**
     * Built by click2ShowAudioInfo; reqEditAudioInfo reads the edited name, address and people
     * from it, so it must exist before event 13 arrives.
     */
    private AudioSaveDialog audioSaveDialog;
    private Bundle bundle;
    /**
     * Time in milliseconds of the back press that showed the exit toast; doBack exits only if the
     * next press comes within 2000 ms of it.
     */
    private double clickTime;
    /**
     * Folder whose files the recordings fragment shows; deleteAudio reads its id to pick
     * local-only or cloud-only deletion, and folder deletion switches it to mFolderList.get(0)
     * when the open folder is removed.
     */
    private FolderListBean mCurrentFolderBean;
    private MainFileFragment fileFragment;
    FileListOperatePopup fileListOperatePopup;
    FolderListAdapter folderListAdapter;
    /**
     * Cached from DataHandle in initView and onNewIntent; gates the function bar, auto sync and
     * the interrupted-recording checks.
     */
    private boolean guestMode;
    /**
     * Result of the last convertMacBenefit call; the activation sheet's button reads it to choose
     * between unbinding the earphone and going on to the function guide.
     */
    private boolean hasSuccess;
    private GeneAiTitleModel.ITitleGenerateListener iTitleGenerateListener;
    private TranscribeModel.ITranscribeListener iTranscribeListener;
    /**
     * Expanded state of the drawer folder list, persisted by refreshFolderState under
     * is_folder_expended.
     */
    private boolean isFolderExpanded;
    /**
     * Captured from the item in doTranscribe; reqEditAudioInfo uses it to choose between inserting
     * a full local record and only updating the stored title.
     */
    private boolean isLocalAudio;
    /**
     * Set by refreshDeviceState when a Bluetooth device is connected and its earphone model type
     * is 0; while true, setRecomFunction leaves the recommended-function button untouched and the
     * keyboard listener keeps it hidden.
     */
    private boolean isPhilipsDevice;
    private Dialog mActiveDeviceDialog;
    private boolean mAutoUpload;
    private BenefitCodeExchangePopup mBenefitCodeExchangePopup;
    ActivityMainBinding mBinding;
    /**
     * Whether the current file fits the cloud quota, set by checkStatusBeforeTrans; together with
     * mAutoUpload it decides whether ready2Trans warns about full cloud space.
     */
    private boolean mCanUpload;
    private DeviceActiveView mDeviceActiveView;
    private Dialog mDialog;
    private BottomSheetDialog mFileDeleteDialog;
    private FileDeleteSelectView mFileDeleteView;
    private FolderItemOperatePopup mFolderItemOperatePopup;
    /**
     * Row index in mFolderList of the folder whose operate icon was tapped last; read by the
     * shared popup's delete and rename callbacks.
     */
    private int mFolderOperatePosition;
    private BottomSheetDialog mFolderMoveInDialog;
    private FolderMoveInView mFolderMoveInView;
    private FragmentManager mFragmentManager;
    private FragmentTransaction mFragmentTransaction;
    private Dialog mFunctionGuideDialog;
    private RecomFunctionGuidePop mFunctionGuidePopup;
    private Dialog mGuideDialog;
    private boolean mHasMigrated;
    /**
     * Copied from the isBack argument of ready2Trans and handed to TranscribeModel.startTrans once
     * the language is known, which may be after LangSelectActivity returns.
     */
    private boolean mIsAuto;
    private LocalFileDbManager mLocalFileDbManager;
    /**
     * One-shot flag set by event 1001 and by syncFile; doCheckAndUpload clears it the first time a
     * file is skipped for lack of space, so the full-cloud dialog appears once per pass.
     */
    private boolean mNeedShowSpaceNotice;
    /**
     * The audio item that the next rename, transcription, AI summary or podcast action works on;
     * set from the first selected item in changeMode, from doTranscribe, and from the retry in
     * parseTransError.
     */
    private AudioInfo mNowClickItem;
    private RecordModeSelectDialog mRecordModeSelectDialog;
    /**
     * Retry count for getTranslateInfo; it is only incremented, so the config request is retried
     * at most three times during this activity's life.
     */
    private int mRetryTime;
    private SimpleBenefitCodeExchangePopup mSimpleBenefitCodeExchangePopup;
    /**
     * Transcription mode saved by ready2Trans for checkSpaceAndDoTrans, which may run later from
     * onActivityResult.
     */
    private int mTranscribeMode;
    private V3GuidePopup mV3GuidePopup;
    SQLiteDataBaseManager manager;
    private MainMemoNewFragment memoFragment;
    private List<MyEnum.FUNCTION_MENU> menuList;
    AiSummaryFragment myAiSummaryFragment;
    private boolean openFloat;
    /**
     * Set from event 1007; while true, refreshNoti returns at once, so the bottom banner is
     * neither shown nor hidden.
     */
    private boolean shouldHide;
    private int transcribeType;
    String uid;
    private UpdateManager3 updateManager;
    private UserInfo userInfo;
    /**
     * Created with the default constructor on the thread that builds the activity, so its messages
     * run on the main thread; doBack clears it before exiting.
     */
    private final Handler mHandler = new Handler();
    /**
     * Fixed-size list from Arrays.asList: slot 0 holds the recordings fragment and slot 1 the memo
     * fragment. Both slots start null because the fields are still null when this initializer
     * runs; addFragmentToStack fills them with set, which such a list allows, whereas add or
     * remove would throw UnsupportedOperationException.
     */
    private final List<Fragment> fragmentList = Arrays.asList(new Fragment[]{fileFragment, memoFragment});
    /**
     * Holds the subscriptions passed to mDis.add and is cleared in onDestroy; requests subscribed
     * without mDis.add are not covered by it.
     */
    private final CompositeDisposable mDis = new CompositeDisposable();
    /**
     * -1 means no fragment is shown yet, so the first addFragmentToStack call never takes its
     * same-index early return.
     */
    private int curIndex = -1;
    /**
     * Remaining cloud storage in KB as last returned by getLeftTimeSpace; doCheckAndUpload spends
     * it down file by file for non-VIP users within one sync pass.
     */
    private long mRemainStorage = 0;
    /**
     * Shared by refreshNoti's auto-close timers and convertMacBenefit's dialog close; each clears
     * every pending callback before posting, so a new timer from one cancels a pending one from
     * the other.
     */
    private Handler popCloseHandler = new Handler();
    /**
     * Drawer folder rows in display order: the All, Cloud, Local and Starred built-ins, then
     * server folders, then the recycle bin as the last row.
     */
    List<FolderListBean> mFolderList = new ArrayList<>();
    private List<RecordModeSelectDialog.RecordModeBean> mList = new ArrayList<>();
    /**
     * Ids of the currently selected files, copied in changeMode; the operate popup's callbacks
     * read this field rather than an argument, so they always see the latest selection.
     */
    private ArrayList<String> selectIds = new ArrayList<>();
    /**
     * Selected items copied in changeMode; syncFile, markFile and deleteFile iterate over it.
     */
    private ArrayList<AudioInfo> mSelectAudios = new ArrayList<>();
    /**
     * Files chosen for sync that are local but not yet transcribed; checkUnSyncList reports them
     * to the user.
     */
    private ArrayList<AudioInfo> unSyncFileList = new ArrayList<>();
    /**
     * Selected files that are already in the cloud during syncFile; they are counted only to tell
     * when every selected file was classified without starting an upload.
     */
    private ArrayList<AudioInfo> alreadySyncFileList = new ArrayList<>();
    /**
     * True while a user-started sync has uploads in flight; it stops checkUnSyncList from clearing
     * the lists until onAllComplete resets it.
     */
    private boolean batchSyncing = false;

    /**
     * Shows or hides the bottom banner (clToast plus its mask) by state: -1 hides it and clears
     * break flags; 0 reports a finished import, auto-closes after 60 s and offers transcription; 1
     * and 5 report a save and auto-close after 2 s; 2, 3 and 4 report interrupted or ended
     * recordings and stay until the mask is tapped, a selection starts, or onPause. Each shown
     * state hides the bottom menus through changeMenuState(true, false), and -1 brings them back.
     */
    public void refreshNoti(int state) {
        // Suppressed while event 1007 has asked to hide the menus, so the banner cannot reappear
        // over the hidden layout.
        if (shouldHide) {
            return;
        }
        if (state == -1) {
            mBinding.clToast.setVisibility(View.GONE);
            mBinding.hasNotiMaskView.setVisibility(View.GONE);
            // Clears the break markers and the saved id so a later banner cannot reuse a stale
            // record.
            SPUtil.put("audio_break_by_phone", false);
            SPUtil.put("audio_break_because_spp_break", false);
            SPUtil.put("break_save_audio_id", -1);
            changeMenuState(true, true);
            return;
        }
        changeMenuState(true, false);
        if (state == 0) {
            mBinding.tvContent.setText(getString(R.string.pop_content_import_success));
            mBinding.tvNext.setText(getString(R.string.pop_to_transcrible));
            mBinding.ivClose.setVisibility(View.GONE);
            // Cancels any earlier pending close before scheduling this one, so only the newest
            // banner's timer fires.
            popCloseHandler.removeCallbacksAndMessages(null);
            // 60000 ms is one minute; when it runs out the banner hides and the unread flag is
            // cleared.
            popCloseHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshNoti(-1);
                    SPUtil.put("has_unread_pop_btm", false);
                }
            }, 60000);
            mBinding.tvNext.setOnClickListener(view -> {
                // Fetches the imported record by the id stored under break_save_audio_id and
                // passes it to doTranscribe; 0 is requested when no id was saved.
                new Api(this).recordDetails((int) SPUtil.get("break_save_audio_id", 0))
                        .subscribe(r -> doTranscribe(r), throwable -> {
                            // HTTP errors go to AppUtils.checkCode; any other error is shown with
                            // a retry that repeats this click through performClick.
                            if (throwable instanceof HttpException) {
                                AppUtils.checkCode(this);
                            } else {
                                AppUtils.show(this, throwable, () -> view.performClick());
                            }
                        });
            });
        } else if (state == 1) {
            mBinding.tvContent.setText(getString(R.string.pop_content_save_success));
            mBinding.tvNext.setText(getString(R.string.pop_to_check));
            mBinding.ivClose.setVisibility(View.GONE);
            popCloseHandler.removeCallbacksAndMessages(null);
            // Same clear-then-post pattern as state 0, with a 2000 ms delay.
            popCloseHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshNoti(-1);
                    SPUtil.put("has_unread_pop_btm", false);
                }
            }, 2000);
            // Opens the saved recording's detail page; enterRecordInfo hides the banner first.
            mBinding.tvNext.setOnClickListener(view -> enterRecordInfo());
        } else if (state == 2) {
            mBinding.tvContent.setText(getString(R.string.noti_recording_break));
            mBinding.tvNext.setText(getString(R.string.pop_to_check));
            // Clears has_break_save_audio so the interrupted-recording notice is not raised again
            // for the same file.
            SPUtil.put("has_break_save_audio", false);
            mBinding.tvNext.setOnClickListener(view -> enterRecordInfo());
        } else if (state == 3) {
            mBinding.tvContent.setText(getString(R.string.pop_content_save_success));
            mBinding.tvNext.setText(getString(R.string.pop_to_check));
            // Resets the SPP-break flag that event 72 used to choose state 3 over state 4.
            SPUtil.put("audio_break_because_spp_break", false);
            mBinding.tvNext.setOnClickListener(view -> enterRecordInfo());
        } else if (state == 4) {
            mBinding.tvContent.setText(getString(R.string.noti_phone_end_and_saved));
            mBinding.tvNext.setText(getString(R.string.pop_to_check));
            mBinding.tvNext.setOnClickListener(view -> enterRecordInfo());
            // Clears the same has_break_save_audio marker as state 2.
            SPUtil.put("has_break_save_audio", false);
        } else if (state == 5) {
            mBinding.tvContent.setText(getString(R.string.pop_content_save_success));
            mBinding.tvNext.setText(getString(R.string.pop_to_check));
            mBinding.ivClose.setVisibility(View.GONE);
            popCloseHandler.removeCallbacksAndMessages(null);
            popCloseHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshNoti(-1);
                    SPUtil.put("has_unread_pop_btm", false);
                }
            }, 2000);
            // Opens the memo page by simulating a tap on the drawer's memo entry, which
            // onViewClick turns into openMemoFragment, then hides the banner.
            mBinding.tvNext.setOnClickListener(view -> {
                mBinding.includeMenu.tvMemo.performClick();
                refreshNoti(-1);
            });
        }
        // Reached by every state except -1; a state outside 0–5 keeps the previous text and
        // listener but still shows the banner.
        mBinding.clToast.setVisibility(View.VISIBLE);
        mBinding.hasNotiMaskView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the banner, then opens the record detail page for the id stored under saved_audio_id,
     * flagged as a local audio; -1 is sent when no id was saved.
     */
    private void enterRecordInfo() {
        refreshNoti(-1);
        Bundle bundle = new Bundle();
        bundle.putInt("audio_id", (Integer) SPUtil.get("saved_audio_id", -1));
        bundle.putBoolean("is_local_audio", true);
        ARouterUtils.startWithActivity(MainActivity.this, "/app/RecordInfoActivity", bundle);
    }

    @Override
    public void initToolBar() {
        // 设置状态栏和导航栏颜色
        BarUtils.setStatusAndNavBarColor(R.color.home_bgcolor, R.color.white);
    }

    /**
     * Sets up binding, session state, menus and local data, then chooses between the protocol
     * dialog, a guest start and a full start; the network requests at the end run only for
     * signed-in users.
     */
    @Override
    public void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // Both the main layout and the included drawer menu route their clicks to onViewClick.
        mBinding.setClickListener(this);
        mBinding.includeMenu.setClickListener(this);
        guestMode = DataHandle.getIns().isGuestMode();
        // Only while the socket state machine is still at START: a new 16-character random session
        // id is stored before both state machines enter, so later socket and recording code can
        // read it.
        if (SocketStateMachine.get().getStageNow() == SocketStateMachine.SocketStateCode.START) {
            String uuid = MiscUtil.getRandomString(16);
            LogUtil.i("websocket", "uuid:" + uuid);
            SPUtil.put("sessionId", uuid);
            SocketStateMachine.get().enter();
            RecordingStateMachine.get().enter();
        }
        // Needs mBinding and guestMode, so it runs after both are set.
        changeMaskVisibility();
        SPUtil.put("first_open_app", false);
        // Restores the drawer folder list state; expanded is the default.
        isFolderExpanded = (boolean) SPUtil.get("is_folder_expended", true);
        refreshFolderState(isFolderExpanded);
        // Fallback bar items (memo, record) that getUserFunctionList uses when the server list
        // cannot be fetched.
        menuList = new ArrayList<>();
        menuList.add(MyEnum.FUNCTION_MENU.FUNCTION_MEMO);
        menuList.add(MyEnum.FUNCTION_MENU.FUNCTION_RECORD);
        getUserFunctionList();
        // Guests get the login prompt instead of any bar action.
        mBinding.menuBar.setmOnFunctionClickListener(menu -> {
            if (guestMode) {
                showLoginDialog();
                return;
            }
            handleFunction(menu);
        });
        refreshMemoFunctionDot();
        // The user info read below comes from this local database, so it may be null until
        // reqUserInfo stores a profile.
        manager = new SQLiteDataBaseManager(this);
        mLocalFileDbManager = LocalFileDbManager.getInstance(AppApplication.getIns().getDaoSession());
        uid = (String) SPUtil.get("user_id", "0");
        userInfo = manager.getUserInfo();
        // Treats a soft-input height above 400 px as an open keyboard: hides the function bar and
        // the recommended-function button, and restores them when the height drops again, but only
        // while isForeground is set. The button also stays hidden without a Bluetooth connection
        // or while isPhilipsDevice is true.
        KeyboardUtils.registerSoftInputChangedListener(this, height -> {
            if (isForeground) {
                mBinding.menuBar.setVisibility(height > 400 ? View.GONE : View.VISIBLE);
                mBinding.ivRecomFunction.setVisibility(height > 400 || !DataHandle.getIns().hasConnectedBluetooth() || isPhilipsDevice ? View.GONE : View.VISIBLE);
            }
        });
        // showProtocolDialog returns true only when it showed the dialog; fragments are then built
        // at once behind it, without initSdkAndData. Without the dialog, guests also skip
        // initSdkAndData, while signed-in users go through it, which ends in initFragments as
        // well.
        if (showProtocolDialog()) {
            initFragments();
        } else {
            if (guestMode) {
                initFragments();
            } else {
                initSdkAndData();
            }
        }
        // Re-reads guest mode from DataHandle; guests skip every request below that needs an
        // account.
        if (DataHandle.getIns().isGuestMode()) {
            return;
        }
        getTranslateInfo();
        checkSppAvailable();
        reqUpdate();
        updateOssToken();
        getActivityPic();
        reqNewSysNotice();
        // Starts on the All folder; addFragmentToStack passes it to the recordings fragment as
        // arguments only when that fragment is created after this line.
        mCurrentFolderBean = AppUtils.parseFolderByEnum(MyEnum.NEW_FOLDER_TYPE.ALL);
    }

    /**
     * Builds the full-screen first-run guide dialog once and reuses it; back and outside taps
     * cannot close it, so V3GuidePopup has to close it through the dialog handed to it.
     */
    private void showGuideView() {
        if (mV3GuidePopup == null) {
            mV3GuidePopup = V3GuidePopup.create(this);
            mGuideDialog = new Dialog(this, R.style.DialogTheme);
            mGuideDialog.setContentView(mV3GuidePopup);
            mGuideDialog.setCanceledOnTouchOutside(false);
            mGuideDialog.setCancelable(false);
            Window dialogWindow = mGuideDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp = getLayoutParams(lp);
            dialogWindow.setAttributes(lp);
            mV3GuidePopup.setDialog(mGuideDialog);
        }
        mGuideDialog.show();
    }

    /**
     * Shows the recommended-function guide for a conversation or phone-record device, unless the
     * activation sheet is up. If this guide type was already marked as seen, it closes any
     * activity picture popup and sends cmdu05 over SPP instead; otherwise it closes the drawer and
     * sends cmdu05 when the guide is dismissed, so the device receives the command on both paths.
     */
    private void showFunctionGuideView(boolean isConversation) {
        if (mActiveDeviceDialog != null && mActiveDeviceDialog.isShowing()) {
            return;
        }
        if (isConversation ? (boolean) SPUtil.get("recon_function_conversation_guide_show", false)
                : ((boolean) SPUtil.get("recon_function_phone_record_guide_show", false))) {
            if (activitePicPopup != null && activitePicPopup.isShowing()) {
                activitePicPopup.cancel();
            }
            SendManager.getInstance().sendSppData("cmdu05");
            return;
        }
        mBinding.draw.closeDrawers();
        if (mFunctionGuidePopup == null) {
            mFunctionGuidePopup = RecomFunctionGuidePop.create(this);
            mFunctionGuidePopup.setType(isConversation);
            mFunctionGuideDialog = new Dialog(this, R.style.DialogTheme);
            mFunctionGuideDialog.setContentView(mFunctionGuidePopup);
            mFunctionGuideDialog.setCanceledOnTouchOutside(false);
            mFunctionGuideDialog.setCancelable(false);
            Window dialogWindow = mFunctionGuideDialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp = getLayoutParams(lp);
            dialogWindow.setAttributes(lp);
            mFunctionGuidePopup.setDialog(mFunctionGuideDialog);
        }
        mFunctionGuideDialog.show();
        // Set after show, on the dialog reused across calls, so each dismissal sends cmdu05.
        mFunctionGuideDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                SendManager.getInstance().sendSppData("cmdu05");
            }
        });
    }

    /**
     * Returns fresh default params when the window has none; otherwise stretches the dialog to
     * full width and to the screen height from ScreenUtil.
     */
    protected WindowManager.LayoutParams getLayoutParams(WindowManager.LayoutParams lp) {
        if (lp == null) {
            return new WindowManager.LayoutParams();
        }
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ScreenUtil.getScreenHeight(this);
        return lp;
    }

    /**
     * Fetches the profile, stores it in the local database and in userInfo, then mirrors upload
     * and cloud-full flags into preferences and redraws the drawer.
     */
    private void reqUserInfo() {
        mDis.add(new Api(this).userInfo().subscribe(r -> {
            manager.insertUserInfo(r);
            userInfo = r;
            // Looks for interrupted recordings only for signed-in users, now that userInfo is
            // current.
            if (!guestMode) {
                CheckBreakAudioHelper.getInstance().reqList(this, userInfo);
            }
            SPUtil.put("isAutomaticUpload", userInfo.getIsAutomaticUpload() == 1);
            // isDeleteAfterUpload is reset to false on every successful profile load, whatever the
            // server returns.
            SPUtil.put("isDeleteAfterUpload", false);
            SPUtil.put("userCloudFull", userInfo.isCloudFull());
            refreshSlideMenu();
        }, throwable -> {
            if (throwable instanceof HttpException) {
                AppUtils.checkCode(this);
            } else {
                // Non-HTTP failures show AppUtils' message with a retry that repeats the whole
                // request.
                AppUtils.show(this, throwable, this::reqUserInfo);
            }
        }));
    }

    /**
     * Persists the new state, runs the arrow's rotate animation and shows or hides the folder
     * list; initView also calls it to restore the saved state without a tap.
     */
    private void refreshFolderState(boolean isFolderExpandedNow) {
        SPUtil.put("is_folder_expended", isFolderExpandedNow);
        mBinding.includeMenu.ivArrow.startAnimation(AnimationUtils.loadAnimation(context, isFolderExpandedNow ? R.anim.rotate_back_180 : R.anim.rotate_left_180));
        if (isFolderExpandedNow) {
            mBinding.includeMenu.rcvFolders.setVisibility(View.VISIBLE);
        } else {
            mBinding.includeMenu.rcvFolders.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the user's enabled bar functions, drops the AI voice chat entry from the server list,
     * saves the rest as a string under function_list and redraws the bar from that saved value. On
     * failure the bar is drawn from the last saved string, with menuList (memo, record) as the
     * fallback.
     */
    private void getUserFunctionList() {
        new Api(this).getFunctionList().subscribe(r -> {
            if (r.getFunctionalList().contains(MyEnum.FUNCTION_MENU.FUNCTION_AI_VOICE_CHAT.type)) {
                // Integer.valueOf forces List.remove(Object); passing the int type directly would
                // remove by index instead.
                r.getFunctionalList().remove(Integer.valueOf(MyEnum.FUNCTION_MENU.FUNCTION_AI_VOICE_CHAT.type));
            }
            SPUtil.put("function_list", MenuOperateUtil.listToString(MenuOperateUtil.typeListToMenuList(r.getFunctionalList())));
            mBinding.menuBar.refreshFunctionList(MenuOperateUtil.stringToList((String) SPUtil.get("function_list", "")));
        }, error -> {
            mBinding.menuBar.refreshFunctionList(MenuOperateUtil.stringToList((String) SPUtil.get("function_list", ""), menuList));
        });
    }

    /**
     * Dispatches a bar tap; openFloat is reset first so that only event 1109 starts a floating
     * recording.
     */
    private void handleFunction(MyEnum.FUNCTION_MENU menu) {
        openFloat = false;
        if (menu == MyEnum.FUNCTION_MENU.FUNCTION_MEMO) {
            markMemoDotAsUsed();
            // Memo creation needs a network connection; without one only a reminder dialog
            // appears.
            if (!NetUtil.isConnected(MainActivity.this)) {
                DialogUtils.showDialogWithDefBtnAndSingleListener(this, R.string.reminder, R.string.socket_reconnect_fail, (context1, builder, dialog1, which, type, text) -> {
                }, false, false);
                return;
            }
            bundle = new Bundle();
            bundle.putBoolean("ifHome", true);
            // Makes the memo tab the one addFragmentToStack opens on the next start, through
            // default_function.
            SPUtil.put("default_function", 1);
            ARouterUtils.startWithActivity(MainActivity.this, "/memo/MemoCreateActivity", bundle);
        } else if (menu == MyEnum.FUNCTION_MENU.FUNCTION_RECORD) {
            // Type 1 with selectLangType 0 goes through the quota check in toTimeCheck before
            // recording.
            toTimeCheck(1, 0);
        } else if (menu == MyEnum.FUNCTION_MENU.FUNCTION_IMPORT) {
            ARouterUtils.startWithContext(MainActivity.this, "/app/RecordImportActivity");
        } else if (menu == MyEnum.FUNCTION_MENU.FUNCTION_CONVERSATION) {
            // With a connected device the unified voice page opens on tab 0; without one the
            // phone-only conversation recorder opens.
            if (DataHandle.getIns().hasConnectedBluetooth()) {
                openUnifiedVoice(0);
            } else {
                ARouterUtils.startWithActivity(MainActivity.this, "/app/ConversationRecordingActivity");
            }
        } else if (menu == MyEnum.FUNCTION_MENU.FUNCTION_ADD_DEVICE) {
            // No connection leads to the scan page; a connected device leads to its detail page.
            if (!DataHandle.getIns().hasConnectedBluetooth()) {
                ARouterUtils.startWithActivity(MainActivity.this, "/app/DeviceScanActivity");
            } else {
                ARouterUtils.startWithActivity(MainActivity.this, "/app/DeviceConnectedActivity");
            }
        } else if (menu == MyEnum.FUNCTION_MENU.FUNCTION_DOWN_TRANS) {
            // Type 103 goes through the same quota check as recording.
            toTimeCheck(103, 0);
        } else if (menu == MyEnum.FUNCTION_MENU.FUNCTION_AI_VOICE_CHAT) {
            // AI voice chat opens only for a connected model that supports it, or, with no
            // connection, when the benefit device is named i3; otherwise the tap does nothing.
            if (DataHandle.getIns().hasConnectedBluetooth()) {
                String deviceName = CommonServiceUtils.getConnectedDeviceName();
                if (!TextUtils.isEmpty(deviceName) && MyEnum.DEVICE_MODEL.isAiVoiceChat(deviceName)) {
                    openUnifiedVoice(1);
                }
            } else {
                if (DataHandle.getIns().getBenefitDevice() != null && DataHandle.getIns().getBenefitDevice().getName().equals("i3")) {
                    openUnifiedVoice(1);
                }
            }
        }
    }

    /**
     * Opens the unified voice page with unified_voice_initial_mode set to the given tab; this
     * class passes 0 for conversation and 1 for AI voice chat.
     */
    private void openUnifiedVoice(int unifiedTabPosition) {
        Bundle bundle = new Bundle();
        bundle.putInt("unified_voice_initial_mode", unifiedTabPosition);
        ARouterUtils.startWithActivity(this, "/app/UnifiedVoiceActivity", bundle);
    }

    /**
     * Redraws the drawer header from the database copy; it returns while userInfo is still null,
     * so nothing is read before a profile exists.
     */
    private void refreshSlideMenu() {
        if (userInfo == null) {
            return;
        }
        // Reloads from the database, which reqUserInfo writes first, so the field may hold an
        // older copy.
        userInfo = manager.getUserInfo();
        // Shows the nickname, or the phone number through phoneNoShow when the nickname is empty.
        mBinding.includeMenu.tvNickname.setText(BaseStringUtil.isStringEmpty(userInfo.getNickname()) ?
                BaseStringUtil.phoneNoShow(userInfo.getPhone()) : userInfo.getNickname());
        // Subscription label: VIP with an active subscription shows the subscribing text; VIP
        // without one shows the expiry date converted from UTC to local time and reformatted with
        // dots; anyone else sees the not-subscribed text.
        mBinding.includeMenu.tvVipTime.setText(userInfo.isVip() && userInfo.isExistSubscriptionActive() ? getString(R.string.subscribing) :
                (userInfo.isVip() ? String.format(context.getString(R.string.vip_endtime),
                        DateUtil.convertToCustomFormat(DateUtil.utc2Local(userInfo.getVipExpire(), DateUtil.YYYY_MM_DD_T_T_HH_MM_SS), DateUtil.YYYY_MM_DD_T_T_HH_MM_SS, DateUtil.YYYY_MM_DD_dot)) : getString(R.string.not_subscribe)));
        ImageLoaderFactory.getLoader().displayImage(mBinding.includeMenu.ivHead, userInfo.getImg(), R.mipmap.main2_head_default);
        mBinding.includeMenu.ivVipBadge.setImageResource(userInfo.isVip() ? R.mipmap.ic_vip_head_icon : R.mipmap.ic_no_vip_head_icon);
        // The folder adapter, once built, is redrawn along with the header.
        if (folderListAdapter != null) {
            folderListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds the drawer folder list from the server and rewires its adapter, drag helper and add
     * button on each successful load. Event 1008, posted after folder creation and deletion, calls
     * it again so the list reloads after each change.
     */
    private void getFolderList() {
        new Api(this).getFolderList(true).subscribe(r -> {
            mFolderList.clear();
            // Built-in rows go first; their order matters because deleting the open folder falls
            // back to index 0, the All row.
            mFolderList.add(AppUtils.parseFolderByEnum(MyEnum.NEW_FOLDER_TYPE.ALL));
            mFolderList.add(AppUtils.parseFolderByEnum(MyEnum.NEW_FOLDER_TYPE.CLOUD));
            mFolderList.add(AppUtils.parseFolderByEnum(MyEnum.NEW_FOLDER_TYPE.LOCAL));
            mFolderList.add(AppUtils.parseFolderByEnum(MyEnum.NEW_FOLDER_TYPE.ASTERISK));
            mFolderList.addAll(r);
            mFolderList.add(AppUtils.parseFolderByEnum(MyEnum.NEW_FOLDER_TYPE.RECYCLE_BIN));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MainActivity.this, RecyclerView.VERTICAL, false);
            mBinding.includeMenu.rcvFolders.setLayoutManager(linearLayoutManager);
            // The RecyclerView height is fixed at 55 dp per row; with 3 server folders there are 8
            // rows, so 440 dp.
            mBinding.includeMenu.rcvFolders.getLayoutParams().height = mFolderList.size() * SizeUtils.dp2px(55);
            folderListAdapter = new FolderListAdapter(mFolderList, MainActivity.this, (view, position) -> {
                if (view.getId() == R.id.iv_operate) {
                    // the popup is made once; its listener acts on the row tapped last
                    mFolderOperatePosition = position;
                    if (mFolderItemOperatePopup == null) {
                        mFolderItemOperatePopup = FolderItemOperatePopup.create(MainActivity.this, new FolderItemOperatePopup.OnItemOperateListener() {
                            @Override
                            public void onItemDelete(int id) {
                                // If the open folder is the one deleted, the file fragment is
                                // switched to All before the row is removed.
                                if (mCurrentFolderBean.getId() == mFolderList.get(mFolderOperatePosition).getId()) {
                                    mCurrentFolderBean = mFolderList.get(0);
                                    if (fileFragment != null) {
                                        fileFragment.refreshFolder(mCurrentFolderBean);
                                    }
                                }
                                // Removes the row locally, then event 1008 reloads the whole list
                                // from the server.
                                mFolderList.remove(mFolderOperatePosition);
                                EventBus.getDefault().post(new EventBean<>(1008));
                                mFolderItemOperatePopup.cancel();
                            }

                            @Override
                            public void onItemRename(int id, String name) {
                                // Rename updates only the local row and redraws it; no reload is
                                // posted.
                                mFolderList.get(mFolderOperatePosition).setName(name);
                                mFolderItemOperatePopup.cancel();
                                folderListAdapter.notifyItemChanged(mFolderOperatePosition);
                            }
                        });
                    }
                    // Because the list height fits every row, all rows are attached, so
                    // getChildAt(position) finds the tapped row.
                    mFolderItemOperatePopup.setId(mFolderList.get(position).getId());
                    mFolderItemOperatePopup.showAtLocation(mBinding.includeMenu.rcvFolders.getChildAt(position), Gravity.CENTER_VERTICAL);
                } else {
                    // Non-VIP users get a prompt with an option to open the purchase page instead
                    // of entering the recycle bin.
                    if (mFolderList.get(position).getId() == MyEnum.NEW_FOLDER_TYPE.RECYCLE_BIN.id && !DataHandle.getIns().isVipOrHeadsetVip()) {
                        DialogUtils.showDialogWithBtnIds(this, R.string.reminder, R.string.tip_no_vip_recycle_bin, (context1, builder, dialog1, which, type, text) -> {

                        }, (context1, builder, dialog1, which, type, text) -> {
                            ARouterUtils.startWithActivity((Activity) context1, "/pay/PurchaseActivity");
                        }, true, false, R.string.I_know, R.string.join_vip);
                        return;
                    }
                    // Switches to the recordings fragment, saves it as the default tab and points
                    // it at the chosen folder.
                    mCurrentFolderBean = mFolderList.get(position);
                    addFragmentToStack(0);
                    SPUtil.put("default_function", 0);
                    if (fileFragment != null)
                        fileFragment.refreshFolder(mCurrentFolderBean);
                    mBinding.draw.closeDrawers();
                }
            });
            // The drag helper starts with edit mode off; the adapter receives touch events through
            // the callback.
            FolderItemTouchCallBack callBack = new FolderItemTouchCallBack();
            callBack.setEditMode(false);
            callBack.setOnItemTouchListener(folderListAdapter);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callBack);
            itemTouchHelper.attachToRecyclerView(mBinding.includeMenu.rcvFolders);
            mBinding.includeMenu.rcvFolders.setAdapter(folderListAdapter);
            mBinding.includeMenu.ivAddFolder.setOnClickListener(v -> {
                // Capacity checks use the list size including the built-in rows; see
                // MAX_FOLDER_COUNT_FREE for the resulting counts.
                if (DataHandle.getIns().isVipOrHeadsetVip() && mFolderList.size() >= MAX_FOLDER_COUNT_VIP) {
                    DialogUtils.showDialogWithBtnIds(context, R.string.reminder, R.string.folder_count_limit_vip, (context, builder, dialog, which, type, text) -> {

                    }, (context, builder, dialog, which, type, text) -> {
                    }, false, false, R.string.know_and_continue, R.string.know_and_continue);
                } else if (!DataHandle.getIns().isVipOrHeadsetVip() && mFolderList.size() >= MAX_FOLDER_COUNT_FREE) {
                    DialogUtils.showDialogWithBtnIds(context, R.string.reminder, R.string.folder_count_limit_normal, (context, builder, dialog, which, type, text) -> {

                    }, (context, builder, dialog, which, type, text) -> {
                        ARouterUtils.startWithActivity((Activity) context, "/pay/PurchaseActivity");
                    }, true, false, R.string.know_and_continue, R.string.join_vip);
                } else {
                    // Empty names are refused with a toast and the dialog stays open.
                    DialogUtils.showEditDialog(context, R.string.create_folder, false, "", context.getResources().getString(R.string.create_folder_hint), R.string.do_create, R.string.cancel, (context, builder, dialog, which, type, text) -> {
                        if (BaseStringUtil.isStringEmpty(text.getText().toString())) {
                            ToastUtil.showShort(R.string.folder_name_empty);
                            return;
                        }
                        // On success event 1008 reloads the list; an HTTP error leaves the dialog
                        // open and goes to checkCode, while any other error just closes it.
                        new Api(context).createFolder(text.getText().toString()).subscribe(o -> {
                            EventBus.getDefault().post(new EventBean<>(1008));
                            ToastUtil.showShort(R.string.create_success);
                            dialog.dismiss();
                        }, throwable -> {
                            if (throwable instanceof HttpException) {
                                AppUtils.checkCode(context);
                            } else {
                                dialog.dismiss();
                            }
                        });
                    }, (context, builder, dialog, which, type, text) -> {
                        dialog.dismiss();
                    }, false);
                }
            });
        }, throwable -> {
            // With no stored token the user is signed out, and load errors are ignored.
            if (BaseStringUtil.isStringEmpty((String) SPUtil.get("token", ""))) {
                return;
            }
            if (throwable instanceof HttpException) {
                AppUtils.checkCode(this);
            } else {
                AppUtils.show(this, throwable, this::getFolderList);
            }
        });
    }

    /**
     * Loads tag colors into DataHandle; failures are ignored.
     */
    private void getColorList() {
        new Api(this).getColorList().subscribe(r -> {
            DataHandle.getIns().setTagColorBeanList(r);
        }, throwable -> {
        });
    }

    /**
     * Checks network and remaining transcription time before handing off to toRecord. Without a
     * connection only a reminder dialog appears.
     */
    private void toTimeCheck(int transcribeType, int selectLangType) {
        if (!NetUtil.isConnected(MainActivity.this)) {
            DialogUtils.showDialogWithDefBtnAndSingleListener(this, R.string.reminder, R.string.socket_reconnect_fail, (context1, builder, dialog1, which, type, text) -> {
            }, false, false);
            return;
        }
        // Skips the quota request when the last recording had no translation and the preselected
        // transcription language value is 100 or more.
        if (!(boolean) SPUtil.get("last_recording_has_translate", false) && (int) SPUtil.get("preselect_language_transcribe", MyEnum.TRANSLATE_LANGUAGE.ZH.type) >= 100) {
            toRecord(transcribeType, selectLangType);
            return;
        }
        // The loading dialog is hidden on both the success and error paths.
        DialogUtils.showLoadingDialog(this);
        mDis.add(new Api(this).getLeftTimeSpace().subscribe(r -> {
            DialogUtils.hideLoadingDialog();
            SPUtil.put("left_real_trans_time", r.getRealTime());
            SPUtil.put("left_file_trans_time", r.getRecordTime());
            SPUtil.put("left_currency_trans_time", r.getGeneralTime());
            SPUtil.put("left_earphone_time", r.getHeadsetTime());
            // is_trans_timeout is true when real plus general time is 5 or less; for example 3 + 2
            // = 5 sets it.
            SPUtil.put("is_trans_timeout", r.getRealTime() + r.getGeneralTime() <= 5);
            DataHandle.getIns().refreshLeftSpaceKb(r.getRemainStorage());
            // A connected earphone of model type 0 with any headset time left records directly,
            // whatever the other balances are.
            if (DataHandle.getIns().hasConnectedBluetooth() && MyEnum.DEVICE_MODEL.getEarphone(CommonServiceUtils.getConnectedDeviceName()).type == 0 && r.getHeadsetTime() > 0) {
                toRecord(transcribeType, selectLangType);
                return;
            }
            // Real plus general time picks the prompt: 0 or less offers recording without
            // transcription or buying more; 300 or less, for example 120 + 100 = 220, warns and
            // offers to continue; above 300 records directly. In both dialogs one choice calls
            // toRecord and the other toInvite(0).
            if (r.getRealTime() + r.getGeneralTime() <= 0) {
                DialogUtils.showDialogWithBtnIds(this, R.string.reminder, R.string.trans_time_exhaust, (context, builder, dialog, which, type, text) -> {
                    toRecord(transcribeType, selectLangType);
                }, (context, builder, dialog, which, type, text) -> {
                    toInvite(0);
                }, true, true, R.string.only_recording_continue_use, DataHandle.getIns().isVip() ? R.string.to_recharge : R.string.join_vip);
            } else if (r.getRealTime() + r.getGeneralTime() <= 300) {
                DialogUtils.showDialogWithBtnIds(this, R.string.reminder, R.string.trans_time_less_5_min, (context, builder, dialog, which, type, text) -> {
                    toRecord(transcribeType, selectLangType);
                }, (context, builder, dialog, which, type, text) -> {
                    toInvite(0);
                }, true, true, R.string.trans_continue_use, DataHandle.getIns().isVip() ? R.string.to_recharge : R.string.join_vip);
            } else {
                toRecord(transcribeType, selectLangType);
            }
        }, throwable -> {
            DialogUtils.hideLoadingDialog();
            if (throwable instanceof HttpException) {
                AppUtils.checkCode(MainActivity.this);
            } else {
                // Non-HTTP failures offer a retry that repeats the whole check with the same
                // arguments.
                AppUtils.show(this, throwable, () -> {
                    toTimeCheck(transcribeType, selectLangType);
                });
            }
        }));
    }

    /**
     * Code -1 opens the benefits web page with the URL-encoded nickname (or phone when the
     * nickname is empty) and the invitation code as query values; any other code opens the
     * purchase page, adding checkToTimePage only for VIP users.
     */
    public void toInvite(int code) {
        if (code != -1) {
            if (DataHandle.getIns().isVip()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("checkToTimePage", true);
                ARouterUtils.startWithActivity(MainActivity.this, "/pay/PurchaseActivity", bundle);
            } else {
                ARouterUtils.startWithActivity(MainActivity.this, "/pay/PurchaseActivity");
            }
        } else {
            BaseAppUtils.startActivityForWeb(MainActivity.this, "https://app-h5.vendor.example//#/welfare?userName=" + Uri.encode(BaseStringUtil.isStringEmpty(userInfo.getNickname()) ? userInfo.getPhone() : userInfo.getNickname()) + "&code=" + Uri.encode(userInfo.getInvitationCode()), getString(R.string.my_page_benefits_code), WebActivity.class);
        }
    }

    /**
     * Refreshes state each time the screen returns: foreground service, auto-upload flag and
     * drawer for everyone; notices, profile, quota and the device ping only for signed-in users.
     */
    @Override
    public void onResume() {
        super.onResume();
        prepareMicrophoneForegroundService();
        mAutoUpload = (boolean) SPUtil.get("isAutomaticUpload", true);
        refreshSlideMenu();
        if (DataHandle.getIns().isGuestMode()) {
            return;
        }
        reqNewSysNotice();
        // record_state is reset to 0 each time the screen returns here.
        SPUtil.put("record_state", 0);
        reqUserInfo();
        reqLeftSpace();
        if (DataHandle.getIns().hasConnectedBluetooth()) {
            // Sends cmdu04 over SPP to a connected device each time the screen resumes.
            SendManager.getInstance().sendSppData("cmdu04");
        }
        // Redraws the bar from the saved string, which getUserFunctionList may have changed since.
        mBinding.menuBar.refreshFunctionList(MenuOperateUtil.stringToList((String) SPUtil.get("function_list", "")));
    }

    /**
     * Starts EarPhoneConversationForegroundService only when a Bluetooth device is connected and
     * RECORD_AUDIO is granted. From Android 8 (API 26) such a start goes through
     * startForegroundService, after which the service itself must call startForeground promptly.
     */
    private void prepareMicrophoneForegroundService() {
        if (!DataHandle.getIns().hasConnectedBluetooth()) {
            return;
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        Intent intent = new Intent(this, EarPhoneConversationForegroundService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent() return this intent, which initFragments passes to
        // handleOpenHomeFromMemoReminder.
        setIntent(intent);
        guestMode = DataHandle.getIns().isGuestMode();
        changeMaskVisibility();
        // Runs initFragments again with the new intent; that call removes the reminder extra, so
        // the direct call on the next line does nothing for the same intent.
        doMigrationAndInitFragments();
        handleOpenHomeFromMemoReminder(intent);
    }

    /**
     * SDK start, old data move and log setup happen before the fragments, which then load from the
     * server and the local database.
     */
    private void initSdkAndData() {
        AppApplication.initSDK();
        FileUtils.moveOldData(this);
        SaveLogHelper.getIns().init(FileUtils.getLogFilePath(this));
        doMigrationAndInitFragments();
    }

    /**
     * Login prompt with no listener on cancel; confirming runs AppUtils.logout.
     */
    private void showLoginDialog() {
        DialogUtils.showDialogWithBtnIds(context, R.string.reminder, R.string.login_notcie_msg, null, (context1, builder, dialog1, which, type, text) -> AppUtils.logout(context1), true, true, R.string.cancel, R.string.do_login);
    }

    /**
     * Shows the set-password reminder only when has_set_psd is false; the default true means no
     * reminder.
     */
    private void showNoPsdPop() {
        if (!(Boolean) SPUtil.get("has_set_psd", true)) {
            DialogUtils.showDialogWithBtnIds(this, R.string.reminder, R.string.first_set_pwd, null, (context1, builder, dialog1, which, type, text) -> {
                ARouterUtils.startWithActivity(MainActivity.this, "/account/SetNewPsdActivity");
            }, false, true, true, R.string.sure, R.string.to_set, true);
        }
    }

    /**
     * Second step of the start-up popup chain: shows the earphone VIP picture when the server asks
     * for it, otherwise falls through to showNoPsdPop. showType 0 or isNotify false skips it;
     * showType 1 is shown only once, tracked by earphone_benefit_vip_picture_show.
     */
    private void showEarphonePop() {
        new Api(this).getEarphoneVipPicture().subscribe(r -> {
            if (r.getShowType() == 0 || !r.isNotify()) {
                showNoPsdPop();
            } else {
                if (r.getShowType() == 1 && (Boolean) SPUtil.get("earphone_benefit_vip_picture_show", false)) {
                    showNoPsdPop();
                    return;
                }
                if (activitePicPopup == null) {
                    activitePicPopup = ActivitePicPopup.create(MainActivity.this, r);
                }
                // Reuses activitePicPopup if getActivityPic already built it.
                activitePicPopup.showAtLocation(findViewById(R.id.container));
                SPUtil.put("earphone_benefit_vip_picture_show", true);
                // Bars turn transparent while the picture covers the screen; the dismiss listener
                // restores the home colors.
                BarUtils.setStatusAndNavBarColor(R.color.transparent, R.color.transparent);
                activitePicPopup.setOnItemClickListener(() -> {
                    BaseAppUtils.startActivityForWeb(MainActivity.this, r.getJumpUrl() + "?userName=" + Uri.encode(BaseStringUtil.isStringEmpty(userInfo.getNickname()) ? userInfo.getPhone() : userInfo.getNickname()) + "&code=" + Uri.encode(userInfo.getInvitationCode()), "", WebActivity.class);
                });
                activitePicPopup.setOnDismissListener(() -> {
                    BarUtils.setStatusAndNavBarColor(R.color.home_bgcolor, R.color.white);
                });
            }
        }, throwable -> {
            // A failed request still continues to the password reminder.
            showNoPsdPop();
            if (throwable instanceof HttpException) {
                AppUtils.checkCode(this);
            }
        });
    }

    /**
     * First step of the start-up popup chain: a successful popup here ends the chain, and every
     * skip or error continues to showEarphonePop.
     */
    private void getActivityPic() {
        new Api(this).getActivityPic().subscribe(r -> {
            if (r.getShowType() == 0) {
                showEarphonePop();
                return;
            }
            // A type-1 picture with a nonzero day count is treated as type 3, the
            // repeat-every-N-days form.
            if (r.getDay() != 0 && r.getShowType() == 1) {
                r.setShowType(3);
            }
            // Type 1 is shown once per picture id; activity_picture_show plus the id is set to 0
            // once it has been shown.
            if (r.getShowType() == 1 && (int) SPUtil.get("activity_picture_show" + r.getId(), 1) == 0) {
                showEarphonePop();
                return;
            }
            // Type 3 is shown again only after day days have passed since
            // activity_picture_show_time plus the id. For day = 3 the window is 3 × 86 400 000 =
            // 259 200 000 ms, so a picture last shown two days ago is skipped. The long literals
            // keep day counts of 25 or more from overflowing int.
            if (r.getShowType() == 3 && System.currentTimeMillis() - (long) SPUtil.get("activity_picture_show_time" + r.getId(), 0L) < r.getDay() * 24L * 60L * 60L * 1000L) {
                showEarphonePop();
                return;
            }
            if (activitePicPopup == null) {
                activitePicPopup = ActivitePicPopup.create(MainActivity.this, r);
            }
            // The show is recorded in preferences before the popup opens.
            if (r.getShowType() == 3) {
                SPUtil.put("activity_picture_show_time" + r.getId(), System.currentTimeMillis());
            }
            if (r.getShowType() == 1) {
                SPUtil.put("activity_picture_show" + r.getId(), 0);
            }
            activitePicPopup.showAtLocation(findViewById(R.id.container));
            BarUtils.setStatusAndNavBarColor(R.color.transparent, R.color.transparent);
            activitePicPopup.setOnItemClickListener(() -> {
                // Type 1 opens the URL through an intent that carries only the URL as data; any
                // exception from startActivity is swallowed.
                if (r.getType() == 1) {
                    try {
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(r.getUrl()));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                } else {
                    // Other types open the URL in WebActivity with the user's name and invitation
                    // code appended as query values.
                    BaseAppUtils.startActivityForWeb(MainActivity.this, r.getUrl() + "?userName=" + Uri.encode(BaseStringUtil.isStringEmpty(userInfo.getNickname()) ? userInfo.getPhone() : userInfo.getNickname()) + "&code=" + Uri.encode(userInfo.getInvitationCode()), "", WebActivity.class);
                }
            });
            activitePicPopup.setOnDismissListener(() -> {
                BarUtils.setStatusAndNavBarColor(R.color.home_bgcolor, R.color.white);
            });
        }, throwable -> {
            showEarphonePop();
            if (throwable instanceof HttpException) {
                AppUtils.checkCode(this);
            }
        });
    }

    /**
     * Downloads the encrypted translation config, decrypts it with CONFIG_DECRYPT_KEY, parses the
     * JSON into TranslateConfigBean and stores it in DataHandle.
     */
    private void getTranslateInfo() {
        new Api(this).getTranslateConfigInfo().subscribe(r -> {
            TranslateConfigBean translateConfigBean = JsonUtils.getIns().jsonStr2Obj(SerAESUtil.decrypt(r, CONFIG_DECRYPT_KEY), TranslateConfigBean.class);
            DataHandle.getIns().setTranslateConfigBean(translateConfigBean);
        }, throwable -> {
            throwable.printStackTrace();
            // Retries immediately on failure while mRetryTime is below 3.
            if (mRetryTime < 3) {
                mRetryTime += 1;
                getTranslateInfo();
            }
        });
    }

    /**
     * Starts automatic reconnection to the last device, except when the scan page is on top, the
     * user has no token, or a device is already connected. Event 107 calls it again.
     */
    public void checkSppAvailable() {
        if (AppManager.getAppManager().currentActivity() instanceof DeviceScanActivity) {
            return;
        }
        if (BaseStringUtil.isStringEmpty((String) SPUtil.get("token", ""))) {
            return;
        }
        if (DataHandle.getIns().hasConnectedBluetooth()) {
            return;
        }
        // Without the needed Bluetooth permissions nothing starts; SPP reconnection starts in both
        // branches, and BLE reconnection is added when the last device was BLE.
        if (checkBluetoothPermission()) {
            if ((boolean) SPUtil.get("last_device_is_ble", false)) {
                SppDeviceAutoLinkHelper.getInstance().startAutoLinkSpp(MainActivity.this);
                BleDeviceAutoLinkHelper.getInstance().startAutoLinkBle(this);
            } else {
                SppDeviceAutoLinkHelper.getInstance().startAutoLinkSpp(MainActivity.this);
            }
        }
    }

    /**
     * Android 12 (API 31, S) added the BLUETOOTH_CONNECT and BLUETOOTH_SCAN runtime permissions;
     * SCAN is required here only when the last device was BLE. Older versions check only BLUETOOTH
     * and BLUETOOTH_ADMIN.
     */
    private boolean checkBluetoothPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if ((boolean) SPUtil.get("last_device_is_ble", false)) {
                return ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED;
            } else {
                return ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED;
            }
        } else {
            return ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_ADMIN) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Requests camera and Bluetooth permissions, then opens the code scanner with
     * Constant.REQUEST_CODE_QC_SCAN; onActivityResult hands the scanned text to
     * CheckDeviceBenefitHelper. If any permission is denied, a camera-permission toast appears
     * instead.
     */
    private void toScan() {
        PermissionCallback permissionCallback = new PermissionCallback() {
            @Override
            public void granted(boolean isAllGranted) {
                if (isAllGranted) {
                    ARouterUtils.startWithActivity(MainActivity.this, "/app/CodeScanActivity", Constant.REQUEST_CODE_QC_SCAN);
                } else {
                    ToastUtil.showShort(MainActivity.this.getString(R.string.no_camera_permission));
                }
            }

            @Override
            public void withoutAskNeverAgain() {
                LogUtil.i("withoutAskNeverAgain");
            }

            @Override
            public void withAskNeverAgain() {
                LogUtil.i("withAskNeverAgain");
            }

            @Override
            public void requestError(Throwable e) {
                LogUtil.e("permission.e:" + e.getLocalizedMessage());
            }
        };
        // BLUETOOTH_CONNECT exists only from Android 12, so it is requested only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RxPermissionUtils.getIns(MainActivity.this, permissionCallback).request(
                    Manifest.permission.CAMERA,
                    Manifest.permission.BLUETOOTH_ADMIN,
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_CONNECT);
        } else {
            RxPermissionUtils.getIns(MainActivity.this, permissionCallback).request(
                    Manifest.permission.CAMERA,
                    Manifest.permission.BLUETOOTH_ADMIN,
                    Manifest.permission.BLUETOOTH);
        }
    }

    /**
     * Same permission request as toScan, but on success posts event 1107 with an empty code;
     * onEventMainThread then shows the benefit code popup, whose button calls toScan.
     */
    private void toQueryScanAndBluetoothPermission() {
        PermissionCallback permissionCallback = new PermissionCallback() {
            @Override
            public void granted(boolean isAllGranted) {
                if (isAllGranted) {
                    EventBus.getDefault().post(new EventBean<>(1107, ""));
                } else {
                    ToastUtil.showShort(MainActivity.this.getString(R.string.no_camera_permission));
                }
            }

            @Override
            public void withoutAskNeverAgain() {
                LogUtil.d("withoutAskNeverAgain");
            }

            @Override
            public void withAskNeverAgain() {
                LogUtil.d("withAskNeverAgain");
            }

            @Override
            public void requestError(Throwable e) {
                LogUtil.e("toScan", e.toString());
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            RxPermissionUtils.getIns(MainActivity.this, permissionCallback).request(
                    Manifest.permission.CAMERA,
                    Manifest.permission.BLUETOOTH_ADMIN,
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_CONNECT);
        } else {
            RxPermissionUtils.getIns(MainActivity.this, permissionCallback).request(
                    Manifest.permission.CAMERA,
                    Manifest.permission.BLUETOOTH_ADMIN,
                    Manifest.permission.BLUETOOTH);
        }
    }

    /**
     * Shows the non-cancelable terms dialog and returns true when agree_protocol is not yet true;
     * returns false at once when the user has already agreed.
     */
    private boolean showProtocolDialog() {
        if (!(boolean) SPUtil.get("agree_protocol", false)) {
            Dialog dialog = new Dialog(this, R.style.SelfDefineDialogStyle);
            dialog.setContentView(R.layout.dilog_protocol);
            dialog.setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // Width is two thirds of the stored screen width; with the default 720 that is 480.
            lp.width = 2 * ((int) SPUtil.get(SPUtil.SCREEN_W, 720)) / 3;
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            TextView title = dialog.findViewById(R.id.title);
            TextView tvContext = dialog.findViewById(R.id.tv_center);
            title.setText(getString(R.string.protocol_new_title));
            // Each of the three spans opens its web page unless AntiShake rejects a repeated tap,
            // then clears the tap highlight; updateDrawState colors the link text and removes
            // underline and shadow.
            ClickableSpan fuwuxieyi = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (!AntiShake.check(this)) {
                        BaseAppUtils.startActivityForWeb(MainActivity.this, StringUtil.getServiceAgreementURL(), WebActivity.class);
                    }
                    ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.home_txt));
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            };
            ClickableSpan yinsizhengce = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (!AntiShake.check(this)) {
                        BaseAppUtils.startActivityForWeb(MainActivity.this, StringUtil.getPrivacyAgreementURL(), WebActivity.class);
                    }
                    ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.home_txt));
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            };
            ClickableSpan kidLink = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (!AntiShake.check(this)) {
                        BaseAppUtils.startActivityForWeb(MainActivity.this, "https://www.vendor.example/kids-privacy/", WebActivity.class);
                    }
                    ((TextView) widget).setHighlightColor(getResources().getColor(android.R.color.transparent));
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(getResources().getColor(R.color.home_txt));
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            };
            // Builds bold, centered welcome text followed by body text with three clickable links,
            // in order: service agreement, privacy policy, children's privacy.
            tvContext.setText(new SpanUtils()
                    .setFlag(Gravity.CENTER)
                    .append(getResources().getString(R.string.protocol_new_welcome))
                    .setAlign(Layout.Alignment.ALIGN_CENTER)
                    .setBold()
                    .append(getResources().getString(R.string.protocol_new_1))
                    .append(getResources().getString(R.string.protocol_fuwuxieyi))
                    .setClickSpan(fuwuxieyi)
                    .append(getResources().getString(R.string.protocol_new_2))
                    .append(getResources().getString(R.string.protocol_yinsizhengce))
                    .setClickSpan(yinsizhengce)
                    .append(getResources().getString(R.string.protocol_new_3))
                    .append(getResources().getString(R.string.protocol_kids))
                    .setClickSpan(kidLink)
                    .append(getResources().getString(R.string.protocol_new_4))
                    .create());
            // LinkMovementMethod is what lets the ClickableSpans receive taps.
            tvContext.setMovementMethod(LinkMovementMethod.getInstance());
            tvContext.setHighlightColor(getResources().getColor(android.R.color.transparent));
            // Declining only stores false and closes; the fragments built in initView stay, and
            // the dialog appears again on the next start.
            dialog.findViewById(R.id.left).setOnClickListener(v -> {
                SPUtil.put("agree_protocol", false);
                dialog.dismiss();
            });
            // Agreeing stores true and shows the login prompt.
            dialog.findViewById(R.id.right).setOnClickListener(v -> {
                SPUtil.put("agree_protocol", true);
                showLoginDialog();
                dialog.dismiss();
            });
            dialog.show();
            return true;
        } else {
            return false;
        }
    }

    /**
     * The mask covers the content in guest mode; tapping it shows the login prompt through
     * onViewClick.
     */
    private void changeMaskVisibility() {
        mBinding.guestMaskView.setVisibility(guestMode ? View.VISIBLE : View.GONE);
    }

    /**
     * Both branches call initFragments; signed-in users also get mHasMigrated set to true.
     */
    private void doMigrationAndInitFragments() {
        if (guestMode) {
            initFragments();
        } else {
            String syncedIds = (String) SPUtil.get("synced_ids", "");
            mHasMigrated = true;
            initFragments();
        }
    }

    /**
     * Loads colors and folders, registers the transcription and title listeners once, shows the
     * saved default fragment and adds a drawer listener that switches bar colors. It can run more
     * than once (initView, onNewIntent); the null checks keep the singleton listeners from being
     * registered twice.
     */
    final void initFragments() {
        getColorList();
        getFolderList();
        if (iTranscribeListener == null) {
            iTranscribeListener = new TranscribeModel.ITranscribeListener() {
                @Override
                public void onCloudProgress(AudioInfo audioInfo, int progress) {
                    LogUtil.d("Multi2CloudModel main onCloudProgress: " + audioInfo.getTitle() + progress);
                    // Progress below 100 marks the item as uploading; at 100 the state is left for
                    // onCloudComplete to set.
                    if (progress != 100) {
                        audioInfo.setState(MyEnum.AUDIO_UPLOAD_STATE.UPLOADING.type);
                    }
                    audioInfo.setProgress(progress);
                    if (fileFragment != null) {
                        fileFragment.notifyUploadItem(audioInfo);
                    }
                }

                @Override
                public void onTranProgress(AudioInfo audioInfo, int progress) {
                    LogUtil.d("Multi2CloudModel main onTranProgress: " + audioInfo.getTitle() + progress);
                    if (fileFragment != null) {
                        fileFragment.notifyUploadItem(audioInfo);
                    }
                }

                @Override
                public void onError(String errorCode, AudioInfo audioInfo, Object error) {
                    LogUtil.d("Multi2CloudModel main onError : CODE = " + errorCode + " : " + audioInfo.getTitle() + " -> " + error.toString());
                    // Throwable errors go to parseTransError; any other error object marks the
                    // file out of auto sync in the database and turns an in-progress transcription
                    // into a failed one.
                    if (error instanceof Throwable) {
                        LogUtil.e("onError and do parse");
                        parseTransError(errorCode, (Throwable) error, audioInfo);
                    } else {
                        LogUtil.e("onError and do notify");
                        LocalFileDbManager.getInstance(AppApplication.getIns().getDaoSession()).updateAutoSyncStatus(false, LocalFileEntityDao.Properties.Uid.eq(uid), LocalFileEntityDao.Properties.Vid.eq(audioInfo.getId()));
                        if (audioInfo.getIstranscribe() == MyEnum.TRANS_STATE.ON_TRANS.type) {
                            audioInfo.setIstranscribe(MyEnum.TRANS_STATE.TRANS_FAIL.type);
                        }
                        notifyWaitingItemChanged(audioInfo);
                        if (fileFragment != null) {
                            fileFragment.notifyUploadItem(audioInfo);
                        }
                    }
                }

                @Override
                public void onTransComplete(AudioInfo audioInfo) {
                    LogUtil.d("Multi2CloudModel main onTransComplete: " + audioInfo.getTitle());
                    // The completion toast appears only when this activity is on top.
                    if (AppManager.getAppManager().currentActivity() instanceof MainActivity) {
                        ToastUtil.showShort(getString(R.string.transcrible_done));
                    }
                    // Marks transcription done (1) in the database, which makes the file eligible
                    // for startAutoSync's query.
                    LocalFileDbManager.getInstance(AppApplication.getIns().getDaoSession()).updateTransStatus(1, LocalFileEntityDao.Properties.Uid.eq(uid), LocalFileEntityDao.Properties.Vid.eq(audioInfo.getId()));
                    // The cloud URL is saved only when auto upload is on, the cloud is not full
                    // and the upload result is present.
                    if (userInfo != null && !userInfo.isCloudFull() && (boolean) SPUtil.get("isAutomaticUpload", false) && audioInfo.getAudioInfo() != null) {
                        LocalFileDbManager.getInstance(AppApplication.getIns().getDaoSession()).updateAudioUrl(audioInfo.getAudioInfo().getAudioUrl(), LocalFileEntityDao.Properties.Uid.eq(uid), LocalFileEntityDao.Properties.Vid.eq(audioInfo.getId()));
                    }
                    if (fileFragment != null) {
                        fileFragment.notifyUploadItem(audioInfo);
                    }
                    // Shows AppUtils' sync-enable dialog after each completed transcription.
                    AppUtils.showSyncEnableDialog(context);
                }

                @Override
                public void onCloudComplete(AudioInfo audioInfo) {
                    LogUtil.d("Multi2CloudModel main onCloudComplete: " + audioInfo.getTitle());
                    // Marks the item synced and stores its cloud URL when the upload returned one.
                    audioInfo.setState(MyEnum.AUDIO_UPLOAD_STATE.SYNC2CLOUD_SUCCESS.type);
                    if (audioInfo.getAudioInfo() != null) {
                        LocalFileDbManager.getInstance(AppApplication.getIns().getDaoSession()).updateAudioUrl(audioInfo.getAudioInfo().getAudioUrl(), LocalFileEntityDao.Properties.Uid.eq(uid), LocalFileEntityDao.Properties.Vid.eq(audioInfo.getId()));
                    }
                    if (fileFragment != null) {
                        fileFragment.notifyUploadItem(audioInfo);
                    }
                }

                @Override
                public void onAllComplete() {
                    LogUtil.d("Multi2CloudModel main onAllComplete");
                    // Restarting auto sync picks up the next page of up to 20 pending files;
                    // batchSyncing is cleared before checkUnSyncList so that method may clear its
                    // lists.
                    startAutoSync();
                    batchSyncing = false;
                    checkUnSyncList();
                }

                @Override
                public void onStart(AudioInfo audioInfo) {
                    LogUtil.d("Multi2CloudModel main onStart" + audioInfo.getTitle());
                    if (fileFragment != null) {
                        fileFragment.notifyUploadItem(audioInfo);
                    }
                }
            };
            // TranscribeModel is a singleton; the null check keeps this activity to one
            // registration.
            TranscribeModel.getInstance().addTranscribeListener(iTranscribeListener);
        }
        if (iTitleGenerateListener == null) {
            iTitleGenerateListener = new GeneAiTitleModel.ITitleGenerateListener() {
                @Override
                public void onGenerateStatusChanged(AudioInfo audioInfo) {
                    LogUtil.d("onGenerateStatusChanged" + audioInfo.getTitleStatus() + audioInfo.getTitle() + audioInfo.getId());
                    notifyWaitingItemChanged(audioInfo);
                }
            };
            GeneAiTitleModel.getInstance().addTranscribeListener(iTitleGenerateListener);
        }
        mFragmentManager = getSupportFragmentManager();
        // Shows the fragment saved under default_function: 0 for recordings, 1 for memo.
        addFragmentToStack((int) SPUtil.get("default_function", 0));
        handleOpenHomeFromMemoReminder(getIntent());
        // First-run guide for signed-in users until v3_guide_show is set.
        if (!guestMode && !(boolean) SPUtil.get("v3_guide_show", false)) {
            showGuideView();
        }
        // White bars while the drawer is open; the home color is restored when it closes.
        mBinding.draw.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                BarUtils.setStatusAndNavBarColor(R.color.white, R.color.white);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                BarUtils.setStatusAndNavBarColor(R.color.home_bgcolor, R.color.white);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
    }

    /**
     * Reports files that could not be synced because they are not transcribed: none does nothing;
     * one offers to transcribe it through doTranscribe; more shows sync_fail_tip with the count,
     * for example 3.
     */
    private void checkUnSyncList() {
        if (unSyncFileList.size() == 0) {
            return;
        }
        if (unSyncFileList.size() == 1) {
            AudioInfo audioInfo = unSyncFileList.get(0);
            DialogUtils.showDialogWithBtnIds(this, R.string.reminder, getString(R.string.file_transcrible_before_upload), null, (context1, builder, dialog1, which, type, text) -> {
                doTranscribe(audioInfo);
            }, true, true, R.string.cancel, R.string.file_to_transcribe);
        } else {
            DialogUtils.showDialogWithBtnIds(this, R.string.reminder, String.format(getString(R.string.sync_fail_tip), unSyncFileList.size()), null, null, false, true, R.string.know_and_continue, R.string.know_and_continue);
        }
        // While a batch is still uploading the lists are kept for onAllComplete to report;
        // otherwise both are cleared.
        if (!batchSyncing) {
            unSyncFileList.clear();
            alreadySyncFileList.clear();
        }
    }

    /**
     * Shows fragment curIndex (0 recordings, 1 memo) and hides the other in one transaction,
     * creating fragments lazily. The shown one gets max lifecycle RESUMED and a hidden one
     * STARTED, so only the visible fragment is resumed.
     */
    private void addFragmentToStack(int curIndex) {
        if (this.curIndex == curIndex) {
            return;
        }
        this.curIndex = curIndex;
        // Opening the memo tab also clears the memo red dot.
        if (curIndex == 1) {
            markMemoDotAsUsed();
        }
        mFragmentTransaction = mFragmentManager.beginTransaction();
        // The recordings fragment receives the current folder name and id as arguments only if
        // mCurrentFolderBean is already set.
        if (curIndex == 0 && fileFragment == null) {
            fileFragment = MainFileFragment.newInstance();
            if (mCurrentFolderBean != null) {
                Bundle bundle = new Bundle();
                bundle.putString("title", mCurrentFolderBean.getName());
                bundle.putInt("id", mCurrentFolderBean.getId());
                fileFragment.setArguments(bundle);
            }
            // Transcribe taps in the list come back through doTranscribe.
            fileFragment.setInteractionListener(new OnFragmentInteractionListener() {
                @Override
                public void click2Transcribe(AudioInfo audioInfo, int position) {
                    doTranscribe(audioInfo);
                }
            });
            fragmentList.set(0, fileFragment);
        }
        if (curIndex == 1 && memoFragment == null) {
            memoFragment = MainMemoNewFragment.newInstance();
            fragmentList.set(1, memoFragment);
        }
        try {
            Fragment addFragment = fragmentList.get(curIndex);
            // Each fragment is added once; later switches only show and hide it.
            if ((addFragment != null) && !addFragment.isAdded()) {
                mFragmentTransaction.add(R.id.fragment_container, addFragment);
            }
            for (int i = 0; i < fragmentList.size(); i++) {
                Fragment fragment = fragmentList.get(i);
                // The current slot is non-null here because it was just created if missing; the
                // other slot stays null until first opened, hence its null checks.
                if (i == curIndex && fragment.isAdded()) {
                    mFragmentTransaction.show(fragment);
                } else if (fragment != null && fragment.isAdded() && fragment.isVisible()) {
                    mFragmentTransaction.hide(fragment);
                }
                if (i == curIndex) {
                    mFragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
                } else if (fragment != null) {
                    mFragmentTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
                }
            }
            // commitAllowingStateLoss avoids IllegalStateException when this runs after
            // onSaveInstanceState, at the cost of the change not being saved with that state.
            mFragmentTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            // Failures are reported through sentryMessage; curIndex already holds the new value,
            // so a repeat call with the same index returns early.
            BaseAppUtils.sentryMessage(e);
        }
    }

    /**
     * Only intents carrying the reminder extra as true switch to the recordings tab and make it
     * the saved default.
     */
    private void handleOpenHomeFromMemoReminder(Intent intent) {
        if (intent == null) {
            return;
        }
        boolean shouldOpenHome = intent.getBooleanExtra(EXTRA_OPEN_HOME_FROM_MEMO_REMINDER, false);
        if (!shouldOpenHome) {
            return;
        }
        SPUtil.put("default_function", 0);
        markMemoDotAsUsed();
        addFragmentToStack(0);
        // Removing the extra keeps later calls with the same intent from switching tabs again.
        intent.removeExtra(EXTRA_OPEN_HOME_FROM_MEMO_REMINDER);
    }

    /**
     * The red dot shows until memo_function_red_dot_done is set.
     */
    private void refreshMemoFunctionDot() {
        boolean shouldShow = !((boolean) SPUtil.get("memo_function_red_dot_done", false));
        mBinding.menuBar.setMemoRedDotVisible(shouldShow);
    }

    /**
     * Sets the done flag once; in both paths the dot is redrawn.
     */
    private void markMemoDotAsUsed() {
        if ((boolean) SPUtil.get("memo_function_red_dot_done", false)) {
            refreshMemoFunctionDot();
            return;
        }
        SPUtil.put("memo_function_red_dot_done", true);
        refreshMemoFunctionDot();
    }

    /**
     * Shows the memo fragment and saves it as the default tab.
     */
    private void openMemoFragment() {
        addFragmentToStack(1);
        SPUtil.put("default_function", 1);
    }

    /**
     * Chooses how recording starts once the quota check has passed.
     */
    private void toRecord(int transcribeType, int selectLangType) {
        // A connected earphone of model type 0 gets cmdu06 and a mode sheet with three choices,
        // 101 both, 102 from up and 103 from down; the chosen type goes to LangSelectActivity for
        // a result.
        if (DataHandle.getIns().hasConnectedBluetooth() && MyEnum.DEVICE_MODEL.getEarphone(CommonServiceUtils.getConnectedDeviceName()).type == 0) {
            CommonServiceUtils.sendData("cmdu06");
            mList.clear();
            mList.add(new RecordModeSelectDialog.RecordModeBean(101, R.mipmap.ic_record_mode_both, getString(R.string.record_mode_both), getString(R.string.record_mode_both_desc)));
            mList.add(new RecordModeSelectDialog.RecordModeBean(102, R.mipmap.ic_record_mode_up, getString(R.string.record_mode_from_up), getString(R.string.record_mode_up_desc)));
            mList.add(new RecordModeSelectDialog.RecordModeBean(103, R.mipmap.ic_record_mode_down, getString(R.string.record_mode_from_down), getString(R.string.record_mode_down_desc)));
            mRecordModeSelectDialog = new RecordModeSelectDialog(this, mList, new RecordModeSelectDialog.ItemInteractionListener() {

                @Override
                public void onSelected(int type) {
                    // Translate types read the translate presets; the others read the
                    // transcription preset and use ZH as the target.
                    boolean isTranslate = type == MyEnum.TRANSCRIBE_TYPE.TRANSLATE.type
                            || type == MyEnum.TRANSCRIBE_TYPE.EARPHONE_TRANSLATE_BOTH.type
                            || type == MyEnum.TRANSCRIBE_TYPE.EARPHONE_TRANSLATE_UP.type
                            || type == MyEnum.TRANSCRIBE_TYPE.EARPHONE_TRANSLATE_DOWN.type;
                    int from = isTranslate ? (int) SPUtil.get("preset_language_translate_from", MyEnum.TRANSLATE_LANGUAGE.NONE.type) : (int) SPUtil.get("preset_language_transcribe", MyEnum.TRANSLATE_LANGUAGE.NONE.type);
                    int to = isTranslate ? (int) SPUtil.get("preset_language_translate_to", MyEnum.TRANSLATE_LANGUAGE.NONE.type) : MyEnum.TRANSLATE_LANGUAGE.ZH.type;
                    Bundle bundle = new Bundle();
                    bundle.putInt("transcribeType", type);
                    bundle.putInt("selectLangType", 0);
                    bundle.putInt("from", from);
                    bundle.putInt("to", to);
                    // The result returns under LANG_REQUEST_CODE and onActivityResult sends it to
                    // enterRecord.
                    ARouterUtils.startWithActivity(MainActivity.this, "/app/LangSelectActivity", bundle, LANG_REQUEST_CODE);
                }
            });
            DialogUtils.showBottomSheetDialog(this, mRecordModeSelectDialog);
            return;
        }
        // Types 107 and 101 need phone call mode unless the device is a T2403; otherwise a toast
        // appears and cmdu04 is sent instead of recording.
        if ((transcribeType == 107 || transcribeType == 101) && !DataHandle.getIns().isOnPhoneState() && MyEnum.DEVICE_MODEL.getEarphone(CommonServiceUtils.getConnectedDeviceName()).type != MyEnum.DEVICE_MODEL.T2403.type) {
            ToastUtil.showLong(getString(R.string.only_phone_mode_support_trans));
            SendManager.getInstance().sendSppData("cmdu04");
        } else {
            startCommonRecord(transcribeType, selectLangType);
        }
        // The bar is redrawn after every path except the mode sheet, which returns earlier.
        mBinding.menuBar.refreshFunctionList(MenuOperateUtil.stringToList((String) SPUtil.get("function_list", "")));
    }

    /**
     * The first recording (is_first_time_recording defaults to true) goes through
     * LangSelectActivity; later ones reuse the last languages and whether the last recording
     * translated.
     */
    private void startCommonRecord(int transcribeType, int selectLangType) {
        boolean isFirstClick = (boolean) SPUtil.get("is_first_time_recording", true);
        boolean needTranslate = ((boolean) SPUtil.get("last_recording_has_translate", false));
        // With translation, from and to come from the preselect translate prefs (default ZH to
        // EN); without it, from is the transcription preselect and to is ZH.
        int from = needTranslate ? (int) SPUtil.get("preselect_language_translate_from", MyEnum.TRANSLATE_LANGUAGE.ZH.type) : (int) SPUtil.get("preselect_language_transcribe", MyEnum.TRANSLATE_LANGUAGE.ZH.type);
        int to = needTranslate ? (int) SPUtil.get("preselect_language_translate_to", MyEnum.TRANSLATE_LANGUAGE.EN.type) : MyEnum.TRANSLATE_LANGUAGE.ZH.type;
        if (isFirstClick) {
            Bundle bundle = new Bundle();
            bundle.putInt("transcribeType", transcribeType);
            bundle.putInt("selectLangType", selectLangType);
            bundle.putInt("from", from);
            bundle.putInt("to", to);
            ARouterUtils.startWithActivity(MainActivity.this, "/app/LangSelectActivity", bundle, LANG_REQUEST_CODE);
        } else {
            transcribeType = getTranscribeType(transcribeType, needTranslate);
            enterRecord(from, to, transcribeType, needTranslate);
        }
    }

    /**
     * Maps a base type to its translate form or back. With translation, 1 becomes 2, and 101
     * becomes 107 when the first device check or the length-401 TTS check passes, else 104.
     * Without translation, 2 becomes 1 and 107 or 104 becomes 101. Any other value passes through.
     */
    private int getTranscribeType(int transcribeType, boolean needTranslate) {
        if (needTranslate) {
            if (transcribeType == 1) {
                transcribeType = 2;
            } else if (transcribeType == 101) {
                if (MyEnum.DEVICE_MODEL.isJieLiDevice(CommonServiceUtils.getConnectedDeviceName())) {
                    transcribeType = 107;
                } else if (DataHandle.getIns().isLength401() && MyEnum.DEVICE_MODEL.isSupportTranslateWithTts(CommonServiceUtils.getConnectedDeviceName())) {
                    transcribeType = 107;
                } else {
                    transcribeType = 104;
                }
            }
        } else {
            if (transcribeType == 2) {
                transcribeType = 1;
            } else if (transcribeType == 107 || transcribeType == 104) {
                transcribeType = 101;
            }
        }
        return transcribeType;
    }

    /**
     * Handles EventBus events by their from code on the main thread, after the parent handler has
     * run.
     */
    @Override
    public void onEventMainThread(EventBean eventBean) {
        super.onEventMainThread(eventBean);
        switch (eventBean.getFrom()) {
            // 13 saves the rename dialog, but only when this activity is on top; mNowClickItem
            // supplies the record id.
            case 13:
                if (AppManager.getAppManager().currentActivity() == context) {
                    LogUtil.i("Main");
                    reqEditAudioInfo(mNowClickItem.getId());
                }
                break;
            // 72 shows state 3 if the SPP-break flag is set, else 4, then re-checks interrupted
            // recordings for signed-in users.
            case 72:
                refreshNoti(((boolean) SPUtil.get("audio_break_because_spp_break", false)) ? 3 : 4);
                if (!guestMode) {
                    CheckBreakAudioHelper.getInstance().reqList(this, userInfo);
                }
                break;
            case 74:
                LogUtil.i("Main  Trans_state_change");
                AudioInfo audioInfo0 = eventBean.getAudioInfo();
                // 74 tracks a file that just entered transcription with a start time and a
                // TranscribeModel listener.
                if (audioInfo0.getIstranscribe() == MyEnum.TRANS_STATE.ON_TRANS.type) {
                    audioInfo0.setStartTranTime(System.currentTimeMillis());
                    TranscribeModel.getInstance().addListener(MainActivity.this, audioInfo0);
                    notifyWaitingItemChanged(audioInfo0);
                }
                break;
            case 77:
                // 77 shows state 2 and reloads the file list.
                refreshNoti(2);
                if (fileFragment != null) {
                    fileFragment.notifyList();
                }
                break;
            // 100 runs the benefit check and refreshes the device UI.
            case 100:
                checkDeviceBenefit();
                refreshDeviceState();
                break;
            case 101:
            case 106:
            case 108:
                // 101, 106 and 108 forget the benefit device, refresh the device UI and close the
                // function guide if it is open.
                DataHandle.getIns().setBenefitDevice(null);
                refreshDeviceState();
                if (mFunctionGuideDialog != null && mFunctionGuideDialog.isShowing()) {
                    mFunctionGuideDialog.dismiss();
                }
                break;
            case 107:
                checkSppAvailable();
                break;
            case 109:
                // 109 shows state 0 and reloads the file list.
                refreshNoti(0);
                if (fileFragment != null) {
                    fileFragment.notifyList();
                }
                break;
            case 110:
                refreshNoti(1);
                break;
            case 117:
                // 117 opens the memo tab and shows state 5.
                openMemoFragment();
                refreshNoti(5);
                break;
            case 118:
                // 118 and 119 set and clear the phone state that toRecord checks for types 101 and
                // 107.
                DataHandle.getIns().setOnPhoneState(true);
                break;
            case 119:
                DataHandle.getIns().setOnPhoneState(false);
                break;
            case 1001:
                // 1001 arms the one-shot space warning, shows the sync dialog, and warns about a
                // full cloud unless the user hid the CLOUD_FULL tag; the early return ends the
                // handler, which has nothing after the switch.
                mNeedShowSpaceNotice = true;
                AppUtils.showSyncEnableDialog(context);
                if (((String) SPUtil.get("do_not_show_dialog_tags" + (String) SPUtil.get("user_id", ""), "")).contains("CLOUD_FULL")) {
                    return;
                }
                // Reads userInfo without a null check, so it relies on a profile having been
                // loaded.
                if (mAutoUpload && userInfo.isCloudFull()) {
                    DialogUtils.showDialogWithBtnIdsAndTag(this, R.string.reminder, R.string.me_cloud_full_sysc_unable, null, (context, builder, dialog, which, type, text) -> {
                        ARouterUtils.startWithContext(context, "/pay/PurchaseActivity");
                    }, true, true, R.string.know_and_continue, R.string.join_vip, "CLOUD_FULL");
                }
                break;
            case 1002:
                // 1002 reloads the auto-upload preference and starts sync.
                mAutoUpload = (boolean) SPUtil.get("isAutomaticUpload", true);
                startAutoSync();
                break;
            case 1004:
                int audioId = eventBean.getA();
                if (fileFragment != null) {
                    fileFragment.notifyItemStatusChange(audioId);
                }
                break;
            case 1005:
                // 1005 converts the benefit for the connected device's address; the activation
                // sheet shows the result.
                convertMacBenefit(CommonServiceUtils.getConnectedDeviceAddress());
                break;
            case 1006:
                mBinding.menuBar.refreshFunctionList(MenuOperateUtil.stringToList((String) SPUtil.get("function_list", "")));
                refreshMemoFunctionDot();
                break;
            case 1007:
                // 1007 with isTrue shows both bars and re-enables the banner; with false it hides
                // the head bar and menus and suppresses the banner.
                shouldHide = !eventBean.isTrue();
                changeMenuState(eventBean.isTrue(), eventBean.isTrue());
                break;
            case 1008:
                getFolderList();
                break;
            case 1009:
                startAutoSync();
                break;
            case 1102:
                if (fileFragment != null) {
                    fileFragment.notifyItemStatusClear(eventBean.getA());
                }
                break;
            case 1105:
                // 1105 starts AI voice chat only when the connected model supports it.
                if (DataHandle.getIns().hasConnectedBluetooth()) {
                    String deviceName = CommonServiceUtils.getConnectedDeviceName();
                    if (!TextUtils.isEmpty(deviceName) && MyEnum.DEVICE_MODEL.isAiVoiceChat(deviceName)) {
                        startAiVoiceChat();
                    }
                }
                break;
            case 1107:
                // 1107 shows the benefit code popup, built once, with the code from s1 and
                // optional device info; its button opens the scanner through toScan.
                if (mSimpleBenefitCodeExchangePopup == null) {
                    mSimpleBenefitCodeExchangePopup = SimpleBenefitCodeExchangePopup.create(this);
                    mDialog = new Dialog(this, R.style.SelfDefineDialogStyle);
                    mDialog.setContentView(mSimpleBenefitCodeExchangePopup);
                    mDialog.setCanceledOnTouchOutside(false);
                    mDialog.setCancelable(false);
                    mSimpleBenefitCodeExchangePopup.setDialog(mDialog);
                    mSimpleBenefitCodeExchangePopup.setCode(eventBean.getS1());
                    mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                        }
                    });
                } else {
                    mSimpleBenefitCodeExchangePopup.setCode(eventBean.getS1());
                }
                if (eventBean.getDeviceMsgBean() != null) {
                    mSimpleBenefitCodeExchangePopup.setDeviceMsgBean(eventBean.getDeviceMsgBean());
                }
                mSimpleBenefitCodeExchangePopup.setViewClickListener(view -> toScan());
                mDialog.show();
                break;
            case 1108:
                refreshDeviceState();
                break;
            case 1109:
                LogUtil.d("START_FLOAT_RECORD openFloat ");
                // 1109 starts a floating recording; openFloat stays true until the next bar tap,
                // and enterRecord passes it as is_floating.
                openFloat = true;
                toTimeCheck(1, 0);
                break;
            default:
                break;
        }
    }

    /**
     * isPhilipsDevice is recomputed before setRecomFunction runs, so it sees the current device
     * state.
     */
    private void refreshDeviceState() {
        isPhilipsDevice = DataHandle.getIns().hasConnectedBluetooth() && MyEnum.DEVICE_MODEL.getEarphone(CommonServiceUtils.getConnectedDeviceName()).type == 0;
        setRecomFunction();
        mBinding.menuBar.refreshFunctionList(MenuOperateUtil.stringToList((String) SPUtil.get("function_list", "")));
        refreshMemoFunctionDot();
    }

    /**
     * Sets up the recommended-function button for the connected model by recomFunctionType: 2
     * shows the phone-record icon, 4 the conversation icon, any other value hides it; no
     * connection hides it too.
     */
    private void setRecomFunction() {
        // The type-0 model keeps whatever state the button already has.
        if (isPhilipsDevice) {
            return;
        }
        if (!DataHandle.getIns().hasConnectedBluetooth()) {
            mBinding.ivRecomFunction.setVisibility(View.GONE);
        } else if (MyEnum.DEVICE_MODEL.getEarphone(CommonServiceUtils.getConnectedDeviceName()).recomFunctionType == 2) {
            mBinding.ivRecomFunction.setImageResource(R.mipmap.iv_recom_fun_phone);
            mBinding.ivRecomFunction.setVisibility(View.VISIBLE);
            mBinding.ivRecomFunction.setOnClickListener(v -> {
                openFloat = false;
                // The phone-record button starts type 107 when the length-401 TTS check passes,
                // else 101, both through toTimeCheck.
                if (DataHandle.getIns().isLength401() && MyEnum.DEVICE_MODEL.isSupportTranslateWithTts(CommonServiceUtils.getConnectedDeviceName())) {
                    toTimeCheck(107, 0);
                } else {
                    toTimeCheck(101, 0);
                }
            });
        } else if (MyEnum.DEVICE_MODEL.getEarphone(CommonServiceUtils.getConnectedDeviceName()).recomFunctionType == 4) {
            mBinding.ivRecomFunction.setImageResource(R.mipmap.iv_recom_fun_conversation);
            mBinding.ivRecomFunction.setVisibility(View.VISIBLE);
            mBinding.ivRecomFunction.setOnClickListener(v -> {
                ARouterUtils.startWithActivity(MainActivity.this, "/app/UnifiedVoiceActivity");
            });
        } else {
            mBinding.ivRecomFunction.setVisibility(View.GONE);
        }
    }

    private void handleRecomFunctionClick(View v) {
        openFloat = false;
        if (DataHandle.getIns().isLength401() && MyEnum.DEVICE_MODEL.isSupportTranslateWithTts(CommonServiceUtils.getConnectedDeviceName())) {
            toTimeCheck(107, 0);
        } else {
            toTimeCheck(101, 1);
        }
    }

    /**
     * Runs when a device connects: the TAT5599 model checks for an unused earphone benefit, any
     * other model checks whether its address still has an activation benefit.
     */
    private void checkDeviceBenefit() {
        if (CommonServiceUtils.getConnectedDeviceName().equals(MyEnum.DEVICE_MODEL.TAT5599.name)) {
            // Headset VIP users skip the check and just get cmdu05.
            if (!userInfo.isHeadsetVip()) {
                new Api(this).hasConvertedEarphoneRecord().subscribe(r -> {
                    // A false result means no benefit has been redeemed yet, so the exchange popup
                    // is shown; closing it reloads the profile.
                    if (!r) {
                        if (mBenefitCodeExchangePopup == null) {
                            mBenefitCodeExchangePopup = BenefitCodeExchangePopup.create(MainActivity.this);
                            mDialog = new Dialog(this, R.style.SelfDefineDialogStyle);
                            mDialog.setContentView(mBenefitCodeExchangePopup);
                            mDialog.setCanceledOnTouchOutside(false);
                            mDialog.setCancelable(false);
                            mBenefitCodeExchangePopup.setDialog(mDialog);
                            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    reqUserInfo();
                                }
                            });
                        }
                        mDialog.show();
                    }
                }, error -> {
                    SendManager.getInstance().sendSppData("cmdu05");
                });
            } else {
                SendManager.getInstance().sendSppData("cmdu05");
            }
        } else {
            // Closes all dialogs from DialogUtils before the activation sheet may open.
            DialogUtils.dismissAll();
            try {
                // The request carries a fixed prefix, the user id and the upper-cased device
                // address, AES-encrypted with MAC_ENCRYPT_KEY and trimmed; Locale.ROOT keeps
                // upper-casing the same under every device locale.
                new Api(this).isMacAddressAvailable(SerAESUtil.encrypt("wedo-" + userInfo.getUser_id() + "-" + CommonServiceUtils.getConnectedDeviceAddress().toUpperCase(Locale.ROOT), MAC_ENCRYPT_KEY).trim()).subscribe(r -> {
                    if (r) {
                        // An available benefit sends cmdu24 and opens the activation sheet unless
                        // it is already showing.
                        CommonServiceUtils.sendData("cmdu24");
                        if (mActiveDeviceDialog == null || !mActiveDeviceDialog.isShowing()) {
                            mDeviceActiveView = new DeviceActiveView(MainActivity.this, MyEnum.DEVICE_MODEL.getEarphone(CommonServiceUtils.getConnectedDeviceName()).activeRes, v -> {
                                // The sheet's button sends cmdu25, closes the sheet, then acts on
                                // hasSuccess from convertMacBenefit.
                                CommonServiceUtils.sendData("cmdu25");
                                mActiveDeviceDialog.dismiss();
                                if (!hasSuccess) {
                                    // Without a successful conversion the device is dropped:
                                    // connection flags cleared, service stopped, unbind requested
                                    // with its result ignored, stored address cleared and event
                                    // 101 posted.
                                    DataHandle.getIns().setHasConnectedBle(false);
                                    DataHandle.getIns().setHasConnectedSpp(false);
                                    CommonServiceUtils.stopService(this);
                                    new Api(this).unbindEarphone((String) SPUtil.get("connected_device_address", "")).subscribe(r1 -> {

                                    }, throwable -> {

                                    });
                                    ToastUtil.showShort(R.string.earphone_disconnected);
                                    SPUtil.put("connected_device_address", "");
                                    EventBus.getDefault().post(new EventBean<>(101));
                                } else {
                                    // After success, a recomFunctionType of -1 only sends cmdu05;
                                    // other types show the function guide, as conversation when
                                    // the type equals the conversation function's type.
                                    if (MyEnum.DEVICE_MODEL.getEarphone(CommonServiceUtils.getConnectedDeviceName()).recomFunctionType == -1) {
                                        SendManager.getInstance().sendSppData("cmdu05");
                                    } else {
                                        showFunctionGuideView(MyEnum.DEVICE_MODEL.getEarphone(CommonServiceUtils.getConnectedDeviceName()).recomFunctionType == MyEnum.FUNCTION_MENU.FUNCTION_CONVERSATION.type);
                                    }
                                }
                            });
                            mActiveDeviceDialog = DialogUtils.showBottomSheetDialog(this, mDeviceActiveView);
                            mActiveDeviceDialog.setCanceledOnTouchOutside(false);
                        }
                    } else {
                        // No benefit available: same cmdu05-or-guide choice as after a success.
                        if (MyEnum.DEVICE_MODEL.getEarphone(CommonServiceUtils.getConnectedDeviceName()).recomFunctionType == -1) {
                            SendManager.getInstance().sendSppData("cmdu05");
                        } else {
                            showFunctionGuideView(MyEnum.DEVICE_MODEL.getEarphone(CommonServiceUtils.getConnectedDeviceName()).recomFunctionType == MyEnum.FUNCTION_MENU.FUNCTION_CONVERSATION.type);
                        }
                    }
                }, error -> {
                    // A failed check also falls back to the cmdu05-or-guide choice.
                    if (MyEnum.DEVICE_MODEL.getEarphone(CommonServiceUtils.getConnectedDeviceName()).recomFunctionType == -1) {
                        SendManager.getInstance().sendSppData("cmdu05");
                    } else {
                        showFunctionGuideView(MyEnum.DEVICE_MODEL.getEarphone(CommonServiceUtils.getConnectedDeviceName()).recomFunctionType == MyEnum.FUNCTION_MENU.FUNCTION_CONVERSATION.type);
                    }
                });
            } catch (Exception e) {
                // Covers exceptions thrown while building the request, such as from encryption.
                e.printStackTrace();
            }
        }
    }

    /**
     * Redeems the activation benefit for the given address, with the same encrypted body as the
     * availability check, and shows the result on the activation sheet.
     */
    private void convertMacBenefit(String address) {
        try {
            mDis.add(new Api(this).convertMacBenefit(SerAESUtil.encrypt("wedo-" + userInfo.getUser_id() + "-" + address.toUpperCase(Locale.ROOT), MAC_ENCRYPT_KEY).trim()).subscribe(r -> {
                hasSuccess = r;
                if (mDeviceActiveView != null) {
                    mDeviceActiveView.refreshResult(hasSuccess);
                }
                if (hasSuccess) {
                    // Uses the handler shared with refreshNoti, so a pending banner auto-close is
                    // cancelled; the sheet closes 2 s after success.
                    popCloseHandler.removeCallbacksAndMessages(null);
                    popCloseHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mActiveDeviceDialog.cancel();
                        }
                    }, 2000);
                }
            }, throwable -> {
                // Errors count as a failed conversion, which the sheet's button then handles by
                // unbinding.
                hasSuccess = false;
                if (mDeviceActiveView != null) {
                    mDeviceActiveView.refreshResult(hasSuccess);
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i("RecordListActivity_onActivityResult" + requestCode + resultCode);
        // Scanner results go to CheckDeviceBenefitHelper with the text under qc_scan_result.
        if (requestCode == Constant.REQUEST_CODE_QC_SCAN && resultCode == Activity.RESULT_OK && data != null) {
            CheckDeviceBenefitHelper.getInstance().checkDeviceBenefit(MainActivity.this, data.getStringExtra("qc_scan_result"));
        } else if (requestCode == LANG_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // Language choice for a new recording; missing values default to 0 and needTranslate
            // to false.
            int from = data.getIntExtra("from", 0);
            int to = data.getIntExtra("to", 0);
            int transcribeType = data.getIntExtra("transcribeType", 0);
            LogUtil.i("RecordListActivity_TRANSCRIBE_TYPE" + transcribeType);
            enterRecord(from, to, transcribeType, data.getBooleanExtra("needTranslate", false));
        } else if (requestCode == LANG_TRANS_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // Language choice for an existing file; the saved mNowClickItem and mTranscribeMode
            // are used with it.
            int from = data.getIntExtra("from", 0);
            checkSpaceAndDoTrans(from);
        } else if (data != null) {
            if (null != fileFragment) {
                fileFragment.onActivityResult(requestCode, resultCode, data);
                UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Updates the notice dot: a system notice counts as new when its id is not in
     * readed_sys_notice_ids; the dot shows when that or an unread normal notice exists. On failure
     * only the system flag is cleared.
     */
    private void reqNewSysNotice() {
        new Api(this).getIsHaveNotice().subscribe(r -> {
            HashSet<String> readedNoticIds = (HashSet<String>) SPUtil.get("readed_sys_notice_ids", new HashSet<>());
            SPUtil.put("has_new_sys_notice", r.getSysNotifyId() != null && !readedNoticIds.contains("" + r.getSysNotifyId()));
            SPUtil.put("has_new_normal_notice", r.getExistNotRead());
            mBinding.includeMenu.ivNotiDot.setVisibility((boolean) SPUtil.get("has_new_normal_notice", false) || (boolean) SPUtil.get("has_new_sys_notice", false) ? View.VISIBLE : View.GONE);
        }, throwable -> {
            SPUtil.put("has_new_sys_notice", false);
        });
    }

    /**
     * Opens the save dialog for mNowClickItem, optionally in edit mode; the save itself arrives
     * later as event 13.
     */
    public void click2ShowAudioInfo(boolean nowEdit) {
        audioSaveDialog = new AudioSaveDialog(MainActivity.this, mNowClickItem);
        if (nowEdit) {
            audioSaveDialog.clickEditBtn();
        }
    }

    /**
     * Ignores empty paths; otherwise deletes the file and its database row for this user.
     */
    private void localFileDelete(String path) {
        if (BaseStringUtil.isStringEmpty(path)) {
            return;
        }
        FileUtils.localFileDelete(path);
        mLocalFileDbManager.deleteWhere(LocalFileEntityDao.Properties.LocalPath.eq(path),
                LocalFileEntityDao.Properties.Uid.eq(uid));
    }

    /**
     * Picks the deletion scope for the selection: a Local or Cloud folder fixes it, an all-local
     * or all-cloud selection fixes it, and a mixed one asks the user. The ids argument is not
     * read; doDelete takes ids from selectIds.
     */
    private void deleteAudio(String ids, List<AudioInfo> audioInfos) {
        int localExistCount = 0;
        int cloudExistCount = 0;
        for (int i = 0; i < audioInfos.size(); i++) {
            // Cloud items with a local copy count toward neither total, so any such item leads to
            // the choice sheet unless a Local or Cloud folder is open; for example 2 local plus 1
            // such cloud item gives 2 ≠ 3 and 0 ≠ 3.
            if (FileUtils.isFileExist(audioInfos.get(i).getLocal_path()) && !audioInfos.get(i).isLocalAudio()) {
                // 本地文件存在的云端音频，不计数
            } else if (FileUtils.isFileExist(audioInfos.get(i).getLocal_path()) && audioInfos.get(i).isLocalAudio()) {
                // 本地存在
                ++localExistCount;
            } else if (!audioInfos.get(i).isLocalAudio()) {
                ++cloudExistCount;
            } else {
                LogUtil.d("deleteAudio 存在异常文件 isLocalExist:" + FileUtils.isFileExist(audioInfos.get(i).getLocal_path()) + " isCloudExist:" + audioInfos.get(i).isLocalAudio());
            }
        }

        if (mCurrentFolderBean.getId() == MyEnum.NEW_FOLDER_TYPE.LOCAL.id) {
            doDelete(true, false);
        } else if (mCurrentFolderBean.getId() == MyEnum.NEW_FOLDER_TYPE.CLOUD.id) {
            doDelete(false, true);
        } else if (localExistCount == audioInfos.size()) {
            doDelete(true, false);
        } else if (cloudExistCount == audioInfos.size()) {
            doDelete(false, true);
        } else {
            if (mFileDeleteView == null) {
                // Choice 2 deletes both copies, 1 only the local one, 0 only the cloud one.
                mFileDeleteView = new FileDeleteSelectView(MainActivity.this, type -> {
                    switch (type) {
                        case 2:
                            doDelete(true, true);
                            break;
                        case 1:
                            doDelete(true, false);
                            break;
                        case 0:
                            doDelete(false, true);
                            break;
                    }
                });
                // The sheet is built once; later calls only show it again, and its callback reads
                // the current selectIds through doDelete.
                mFileDeleteDialog = DialogUtils.showBottomSheetDialog(this, mFileDeleteView);
                mFileDeleteView.setDialog(mFileDeleteDialog);
            } else {
                mFileDeleteDialog.show();
            }
        }
    }

    /**
     * Confirms and runs a deletion for the current selectIds.
     */
    private void doDelete(boolean local, boolean cloud) {
        String mids = getIds(selectIds);
        // VIP users deleting only cloud copies skip confirmation; that case moves files to the
        // recycle bin, as delSuccess's drop toast reflects.
        if (cloud && !local && DataHandle.getIns().isVipOrHeadsetVip()) {
            commitDelete(mids, false, true);
        } else {
            // The local-deletion message is used for local-only deletion and for any local
            // deletion by a VIP; the confirm label reads drop only for VIP cloud-only deletion.
            DialogUtils.showDeleteDialog(this, R.string.reminder, (local && !cloud || (local && DataHandle.getIns().isVipOrHeadsetVip())) ? R.string.file_delete_local : R.string.file_delete_normal, (context, builder, dialog, which, type, text) -> {
            }, (context, builder, dialog, which, type, text) -> {
                commitDelete(mids, local, cloud);
            }, true, true, R.string.cancel, (DataHandle.getIns().isVipOrHeadsetVip() && !local && cloud) ? R.string.drop : R.string.continue_delete, 1);
        }
    }

    /**
     * Sends the delete request, then clears local state: local files and rows when local is set,
     * otherwise the auto-sync flag and cloud URL of each record.
     */
    private void commitDelete(String ids, boolean local, boolean cloud) {
        ArrayList<String> idList = new ArrayList<>();
        // A single id without commas becomes a one-element list.
        if (ids.contains(",")) {
            idList.addAll(Arrays.asList(ids.split(",")));
        } else {
            idList.add(ids);
        }
        new Api(context).delRecordNew(idList, local, cloud).subscribe(r -> {
            if (local) {
                // Local deletion removes each file at the path built from the user id and record
                // id; every id must parse as an integer.
                for (int i = 0; i < ids.split(",").length; i++) {
                    localFileDelete(StringUtil.getLocalFilePathById(uid, Integer.parseInt(ids.split(",")[i])));
                }
            } else {
                // Cloud-only deletion keeps local files but marks them unsynced with an empty URL,
                // so they can be uploaded again.
                List<Integer> vids = new ArrayList<>();
                if (ids.contains(",")) {
                    for (String id : idList) {
                        vids.add(Integer.parseInt(id.trim()));
                    }
                } else {
                    vids.add(Integer.parseInt(ids));
                }
                mLocalFileDbManager.updateAutoSyncStatus(false, LocalFileEntityDao.Properties.Uid.eq(uid), LocalFileEntityDao.Properties.Vid.in(vids));
                mLocalFileDbManager.updateAudioUrl("", LocalFileEntityDao.Properties.Uid.eq(uid), LocalFileEntityDao.Properties.Vid.in(vids));
            }
            delSuccess(local);
        }, throwable -> {
            if (throwable instanceof HttpException) {
                AppUtils.checkCode(context);
            } else {
                AppUtils.show(context, throwable, () -> {
                    commitDelete(ids, local, cloud);
                });
            }
        });
    }

    /**
     * Deletes every record on the server, then reports it as a local deletion.
     */
    private void delAllRecord() {
        new Api(context).delAllRecordNew().subscribe(r -> {
            delSuccess(true);
        }, throwable -> {
            if (throwable instanceof HttpException) {
                AppUtils.checkCode(context);
            } else {
                AppUtils.show(context, throwable, () -> {
                    delAllRecord();
                });
            }
        });
    }

    /**
     * Permanently deletes recycle-bin records after a warning; success reloads the file list.
     */
    private void deleteFromRecycleBin(String ids) {
        DialogUtils.showDeleteDialog(MainActivity.this, R.string.reminder, R.string.audio_delete_remind_warning, (context1, builder, dialog1, which, type, text) -> {
        }, (context1, builder, dialog1, which, type, text) -> {
            new Api(this).delRecycleBin(ids).subscribe(r -> {
                DialogUtils.hideLoadingDialog();
                if (fileFragment != null) {
                    fileFragment.notifyList();
                }
            }, throwable -> {
                DialogUtils.hideLoadingDialog();
                if (throwable instanceof HttpException) {
                    AppUtils.checkCode(this);
                } else {
                    AppUtils.show(this, throwable, () -> {
                        deleteFromRecycleBin(ids);
                    });
                }
            });
        }, true, true, R.string.cancel, R.string.continue_delete, 1);
    }

    /**
     * VIP users deleting only cloud copies see the drop message; everyone else sees the delete
     * message. The file list reloads 200 ms later on the main looper.
     */
    private void delSuccess(boolean local) {
        ToastUtil.showShort(DataHandle.getIns().isVipOrHeadsetVip() && !local ? (getResources().getString(R.string.audio_drop_success)) : (getResources().getString(R.string.audio_delete_success)));
        if (null != fileFragment) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    fileFragment.notifyList();
                }
            }, 200);
        }
    }

    public void fileFragScrollToTop() {
        if (null != fileFragment) {
            fileFragment.scrollToTop();
        }
    }

    /**
     * Uploads transcribed but unsynced files when auto upload is on. Guests, users with auto
     * upload off and non-VIP users with a full cloud are skipped.
     */
    private void startAutoSync() {
        if (guestMode) {
            return;
        }
        try {
            if (!mAutoUpload) {
                return;
            }
            if (userInfo != null && userInfo.isCloudFull() && !DataHandle.getIns().isVipOrHeadsetVip()) {
                return;
            }
            // First page of up to 20 entries for this user with autoSync true, TransStatus 1 and
            // SyncStatus 0; onAllComplete calls this again, so later pages follow once a batch
            // ends.
            List<LocalFileEntity> localFileEntities = mLocalFileDbManager.queryLocalListByPage(
                    0,
                    20,
                    LocalFileEntityDao.Properties.Uid.eq(userInfo.getUser_id()),
                    LocalFileEntityDao.Properties.AutoSync.eq(true),
                    LocalFileEntityDao.Properties.TransStatus.eq(1),
                    LocalFileEntityDao.Properties.SyncStatus.eq(0));// 已转写且未同步
            LogUtil.d("page " + 0 + "," + "localFileEntities size" + localFileEntities.size());
            if (localFileEntities.size() == 0) {
                return;
            }
            // Storage is refreshed once per pass before doCheckAndUpload spends it file by file.
            new Api(context).getLeftTimeSpace().subscribe(r -> {
                mRemainStorage = r.getRemainStorage();
                DataHandle.getIns().refreshLeftSpaceKb(mRemainStorage);
                for (LocalFileEntity localFileEntity : localFileEntities) {
                    doCheckAndUpload(localFileEntity.convert2AudioInfo());
                }
            }, throwable -> {
                throwable.printStackTrace();
            });
        } catch (Exception e) {
            e.printStackTrace();
            BaseAppUtils.sentryMessage(e);
        }
    }

    /**
     * Refreshes stored time balances and the drawer's time card. Minutes are the sum of record,
     * general and real time divided by 60; the bar caps at 1800 minutes. For 3000 + 1200 + 600 =
     * 4800 that is 80 minutes and 80 × 100 / 1800 = 4 percent after integer division.
     */
    private void reqLeftSpace() {
        new Api(this).getLeftTimeSpace().subscribe(r -> {
            SPUtil.put("left_real_trans_time", r.getRealTime());
            SPUtil.put("left_file_trans_time", r.getRecordTime());
            SPUtil.put("left_currency_trans_time", r.getGeneralTime());
            SPUtil.put("left_earphone_time", r.getHeadsetTime());
            int time = (r.getRecordTime() + r.getGeneralTime() + r.getRealTime()) / 60;
            SPUtil.put("is_trans_timeout", r.getRealTime() + r.getGeneralTime() <= 5);
            mBinding.includeMenu.tvRemainTime.setText(time + "");
            mBinding.includeMenu.pbTimes.setProgress(time > 1800 ? 100 : time * 100 / 1800);
            DataHandle.getIns().refreshLeftSpaceKb(r.getRemainStorage());
        }, error -> {
            error.printStackTrace();
        });
    }

    /**
     * Uploads one file if its local copy exists. VIP users always upload; others upload only when
     * the size in KB is below mRemainStorage, which is then reduced. With 10000 KB left and files
     * of 4000, 5000 and 3000 KB, the first two upload (6000, then 1000 left) and the third is
     * skipped.
     */
    private void doCheckAndUpload(AudioInfo audioInfo) {
        boolean isLocalExist = FileUtils.isFileExist(audioInfo.getLocal_path());
        if (isLocalExist) {
            if (DataHandle.getIns().isVipOrHeadsetVip()) {
                TranscribeModel.getInstance().startUpload(MainActivity.this, audioInfo);
            } else {
                long audioSize = FileUtils.getFileSizeKb(audioInfo.getLocal_path());
                if (audioSize < mRemainStorage) {
                    mRemainStorage -= audioSize;
                    TranscribeModel.getInstance().startUpload(MainActivity.this, audioInfo);
                } else {
                    LogUtil.e("空间不足 跳过同步: " + audioInfo.getTitle() + " : " + audioSize);
                    // The full-cloud dialog appears for the first skipped file only, then the flag
                    // is cleared.
                    if (mNeedShowSpaceNotice) {
                        mNeedShowSpaceNotice = false;
                        DialogUtils.showDialogWithBtnIds(this, R.string.reminder, R.string.me_cloud_full_sysc_unable, null, (context1, builder, dialog1, which, type, text) -> {
                            ARouterUtils.startWithContext(context1, "/pay/PurchaseActivity");
                        }, true, true, R.string.know_and_continue, R.string.join_vip);
                    }
                }
            }
        } else {
            LogUtil.d("FileNOTExist page " + 0 + audioInfo.getLocal_path());
        }
    }

    /**
     * Stars (isStarred true) or unstars the given ids on the server, then updates each file's top
     * status in the database and in the file fragment.
     */
    private void reqChangeFileStar(List<String> ids, boolean isStarred) {
        // 星标
        if (isStarred) {
            mDis.add(new Api(this).moveInTag(ids).subscribe(r -> {
                ToastUtil.showLong(R.string.mark_hint);
                for (int i = 0; i < ids.size(); i++) {
                    mLocalFileDbManager.updateAudioTopStatus(1, LocalFileEntityDao.Properties.Uid.eq(uid), LocalFileEntityDao.Properties.Vid.eq(ids.get(i)));
                    if (fileFragment != null) {
                        fileFragment.notifyItemCollectStatusChanged(Integer.parseInt(ids.get(i)), true);
                    }
                }
            }, throwable -> {
                if (throwable instanceof HttpException) {
                    AppUtils.checkCode(this);
                } else {
                    AppUtils.show(this, throwable, () -> {
                        reqChangeFileStar(ids, isStarred);
                    });
                }
            }));
        }
        // 取消星标
        else {
            // Joining with getIds and splitting again yields the same ids in the same order, or
            // one empty string when the list is empty.
            List<String> idsCollect = new ArrayList<>();
            if (getIds(ids).contains(",")) {
                idsCollect.addAll(Arrays.asList(getIds(ids).split(",")));
            } else {
                idsCollect.add(getIds(ids));
            }
            mDis.add(new Api(this).moveOutStar(idsCollect).subscribe(r -> {
                ToastUtil.showLong(R.string.cancel_mark_hint);
                for (int i = 0; i < idsCollect.size(); i++) {
                    mLocalFileDbManager.updateAudioTopStatus(0, LocalFileEntityDao.Properties.Uid.eq(uid), LocalFileEntityDao.Properties.Vid.eq(idsCollect.get(i)));
                    if (fileFragment != null) {
                        fileFragment.notifyItemCollectStatusChanged(Integer.parseInt(idsCollect.get(i)), false);
                    }
                }
            }, throwable -> {
                if (throwable instanceof HttpException) {
                    AppUtils.checkCode(this);
                } else {
                    AppUtils.show(this, throwable, () -> {
                        reqChangeFileStar(ids, isStarred);
                    });
                }
            }));
        }
    }

    /**
     * Records the transcription start time, then registers a TranscribeModel listener once the
     * first progress request succeeds and queues a progress message after 4 s; a failure goes to
     * parseTransError.
     */
    public void reqFirstTranscribeProgress(AudioInfo curItem) {
        curItem.setStartTranTime(System.currentTimeMillis());
        LogUtil.d("setStartTranTime main reqFirstTranscribeProgress" + System.currentTimeMillis());
        mDis.add(new Api(this).transcribeProgress(curItem.getId()).subscribe(r -> {
            TranscribeModel.getInstance().addListener(MainActivity.this, curItem);
            Message msg = new Message();
            msg.what = Constant.TRANSCIRBE_PROGRESS;
            msg.arg1 = curItem.getId();
            mHandler.sendMessageDelayed(msg, 4000);
        }, error -> {
            parseTransError(BaseDataHandle.getIns().getNewCode(), error, curItem);
        }));
    }

    /**
     * Turns a transcription failure into UI. For HTTP errors the code from BaseDataHandle decides:
     * the three TransError codes offer a retry, TransTimeOut offers to try later, anything else
     * goes to checkCode; every path except a retry ends with the item redrawn as failed or not
     * transcribed.
     */
    private void parseTransError(String errorCode, Throwable error, AudioInfo audioInfo) {
        if (error instanceof HttpException) {
            LogUtil.e(error.toString());
            if (BaseDataHandle.getIns().getNewCode().equals(Constant.ErrorCode.TransError.code) || BaseDataHandle.getIns().getNewCode().equals(Constant.ErrorCode.TransError2.code) || BaseDataHandle.getIns().getNewCode().equals(Constant.ErrorCode.TransError1.code)) {
                mHandler.removeMessages(1008);
                // Cancel resets the item to not transcribed; retry makes it mNowClickItem and
                // reruns the checks with mode 1 and isBack true.
                DialogUtils.showDialogWithBtnIds(this, R.string.reminder, R.string.trans_error_try_again, (context1, builder, dialog1, which, type, text) -> {
                    audioInfo.setIstranscribe(MyEnum.TRANS_STATE.NOT_TRANS.type);
                    notifyWaitingItemChanged(audioInfo);
                }, (context1, builder, dialog1, which, type, text) -> {
                    mNowClickItem = audioInfo;
                    checkStatusBeforeTrans(1, true);
                }, true, false, R.string.cancel, R.string.trans_try_again);
            } else if (BaseDataHandle.getIns().getNewCode().equals(Constant.ErrorCode.TransTimeOut.code)) {
                DialogUtils.showDialogWithBtnIds(this, R.string.reminder, R.string.trans_error_try_later, null, (context1, builder, dialog1, which, type, text) -> {
                    audioInfo.setIstranscribe(MyEnum.TRANS_STATE.TRANS_FAIL.type);
                    notifyWaitingItemChanged(audioInfo);
                }, false, false, R.string.know_and_continue, R.string.trans_try_again);
            } else {
                AppUtils.checkCode(this);
                audioInfo.setIstranscribe(MyEnum.TRANS_STATE.TRANS_FAIL.type);
                notifyWaitingItemChanged(audioInfo);
            }
        } else {
            // Non-HTTP errors mark the item as failed without a dialog.
            audioInfo.setIstranscribe(MyEnum.TRANS_STATE.TRANS_FAIL.type);
            notifyWaitingItemChanged(audioInfo);
        }
    }

    /**
     * Starts transcription of an item after AppUtils.fileTransTimeCheck passes, then goes through
     * checkStatusBeforeTrans, ready2Trans, toSelectTransLang and checkSpaceAndDoTrans in that
     * order.
     */
    private void doTranscribe(AudioInfo item) {
        boolean isVip = DataHandle.getIns().isVipOrHeadsetVip();
        if (!AppUtils.fileTransTimeCheck(this, item, isVip)) {
            return;
        }
        this.mNowClickItem = item;
        isLocalAudio = item.isLocalAudio();
        // Mode 0 with isBack false is the user-started form; parseTransError's retry uses 1 and
        // true.
        checkStatusBeforeTrans(0, false);
    }

    private void checkStatusBeforeTrans(int transcribeType, boolean isBack) {
        // Re-reads auto upload with false as the default, unlike onResume's default of true.
        mAutoUpload = (boolean) SPUtil.get("isAutomaticUpload", false);
        // VIP users can always upload and skip the server space check.
        if (DataHandle.getIns().isVipOrHeadsetVip()) {
            SPUtil.put("userCloudFull", false);
            mCanUpload = true;
            ready2Trans(transcribeType, isBack);
        } else {
            // Sends the file size in KB to checkCloudSize; an insufficient-space error marks the
            // cloud full, but any outcome still continues to ready2Trans.
            long audioSize = FileUtils.getFileSizeKb(mNowClickItem.getLocal_path());
            new Api(this).checkCloudSize(audioSize).subscribe(response -> {
                mCanUpload = true;
                ready2Trans(transcribeType, isBack);
                SPUtil.put("userCloudFull", false);
            }, error -> {
                if (BaseDataHandle.getIns().getNewCode().equals(Constant.ErrorCode.INSUFFICIENT_CLOUD_SPACE.getCode())) {
                    mCanUpload = false;
                    SPUtil.put("userCloudFull", true);
                }
                ready2Trans(transcribeType, isBack);
                error.printStackTrace();
            });
        }
    }

    /**
     * Saves mode and isBack for checkSpaceAndDoTrans, then warns about full cloud space when auto
     * upload is on and the file does not fit, unless the user hid the CLOUD_FULL tag.
     */
    private void ready2Trans(int transcribeType, boolean isBack) {
        mTranscribeMode = transcribeType;
        mIsAuto = isBack;
        // The tag list is stored per user id; a hidden CLOUD_FULL tag skips the warning.
        if (((String) SPUtil.get("do_not_show_dialog_tags" + (String) SPUtil.get("user_id", ""), "")).contains("CLOUD_FULL")) {
            toSelectTransLang();
            return;
        }
        //空间不足提示
        if (mAutoUpload && !mCanUpload) {
            // Either choice leaves transcription possible: one continues, the other opens the
            // purchase page.
            DialogUtils.showDialogWithBtnIdsAndTag(this, R.string.reminder, R.string.me_cloud_full_sysc_unable, (context, builder, dialog, which, type, text) -> {
                toSelectTransLang();
            }, (context, builder, dialog, which, type, text) -> {
                ARouterUtils.startWithContext(context, "/pay/PurchaseActivity");
            }, true, true, R.string.continue_trans, R.string.join_vip, "CLOUD_FULL");
        } else {
            toSelectTransLang();
        }
    }

    /**
     * Uses the preset transcription language, or asks for one through LangSelectActivity when it
     * is NONE; that result returns under LANG_TRANS_REQUEST_CODE.
     */
    private void toSelectTransLang() {
        int lang = (int) SPUtil.get("preset_language_transcribe", MyEnum.TRANSLATE_LANGUAGE.NONE.type);
        if (lang == MyEnum.TRANSLATE_LANGUAGE.NONE.type) {
            Bundle bundle = new Bundle();
            bundle.putInt("transcribeType", MyEnum.TRANSCRIBE_TYPE.SHORTHAND.type);
            bundle.putInt("from", lang);
            bundle.putInt("selectLangType", 1);
            ARouterUtils.startWithActivity(MainActivity.this, "/app/LangSelectActivity", bundle, LANG_TRANS_REQUEST_CODE);
        } else {
            checkSpaceAndDoTrans(lang);
        }
    }

    /**
     * Refreshes remaining storage, then starts transcription of mNowClickItem with the saved mode
     * and isBack; if the storage request fails, transcription does not start.
     */
    private void checkSpaceAndDoTrans(int lang) {
        new Api(context).getLeftTimeSpace().subscribe(r -> {
            mRemainStorage = r.getRemainStorage();
            DataHandle.getIns().refreshLeftSpaceKb(mRemainStorage);
            TranscribeModel.getInstance().startTrans(MainActivity.this, mNowClickItem, mTranscribeMode, mIsAuto, lang);
        }, throwable -> {
            throwable.printStackTrace();
        });
    }

    /**
     * Redraws one item's title and status in the recordings fragment, if it exists.
     */
    private void notifyWaitingItemChanged(AudioInfo curItem) {
        if (fileFragment != null) {
            fileFragment.notifyItemTitleChange(curItem);
        }
    }

    /**
     * Validates the dialog name (non-empty and a valid file name), then renames on the server and
     * updates the local database and the list.
     */
    private void reqEditAudioInfo(int id) {
        if (BaseStringUtil.isStringEmpty(audioSaveDialog.getDialogAudioName())) {
            ToastUtil.showShort(R.string.record_info_dialog_meeting_name_hint);
            return;
        }
        if (!RegexUtil.isFileName(audioSaveDialog.getDialogAudioName())) {
            ToastUtil.showShort(R.string.record_info_dialog_meeting_subject_error);
            return;
        }
        LogUtil.i("--reqEditAudioInfo--");
        mDis.add(new Api(MainActivity.this).renameRecord(id, audioSaveDialog.getDialogAudioName(), audioSaveDialog.getDialogAudioAddress(),
                audioSaveDialog.getDialogAudioPeople()).subscribe(audioInfo -> {
            ToastUtil.showShort(getString(R.string.save_success));
            audioSaveDialog.dismiss();
            // Local audio is stored as a full new entity, replacing any existing row; cloud audio
            // only has its title updated.
            if (isLocalAudio) {
                LocalFileEntity localFileEntity = new LocalFileEntity(audioInfo);
                mLocalFileDbManager.insertOrReplace(localFileEntity);
            } else {
                mLocalFileDbManager.updateTitle(audioInfo.getTitle(), LocalFileEntityDao.Properties.Uid.eq(uid), LocalFileEntityDao.Properties.Vid.eq(audioInfo.getId()));
            }

            if (fileFragment != null) {
                fileFragment.notifyItemTitleChange(audioInfo);
            }
        }, throwable -> {
            if (throwable instanceof HttpException) {
                AppUtils.checkCode(MainActivity.this);
            } else {
                AppUtils.show(MainActivity.this, throwable, () -> {
                    reqEditAudioInfo(id);
                });
            }
        }));
    }

    /**
     * Receives the file list's selection. A non-empty selection shows or updates the operate popup
     * and the fragment's select bar; an empty one cancels and drops the popup, so the next
     * selection builds a new one with the current isMultiSelecting.
     */
    @Override
    public void changeMode(boolean isMultiSelecting, String title, List<AudioInfo> seletedList, List<String> selectIds) {
        this.selectIds.clear();
        this.selectIds.addAll(selectIds);
        mSelectAudios.clear();
        mSelectAudios.addAll(seletedList);
        LogUtil.d("getIds" + getIds(this.selectIds));
        for (int i = 0; i < mSelectAudios.size(); i++) {
            LogUtil.d("getmSelectAudios" + mSelectAudios.get(i).getTitle());
        }
        // The first selected item becomes the target of single-item actions.
        if (mSelectAudios.size() > 0) {
            mNowClickItem = mSelectAudios.get(0);
        }
        // hasUnMarked is true if any selected file is unstarred; hasUnSyncFile if any is still
        // local-only. The popup uses them to choose its star and sync entries.
        boolean hasUnMarked = false;
        boolean hasUnSyncFile = false;
        for (int i = 0; i < mSelectAudios.size(); i++) {
            if (!mSelectAudios.get(i).hasMarked()) {
                hasUnMarked = true;
            }
            if (mSelectAudios.get(i).isLocalAudio()) {
                hasUnSyncFile = true;
            }
        }
        LogUtil.d("hasUnMarked" + hasUnMarked);
        if (this.selectIds.size() != 0) {
            // The popup is built once per selection session; its callbacks read the fields
            // selectIds and mSelectAudios, which each call to changeMode refreshes.
            if (null == fileListOperatePopup) {
                fileListOperatePopup = FileListOperatePopup.create(this, isMultiSelecting, new FileListOperatePopup.AudioOperateListener() {
                    @Override
                    public void shareFile() {
                        if (mSelectAudios.size() > 0)
                            mNowClickItem = mSelectAudios.get(0);
                        cancelOperate();
                    }

                    @Override
                    public void markFile() {
                        if (mSelectAudios.size() > 0) {
                            mNowClickItem = mSelectAudios.get(0);
                        }
                        // Stars the whole selection if any file is unstarred, otherwise unstars
                        // it.
                        boolean hasUnMarked = false;
                        for (int i = 0; i < mSelectAudios.size(); i++) {
                            if (!mSelectAudios.get(i).hasMarked()) {
                                hasUnMarked = true;
                            }
                        }
                        LogUtil.d("markFile hasUnMarked" + hasUnMarked);
                        reqChangeFileStar(MainActivity.this.selectIds, hasUnMarked);
                        cancelOperate();
                    }

                    @Override
                    public void moveOutFile() {
                        List<String> idsList = new ArrayList<>();
                        if (getIds(MainActivity.this.selectIds).contains(",")) {
                            idsList.addAll(Arrays.asList(getIds(MainActivity.this.selectIds).split(",")));
                        } else {
                            idsList.add(getIds(MainActivity.this.selectIds));
                        }
                        moveOut(idsList);
                        cancelOperate();
                    }

                    @Override
                    public void renameFile(boolean isReName) {
                        click2ShowAudioInfo(true);
                        cancelOperate();
                    }

                    @Override
                    public void moveInFile() {
                        LogUtil.d("moveInFile selectIds" + MainActivity.this.selectIds.toString() + MainActivity.this.selectIds.size());
                        if (mFolderMoveInView == null) {
                            // The move-in view is built once; later opens pass the current ids
                            // through setIds. Moving updates each file's tag locally and reloads
                            // the list.
                            mFolderMoveInView = new FolderMoveInView(MainActivity.this, MainActivity.this.selectIds, (ids, tagId) -> {
                                for (int i = 0; i < ids.size(); i++) {
                                    mLocalFileDbManager.updateAudioTag(tagId, LocalFileEntityDao.Properties.Uid.eq(uid), LocalFileEntityDao.Properties.Vid.eq(ids.get(i)));
                                }
                                if (fileFragment != null) {
                                    fileFragment.notifyList();
                                }
                            });
                            mFolderMoveInDialog = DialogUtils.showBottomSheetDialog(MainActivity.this, mFolderMoveInView);
                            mFolderMoveInView.setDialog(mFolderMoveInDialog);
                        } else {
                            mFolderMoveInView.setIds(MainActivity.this.selectIds);
                            mFolderMoveInDialog.show();
                        }
                        cancelOperate();
                    }

                    @Override
                    public void deleteFile(int folderId) {
                        if (mSelectAudios.size() > 0) {
                            mNowClickItem = mSelectAudios.get(0);
                        }
                        // Recycle-bin files are deleted permanently; elsewhere deleteAudio picks
                        // local, cloud or both.
                        if (folderId == MyEnum.NEW_FOLDER_TYPE.RECYCLE_BIN.id) {
                            deleteFromRecycleBin(getIds(MainActivity.this.selectIds));
                        } else {
                            deleteAudio(getIds(MainActivity.this.selectIds), mSelectAudios);
                        }
                        cancelOperate();
                    }

                    @Override
                    public void syncFile() {
                        // Marks the cloud list for refresh so synced files appear there.
                        if (null != fileFragment && null != fileFragment.getCloudFragment()) {
                            fileFragment.getCloudFragment().markNeedRefresh(true);
                        }
                        LogUtil.d("Multi2CloudModel selectAudio" + mSelectAudios.size());
                        new Api(context).getLeftTimeSpace().subscribe(r -> {
                            mRemainStorage = r.getRemainStorage();
                            DataHandle.getIns().refreshLeftSpaceKb(mRemainStorage);
                            for (int i = 0; i < mSelectAudios.size(); i++) {
                                // Already-synced files are only counted; recycle-bin files are
                                // restored first with a default URL placeholder in the database;
                                // transcribed local files are uploaded; untranscribed ones are
                                // listed for checkUnSyncList.
                                if (!mSelectAudios.get(i).isLocalAudio()) {
                                    alreadySyncFileList.add(mSelectAudios.get(i));
                                } else if (mSelectAudios.get(i).getFilestate() == MyEnum.Audio_File_STATE.RECYCLE_BIN.type) {
                                    // 回收站中的文件先还原
                                    int vid = mSelectAudios.get(i).getId();
                                    new Api(MainActivity.this).revertRecord("" + mSelectAudios.get(i).getId()).subscribe(revertModel -> {
                                        mLocalFileDbManager.updateAudioUrl("default", LocalFileEntityDao.Properties.Uid.eq(uid), LocalFileEntityDao.Properties.Vid.eq(vid));
                                        if (fileFragment != null) {
                                            fileFragment.notifyList();
                                        }
                                    }, error -> {
                                        error.printStackTrace();
                                    });
                                } else if (mSelectAudios.get(i).getIstranscribe() == MyEnum.TRANS_STATE.TRANSCRIBED.type) {
                                    batchSyncing = true;
                                    mNeedShowSpaceNotice = true;
                                    doCheckAndUpload(mSelectAudios.get(i));
                                } else {
                                    unSyncFileList.add(mSelectAudios.get(i));
                                }
                            }
                            // Reports at once only when no file was uploaded or restored;
                            // otherwise onAllComplete reports after the uploads.
                            if (mSelectAudios.size() == unSyncFileList.size() + alreadySyncFileList.size()) {// 回收站中的文件不计入
                                checkUnSyncList();
                            }
                        }, error -> error.printStackTrace());
                        cancelOperate();
                    }

                    @Override
                    public void revertFile() {
                        doRevert(MainActivity.this.getIds(MainActivity.this.selectIds));
                        cancelOperate();
                    }

                    @Override
                    public void geneAiSummary() {
                        cancelOperate();
                        if (mSelectAudios.size() > 0) {
                            mNowClickItem = mSelectAudios.get(0);
                        }
                        // AI summary needs a transcribed file; otherwise a toast explains why.
                        if (mNowClickItem.getIstranscribe() != MyEnum.TRANS_STATE.TRANSCRIBED.type) {
                            ToastUtil.showShort(R.string.ai_summary_need_trans);
                            return;
                        }
                        showAiSummaryFrag(mNowClickItem);
                    }

                    @Override
                    public void geneTitle() {
                        for (int i = 0; i < seletedList.size(); i++) {
                            GeneAiTitleModel.getInstance().startGenerate(MainActivity.this, seletedList.get(i));
                        }
                        cancelOperate();
                    }

                    @Override
                    public void genePodcast() {
                        // Opens podcast generation with mNowClickItem passed as the sourceAudio
                        // extra.
                        Intent generateActivity = new Intent(MainActivity.this, PodcastGenerateActivity.class);
                        generateActivity.putExtra("sourceAudio", mNowClickItem);
                        startActivity(generateActivity);
                        cancelOperate();
                    }
                });
            }
            // Tells the popup which folder type the fragment shows, so it can offer the matching
            // actions.
            if (fileFragment != null)
                fileListOperatePopup.setCurTagType(fileFragment.getCurTagType());

            fileListOperatePopup.setHasUnMarked(hasUnMarked);
            fileListOperatePopup.setHasUnSyncFile(hasUnSyncFile);
            // Reads seletedList.get(0), so the file list is expected to pass a non-empty list
            // whenever selectIds is non-empty.
            fileListOperatePopup.updateSelected(seletedList.get(0), isMultiSelecting, this.selectIds.size());
            // Shown 40 dp above the bottom, centered; an already visible popup is only updated.
            if (!fileListOperatePopup.isShowing()) {
                fileListOperatePopup.showAtLocation(findViewById(R.id.container), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, DensityUtil.dp2px(MainActivity.this, 40));
            }
            // Hides the bottom banner so it does not overlap the popup.
            refreshNoti(-1);
            // The fragment's select bar gets the count plus cancel, select-all and delete-all
            // actions.
            if (fileFragment != null)
                fileFragment.setStatusAndListener(this.selectIds.size(), view -> cancelOperate(), view -> selectAll(), view -> allDel());
        } else {
            cancelOperate();
            if (fileListOperatePopup != null) {
                fileListOperatePopup.cancel();
            }
            fileListOperatePopup = null;
        }
    }

    /**
     * Reuses one AI summary sheet, updates its audio id and title, and shows it only if it is not
     * already added.
     */
    private void showAiSummaryFrag(AudioInfo audioInfo) {
        if (myAiSummaryFragment == null) {
            myAiSummaryFragment = AiSummaryFragment.getInstance();
        }
        myAiSummaryFragment.setAudioId(audioInfo.getId());
        myAiSummaryFragment.setAudioTitle(audioInfo.getTitle());
        if (!myAiSummaryFragment.isAdded()) {
            myAiSummaryFragment.show(getSupportFragmentManager(), "myAiSummaryFragment");
        }
    }

    /**
     * Releases everything started from here: subscriptions, the log helper, the transcription,
     * upload, title and reconnect singletons, the device and socket services, and pending banner
     * timers.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mDis.clear();
        SaveLogHelper.getIns().destroy();
        TranscribeModel.getInstance().destroy();
        Multi2CloudModel.getInstance().destroy();
        GeneAiTitleModel.getInstance().destroy();
        BleDeviceAutoLinkHelper.getInstance().destroy();
        CheckDeviceBenefitHelper.getInstance().destroy();
        SppDeviceAutoLinkHelper.getInstance().destroy();
        // Clears has_restart_recording so the next start does not treat recording as restarted.
        SPUtil.put("has_restart_recording", false);
        CommonServiceUtils.stopService(this);
        WebSocketManager.stopService(this);
        popCloseHandler.removeCallbacksAndMessages(null);
        CheckBreakAudioHelper.getInstance().destory();
    }

    @Override
    public void onBackPressed() {
        // Back goes through doBack for the operate popup and the double-press exit.
        doBack();
    }

    /**
     * Closes the operate popup and resets the fragment's selection and select bar; does nothing
     * when the popup is not showing.
     */
    private void cancelOperate() {
        if (fileListOperatePopup != null && fileListOperatePopup.isShowing()) {
            fileListOperatePopup.cancel();
            if (fileFragment != null)
                fileFragment.resetAdapter();
            if (null != fileFragment)
                fileFragment.setStatusAndListener(0, null, null, null);
        }
    }

    /**
     * Asks to delete all records on the server. The ids collected from the cloud list adapter are
     * not sent; delAllRecord deletes without them.
     */
    private void allDel() {
        if (null != fileFragment) {
            final RecordListCloudFragment mRecordListCloudFragment = fileFragment.getCloudFragment();
            if (null != mRecordListCloudFragment) {
                AudioListAdapter mAdapter = mRecordListCloudFragment.getAudioListAdapter();
                if (null != mAdapter) {
                    ArrayList<AudioListBean> mData = (ArrayList<AudioListBean>) mAdapter.getData();
                    ArrayList<AudioInfo> mAudios = new ArrayList<>();
                    ArrayList<String> ids = new ArrayList<>();
                    for (AudioListBean bean : mData) {
                        mAudios.add(bean.t);
                        ids.add(bean.t.getId() + "");
                    }

                    DialogUtils.showDeleteDialog(MainActivity.this, R.string.reminder, R.string.audio_delete_all_remind_warning, (context1, builder, dialog1, which, type, text) -> {

                    }, (context1, builder, dialog1, which, type, text) -> {
                        delAllRecord();
                    }, true, true, R.string.cancel, R.string.all_del, 1);
                }
            }
        }
        cancelOperate();
    }

    /**
     * Back first closes the operate popup; otherwise a first press shows a press-again toast and a
     * second press within 2000 ms clears data and closes every activity.
     */
    private void doBack() {
        if (fileListOperatePopup != null && fileListOperatePopup.isShowing()) {
            cancelOperate();
            return;
        }
        if ((System.currentTimeMillis() - clickTime) > 2000) {
            clickTime = System.currentTimeMillis();
            ToastUtil.showShort("再按一次退出应用");
        } else {
            // Pending handler messages are dropped before DataHandle is cleared and the activities
            // close.
            mHandler.removeCallbacksAndMessages(null);
            DataHandle.getIns().clear();
            System.gc();
            AppManager.getAppManager().finishAllActivity();
            finish();
        }
    }

    /**
     * Saves the type and opens the recording page with languages, the floating flag and whether to
     * translate.
     */
    private void enterRecord(int from, int to, int transcribeType, boolean needTranslate) {
        SPUtil.put("transcribe_type", transcribeType);
        Bundle bundle = new Bundle();
        bundle.putInt("transcribeType", transcribeType);
        bundle.putInt("from", from);
        bundle.putBoolean("is_floating", openFloat);
        // Non-VIP users have 100 subtracted from a from value of 100 or more; for example 103
        // becomes 3, while VIP users keep 103.
        if (from >= 100 && !DataHandle.getIns().isVipOrHeadsetVip()) {
            bundle.putInt("from", from - 100);
        }
        bundle.putInt("to", to);
        bundle.putBoolean("needTranslate", needTranslate);
        // Type 3 opens the conversation recorder without the bundle.
        if (transcribeType == 3) {
            ARouterUtils.startWithActivity(MainActivity.this, "/app/ConversationRecordingActivity");
        } else {
            ARouterUtils.startWithActivity(MainActivity.this, "/app/RecordingActivity", bundle);
        }
    }

    /**
     * showHeadBar controls the head bar and showMenus the bottom menus.
     */
    public void changeMenuState(boolean showHeadBar, boolean showMenus) {
        mBinding.clMenus.setVisibility(showMenus ? View.VISIBLE : View.GONE);
        mBinding.clHeadBar.setVisibility(!showHeadBar ? View.GONE : View.VISIBLE);
    }

    /**
     * Moves the given file ids out of their folders on the server and resets their tag to 0
     * locally; errors are ignored.
     */
    private void moveOut(List<String> directoryIds) {
        mDis.add(new Api(this).moveOutFolder(directoryIds).subscribe(r -> {
            ToastUtil.showShort(R.string.file_move_out_success);
            for (int i = 0; i < directoryIds.size(); i++) {
                mLocalFileDbManager.updateAudioTag(0, LocalFileEntityDao.Properties.Uid.eq(uid), LocalFileEntityDao.Properties.Vid.eq(directoryIds.get(i)));
            }
            if (fileFragment != null) {
                fileFragment.notifyList();
            }
        }, throwable -> {

        }));
    }

    /**
     * Forwarded from the fragment's select-all button.
     */
    private void selectAll() {
        if (fileFragment != null) {
            fileFragment.selectAll();
        }
    }

    /**
     * Restores recycle-bin records behind a loading dialog, reloads the list and confirms;
     * non-HTTP errors offer a retry.
     */
    private void doRevert(String ids) {
        DialogUtils.showLoadingDialog(MainActivity.this, getResources().getString(R.string.audio_revert_ing));
        new Api(this).revertRecord(ids).subscribe(revertModel -> {
            DialogUtils.hideLoadingDialog();
            if (fileFragment != null) {
                fileFragment.notifyList();
            }
            ToastUtil.showShort(getResources().getString(R.string.audio_revert_success));
        }, error -> {
            DialogUtils.hideLoadingDialog();
            if (error instanceof HttpException) {
                AppUtils.checkCode(MainActivity.this);
            } else {
                AppUtils.show(MainActivity.this, error, () -> {
                    doRevert(ids);
                });
            }
        });
    }

    /**
     * Joins ids with commas and drops the trailing one: ["12", "7"] gives "12,7"; an empty list
     * gives "".
     */
    private String getIds(List<String> selectIds) {
        StringBuilder ids = new StringBuilder();
        for (String id : selectIds) {
            ids.append(id).append(",");
        }
        if (ids.length() > 0) {
            ids = new StringBuilder(ids.substring(0, ids.length() - 1));
        }
        return ids.toString();
    }

    /**
     * Fetches version information, then upgrade storage credentials, then runs the update check;
     * any failure retries from this first step.
     */
    private void reqUpdate() {
        if (DataHandle.getIns().isGuestMode()) {
            return;
        }
        Disposable disposable = new Api(this).information().subscribe(info -> getUpgradeOssToken(info), throwable -> {
            LogUtil.e("update_e:" + throwable.getLocalizedMessage() + ";" + throwable.getClass().getName());
            if (throwable instanceof HttpException) {
                AppUtils.checkCode(this);
            } else {
                AppUtils.show(this, throwable, this::reqUpdate);
            }
        });
        mDis.add(disposable);
    }

    private void getUpgradeOssToken(UpdateInfo info) {
        Disposable disposable = new Api(this).getUpdateQCloudToken().subscribe(r -> {
            // Proceeds only when the response decrypts to a non-empty string, then stores the
            // upgrade storage credentials before UpdateManager3 uses them.
            if (!BaseStringUtil.isStringEmpty(SerAESUtil.decrypt(r, "YOUR_AES_KEY"))) {
                OssAccessBean ossAccessBean = JsonUtils.getIns().jsonStr2Obj(SerAESUtil.decrypt(r, "YOUR_AES_KEY"), OssAccessBean.class);
                SPUtil.put("qcloud_upgrade_access_id", ossAccessBean.getTmpSecretId());
                SPUtil.put("qcloud_upgrade_secret_key", ossAccessBean.getTmpSecretKey());
                SPUtil.put("qcloud_upgrade_access_token", ossAccessBean.getSessionToken());
                SPUtil.put("qcloud_upgrade_exp_time", ossAccessBean.getExpiration());
                SPUtil.put("qcloud_upgrade_start_time", ossAccessBean.getStartTime());
                SPUtil.put("qcloud_upgrade_buck_name", ossAccessBean.getBuckName());
                SPUtil.put("qcloud_upgrade_region", ossAccessBean.getRegion());
                updateManager = new UpdateManager3(this);
                updateManager.checkUpdate(info, false, R.mipmap.icon_logo);
                // has_new_ver records whether the server version differs from the installed one,
                // as UpdateManager3.isUpdate decides.
                SPUtil.put("has_new_ver", updateManager.isUpdate(info.getAppvername()));
            }
        }, throwable -> {
            if (throwable instanceof HttpException) {
                AppUtils.checkCode(this);
            } else {
                AppUtils.show(this, throwable, this::reqUpdate);
            }
        });
        mDis.add(disposable);
    }

    /**
     * Plays a hint sound and then opens AI voice chat, but only when the top task activity is this
     * one or the earphone conversation recorder, which is closed first.
     */
    private void startAiVoiceChat() {
        // getRunningTasks(1) returns the top task; since Android 5 the result is limited to the
        // caller's own tasks.
        List<ActivityManager.RunningTaskInfo> runningTasks = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
        if (!runningTasks.isEmpty()) {
            String topClassName = runningTasks.get(0).topActivity.getClassName();
            if (!TextUtils.isEmpty(topClassName) && (topClassName.equals(MainActivity.class.getName())
                    || topClassName.equals(EarPhoneConversationRecordingActivity.class.getName()))) {
                if (topClassName.equals(EarPhoneConversationRecordingActivity.class.getName())) {
                    AppManager.getAppManager().finishActivity(EarPhoneConversationRecordingActivity.class);
                }
                // Play the hint sound off the main thread, then open the voice chat page
                ExecutorService hintExecutor = Executors.newSingleThreadExecutor();
                // The hint plays on a single worker thread; shutdown lets the submitted task
                // finish and then lets the thread end.
                hintExecutor.submit(this::playHint);
                hintExecutor.shutdown();
            }
        }
    }

    /**
     * Plays audio/hint.mp3 from assets and opens AI voice chat when it ends; on an IO error the
     * player is released and nothing opens.
     */
    private void playHint() {
        MediaPlayer mediaPlayer = new MediaPlayer();
        // MediaPlayer keeps its own reference to the data, so closing the descriptor after
        // setDataSource returns is allowed.
        try (AssetFileDescriptor descriptor = getAssets().openFd("audio/hint.mp3")) {
            mediaPlayer.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            mediaPlayer.prepare();
            // The worker thread has no Looper, so MediaPlayer posts this completion callback to
            // the main looper, where opening the activity is allowed.
            mediaPlayer.setOnCompletionListener(mp -> {
                mp.release();
                openUnifiedVoice(1);
            });
            mediaPlayer.start();
        } catch (IOException e) {
            mediaPlayer.release();
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the cloud storage credentials when the stored expiry is within one hour (3 600 000
     * ms): an expiry 30 minutes away triggers a refresh, one 2 hours away does not.
     */
    private void updateOssToken() {
        if (DateUtil.UTC2Timestamp((String) SPUtil.get("qcloud_exp_time", ""), DateUtil.YYYY_MM_DD_T_HH_MM_SS) <= System.currentTimeMillis() + 3600000L) {
            // Requests overseas or domestic credentials according to oversea_mode, decrypts them
            // with CONFIG_DECRYPT_KEY and stores each field; errors are ignored.
            new Api(this).getQCloudToken((boolean) SPUtil.get("oversea_mode", false)).subscribe(r -> {
                if (!BaseStringUtil.isStringEmpty(SerAESUtil.decrypt(r, CONFIG_DECRYPT_KEY))) {
                    OssAccessBean ossAccessBean = JsonUtils.getIns().jsonStr2Obj(SerAESUtil.decrypt(r, CONFIG_DECRYPT_KEY), OssAccessBean.class);
                    SPUtil.put("qcloud_access_id", ossAccessBean.getTmpSecretId());
                    SPUtil.put("qcloud_secret_key", ossAccessBean.getTmpSecretKey());
                    SPUtil.put("qcloud_access_token", ossAccessBean.getSessionToken());
                    SPUtil.put("qcloud_exp_time", ossAccessBean.getExpiration());
                    SPUtil.put("qcloud_start_time", ossAccessBean.getStartTime());
                    SPUtil.put("qcloud_buck_name", ossAccessBean.getBuckName());
                    SPUtil.put("qcloud_region", ossAccessBean.getRegion());
                }
            }, throwable -> {
            });
        }
    }

    /**
     * Routes bound view clicks by id after AntiShake drops repeated taps.
     */
    @Override
    public void onViewClick(View v) {
        if (AntiShake.check(v)) {
            return;
        }
        if (v.getId() == R.id.iv_menu) {
            // Opening the drawer also redraws its header from the database.
            mBinding.draw.openDrawer(GravityCompat.START);
            refreshSlideMenu();
        } else if (v.getId() == R.id.tv_memo) {
            openMemoFragment();
            mBinding.draw.closeDrawers();
        } else if (v.getId() == R.id.tv_recharge) {
            ARouterUtils.startWithActivity(MainActivity.this, "/pay/PurchaseActivity");
        } else if (v.getId() == R.id.cl_time_card) {
            ARouterUtils.startWithActivity(MainActivity.this, "/pay/TransTimeDetailActivity");
        } else if (v.getId() == R.id.iv_arrow
                || v.getId() == R.id.tv_file_title) {
            // Both the arrow and the folder title toggle the folder list.
            isFolderExpanded = !isFolderExpanded;
            refreshFolderState(isFolderExpanded);
        } else if (v.getId() == R.id.iv_set
                || v.getId() == R.id.iv_head
                || v.getId() == R.id.tv_nickname) {
            ARouterUtils.startWithActivity(MainActivity.this, "/set/SetActivity");
        } else if (v.getId() == R.id.iv_vip) {
            ARouterUtils.startWithActivity(MainActivity.this, "/pay/PurchaseActivity");
        } else if (v.getId() == R.id.iv_device) {
            ARouterUtils.startWithActivity(MainActivity.this, "/app/DeviceScanActivity");
        } else if (v.getId() == R.id.iv_device_connected
                || v.getId() == R.id.iv_device_connected_state) {
            ARouterUtils.startWithActivity(MainActivity.this, "/app/DeviceConnectedActivity");
        } else if (v.getId() == R.id.iv_noti) {
            ARouterUtils.startWithActivity(MainActivity.this, "/app/NoticesListActivity");
        } else if (v.getId() == R.id.guest_mask_view) {
            showLoginDialog();
        } else if (v.getId() == R.id.has_noti_mask_view) {
            refreshNoti(-1);
        } else if (v.getId() == R.id.iv_scan) {
            toQueryScanAndBluetoothPermission();
        } else if (v.getId() == R.id.iv_benefit_device) {
            // Does nothing without a benefit device; otherwise opens the device page in
            // benefit-only mode with that device's name.
            if (DataHandle.getIns().getBenefitDevice() == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putBoolean("isBenefitOnlyDevice", true);
            bundle.putString("deviceName", DataHandle.getIns().getBenefitDevice().getName());
            ARouterUtils.startWithActivity(MainActivity.this, "/app/DeviceConnectedActivity", bundle);
        }
    }

    /**
     * Returns the same layout that initView inflates through DataBindingUtil.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Hides the banner and closes the drawer without animation before pausing, so neither is left
     * open when the screen returns.
     */
    @Override
    protected void onPause() {
        refreshNoti(-1);
        mBinding.draw.closeDrawer(GravityCompat.START, false);
        super.onPause();
    }
}
