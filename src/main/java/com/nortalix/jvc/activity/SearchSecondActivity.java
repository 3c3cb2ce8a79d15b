/*
 * Shows search results for one category of audio records: the launching Intent supplies a keyword,
 * a category code and an audio id, one server search runs for that category, and its hits fill one
 * of five RecyclerView sections. The search box drives the flow: afterTextChanged cancels pending
 * requests, resets the lists through initData, and loadData sends the single request for listType.
 * That request's callback fills the matching list, then calls refreshList and isNullViewShow. The
 * five sections are stored in the same order across clList, allList, allAdapter and allTv, so a
 * category code from 0 to 4 indexes each of them. Title searches also add matching local audio
 * files. Tapping a body-text hit with several matches opens another instance of this screen with
 * category 5, which lists each matching transcription segment of that one audio.
 */
package com.nortalix.jvc.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.LocalFileBean;
import com.nortalix.common.model.UserInfo;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.SearchAdapter;
import com.nortalix.jvc.db.SQLiteDataBaseManager;
import com.nortalix.common.http.Api;
import com.nortalix.jvc.util.AppUtils;
import com.nortalix.jvc.util.StringUtil;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_base.http.Fault;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.MediaFile;
import com.nortalix.lib_common_ui.NoScrollRecyclerView;
import com.nortalix.lib_common_ui.PowerfulEditText;
import com.nortalix.lib_common_ui.SimpleDividerItemDecoration;
import com.nortalix.lib_common_ui.antishake.AntiShake;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SearchSecondActivity extends BaseSwipebackActivity {

    /**
     * Each category has a RecyclerView, a "more" TextView and a ConstraintLayout container.
     * initAdapter gathers these into lists that share the same index order.
     */
    @BindView(R.id.tv_audio_name_search) TextView tvAudioNameSearch;
    @BindView(R.id.tv_audio_file) TextView tvAudioFile;
    @BindView(R.id.rv_audio_name) RecyclerView rvAudioName;
    @BindView(R.id.rv_audio_file) RecyclerView rvAudioFile;
    @BindView(R.id.rv_audio_people) RecyclerView rvAudioPeople;
    @BindView(R.id.rv_audio_address) RecyclerView rvAudioAddress;
    @BindView(R.id.rv_audio_theme) RecyclerView rvAudioTheme;
    @BindView(R.id.tv_audio_name_more) TextView tvAudioNameMore;
    @BindView(R.id.tv_audio_file_more) TextView tvAudioFileMore;
    @BindView(R.id.tv_audio_people_more) TextView tvAudioPeopleMore;
    @BindView(R.id.tv_audio_address_more) TextView tvAudioAddressMore;
    @BindView(R.id.tv_audio_theme_more) TextView tvAudioThemeMore;
    @BindView(R.id.cl_audio_name) ConstraintLayout clAudioName;
    @BindView(R.id.cl_audio_file) ConstraintLayout clAudioFile;
    @BindView(R.id.cl_audio_people) ConstraintLayout clAudioPeople;
    @BindView(R.id.cl_audio_address) ConstraintLayout clAudioAddress;
    @BindView(R.id.cl_audio_theme) ConstraintLayout clAudioTheme;
    @BindView(R.id.titleView)
    HeadTitleLinearView titleView;
    @BindView(R.id.et_search)
    PowerfulEditText etSearch;
    @BindView(R.id.ll_null) LinearLayout llNull;
    @BindView(R.id.tv_null) TextView tvNull;
    @BindView(R.id.iv_null) ImageView ivNull;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    SearchAdapter adapterAudioName;
    SearchAdapter adapterAudioFile;
    SearchAdapter adapterAudioPeople;
    SearchAdapter adapterAudioAddress;
    SearchAdapter adapterAudioTheme;
    /**
     * initData empties these lists in place and never replaces them, so the references stored in
     * allList keep pointing at the live lists.
     */
    List<AudioInfo> listAudioName = new ArrayList<>();
    List<AudioInfo> listAudioFile = new ArrayList<>();
    /**
     * Holds the per-segment hits for one audio and is filled only in category 5. It is not in
     * allList, so any lookup by category index has to treat 5 separately.
     */
    List<AudioInfo> listAudioFileMore = new ArrayList<>();
    List<AudioInfo> listAudioPeople = new ArrayList<>();
    List<AudioInfo> listAudioAddress = new ArrayList<>();
    List<AudioInfo> listAudioTheme = new ArrayList<>();
    List<ConstraintLayout> clList = new ArrayList<>();
    /**
     * Indexed by category code 0 to 4 and filled once in initAdapter. Code 5 has no slot here and
     * borrows index 1 wherever a section is needed.
     */
    List<List<AudioInfo>> allList = new ArrayList<>();
    List<SearchAdapter> allAdapter = new ArrayList<>();
    List<TextView> allTv = new ArrayList<>();

    SQLiteDataBaseManager manager;
    UserInfo userInfo;
    String keywords;

    Bundle bundle;
    CompositeDisposable mDis = new CompositeDisposable();
    private int listType; // 0-语音 1-正文 2-人名 3-地址 4-主题 5-正文更多结果
    /**
     * Read from the Intent key "id". Bundle.getInt returns 0 when the key is absent.
     */
    int audioId;//上一页ID 用于查看全部video 请求参数

    /**
     * Only afterTextChanged does any work. It fires for user typing and also for the setText calls
     * in initView and in the clear button handler.
     */
    private PowerfulEditText.TextListener textListener = new PowerfulEditText.TextListener() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            LogUtil.i("搜索：" + s.toString());
            // Stored lowercased so matchLocalAudios can compare it with lowercased file names.
            // loadData below still receives the text exactly as typed.
            keywords = s.toString().toLowerCase();
            // Empty input makes no request. It shows the empty-state panel and sets the hint for
            // the current category; a listType outside 0 to 5 leaves the hint unchanged.
            if (BaseStringUtil.isStringEmpty(s.toString())){
                llNull.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.GONE);
                if (listType == 0) {
                    etSearch.setHint(R.string.search_type_audioname);
                } else if (listType == 1 || listType == 5) {
                    etSearch.setHint(R.string.search_type_content);
                } else if (listType == 2) {
                    etSearch.setHint(R.string.search_type_people);
                } else if (listType == 3) {
                    etSearch.setHint(R.string.search_type_address);
                } else if (listType == 4) {
                    etSearch.setHint(R.string.search_type_theme);
                }
            } else {
                llNull.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                // Disposes searches still running for earlier keystrokes before the lists are
                // reset. This stops a late response for an old keyword from appending to the
                // freshly cleared lists.
                mDis.clear();
                initData();
                loadData(s.toString());
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_second;
    }

    @Override
    public void initToolBar() {
        ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(true, 0.1f)
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void initView() {
        manager = new SQLiteDataBaseManager(this);
        userInfo = manager.getUserInfo();
        // The launching Intent must carry extras with a "keywords" string. A missing "type" reads
        // as 0, which selects the title search.
        bundle = this.getIntent().getExtras();
        keywords = bundle.getString("keywords");
        listType = bundle.getInt("type");
        audioId = bundle.getInt("id");

        titleView.setOnBackLisener(v -> {
            LogUtil.i("----");
            doBack();
        });
        etSearch.addTextListener(textListener);
        // Clearing the text passes through afterTextChanged, which shows the empty panel instead
        // of searching.
        etSearch.setOnRightClickListener(text -> {
            LayoutUtil.isEtHasFocus(true, text);
            etSearch.setText("");
        });
        // Adapters and the index-aligned lists must exist before the setText below, because
        // setText fires afterTextChanged, which calls initData and loadData against them.
        initAdapter();

        etSearch.setText(keywords);
        etSearch.setSelection(keywords.length());//将光标移至末尾
        // Every success and error callback of the search requests calls isNullViewShow, and that
        // call hides this dialog.
        DialogUtils.showLoadingDialog(this);
    }

    /**
     * Sets up the five sections in category order. Each click passes the adapter position, which
     * toAudioDetail uses as an index into that category's backing list.
     */
    private void initAdapter() {
        //音频
        adapterAudioName = new SearchAdapter(this, R.layout.item_search_audioname_databinding);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvAudioName.setLayoutManager(manager);
        rvAudioName.addItemDecoration(new SimpleDividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvAudioName.setAdapter(adapterAudioName);
        adapterAudioName.setOnItemClickListener((view, position) -> {
            toAudioDetail(0, position);
        });
        //正文
        adapterAudioFile = new SearchAdapter(this, R.layout.item_search_audiofile_databinding);
        NoScrollRecyclerView layoutFile = new NoScrollRecyclerView(this);
        rvAudioFile.setLayoutManager(layoutFile);
        // Stops this list from scrolling on its own, so it moves together with the surrounding
        // NestedScrollView.
        rvAudioFile.setNestedScrollingEnabled(false);
        rvAudioFile.addItemDecoration(new SimpleDividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvAudioFile.setAdapter(adapterAudioFile);
        adapterAudioFile.setOnItemClickListener((view, position) -> {
            // In category 5 each row is one segment and opens detail with its bg. In the normal
            // body-text list, a hit with frequency 1 opens detail directly, and any other
            // frequency opens a category 5 search for that audio id. Example: an audio whose text
            // matches 3 times has frequency 3, so tapping it starts a new SearchSecondActivity
            // with type 5.
            if (isAudioFileMoreShow) {
                toAudioDetail(1, position, listAudioFileMore.get(position).getBg());
            } else {
                if (listAudioFile.get(position).getFrequency() == 1) {//总匹配项数为1 直接跳转详情页
                    toAudioDetail(1, position, listAudioFile.get(position).getBg());
                } else {//跳转更多搜索结果页
                    toShowMore(5, listAudioFile.get(position).getId());
                }
            }
        });
        //人名
        adapterAudioPeople = new SearchAdapter(this, R.layout.item_search_audiopeople_databinding);
        NoScrollRecyclerView layoutPeople = new NoScrollRecyclerView(this);
        rvAudioPeople.setLayoutManager(layoutPeople);
        rvAudioPeople.addItemDecoration(new SimpleDividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvAudioPeople.setAdapter(adapterAudioPeople);
        adapterAudioPeople.setOnItemClickListener((view, position) -> {
            toAudioDetail(2, position);
        });
        //地址
        adapterAudioAddress = new SearchAdapter(this, R.layout.item_search_audioaddress_databinding);
        NoScrollRecyclerView layoutAddress = new NoScrollRecyclerView(this);
        rvAudioAddress.setLayoutManager(layoutAddress);
        rvAudioAddress.addItemDecoration(new SimpleDividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvAudioAddress.setAdapter(adapterAudioAddress);
        adapterAudioAddress.setOnItemClickListener((view, position) -> {
            toAudioDetail(3, position);
        });
        //主题
        adapterAudioTheme = new SearchAdapter(this, R.layout.item_search_audiotheme_databinding);
        NoScrollRecyclerView layoutTheme = new NoScrollRecyclerView(this);
        rvAudioTheme.setLayoutManager(layoutTheme);
        rvAudioTheme.addItemDecoration(new SimpleDividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rvAudioTheme.setAdapter(adapterAudioTheme);
        adapterAudioTheme.setOnItemClickListener((view, position) -> {
            toAudioDetail(4, position);
        });

        addScrollListener();

        clList.add(clAudioName);
        clList.add(clAudioFile);
        clList.add(clAudioPeople);
        clList.add(clAudioAddress);
        clList.add(clAudioTheme);

        allList.add(listAudioName);
        allList.add(listAudioFile);
        allList.add(listAudioPeople);
        allList.add(listAudioAddress);
        allList.add(listAudioTheme);

        allAdapter.add(adapterAudioName);
        allAdapter.add(adapterAudioFile);
        allAdapter.add(adapterAudioPeople);
        allAdapter.add(adapterAudioAddress);
        allAdapter.add(adapterAudioTheme);

        allTv.add(tvAudioNameMore);
        allTv.add(tvAudioFileMore);
        allTv.add(tvAudioPeopleMore);
        allTv.add(tvAudioAddressMore);
        allTv.add(tvAudioThemeMore);

        // Scans local files once per screen. matchLocalAudios reuses audioDevice on every later
        // title search without scanning again.
        loadLocalAudios();
    }

    /**
     * Hides the keyboard whenever the results scroll. View.setOnScrollChangeListener exists only
     * from API 23, so on older versions no listener is registered.
     */
    private void addScrollListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    LogUtil.i("scroll:");
                    KeyboardUtils.hideSoftInput(etSearch);
                }
            });
        }
    }

    /**
     * Builds extras for the record detail screen. When bg is anything other than "-1", the id
     * comes from the body-text lists (the per-segment list while isAudioFileMoreShow is true), and
     * bg must parse as an int for "audio_bg". With "-1", a server item (id not 0) passes only its
     * id, while a local item (id 0) passes its path, title and duration.
     */
    private void toAudioDetail(int type, int position, String bg) {
        bundle = new Bundle();
        if (!bg.equals("-1")) {
            bundle.putInt("audio_id", isAudioFileMoreShow ? listAudioFileMore.get(position).getId() : listAudioFile.get(position).getId());
            bundle.putInt("audio_bg", Integer.parseInt(bg));
        } else {
            if (allList.get(type).get(position).getId() != 0){
                bundle.putInt("audio_id", allList.get(type).get(position).getId());
            } else {
                bundle.putString("local_audio_url", allList.get(type).get(position).getLocal_path());
                bundle.putString("local_audio_name", allList.get(type).get(position).getTitle());
                bundle.putInt("local_audio_duration", allList.get(type).get(position).getFiletime());
            }
        }
        ARouterUtils.startWithActivity(this, "/app/RecordInfoActivity", bundle);
    }

    /**
     * Used by the sections that have no bg; "-1" selects the id or local-file branch.
     */
    private void toAudioDetail(int type, int position) {
        toAudioDetail(type, position, "-1");
    }

    /**
     * Builds audioDevice from two sources. The first is files in the app audio folder that the
     * database lists for this user, matched by absolute path, so a path listed twice is added
     * twice. The second is every file in the "audioOther" folder, added with no database check.
     * userInfo must already be loaded.
     */
    private void loadLocalAudios(){
        audioByApp = FileUtils.getFilesByPath(FileUtils.getAudioFilePath(this));
        SQLiteDataBaseManager manager = new SQLiteDataBaseManager(SearchSecondActivity.this);
        List<LocalFileBean> audioList = manager.getLocalFilePath(userInfo.getUser_id(), 0);
        if (audioList != null && audioList.size() > 0) {
            for (LocalFileBean localFileBean : audioList) {
                for (File audioFile : audioByApp) {
                    if (localFileBean.getLocalPath().equals(audioFile.getAbsolutePath())) {
                        audioDevice.add(audioFile);
                    }
                }
            }
        }

        audioOther = FileUtils.getFilesByPath(FileUtils.getAppPath(this, "audioOther"));

        audioDevice.addAll(audioOther);
    }
    /**
     * Scanned file lists. Only audioDevice is read later, by matchLocalAudios.
     */
    List<File> audioByApp = new ArrayList<>();
    List<File> audioDevice = new ArrayList<>();
    List<File> audioOther = new ArrayList<>();

    List<AudioInfo> localAudios = new ArrayList<>();
    /**
     * Rebuilds localAudios from audioDevice. It skips non-audio files, strips the extension, drops
     * names that equal a title already in listAudioName (ignoring case), and keeps names
     * containing the lowercased keyword. Example: with keyword "meet", file "Meeting.mp3" becomes
     * "meeting", which contains "meet", so it is added unless a server hit is titled "Meeting".
     */
    private void matchLocalAudios(){
        localAudios.clear();
        String kw = keywords;
        for (File file : audioDevice) {
            if (!MediaFile.isAudioFileType(file.getPath())){
                continue;
            }
            boolean isSame = false;
            String pureName = file.getName().substring(0, file.getName().lastIndexOf("."));
            for (AudioInfo info : listAudioName) {
                if (info.getTitle().toLowerCase().equals(pureName.toLowerCase())){
                    isSame = true;
                }
            }
            if (!isSame && pureName.toLowerCase().contains(kw)){
                localAudios.add(new AudioInfo(file, userInfo.getUser_id()));
            }
        }
    }

    /**
     * Rebinds every adapter to its empty list and hides all five sections. A section reappears
     * only through isNullViewShow once results arrive.
     */
    private void initData() {
        listAudioName.clear();
        listAudioFile.clear();
        listAudioPeople.clear();
        listAudioAddress.clear();
        listAudioTheme.clear();
        listAudioFileMore.clear();
        adapterAudioName.setmDate(listAudioName);
        adapterAudioFile.setmDate(listAudioFile);
        adapterAudioPeople.setmDate(listAudioPeople);
        adapterAudioAddress.setmDate(listAudioAddress);
        adapterAudioTheme.setmDate(listAudioTheme);
        clAudioName.setVisibility(View.GONE);
        clAudioFile.setVisibility(View.GONE);
        clAudioPeople.setVisibility(View.GONE);
        clAudioAddress.setVisibility(View.GONE);
        clAudioTheme.setVisibility(View.GONE);
    }

    /**
     * ---------------------------- 服务器接口调取(begin) --------------------------------
     */
    private void loadDataAudioTitle(String key) {
        // Server hits are added before local matching, so matchLocalAudios can drop local files
        // whose names repeat a server title. listType and keywords are then set on every row,
        // local rows included, after the merge.
        mDis.add(new Api(this).searchTitle(key).subscribe(audioInfoList -> {
            if (audioInfoList.size() != 0){
                StringUtil.updateFiletime(manager, userInfo.getUser_id(), audioInfoList);
                listAudioName.addAll(audioInfoList);
            }
            matchLocalAudios();
            if (localAudios.size()>0){
                listAudioName.addAll(localAudios);
            }
            for (AudioInfo item: listAudioName){//用于adapter分类显示
                item.setListType(0);
                item.setKeywords(keywords);
            }
            refreshList(0, true);
            isNullViewShow();
        }, throwable -> {
            isNullViewShow();
            if (throwable instanceof Fault){
                //code非0的处理
                AppUtils.checkCode(this);
            } else {
                AppUtils.show(this, throwable, () -> {
                    loadDataAudioTitle(key);
                });
            }
        }));
    }

    /**
     * Body-text search; no local files are merged here. Each hit's frequency later decides whether
     * a tap opens detail or the per-audio list.
     */
    private void loadDataAudioFile(String key) {
        mDis.add(new Api(this).searchVideoFile(key).subscribe(audioInfoList -> {
            for (AudioInfo info : audioInfoList){
                info.setListType(1);
                info.setKeywords(keywords);
            }
            if (audioInfoList.size() != 0){
                StringUtil.updateFiletime(manager, userInfo.getUser_id(), audioInfoList);
                listAudioFile.addAll(audioInfoList);
            }
            // Passing true binds the whole list and hides the "more" TextView, whatever the hit
            // count.
            refreshList(1, true);
            isNullViewShow();
        }, throwable -> {
            isNullViewShow();
            if (throwable instanceof Fault){
                //code非0的处理
                AppUtils.checkCode(this);
            } else {
                AppUtils.show(this, throwable, () -> {
                    loadDataAudioFile(key);
                });
            }
        }));
    }

    /**
     * Person-name search, category 2; results go into listAudioPeople.
     */
    private void loadDataAudioPeople(String key) {
        mDis.add(new Api(this).searchPeople(key).subscribe(audioInfoList -> {
            for (AudioInfo info : audioInfoList){
                info.setListType(2);
                info.setKeywords(keywords);
            }
            if (audioInfoList.size() != 0){
                StringUtil.updateFiletime(manager, userInfo.getUser_id(), audioInfoList);
                listAudioPeople.addAll(audioInfoList);
            }
            refreshList(2, true);
            isNullViewShow();
        }, throwable -> {
            isNullViewShow();
            if (throwable instanceof Fault){
                //code非0的处理
                AppUtils.checkCode(this);
            } else {
                AppUtils.show(this, throwable, () -> {
                    loadDataAudioPeople(key);
                });
            }
        }));
    }

    /**
     * Address search, category 3; results go into listAudioAddress.
     */
    private void loadDataAudioAddress(String key) {
        mDis.add(new Api(this).searchAddress(key).subscribe(audioInfoList -> {
            for (AudioInfo info : audioInfoList){
                info.setListType(3);
                info.setKeywords(keywords);
            }
            if (audioInfoList.size() != 0){
                StringUtil.updateFiletime(manager, userInfo.getUser_id(), audioInfoList);
                listAudioAddress.addAll(audioInfoList);
            }
            refreshList(3, true);
            isNullViewShow();
        }, throwable -> {
            isNullViewShow();
            if (throwable instanceof Fault){
                //code非0的处理
                AppUtils.checkCode(this);
            } else {
                AppUtils.show(this, throwable, () -> {
                    loadDataAudioAddress(key);
                });
            }
        }));
    }

    /**
     * Theme search, category 4; results go into listAudioTheme.
     */
    private void loadDataAudioTheme(String key) {
        mDis.add(new Api(this).searchTheme(key).subscribe(audioInfoList -> {
            for (AudioInfo info : audioInfoList){
                info.setListType(4);
                info.setKeywords(keywords);
            }
            if (audioInfoList.size() != 0){
                StringUtil.updateFiletime(manager, userInfo.getUser_id(), audioInfoList);
                listAudioTheme.addAll(audioInfoList);
            }
            refreshList(4, true);
            isNullViewShow();
        }, throwable -> {
            isNullViewShow();
            if (throwable instanceof Fault){
                //code非0的处理
                AppUtils.checkCode(this);
            } else {
                AppUtils.show(this, throwable, () -> {
                    loadDataAudioTheme(key);
                });
            }
        }));
    }

    /**
     * Category 5 fetches every transcription segment of one audio that matches key. Each segment
     * becomes its own row with id, title and add time copied from the parent video, plus its own
     * bg, text and frequency 1, so a tap opens detail directly. Example: 3 segments give 3 rows
     * with the same id and different bg.
     */
    private void loadDataAudioFiles(String key, int audioId) {
        mDis.add(new Api(this).searchVideoFileList(key, audioId).subscribe(searchVideoFile -> {
            // Set before the rows exist so the body-text click handler reads listAudioFileMore
            // instead of listAudioFile.
            isAudioFileMoreShow = true;
            AudioInfo info = searchVideoFile.getVideo();
            for (int i=0; i<searchVideoFile.getTranscription().size(); i++) {
                AudioInfo audioInfo = new AudioInfo();
                audioInfo.setId(info.getId());
                audioInfo.setListType(1);
                audioInfo.setFrequency(1);
                // Segments receive key as typed, unlike the other searches, which set the
                // lowercased keywords.
                audioInfo.setKeywords(key);
                audioInfo.setTitle(info.getTitle());
                audioInfo.setAddtime(info.getAddtime());
                audioInfo.setBg(searchVideoFile.getTranscription().get(i).getBg());
                audioInfo.setTranscription(searchVideoFile.getTranscription().get(i).getOnebest());
                listAudioFileMore.add(audioInfo);
            }
            tvAudioNameSearch.setText(info.getTitle());

            // Binds listAudioFileMore to the body-text adapter and changes the section label to
            // show the segment count.
            refreshList(1, true, true);
            isNullViewShow();
        }, throwable -> {
            LogUtil.i("thr:" + throwable.getLocalizedMessage());
            isNullViewShow();
            if (throwable instanceof Fault){
                //code非0的处理
                AppUtils.checkCode(this);
            } else {
                AppUtils.show(this, throwable, () -> {
                    loadDataAudioFiles(key, audioId);
                });
            }
        }));
    }
    /**
     * ---------------------------- 服务器接口调取(end) --------------------------------
     */

    private void loadData(String key){
        // The category from the Intent chooses exactly one endpoint; any other value sends no
        // request.
        switch (listType) {
            case 0: loadDataAudioTitle(key);
                break;
            case 1: loadDataAudioFile(key);
                break;
            case 2: loadDataAudioPeople(key);
                break;
            case 3: loadDataAudioAddress(key);
                break;
            case 4: loadDataAudioTheme(key);
                break;
            //查看对应音频更多搜索结果
            case 5: loadDataAudioFiles(key, audioId);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes outstanding searches so their callbacks no longer touch this activity's views
        // once it is destroyed.
        mDis.clear();
        LogUtil.i("请求已取消");
    }

    //全部无结果
    private void isNullViewShow(){
        // Runs after every response or error and hides the loading dialog. It then checks the
        // current category's list, or listAudioFileMore for category 5. With hits, only that
        // category's container is shown, and category 5 reuses the body-text container at index 1.
        // With none, all five containers are hidden and the empty icon and text appear.
        DialogUtils.hideLoadingDialog();
        if (((listType == 5 && listAudioFileMore.size() == 0) || (listType != 5 && allList.get(listType).size() == 0))) {
            llNull.setVisibility(View.VISIBLE);
            tvNull.setText(R.string.search_result_null);
            ivNull.setImageResource(R.mipmap.search_result_null);
            LayoutUtil.viewsGone(View.GONE, clAudioName, clAudioFile, clAudioPeople, clAudioAddress, clAudioTheme);
        } else {
            llNull.setVisibility(View.GONE);
            LayoutUtil.viewsGone(View.VISIBLE, clList.get(listType == 5?1: listType));
        }
    }

    /**
     * Opens a new instance of this screen instead of reusing this one. The new instance's initView
     * reads back "type", "keywords" and "id" under the same keys.
     */
    private void toShowMore(int type, int audioId) {
        bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("keywords", etSearch.getText().toString());
        bundle.putInt("id", audioId);
        BaseAppUtils.startActivity(this, SearchSecondActivity.class, bundle);
    }

    boolean isShowAll;// true：查看全部
    boolean isAudioFileMoreShow;// true:正文兜底搜索结果界面
    private void refreshList(int type, boolean isShowAll){
        refreshList(type, isShowAll, false);
    }

    /**
     * Chooses what the category's adapter shows. With isShowAll it is the full list, or
     * listAudioFileMore when isAudioFileDetails is set. Otherwise it is at most the first three
     * items, as a subList view. Example: 5 hits without isShowAll show items 0 to 2 and make the
     * "more" TextView visible; 3 or fewer hide it.
     */
    private void refreshList(int type, boolean isShowAll, boolean isAudioFileDetails){
        this.isShowAll = isShowAll;
        allAdapter.get(type).setmDate(isShowAll ? isAudioFileDetails ? listAudioFileMore : allList.get(type) :
                allList.get(type).size() <= 3 ? allList.get(type) : allList.get(type).subList(0, 3));
        allTv.get(type).setVisibility(isShowAll || allList.get(type).size() <= 3 ? View.GONE : View.VISIBLE);
        if (type == 1){
            // In details mode the label is the segment count followed by the
            // search_type_content_num string, so 4 segments give "4" plus that text.
            tvAudioFile.setText(!isAudioFileDetails ? getResources().getString(R.string.search_type_content) : listAudioFileMore.size() + getResources().getString(R.string.search_type_content_num));
        }
    }

    @OnClick(R.id.cl)
    public void onViewClicked(View view) {
        // The tap is ignored whenever AntiShake.check returns true; otherwise it only hides the
        // keyboard.
        if (AntiShake.check(this)) { return; }//防抖
        KeyboardUtils.hideSoftInput(etSearch);
    }

    @Override
    public void onBackPressed() {
        // System back and the title bar's back button both go through doBack, so the keyboard is
        // hidden before the screen finishes.
        doBack();
    }

    private void doBack() {
        KeyboardUtils.hideSoftInput(etSearch);
        finish();
    }
}
