/*
 * Uploads one audio file and then registers it with the server, reporting progress, errors and
 * completion to one ICloudListener. start checks the local file, resets the item's state and
 * progress, and either uploads directly or first asks the server whether cloud space suffices. A
 * successful upload leads to reqEditRecord, which may call the sync API before completion is
 * published. Upload progress and upload failures are posted to mHandler; isHandling blocks a
 * second start until publishError or publishComplete clears it, and mDis holds API subscriptions
 * so destroy can dispose them.
 */
package com.nortalix.jvc.test.trans;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.nortalix.common.http.Api;
import com.nortalix.common.http.CommonUploadManager;
import com.nortalix.common.http.oss.OnUploadListener;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.MyEnum;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.common.BaseDataHandle;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/***
 * 单个云同步
 */
public class One2CloudModel {

    /**
     * Set on each start and cleared by destroy; the upload failure callback checks it before
     * reading a string resource.
     */
    private Context mContext;
    private AudioInfo mAudioInfo;
    /**
     * Created lazily on the first API call.
     */
    private CompositeDisposable mDis;

    /**
     * Built with only a Callback, so it delivers messages on the Looper of the thread that
     * constructed this object. The two codes below must match the literal values used in
     * onProgress and sendErrorMessage.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        //同步进度消息
        private static final int MESSAGE_WHAT_PROGRESS = 1003;
        // 错误消息
        private static final int MESSAGE_WHAT_ERROR = 9806;


        @Override
        public boolean handleMessage(Message msg) {

            // Progress is written into the item before the listener sees it.
            if (msg.what == MESSAGE_WHAT_PROGRESS) {
                int curProgress = msg.arg1;
                mAudioInfo.setProgress(curProgress);
                publishProgress(curProgress);
            } else if (msg.what == MESSAGE_WHAT_ERROR) {
                String msgString = (String) msg.obj;
                // Every error routed through the handler is reported as an OSS upload error,
                // including the zero-size check in reqEditRecord.
                publishError(MyEnum.UPLOAD_ERROR_TYPE.OSS_UPLOAD_ERROR.type, msgString);
            }
            // Returning false lets Handler go on to its own handleMessage, which does nothing by
            // default.
            return false;
        }
    });
    /**
     * True between an accepted start and the next publishError or publishComplete.
     */
    private boolean isHandling;
    /**
     * The isTran flag of the current item, passed back on completion.
     */
    private boolean transOnly;


    /**
     * Disposes pending API calls; this method does not touch an upload already started through
     * CommonUploadManager.
     */
    public void destroy() {
        mContext = null;
        if (mDis != null){
            mDis.clear();
            mDis = null;
        }
        isHandling = false;
    }

    /**
     * Calls made while an item is in progress are logged and ignored, so the caller must wait for
     * a callback before starting the next item.
     */
    public void start(Context context, AudioInfo audioInfo, boolean isTran) {
        if (isHandling) {
            LogUtil.e("One2CloudModel 正在执行");
            return;
        }
        isHandling = true;
        mContext = context;
        mAudioInfo = audioInfo;

        String local_path = audioInfo.getLocal_path();
        // A missing file fails at once through publishError, which clears isHandling and notifies
        // the listener before the toast is shown.
        if (!FileUtils.isFileExist(local_path)) {
            //文件不存在
            publishError(MyEnum.UPLOAD_ERROR_TYPE.FILE_NOT_EXIST.type, context.getString(R.string.toast_file_does_not_exist_or_deleted));
            ToastUtil.showShort(context.getString(R.string.toast_file_does_not_exist_or_deleted));
            return;
        }

        mContext = context;
        mAudioInfo = audioInfo;
        this.transOnly = isTran;

        // WAITING and zero progress are set before any network work so the item shows as pending.
        audioInfo.setState(MyEnum.AUDIO_UPLOAD_STATE.WAITING.type);
        mAudioInfo.setProgress(0);

        // 获取声音时长
        int audioFileVoiceTime = (int) FileUtils.getAudioFileVoiceTime(local_path);
        // The duration read from the file is cast to int before being stored on the item.
        mAudioInfo.setFiletime(audioFileVoiceTime);

        // Transcription uploads and VIP users skip the cloud-space check.
        if (isTran) {     // AI转写不需要经过云空间检测 直接上传文件即可
            upload2Oss();
            return;
        } else if (DataHandle.getIns().isVipOrHeadsetVip()) {
            upload2Oss();   // vip 不检测云空间
            return;
        }

        // 1.校验空间是否足够
        long fileSize = FileUtils.getFileSizeKb(local_path);
        // Sends the file size in KB to checkCloudSize; success leads to upload2Oss.
        Disposable disposable = new Api(context)
                .checkCloudSize(fileSize)
                .subscribe(model -> upload2Oss(), throwable -> {
                    // The failure reason comes from the last server code kept in BaseDataHandle,
                    // not from the throwable; the insufficient-space code maps to
                    // CLOUD_STORAGE_FULL, which Multi2CloudModel uses to drop other plain sync
                    // requests.
                    if (BaseDataHandle.getIns().getNewCode().equals(Constant.ErrorCode.INSUFFICIENT_CLOUD_SPACE.getCode())) {
                        //空间不足
                        publishError(MyEnum.UPLOAD_ERROR_TYPE.CLOUD_STORAGE_FULL.type, context.getString(R.string.me_cloud_full_sysc_unable));
                        ToastUtil.showShort(context.getString(R.string.me_cloud_full_sysc_unable));
                    } else {
                        publishError(MyEnum.UPLOAD_ERROR_TYPE.OTHER_ERROR.type, throwable.getLocalizedMessage());
                    }
                });
        if (mDis == null) {
            mDis = new CompositeDisposable();
        }
        mDis.add(disposable);
    }


    /**
     * The upload uses the stored user_id, defaulting to "0", and the current date in the
     * DateUtil.YYYYMMDD pattern.
     */
    private void upload2Oss() {
        String user_id = (String) SPUtil.get("user_id", "0");
        CommonUploadManager.getInstance().startUpload(mContext, 0, mAudioInfo.getLocal_path(), user_id, DateUtil.getCurDate(DateUtil.YYYYMMDD), new OnUploadListener() {
            // Success is not routed through mHandler; reqEditRecord runs directly from this
            // callback.
            @Override
            public void onSuccess(int taskID, String fileName, String fileUrl, long fileSize) {
                // 上传成功 请求编辑接口
                reqEditRecord(fileUrl);
            }

            @Override
            public void onFailure(int resultCode) {
                // After destroy the context is null, so the failure is dropped and no error is
                // reported.
                if (mContext == null) {
                    return;
                }
                sendErrorMessage(mContext.getString(R.string.audio_sync_fail));
            }

            @Override
            public void onProgress(int taskId, long currentSize, long totalSize, int progress) {
                LogUtil.i("onProgress:" + taskId + "  " + progress + "% " + currentSize + "/" + totalSize);
                // 1003 matches MESSAGE_WHAT_PROGRESS in the handler callback.
                Message msg = new Message();
                msg.what = 1003;
                msg.arg1 = progress;
                mHandler.sendMessage(msg);
            }

            // This overload, which carries no percentage, is ignored.
            @Override
            public void onProgress(int taskId, long currentSize, long totalSize) {

            }
        }, Constant.TYPE_AUDIO);

    }

    /**
     * Uses 9806, the handler's MESSAGE_WHAT_ERROR, so the error is published on the handler's
     * thread.
     */
    private void sendErrorMessage(String msgString) {
        Message msg = new Message();
        msg.what = 9806;
        msg.obj = msgString;
        mHandler.sendMessage(msg);
    }


    /**
     * Size is measured again here; a 0 KB result fails the item instead of registering an empty
     * file.
     */
    private void reqEditRecord(String fileUrl) {
        long fileSize = FileUtils.getFileSizeKb(mAudioInfo.getLocal_path());
        if (fileSize == 0) {
            sendErrorMessage("file size is 0 kb");
            return;
        }

        // For transcription uploads the record is registered only when isAutomaticUpload is on and
        // userCloudFull is off; otherwise completion is reported with just the uploaded URL.
        if (transOnly) {
            if (!((boolean) SPUtil.get("isAutomaticUpload", false))) {
                publishComplete(fileUrl);
                return;
            }

            if ((boolean) SPUtil.get("userCloudFull", false)) {
                publishComplete(fileUrl);
                return;
            }
        }

        // On success the URL is stored on the item's nested AudioInfo before completion is
        // published.
        Disposable disposable = new Api(mContext)
                .synsFile(mAudioInfo.getId(), fileUrl,fileSize)
                .subscribe(model -> {
                    mAudioInfo.getAudioInfo().setAudioUrl(fileUrl);
                    publishComplete(fileUrl);
                }, throwable -> {
                    // The file is already uploaded here, and insufficient cloud space is reported
                    // as completion; any other failure is a SYNC_FILE_ERROR.
                    if (BaseDataHandle.getIns().getNewCode().equals(Constant.ErrorCode.INSUFFICIENT_CLOUD_SPACE.getCode())) {
                        // 空间不足时不回调错误，按成功处理
                        publishComplete(fileUrl);
                    } else {
                        publishError(MyEnum.UPLOAD_ERROR_TYPE.SYNC_FILE_ERROR.type, throwable.getLocalizedMessage());
                    }
                });

        if (mDis == null) {
            mDis = new CompositeDisposable();
        }
        mDis.add(disposable);
    }


    /**
     * Only one listener is kept; setting another replaces it.
     */
    private ICloudListener iCloudListener;

    public interface ICloudListener {
        void onProgress(AudioInfo audioInfo, int progress);

        void onError(int errorType, AudioInfo audioInfo, String message);

        void onComplete(AudioInfo audioInfo, boolean transOnly, String filePath);
    }

    public void setICloudListener(ICloudListener iCloudListener) {
        this.iCloudListener = iCloudListener;
    }

    private void publishProgress(int progress) {
        if (iCloudListener != null) {
            iCloudListener.onProgress(mAudioInfo, progress);
        }
    }

    /**
     * isHandling is cleared before the listener runs because the listener may call start again
     * synchronously for the next item, and that call would be ignored while the flag is set.
     */
    private void publishError(int errorType, String message) {
        isHandling = false;
        if (iCloudListener != null) {
            iCloudListener.onError(errorType, mAudioInfo, message);
        }
    }

    /**
     * Clears isHandling first for the same reason as publishError.
     */
    private void publishComplete(String filePath) {
        isHandling = false;
        if (iCloudListener != null) {
            iCloudListener.onComplete(mAudioInfo, transOnly, filePath);
        }
    }
}
