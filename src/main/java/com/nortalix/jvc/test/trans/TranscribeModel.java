/*
 * Runs a one-at-a-time queue that syncs audio records to the cloud and transcribes them, keyed by
 * audio id in one shared map. startUpload and startTrans add an entry and, when the isHandling
 * flag is clear, set it and call startNext. startNext picks one pending entry and sends it either
 * to the cloud-sync model or straight to the transcribe request. A finished sync either chains
 * into transcription or ends the item. A started transcription is polled every 4 s through a
 * Handler, while a 500 ms heartbeat re-publishes the in-progress state. Each finished or failed
 * item is removed and startNext runs again until nothing is left; then isHandling clears and
 * listeners get onAllComplete.
 */
package com.nortalix.jvc.test.trans;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.nortalix.common.http.Api;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.MyEnum;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.common.BaseDataHandle;
import com.nortalix.lib_base.common.Constant;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TranscribeModel {
    /**
     * Values of AudioAndProBean.transType. Only TYPE_SYNC_ONLY avoids transcription; any other
     * non-listen type transcribes, after a cloud sync when the audio is local.
     */
    public static final int TYPE_TRANS_ONLY = 0;
    public static final int TYPE_TRANS_AND_SYNC = 1;
    public static final int TYPE_SYNC_ONLY = 2;
    /**
     * An audio already transcribing that addListener only follows; startNext never picks it.
     */
    private static final int TYPE_LISTEN_ONLY = 3;

    private final int initialCapacity = 20;
    /**
     * Pending and in-flight items by audio id. An entry stays here until its sync or transcription
     * completes or fails, so its presence is what the callbacks and polls check.
     */
    private HashMap<Integer, AudioAndProBean> mWaiting2TranscribeMap;
    private WeakReference<Context> mContextWeakReference;
    /**
     * True while one item is being synced or transcribed; entry points that find it set only
     * enqueue, and startNext clears it when no pickable entry remains.
     */
    private boolean isHandling;
    /**
     * Created lazily; holds every transcribe and progress subscription so destroy can dispose them
     * together.
     */
    private CompositeDisposable mDis;
    /**
     * Created and registered with Multi2CloudModel on the first sync only, then reused; destroy
     * unregisters it and nulls it so the next sync registers a fresh one.
     */
    private Multi2CloudModel.IMulti2CloudListener mIMulti2CloudListener;


    private TranscribeModel() {
    }

    /**
     * Lazy holder idiom: the instance, and with it mHandler, is built on the first call, on the
     * calling thread.
     */
    public static TranscribeModel getInstance() {
        return TranscribeModel.MInstanceHolder.mInstance;
    }

    /**
     * Resets the queue to idle. CompositeDisposable.clear disposes the subscriptions but leaves
     * the container usable for later calls.
     */
    public void destroy() {
        isHandling = false;
        if (mWaiting2TranscribeMap != null) {
            mWaiting2TranscribeMap.clear();
        }
        if (mDis != null) {
            mDis.clear();
        }
        if (mContextWeakReference != null) {
            mContextWeakReference.clear();
        }
        if (mIMulti2CloudListener != null) {
            Multi2CloudModel.getInstance().removeMulti2CloudListener(mIMulti2CloudListener);
            mIMulti2CloudListener = null;
        }

        if (iTranscribeListeners != null)
            iTranscribeListeners.clear();
        // Drops both pending progress polls (1006) and the heartbeat (1008), so no callback fires
        // after the reset.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Each call replaces the stored context, so later requests use the context of the most recent
     * caller.
     */
    public void startUpload(Context context, AudioInfo info) {
        mContextWeakReference = new WeakReference<>(context);
        if (mWaiting2TranscribeMap == null) {
            mWaiting2TranscribeMap = new HashMap<>(initialCapacity);
        }

        // Only adds when absent, so an audio already queued for transcription is not downgraded to
        // sync-only.
        if (!mWaiting2TranscribeMap.containsKey(info.getId()))
            mWaiting2TranscribeMap.put(info.getId(), new AudioAndProBean(info, 0, TYPE_SYNC_ONLY));


        // While busy the entry just waits; startNext reaches it after the current item finishes.
        if (isHandling) {
            LogUtil.e("正在处理上传,isHandling=" + isHandling);
            return;
        } else {
            isHandling = true;
        }
        startNext();
    }

    /**
     * 添加到转写队列中
     *
     * @param context
     * @param info
     */
    public void startTrans(Context context, AudioInfo info, int transType, boolean isSilent, int language) {
        // Unlike startUpload, this overwrites any existing entry for the id, which lets a
        // transcription request upgrade a sync-only item that is still syncing.
        mContextWeakReference = new WeakReference<>(context);
        putInMapAndStartTrans(info, transType, isSilent, language);
    }

    private void putInMapAndStartTrans(AudioInfo info, int transType, boolean isSilent, int language) {
        info.setLanguage(language);
        // Only the two local language types mark the audio for local transcription; this flag is
        // passed to the transcribe request.
        info.setLocalTrans(language == MyEnum.TRANSLATE_LANGUAGE.ZH_LOCAL.type || language == MyEnum.TRANSLATE_LANGUAGE.EN_LOCAL.type);


        if (mWaiting2TranscribeMap == null) {
            mWaiting2TranscribeMap = new HashMap<>(initialCapacity);
        }

        mWaiting2TranscribeMap.put(info.getId(), new AudioAndProBean(info, 0, transType));

        // When busy, the audio is still marked as transcribing and announced to listeners at once,
        // though its work starts only when startNext picks it.
        if (isHandling) {
            LogUtil.e("正在处理转写,isHandling=" + isHandling);
            if (!isSilent) {

                ToastUtil.showShort("有音频正在转写中，请稍等");
            }
            info.setIstranscribe(MyEnum.TRANS_STATE.ON_TRANS.type);
            publishStart(info);
            return;
        } else {
            isHandling = true;
        }
        startNext();
    }

    /**
     * 仅仅添加到listener中
     *
     * @param context
     * @param info
     */
    public void addListener(Context context, AudioInfo info) {
        // Registers an audio whose transcription is already running so its progress is followed.
        // startNext skips TYPE_LISTEN_ONLY, so only the poll below drives this entry.
        mContextWeakReference = new WeakReference<>(context);


        if (mWaiting2TranscribeMap == null) {
            mWaiting2TranscribeMap = new HashMap<>(initialCapacity);
        }
        mWaiting2TranscribeMap.put(info.getId(), new AudioAndProBean(info, 0, TYPE_LISTEN_ONLY));
        // Only one heartbeat runs at a time; the previous one is cancelled before this audio's
        // heartbeat begins.
        mHandler.removeMessages(1008);
        Message message1 = new Message();
        message1.what = 1008;
        message1.obj = info;
        mHandler.sendMessageDelayed(message1, 500);
        // First progress poll runs 4 s later and reschedules itself until the server reports
        // completion or an error.
        sendTranscribeProgressMessage(info.getId());
    }

    /**
     * 从队列中获取下一个要开始转写的音频
     */
    private void startNext() {
        // Picks the first entry in HashMap iteration order, which is not insertion order. For
        // example, {7: listen-only, 9: sync-only} skips 7, marks 9 as WAITING and sends it to
        // uploadToCloud.
        AudioAndProBean transcribingBean = null;
        if (this.mWaiting2TranscribeMap != null && mWaiting2TranscribeMap.size() > 0) {
            Iterator<Map.Entry<Integer, AudioAndProBean>> it = this.mWaiting2TranscribeMap.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Integer, AudioAndProBean> entry = it.next();
                transcribingBean = entry.getValue();
                // Progress 100 means the item is done, so the entry is dropped instead of being
                // processed again.
                if (transcribingBean.getTranscribeProgress() == 100) {
                    mWaiting2TranscribeMap.remove(entry.getKey());
                    transcribingBean = null;
                    continue;
                }
                if (transcribingBean.transType == TYPE_LISTEN_ONLY) {
                    transcribingBean = null;
                    continue;
                }

                if (transcribingBean.transType == TYPE_SYNC_ONLY)
                    transcribingBean.getAudioInfo().setState(MyEnum.AUDIO_UPLOAD_STATE.WAITING.type);
                else
                    transcribingBean.getAudioInfo().setIstranscribe(MyEnum.TRANS_STATE.ON_TRANS.type);
                publishStart(transcribingBean.getAudioInfo());
                break;
            }
        }

        // No pickable entry left, even if listen-only entries are still being polled.
        if (transcribingBean == null) {
            LogUtil.i("待转写队列已经全部完成了");
            isHandling = false;
            publishAllComplete();
            return;
        }

        // Local audio must reach the cloud before it can be transcribed, so it takes the sync path
        // whatever its transType.
        if (transcribingBean.transType == TYPE_SYNC_ONLY || transcribingBean.getAudioInfo().isLocalAudio()) {//同步到云端
            uploadToCloud(transcribingBean);
        } else {//转写
            transcribe(transcribingBean, transcribingBean.getAudioInfo().getAudioInfo().getAudioUrl());
        }

    }

    /**
     * 同步到云端
     */
    private void uploadToCloud(AudioAndProBean bean) {
        if (mIMulti2CloudListener == null) {
            mIMulti2CloudListener = new Multi2CloudModel.IMulti2CloudListener() {
                @Override
                public void onSyncProgress(AudioInfo info, int per) {
                    publishCloudProgress(info, per);
                }

                @Override
                public void onSyncComplete(AudioInfo info, boolean isTranscribe, String audioUrl) {
                    // A sync result for an id no longer queued (removed or reset) is ignored.
                    if (mWaiting2TranscribeMap.get(info.getId()) == null)
                        return;

                    LogUtil.d("调试同步转写 by map" + info.getTitle() + isTranscribe + mWaiting2TranscribeMap.get(info.getId()).transType);

                    // Transcribes when the entry is not sync-only, also when a transcription was
                    // requested while its plain sync ran. Otherwise the item is finished here.
                    if (mWaiting2TranscribeMap.get(info.getId()).transType != TYPE_SYNC_ONLY) {//不仅仅同步的，需要转写
                        mWaiting2TranscribeMap.get(info.getId()).setAudioInfo(info);
                        transcribe(mWaiting2TranscribeMap.get(info.getId()), audioUrl);
                    } else {
                        // Sync-only item is done: removing it before startNext keeps it from being
                        // picked again.
                        mWaiting2TranscribeMap.remove(info.getId());
                        publishCloudSuccess(info);
                        startNext();
                    }
                }

                @Override
                public void onSyncAllComplete() {

                }

                @Override
                public void onSyncError(AudioInfo info, String errorMsg) {
                    // A failed sync ends the item; error type "1" marks sync failures, while "2"
                    // marks transcribe-request failures.
                    mWaiting2TranscribeMap.remove(info.getId());
                    info.setState(MyEnum.AUDIO_UPLOAD_STATE.SYNC2CLOUD_FAIL.type);
                    publishError("1", info, errorMsg);
                    startNext();
                }
            };

            Multi2CloudModel.getInstance().addMulti2CloudListener(mIMulti2CloudListener);
        }

        // The last argument tells the sync model whether a transcription follows; e.g.
        // TYPE_TRANS_AND_SYNC passes true, TYPE_SYNC_ONLY false.
        Multi2CloudModel.getInstance().start(mContextWeakReference.get(), bean.getAudioInfo(), bean.transType != TYPE_SYNC_ONLY);
    }


    /**
     * 开始转写
     */
    private void transcribe(AudioAndProBean transcribingBean, String audioUrl) {
        AudioInfo obj = transcribingBean.getAudioInfo();

        // Requests transcription for the given URL; success only means the job started, and
        // completion is learned by polling.
        Disposable disposable = new Api(mContextWeakReference.get())
                .transcribe(obj.isLocalTrans(), obj.getId(), obj.getLanguage(), audioUrl, transcribingBean.transType, 0, 0)
                .subscribe(o -> {
                    startTransAndUpdateProgress(transcribingBean, obj);
                    Context context = mContextWeakReference.get();
                    if (context != null)
                        ToastUtil.showShort(context.getString(R.string.transcrible_started));
                }, t -> {
                    // An insufficient-cloud-space code with the automatic-upload preference on is
                    // handled as a started job and polled like a success.
                    if (BaseDataHandle.getIns().getNewCode().equals(Constant.ErrorCode.INSUFFICIENT_CLOUD_SPACE.code) && (boolean) SPUtil.get("isAutomaticUpload", false)) {
                        startTransAndUpdateProgress(transcribingBean, obj);
                    } else {
                        // Any other failure ends the item, resets its upload state and moves to
                        // the next entry.
                        mWaiting2TranscribeMap.remove(obj.getId());
                        obj.setIstranscribe(MyEnum.TRANS_STATE.TRANS_FAIL.type);
                        obj.setState(MyEnum.AUDIO_UPLOAD_STATE.NONE.type);
                        publishError("2", obj, t);
                        startNext();
                    }
                });

        if (mDis == null) {
            mDis = new CompositeDisposable();
        }
        mDis.add(disposable);
    }

    /**
     * Shared by both paths of transcribe: records the start time, keeps the entry in the map,
     * starts polling and restarts the heartbeat for this audio.
     */
    private void startTransAndUpdateProgress(AudioAndProBean transcribingBean, AudioInfo obj) {
        obj.setIstranscribe(MyEnum.TRANS_STATE.ON_TRANS.type);
        obj.setStartTranTime(System.currentTimeMillis());
        transcribingBean.setAudioInfo(obj);
        // Put back under the same id so the progress poll finds the bean and its transType.
        mWaiting2TranscribeMap.put(obj.getId(), transcribingBean);
        sendTranscribeProgressMessage(obj.getId());

        mHandler.removeMessages(1008);
        Message message1 = new Message();
        message1.what = 1008;
        message1.obj = obj;
        mHandler.sendMessageDelayed(message1, 500);

    }

    /**
     * 检测音频转换进度
     *
     * @param audioId
     */
    private void checkTranscribeProgress(Integer audioId) {
        // A missing entry means the item already ended, so the queue just moves on.
        AudioAndProBean transcribingBean = mWaiting2TranscribeMap.get(audioId);
        if (transcribingBean == null) {
            startNext();
            return;
        }

        AudioInfo obj = transcribingBean.getAudioInfo();
        Disposable disposable = new Api(mContextWeakReference.get())
                .transcribeProgress(audioId)
                .subscribe(o -> {
                    // E.g. a response of 40 stores 40, publishes it and schedules the next poll 4
                    // s later; nothing reschedules once 100 or more is reached.
                    if (o < 100) {//没有转文状态
                        transcribingBean.setTranscribeProgress(o);
                        mWaiting2TranscribeMap.put(audioId, transcribingBean);
                        obj.setIstranscribe(MyEnum.TRANS_STATE.ON_TRANS.type);
                        publishTranProgress(obj, o);
                        sendTranscribeProgressMessage(audioId);
                    } else {
                        // Completion also stops the heartbeat, since it re-publishes the
                        // in-progress state.
                        obj.setIstranscribe(MyEnum.TRANS_STATE.TRANSCRIBED.type);
                        publishTranProgress(obj, o);
                        mWaiting2TranscribeMap.remove(audioId);
                        mHandler.removeMessages(1008);
                        // A followed audio leaves the queue to the item in flight, if any.
                        if (!isHandling || transcribingBean.transType != TYPE_LISTEN_ONLY) startNext();
                    }
                }, t -> {
                    // A failed poll ends the item; the error type comes from the latest code in
                    // BaseDataHandle instead of a fixed value.
                    mWaiting2TranscribeMap.remove(audioId);
                    obj.setIstranscribe(MyEnum.TRANS_STATE.TRANS_FAIL.type);
                    publishError(BaseDataHandle.getIns().getNewCode(), obj, t);
                    if (!isHandling || transcribingBean.transType != TYPE_LISTEN_ONLY) startNext();
                });

        if (mDis == null) {
            mDis = new CompositeDisposable();
        }
        mDis.add(disposable);
    }

    private void sendTranscribeProgressMessage(Integer audioId) {
        Message msg = new Message();
        msg.what = 1006;
        msg.arg1 = audioId;
        // arg1 carries the audio id, so polls for several audios can be pending at once.
        mHandler.sendMessageDelayed(msg, 4000);
    }

    // 1006: poll the transcription progress; 1008: keep re-publishing the "transcribing" state every 500 ms
    private final Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message message) {
            // Both cases return false after running.
            switch (message.what) {
                case 1006:
                    Integer audioId = message.arg1;
                    checkTranscribeProgress(audioId);
                    break;

                // Reschedules itself every 500 ms, publishing progress -1 with the ON_TRANS and
                // SYNC2CLOUD_SUCCESS states; only removeMessages(1008) stops it.
                case 1008:
                    Message message1 = new Message();
                    AudioInfo obj = (AudioInfo) message.obj;
                    obj.setIstranscribe(MyEnum.TRANS_STATE.ON_TRANS.type);
                    obj.setState(MyEnum.AUDIO_UPLOAD_STATE.SYNC2CLOUD_SUCCESS.type);
                    publishTranProgress(obj, -1);
                    message1.what = 1008;
                    message1.obj = message.obj;
                    mHandler.sendMessageDelayed(message1, 500);
                    break;
            }
            return false;
        }
    });

    /**
     * Queue entry: the audio, its last polled progress (0 until polled, 100 meaning done) and its
     * transType.
     */
    static class AudioAndProBean {
        private AudioInfo audioInfo;
        private Integer transcribeProgress;
        private Integer transType;


        /**
         * Defaults transType to 0, TYPE_TRANS_ONLY.
         */
        public AudioAndProBean(AudioInfo info, Integer pro) {
            this(info, pro, 0);
        }

        public AudioAndProBean(AudioInfo info, Integer pro, Integer transType) {
            this.audioInfo = info;
            this.transcribeProgress = pro;
            this.transType = transType;
        }

        public AudioInfo getAudioInfo() {
            return audioInfo;
        }

        public void setAudioInfo(AudioInfo audioInfo) {
            this.audioInfo = audioInfo;
        }

        public Integer getTranscribeProgress() {
            return transcribeProgress;
        }

        public void setTranscribeProgress(Integer transcribeProgress) {
            this.transcribeProgress = transcribeProgress;
        }

    }

    /**
     * Created on the first addTranscribeListener; every publish method checks it for null.
     */
    private List<ITranscribeListener> iTranscribeListeners;

    public void addTranscribeListener(ITranscribeListener listener) {
        if (iTranscribeListeners == null) {
            iTranscribeListeners = new ArrayList<>();
        }
        // Null is ignored; the same listener added twice gets each event twice.
        if (listener != null)
            iTranscribeListeners.add(listener);
    }

    public void removeTranscribeListener(ITranscribeListener listener) {
        if (iTranscribeListeners != null && listener != null)
            iTranscribeListeners.remove(listener);
    }

    /**
     * A progress of exactly 100 is reported as onTransComplete; any other value, including the
     * heartbeat's -1, goes to onTranProgress.
     */
    private void publishTranProgress(AudioInfo info, int progress) {
        if (iTranscribeListeners != null) {
            for (TranscribeModel.ITranscribeListener listener : iTranscribeListeners) {
                if (progress == 100)
                    listener.onTransComplete(info);
                else
                    listener.onTranProgress(info, progress);

            }
        }
    }

    private void publishCloudSuccess(AudioInfo info) {
        if (iTranscribeListeners != null) {
            for (TranscribeModel.ITranscribeListener listener : iTranscribeListeners) {
                listener.onCloudComplete(info);
            }
        }
    }

    private void publishCloudProgress(AudioInfo info, int per) {
        if (iTranscribeListeners != null) {
            for (TranscribeModel.ITranscribeListener listener : iTranscribeListeners) {
                listener.onCloudProgress(info, per);
            }
        }
    }


    private void publishStart(AudioInfo info) {
        if (iTranscribeListeners != null) {
            for (TranscribeModel.ITranscribeListener listener : iTranscribeListeners) {
                listener.onStart(info);
            }
        }
    }

    private void publishError(String errorType, AudioInfo info, Object obj) {
        // Every error also stops the heartbeat, so listeners are not told the item is still
        // transcribing.
        mHandler.removeMessages(1008);
        if (iTranscribeListeners != null) {
            for (TranscribeModel.ITranscribeListener listener : iTranscribeListeners) {
                listener.onError(errorType, info, obj);
            }
        }
    }

    /**
     * Sent once the queue has no pickable entry left.
     */
    private void publishAllComplete() {
        if (iTranscribeListeners != null) {
            for (TranscribeModel.ITranscribeListener listener : iTranscribeListeners) {

                listener.onAllComplete();


            }
        }
    }

    private static final class MInstanceHolder {
        static final TranscribeModel mInstance = new TranscribeModel();
    }

    /**
     * Callbacks run on whatever thread delivers the event: the Handler's thread for the poll and
     * heartbeat, and the callback threads of Api and Multi2CloudModel otherwise.
     */
    public interface ITranscribeListener {

        void onTranProgress(AudioInfo info, int progress);

        void onTransComplete(AudioInfo info);

        void onCloudComplete(AudioInfo info);

        void onCloudProgress(AudioInfo info, int per);

        void onStart(AudioInfo info);

        void onAllComplete();

        void onError(String errorType, AudioInfo info, Object obj);
    }


}
