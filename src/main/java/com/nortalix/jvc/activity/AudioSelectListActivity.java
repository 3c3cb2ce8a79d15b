/*
 * Shows the user's recordings as a checklist grouped by month, and acts on the checked rows. The
 * actionType extra picks delete (0) or upload (1). Rows come from the list cached in DataHandle
 * or, when that cache is empty, from the cloud record list merged with audio files found on disk;
 * toFilter then sorts and groups them. Each selection change goes through setSelectNumber, which
 * rebuilds the shared state the actions read: the comma-joined cloud id string, the local file
 * paths and the id-0 items to upload. Delete removes local files and their database rows, then
 * server records; upload publishes the id-0 items on a LiveDataBus channel.
 */
package com.nortalix.jvc.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.nortalix.common.model.AudioAllListBean;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.AudioListBean;
import com.nortalix.common.model.EventBean;
import com.nortalix.common.model.LocalFileBean;
import com.nortalix.common.model.WaitingList;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.AudioSelectListAdapter2;
import com.nortalix.common.model.DataHandle;
import com.nortalix.jvc.common.MyEnum;
import com.nortalix.jvc.db.SQLiteDataBaseManager;
import com.nortalix.common.http.Api;
import com.nortalix.jvc.util.AppUtils;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.jvc.view.AudioDeleteView;
import com.nortalix.jvc.view.AudioShareView;
import com.nortalix.jvc.view.AudioShareViewForValid;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_base.common.BaseDataHandle;
import com.nortalix.lib_base.http.Fault;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.LiveDataBus;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.MediaFile;
import com.nortalix.lib_base.util.MyAnimationUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.AutoSwipeRefreshView;
import com.nortalix.lib_common_ui.SimpleDividerItemDecoration;
import com.nortalix.lib_common_ui.antishake.AntiShake;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself as the listener for the delete, share and valid-period bottom-sheet views, so
 * their callbacks land in the methods below.
 */
public class AudioSelectListActivity extends BaseSwipebackActivity implements AudioDeleteView.MyOnClickListener, AudioShareView.MyOnClickListener, AudioShareViewForValid.ValidOnClickListener {

    @BindView(R.id.title_view)
    HeadTitleLinearView titleView;
    @BindView(R.id.ll_select_all)
    LinearLayout llSelectAll;
    @BindView(R.id.audio_select_no)
    ImageView audioSelectNo;
    @BindView(R.id.audio_select_ok)
    ImageView audioSelectOk;
    @BindView(R.id.audio_select_number)
    TextView audioSelectNumber;
    @BindView(R.id.audio_select_rv)
    RecyclerView audioSelectRv;
    @BindView(R.id.refreshLayout)
    AutoSwipeRefreshView swipe;
    @BindView(R.id.audio_select_del)
    TextView audioSelectDel;
    BottomSheetDialog audioDeleteDialog;
    BottomSheetDialog audioShareDialog;
    AudioShareViewForValid audioShareViewForValid;
    AudioShareView audioShareView;
    Bundle bundle;
    /**
     * The three share options below are stored by toShare from the share sheet's choices.
     */
    boolean isEncrypt;
    boolean isDeleteAfterRead;
    int validPeriod;
    /**
     * Number of non-header rows, recounted by refresh; it is the denominator of the selection
     * label and the target for the all-selected test.
     */
    private int mAllNumber;
    private String mAudioName;
    /**
     * Comma-joined ids of checked rows with a non-zero id, rebuilt by setSelectNumber; it is empty
     * when only local rows are checked and null until the first recount.
     */
    private String mAudioId_str;
    private String mUserId;
    private AudioSelectListAdapter2 mAudioSelectListAdapter;
    /**
     * Rows handed to the adapter: month headers (isHeader) mixed with items whose AudioInfo sits
     * in t.
     */
    private ArrayList<AudioListBean> mDataBean = new ArrayList<>();
    /**
     * 0 means delete and 1 means upload, read from the launching intent.
     */
    int actionType;
    /**
     * True when every row is checked; the select-all control flips it and each recount sets it
     * again.
     */
    boolean toSelectAll;

    /**
     * Local file paths of the checked rows, read by the delete actions and by share2Local.
     */
    private List<String> localPaths = new ArrayList<>();
    /**
     * Checked rows with id 0, which have no cloud record; syncAudio queues only these for upload.
     */
    private List<AudioInfo> autoUploadWaitingList = new ArrayList<>();
    CompositeDisposable mDis = new CompositeDisposable();
    int number;
    SQLiteDataBaseManager manager;
    /**
     * Scratch holders that setSelectNumber reuses for each row's database lookup.
     */
    LocalFileBean localFileBean;
    /**
     * mList is the merged list sorted by toFilter; cloudList holds the API result and localList
     * holds the files found by loadLocalAudios.
     */
    List<AudioInfo> mList = new ArrayList<>();
    List<LocalFileBean> localFileBeans = new ArrayList<>();
    List<AudioInfo> cloudList = new ArrayList<>();
    List<AudioInfo> localList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_audio_select_list;
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        ImmersionBar
                .with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.1f)
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void initView() {
        // The stored user id keys every local-file database query and delete below.
        mUserId = (String) SPUtil.get("user_id", "0");
        manager = new SQLiteDataBaseManager(this);
        bundle = getIntent().getExtras();
        // The launching intent must carry extras; a missing actionType key reads as 0, the delete
        // mode.
        actionType = bundle.getInt("actionType");
        // 0: multiple delete, 1: multiple upload
        if (actionType == 0){
            audioSelectDel.setText(R.string.record_delete_btn);
            titleView.setTitle(R.string.record_delete_multiple);
        } else if (actionType == 1){
            audioSelectDel.setText(R.string.record_upload_multiple);
            titleView.setTitle(R.string.record_upload_multiple);
        }

        // The title's right button clears every check; setSelectNumber shows this button only
        // while at least one row is checked.
        titleView.setRightListener(v -> {
            toSelectAll = false;
            refreshList();
        });
        initAdapter();
    }

    private void initAdapter() {
        swipe.setColorSchemeResources(R.color.autoswiperefresh_color_1, R.color.autoswiperefresh_color_2, R.color.autoswiperefresh_color_3, R.color.autoswiperefresh_color_4);
        swipe.setEnabled(true);
        // Pull-to-refresh and the autoRefresh call below both reload through loadData.
        swipe.setOnRefreshListener(() -> loadData());
        mAudioSelectListAdapter = new AudioSelectListAdapter2(this, R.layout.item_audio_select_list_layout_binding, R.layout.item_audio_head_layout_binding);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        audioSelectRv.setLayoutManager(linearLayoutManager);
        audioSelectRv.addItemDecoration(new SimpleDividerItemDecoration(this, 0, 5, R.color.home_bgcolor));
        audioSelectRv.setAdapter(mAudioSelectListAdapter);
        // The adapter must flip isCheck on the same beans held in mDataBean, because the recount
        // reads the flags from there, not from the adapter.
        mAudioSelectListAdapter.setOnItemClickListener((view, i) -> {
            mAudioSelectListAdapter.multipleChoose(i);
            setSelectNumber();
        });
        // Starts the first load as soon as the screen opens.
        swipe.autoRefresh();
    }

    /**
     * Recomputes all selection state from the check flags in mDataBean, so the id string, paths,
     * waiting list and labels always match the checks after any change.
     */
    void setSelectNumber() {
        number = 0;
        StringBuilder result = new StringBuilder();
        // The lists are cleared first so that rows unchecked since the last recount drop out.
        localPaths.clear();
        autoUploadWaitingList.clear();
        for (AudioListBean bean : mDataBean) {
            if (!bean.isHeader && bean.t.isCheck()) {
                number++;
                // Id 0 marks a row with no cloud record; only non-zero ids enter the server id
                // string.
                if (bean.t.getId() != 0) {
                    result.append(bean.t.getId()).append(",");
                }

                localFileBeans.clear();
                // Only the first database row for this user and id is used. Rows with an empty
                // path are ignored.
                // Local-only items (id 0) carry their own path, since every id-0 row shares the
                // same id.
                if (bean.t.getId() != 0) {
                    localFileBeans.addAll(manager.getLocalFilePath(mUserId, bean.t.getId()));
                } else if (!BaseStringUtil.isStringEmpty(bean.t.getLocal_path())) {
                    localPaths.add(bean.t.getLocal_path());
                }
                if (localFileBeans.size() != 0) {
                    localFileBean = localFileBeans.get(0);
                    if (localFileBean != null) {
                        if (!BaseStringUtil.isStringEmpty(localFileBean.getLocalPath())) {
                            localPaths.add(localFileBean.getLocalPath());
                        }
                    }
                }

                if (bean.t.getId() == 0) {
                    autoUploadWaitingList.add(bean.t);
                }
            }
        }

        // Drops the trailing comma: checked ids 12 and 7, plus any id-0 rows, build "12,7," and
        // yield "12,7".
        if (result.length() > 0) {
            mAudioId_str = result.substring(0, result.length() - 1);
        } else {
            mAudioId_str = "";
        }
        audioSelectNumber.setText(getString(R.string.audio_selected) + "（" + number + "/" + mAllNumber + "）");
        // With an empty list both counts are 0, so the all-selected icon is the one shown.
        toSelectAll = number == mAllNumber;
        if (!toSelectAll) {
            audioSelectNo.setVisibility(View.VISIBLE);
            audioSelectOk.setVisibility(View.GONE);
        } else {
            audioSelectNo.setVisibility(View.GONE);
            audioSelectOk.setVisibility(View.VISIBLE);
        }

        titleView.setRightBtnVisible(number == 0 ? View.GONE : View.VISIBLE);


        // The action button hides when the count falls to zero, and it slides in only on the
        // change from zero, so later recounts don't replay the animation.
        if (number == 0 && audioSelectDel.getVisibility() == View.VISIBLE) {
            audioSelectDel.setVisibility(View.GONE);
        } else if (number != 0 && audioSelectDel.getVisibility() == View.GONE) {
            MyAnimationUtil.animationBottomIn(audioSelectDel, 350L);
        }
    }

    /**
     * Reuses the list that toFilter cached when one exists, with no network call; only an empty
     * cache fetches from the server. Both paths end in refresh, which clears every check.
     */
    private void loadData() {
        if (DataHandle.getIns().getAudioListBeans().size() != 0) {
            mDataBean.clear();
            mDataBean.addAll(DataHandle.getIns().getAudioListBeans());
            refresh();
            swipe.setRefreshing(false);
        } else {
            // The subscription is kept in mDis so that onDestroy can dispose it.
            mDis.add(new Api(this).recordList().subscribe(datas -> {
                cloudList.clear();
                // The API returns groups, and their items are flattened into one cloud list before
                // local files are merged in.
                for (AudioAllListBean.DataBean data : datas) {
                    cloudList.addAll(data.getDatas());
                }
                loadLocalAudios();
                toFilter();
                refresh();
                swipe.setRefreshing(false);
            }, thr1 -> {
                swipe.setRefreshing(false);
                LogUtil.i("thr1:" + thr1.getLocalizedMessage());
                // Fault errors go to the app's code check; other errors are shown with a retry
                // that calls loadData again.
                if (thr1 instanceof Fault) {
                    AppUtils.checkCode(this);
                } else {
                    AppUtils.show(this, thr1, () -> loadData());
                }
            }));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the pending list request so that its callbacks don't touch a destroyed screen.
        mDis.clear();
    }

    /**
     * Builds mDataBean from the cloud and local items and stores it in DataHandle, so the next
     * loadData reuses it without a fetch.
     */
    private void toFilter() {
        mList.clear();
        mList.addAll(cloudList);
        mList.addAll(localList);

        // List.sort needs API level N; below that no sort runs and the merge order, cloud items
        // before local ones, is kept.
        if (mList.size() > 1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 以时间排序，由近到远
                mList.sort((o1, o2) ->
                        Long.compare(DateUtil.getTimestampFromDate(DateUtil.utc2Local(o2.getAddtime(), DateUtil.YYYY_MM_DD_HH_MM_SS), DateUtil.YYYY_MM_DD_HH_MM_SS),
                                DateUtil.getTimestampFromDate(DateUtil.utc2Local(o1.getAddtime(), DateUtil.YYYY_MM_DD_HH_MM_SS), DateUtil.YYYY_MM_DD_HH_MM_SS)));
            }
        }

        mDataBean.clear();
        // Adds a header whenever the local-time month string differs from the previous item's, and
        // always before the first item: items in month A, A, then B give header A, item, item,
        // header B, item.
        for (int i = 0; i < mList.size(); i++) {
            if (i == 0) {
                String date = DateUtil.utc2Local(mList.get(i).getAddtime(), DateUtil.YYYYMM);
                mDataBean.add(new AudioListBean(true, date));
                mDataBean.add(new AudioListBean(mList.get(i)));
            } else {
                String lastDate = DateUtil.utc2Local(mList.get(i - 1).getAddtime(), DateUtil.YYYYMM);
                String date = DateUtil.utc2Local(mList.get(i).getAddtime(), DateUtil.YYYYMM);
                if (!lastDate.equals(date)) {
                    mDataBean.add(new AudioListBean(true, date));
                }
                mDataBean.add(new AudioListBean(mList.get(i)));
            }
        }
        DataHandle.getIns().setAudioListBeans(mDataBean);
    }

    /**
     * Collects local audio files: files in the app audio folder that match a database row for this
     * user with id 0, plus every file in the audioOther folder.
     */
    private void loadLocalAudios() {
        localList.clear();
        List<File> lfList = new ArrayList<>();
        List<File> localFiles = FileUtils.getFilesByPath(FileUtils.getAudioFilePath(this));
        SQLiteDataBaseManager dataBaseManager = new SQLiteDataBaseManager(this);
        // Id 0 selects the rows not yet tied to a cloud record.
        List<LocalFileBean> localFileList = dataBaseManager.getLocalFilePath(mUserId, 0);
        if (localFileList != null && localFileList.size() > 0) {
            for (LocalFileBean bean : localFileList) {
                for (File file : localFiles) {
                    // Matches on the absolute path string, so a database row whose file is gone
                    // adds nothing.
                    if (bean.getLocalPath().equals(file.getAbsolutePath())) {
                        lfList.add(file);
                    }
                }
            }
        }

        lfList.addAll(FileUtils.getFilesByPath(FileUtils.getAppPath(this, "audioOther")));
        for (File file : lfList) {
            // Non-audio files in either folder are dropped before each file is wrapped as an
            // AudioInfo.
            if (MediaFile.isAudioFileType(file.getPath())) {
                localList.add(new AudioInfo(file, mUserId));
            }
        }
    }

    /**
     * Hands the rows to the adapter, unchecks every item and counts the items into mAllNumber,
     * then restores the earlier selection where it can.
     */
    private void refresh() {
        mAudioSelectListAdapter.setmDate(mDataBean);
        mAllNumber = 0;
        for (AudioListBean bean : mDataBean) {
            if (!bean.isHeader) {
                mAllNumber++;
                bean.t.setCheck(false);
                bean.t.setShowSelectIcon(true);
            }
        }
        audioSelectNumber.setText(getString(R.string.audio_selected) + "（" + 0 + "/" + mAllNumber + "）");

        mAudioSelectListAdapter.setmDate(mDataBean);

        // A saved string with several ids is not matched row by row; the recount here sees every
        // row unchecked, so it empties the id string and the path lists.
        if (mAudioId_str != null && mAudioId_str.contains(",")) {
            setSelectNumber();
            return;
        }

        // An empty string or 0 leaves nothing to restore; otherwise the string holds one id built
        // from an int, so parseInt accepts it.
        if (BaseStringUtil.isStringEmpty(mAudioId_str) ||
                Integer.parseInt(mAudioId_str) == 0) {
            return;
        }

        // Checks again the row whose id equals the single saved id.
        for (int i = 0; i < mDataBean.size(); i++) {
            if (!mDataBean.get(i).isHeader) {
                if (mDataBean.get(i).t.getId() == Integer.parseInt(mAudioId_str)) {
                    mAudioSelectListAdapter.singleChoose(i);
                }
            }
        }
    }

    /**
     * AntiShake drops rapid repeat taps before either action runs.
     */
    @OnClick({R.id.ll_select_all, R.id.audio_select_del})
    public void onViewClicked(View view) {
        if (AntiShake.check(AudioSelectListActivity.this))
            return;
        switch (view.getId()) {
            case R.id.ll_select_all:
                // Flips the select-all choice and applies it to every row.
                toSelectAll = !toSelectAll;
                refreshList();
                break;
            case R.id.audio_select_del:
                // The bottom button uploads in upload mode; any other actionType goes to delete.
                if (actionType == 1) {
                    toUpload();
                } else {
                    showDeleteDialog();
                }
                break;
        }
    }

    private void toUpload() {
        // The upload runs only after the user confirms the reminder dialog.
        DialogUtils.showMsg(this, R.string.reminder, R.string.audio_upload_remind, null, (context, bulder, dialog, which, id, editText) -> {
            syncAudio();
        }, true, true, R.string.cancel, R.string.device_sync);
    }

    /**
     * The adapter gets -1 when toSelectAll is set and -2 otherwise; the recount then reads the
     * flags that result.
     */
    private void refreshList() {
        if (!toSelectAll) {
            mAudioSelectListAdapter.multipleChoose(-2);
            setSelectNumber();
        } else {
            mAudioSelectListAdapter.multipleChoose(-1);
            setSelectNumber();
        }
    }

    /**
     * Opens the share sheet; the user's choices come back through toShare and share2Local.
     */
    public void click2Share() {
        audioShareDialog = new BottomSheetDialog(this);
        AudioShareView audioShareView = new AudioShareView(this, false, null);
        audioShareDialog.setContentView(audioShareView);
        audioShareView.setDialog(audioShareDialog);
        LayoutUtil.setBottomSheetDialogBgColor(this, audioShareView);
        audioShareDialog.show();
    }

    public void click2UpdateSharePermission(boolean isEncrypt, boolean isDeleteAfterRead, int validPeriod) {

    }

    @Override
    public void showValidView(int validPeriod) {
    }

    @Override
    public void toShare(int shareType, boolean isEncrypt, boolean isDeleteAfterRead, int validPeriod, boolean isAllowSave) {
        this.isEncrypt = isEncrypt;
        this.isDeleteAfterRead = isDeleteAfterRead;
        this.validPeriod = validPeriod;
    }

    @Override
    public void valid(int validPeriod) {

    }

    /**
     * Shares the local paths gathered by the last recount; rows that exist only in the cloud add
     * no path.
     */
    @Override
    public void share2Local() {
        FileUtils.shareAudio(this, localPaths);
    }

    public void shareCancel() {
        doBack();
    }

    @Override
    public void onBackPressed() {
        doBack();
    }

    private void doBack() {
        finish();
    }

    /**
     * The operator | binds tighter than &&, so the toast shows only when no cloud id was checked
     * and no local path was collected; in every other case this opens the local-plus-cloud
     * confirm.
     */
    private void showDeleteDialog() {
        boolean isNullOrZero = mAudioId_str == null;
        boolean isLocalEmpty = mAudioId_str.equals("");
        if (isNullOrZero | isLocalEmpty && localPaths.size() == 0) {
            ToastUtil.showShort(getString(R.string.device_to_select));
            return;
        }

        deleteLocalCloud();
    }

    /**
     * After the user confirms, deletes each collected local file and its database row; no server
     * call is made.
     */
    @Override
    public void deleteLocal() {
        DialogUtils.showMsg(this, R.string.reminder, R.string.audio_delete_remind, (context, bulder, dialog, which, id, editText) -> {
            for (String path : localPaths) {
                localFileDelete(path);
            }
            delSuccess();
        }, true, true);
    }

    /**
     * Same steps as deleteLocal.
     */
    @Override
    public void deleteLocalDevice() {
        DialogUtils.showMsg(this, R.string.reminder, R.string.audio_delete_remind, (context, bulder, dialog, which, id, editText) -> {
            for (String path : localPaths) {
                localFileDelete(path);
            }
            delSuccess();
        }, true, true);
    }

    /**
     * Deletes local files first, then server records when any cloud id was checked; with only
     * local rows checked it reports success at once.
     */
    @Override
    public void deleteLocalCloud() {
        DialogUtils.showMsg(this, R.string.reminder, R.string.audio_delete_remind, (context, bulder, dialog, which, id, editText) -> {
            for (String path : localPaths) {
                localFileDelete(path);
            }
            if (!BaseStringUtil.isStringEmpty(mAudioId_str)) {
                deleteAudio();
            } else {
                delSuccess();
            }
        }, true, true);
    }

    /**
     * Same steps as deleteLocalCloud.
     */
    @Override
    public void deleteLocalDeviceCloud() {
        DialogUtils.showMsg(this, R.string.reminder, R.string.audio_delete_remind, (context, bulder, dialog, which, id, editText) -> {
            for (String path : localPaths) {
                localFileDelete(path);
            }
            if (!BaseStringUtil.isStringEmpty(mAudioId_str)) {
                deleteAudio();
            } else {
                delSuccess();
            }
        }, true, true);
    }

    /**
     * Empty paths are skipped. The file is removed, then its database row for this user, so
     * loadLocalAudios no longer matches it.
     */
    private void localFileDelete(String path) {
        if (BaseStringUtil.isStringEmpty(path)) {
            return;
        }
        FileUtils.localFileDelete(path);
        manager.deleteLocalFilePath(path, mUserId);
    }

    /**
     * Deletes all checked cloud ids in one call using the comma-joined string. A null result
     * counts as failure and shows the server message held by BaseDataHandle. Errors other than
     * Fault offer a retry that repeats the call.
     */
    private void deleteAudio() {
        DialogUtils.showLoadingDialog(this, getResources().getString(R.string.audio_delete_ing));
        new Api(this).delRecord(mAudioId_str).subscribe(ids -> {
            DialogUtils.hideLoadingDialog();
            if (ids != null) {
                delSuccess();
            } else {
                ToastUtil.showTextToast(this, BaseDataHandle.getIns().getMsg());
            }
        }, thr -> {
            DialogUtils.hideLoadingDialog();
            if (thr instanceof Fault) {
                AppUtils.checkCode(this);
            } else {
                AppUtils.show(this, thr, () -> deleteAudio());
            }
        });
    }

    /**
     * Posts the same EventBus event as syncAudio, then closes this screen.
     */
    private void delSuccess() {
        ToastUtil.showTextToast(this, getResources().getString(R.string.audio_delete_success));
        EventBus.getDefault().post(new EventBean<>(50));
        finish();
    }

    /**
     * Marks each checked id-0 item as waiting with zero progress and publishes the list on the
     * "waitingList" LiveDataBus channel; checked rows that have a cloud id are not queued.
     * setValue is LiveData's main-thread setter, and this method runs from the dialog callback.
     */
    private void syncAudio() {
        for (AudioInfo audio : autoUploadWaitingList) {
            audio.setState(MyEnum.Audio_Upload_State.WAITING.type);
            audio.setProgress(0);
            LogUtil.i("准备上传：" + FileUtils.getFileNameWithoutExtension(audio.getLocal_path()));
        }
        LiveDataBus.get()
                .with("waitingList")
                .setValue(new WaitingList(autoUploadWaitingList));

        ToastUtil.showTextToast(this, getResources().getString(R.string.audio_sync_ing));

        EventBus.getDefault().post(new EventBean<>(50));
        finish();
    }
}
