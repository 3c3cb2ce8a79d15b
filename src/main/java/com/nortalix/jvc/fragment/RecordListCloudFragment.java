/*
 * Shows the user's recordings in a paged pull-to-refresh list whose source depends on curTagId:
 * all or starred recordings merged from the cloud and the local database, the recycle bin,
 * cloud-only files, or local-only files. A refresh runs reInitData and then loadData, which
 * dispatches through switchCurTagId to one fetcher. Each fetcher appends its page to curList and
 * calls toSort, which moves the items into mDataBean (the adapter's backing list), updates the
 * empty view and advances mPage. Load-more calls loadData again for the next page. Local database
 * rows are reconciled with server state and files on disk, and public notify methods let the host
 * activity patch single rows in place.
 */
package com.nortalix.jvc.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.blankj.utilcode.util.KeyboardUtils;
import com.nortalix.common.base.AppApplication;
import com.nortalix.common.base.BaseBindingFragment;
import com.nortalix.common.db.LocalFileEntityDao;
import com.nortalix.common.db.SQLiteDataBaseManager;
import com.nortalix.common.db.entity.LocalFileEntity;
import com.nortalix.common.db.maneger.LocalFileDbManager;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.AudioListBean;
import com.nortalix.common.model.AudioNewAllListBean;
import com.nortalix.common.model.AudioType;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.MyEnum;
import com.nortalix.common.model.UserInfo;
import com.nortalix.common.util.AppUtils;
import com.nortalix.common.util.StringUtil;
import com.nortalix.jvc.R;
import com.nortalix.jvc.activity.MainActivity;
import com.nortalix.jvc.adapter.AudioListAdapter;
import com.nortalix.jvc.databinding.FragmentCloudRecordBinding;
import com.nortalix.jvc.listener.OnFragmentInteractionListener;
import com.nortalix.jvc.listener.OnSelectModeChangeListener;
import com.nortalix.jvc.util.GeneAiTitleModel;
import com.nortalix.jvc.util.SwipedSelectItemTouchCallBack;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class RecordListCloudFragment extends BaseBindingFragment {
    /**
     * Rows per page for both the local database queries and the cloud requests; load-more
     * decisions compare counts and totals against it.
     */
    private static final int pageSize = 20;
    private AudioListAdapter mAudioListAdapter;
    /**
     * The same list instance is handed to the adapter in initAdapter, so it is only ever cleared
     * and appended to; assigning a new list would leave the adapter showing the old one.
     */
    private volatile ArrayList<AudioListBean> mDataBean = new ArrayList<>();
    /**
     * Staging buffer for one fetched page; fetchers append to it and toSort copies it into
     * mDataBean and empties it.
     */
    private final List<AudioInfo> curList = new ArrayList<>();
    /**
     * One-based page number, reset by reInitData and incremented by toSort after each page; local
     * queries pass mPage - 1 as a zero-based page index.
     */
    private int mPage = 1;
    /**
     * isLoadAll serves the recycle-bin and cloud-only lists; the merged list in getAudioList keeps
     * cloud and local completion apart and enables load-more while either has more.
     */
    private boolean isLoadAll, isCloudLoadAll, isLocalLoadAll;
    /**
     * Lets syncAudioState request transcription progress for only the first in-progress recording
     * it meets; cleared there and by toSort after the first page.
     */
    private boolean isFirst = true;
    /**
     * Set through markNeedRefresh and consumed when the fragment becomes visible.
     */
    private boolean mNeedRefresh = false;
    private OnFragmentInteractionListener mListener;
    private UserInfo userInfo; //保存到内存中,获取用户信息
    private FragmentCloudRecordBinding mBinding;
    private LocalFileDbManager mLocalFileDbManager;
    /**
     * Read lazily from SPUtil key "user_id" (default "0") by the first getAudioList or
     * getLocalData call; the recycle-bin check in the click handler also filters by it.
     */
    private String mUid;
    /**
     * Per switchCurTagId: 0 all, 1 starred, 2 recycle bin, 3 cloud-only, 4 local-only; any other
     * value is passed through as a folder tag id.
     */
    int curTagId = 0;

    public static RecordListCloudFragment newInstance() {
        return new RecordListCloudFragment();
    }

    public AudioListAdapter getAudioListAdapter() {
        return mAudioListAdapter;
    }

    @Override
    public View initBindingAndViews(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentCloudRecordBinding.inflate(inflater, container, false);
        SQLiteDataBaseManager sqLiteDataBaseManager = new SQLiteDataBaseManager(mActivity);
        // The database manager is created here and again lazily in the fetchers when it or mUid is
        // still null.
        mLocalFileDbManager = LocalFileDbManager.getInstance(AppApplication.getIns().getDaoSession());
        userInfo = sqLiteDataBaseManager.getUserInfo();
        initAdapter();
        // No direct loadData call is made here; the first page is expected to come from this
        // automatic refresh through the listener set in initAdapter.
        mBinding.refreshLayout.autoRefresh();
        return mBinding.getRoot();
    }

    @Override
    public void clearBinding() {
        mBinding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // While this stored flag is true every resume refreshes the list; the flag is not cleared
        // here.
        if ((boolean) SPUtil.get("has_break_save_audio", false)) {
            notifyList();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Applies a refresh deferred with markNeedRefresh(true) once the fragment becomes visible.
        if (isVisibleToUser) {
            if (mNeedRefresh) {
                notifyList();
            }
        }
    }

    public void setInteractionListener(OnFragmentInteractionListener listener) {
        mListener = listener;
    }

    //初始化适配器
    private void initAdapter() {
        //设置刷新球颜色
        mBinding.refreshLayout.setColorSchemeResources(R.color.autoswiperefresh_color_1,
                R.color.autoswiperefresh_color_2, R.color.autoswiperefresh_color_3, R.color.autoswiperefresh_color_4);
        mBinding.refreshLayout.setEnabled(true);
        mBinding.refreshLayout.setOnRefreshListener(() -> {
            // In select mode the pull is cancelled so the list under the current selection is not
            // replaced.
            if (mAudioListAdapter.isSelectMode()) {
                mBinding.refreshLayout.setRefreshing(false);
            } else {
                // reInitData must run first so page 1 is requested and toSort clears the old rows
                // instead of appending to them.
                reInitData();
                loadData();
            }
        });
        mAudioListAdapter = new AudioListAdapter(R.layout.item_audio_list_layout_swipe, R.layout.item_audio_head_layout, mDataBean, false);
        //设置显示的模式

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        mBinding.audioRv.setLayoutManager(linearLayoutManager);
        SwipedSelectItemTouchCallBack callback = new SwipedSelectItemTouchCallBack();
        // The host activity must implement OnSelectModeChangeListener, otherwise this cast throws.
        mAudioListAdapter.setOnSelectModeChangeListener((OnSelectModeChangeListener) mActivity);
        callback.setOnItemTouchListener(mAudioListAdapter);
        new ItemTouchHelper(callback).attachToRecyclerView(mBinding.audioRv);
        // Change animations are turned off so the frequent notifyItemChanged calls from the notify
        // methods redraw rows without a cross-fade.
        mBinding.audioRv.getItemAnimator().setChangeDuration(0);
        mBinding.audioRv.setAdapter(mAudioListAdapter);
        ((SimpleItemAnimator) mBinding.audioRv.getItemAnimator()).setSupportsChangeAnimations(false);
        mAudioListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // When AntiShake reports a repeated click outside select mode the click is dropped; in
            // select mode every click passes so rows can be toggled quickly.
            if (AntiShake.check(RecordListCloudFragment.this) && !mAudioListAdapter.isSelectMode()) {
                return;
            }
            KeyboardUtils.hideSoftInput(view);
            int viewId = view.getId();
            if (viewId == R.id.tv_transcribe_status) {
                int istranscribe = mDataBean.get(position).t.getIstranscribe();
                // Transcription can only be started for recordings that were never transcribed or
                // whose transcription failed.
                if (mListener != null && (istranscribe == MyEnum.TRANS_STATE.NOT_TRANS.type || istranscribe == MyEnum.TRANS_STATE.TRANS_FAIL.type)) {
                    mListener.click2Transcribe(mDataBean.get(position).t, position);
                }
            } else if (viewId == R.id.cl_1) {
                if (mAudioListAdapter.isSelectMode()) {
                    mAudioListAdapter.onSelected(position);
                } else {
                    // A recycle-bin item opens only if a local database row exists for this user
                    // and recording id; otherwise a toast is shown and nothing opens.
                    if (mDataBean.get(position).t.getFilestate() == MyEnum.Audio_File_STATE.RECYCLE_BIN.type) {
                        if ((mLocalFileDbManager.queryLocalListByPage(0, 1, LocalFileEntityDao.Properties.Uid.eq(mUid), LocalFileEntityDao.Properties.Vid.eq(mDataBean.get(position).t.getId())).size() == 0)) {
                            ToastUtil.showLong(R.string.recycle_file_unread);
                            return;
                        }
                    }
                    int istranscribe2 = mDataBean.get(position).t.getIstranscribe();
                    // A recording still syncing to the cloud shows a dialog, one being transcribed
                    // shows a wait toast, and only the rest open the detail screen.
                    if (mDataBean.get(position).t.getState() == MyEnum.AUDIO_UPLOAD_STATE.SYNC2CLOUD.type) {
                        DialogUtils.showDialogWithDefBtnAndSingleListener(mActivity, R.string.reminder, R.string.uploading_and_wait, null, false, true);
                    } else {
                        if (istranscribe2 == MyEnum.TRANS_STATE.ON_TRANS.type) {
                            ToastUtil.showLong(R.string.trans_wait_time);
                        } else {
                            click2RecordInfo(position);
                        }
                    }


                }
            }

        });

        mAudioListAdapter.setEnableLoadMore(true);
        // Load-more calls loadData with mPage, which toSort has already advanced to the next page.
        mAudioListAdapter.setOnLoadMoreListener(this::loadData, mBinding.audioRv);

    }

    private void reInitData() {
        mPage = 1;
        isLoadAll = false;
        curList.clear();
    }

    /**
     * 点击进入转写内容
     */
    private void click2RecordInfo(int position) {
        Bundle bundle = new Bundle();
        // The bounds check guards against a click arriving after the list shrank; refreshNoti(-1)
        // runs either way.
        if (mDataBean.size() > position) {
            bundle.putInt("audio_id", mDataBean.get(position).t.getId());
            bundle.putString("local_audio_url", mDataBean.get(position).t.getLocal_path());
            bundle.putString("local_audio_name", mDataBean.get(position).t.getTitle());
            bundle.putInt("local_audio_duration", mDataBean.get(position).t.getFiletime());
            // Tells the detail screen whether the local file exists at the moment of the click.
            bundle.putBoolean("is_local_audio", FileUtils.isFileExist(mDataBean.get(position).t.getLocal_path()));

            ARouterUtils.startWithActivity(mActivity, "/app/RecordInfoActivity", bundle);
        }
        ((MainActivity) mActivity).refreshNoti(-1);
    }

    public void setCurTagId(int tagId) {
        this.curTagId = tagId;
    }

    public int getCurTagId() {
        return curTagId;
    }

    public void loadData() {
        // Guest mode skips every request and just shows the empty view.
        if (DataHandle.getIns().isGuestMode()) {
            mBinding.refreshLayout.setRefreshing(false);
            mBinding.audioRv.setVisibility(View.GONE);
            mBinding.setNullViewVisible(true);
            return;
        }
        // Start time for the elapsed-time logs in getAudioList and toSort.
        time = System.currentTimeMillis();
        switchCurTagId(curTagId);
    }

    private void switchCurTagId(int tagId) {
        switch (tagId) {
            case 0:
                getAudioList(MyEnum.NEW_FOLDER_TYPE.ALL.id);
                break;
            case 1:
                getAudioList(MyEnum.NEW_FOLDER_TYPE.ASTERISK.id);
                break;
            case 2:
                getRecycleBinFileList();
                break;
            case 3:
                getAllCloudFileList();
                break;
            case 4:
                getLocalData();
                break;
            default:
                getAudioList(tagId);
                break;
        }
    }

    private void getLocalData() {
        if (DataHandle.getIns().isGuestMode()) {
            mBinding.setNullViewVisible(true);
            mBinding.audioRv.setVisibility(View.GONE);
            mBinding.refreshLayout.setRefreshing(false);
            mAudioListAdapter.setEnableLoadMore(false);
            mAudioListAdapter.loadMoreComplete();
            return;
        }
        // Lazy setup, since a fetch may run before mUid has been read.
        if (mLocalFileDbManager == null || mUid == null){
            mUid = (String) SPUtil.get("user_id","0");
            mLocalFileDbManager = LocalFileDbManager.getInstance(AppApplication.getIns().getDaoSession());
        }
        try {
            // Reads one zero-based page of this user's local rows; both conditions filter on the
            // user id only.
            List<LocalFileEntity> localFileEntities = mLocalFileDbManager.queryLocalListByPage(mPage - 1, pageSize, LocalFileEntityDao.Properties.Uid.eq(mUid), LocalFileEntityDao.Properties.Uid.eq(mUid));
            if (localFileEntities.isEmpty()) {
                if (mPage == 1) {
                    mBinding.setNullViewVisible(true);
                    mBinding.audioRv.setVisibility(View.GONE);
                }
                mBinding.refreshLayout.setRefreshing(false);
                mAudioListAdapter.setEnableLoadMore(false);
                mAudioListAdapter.loadMoreComplete();
                return;
            }
            mBinding.setNullViewVisible(false);
            mBinding.audioRv.setVisibility(View.VISIBLE);
            StringBuilder builder = new StringBuilder();
            List<Integer> files = new ArrayList<>();
            List<Integer> deleteFiles = new ArrayList<>();
            // Splits the page: rows whose file exists go to files; rows whose file is missing and
            // whose path, with the WAV type text replaced by the PCM type text, also has no file
            // go to deleteFiles. A row with a null path lands in neither list.
            for (LocalFileEntity localFileEntity : localFileEntities) {

                if (FileUtils.isFileExist(localFileEntity.getLocalPath())) {
                    files.add(localFileEntity.getVid()) ;
                } else {
                    if (localFileEntity.getLocalPath() != null && !FileUtils.isFileExist(localFileEntity.getLocalPath().replace(AudioType.WAV.getType(), AudioType.PCM.getType()))) {
                        deleteFiles.add(localFileEntity.getVid());
                        builder.append(localFileEntity.getVid()).append(",");
                    }
                }


            }
          // The id string drops its trailing comma, e.g. vids 7 and 9 give "7,9," then "7,9" then
          // ["7","9"]. Those rows are removed from the database and the server delete is fired
          // with its result ignored and errors sent to Sentry.
          if (builder.length() > 0) {
              String ids = builder.substring(0, builder.length() - 1);
              if (!ids.isEmpty()) {
                  mLocalFileDbManager.deleteWhere(LocalFileEntityDao.Properties.Uid.eq(mUid), LocalFileEntityDao.Properties.Vid.in(deleteFiles));
                  List<String> delStr = new ArrayList<>();
                  if (ids.contains(",")) {
                      delStr.addAll(Arrays.asList(ids.split(",")));
                  }else {
                      delStr.add(ids);
                  }
                  new Api(mContext).delRecordNew(delStr,true).subscribe(model -> {

                  }, BaseAppUtils::sentryMessage);
              }
          }
            // When no file on this page exists, loading stops here and load-more is disabled.
            if (files.isEmpty() ) {
                if (mPage == 1) {
                    mBinding.setNullViewVisible(true);
                    mBinding.audioRv.setVisibility(View.GONE);
                }
                mBinding.refreshLayout.setRefreshing(false);
                mAudioListAdapter.setEnableLoadMore(false);
                mAudioListAdapter.loadMoreComplete();
                return;
            }

            new Api(mContext).getLocalRecordList(files).subscribe(list -> {
                syncAudioState(list);
                curList.addAll(list);
                toSort();
                // Load-more stays on only when the database page was full before filtering, e.g.
                // 20 rows read keeps it on and 13 turns it off.
                mAudioListAdapter.setEnableLoadMore(localFileEntities.size() == pageSize);
                mAudioListAdapter.setCurFolderId(MyEnum.NEW_FOLDER_TYPE.LOCAL.id);
                mBinding.refreshLayout.setRefreshing(false);

            }, e -> {
               mBinding.refreshLayout.setRefreshing(false);
                mAudioListAdapter.loadMoreComplete();
                if (e instanceof HttpException) {
                    AppUtils.checkCode(mActivity);
                }else {
                    // The retry action re-runs getLocalData rather than loadData.
                    AppUtils.show(mActivity,e,this::getLocalData);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            BaseAppUtils.sentryMessage(e);
        }
    }

    private void getAllCloudFileList() {
        new Api(mActivity).getCloudRecordList(mPage, pageSize, curTagId, "", "").subscribe(bean -> {
            // Example: page 2 with total 35 gives 40 >= 35, so this is the last page and load-more
            // turns off.
            isLoadAll = mPage * pageSize >= bean.getTotal();
            mAudioListAdapter.setEnableLoadMore(!isLoadAll);
            mAudioListAdapter.setCurFolderId(curTagId);
            curList.addAll(bean.getDatas());
            // File times and local paths from the local database are applied to the fetched page
            // before toSort copies it; userInfo was loaded when the view was bound.
            StringUtil.updateFileTime(mLocalFileDbManager, userInfo.getUser_id(), curList);
            StringUtil.updateFileLocalPath(mLocalFileDbManager, userInfo.getUser_id(), curList);
            toSort();
            mBinding.refreshLayout.setRefreshing(false);
        }, e -> {
            mAudioListAdapter.loadMoreComplete();
            // On failure load-more is disabled until the next refresh resets the state.
            mAudioListAdapter.setEnableLoadMore(false);
            mBinding.refreshLayout.setRefreshing(false);
            LogUtil.i("thr1:" + e.getLocalizedMessage());
            LogUtil.i("RecordListFragment:" + e.getLocalizedMessage());
            if (e instanceof HttpException) {
                AppUtils.checkCode(mActivity);
            } else {
                AppUtils.show(mActivity, e, this::loadData);
            }
        });

    }

    private void getRecycleBinFileList() {
        new Api(mActivity).getRecycleBinList(mPage, pageSize).subscribe(bean -> {
            isLoadAll = mPage * pageSize >= bean.getTotal();
            mAudioListAdapter.setEnableLoadMore(!isLoadAll);
            // The adapter is told it shows the recycle-bin folder regardless of curTagId.
            mAudioListAdapter.setCurFolderId(MyEnum.NEW_FOLDER_TYPE.RECYCLE_BIN.id);
            curList.addAll(bean.getDatas());
            StringUtil.updateFileTime(mLocalFileDbManager, userInfo.getUser_id(), curList);
            StringUtil.updateFileLocalPath(mLocalFileDbManager, userInfo.getUser_id(), curList);
            toSort();
            mBinding.refreshLayout.setRefreshing(false);
        }, e -> {
            mAudioListAdapter.loadMoreComplete();
            mAudioListAdapter.setEnableLoadMore(false);
            mBinding.refreshLayout.setRefreshing(false);
            LogUtil.i("thr1:" + e.getLocalizedMessage());
            LogUtil.i("RecordListFragment:" + e.getLocalizedMessage());
            if (e instanceof HttpException) {
                AppUtils.checkCode(mActivity);
            } else {
                AppUtils.show(mActivity, e, this::loadData);
            }
        });

    }

    //刷新视图
    public void notifyList() {
        // The pending flag is cleared first; if the view is already gone the refresh is skipped
        // and the flag stays cleared.
        markNeedRefresh(false);
        if (mBinding != null) {
            mBinding.refreshLayout.autoRefresh();
        }
    }

    public void markNeedRefresh(boolean need) {
        mNeedRefresh = need;
    }

    //刷新转写状态
    public void notifyItemChanged(AudioInfo audioInfo) {
        for (int i = 0; i < mDataBean.size(); i++) {
            // Only non-header rows with a non-empty local path are matched, and the whole
            // AudioInfo object is replaced by the given one.
            if (!mDataBean.get(i).isHeader && !BaseStringUtil.isStringEmpty(mDataBean.get(i).t.getLocal_path())) {
                if (mDataBean.get(i).t.getId() == audioInfo.getId()) {
                    mDataBean.get(i).t = audioInfo;
                    LogUtil.d("Multi2CloudModel notifyItemChanged" + audioInfo.getTitle() + audioInfo.getProgress() + audioInfo.getState());
                    mAudioListAdapter.notifyItemChanged(i);
                }
            }

        }
    }

    //刷新列表item 名称
    public void notifyItemNameChanged(AudioInfo audioInfo) {
        // Copies title, site and title status into the existing object rather than replacing it,
        // keeping the other fields.
        for (int i = 0; i < mDataBean.size(); i++) {
            if (!mDataBean.get(i).isHeader) {
                if (mDataBean.get(i).t.getId() == audioInfo.getId()) {
                    mDataBean.get(i).t.setTitle(audioInfo.getTitle());
                    mDataBean.get(i).t.setSite(audioInfo.getSite());
                    mDataBean.get(i).t.setTitleStatus(audioInfo.getTitleStatus());
                    mAudioListAdapter.notifyItemChanged(i);
                }
            }

        }
    }

    /**
     * 通知刷新AI总结状态
     *
     * @param id
     * @param existAiSummary
     */
    public void notifyItemStatusChanged(int id, boolean existAiSummary) {
        // Header rows carry no recording and are skipped before the id is compared.
        for (int i = 0; i < mDataBean.size(); i++) {
            if (!mDataBean.get(i).isHeader && mDataBean.get(i).t.getId() == id) {
                mDataBean.get(i).t.setExistAiSummary(existAiSummary);
                mAudioListAdapter.notifyItemChanged(i);
            }
        }
    }

    //是否收藏音频
    public void notifyItemCollectStatusChanged(int id, boolean collect) {
        for (int i = 0; i < mDataBean.size(); i++) {
            if (!mDataBean.get(i).isHeader && mDataBean.get(i).t.getId() == id) {
                // The tag list is created on demand so starring works on items that arrived
                // without one.
                if (mDataBean.get(i).t.getTagGroupList() == null) {
                    List<AudioInfo.TagGroupBean> newList = new ArrayList<>();
                    mDataBean.get(i).t.setTagGroupList(newList);
                }
                // Unstarring removes only the first starred tag found; starring appends a new tag
                // bean using the starred folder id.
                if (!collect) {
                    for (int j = 0; j < mDataBean.get(i).t.getTagGroupList().size(); j++) {
                        if (mDataBean.get(i).t.getTagGroupList().get(j).getId() == MyEnum.NEW_FOLDER_TYPE.ASTERISK.id) {
                            mDataBean.get(i).t.getTagGroupList().remove(j);
                            break;
                        }
                    }
                } else {
                    AudioInfo.TagGroupBean tagGroupBean = new AudioInfo.TagGroupBean("#ffffff", MyEnum.NEW_FOLDER_TYPE.ASTERISK.id, MyEnum.NEW_FOLDER_TYPE.ASTERISK.id);
                    mDataBean.get(i).t.getTagGroupList().add(tagGroupBean);
                }

                mAudioListAdapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Recording id to transcription start time; toSort forces any listed recording into the
     * in-progress state with that start time.
     */
    Map<Integer, Long> transIdProgress = new HashMap<>();

    long time;

    private void toSort() {
        // Page 1 replaces the list; later pages append.
        if (mPage == 1) {
            mDataBean.clear();
        }
        for (int i = 0; i < curList.size(); i++) {
            if (!transIdProgress.isEmpty() && transIdProgress.containsKey(curList.get(i).getId())) {
                curList.get(i).setIstranscribe(MyEnum.TRANS_STATE.ON_TRANS.type);
                curList.get(i).setStartTranTime(transIdProgress.get(curList.get(i).getId()));
            }
            // Each item is wrapped as a non-header row.
            mDataBean.add(new AudioListBean(curList.get(i)));
        }
        curList.clear();
        mAudioListAdapter.notifyDataSetChanged();
        mAudioListAdapter.loadMoreComplete();

        LogUtil.i("------耗时：" + (System.currentTimeMillis() - time));

        // An empty result shows the empty view and asks the host activity to scroll the file view
        // to the top.
        if (mDataBean.size() == 0) {
            mBinding.audioRv.setVisibility(View.GONE);
            mBinding.setNullViewVisible(true);
            ((MainActivity) mActivity).fileFragScrollToTop();
        } else {
            mBinding.audioRv.setVisibility(View.VISIBLE);
            mBinding.setNullViewVisible(false);
        }

        // The page advances after every sorted page, including an empty one.
        mPage++;
        isFirst = false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void resetAdapter() {
        if (mAudioListAdapter != null) {
            mAudioListAdapter.reset();
        }
    }

    /**
     * Returns 0 when the adapter has not been created yet.
     */
    public int selectAll() {
        if (mAudioListAdapter != null) {
            return mAudioListAdapter.selectAll();
        }else {
            return 0;
        }
    }

    /**
     * 新版录音列表接口
     * @param tagId 祖标签id
     */
    private void getAudioList(int tagId) {
        if (mLocalFileDbManager == null || mUid == null){
            mUid = (String) SPUtil.get("user_id","0");
            mLocalFileDbManager = LocalFileDbManager.getInstance(AppApplication.getIns().getDaoSession());
        }
        // Queries this user's unsynced rows (sync status 0) with a third condition: starred tag
        // uses TopStatus 1, a tag id above 4 uses that TagId, any other tag repeats the user
        // filter.
        try {
            //查询本地未同步的数据
            List<LocalFileEntity> localFileEntities = mLocalFileDbManager.queryLocalListByPage(mPage - 1, pageSize,
                    LocalFileEntityDao.Properties.Uid.eq(mUid),LocalFileEntityDao.Properties.SyncStatus.eq(0), tagId == MyEnum.NEW_FOLDER_TYPE.ASTERISK.id ? LocalFileEntityDao.Properties.TopStatus.eq(1)
                    :tagId > 4 ? LocalFileEntityDao.Properties.TagId.eq(tagId)
                    :LocalFileEntityDao.Properties.Uid.eq(mUid));
            // Logs user id, tag id, page and the time since loadData started.
            LogUtil.d(mUid+tagId+","+mPage+"localFileEntities size"+(System.currentTimeMillis() - time));
            List<Integer> files = new ArrayList<>();
            for (LocalFileEntity localFileEntity : localFileEntities) {
                if (FileUtils.isFileExist(localFileEntity.getLocalPath())) {
                    files.add(localFileEntity.getVid());
                }
            }
            // The local side counts as done when this page yields no existing files.
            isLocalLoadAll = files.isEmpty();
            Observable<List<AudioInfo>> observableLocal;

            if (!files.isEmpty()) {
                observableLocal = new Api(mContext).getLocalRecordList(files);
            }else {
                // When nothing is local this source emits one empty list, so zip still gets a
                // value to pair with the cloud page.
                observableLocal = new Observable<List<AudioInfo>>() {
                    @Override
                    protected void subscribeActual(Observer<? super List<AudioInfo>> observer) {
                        List<AudioInfo> list = new ArrayList<>();
                        observer.onNext(list);
                    }
                };
            }
            // zip pairs the cloud page with the local list and runs apply once with both results.
            Observable.zip(new Api(mContext).getCloudRecordList(mPage, pageSize, tagId, "", ""), observableLocal, new BiFunction<AudioNewAllListBean.DataBean, List<AudioInfo>, List<AudioInfo>>() {
                @Override
                public List<AudioInfo> apply(AudioNewAllListBean.DataBean dataBean, List<AudioInfo> audioLinks) throws Exception {
                    syncAudioState(audioLinks);

                    List<AudioInfo> datas = dataBean.getDatas();
                    // Example: total 45 on page 3 gives 45 <= 60, so the cloud side is done.
                    isCloudLoadAll = dataBean.getTotal() <= (mPage * pageSize);

                    List<AudioInfo> newList = new ArrayList<>();
                    // Drops at most one local item: the first whose nested audio info has a
                    // non-empty audio URL.
                    for (int i = 0; i < audioLinks.size(); i++) {
                        if (audioLinks.get(i).getAudioInfo() != null && !BaseStringUtil.isStringEmpty(audioLinks.get(i).getAudioInfo().getAudioUrl())) {
                            audioLinks.remove(i);
                            break;
                        }
                    }
                    newList.addAll(datas);
                    newList.addAll(audioLinks);
                    //排序
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Newest first: comparing o2's parsed add time against o1's gives
                        // descending order. Below API level 24 no sort runs and cloud items stay
                        // ahead of local ones.
                        newList.sort((o1, o2) -> {
                            long l1 = DateUtil.getTimestampFromDate(DateUtil.utc2LocalZ(o2.getAddtime(), DateUtil.YYYY_MM_DD_HH_MM_SS), DateUtil.YYYY_MM_DD_HH_MM_SS);
                            long l2 = DateUtil.getTimestampFromDate(DateUtil.utc2LocalZ(o1.getAddtime(), DateUtil.YYYY_MM_DD_HH_MM_SS), DateUtil.YYYY_MM_DD_HH_MM_SS);
                            return Long.compare(l1, l2);
                        });
                    }
                    return newList;
                }
            }).subscribe(audioInfos -> {
                // Load-more stays on while either the cloud or the local side may have more.
                mAudioListAdapter.setEnableLoadMore(!isCloudLoadAll || !isLocalLoadAll);
                curList.addAll(audioInfos);
                toSort();
                mBinding.refreshLayout.setRefreshing(false);

            }, e -> {
                mAudioListAdapter.loadMoreComplete();
                mBinding.refreshLayout.setRefreshing(false);
                if (e instanceof HttpException) {
                    AppUtils.checkCode(mActivity);
                } else {
                    AppUtils.show(mActivity, e, this::loadData);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
            BaseAppUtils.sentryMessage(e);
        }
    }

    /**
     * Writes server state back into the local database for every item that has nested audio info,
     * then posts one event; it also starts first-progress requests and AI title generation.
     */
    private void syncAudioState(List<AudioInfo> list) {
        for (AudioInfo info : list) {
            if (info.getAudioInfo() != null) {

                // Upload flag is 1 when the audio URL is non-empty, else 0; the sync flag is true
                // when isSync is 0; transcription state and language come from the item.
                mLocalFileDbManager.updateAllStatus(!BaseStringUtil.isStringEmpty(info.getAudioInfo().getAudioUrl()) ? 1 : 0,info.getIstranscribe(),info.getAudioInfo().getIsSync() == 0,info.getAudioInfo().getLanguage(),LocalFileEntityDao.Properties.Uid.eq(mUid),LocalFileEntityDao.Properties.Vid.eq(info.getId()));
                mLocalFileDbManager.updateAiSummaryStatus(info.isExistAiSummary(),LocalFileEntityDao.Properties.Uid.eq(mUid),LocalFileEntityDao.Properties.Vid.eq(info.getId()));
                mLocalFileDbManager.updateTitle(info.getTitle(),LocalFileEntityDao.Properties.Uid.eq(mUid),LocalFileEntityDao.Properties.Vid.eq(info.getId()));
                // Only the first in-progress item seen while isFirst is set triggers a progress
                // request from the host activity.
                if (info.getIstranscribe() == MyEnum.TRANS_STATE.ON_TRANS.type) {
                    if (isFirst) {
                        ((MainActivity) mActivity).reqFirstTranscribeProgress(info);
                        isFirst = false;
                    }
                }
                // A title status of 2 starts AI title generation for this recording.
                if (info.getTitleStatus() == 2) {
                    GeneAiTitleModel.getInstance().startGenerate(getActivity(),info);
                }

            }
            // The starred tag sets the top status; any other tag except the recycle bin is written
            // as the row's tag, so with several tags the last one written stays.
            if (info.getTagGroupList() != null && info.getTagGroupList().size() > 0) {
                for (int j = 0; j < info.getTagGroupList().size(); j++) {
                    if (info.getTagGroupList().get(j).getId() == MyEnum.NEW_FOLDER_TYPE.ASTERISK.id) {
                        mLocalFileDbManager.updateAudioTopStatus(1,LocalFileEntityDao.Properties.Uid.eq(mUid),LocalFileEntityDao.Properties.Vid.eq(info.getId()));
                    }else if (info.getTagGroupList().get(j).getId() != MyEnum.NEW_FOLDER_TYPE.RECYCLE_BIN.id){
                        mLocalFileDbManager.updateAudioTag(info.getTagGroupList().get(j).getId(),LocalFileEntityDao.Properties.Uid.eq(mUid),LocalFileEntityDao.Properties.Vid.eq(info.getId()));
                    }

                }
             }
        }
        // Event 1009 is posted once per call, even when the list is empty.
        EventBus.getDefault().post(new EventBean<>(1009));
    }

}
