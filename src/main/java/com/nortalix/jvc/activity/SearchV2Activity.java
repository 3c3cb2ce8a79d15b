/*
 * Runs a search screen over the user's audio records. Each change to the search text resets paging
 * and the shared list mList, then queries either the local database or the server list, depending
 * on the checked radio tab. Load-more raises the page counter of the checked tab, and switching
 * tabs restarts at that tab's first page. The local path removes rows whose audio file is gone,
 * then asks the server for details of the rest and writes the returned status back to the
 * database. Requests are held in mDis, so clearing it drops results that are still pending.
 */
package com.nortalix.jvc.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nortalix.common.base.AppApplication;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.db.LocalFileEntityDao;
import com.nortalix.common.db.SQLiteDataBaseManager;
import com.nortalix.common.db.entity.LocalFileEntity;
import com.nortalix.common.db.maneger.LocalFileDbManager;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.AudioListBean;
import com.nortalix.common.model.AudioType;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.MyEnum;
import com.nortalix.common.model.UserInfo;
import com.nortalix.common.util.AppUtils;
import com.nortalix.common.util.BarUtils;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.AudioListAdapter;
import com.nortalix.jvc.databinding.ActivitySearchV2Binding;
import com.nortalix.lib_base.http.HttpException;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.MainAction;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;
import com.nortalix.lib_common_ui.PowerfulEditText;
import com.nortalix.lib_common_ui.antishake.AntiShake;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = MainAction.SEARCH)
public class SearchV2Activity extends BaseSwipeBackActivity implements View.OnClickListener {

    ActivitySearchV2Binding mBinding;
    CompositeDisposable mDis = new CompositeDisposable();
    UserInfo userInfo;
    SQLiteDataBaseManager manager;
    LocalFileDbManager mLocalFileDbManager;

    boolean isShowAll;
    /**
     * Reset to 0 on every text change and compared with 5 before pending requests are cleared.
     */
    int loadSize = 0;
    private boolean isLoadAll;
    /**
     * The local page is zero-based and the cloud page is one-based; both page sizes are 20.
     */
    private int mLocalPage = 0, mCloudPage = 1;
    /**
     * language holds the type chosen by a shortcut tap: "" means keyword title search, "3" means
     * imported files, "4" means a language column outside 1 and 2, and any other value is parsed
     * and matched against the language column.
     */
    private String mUid, mKeyWord, language = "";
    private final ArrayList<AudioListBean> mList = new ArrayList<>();
    private AudioListAdapter mAdapter;
    /**
     * Text length after the previous change, used to tell a deletion from an insertion.
     */
    private int lastEditLen;
    private PowerfulEditText.TextListener textListener = new PowerfulEditText.TextListener() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Shortening the text drops the type filter. Tapping the import type sets lastEditLen
            // to 0 and then fills in its label, so that change counts as growth and keeps "3".
            // Deleting one character makes the length smaller than before and returns language to
            // "".
            if (lastEditLen > editable.length())
                language = "";

            lastEditLen = editable.length();
            LogUtil.i("\u641c\u7d22\uff1a" + editable.toString());
            // Dropping pending requests keeps results for the previous text from landing in the
            // list that is cleared below.
            if (loadSize != 5)
                mDis.clear();
            loadSize = 0;
            // The lowercased keyword feeds the local title match and the highlight keywords; the
            // cloud request reads the raw field text instead.
            mKeyWord = editable.toString().toLowerCase();
            // Empty text brings back the type shortcut panel and hides the results and tabs.
            if (BaseStringUtil.isStringEmpty(editable.toString())) {
                mBinding.clTypes.setVisibility(View.VISIBLE);
                mBinding.refreshLayout.setVisibility(View.GONE);
                mBinding.rgTitles.setVisibility(View.GONE);
            } else {
                mBinding.clTypes.setVisibility(View.GONE);
                mBinding.refreshLayout.setVisibility(View.VISIBLE);
                mBinding.rgTitles.setVisibility(View.VISIBLE);

                // A new search starts both sources from their first page, with an empty list.
                mLocalPage = 0;
                mCloudPage = 1;
                mList.clear();
                mAdapter.notifyDataSetChanged();
                if (mBinding.rbCloud.isChecked()) {
                    getCloudData();
                } else {
                    getLocalData(true);
                }
            }
        }
    };

    @Override
    public void initView() {
        BarUtils.setStatusAndNavBarColor(R.color.home_bgcolor, R.color.home_bgcolor);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_v2);
        mBinding.setClickListener(this);

        manager = new SQLiteDataBaseManager(this);
        mLocalFileDbManager = LocalFileDbManager.getInstance(AppApplication.getIns().getDaoSession());
        userInfo = manager.getUserInfo();

        // Pull-to-refresh is off, but the refreshing flag is still reset after each load.
        mBinding.refreshLayout.setEnabled(false);

        mBinding.etSearch1.addTextListener(textListener);
        // The right-side icon clears the text, and the text listener then switches back to the
        // type panel.
        mBinding.etSearch1.setOnRightClickListener(text -> {
            LayoutUtil.isEtHasFocus(true, text);
            mBinding.etSearch1.setText("");
        });

        KeyboardUtils.showSoftInput(mBinding.etSearch1);

        mAdapter = new AudioListAdapter(R.layout.item_audio_list_layout_swipe, R.layout.item_audio_head_layout, mList, false);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mBinding.audioRv.setLayoutManager(manager);
        // With change animations off, the full-list refreshes below redraw rows without a fade.
        mBinding.audioRv.getItemAnimator().setChangeDuration(0);
        mBinding.audioRv.setAdapter(mAdapter);

        ((SimpleItemAnimator) mBinding.audioRv.getItemAnimator()).setSupportsChangeAnimations(false);

        // AntiShake drops repeated rapid taps. Only cl_1 opens a record, and only when the record
        // is not in the recycle bin, not syncing to the cloud and not being transcribed; each of
        // those cases shows a message instead.
        mAdapter.setOnItemChildClickListener((adapter, b, position) -> {
            if (AntiShake.check(this)) {
                return;
            }
            KeyboardUtils.hideSoftInput(b);
            int i = b.getId();
            if (i == R.id.tv_transcribe_status) {

            } else if (i == R.id.cl_1) {
                if (mList.get(position).t.getFilestate() == MyEnum.Audio_File_STATE.RECYCLE_BIN.type) {
                    ToastUtil.showLong(R.string.recycle_file_unread);
                } else {
                    int istranscribe = mList.get(position).t.getIstranscribe();
                    if (mList.get(position).t.getState() == MyEnum.AUDIO_UPLOAD_STATE.SYNC2CLOUD.type) {
                        DialogUtils.showDialogWithDefBtnAndSingleListener(SearchV2Activity.this, R.string.reminder, R.string.uploading_and_wait, null, false, true);
                    } else if (istranscribe == MyEnum.TRANS_STATE.ON_TRANS.type) {
                        ToastUtil.showLong(R.string.trans_wait_time);
                    } else {
                        click2RecordInfo(position);
                    }
                }
            }
        });

        mAdapter.setEnableLoadMore(true);
        // Load-more advances the page of the checked tab. The local call passes false, so the
        // results are appended rather than replacing the list.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (mBinding.rbCloud.isChecked()) {
                    mCloudPage++;
                    getCloudData();
                } else {
                    mLocalPage++;
                    getLocalData(false);
                }
            }
        }, mBinding.audioRv);

        // A tab switch drops pending requests, empties the list and reloads the new source from
        // its first page.
        mBinding.rgTitles.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                mDis.clear();
                mList.clear();
                mAdapter.notifyDataSetChanged();
                if (i == mBinding.rbCloud.getId()) {
                    mCloudPage = 1;
                    getCloudData();
                } else {
                    mLocalPage = 0;
                    getLocalData(true);
                }
            }
        });
    }

    /**
     * The size check skips the navigation if the list has shrunk since the tap, for example after
     * a newer search cleared it.
     */
    private void click2RecordInfo(int position) {
        Bundle bundle = new Bundle();
        if (mList.size() > position) {
            bundle.putInt("audio_id", mList.get(position).t.getId());
            bundle.putString("local_audio_url", mList.get(position).t.getLocal_path());
            bundle.putString("local_audio_name", mList.get(position).t.getTitle());
            bundle.putInt("local_audio_duration", mList.get(position).t.getFiletime());
            bundle.putBoolean("is_local_audio", false);
            ARouterUtils.startWithActivity(SearchV2Activity.this, "/app/RecordInfoActivity", bundle);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The keyboard is shown again on regaining focus only while the type panel is showing,
        // that is, when there is no search text.
        if (hasFocus && mBinding.clTypes.getVisibility() == View.VISIBLE) {
            KeyboardUtils.showSoftInput(mBinding.etSearch1);
        }
    }

    @Override
    public void initToolBar() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the composite disposes pending requests, so their callbacks no longer touch
        // this screen's views.
        mDis.clear();
        LogUtil.i("\u8bf7\u6c42\u5df2\u53d6\u6d88");
    }

    /**
     * Toggles the empty view and the result container as a pair, so exactly one of them is
     * visible.
     */
    private void showEmpty(boolean show) {
        if (show) {
            mBinding.inEmpty.nullView.setVisibility(View.VISIBLE);
            mBinding.refreshLayout.setVisibility(View.GONE);
        } else {
            mBinding.inEmpty.nullView.setVisibility(View.GONE);
            mBinding.refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads one local page of 20 and removes the rows whose file is missing. It then fetches
     * server details for the remaining rows and fills mList, replacing it when refresh is true and
     * appending otherwise. In guest mode it shows the empty view and turns load-more off without
     * querying.
     */
    private void getLocalData(boolean refresh) {
        if (DataHandle.getIns().isGuestMode()) {
            showEmpty(true);
            mBinding.refreshLayout.setRefreshing(false);
            mAdapter.setEnableLoadMore(false);
            mAdapter.loadMoreComplete();
            return;
        }
        // mUid is filled on first use from preferences, defaulting to "0".
        if (mLocalFileDbManager == null || mUid == null) {
            mUid = (String) SPUtil.get("user_id", "0");
            mLocalFileDbManager = LocalFileDbManager.getInstance(AppApplication.getIns().getDaoSession());
        }
        if (refresh) {
            mLocalPage = 0;
        }
        try {
            // The first condition always matches the uid. The second selects imported files for
            // "3" and repeats the uid match otherwise. The third is a title LIKE on the keyword
            // with "#" removed when no type is set; for "3" it is a uid match, for "4" it is
            // language not in 1 or 2, and otherwise it is language equal to the parsed value. For
            // language "4" with keyword "abc", the keyword plays no part.
            List<LocalFileEntity> list = mLocalFileDbManager.queryLocalListByPage(mLocalPage, 20, LocalFileEntityDao.Properties.Uid.eq(mUid), language.equals("3") ? LocalFileEntityDao.Properties.IsFromImport.eq(true) : LocalFileEntityDao.Properties.Uid.eq(mUid), !TextUtils.isEmpty(mKeyWord) && language.equals("") ? LocalFileEntityDao.Properties.Title.like("%" + mKeyWord.replace("#", "") + "%") :
                    language.equals("3") ? LocalFileEntityDao.Properties.Uid.eq(mUid) :
                            language.equals("4") ? LocalFileEntityDao.Properties.Language.notIn(1, 2) : LocalFileEntityDao.Properties.Language.eq(Integer.parseInt(language))
            );
            // An empty first page shows the empty view; an empty later page only ends load-more.
            if (list.isEmpty()) {
                if (mLocalPage == 0) {
                    showEmpty(true);
                }
                mBinding.refreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(false);
                mAdapter.loadMoreComplete();
                return;
            } else {
                showEmpty(false);
            }

            StringBuilder sb = new StringBuilder();

            List<Integer> vids = new ArrayList<>();
            List<Integer> noPathVids = new ArrayList<>();

            for (LocalFileEntity localFile : list) {
                // Keep records whose audio file exists; collect those missing both the wav and the pcm file
                if (FileUtils.isFileExist(localFile.getLocalPath())) {
                    vids.add(localFile.getVid());
                } else if (!FileUtils.isFileExist(localFile.getLocalPath().replace(AudioType.WAV.getType(), AudioType.PCM.getType()))) {
                    noPathVids.add(localFile.getVid());
                    sb.append(localFile.getVid()).append(",");
                }
            }

            if (sb.length() > 0) {
                // Drops the trailing comma left by the loop above.
                String noPathVidStr = sb.substring(0, sb.length() - 1);

                if (!noPathVidStr.isEmpty()) {
                    // Deleted rows no longer match the query, so the re-read of the same page
                    // below ends once a page has no missing files.
                    mLocalFileDbManager.deleteWhere(LocalFileEntityDao.Properties.Uid.eq(mUid), LocalFileEntityDao.Properties.Vid.in(noPathVids));

                    ArrayList<String> noPathVidStrs = new ArrayList<>();
                    if (noPathVidStr.contains(",")) {
                        noPathVidStrs.addAll(Arrays.asList(noPathVidStr.split(",")));
                    } else {
                        noPathVidStrs.add(noPathVidStr);
                    }

                    // The server delete is not added to mDis, so clearing it does not cancel the
                    // delete; its result is ignored and any error goes to sentryMessage.
                    new Api(this).delRecordNew(noPathVidStrs, true).subscribe(result -> {

                    }, BaseAppUtils::sentryMessage);
                    // Later rows moved up into the deleted places, so the same page is read again.
                    getLocalData(refresh);
                    return;
                }
            }

            // A row whose wav path is missing but whose pcm file exists lands in neither list. A
            // page made only of such rows therefore leaves vids empty and is treated as the end.
            if (vids.isEmpty()) {
                if (mLocalPage == 0) {
                    showEmpty(true);
                }
                mBinding.refreshLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(false);
                mAdapter.loadMoreComplete();
                return;
            }
            // Added to mDis, so a newer search cancels it before it can overwrite the list.
            mDis.add(new Api(this).getLocalRecordList(vids).subscribe(audioInfoList -> {
                // The list is cleared only when the response arrives, so the old rows stay visible
                // until they are replaced.
                if (refresh)
                    mList.clear();
                for (AudioInfo audioInfo : audioInfoList) {
                    audioInfo.setKeywords(mKeyWord);
                    mList.add(new AudioListBean(audioInfo));

                    // Sync the local database with the server's record state
                    if (audioInfo.getAudioInfo() != null) {
                        // Writes back 1 or 0 for whether the server has an audio URL, along with
                        // the transcribe state, whether the server sync flag is 0, and the
                        // language. The row is matched by uid and vid.
                        mLocalFileDbManager.updateAllStatus(BaseStringUtil.isStringEmpty(audioInfo.getAudioInfo().getAudioUrl()) ? 0 : 1, audioInfo.getIstranscribe(), audioInfo.getAudioInfo().getIsSync() == 0, audioInfo.getAudioInfo().getLanguage(), LocalFileEntityDao.Properties.Uid.eq(mUid), LocalFileEntityDao.Properties.Vid.eq(audioInfo.getId()));

                        mLocalFileDbManager.updateTitle(audioInfo.getTitle(), LocalFileEntityDao.Properties.Uid.eq(mUid), LocalFileEntityDao.Properties.Vid.eq(audioInfo.getId()));
                    }
                }
                // Load-more stays on only if the raw local page was full. This is counted before
                // rows not shown were dropped, so a full page with hidden rows still allows
                // another page.
                mAdapter.setEnableLoadMore(list.size() == 20);
                mAdapter.notifyDataSetChanged();
                mBinding.refreshLayout.setRefreshing(false);
                mAdapter.loadMoreComplete();

                if (mList.isEmpty()) {
                    showEmpty(true);
                } else {
                    showEmpty(false);
                }

            }, e1 -> {
                // An HTTP error goes to the shared code check; any other error shows a prompt
                // whose retry repeats the same refresh mode.
                mBinding.refreshLayout.setRefreshing(false);
                mAdapter.loadMoreComplete();
                if (e1 instanceof HttpException) {
                    AppUtils.checkCode(this);
                } else {
                    AppUtils.show(this, e1, () -> getLocalData(refresh));
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from the query or the processing above is printed and reported to
            // sentryMessage.
            BaseAppUtils.sentryMessage(e);
        }
    }

    /**
     * Requests cloud page mCloudPage of 20 with the type code and the raw search text. In guest
     * mode it hides the list and shows the empty view instead.
     */
    public void getCloudData() {
        if (DataHandle.getIns().isGuestMode()) {
            mBinding.refreshLayout.setRefreshing(false);
            mBinding.audioRv.setVisibility(View.GONE);
            showEmpty(true);
            return;
        }
        mDis.add(new Api(this)
                .getCloudRecordList(mCloudPage, 20, 0, language, mBinding.etSearch1.getText().toString())
                .subscribe(listReportBean -> {
                    mAdapter.loadMoreComplete();
                    // With total 45, page 2 gives 40 < 45, so load-more stays on; page 3 gives 60
                    // ≥ 45, so it turns off.
                    isLoadAll = mCloudPage * 20 >= listReportBean.getTotal();
                    mAdapter.setEnableLoadMore(!isLoadAll);

                    // The first page replaces the list and later pages append to it.
                    if (mCloudPage == 1) {
                        mList.clear();
                    }
                    for (int i = 0; i < listReportBean.getDatas().size(); i++) {
                        listReportBean.getDatas().get(i).setKeywords(mKeyWord);
                        mList.add(new AudioListBean(listReportBean.getDatas().get(i)));
                    }

                    mAdapter.notifyDataSetChanged();

                    if (mList.size() == 0) {
                        mBinding.audioRv.setVisibility(View.GONE);
                        showEmpty(true);
                    } else {
                        mBinding.audioRv.setVisibility(View.VISIBLE);
                        showEmpty(false);
                    }
                }, e -> {
                    // On failure load-more is turned off; the retry calls this method again with
                    // the same page.
                    mAdapter.loadMoreComplete();
                    mAdapter.setEnableLoadMore(false);
                    mBinding.refreshLayout.setRefreshing(false);
                    LogUtil.i("thr1:" + e.getLocalizedMessage());
                    LogUtil.i("RecordListFragment:" + e.getLocalizedMessage());
                    if (e instanceof HttpException) {
                        AppUtils.checkCode(this);
                    } else {
                        AppUtils.show(this, e, this::getCloudData);
                    }
                }));

    }

    @Override
    public void onBackPressed() {
        doBack();
    }

    private void doBack() {
        // The keyboard is hidden before the screen may finish.
        KeyboardUtils.hideSoftInput(mBinding.etSearch1);
        if (!isShowAll)
            finish();
    }

    @Override
    public void onClick(View view) {
        // Cancel first returns from results to the type panel by clearing the text; only when the
        // panel is already showing does it go back.
        if (view.getId() == mBinding.tvCancel.getId()) {
            if (mBinding.clTypes.getVisibility() == View.GONE) {
                mBinding.etSearch1.setText("");
                mBinding.clTypes.setVisibility(View.VISIBLE);
                mBinding.refreshLayout.setVisibility(View.GONE);
                mBinding.rgTitles.setVisibility(View.GONE);
            } else
                doBack();
        } else if (view.getId() == mBinding.tvTypeShorthand.getId()) {
            // Each type tap sets language, then resets lastEditLen to 0 before writing its label,
            // so the resulting text change is seen as growth and keeps the type. The label becomes
            // the search text that the cloud request sends.
            language = "1";
            lastEditLen = 0;
            mBinding.etSearch1.setText(getString(R.string.search_type_shorthand));
        } else if (view.getId() == mBinding.tvTypeTranslate.getId()) {
            language = "2";
            lastEditLen = 0;
            mBinding.etSearch1.setText(getString(R.string.search_type_translate));
        } else if (view.getId() == mBinding.tvTypeEarphone.getId()) {
            language = "4";
            lastEditLen = 0;
            mBinding.etSearch1.setText(getString(R.string.search_type_earphone));
        } else if (view.getId() == mBinding.tvTypeImport.getId()) {
            language = "3";
            lastEditLen = 0;
            mBinding.etSearch1.setText(getString(R.string.search_type_import));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_v2;
    }
}
