/*
 * Copies audio records from a paged server list into the local file database through a singleton
 * that a caller starts with doMigration. getData fetches pages of 200 into one shared list and
 * calls itself until the server total is covered. It then reverses the list on an io thread and
 * inserts an entity for each record whose local file exists. A missing file on the final record is
 * instead emitted to the main thread, where a lookup in the older database decides whether a PCM
 * file lets it be inserted with that lookup's path. Completion or failure dismisses the dialog,
 * resets the page and list, and reports to the listener.
 */
package com.nortalix.jvc.model;

import android.content.Context;

import com.nortalix.common.base.AppApplication;
import com.nortalix.common.db.SQLiteDataBaseManager;
import com.nortalix.common.db.entity.LocalFileEntity;
import com.nortalix.common.db.maneger.LocalFileDbManager;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.AudioNewAllListBean;
import com.nortalix.common.model.AudioType;
import com.nortalix.common.model.LocalFileBean;
import com.nortalix.common.util.AppUtils;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.LogUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MigrateModel {
    private OnStateChangeListener mListener;
    /**
     * Older database, queried only for a final record whose file is missing.
     */
    private SQLiteDataBaseManager mManager;
    private LocalFileDbManager mLocalFileDbManager;

    private String mUid;
    /**
     * 1-based page index, reset to 1 after completion or before a retry.
     */
    private int mPage = 1;
    /**
     * Collects every page before any insert is made, is reversed in place on the io thread, and is
     * cleared on the main thread when a run ends.
     */
    private final List<AudioInfo> mAudioInfoList = new ArrayList<>();

    /**
     * Holder idiom: the instance is built on the first call, guarded by class initialisation.
     */
    public static MigrateModel getInstance() {
        return InstanceHolder.mInstance;
    }

    /**
     * 进行迁移
     */
    public void doMigration(Context context, String uid, OnStateChangeListener listener) {
        // These fields are overwritten on each call, so a second call replaces the listener and
        // managers used by any callbacks still pending.
        mUid = uid;
        mListener = listener;
        mManager = new SQLiteDataBaseManager(context);
        mLocalFileDbManager = LocalFileDbManager.getInstance(AppApplication.getIns().getDaoSession());
        printLog("MIGRATE : 触发 doMigration");

        // The dialog stays up until dismissAll runs on completion or on a failure.
        DialogUtils.showMsgNoBtn(context, R.string.reminder, R.string.update_notice, false);
        printLog("MIGRATE : 开始迁移");
        getData(context);
    }

    private void getData(Context context) {
        printLog("MIGRATE : 数据请求 PAGE : " + mPage);
        // The page size 200 must match the arithmetic in the paging check below.
        new Api(context).getRecordList(mPage, 200, null, null)
                .subscribe(new io.reactivex.functions.Consumer<AudioNewAllListBean.DataBean>() {
                    @Override
                    public void accept(AudioNewAllListBean.DataBean bean) {
                        mAudioInfoList.addAll(bean.getDatas());

                        // With a total of 450, page 1 gives 200 < 450 and page 2 gives 400 < 450,
                        // while page 3 gives 600, so the list is processed after three requests; a
                        // total of exactly 400 stops after page 2.
                        if (mPage * 200 < bean.getTotal()) {
                            mPage++;
                            getData(context);
                        } else {
                            Observable.<AudioInfo>create(emitter -> {
                                try {
                                    // 排序从最早的数据开始
                                    Collections.reverse(mAudioInfoList);

                                    // Each record with a file on disk is inserted, and a missing
                                    // file on any record but the last is skipped without notice.
                                    for (int i = 0; i < mAudioInfoList.size(); i++) {
                                        // 判断文件是否存在
                                        if (FileUtils.isFileExist(mAudioInfoList.get(i).getLocal_path())) {
                                            LocalFileEntity entity = new LocalFileEntity(mAudioInfoList.get(i));
                                            entity.setFromOldVersion(true);

                                            printLog("MIGRATE : 新数据插入 : " + entity.getLocalPath());

                                            // 导入到新的 entity
                                            mLocalFileDbManager.insertOrReplace(entity);
                                        } else {
                                            // 文件不存在最后进行发射，用于判断是从 pcm 文件导出 wav
                                            if (i == mAudioInfoList.size() - 1) {
                                                // At most one item is ever emitted, so onNext below
                                                // runs zero or one time.
                                                emitter.onNext(mAudioInfoList.get(i));
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    emitter.onError(e);
                                }

                                // Also reached after onError; the create emitter ignores a second
                                // terminal event, so the observer sees only the error.
                                emitter.onComplete();
                            }).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<AudioInfo>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                        }

                                        @Override
                                        public void onNext(AudioInfo audioInfo) {
                                            if (audioInfo != null) {
                                                // 查询有无本地文件信息
                                                List<LocalFileBean> beans = mManager.getLocalFilePath(mUid, audioInfo.getId());
                                                if (beans != null && !beans.isEmpty()) {
                                                    LocalFileBean bean = beans.get(0);

                                                    // 判断该音频文件的 PCM 文件是否存在
                                                    if (FileUtils.isFileExist(bean.getLocalPath().replace(AudioType.WAV.getType(), AudioType.PCM.getType()))) {
                                                        LocalFileEntity entity = new LocalFileEntity(audioInfo);
                                                        entity.setFromOldVersion(true);
                                                        entity.setLocalPath(bean.getLocalPath());

                                                        printLog("MIGRATE : 新数据插入 FROM PCM : " + entity.getLocalPath());
                                                        mLocalFileDbManager.insertOrReplace(entity);
                                                    }
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // Insert failures from the io loop land here, and the
                                            // retry starts the whole download again instead of
                                            // resuming.
                                            mListener.onError(e);
                                            BaseAppUtils.sentryMessage(e);
                                            DialogUtils.dismissAll();
                                            AppUtils.show(context, e, () -> {
                                                // The retry restarts paging from the first page,
                                                // with an empty list.
                                                mAudioInfoList.clear();
                                                mPage = 1;
                                                getData(context);
                                            });
                                        }

                                        @Override
                                        public void onComplete() {
                                            printLog("MIGRATE : 迁移完成");
                                            DialogUtils.dismissAll();

                                            // The list is cleared and the page reset so that a
                                            // later migration on this singleton starts from the
                                            // first page and does not re-insert these records.
                                            mAudioInfoList.clear();
                                            mPage = 1;

                                            mListener.onComplete();
                                        }
                                    });
                        }
                    }
                }, throwable -> {
                    // A request failure on any page abandons the pages already collected; only the
                    // retry lambda clears them.
                    mListener.onError(throwable);

                    DialogUtils.dismissAll();
                    // An HttpException is passed to checkCode and no retry is offered.
                    if (throwable instanceof HttpException) {
                        AppUtils.checkCode(context);
                    } else {
                        AppUtils.show(context, throwable, () -> {
                            mAudioInfoList.clear();
                            mPage = 1;
                            getData(context);
                        });
                    }
                });
    }

    /**
     * Callbacks read mListener when they fire, so a listener set during a run receives that run's
     * outcome.
     */
    public void setListener(OnStateChangeListener listener) {
        mListener = listener;
    }

    private void printLog(String log) {
        LogUtil.e(log);
    }

    /**
     * onError can fire once per failed attempt, since each retry may fail again, and onComplete
     * fires after the dialog is dismissed.
     */
    public interface OnStateChangeListener {
        void onComplete();

        void onError(Throwable e);
    }

    private static final class InstanceHolder {
        static final MigrateModel mInstance = new MigrateModel();
    }
}
