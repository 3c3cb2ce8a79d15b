/*
 * Hosts a RecordListFragment and serves as its listener, turning item taps and long-press popups
 * into play, edit, pin, share, delete, upload and transcription actions on AudioInfo records.
 * Uploads run as a queue in waiting2UploadList. reqFileSize asks the server to accept the total
 * size, upload2OSS sends the main file and an optional _L/_F pair on worker threads, reqAddRecord
 * registers the record, and uploadSuccess and reqAudioInfo fetch the server copy and move on to
 * the next entry. Transcriptions are tracked in waiting2TranscribeList and polled through mHandler
 * every two seconds until transcribeProgressMap reaches 100. Most actions read the shared
 * nowClickItem, isLocalAudio and itemPos fields, so itemClick, showItemPop or click2Transcribe
 * must set them first.
 */
package com.nortalix.jvc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.Label;
import com.nortalix.common.model.LocalFileBean;
import com.nortalix.common.model.Transcribe;
import com.nortalix.common.model.UploadAudio;
import com.nortalix.common.model.UploadAudioInfo;
import com.nortalix.common.model.VideoFile;
import com.nortalix.jvc.R;
import com.nortalix.jvc.common.MyEnum;
import com.nortalix.jvc.db.SQLiteDataBaseManager;
import com.nortalix.jvc.fragment.RecordListFragment;
import com.nortalix.common.http.Api;
import com.nortalix.jvc.util.AppUtils;
import com.nortalix.jvc.util.StringUtil;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.jvc.view.AudioDeleteView;
import com.nortalix.jvc.view.AudioLongClickPopup;
import com.nortalix.jvc.view.AudioOperateDialog;
import com.nortalix.jvc.view.AudioS2tHomeDialog;
import com.nortalix.jvc.view.AudioS2tNoticDialog;
import com.nortalix.jvc.view.AudioSaveDialog;
import com.nortalix.jvc.view.AudioShareView;
import com.nortalix.jvc.view.AudioShareViewForValid;
import com.nortalix.jvc.view.CouponNoticDialog;
import com.nortalix.lib_base.app.AppManager;
import com.nortalix.lib_base.common.BaseDataHandle;
import com.nortalix.lib_base.http.Fault;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.storage.OnUploadListener;
import com.nortalix.lib_base.storage.OssManager;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.BitmapUtil;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.JsonUtils;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.RegexUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.update.UpdateManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the listener interfaces of the list fragment, the operate dialog, both share views
 * and the delete view, so each of those components calls back into the shared state kept here
 * rather than holding its own.
 */
public class RecordListActivity extends BaseSwipebackActivity implements RecordListFragment.OnFragmentInteractionListener, AudioOperateDialog.AudioOperateListener, AudioShareView.MyOnClickListener, AudioShareViewForValid.ValidOnClickListener, AudioDeleteView.MyOnClickListener {

    private RecordListFragment fragment;
    AudioS2tHomeDialog audioS2tHomeDialog;
    AudioSaveDialog audioSaveDialog;
    /**
     * Upload queue. Index 0 is the entry being uploaded: the UPLOADING handler, reqAddRecord and
     * reqAudioInfo all read or replace index 0, and reqAudioInfo removes it before starting the
     * next one.
     */
    List<AudioInfo> waiting2UploadList = new ArrayList<>();
    /**
     * Items whose transcription was requested. Local items wait here through their upload until
     * reqAudioInfo matches them by title and assigns a server id.
     */
    List<AudioInfo> waiting2TranscribeList = new ArrayList<>();
    /**
     * Collects most Rx subscriptions so onDestroy can drop their pending callbacks. deleteAudio
     * and getSignForShare do not add theirs.
     */
    CompositeDisposable mDis = new CompositeDisposable();
    AudioShareView audioShareView;
    BottomSheetDialog audioShareDialog, audioShareDialogValid, audioDeleteDialog;
    AudioShareViewForValid audioShareViewForValid;
    UMWeb umWeb;
    UMImage umImage;
    /**
     * Passed as the callback of each ShareAction built in getSignForShare. Every method body is
     * empty, so share outcomes change nothing on screen.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }

    };
    CouponNoticDialog couponNoticDialog;
    AudioLongClickPopup mAudioLongClickPopup;
    /**
     * Maps an audio id to the last transcription percent. reqTranscribe sets it to 0,
     * reqTranscribeProgress updates it, and the TRANSCRIBRING handler stops polling once it reads
     * 100.
     */
    HashMap<Integer, Integer> transcribeProgressMap = new HashMap<>();
    int delType;//1:本机 2：设备 3：云 4：设备+云
    /**
     * Raw screen coordinates of the last touch, delivered by event 16, used to place the
     * long-press popup.
     */
    private float mLastX;
    private float mLastY;
    /**
     * shareUrl is built in click2ShareAudio and then extended with a sign parameter in
     * getSignForShare. shareText holds the message composed from the share options.
     */
    String shareUrl, shareTitle, shareText;
    boolean isDeleteAfterRead = false;
    boolean isEncrypt = false;
    int validPeriod;
    /**
     * Item the current action applies to. Most click2* and delete methods read it without taking a
     * parameter.
     */
    AudioInfo nowClickItem;
    /**
     * isToTop is true when the next pin action would pin the item, meaning it is not pinned yet.
     * It flips after each successful pin or unpin, and the popup's dismiss listener uses it to
     * pick the row colour.
     */
    boolean isLocalAudio, isClickInfo, isToTop;
    int itemPos;
    Intent intent;
    View itemView;
    Bundle bundle;
    String uid; //users ID
    @Override
    public int getLayoutId() {
        return R.layout.activity_record_list;
    }

    @Override
    public void initToolBar() {
    }

    @Override
    public void initView() {
        // Must be created before any action runs, because pinning, local deletion and the upload
        // pipeline all query this database helper.
        manager = new SQLiteDataBaseManager(this);
        // Falls back to "0" when no user id is stored; the value is then used as a plain string
        // key in database queries and upload paths.
        uid = (String) SPUtil.get("user_id","0");

        fragment = RecordListFragment.newInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, fragment);

        // The transaction has not been committed yet, so isAdded reflects the fragment manager's
        // state before this add; the branch only decides what gets logged.
        if(fragment.isAdded()){
            LogUtil.i("0:"+fragment.toString());
            transaction.show(fragment);
        }else{
            LogUtil.i("2");
        }

        // Commits even if the activity state was already saved, avoiding the IllegalStateException
        // a plain commit would throw; the cost is that the add may be lost on state restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposables drops pending network callbacks that would otherwise touch the
        // fragment and views of a destroyed activity.
        mDis.clear();
        // Removes queued UPLOADING and TRANSCRIBRING messages so the one-second and two-second
        // polling loops end with the activity.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onEventMainThread(EventBean bean) {
        super.onEventMainThread(bean);
        switch (bean.getFrom()) {
            case 13:
                // Acts only when this activity is in front, so an instance lower in the back stack
                // does not also send an edit request for its own nowClickItem.
                if (AppManager.getAppManager().currentActivity() == context) {
                    LogUtil.i("Main");
                    reqEditAudioInfo(nowClickItem.getId());
                }
                break;
            case 16:
                MotionEvent motionEvent = (MotionEvent) bean.getMotionEvent();
                mLastX = motionEvent.getRawX();
                mLastY = motionEvent.getRawY();
                break;

            case 18:
                // Event 18 starts the head of the queue only when every entry is still WAITING.
                // For example, a queue of [WAITING, WAITING] calls reqFileSize on the first path,
                // while [SYNC2CLOUD, WAITING] does nothing because an upload is already running.
                if (waiting2UploadList.size() > 0) {
                    boolean isUniqueFile = true;
                    for (AudioInfo audioInfo : waiting2UploadList) {
                        if (audioInfo.getState() != MyEnum.Audio_Upload_State.WAITING.type) {
                            isUniqueFile = false;
                        }
                    }
                    if (isUniqueFile) {
                        reqFileSize(waiting2UploadList.get(0).getLocal_path());
                    }
                }
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.intent = intent;
        if (intent != null) {
            LogUtil.i("Main_onNewIntent:" + intent.getAction());
        }
        fragment.setIntent(intent);


    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i("RecordListActivity_onActivityResult");
        fragment.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        doBack();
    }

    /**
     * Posts EventBean 50 before finishing and removes pending handler messages, so no progress
     * poll fires after the activity is gone.
     */
    private void doBack(){
        EventBus.getDefault().post(new EventBean<>(50));
        mHandler.removeCallbacksAndMessages(null);
        finish();
    }

    /**
     * item事件
     *
     * @param audioInfo
     * @param pos
     */
    @Override
    public void itemClick(AudioInfo audioInfo, int pos) {
        nowClickItem = audioInfo;
        isLocalAudio = audioInfo.getId() == 0 || isLocalAudio(nowClickItem);
        itemPos = pos;

        new AudioOperateDialog(this, null).setDate(nowClickItem);
    }

    @Override
    public void showItemPop(AudioInfo audioInfo, int pos, View view) {
        itemView = view;
        nowClickItem = audioInfo;
        isLocalAudio = audioInfo.getId() == 0 || isLocalAudio(nowClickItem);
        itemPos = pos;
        boolean isToCurrentTop;
        // A local item's pin state lives in the database as the string "0" or not "0", while a
        // remote item uses getIstop. In both cases a value of 0 means "offer pin".
        if(isLocalAudio){
            isToCurrentTop = manager.getIsAudioTop(""+uid, nowClickItem.getLocal_path()).equals("0")? true : false;
        }else{
            isToCurrentTop = nowClickItem.getIstop()==0 ? true :false;
        }
        isToTop = isToCurrentTop;

        mAudioLongClickPopup = AudioLongClickPopup.create(this,isToCurrentTop, v -> {
            // click callback
            int id = v.getId();
            if (id == AudioLongClickPopup.topIds) {
                // Passes the audioInfo captured by this lambda, while click2Top itself reads
                // nowClickItem for unpinning and for remote items.
                click2Top(isLocalAudio, audioInfo);
            } else if (id == AudioLongClickPopup.uploadIds) {
                click2Upload();
            } else if (id == AudioLongClickPopup.infoIds) {
                click2ShowAudioInfo(false);
            } else if (id == AudioLongClickPopup.shareFileIds) {
                click2ShareAudio();
            } else if (id == AudioLongClickPopup.shareTxtIds) {
                click2ShareTxt();
            } else if (id == AudioLongClickPopup.delIds) {
                click2Delete();
            }
            // Each choice, handled or not, closes the popup, which fires the dismiss listener
            // below.
            mAudioLongClickPopup.dismiss();
        }, audioInfo).apply();

        mAudioLongClickPopup.showEverywhere(view, (int) mLastX, (int) mLastY);
        view.setBackgroundResource(R.color.color_11);
        // isToTop is read at dismiss time, after any pin change. If pinning succeeds synchronously
        // (local case), isToTop becomes false and the row gets color_05; an unpinned row returns
        // to white.
        mAudioLongClickPopup.setOnDismissListener(() ->
                view.setBackgroundResource(isToTop?R.color.white:R.color.color_05)
        );
    }

    /**
     * 上传中
     */
    private static final int UPLOADING = 1003;
    /**
     * 转写中
     */
    private static final int TRANSCRIBRING = 1006;
    /**
     * handler
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UPLOADING:
                    // itemUploadPercent is written by upload worker threads; this loop only reads
                    // it and pushes it to the list.
                    LogUtil.i("上传中..." + waiting2UploadList.size() + "  " + itemUploadPercent);

                    if (waiting2UploadList.size() > 0) {
                        // Clamps the shown progress to 100 and switches the state to
                        // SYNC2CLOUD_SUCCESS once the average reaches 100. For example, 60 keeps
                        // SYNC2CLOUD and posts another check a second later, while 100 stops the
                        // loop.
                        waiting2UploadList.get(0).setProgress(itemUploadPercent <= 100 ? itemUploadPercent : 100);
                        waiting2UploadList.get(0).setState(itemUploadPercent < 100 ? MyEnum.Audio_Upload_State.SYNC2CLOUD.type : MyEnum.Audio_Upload_State.SYNC2CLOUD_SUCCESS.type);
                        fragment.notifyUploadList(waiting2UploadList);
                        if (itemUploadPercent < 100) {
                            mHandler.sendEmptyMessageDelayed(UPLOADING, 1000);
                        }
                    }
                    break;
                case TRANSCRIBRING:
                    int vid = msg.arg1;
                    // Any value other than 100 triggers another progress request; that request
                    // schedules the next TRANSCRIBRING message itself, two seconds later.
                    if (transcribeProgressMap.get(vid) != 100) {
                        reqTranscribeProgress(vid);
                    } else {
                        int pos = 0;
                        for (int i = 0; i < waiting2TranscribeList.size(); i++) {
                            if (waiting2TranscribeList.get(i).getId() == vid) {
                                pos = i;
                                waiting2TranscribeList.get(i).setIstranscribe(1);
                            }
                        }
                        // Matching entries are marked with istranscribe 1 and the list is handed
                        // to the fragment before the entry is removed, so the fragment sees the
                        // final state.
                        fragment.notifyWaitingTranscribeList(waiting2TranscribeList);
                        waiting2TranscribeList.remove(pos);
                    }
                    break;
            }
        }
    };

    MultipartBody.Part part;
    String imageType = "multipart/form-data";
    /**
     * Paths of the current upload. Index 0 is the main file; indexes 1 and 2 are the _L and _F
     * companions when both exist. OSS callbacks report positions that index this list.
     */
    List<String> filePaths = new ArrayList<>();
    /**
     * Uploaded URL per file position. The upload counts as complete when this map has one entry
     * per path.
     */
    HashMap<Integer, String> ossUrls = new HashMap<>();
    /**
     * One UploadAudio per finished file, built by initAudios and sorted into the add-record
     * request.
     */
    List<UploadAudio> uploadAudioList = new ArrayList<>();
    /**
     * Latest percent per file position, averaged into itemUploadPercent.
     */
    List<Integer> percentList = new ArrayList<>();
    SQLiteDataBaseManager manager;
    int itemUploadPercent = 0;
    /**
     * Set when an upload starts and cleared by the first progress report, so the UPLOADING handler
     * loop is started once per upload2OSS call.
     */
    boolean uploading = false;
    /**
     * Pin flag of the file being registered, parsed from the database's string value; sent to the
     * server and used by uploadSuccess to drop the local pin row.
     */
    int uploadingFileIsTop;
    String uploadingFilePath;

    @Override
    public void autoUpload(List<AudioInfo> list) {
        isLocalAudio = true;
        if (waiting2UploadList == null || waiting2UploadList.size() == 0) {
            waiting2UploadList.addAll(list);
            reqFileSize(waiting2UploadList.get(0).getLocal_path());
        } else {
            for (AudioInfo info : list) {
                boolean isUniqueFile = true;
                for (AudioInfo waitingItem : waiting2UploadList) {
                    if (waitingItem.getLocal_path().equals(info.getLocal_path())) {
                        isUniqueFile = false;
                    }
                }
                if (isUniqueFile) {
                    waiting2UploadList.add(info);
                }
            }
        }
    }

    @Override
    public void click2ShowAudioInfo(boolean isToEdit) {
        if (!isLocalAudio) {
            isClickInfo = true;
            audioSaveDialog = new AudioSaveDialog(this, nowClickItem);
            if (isToEdit) audioSaveDialog.clickEditBtn();
        } else {
            ToastUtil.showTextToast(this, R.string.file_info_refuse);
        }
    }

    @Override
    public void click2Play() {
        bundle = new Bundle();
        if (!isLocalAudio) {
            bundle.putInt("audio_id", nowClickItem.getId());
        } else {
            bundle.putString("local_audio_url", nowClickItem.getLocal_path());
        }

        ARouterUtils.startWithActivity(this, "/app/RecordInfoActivity",bundle);
    }
    @Override
    public void click2Transcribe(AudioInfo audioInfo, int position) {
        nowClickItem = audioInfo;
        isLocalAudio = audioInfo.getId() == 0 || isLocalAudio(nowClickItem);
        itemPos = position;

        click2SpeechToText();
    }

    /**
     * Returns true only when the first VideoFile has an empty URL; a null item or an empty file
     * list returns false. Callers also treat id 0 as local.
     */
    private boolean isLocalAudio(AudioInfo audioInfo) {
        if(audioInfo==null||audioInfo.getVideoFileinformations().size()==0){
            return false;
        }
        return BaseStringUtil.isStringEmpty(((VideoFile) audioInfo.getVideoFileinformations().get(0)).getVideoUrl());
    }

    @Override
    public void click2SpeechToText() {
        audioS2tHomeDialog = new AudioS2tHomeDialog(this, null, new AudioS2tHomeDialog.AudioS2TListener() {
            @Override
            public void s2tStart(String language, int type) {
                nowClickItem.setLanguage(language);
                nowClickItem.setVideoType(type);
                waiting2TranscribeList.add(nowClickItem);
                // A local item is uploaded first, and reqAudioInfo starts its transcription once
                // the server id is known. A remote item is transcribed right away.
                if (isLocalAudio) {
                    click2Upload();
                } else {
                    reqTranscribe(nowClickItem.getId(), type, language);
                }
            }

            @Override
            public void s2tNotic() {
                // The notice dialog temporarily replaces the home dialog, and its close callback
                // shows the home dialog again for the same file type.
                audioS2tHomeDialog.hide();
                new AudioS2tNoticDialog(RecordListActivity.this, dialog -> {
                    audioS2tHomeDialog.show(nowClickItem.getVideofiletype());
                });
            }
        });

        audioS2tHomeDialog.show(nowClickItem.getVideofiletype());
    }

    @Override
    public void click2Auth() {
        if (!isLocalAudio) {
            int authFlag = nowClickItem.getIsauthentication();
            // 认证标识：0：未认证 1：通过 2：审核中 3：未通过
            if (authFlag == 0) {
                bundle = new Bundle();
                bundle.putInt("audioId", nowClickItem.getId());
            } else if (authFlag == 1) {
                ToastUtil.showNotic(this, R.string.file_auth_success);
            } else if (authFlag == 2) {
                ToastUtil.showNotic(this, R.string.file_auth_ing);
            } else if (authFlag == 3) {
                ToastUtil.showNotic(this, R.string.file_auth_fail);
            }
        } else {
            ToastUtil.showTextToast(this, R.string.file_auth_refuse);
        }
    }

    /*---------------------share text---------------------*/
    @Override
    public void click2ShareTxt() {
        if (!isLocalAudio) {
            if (nowClickItem.getIstranscribe() == 1) {
                String shareFileHttpUrl = StringUtil.getHttpUrl()+"/serviceVideoApp/exportWord?videoid=" + nowClickItem.getId();
                String filePath = nowClickItem.getTitle() + ".docx";
                // This local manager is the download helper and shadows the database field of the
                // same name within this block.
                UpdateManager manager = new UpdateManager(RecordListActivity.this);
                manager.downloadFile(shareFileHttpUrl, filePath);
                manager.setDownloadListener(new UpdateManager.DownloadListener() {
                    @Override
                    public void downloading(int progress) {
                        LogUtil.i("下载中：" + progress);
                    }

                    @Override
                    public void downloadCompleted(String filePath) {
                        LogUtil.i("下载完成:" + filePath);
                        DialogUtils.hideLoadingDialog();

                        FileUtils.shareFile(RecordListActivity.this,filePath);
                    }
                });
                // The loading dialog stays up until downloadCompleted hides it; no other path in
                // this listener hides it.
                DialogUtils.showLoadingDialog(this);
            } else {
                ToastUtil.showTextToast(this, R.string.file_download_refuse_2text);
            }
        } else {
            ToastUtil.showTextToast(this, R.string.file_download_refuse);
        }
    }

    /**
     * Local items are pinned or unpinned in the database right away, with the toast chosen before
     * isToTop flips. Remote items send the opposite of getIstop to the server, and
     * reqReplacefiletop flips isToTop only on success.
     */
    public void click2Top(boolean isLocalAudio, AudioInfo audio) {
        if (isLocalAudio) {
            if (isToTop) {
                manager.insertTop(audio);
            } else {
                manager.deleteTopInfo(nowClickItem.getLocal_path(), "" + uid);
            }


            ToastUtil.showTextToast(this, isToTop ? R.string.pop_top_success : R.string.pop_untop_success);
            isToTop = !isToTop;
            fragment.notifyList();
        } else {
            reqReplacefiletop(nowClickItem.getId(), nowClickItem.getIstop() == 0 ? 1 : 0);
        }
    }

    @Override
    public void click2Upload() {
        if (!FileUtils.isFileExist(nowClickItem.getLocal_path())) {
            ToastUtil.showTextToast(this, R.string.toast_file_does_not_exist_or_deleted);
            return;
        }
        if (isLocalAudio || BaseStringUtil.isStringEmpty(nowClickItem.getFilesite())) {
            nowClickItem.setState(MyEnum.Audio_Upload_State.WAITING.type);
            nowClickItem.setProgress(0);
            nowClickItem.setFiletime((int) FileUtils.getAudioFileVoiceTime(nowClickItem.getLocal_path()));
            waiting2UploadList.add(nowClickItem);

            if (waiting2UploadList.size() == 1) {
                reqFileSize(nowClickItem.getLocal_path());
            } else {
                fragment.notifyUploadList(waiting2UploadList);
            }
        }
    }

    @Override
    public void click2ShareAudio() {
        if (isLocalAudio) {
            share2Local();
        } else {
            if (BaseStringUtil.isStringEmpty(nowClickItem.getFilesite())) {
                if (StringUtil.getLocalFilePathIfExist(this,uid, nowClickItem.getId())) {
                    share2Local();
                } else {
                    ToastUtil.showTextToast(this, R.string.toast_file_does_not_exist_or_deleted);
                }
            } else {
                audioShareDialog = new BottomSheetDialog(this);
                audioShareView = new AudioShareView(this, null,isLocalAudio);
                audioShareDialog.setContentView(audioShareView);
                audioShareView.setDialog(audioShareDialog);
                LayoutUtil.setBottomSheetDialogBgColor(this,audioShareView);
                audioShareDialog.show();

                // isLocalAudio is false in this branch, so fileid is always the item id. The
                // sharetime stamp is taken now, and getSignForShare later appends the sign, so
                // this must run before toShare.
                shareUrl = "https://web.share.example/sharing" + "sharing?fileid=" + (isLocalAudio ? 0 : nowClickItem.getId()) + "&sharetime=" + DateUtil.getDateFromTimestamp(System.currentTimeMillis(), DateUtil.YYYY_MM_DD_HH_MM_SS);
                shareTitle = nowClickItem.getTitle();
                umImage = new UMImage(this, BitmapUtil.drawable2Bitmap(getResources().getDrawable(R.drawable.share_icon)));
            }
        }
    }

    @Override
    public void share2Local() {
        FileUtils.shareAudio(this,StringUtil.getLocalFilePathIfExist(this, nowClickItem.getFilesite(),uid, nowClickItem.getId()));
    }

    @Override
    public void click2Delete() {
        deleteLocalCloud();
    }

    @Override
    public void shareCancel() {
        // Assumes click2ShareAudio already created audioShareDialog.
        audioShareDialog.dismiss();
    }

    @Override
    public void  click2UpdateSharePermission(boolean isEncrypt, boolean isDeleteAfterRead, int validPeriod) {}

    @Override
    public void showValidView(int validPeriod) {
        audioShareDialog.dismiss();

        audioShareDialogValid = new BottomSheetDialog(context);
        audioShareViewForValid = new AudioShareViewForValid(context, null, validPeriod);
        audioShareDialogValid.setContentView(audioShareViewForValid);

        audioShareViewForValid.setDialog(audioShareDialogValid);
        LayoutUtil.setBottomSheetDialogBgColor(this,audioShareViewForValid);
        audioShareDialogValid.show();
    }

    @Override
    public void toShare(int type, boolean isEncrypt, boolean isDeleteAfterRead, int validPeriod) {
        this.isEncrypt = isEncrypt;
        this.isDeleteAfterRead = isDeleteAfterRead;
        this.validPeriod = validPeriod;

        if (!isLocalAudio) {
            getSignForShare(type);
        } else {
            ToastUtil.showTextToast(this, R.string.file_share_refuse);
        }

    }

    @Override
    public void valid(int validPeriod) {
        audioShareDialog.show();
        audioShareView.refreshValid(validPeriod);
    }

    @Override
    public void deleteLocal() {
        DialogUtils.showMsg(this, R.string.reminder, R.string.audio_delete_remind, (context, bulder, dialog, which, type, text) -> {
            delType = 1;
            localFileDelete();
            deleteLocalTopInfo();
            delSuccess();
        }, true, true);
    }

    @Override
    public void deleteLocalDevice() {
        DialogUtils.showMsg(this, R.string.reminder, R.string.audio_delete_remind, (context, bulder, dialog, which, type, text) -> {
            delType = 2;
            localFileDelete();
            deleteLocalTopInfo();
            delSuccess();
        }, true, true);
    }

    @Override
    public void deleteLocalCloud() {
        // For remote items the success toast and list refresh wait for the server delete; a local
        // item has nothing on the server, so it finishes right away.
        DialogUtils.showMsg(this, R.string.reminder, R.string.audio_delete_remind, (context, bulder, dialog, which, type, text) -> {
            delType = 3;
            localFileDelete();
            deleteLocalTopInfo();
            if (isLocalAudio) {
                delSuccess();
            } else {
                deleteAudio(nowClickItem.getId());
            }

        }, true, true);
    }

    @Override
    public void deleteLocalDeviceCloud() {
        DialogUtils.showMsg(this, R.string.reminder, R.string.audio_delete_remind, (context, bulder, dialog, which, type, text) -> {
            delType = 4;
            localFileDelete();
            deleteLocalTopInfo();
            if (isLocalAudio) {
                delSuccess();
            } else {
                deleteAudio(nowClickItem.getId());
            }
        }, true, true);
    }

    private void deleteLocalTopInfo() {
        // Pin rows are keyed by local path and user, so this also clears a pin left by a remote
        // item's downloaded copy.
        manager.deleteTopInfo(nowClickItem.getLocal_path(), "" + uid);
    }

    /**
     * A local item deletes its own path. A remote item looks up its downloaded copies for this
     * user and deletes only the first one found; if none is recorded, nothing is removed.
     */
    private void localFileDelete() {
        if (isLocalAudio) {
            localFileDelete(nowClickItem.getLocal_path());
        } else {
            List<LocalFileBean> beans = new ArrayList<>();
            beans.addAll(manager.getLocalFilePath(uid, nowClickItem.getId()));

            if (beans.size() != 0) localFileDelete(beans.get(0).getLocalPath());
        }
    }

    private void localFileDelete(String filePath) {
        // Empty paths are ignored; otherwise the file is deleted before its database row is
        // removed.
        if(BaseStringUtil.isStringEmpty(filePath)){
            return;
        }
        FileUtils.localFileDelete(filePath);
        manager.deleteLocalFilePath(filePath, uid);
    }

    /**
     * An empty reply collection counts as success; otherwise the message stored by BaseDataHandle
     * is shown. On failure, a Fault goes to AppUtils.checkCode, and any other error is shown with
     * a retry action that repeats the same call, a pattern the other requests here share.
     */
    private void deleteAudio(int audioId) {
        new Api(this).delRecord("" + audioId)
                .subscribe(s -> {
                    if (s.size() == 0) {
                        delSuccess();
                    } else {
                        ToastUtil.showTextToast(this, BaseDataHandle.getIns().getMsg());
                    }
                }, throwable -> {
                    if (throwable instanceof Fault) {
                        AppUtils.checkCode(this);
                    } else {
                        AppUtils.show(this, throwable, () -> deleteAudio(audioId));
                    }
                });
    }

    private void delSuccess() {
        ToastUtil.showTextToast(this, getResources().getString(R.string.audio_delete_success));
        fragment.notifyList();
    }

    /**
     * state is the value being requested: 1 pins and 0 unpins. It picks the toast, and isToTop
     * flips only after the server accepts it.
     */
    private void reqReplacefiletop(int id, int state) {
        mDis.add(new Api(this).replacefiletop(id, state)
                .subscribe(s -> {
                    ToastUtil.showTextToast(this, state == 1 ? R.string.pop_top_success : R.string.pop_untop_success);
                    isToTop = !isToTop;
                    fragment.notifyList();
                }, throwable -> {
                    if (throwable instanceof Fault) {
                        AppUtils.checkCode(this);
                    } else {
                        AppUtils.show(this, throwable, () -> reqReplacefiletop(id, state));
                    }
                }));
    }

    /*----------upload-----------*/
        private void reqAudioInfo(int audioId) {
        mDis.add(new Api(this).recordDetails(audioId)
            .subscribe(audio -> {
                audio.setLocal_path(waiting2UploadList.get(0).getLocal_path());
                waiting2UploadList.set(0, audio);
                fragment.notifyUploadList(waiting2UploadList);

                localFileDelete(uploadingFilePath);

                // Items that had transcription requested before upload are matched to the new
                // record by title and receive its server id, so their transcription request can go
                // out now.
                for (AudioInfo info : waiting2TranscribeList) {
                    if (info.getTitle().equals(audio.getTitle())) {
                        info.setId(audio.getId());
                        reqTranscribe(audio.getId(), info.getVideoType(), info.getLanguage());
                    }
                }
                // Removing the head only here means no second upload starts while a registration
                // is still pending.
                waiting2UploadList.remove(0);
                if (waiting2UploadList.size() > 0) {
                    reqFileSize(waiting2UploadList.get(0).getLocal_path());
                }
            }, throwable -> {
                if (throwable instanceof Fault) {
                    AppUtils.checkCode(this);
                } else {
                    AppUtils.show(this, throwable, () -> reqAudioInfo(audioId));
                }
            }));
    }

    /**
     * On acceptance, matching queue entries get istranscribe 2 and progress starts at 0. The first
     * poll is posted two seconds later, carrying the id in arg1.
     */
    private void reqTranscribe(int id, int type, String language) {
        mDis.add(new Api(this).transcribe(id, type, language)
                .subscribe(s -> {
                    ToastUtil.showTextToast(this, R.string.file_transcribe_ing);
                    for (int i = 0; i < waiting2TranscribeList.size(); i++) {
                        if (waiting2TranscribeList.get(i).getId() == id) {
                            waiting2TranscribeList.get(i).setIstranscribe(2);
                        }
                    }
                    fragment.notifyWaitingTranscribeList(waiting2TranscribeList);
                    transcribeProgressMap.put(id, 0);

                    Message message = new Message();
                    message.what = TRANSCRIBRING;
                    message.arg1 = id;
                    mHandler.sendMessageDelayed(message, 2000);
                }, throwable -> {
                    if (throwable instanceof Fault) {
                        AppUtils.checkCode(this);
                    } else {
                        AppUtils.show(this, throwable, () -> reqTranscribe(id, type, language));
                    }
                }));
    }

    /**
     * Each reply stores the percent and schedules the next TRANSCRIBRING message two seconds
     * later. For example, replies of 30, 70 and then 100 produce three polls before the handler
     * ends the loop.
     */
    private void reqTranscribeProgress(int id) {
        mDis.add(new Api(this).transcribeProgress(id)
                .subscribe(n -> {
                    LogUtil.i("这里是列表页转写进度");
                    transcribeProgressMap.put(id, n);
                    Message message = new Message();
                    message.what = TRANSCRIBRING;
                    message.arg1 = id;
                    mHandler.sendMessageDelayed(message, 2000);
                }, throwable -> {
                    // A 403 code recorded by BaseDataHandle is treated as a failed transcription:
                    // the entry is marked 1, the list is refreshed, and the entry is dropped with
                    // no retry.
                    if (BaseDataHandle.getIns().getCode() == 403) {
                        ToastUtil.showTextToast(this, R.string.file_transcribe_fail);
                        int pos = 0;
                        for (int i = 0; i < waiting2TranscribeList.size(); i++) {
                            if (waiting2TranscribeList.get(i).getId() == id) {
                                pos = i;
                                waiting2TranscribeList.get(i).setIstranscribe(1);
                            }
                        }
                        fragment.notifyWaitingTranscribeList(waiting2TranscribeList);
                        waiting2TranscribeList.remove(pos);
                    } else {
                        if (throwable instanceof Fault) {
                            AppUtils.checkCode(this);
                        } else {
                            AppUtils.show(this, throwable, () -> reqTranscribeProgress(id));
                        }
                    }
                }));
    }

    /**
     * The server check covers the main file plus the _L and _F companions, which count only when
     * both exist, matching what upload2OSS sends. For example, files of 10, 4 and 4 MB report 18
     * MB, but with only the _L file present just 10 MB is reported.
     */
    private void reqFileSize(String filePath) {
        long fileSize = FileUtils.getFileSize(filePath);
        String filePathL = FileUtils.getFilePathL(filePath);
        String filePathF = FileUtils.getFilePathF(filePath);

        long totalFileSize = fileSize;
        if (FileUtils.isFileExist(filePathL) && FileUtils.isFileExist(filePathF)) {
            totalFileSize = fileSize + FileUtils.getFileSize(filePathL) + FileUtils.getFileSize(filePathF);
        }

        mDis.add(new Api(this).fileSize(totalFileSize)
                .subscribe(model -> {
                    upload2OSS(filePath);
                }, throwable -> {
                    if (throwable instanceof Fault) {
                        AppUtils.checkCode(this);
                    } else {
                        AppUtils.show(this, throwable, () -> reqFileSize(filePath));
                    }
                }));
    }

    /**
     * Resets the per-upload state and uploads each path on its own thread. A path's index becomes
     * its position in the callbacks, and files are stored under the user id and today's yyyyMMdd
     * date.
     */
    private void upload2OSS(String localFilePath) {

        if (FileUtils.isFileExist(localFilePath)) {
            // Arms the one-time start of the UPLOADING handler loop, which the first progress
            // report triggers.
            uploading = true;
            filePaths.clear();
            filePaths.add(localFilePath);
            ossUrls.clear();
            percentList.clear();
            uploadAudioList.clear();

            LogUtil.i("filePath1:" + filePaths.get(0));
            String filePathL = FileUtils.getFilePathL(localFilePath);
            String filePathF = FileUtils.getFilePathF(localFilePath);
            if (FileUtils.isFileExist(filePathL) && FileUtils.isFileExist(filePathF)) {
                filePaths.add(filePathL);
                filePaths.add(filePathF);
                LogUtil.i("filePath2:" + filePaths.get(1));
                LogUtil.i("filePath3:" + filePaths.get(2));
            }
            for (int i = 0; i < filePaths.size(); i++) {
                int finalI = i;
                new Thread(() -> {
                    OssManager.getInstance().multipartUplaod2(
                            RecordListActivity.this,
                            finalI,
                            filePaths.get(finalI),
                            uid,
                            DateUtil.getCurDate(DateUtil.YYYYMMDD),
                            OssManager.ALIYUN_OSS_BUCKET,
                            new OnUploadListener() {
                                @Override
                                public void onProgress(int position, long currentSize, long totalSize, int percent) {
                                    LogUtil.i("上传中:" + position + "  " + percent + "% " + currentSize + "/" + totalSize);
                                    // Callbacks arrive on worker threads, so the shared lists and
                                    // counters are updated only while holding the activity's lock.
                                    synchronized (RecordListActivity.this) {
                                    // Percents are kept per file position. Missing slots up to a
                                    // position are filled with 0, and each report sets that
                                    // position's slot.
                                    while (percentList.size() < position + 1) {
                                        percentList.add(0);
                                    }
                                    percentList.set(position, percent);

                                    int percentSum = 0;
                                    for (int percentItem : percentList) {
                                        percentSum += percentItem;
                                    }
                                    // Dividing by the number of paths counts files that have not
                                    // reported as 0. For example, with three files at 100, 50 and
                                    // 0 the shown progress is 50; if only position 0 has reported
                                    // 60, it is 20.
                                    itemUploadPercent = percentSum / filePaths.size();
                                    if (uploading) {
                                        uploading = false;
                                        mHandler.sendEmptyMessage(UPLOADING);
                                    }
                                    }
                                }

                                @Override
                                public void onProgress(final int position, long currentSize, long totalSize) {

                                }

                                @Override
                                public void onSuccess(int position, String uploadPath, String ossUrl) {
                                    LogUtil.i("上传成功:" + position + "  " + uploadPath + "   " + ossUrl);
                                    synchronized (RecordListActivity.this) {
                                    // initAudios receives the position as its videoType, so 0
                                    // marks the main file and 1 and 2 the companions.
                                    ossUrls.put(position, ossUrl);
                                    initAudios(position, ossUrl, filePaths.get(position));
                                    // Registration starts only after the last file finishes, in
                                    // any order. The record title is the main file's name without
                                    // its extension, and the main path is passed on for time and
                                    // pin lookups.
                                    if (ossUrls.size() == filePaths.size()) {
                                        LogUtil.i("全部文件上传成功");
                                        String filename = FileUtils.getFileNameWithoutExtension(filePaths.get(0));
                                        reqAddRecord(filename, filePaths.get(0));
                                    }
                                    }
                                }

                                @Override
                                public void onFailure(int position) {
                                    LogUtil.i("上传失败：" + position);
                                    // The dialog must be shown on the UI thread. Confirming reruns
                                    // upload2OSS for the main path, which clears every list and
                                    // sends all files again, including those that had already
                                    // succeeded.
                                    runOnUiThread(() -> {
                                        DialogUtils.showMsg(RecordListActivity.this, R.string.reminder, R.string.audio_sync_fail, (context, bulder, dialog, which, type, text) -> {
                                            upload2OSS(localFilePath);
                                        }, false);
                                    });
                                }
                            },
                            0);
                }).start();
            }
        } else {
            LogUtil.i("文件不存在");
        }
    }

    /**
     * A pin held locally for the uploaded file is removed from the database, since initAudioInfo
     * already sent it to the server as isTop. The head now holds the server record, so its id is
     * valid here.
     */
    private void uploadSuccess() {
        if (uploadingFileIsTop == 1) {
            manager.deleteTopInfo(uploadingFilePath, "" + uid);
        }
        reqAudioInfo(waiting2UploadList.get(0).getId());
    }

    /**
     * Each line of the file is parsed as one JSON Transcribe. After the server accepts them, the
     * file is deleted and the queue head's server record is fetched. Read or parse errors are
     * reported through sentryMessage, and no request is sent.
     */
    private void reqAddTranscribe(int audioId, String transcribeLocalPath) {
        try {
            List<String> strings = FileUtils.readFileToList(transcribeLocalPath);
            List<Transcribe> transcribeList = new ArrayList<>();
            for (String string : strings) {
                transcribeList.add((Transcribe) JsonUtils.getIns().jsonStr2Obj(string, Transcribe.class));
            }

            mDis.add(new Api(this).addTranscibe(String.valueOf(uid), audioId, transcribeList)
                    .subscribe(s -> {
                        localFileDelete(transcribeLocalPath);
                        reqAudioInfo(waiting2UploadList.get(0).getId());
                    }, throwable -> {
                        if (throwable instanceof Fault) {
                            AppUtils.checkCode(this);
                        } else {
                            AppUtils.show(this, throwable, () -> reqAddTranscribe(audioId, transcribeLocalPath));
                        }
                    }));
        } catch (Exception e) {
            BaseAppUtils.sentryMessage(e);
        }
    }

    /**
     * Each line is a JSON object whose punctuationtitle and punctuationtime fields form one Label;
     * the file is deleted once the server accepts the list.
     */
    private void reqAddLabel(int audioId, String labelLocalPath) {
        try {
            List<String> strings = FileUtils.readFileToList(labelLocalPath);
            List<Label> labels = new ArrayList<>();
            for (String string : strings) {
                JSONObject jsonObject = JSON.parseObject(string);
                labels.add(new Label(jsonObject.getString("punctuationtitle"), jsonObject.getInteger("punctuationtime")));
            }

            mDis.add(new Api(this).addLabel(audioId, labels)
                    .subscribe(s -> localFileDelete(labelLocalPath), throwable -> {
                        LogUtil.e("addLabel:" + throwable.getLocalizedMessage());
                        if (throwable instanceof Fault) {
                            AppUtils.checkCode(this);
                        } else {
                            AppUtils.show(this, throwable, () -> reqAddLabel(audioId, labelLocalPath));
                        }
                    }));
        } catch (Exception e) {
            BaseAppUtils.sentryMessage(e);
        }
    }

    /**
     * Start time is the file's last-modified time in UTC, and end time adds the audio duration
     * from FileUtils. File type is 1 when companion files were uploaded, otherwise 0.
     */
    private UploadAudioInfo initAudioInfo(String title, String localPath) {
        File f = new File(localPath);
        Long unixTime = f.lastModified();
        UploadAudioInfo uploadAudioInfo = new UploadAudioInfo();
        uploadAudioInfo.setTitle(title);
        uploadAudioInfo.setVideoFileType(filePaths.size() > 1 ? 1 : 0);
        uploadAudioInfo.setStartTime(DateUtil.local2UTC(unixTime, DateUtil.YYYY_MM_DD_HH_MM_SS));
        uploadAudioInfo.setEndTime(DateUtil.local2UTC(unixTime + FileUtils.getAudioFileVoiceTime(localPath), DateUtil.YYYY_MM_DD_HH_MM_SS));
        uploadAudioInfo.setIsTop(uploadingFileIsTop);
        uploadAudioInfo.setLocalPath(localPath);

        // Sorts entries by videoType in descending order, for example positions finishing as [0,
        // 2, 1] are sent as [2, 1, 0], so the request order does not depend on which upload
        // finished first.
        Collections.sort(uploadAudioList, (audio1, audio2) -> Integer.compare(audio2.getVideoType(), audio1.getVideoType()));
        uploadAudioInfo.setVideoFileinformations(uploadAudioList);
        return uploadAudioInfo;
    }

    /**
     * Called from onSuccess while the lock is held. The entry stores the OSS URL, the position as
     * its type, and the file's size in KB and its duration.
     */
    private List<UploadAudio> initAudios(int videoType, String ossUrl, String localPath) {
        UploadAudio uploadAudio = new UploadAudio();
        uploadAudio.setVideoUrl(ossUrl);
        uploadAudio.setVideoType(videoType);
        uploadAudio.setVideoLength(FileUtils.getFileSizeKb(localPath));
        uploadAudio.setVideoTimeDuration((int) FileUtils.getAudioFileVoiceTime(localPath) );
        uploadAudioList.add(uploadAudio);
        return uploadAudioList;
    }

    /**
     * The path and pin flag must be set before initAudioInfo runs, since it reads
     * uploadingFileIsTop. The database's "0" or "1" string is parsed to an int.
     */
    private void reqAddRecord(String title, String filePath) {
        uploadingFilePath = filePath;
        uploadingFileIsTop = Integer.parseInt(manager.getIsAudioTop("" + uid, filePath));

        mDis.add(new Api(this).addRecord(initAudioInfo(title, filePath))
                .subscribe(audio -> {
                    // The returned record replaces the head so that uploadSuccess can read its
                    // server id.
                    waiting2UploadList.set(0, audio);
                    uploadSuccess();
                }, throwable -> {
                    LogUtil.i("putAudio_thr:" + throwable.getLocalizedMessage());
                    if (throwable instanceof Fault) {
                        AppUtils.checkCode(this);
                    } else {
                        AppUtils.show(this, throwable, () -> reqAddRecord(title, filePath));
                    }
                }));
    }
    /*----------upload-----------*/

    private void reqEditAudioInfo(int audioId) {
        if (RegexUtil.isFileName(audioSaveDialog.getmDiglog_audio_name())) {
            LogUtil.i("--reqEditAudioInfo--");
            String newLocalPath = "";
            LogUtil.i("newLocalPath:" + newLocalPath);

            mDis.add(new Api(this).editRecord(1, audioId,
                    audioSaveDialog.getmDiglog_audio_name(),
                    newLocalPath,
                    audioSaveDialog.getmDiglog_auido_address(),
                    DateUtil.getCurrentTimeZone(),//当前位置时间差
                    audioSaveDialog.getmDiglog_audio_people(),
                    audioSaveDialog.getmAudioLeave(),
                    audioSaveDialog.getmDiglog_audio_theme(),
                    ""
            )
                    .subscribe(audio -> {
                        // Local files are renamed only after the server confirms the new name, so
                        // a failed request leaves the disk unchanged.
                        renameLocalFile();

                        ToastUtil.showTextToast(this, getString(R.string.save_success));
                        audioSaveDialog.dismiss();
                        fragment.notifyList();
                    }, throwable -> {
                        if (throwable instanceof Fault) {
                            AppUtils.checkCode(this);
                        } else {
                            AppUtils.show(this, throwable, () -> reqEditAudioInfo(audioId));
                        }
                    }));

        } else {
            ToastUtil.showTextToast(this, R.string.record_info_dialog_meeting_subject_error);
        }
    }

    /**
     * Paths containing /audio/ are renamed in place, keeping the extension. Otherwise the folder
     * and file share a base name: for example, renaming .../rec1/rec1.wav to meet gives folder
     * .../meet, file .../meet/meet.wav and, if both exist, meet_L.wav and meet_F.wav.
     */
    private void renameLocalFile() {
        if (nowClickItem.getLocal_path().contains("/audio/")) {
            String desNewFilePath = FileUtils.getFolderName(nowClickItem.getLocal_path()) + "/" + audioSaveDialog.getmDiglog_audio_name() + FileUtils.getFileExtensionName(nowClickItem.getLocal_path());
            File desFile = new File(nowClickItem.getLocal_path());
            desFile.renameTo(new File(desNewFilePath));
            LogUtil.i("newFile:" + desNewFilePath);
        } else {
            if (FileUtils.isFileExist(nowClickItem.getLocal_path())) {
                String filePath = nowClickItem.getLocal_path();
                String fileNameWithOutExtension = FileUtils.getFileNameWithoutExtension(filePath);
                String dirPathOri = FileUtils.getFolderName(filePath);

                String newFileName = audioSaveDialog.getmDiglog_audio_name();
                String newFilePath = filePath.replace(fileNameWithOutExtension, newFileName);
                String dirPathNew = FileUtils.getFolderName(newFilePath);

                // The folder is renamed first, so the file and companions are then looked up under
                // the new folder. If the folder rename fails, nothing else is renamed.
                boolean dirPathRename = new File(dirPathOri).renameTo(new File(dirPathNew));
                boolean filePathReanme = false;
                if (dirPathRename) {//更新文件夹名称
                    String fileOriPathOri = dirPathNew + "/" + FileUtils.getFileName(filePath);
                    File desFile = new File(fileOriPathOri);
                    filePathReanme = desFile.renameTo(new File(newFilePath));

                    String fileLPathOri = dirPathNew + "/" + FileUtils.getFileNameWithoutExtension(filePath) + "_L.wav";
                    String fileFPathOri = dirPathNew + "/" + FileUtils.getFileNameWithoutExtension(filePath) + "_F.wav";

                    if (FileUtils.isFileExist(fileLPathOri) && FileUtils.isFileExist(fileFPathOri)) {
                        new File(fileLPathOri).renameTo(new File(dirPathNew + "/" + newFileName + "_L.wav"));
                        new File(fileFPathOri).renameTo(new File(dirPathNew + "/" + newFileName + "_F.wav"));
                    }
                }

                LogUtil.i("newFileName:" + newFileName + ";newFilePath:" + newFilePath + ";dirPathRename:" + dirPathRename + ";filePathReanme:" + filePathReanme);
            }
        }
    }

    private void getSignForShare(int type) {
        // validPeriod 0 requests 86400 seconds (1 day), 1 requests 604800 (7 days), and any other
        // value 2592000 (30 days). The read-once and encryption flags are sent as 1 or 0.
        new Api(this).getSignForShare(true, validPeriod == 0 ? 60 * 60 * 24 : validPeriod == 1 ? 60 * 60 * 24 * 7 : 60 * 60 * 24 * 30,
                isDeleteAfterRead ? 1 : 0, isEncrypt ? 1 : 0, nowClickItem.getId())
                .subscribe(model -> {
                    String sign = model.getSign();
                    String psw = model.getPsw();

                    // Requires the shareUrl built in click2ShareAudio; the returned sign is
                    // appended to it.
                    shareUrl += "&sign=" + sign;
                    shareText = "";
                    // The share text gets an extraction-code line when a password comes back and a
                    // burn-after-reading line when that option is on.
                    if (!TextUtils.isEmpty(psw)) {
                        shareText += "提取码：" + psw + "\n";
                    }

                    if (isDeleteAfterRead) {
                        shareText += "阅后即焚\n";
                    }
                    // Periods 0 and 1 add a notice that the link expires after 1 or 7 days; period
                    // 2 adds no expiry sentence.
                    if (validPeriod != 2) {
                        shareText += "该链接将在" + (validPeriod == 0 ? 1 : validPeriod == 1 ? 7 : 30) + "天后失效";
                    }

                    umWeb = new UMWeb(shareUrl);
                    umWeb.setTitle(shareTitle);
                    umWeb.setDescription(shareText);
                    umWeb.setThumb(umImage);

                    new ShareAction(RecordListActivity.this)
                            .setPlatform(type == 1 ? SHARE_MEDIA.WEIXIN :
                                    type == 2 ?
                                            SHARE_MEDIA.WEIXIN_CIRCLE :
                                            SHARE_MEDIA.QQ)
                            .setCallback(umShareListener)
                            .withMedia(umWeb)
                            .share();
                }, throwable -> {
                    if (throwable instanceof Fault) {
                        AppUtils.checkCode(this);
                    } else {
                        AppUtils.show(this, throwable, () -> getSignForShare(type));
                    }
                });
    }

    /**
     * Creates a new coupon notice of type 2 only when none exists or the current one is not
     * showing, so repeated calls do not stack dialogs.
     */
    private void showToRechargePointDialog() {
        if (couponNoticDialog == null || !couponNoticDialog.isShown())
            couponNoticDialog = new CouponNoticDialog(this, null, 2);
    }
}
