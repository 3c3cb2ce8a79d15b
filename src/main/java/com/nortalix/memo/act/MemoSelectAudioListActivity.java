/*
 * Lets the user pick one audio recording from a list grouped by month, then hands its id and name
 * back to the calling screen as the activity result. On start it reads the user id, the extras and
 * an optional preselected memo. It fills the list from the copy cached in DataHandle, or, when
 * that cache is empty, fetches the server list, merges it with matching local files, sorts it and
 * inserts month headers. refresh shows the full list and search shows a filtered copy; both
 * re-mark the row whose id is held in mAudioId_str, which row taps update. The confirm button
 * stays hidden until a row is tapped.
 */
package com.nortalix.memo.act;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.nortalix.common.model.AudioAllListBean;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.AudioListBean;
import com.nortalix.common.model.LocalFileBean;
import com.nortalix.common.model.DataHandle;
import com.nortalix.jvc.db.SQLiteDataBaseManager;
import com.nortalix.common.http.Api;
import com.nortalix.jvc.util.AppUtils;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.lib_base.http.Fault;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.MediaFile;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_common_ui.PowerfulEditText;
import com.nortalix.lib_common_ui.SimpleDividerItemDecoration;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.nortalix.memo.R;
import com.nortalix.memo.adapter.MemoSelectAudioListAdapter;
import com.nortalix.memo.model.Memo;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MemoSelectAudioListActivity extends BaseSwipebackActivity {

    @BindView(R.id.cl_search)
    ConstraintLayout clSearch;
    @BindView(R.id.et_search_)
    PowerfulEditText etSearch;
    @BindView(R.id.rl_top)
    ConstraintLayout clTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.audio_select_rv)
    RecyclerView audioSelectRv;
    private MemoSelectAudioListAdapter mAudioSelectListAdapter;
    private String mUserId;

    /**
     * Count of audio rows, not headers, recomputed by each refresh; search does not change it.
     */
    private int mAllNumber;

    @BindView(R.id.audio_select_del)
    TextView audioSelectDel;

    Bundle bundle;
    int actionType;

    /**
     * Id of the chosen recording as a string; refresh and search parse it with Integer.parseInt,
     * and an empty value or one parsing to 0 means no row is re-marked.
     */
    private String mAudioId_str;
    private String mAudioName;
    /**
     * Full display list: month header rows interleaved with audio rows in the order toFilter
     * builds them; the positions refresh passes to the adapter index into it.
     */
    private ArrayList<AudioListBean> mDataBean = new ArrayList<>();
    /**
     * Matching audio rows only, without headers, rebuilt on every search keystroke.
     */
    private ArrayList<AudioListBean> mDataBeanSearchResult = new ArrayList<>();
    /**
     * Holds the network subscription so onDestroy can dispose it.
     */
    CompositeDisposable mDis = new CompositeDisposable();
    List<AudioInfo> mList = new ArrayList<>();
    LocalFileBean localFileBean;
    List<LocalFileBean> localFileBeans = new ArrayList<>();
    /**
     * Server recordings and local audio files, which toFilter merges into mList.
     */
    List<AudioInfo> cloudList = new ArrayList<>();
    List<AudioInfo> localList = new ArrayList<>();
    SQLiteDataBaseManager manager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_memo_select_audio_list;
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
    }

    @Override
    public void initView() {
        //状态栏透明、状态栏字体图标、导航栏颜色
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.1f)
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .init();
        // Falls back to "0" when no user id is stored; the id selects the local file records and
        // is passed into each local AudioInfo.
        mUserId = (String) SPUtil.get("user_id", "0");
        manager = new SQLiteDataBaseManager(this);
        bundle = this.getIntent().getExtras();
        actionType = bundle.getInt("actionType");
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the box restores the full list through refresh; any other text filters
                // the list on each keystroke.
                if (TextUtils.isEmpty(s)) {
                    refresh();
                } else {
                    search(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Hidden until the user taps a row, even when a memo preselects an item.
        audioSelectDel.setVisibility(View.GONE);
        audioSelectDel.setText(R.string.memo_info_btn_sure);
        // A memo passed by the caller preselects its recording, so that row is marked once the
        // list is shown.
        Memo memo = (Memo) bundle.getSerializable("memo");
        if (memo != null) {
            mAudioId_str = String.valueOf(memo.getVideoId());
            mAudioName = memo.getFileName();
        }
        initAdapter();
    }

    private void initAdapter() {
        refreshLayout.setPureScrollModeOn();
        // Two item layouts: one for audio rows and one for month header rows.
        mAudioSelectListAdapter = new MemoSelectAudioListAdapter(this, R.layout.item_memo_select_audio_list_layout_binding, R.layout.item_audio_head_layout_binding);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        audioSelectRv.setLayoutManager(manager);
        audioSelectRv.addItemDecoration(new SimpleDividerItemDecoration(this, 0, 5, R.color.home_bgcolor));
        audioSelectRv.setAdapter(mAudioSelectListAdapter);
        // singleChoose marks the tapped row and returns its data as a map with "id" and "name"
        // keys; these become what the confirm button sends back.
        mAudioSelectListAdapter.setOnItemClickListener((view, position) -> {
            HashMap<String, Object> map = mAudioSelectListAdapter.singleChoose(position);
            mAudioId_str = String.valueOf(map.get("id"));
            mAudioName = (String) map.get("name");
            if (audioSelectDel.getVisibility() == View.GONE) {
                audioSelectDel.setVisibility(View.VISIBLE);
            }
        });
        // Runs only after the adapter is attached, because refresh writes into it.
        loadData();
    }


    private void loadData() {
        // A non-empty cached list is copied into this activity's own list and shown without a
        // network call.
        if (DataHandle.getIns().getAudioListBeans().size() != 0) {
            //有数据直接加载
            mDataBean.clear();
            mDataBean.addAll(DataHandle.getIns().getAudioListBeans());
            refresh();
        } else { //无数据进行拉取
            // Each element of the server response carries a batch of recordings; all of them are
            // flattened into cloudList, then local files are added, the list is sorted and
            // grouped, and the result is shown.
            mDis.add(new Api(this).recordList().subscribe(list -> {
                cloudList.clear();
                for (AudioAllListBean.DataBean dataBean : list) {
                    cloudList.addAll(dataBean.getDatas());
                }
                loadLocalAudios();
                toFilter();
                refresh();
                refreshLayout.finishRefreshing();
            }, e -> { //关闭刷新
                refreshLayout.finishRefreshing();
                LogUtil.i("thr1:" + e.getLocalizedMessage());
                if (e instanceof Fault) {
                    AppUtils.checkCode(this);
                } else {
                    AppUtils.show(this, e, () -> loadData());
                }
            }));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the pending request keeps its callbacks from touching this activity's views
        // after it is gone.
        mDis.clear();
    }

    private void toFilter() {
        /**
         * 对集合进行排序
         * 降序排序，日期大的在前面
         * 需要判断android版本是否大于24(android版本7.0)
         */
        mList.clear();
        mList.addAll(cloudList);
        mList.addAll(localList);
        // List.sort exists only from API 24, so on older devices the rows stay in cloud-then-local
        // order; a list of zero or one item needs no sort.
        if (mList.size() > 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Comparing o2's time against o1's puts the newest first: for o1 at 10:00 and o2 at
            // 12:00 the result is positive, so o2 comes ahead.
            mList.sort((o1, o2) -> {
                long timestamp1 = DateUtil.getTimestampFromDate(DateUtil.utc2Local(o2.getAddtime(), DateUtil.YYYY_MM_DD_HH_MM_SS), DateUtil.YYYY_MM_DD_HH_MM_SS);
                long timestamp2 = DateUtil.getTimestampFromDate(DateUtil.utc2Local(o1.getAddtime(), DateUtil.YYYY_MM_DD_HH_MM_SS), DateUtil.YYYY_MM_DD_HH_MM_SS);
                return Long.compare(timestamp1, timestamp2);
            });
        }
        mDataBean.clear();
        // A month header goes before the first item and before each item whose local year-month
        // differs from the previous item's; items in months A, A, B give header A, item, item,
        // header B, item.
        for (int i = 0; i < mList.size(); i++) {
            if (i == 0) {
                String head = DateUtil.utc2Local(mList.get(i).getAddtime(), DateUtil.YYYYMM);
                mDataBean.add(new AudioListBean(true, head));
                mDataBean.add(new AudioListBean(mList.get(i)));
            } else {
                String preHead = DateUtil.utc2Local(mList.get(i - 1).getAddtime(), DateUtil.YYYYMM);
                String curHead = DateUtil.utc2Local(mList.get(i).getAddtime(), DateUtil.YYYYMM);
                if (!preHead.equals(curHead)) {
                    mDataBean.add(new AudioListBean(true, curHead));
                }
                mDataBean.add(new AudioListBean(mList.get(i)));
            }
        }
        // Stores the built list so a later loadData can skip the network.
        DataHandle.getIns().setAudioListBeans(mDataBean);
    }

    /**
     * Recorded files count only when a record from getLocalFilePath(mUserId, 0) has the same
     * absolute path, while every file in the audioOther folder is taken without that check.
     */
    private void loadLocalAudios() {
        localList.clear();
        List<File> audioFiles = new ArrayList<>();
        List<File> pathListAudioRecord = FileUtils.getFilesByPath(FileUtils.getAudioFilePath(this));
        // This local manager and the local localFileBeans shadow the fields of the same names,
        // which this method leaves unchanged.
        SQLiteDataBaseManager manager = new SQLiteDataBaseManager(this);
        List<LocalFileBean> localFileBeans = manager.getLocalFilePath(mUserId, 0);
        if (localFileBeans != null && localFileBeans.size() > 0) {
            for (LocalFileBean localFileBean : localFileBeans) {
                // Compares every record with every file; a path listed twice among the records
                // adds its file twice.
                for (File file : pathListAudioRecord) {
                    if (localFileBean.getLocalPath().equals(file.getAbsolutePath())) {
                        audioFiles.add(file);
                    }
                }
            }
        }
        List<File> pathListAudioOther = FileUtils.getFilesByPath(FileUtils.getAppPath(this, "audioOther"));
        audioFiles.addAll(pathListAudioOther);
        for (File file : audioFiles) {
            // Only files MediaFile recognises as audio become list items, so any other file in
            // either folder is dropped.
            boolean audioFileType = MediaFile.isAudioFileType(file.getPath());
            if (audioFileType) {
                localList.add(new AudioInfo(file, mUserId));
            }
        }
    }

    /**
     * Matches titles by case-sensitive substring over the full list; header rows are skipped, so
     * the results carry no month headers.
     */
    private void search(String searchStr) {
        mDataBeanSearchResult.clear();
        for (AudioListBean audioListBean : mDataBean) {
            if (!audioListBean.isHeader) {
                if (audioListBean.t.getTitle().contains(searchStr)) {
                    mDataBeanSearchResult.add(audioListBean);
                }
            }

        }
        mAudioSelectListAdapter.setmDate(mDataBeanSearchResult);
        // Positions here index the result list, so the chosen recording is re-marked only if it
        // survived the filter.
        if (!BaseStringUtil.isStringEmpty(mAudioId_str) && Integer.parseInt(mAudioId_str) != 0) {
            for (int i = 0; i < mDataBeanSearchResult.size(); i++) {
                if (!mDataBeanSearchResult.get(i).isHeader) {
                    if (mDataBeanSearchResult.get(i).t.getId() == Integer.parseInt(mAudioId_str)) {
                        mAudioSelectListAdapter.singleChoose(i);
                    }
                }
            }
        }
    }

    /**
     * Counts the audio rows, clears every check mark and turns on the selection icon, shows the
     * full list, then re-marks the row whose id matches mAudioId_str; the index passed to
     * singleChoose counts header rows as well.
     */
    private void refresh() {
        mAudioSelectListAdapter.setmDate(mDataBean);
        mAllNumber = 0;
        for (AudioListBean audioListBean : mDataBean) {
            if (!audioListBean.isHeader) {
                mAllNumber += 1;
                audioListBean.t.setCheck(false);
                audioListBean.t.setShowSelectIcon(true);
            }
        }
        mAudioSelectListAdapter.setmDate(mDataBean);
        if (!BaseStringUtil.isStringEmpty(mAudioId_str) && Integer.parseInt(mAudioId_str) != 0) {
            for (int i = 0; i < mDataBean.size(); i++) {
                if (!mDataBean.get(i).isHeader) {
                    if (mDataBean.get(i).t.getId() == Integer.parseInt(mAudioId_str)) {
                        mAudioSelectListAdapter.singleChoose(i);
                    }
                }
            }
        }
    }

    @OnClick({R.id.lly_back, R.id.iv_search, R.id.tv_search_cancel, R.id.audio_select_del})
    public void onViewClicked(View view) {
        // Ignores the click when AntiShake.check reports a repeated tap.
        if (AntiShake.check(this)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.lly_back) {
            doBack();
        } else if (id == R.id.iv_search) {
            // Swaps the title bar for the search bar and opens the keyboard on the search box.
            clTop.setVisibility(View.GONE);
            clSearch.setVisibility(View.VISIBLE);
            KeyboardUtils.showSoftInput(etSearch);
        } else if (id == R.id.tv_search_cancel) {
            clTop.setVisibility(View.VISIBLE);
            clSearch.setVisibility(View.GONE);
            KeyboardUtils.hideSoftInput(this);
        } else if (id == R.id.audio_select_del) {
            // Returns the chosen id as a string, plus its name, under the keys fileId and
            // fileName.
            Intent intent = new Intent();
            intent.putExtra("fileId", mAudioId_str);
            intent.putExtra("fileName", mAudioName);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        doBack();
    }

    /**
     * 点击返回后操作
     */
    private void doBack() {
        // Leaves without calling setResult, so the caller receives RESULT_CANCELED and no extras.
        finish();
    }
}
