/*
 * Bottom sheet that lists the user's recordings, merging local database rows that still have a
 * file on disk with cloud records, twenty per page with load-more paging. Each page is one zip of
 * a cloud request and a local request; the combined list is sorted newest first and appended to
 * the adapter's backing list. In podcast mode the adapter allows only single selection, local rows
 * must have TransStatus 1, and only Chinese or English source audio can be confirmed. The confirm
 * button passes the selection to the registered listener, then resets paging and closes the sheet.
 */
package com.nortalix.jvc.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.nortalix.common.base.AppApplication;
import com.nortalix.common.db.LocalFileEntityDao;
import com.nortalix.common.db.entity.LocalFileEntity;
import com.nortalix.common.db.maneger.LocalFileDbManager;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.AudioListBean;
import com.nortalix.common.model.MyEnum;
import com.nortalix.common.util.AppUtils;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.SelectAudioListAdapter;
import com.nortalix.jvc.databinding.FragmentAudioSelectBinding;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

public class AudioSelectFragment extends BottomSheetDialogFragment {
    FragmentAudioSelectBinding mBinding;
    /**
     * Backing list shared with the adapter; loadData appends to it and the confirm handler clears
     * it.
     */
    private ArrayList<AudioListBean> mList = new ArrayList<>();
    private SelectAudioListAdapter mAdapter;
    private LocalFileDbManager mLocalFileDbManager;
    private String mUid;
    /**
     * Id that setUnCancelSelectId receives; it is applied again after every page load so new rows
     * respect it.
     */
    int curId;
    /**
     * One-based page number. The cloud API receives it as is, and the local query receives mPage -
     * 1.
     */
    int mPage = 1;
    private onAudioSelectListener mOnAudioSelectListener;
    private boolean isChoosePodcast;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public onAudioSelectListener getmOnAudioSelectListener() {
        return mOnAudioSelectListener;
    }

    public void setmOnAudioSelectListener(onAudioSelectListener mOnAudioSelectListener) {
        this.mOnAudioSelectListener = mOnAudioSelectListener;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Returns a new fragment on each call; nothing is shared between instances.
     */
    public static AudioSelectFragment getInstance() {
        return new AudioSelectFragment();
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return DialogUtils.getBottomSheetDialog(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Sets the soft input mode on both the host activity window and the dialog window.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED);
        mBinding = FragmentAudioSelectBinding.inflate(inflater, container, false);
        initView();
        return mBinding.getRoot();
    }

    public int getCurId() {
        return curId;
    }

    public void setCurId(int curId) {
        this.curId = curId;
        // The adapter exists only after initView, so an id set earlier is held in curId and
        // applied there.
        if (null != mAdapter) {
            mAdapter.setUnCancelSelectId(curId);
        }
    }

    public void setChoosePodcast(boolean choosePodcast) {
        isChoosePodcast = choosePodcast;
    }

    @Override
    public void onStart() {
        LogUtil.e("TAG", "onStart: ");
        super.onStart();
        // Assumes DialogUtils.getBottomSheetDialog returned a BottomSheetDialog, otherwise this
        // cast fails.
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        dialog.setCancelable(true);
        FrameLayout bottomSheet =
                dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            //set background transparent
            bottomSheet.setBackground(null);
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            // The same value is used for the sheet height and the peek height, so the sheet opens
            // at almost full screen without a half-expanded step.
            layoutParams.height = getPeekHeight();
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setPeekHeight(getPeekHeight());
        }
    }

    protected int getPeekHeight() {
        // Screen height in pixels minus 80, for example 2000 gives 1920.
        int peekHeight = getResources().getDisplayMetrics().heightPixels;
        return peekHeight - 80;
    }

    public void initView() {
        mAdapter = new SelectAudioListAdapter(R.layout.item_audio_list_layout_swipe, R.layout.item_audio_head_layout, mList);
        mAdapter.setUnCancelSelectId(curId);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mBinding.audioSelectRv.setLayoutManager(linearLayoutManager);
        // Zero change duration and no change animations let a tapped row redraw its selection at
        // once, without a fade.
        mBinding.audioSelectRv.getItemAnimator().setChangeDuration(0);
        mBinding.audioSelectRv.setAdapter(mAdapter);
        if (isChoosePodcast) {
            mAdapter.setSingleSelectMode(true);
        }
        ((SimpleItemAnimator) mBinding.audioSelectRv.getItemAnimator()).setSupportsChangeAnimations(false);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Taps on the cl_1 child change selection only while the adapter is in select mode.
            if (view.getId() == R.id.cl_1) {
                if (mAdapter.isSelectMode()) {
                    mAdapter.onSelected(position);
                }
            }
        });
        mAdapter.setEnableLoadMore(true);
        // The page counter is raised before loading, so the callback fetches the next page of both
        // sources.
        mAdapter.setOnLoadMoreListener(() -> {
            mPage++;
            loadData();
        }, mBinding.audioSelectRv);
        loadData();
        mBinding.tvReport.setOnClickListener(v -> {
            if (mOnAudioSelectListener != null) {
                // Outside podcast mode, any selection is passed on, including an empty one.
                if (!isChoosePodcast) {
                    mOnAudioSelectListener.onAudioSelect(mAdapter.getSelectAudios());
                    dismiss();
                } else {
                    List<AudioInfo> audios = mAdapter.getSelectAudios();
                    // Only the first selected item's source is checked, and in podcast mode single
                    // select mode means there is at most one.
                    if (!audios.isEmpty() &&
                            ((audios.get(0).getAudioInfo().getSource() == MyEnum.TRANSLATE_LANGUAGE.ZH.type)
                                    || (audios.get(0).getAudioInfo().getSource() == MyEnum.TRANSLATE_LANGUAGE.EN.type))) {
                        mOnAudioSelectListener.onAudioSelect(mAdapter.getSelectAudios());
                    } else if(!audios.isEmpty()) {
                        ToastUtil.showShort(getString(R.string.file_not_support));
                        // Returning here keeps the sheet open and the list intact so the user can
                        // choose again.
                        return;
                    } else {
                        ToastUtil.showShort("请选择文件！");
                    }
                }
            }
            // Paging, adapter state and the list are reset before dismissing, so a later show
            // starts from page 1 with nothing selected.
            mPage = 1;
            mAdapter.reset();
            mList.clear();
            dismiss();
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    private boolean isLocalLoadAll;
    private boolean isCloudLoadAll;

    private void loadData() {
        // The user id and database manager are fetched lazily on the first load and reused by
        // later pages.
        if (mLocalFileDbManager == null || mUid == null) {
            mUid = (String) SPUtil.get("user_id", "0");
            mLocalFileDbManager = LocalFileDbManager.getInstance(AppApplication.getIns().getDaoSession());
        }
        int newFolderId = MyEnum.NEW_FOLDER_TYPE.ALL.id;

        try {
            // Local rows must belong to the user and have SyncStatus 0. In podcast mode they also
            // need TransStatus 1; otherwise the user id condition is simply repeated.
            List<LocalFileEntity> localData = mLocalFileDbManager.queryLocalListByPage(mPage - 1, 20,
                    LocalFileEntityDao.Properties.Uid.eq(mUid),
                    LocalFileEntityDao.Properties.SyncStatus.eq(0),
                    isChoosePodcast ? LocalFileEntityDao.Properties.TransStatus.eq(1) :
                            LocalFileEntityDao.Properties.Uid.eq(mUid));
            List<Integer> localIds = new ArrayList<>();
            for (LocalFileEntity localFileEntity : localData) {
                // Rows whose local file is missing are skipped, so only ids with a file on disk
                // are sent to getLocalRecordList.
                if (FileUtils.isFileExist(localFileEntity.getLocalPath())) {
                    localIds.add(localFileEntity.getVid());
                }
            }
            // Local data counts as exhausted when this page produced no usable ids, even if the
            // database has later rows.
            isLocalLoadAll = localIds.isEmpty();
            Observable<List<AudioInfo>> localObservable;
            if (!localIds.isEmpty()) {
                localObservable = new Api(getActivity())
                        .getLocalRecordList(localIds);
            } else {
                // Emits one empty list, so zip still receives a local value to pair with the cloud
                // result.
                localObservable = new Observable<List<AudioInfo>>() {
                    @Override
                    protected void subscribeActual(Observer<? super List<AudioInfo>> observer) {
                        observer.onNext(new ArrayList<>());
                    }
                };
            }

            mDisposables.add(Observable.zip(new Api(getActivity())
                            .getCloudRecordList(mPage, 20, newFolderId, "", ""),
                    localObservable,
                    (bean, localList) -> {
                        List<AudioInfo> cloudList = bean.getDatas();
                        int total = bean.getTotal();
                        // Cloud data is exhausted once the pages fetched cover the total. For
                        // example, total 45 gives false on page 2 (40) and true on page 3 (60).
                        int i = mPage * 20;
                        isCloudLoadAll = total <= i;
                        List<AudioInfo> audioInfos = new ArrayList<>();

                        // Removes at most one local entry, the first one whose audio info has a
                        // non-empty audio URL, then stops scanning.
                        for (int j = 0; j < localList.size(); j++) {
                            if (localList.get(j).getAudioInfo() != null && !BaseStringUtil.isStringEmpty(localList.get(j).getAudioInfo().getAudioUrl())) {
                                localList.remove(j);
                                break;
                            }
                        }

                        audioInfos.addAll(cloudList);
                        audioInfos.addAll(localList);
                        // List.sort needs API 24 or later. On older devices the cloud items stay
                        // in front of the local items in their received order.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // newest first
                            audioInfos.sort((o1, o2) -> {
                                String addTime1 = o1.getAddtime();
                                String addTime2 = o2.getAddtime();
                                String f = DateUtil.YYYY_MM_DD_HH_MM_SS;
                                // Both addtime values are converted from UTC to local time in one
                                // format and then to timestamps, so they can be compared as longs.
                                String s1 = DateUtil.utc2LocalZ(addTime1, f);
                                String s2 = DateUtil.utc2LocalZ(addTime2, f);
                                long timestampFromDate = DateUtil.getTimestampFromDate(s1, f);
                                long timestampFromDate2 = DateUtil.getTimestampFromDate(s2, f);
                                // The arguments are reversed, so a later timestamp sorts first.
                                return Long.compare(timestampFromDate2, timestampFromDate);
                            });
                        }
                        return audioInfos;
                    })
                    .subscribe(list -> {
                        // Each record is wrapped in an AudioListBean and appended, so pages build
                        // up in the adapter.
                        for (int i = 0; i < list.size(); i++) {
                            mList.add(new AudioListBean(list.get(i)));
                        }
                        mAdapter.loadMoreComplete();
                        // Load more stays on until both the cloud source and the local source
                        // report that all data is loaded.
                        mAdapter.setEnableLoadMore(!(isCloudLoadAll && isLocalLoadAll));
                        mAdapter.setUnCancelSelectId(curId);
                        mAdapter.notifyDataSetChanged();
                    }, throwable -> {
                        // On a failed request paging stops; HTTP errors are passed to
                        // AppUtils.checkCode.
                        mAdapter.loadMoreComplete();
                        mAdapter.setEnableLoadMore(false);
                        LogUtil.i("thr1:" + throwable.getLocalizedMessage());
                        if (throwable instanceof HttpException) {
                            AppUtils.checkCode(getActivity());
                        }
                    }));
        } catch (Exception e) {
            // Catches exceptions thrown while querying or building the requests. For errors that
            // are not HTTP errors, AppUtils.show gets a retry action that reloads the same page.
            mAdapter.loadMoreComplete();
            mAdapter.setEnableLoadMore(false);
            LogUtil.i("thr1:" + e.getLocalizedMessage());
            if (e instanceof HttpException) {
                AppUtils.checkCode(getActivity());
            } else {
                AppUtils.show(getActivity(), e, () -> {
                    loadData();
                });
            }
            e.printStackTrace();
        }
    }

    /**
     * Receives the selected audios when the user confirms.
     */
    public interface onAudioSelectListener {
        void onAudioSelect(List<AudioInfo> audios);
    }

    @Override
    public void onDestroy() {
        // Clearing the disposables cancels pending page requests, so their callbacks do not reach
        // the adapter after the fragment is gone.
        mDisposables.clear();
        super.onDestroy();
    }
}
