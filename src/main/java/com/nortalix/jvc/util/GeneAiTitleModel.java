/*
 * Queues audio records for server-side AI title generation and polls each one until the server
 * reports a final status, telling listeners of every change. startGenerate keys a record by id and
 * calls startNext, which sends generate requests. A successful request starts getAiTitle polling,
 * which is queued again through the Handler one second later while the server answers 2. Status 3
 * stores the title, and any other answer or error marks failure; both remove the record and call
 * startNext again. Requests share one CompositeDisposable, which destroy() clears along with
 * pending polls, queued records and listeners.
 */
package com.nortalix.jvc.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.nortalix.common.http.Api;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.util.AppUtils;
import com.nortalix.lib_base.http.HttpException;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 生成并获取AI标题
 */
public class GeneAiTitleModel {
    public static final int STATUS_NULL = 1;
    public static final int STATUS_GENERATING = 2;
    public static final int STATUS_GENERATED = 3;
    public static final int STATUS_GENERATE_FAIL = 4;

    /**
     * Holds records that are queued or in progress, keyed by audio id. An entry leaves when
     * polling ends or its request fails, and until then startGenerate ignores that id.
     */
    private HashMap<Integer, AudioInfo> mStatusMap;

    /**
     * Handler(Callback) binds to the Looper of the thread that first calls getInstance, so that
     * thread must have one.
     */
    private final Handler mHandler;
    public static final int GENERATE_PROGRESS = 2001;
    private ITitleGenerateListener mITitleGenerateListener;
    private List<ITitleGenerateListener> mITitleGenerateListeners;

    private WeakReference<Context> mContextWeakReference;

    private boolean isHandling;
    private final int initialCapacity = 20;
    private CompositeDisposable mDis;

    public interface ITitleGenerateListener {
        void onGenerateStatusChanged(AudioInfo audioInfo);
    }

    private GeneAiTitleModel() {
        mHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case GENERATE_PROGRESS:
                        getGenerateProgress((AudioInfo) msg.obj);
                        break;
                }
                return false;
            }
        });
    }

    public static GeneAiTitleModel getInstance() {
        return MInstanceHolder.mInstance;
    }

    private static final class MInstanceHolder {
        static final GeneAiTitleModel mInstance = new GeneAiTitleModel();
    }

    /**
     * CompositeDisposable.clear cancels the running requests but leaves the container usable, so a
     * later startGenerate can add new ones.
     */
    public void destroy() {
        isHandling = false;
        mHandler.removeCallbacksAndMessages(null);
        if (mStatusMap != null) {
            mStatusMap.clear();
        }
        if (mDis != null) {
            mDis.clear();
        }
        if (mContextWeakReference != null) {
            mContextWeakReference.clear();
        }
        if (mITitleGenerateListener != null) {
            removeTitleGenerateListener(mITitleGenerateListener);
            mITitleGenerateListener = null;
        }
        if (mITitleGenerateListeners != null) {
            mITitleGenerateListeners.clear();
        }
    }

    public void startGenerate(Context context, AudioInfo audioInfo) {
        // The newest context replaces the stored one for every later request and poll, including
        // those of records queued earlier.
        this.mContextWeakReference = new WeakReference<>(context);
        if (mStatusMap == null) {
            mStatusMap = new HashMap<>(initialCapacity);
        }
        if (!mStatusMap.containsKey(audioInfo.getId())) {
            mStatusMap.put(audioInfo.getId(), audioInfo);
            startNext();
        }
    }



    /**
     * NULL, GENERATED or FAIL entries get a fresh generate request. GENERATING entries resume polling.
     * Any other status is published and ends the loop. HashMap order decides which entry comes
     * first.
     */
    private void startNext() {
        if(mStatusMap==null|| mStatusMap.size() <= 0){
            return;
        }
        Iterator<Map.Entry<Integer, AudioInfo>> iterator = mStatusMap.entrySet().iterator();
        // The loop continues past every entry that gets a request or a poll, so several records
        // can run at once; it stops only at an entry with another status.
        while (iterator.hasNext()) {
            Map.Entry<Integer, AudioInfo> next = iterator.next();
            AudioInfo audioInfo = next.getValue();
            if (audioInfo.getTitleStatus() == STATUS_NULL || audioInfo.getTitleStatus() == STATUS_GENERATED || audioInfo.getTitleStatus() == STATUS_GENERATE_FAIL) {
                // Set before the request, so a startNext in the meantime polls this record instead
                // of sending a second generate request.
                audioInfo.setTitleStatus(STATUS_GENERATING);
                Disposable generateDisposable = new Api(mContextWeakReference.get()).generateAiTitle(audioInfo.getId()).subscribe(baseModel -> {
                    audioInfo.setTitleStatus(STATUS_GENERATING);
                    // Publishing cancels this audio's queued polls, so polling must be started again
                    // right after it.
                    publishStatusChanged(audioInfo);
                    getGenerateProgress(audioInfo);
                }, e -> {
                    audioInfo.setTitleStatus(STATUS_GENERATE_FAIL);
                    // Dropping the entry lets startGenerate accept this id again.
                    mStatusMap.remove(next.getKey());
                    publishStatusChanged(audioInfo);
                    if (e instanceof HttpException) {
                        AppUtils.checkCode(mContextWeakReference.get());
                    }
                });
                if (mDis == null) {
                    mDis = new CompositeDisposable();
                }
                mDis.add(generateDisposable);
            } else if (audioInfo.getTitleStatus() == STATUS_GENERATING) {
                publishStatusChanged(audioInfo);
                getGenerateProgress(audioInfo);
            } else {
                publishStatusChanged(audioInfo);
                break;
            }
        }
    }

    private void getGenerateProgress(AudioInfo audioInfo) {
        // The array lets each callback remove its own Disposable, which exists only after
        // subscribe returns. If a callback fires before holder[0] is set, removeDisposable
        // receives null and skips.
        final Disposable[] holder = new Disposable[1];
        Disposable disposable = new Api(mContextWeakReference.get()).getAiTitle(audioInfo.getId())
                .subscribe((bean) -> {
                    removeDisposable(holder[0]);
                    // Status 2, the same value as STATUS_GENERATING, queues the poll again one
                    // second later; 3 carries the finished title; any other value counts as
                    // failure.
                    if (bean.getStatus() == 2) {
                        sendTranscribeProgressMessage(audioInfo);
                    } else if (bean.getStatus() == 3) {
                        isHandling = false;
                        mStatusMap.remove(audioInfo.getId());
                        audioInfo.setTitle(bean.getTitle());
                        audioInfo.setTitleStatus(STATUS_GENERATED);
                        publishStatusChanged(audioInfo);
                        startNext();

                    } else {
                        isHandling = false;
                        mStatusMap.remove(audioInfo.getId());
                        audioInfo.setTitleStatus(STATUS_GENERATE_FAIL);
                        publishStatusChanged(audioInfo);
                        startNext();
                    }
                }, (throwable) -> {
                    removeDisposable(holder[0]);
                    isHandling = false;
                    mStatusMap.remove(audioInfo.getId());
                    audioInfo.setTitleStatus(STATUS_GENERATE_FAIL);
                    publishStatusChanged(audioInfo);
                    startNext();
                });

        holder[0] = disposable;
        if (mDis == null) {
            mDis = new CompositeDisposable();
        }
        mDis.add(disposable);
    }

    private void removeDisposable(Disposable d) {
        if (mDis != null && d != null) {
            mDis.delete(d);
        }
    }

    private void sendTranscribeProgressMessage(AudioInfo audioInfo) {
        Message msg = new Message();
        msg.what = GENERATE_PROGRESS;
        // Each message carries its own record, so removeMessages(what, object), which matches obj
        // by identity, cancels the polls of that record only.
        msg.obj = audioInfo;
        mHandler.sendMessageDelayed(msg, 1000);
    }

    /**
     * There is no duplicate check: a listener added twice is notified twice, and
     * removeTitleGenerateListener drops one copy per call.
     */
    public void addTranscribeListener(ITitleGenerateListener listener) {
        if (mITitleGenerateListeners == null) {
            mITitleGenerateListeners = new ArrayList<>();
        }
        if (listener != null) mITitleGenerateListeners.add(listener);
    }

    private void publishStatusChanged(AudioInfo audioInfo) {
        // Removes queued polls for this audio only.
        mHandler.removeMessages(GENERATE_PROGRESS, audioInfo);
        if (mITitleGenerateListeners != null) {
            // A listener must not add or remove listeners from onGenerateStatusChanged, since the
            // list is being iterated.
            for (ITitleGenerateListener listener : mITitleGenerateListeners) {
                listener.onGenerateStatusChanged(audioInfo);
            }
        }
    }

    public void removeTitleGenerateListener(ITitleGenerateListener listener) {
        if (mITitleGenerateListeners != null && listener != null) {
            mITitleGenerateListeners.remove(listener);
        }
    }
}
