/*
 * Queues cloud-sync requests for audio items and runs them one at a time through a single lazily
 * created One2CloudModel. start records a request in a map keyed by audio id and, if nothing is
 * running, calls startNext. The worker's error and complete callbacks remove the finished entry
 * and call startNext again, so the queue drains as a chain of callbacks until the map is empty and
 * onSyncAllComplete fires. isHandling marks a running chain, mCurrentBean marks the entry the
 * worker is on, and registered listeners receive each progress, error and completion event.
 */
package com.nortalix.jvc.test.trans;

import android.content.Context;

import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.MyEnum;
import com.nortalix.lib_base.util.LogUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/***
 * 云同步
 */
public class Multi2CloudModel {

    /**
     * Starting capacity for both the waiting map and the listener list.
     */
    private final int  initialCapacity = 20;

    private One2CloudModel mOne2CloudModel;

    /**
     * Pending requests keyed by AudioInfo id, so one id holds at most one request; an entry stays
     * here while it is processed and is removed by the worker callbacks.
     */
    private HashMap<Integer, Multi2CloudBean> mWaitingCloudMap;

    /**
     * Held weakly so the singleton does not keep the caller's Context alive; each start replaces
     * it with the latest caller's context.
     */
    private WeakReference<Context> mContextWeakReference;

    /**
     * True from an accepted start until startNext finds the map empty, or until destroy; while
     * true, start only queues.
     */
    private boolean isHandling ;

    /**
     * The bean handed to the worker, compared by identity in onComplete.
     */
    private Multi2CloudBean mCurrentBean;

    private Multi2CloudModel() {
    }

    /**
     * Returns the one instance held by MInstanceHolder, created when that holder class is first
     * loaded.
     */
    public static Multi2CloudModel getInstance(){
        return MInstanceHolder.mInstance;
    }


    /**
     * Stops the worker, drops the context and every pending request, and clears isHandling so a
     * later start begins a new chain; registered listeners are kept.
     */
    public void destroy(){
        if (mOne2CloudModel != null){
            mOne2CloudModel.destroy();
            mOne2CloudModel = null;
        }
        if (mContextWeakReference != null){
            mContextWeakReference.clear();
            mContextWeakReference = null;
        }

        if (mWaitingCloudMap != null){
            mWaitingCloudMap.clear();
            mWaitingCloudMap = null;
        }
        isHandling = false;
    }

    /**
     * For an id already queued, a transcription request replaces the entry while a plain sync
     * request leaves it, so a queued transcription is never downgraded. Example: start(a, false)
     * then start(a, true) leaves one bean for a with isTran true, and the reverse order also
     * leaves isTran true.
     */
    public void start(Context context, AudioInfo audioInfo, boolean isTran){
        mContextWeakReference = new WeakReference<>(context);
        if (mWaitingCloudMap == null){
            mWaitingCloudMap = new HashMap<>(initialCapacity);
        }

        Multi2CloudBean tranInfo = mWaitingCloudMap.get(audioInfo.getId());
        if (tranInfo == null){
            mWaitingCloudMap.put(audioInfo.getId(), new Multi2CloudBean(isTran, audioInfo));
        }else if (isTran){
            mWaitingCloudMap.put(audioInfo.getId(), new Multi2CloudBean(isTran, audioInfo));
        }

        // A running chain reaches the new entry through startNext, so no second start is issued.
        if (isHandling){
            LogUtil.e("正在云同步");
            return;
        }
        isHandling = true;
        startNext();
    }

    private void startNext() {
        Multi2CloudBean tranInfo = null;
        if (mWaitingCloudMap != null && mWaitingCloudMap.size() > 0){
            // 优先取转写任务，没有则取最后一个
            for (HashMap.Entry<Integer, Multi2CloudBean> entry: mWaitingCloudMap.entrySet()){
                // HashMap iteration order is not insertion order, so with no transcription entry
                // the chosen bean is whichever one is visited last. Example: with entries 3 sync,
                // 7 tran, 9 sync the loop stops at 7; with only sync entries the last visited one
                // is used.
                tranInfo = entry.getValue();
                if (tranInfo.isTran){
                    break;
                }
            }
        }
        // Reached when the map is empty or null, as after destroy.
        if (tranInfo == null){
            LogUtil.i("全部清空");
            isHandling = false;
            publishAllComplete();
            return;
        }

        // The worker and its listener are built once and reused for every later item.
        if (mOne2CloudModel == null){
            mOne2CloudModel = new One2CloudModel();
            mOne2CloudModel.setICloudListener(new One2CloudModel.ICloudListener() {
                @Override
                public void onProgress(AudioInfo audioInfo, int progress) {
                    publishProgress(audioInfo, progress);
                }

                @Override
                public void onError(int errorType, AudioInfo audioInfo, String message) {
                    // Resets the item's upload state so it shows as not uploaded.
                    audioInfo.setState(MyEnum.AUDIO_UPLOAD_STATE.NONE.type);
                    publishError(audioInfo, message);
                    if (mWaitingCloudMap != null){
                        // A failed item is dropped, not retried.
                        mWaitingCloudMap.remove(audioInfo.getId());
                    }

                    // With cloud storage full, the remaining plain sync requests are discarded
                    // while transcription requests stay queued.
                    if (errorType == MyEnum.UPLOAD_ERROR_TYPE.CLOUD_STORAGE_FULL.type){
                        Iterator<Map.Entry<Integer, Multi2CloudBean>> iterator = mWaitingCloudMap.entrySet().iterator();
                        while (iterator.hasNext()){
                            Multi2CloudBean value = iterator.next().getValue();
                            if (!value.isTran){
                                iterator.remove();
                            }
                        }
                    }

                    // Runs inside the worker's callback, after the worker has cleared its own busy
                    // flag, so the next start is accepted.
                    startNext();
                }

                @Override
                public void onComplete(AudioInfo audioInfo, boolean transOnly, String filePath) {
                    publishComplete(audioInfo, transOnly, filePath);
                    // Removes the entry only if it is still the bean that was started; if start
                    // replaced it with a transcription request meanwhile, the new bean stays and
                    // is processed on a later pass.
                    if (mWaitingCloudMap != null && mWaitingCloudMap.get(audioInfo.getId()) == mCurrentBean){
                        mWaitingCloudMap.remove(audioInfo.getId());
                    }
                    startNext();
                }
            });
        }

        // Recorded before starting so the completion check can match it.
        mCurrentBean = tranInfo;
        // The context may be null if it has been collected.
        mOne2CloudModel.start(mContextWeakReference.get(), tranInfo.audioInfo, tranInfo.isTran);
    }


    private List<IMulti2CloudListener> iMulti2CloudListeners;
    public interface IMulti2CloudListener{

        void onSyncProgress(AudioInfo audioInfo, int progress);

        void onSyncError(AudioInfo audioInfo, String message);

        void onSyncComplete(AudioInfo audioInfo, boolean transOnly, String filePath);

        void onSyncAllComplete();
    }

    /**
     * contains uses equals, so a listener already registered is not added twice; null is ignored.
     */
    public void addMulti2CloudListener(IMulti2CloudListener iMulti2CloudListener){
        if (iMulti2CloudListeners == null){
            iMulti2CloudListeners = new ArrayList<>(initialCapacity);
        }
        if (iMulti2CloudListener != null && !iMulti2CloudListeners.contains(iMulti2CloudListener)){
            iMulti2CloudListeners.add(iMulti2CloudListener);
        }
    }

    public void removeMulti2CloudListener(IMulti2CloudListener iMulti2CloudListener){
        if (iMulti2CloudListeners == null){
            return;
        }

        if (iMulti2CloudListener != null){
            iMulti2CloudListeners.remove(iMulti2CloudListener);
        }
    }


    private void publishProgress(AudioInfo audioInfo, int progress){
        if (iMulti2CloudListeners != null){
            for (IMulti2CloudListener iMulti2CloudListener :iMulti2CloudListeners){
                iMulti2CloudListener.onSyncProgress(audioInfo, progress);
            }
        }
    }

    private void publishError(AudioInfo audioInfo, String message){
        if (iMulti2CloudListeners != null){
            for (IMulti2CloudListener iMulti2CloudListener :iMulti2CloudListeners){
                iMulti2CloudListener.onSyncError(audioInfo, message);
            }
        }
    }

    private void publishComplete(AudioInfo audioInfo, boolean transOnly, String filePath){
        if (iMulti2CloudListeners != null){
            for (IMulti2CloudListener iMulti2CloudListener :iMulti2CloudListeners){
                iMulti2CloudListener.onSyncComplete(audioInfo, transOnly, filePath);
            }
        }
    }

    //全部同步完成
    private void publishAllComplete(){
        if (iMulti2CloudListeners != null){
            for (IMulti2CloudListener iMulti2CloudListener :iMulti2CloudListeners){
                iMulti2CloudListener.onSyncAllComplete();
            }
        }
    }

    /**
     * One queued request: the item and whether it is a transcription rather than a plain cloud
     * sync.
     */
    static class Multi2CloudBean{
        protected boolean isTran;
        protected AudioInfo audioInfo;

        public Multi2CloudBean(boolean isTran, AudioInfo audioInfo) {
            this.isTran = isTran;
            this.audioInfo = audioInfo;
        }
    }



    private static final class MInstanceHolder{
        static final Multi2CloudModel mInstance = new Multi2CloudModel();
    }
}
