/*
 * Runs a five-way search as the user types and shows the results of each kind in its own
 * collapsible section. Every text change cancels pending requests, clears the five result lists
 * and fires five API calls: title, text content, people, address and theme. Each callback fills
 * its list, renders at most three rows and bumps a shared counter, so the empty view appears only
 * after all five callbacks have reported. Local audio files, collected once at start-up, are
 * matched against the keyword and appended to the title results unless a network result already
 * has the same title. Row taps open either the record detail route or SearchSecondActivity.
 */
package com.nortalix.jvc.activity;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.MediaFile;
import com.nortalix.lib_common_ui.NoScrollRecyclerView;
import com.nortalix.lib_common_ui.PowerfulEditText;
import com.nortalix.lib_common_ui.SimpleDividerItemDecoration;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Search screen: parallel lists indexed by section type 0 to 4 (title, text content, people,
 * address, theme) tie each result list to its adapter, its section container and its "more" label.
 */
public class SearchActivity extends BaseSwipebackActivity {
    @BindView(R.id.title_view)
    HeadTitleLinearView titleView;
    @BindView(R.id.et_search)
    PowerfulEditText etSearch;
    @BindView(R.id.rv_audio_name)
    RecyclerView rvAudioName;
    @BindView(R.id.rv_audio_file)
    RecyclerView rvAudioFile;
    @BindView(R.id.rv_audio_people)
    RecyclerView rvAudioPeople;
    @BindView(R.id.rv_audio_address)
    RecyclerView rvAudioAddress;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.tv_audio_address_more)
    TextView tvAudioAddressMore;
    @BindView(R.id.tv_audio_name_more)
    TextView tvAudioNameMore;
    @BindView(R.id.tv_audio_people_more)
    TextView tvAudioPeopleMore;
    @BindView(R.id.cl_audio_address)
    ConstraintLayout clAudioAddress;
    @BindView(R.id.cl_audio_name)
    ConstraintLayout clAudioName;
    @BindView(R.id.cl_audio_file)
    ConstraintLayout clAudioFile;
    @BindView(R.id.cl_audio_people)
    ConstraintLayout clAudioPeople;
    @BindView(R.id.cl_search_type)
    ConstraintLayout clSearchType;
    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.ll_null)
    LinearLayout llNull;
    @BindView(R.id.rv_audio_theme)
    RecyclerView rvAudioTheme;
    @BindView(R.id.tv_audio_theme_more)
    TextView tvAudioThemeMore;
    @BindView(R.id.cl_audio_theme)
    ConstraintLayout clAudioTheme;
    @BindView(R.id.iv_null)
    ImageView ivNull;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.tv_audio_file)
    TextView tvAudioFile;
    @BindView(R.id.tv_audio_file_more)
    TextView tvAudioFileMore;

    /**
     * One adapter per section; each is bound to its RecyclerView in initAdapter and fed either a
     * whole result list or a view of its first three items.
     */
    SearchAdapter adapterAudioName;
    SearchAdapter adapterAudioFile;
    SearchAdapter adapterAudioPeople;
    SearchAdapter adapterAudioAddress;
    SearchAdapter adapterAudioTheme;

    /**
     * Full result sets for the current query, cleared by initData on every non-empty text change
     * and appended to by the request callbacks.
     */
    List<AudioInfo> listAudioName = new ArrayList<>();
    List<AudioInfo> listAudioFile = new ArrayList<>();
    /**
     * Rows shown for the text-content section when refreshList is called with isMoreContent, and
     * the source list for text-content taps while isAudioFileMoreShow is set.
     */
    List<AudioInfo> listAudioFileMore = new ArrayList<>();
    List<AudioInfo> listAudioPeople = new ArrayList<>();
    List<AudioInfo> listAudioAddress = new ArrayList<>();
    List<AudioInfo> listAudioTheme = new ArrayList<>();

    /**
     * These four lists are filled in the same order in initAdapter, so position n in each refers
     * to the same section, and the type numbers passed to refreshList and toAudioDetail are
     * indexes into them.
     */
    List<ConstraintLayout> clList = new ArrayList<>();
    List<List<AudioInfo>> allList = new ArrayList<>();
    List<SearchAdapter> allAdapter = new ArrayList<>();
    List<TextView> allTv = new ArrayList<>();
    /**
     * Holds every in-flight search subscription so a new query or onDestroy can dispose them
     * together.
     */
    CompositeDisposable mDis = new CompositeDisposable();
    /**
     * Written only by refreshList; doBack reads it to choose between collapsing the sections and
     * closing the screen.
     */
    boolean isShowAll;

    boolean isAudioFileMoreShow;

    Bundle bundle;
    /**
     * Number of search callbacks, success or error, received for the current query; isNullViewShow
     * compares it with 5.
     */
    int loadSize = 0;
    /**
     * Database helper used for the user lookup and passed to StringUtil.updateFiletime by every
     * request callback.
     */
    SQLiteDataBaseManager manager;
    UserInfo userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initToolBar() {
        ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(true, 0.1f).navigationBarColor(R.color.white).keyboardEnable(true).init();
    }

    @Override
    public void initView() {
        // userInfo must be loaded before initAdapter runs, because initAdapter ends with
        // loadLocalAudios, which reads userInfo.getUser_id().
        manager = new SQLiteDataBaseManager(this);
        userInfo = manager.getUserInfo();
        // The title bar's back button goes through doBack, the same path as the system back key.
        titleView.setOnBackLisener(v -> {
            LogUtil.i("----");
            doBack();
        });
        etSearch.addTextListener(textListener);
        // Clearing the text fires afterTextChanged with an empty string, which hides the results
        // and shows the search-type panel again.
        etSearch.setOnRightClickListener(v->{
            LayoutUtil.isEtHasFocus(true,v);
            etSearch.setText("");
        });
        KeyboardUtils.showSoftInput(etSearch);
        initAdapter();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus && clSearchType.getVisibility()== View.VISIBLE){
            KeyboardUtils.showSoftInput(etSearch);
        }
    }

    private void initAdapter() {
        // Refresh and load-more are both switched off, so the layout only gives the content an
        // elastic scroll.
        refreshLayout.setPureScrollModeOn();
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setFloatRefresh(false);
        // View.setOnScrollChangeListener exists only from API 23, so on older devices scrolling
        // the results does not hide the keyboard.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    LogUtil.i("scroll:");
                    KeyboardUtils.hideSoftInput(etSearch);
                }
            });
        }
        // Both handlers only end the refresh or load-more animation after 2000 ms; no data is
        // fetched here.
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                //下拉刷新
                new Handler().postDelayed(() -> {
                    refreshLayout.finishRefreshing();
                }, 2 * 1000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                //加载更多
                new Handler().postDelayed(() -> {
                    refreshLayout.finishLoadmore();
                }, 2 * 1000);
            }
        });
        //音频名字
        adapterAudioName = new SearchAdapter(this, R.layout.item_search_audioname_databinding);
        // This local variable shadows the manager field within initAdapter only; the database
        // helper field is unaffected.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvAudioName.setLayoutManager(manager);
        rvAudioName.addItemDecoration(new SimpleDividerItemDecoration(this, RecyclerView.VERTICAL));
        rvAudioName.setAdapter(adapterAudioName);
        // The index i matches allList.get(0) because refreshList gives the adapter either the full
        // list or subList(0, 3), which has the same leading indexes.
        adapterAudioName.setOnItemClickListener((v, i) -> {
            toAudioDetail(0, i);
        });
        //音频内容
        adapterAudioFile = new SearchAdapter(this, R.layout.item_search_audiofile_databinding);
        NoScrollRecyclerView audioFileLayoutManager = new NoScrollRecyclerView(this);
        rvAudioFile.setLayoutManager(audioFileLayoutManager);
        rvAudioFile.addItemDecoration(new SimpleDividerItemDecoration(this, RecyclerView.VERTICAL));
        rvAudioFile.setAdapter(adapterAudioFile);
        // Text-content taps branch three ways: while the expanded view is open the tapped row
        // comes from listAudioFileMore; a result with frequency 1 opens its detail page directly;
        // anything else opens the second search screen for that record.
        adapterAudioFile.setOnItemClickListener((v, i) -> {
            //如果具体详情页已打开，
            if(isAudioFileMoreShow){
                //跳转到音频第一页详情
                toAudioDetail(1,i,listAudioFileMore.get(i).getBg());
            }else if(listAudioFile.get(i).getFrequency()==1){
                //跳到音频第一页详情
                toAudioDetail(1,i,listAudioFile.get(i).getBg());
            }else{
                // Type 5 is passed only from here; the record id lets SearchSecondActivity show
                // the matches inside that one record.
                toShowMore(5,listAudioFile.get(i).getId());
            }

        });
        //音频联系人
        adapterAudioPeople = new SearchAdapter(this, R.layout.item_search_audiopeople_databinding);
        NoScrollRecyclerView audioPeopleLayoutManager = new NoScrollRecyclerView(this);
        rvAudioPeople.setLayoutManager(audioPeopleLayoutManager);
        rvAudioPeople.addItemDecoration(new SimpleDividerItemDecoration(this, RecyclerView.VERTICAL));
        rvAudioPeople.setAdapter(adapterAudioPeople);
        adapterAudioPeople.setOnItemClickListener((v, i) -> {
            toAudioDetail(2, i);
        });
        //音频地址
        adapterAudioAddress = new SearchAdapter(this, R.layout.item_search_audioaddress_databinding);
        NoScrollRecyclerView audioAddressLayoutManager = new NoScrollRecyclerView(this);
        rvAudioAddress.setLayoutManager(audioAddressLayoutManager);
        rvAudioAddress.addItemDecoration(new SimpleDividerItemDecoration(this, RecyclerView.VERTICAL));
        rvAudioAddress.setAdapter(adapterAudioAddress);
        adapterAudioAddress.setOnItemClickListener((v, i) -> {
            toAudioDetail(3, i);
        });

        //音频主题
        adapterAudioTheme = new SearchAdapter(this, R.layout.item_search_audiotheme_databinding);
        NoScrollRecyclerView audioThemeLayoutManager = new NoScrollRecyclerView(this);
        rvAudioTheme.setLayoutManager(audioThemeLayoutManager);
        rvAudioTheme.addItemDecoration(new SimpleDividerItemDecoration(this, RecyclerView.VERTICAL));
        rvAudioTheme.setAdapter(adapterAudioTheme);
        adapterAudioTheme.setOnItemClickListener((v, i) -> {
            toAudioDetail(4, i);
        });


        // The insertion order here fixes the type numbers: 0 title, 1 text content, 2 people, 3
        // address, 4 theme.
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

        // Local files are read once per screen, so files added while this screen is open are not
        // searched until it is reopened.
        loadLocalAudios();
    }

    /**
     * Fills the bundle for the record detail route; bg is the string "-1" when called through the
     * two-argument overload, and any other value selects the text-content branch.
     */
    private void toAudioDetail(int type, int position,String bg) {
        bundle = new Bundle();
        //网络音频
        if(!bg.equals("-1")){
            // type is ignored in this branch: the id is read from the expanded or collapsed
            // text-content list at position.
            bundle.putInt("audio_id", (isAudioFileMoreShow ? listAudioFileMore : listAudioFile).get(position).getId());
            // Integer.parseInt throws NumberFormatException if bg is not a decimal integer, so
            // this needs a numeric bg from the server.
            bundle.putInt("audio_bg",Integer.parseInt(bg));
        }else{
            //本地音频
            // 根据匹配度查找音频，如果有id，代表网络已经有这个音频
            if (allList.get(type).get(position).getId()!=0) {
                bundle.putInt("audio_id", allList.get(type).get(position).getId());
            } else {
                bundle.putString("local_audio_url", allList.get(type).get(position).getLocal_path());
                bundle.putString("local_audio_name",allList.get(type).get(position).getTitle());
                bundle.putInt("local_audio_duration",allList.get(type).get(position).getFiletime());
            }
        }
        ARouterUtils.startWithActivity(this, "/app/RecordInfoActivity",bundle);
    }

    /**
     * Used by the title, people, address and theme sections; "-1" sends them through the id or
     * local-file branch.
     */
    private void toAudioDetail(int type, int position) {
        toAudioDetail(type,position,"-1");
    }

    /**
     * 匹配到的本地音频
     */
    List<AudioInfo> localAudios = new ArrayList<>();
    List<File> audioByApp = new ArrayList<>();//保存导入时的录音文件
    List<File> audioDevice = new ArrayList<>();//保存导入的
    /**
     * Files found in the app's "audioOther" directory; loadLocalAudios also appends all of them to
     * audioDevice.
     */
    List<File> audioOther = new ArrayList<>();

    /**
     * Rebuilds audioDevice as the files in the app audio directory that the database records for
     * this user, followed by all files in the "audioOther" directory.
     */
    private void loadLocalAudios(){
        audioDevice.clear();
        // This replaces the list rather than filling it, so it holds every file in the audio
        // directory, not just the matched ones.
        audioByApp =  FileUtils.getFilesByPath(FileUtils.getAudioFilePath(this));
        //保存路经的文件
        List<LocalFileBean> localFileBeans = new SQLiteDataBaseManager(this).getLocalFilePath(userInfo.getUser_id(),0);
        // A file is kept only when its absolute path equals a stored local path exactly; if the
        // same path is stored twice, the file is added twice.
        if(localFileBeans!=null && localFileBeans.size()>0){
            for (LocalFileBean lb: localFileBeans){
                for(File file : audioByApp){
                    if(lb.getLocalPath().equals(file.getAbsolutePath())){
                        audioDevice.add(file);
                    }
                }
            }
        }
        //加载保存的音频
        List<File> files1 = FileUtils.getFilesByPath(FileUtils.getAppPath(this, "audioOther"));
        audioOther = files1;
        audioDevice.addAll(files1);
    }

    /**
     * Lower-cased copy of the current query, set in afterTextChanged and used for local matching
     * and for tagging every result.
     */
    String keywords;
    /**
     * Rebuilds localAudios from audioDevice: audio files whose lower-cased base name contains
     * keywords and whose title no network title result matches, ignoring case.
     */
    private void matchLocalAudios(){
        localAudios.clear();
        for(File file:audioDevice){
            boolean isAudio = MediaFile.isAudioFileType(file.getPath());
            if(isAudio){
                String title = file.getName();
                // lastIndexOf strips only the last extension, so "a.b.m4a" becomes the title
                // "a.b".
                int ed = file.getName().lastIndexOf(".");
                title = title.substring(0, ed);
                boolean isOnListNow = false;
                // It is called before the local matches are appended, so at this point
                // listAudioName holds only the network title results for this query.
                for(AudioInfo audioInfo:listAudioName){
                    //网络列表已经有该音频
                    if(audioInfo.getTitle().equalsIgnoreCase(title)){
                        isOnListNow = true;
                    }
                }
                //如果已经在列表已经有该音频，不显示，否则判断搜索内容。
                if(!isOnListNow && title.toLowerCase().contains(keywords)){
                    localAudios.add(new AudioInfo(file,userInfo.getUser_id()));
                }
            }
        }
    }

    private PowerfulEditText.TextListener textListener = new PowerfulEditText.TextListener() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            LogUtil.i("搜索："+s.toString());
            // Any requests of the previous query that are still pending, retried ones included, are
            // disposed, so old results can't be appended to the new lists. CompositeDisposable.clear
            // keeps the container usable for the new requests.
            mDis.clear();
            // Resetting the counter here, together with the mDis.clear above, lets the empty-view
            // check count only the callbacks for this query.
            loadSize = 0;
            // Stored lower-cased for matching, while loadData below receives the text as typed.
            keywords = s.toString().toLowerCase();
            // An empty query sends no request and shows the search-type panel instead of the
            // results.
            if (BaseStringUtil.isStringEmpty(s.toString())) {
                // 显示选择
                clSearchType.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            } else {
                // 显示列表
                clSearchType.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                // initData must run before loadData so that callbacks append to empty lists and
                // start from hidden sections.
                initData();
                loadData(s.toString());
            }
        }
    };

    /**
     * Empties all six result lists, rebinds each adapter to its empty list and hides every section
     * until a callback shows it again.
     */
    private void initData(){
        loadSize = 0;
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
        //先隐藏所有分类
        clAudioName.setVisibility(View.GONE);
        clAudioFile.setVisibility(View.GONE);
        clAudioPeople.setVisibility(View.GONE);
        clAudioAddress.setVisibility(View.GONE);
        clAudioTheme.setVisibility(View.GONE);
    }

    /**
     * Title search: server results are added first, then the matching local files, and every entry
     * in the combined list is tagged with type 0 and the keyword.
     */
    private void reqSearchMeetingName(String txt) {
        mDis.add(new Api(this).searchTitle(txt)
                .subscribe((List<AudioInfo> infos) -> {
                    if(infos.size()!=0){
                        StringUtil.updateFiletime(manager,userInfo.getUser_id(),infos);
                        listAudioName.addAll(infos);
                    }
                    //搜索本地音频
                    matchLocalAudios();
                    if(localAudios.size()>0){
                        listAudioName.addAll(localAudios);
                    }
                    for(AudioInfo audioInfo:listAudioName){
                        audioInfo.setListType(0);
                        audioInfo.setKeywords(keywords);
                    }
                    refreshList(0,false);
                    isNullViewShow();
                    LogUtil.i("listAudoName2:"+listAudioName.size());
                }, e -> {
                    isNullViewShow();
                    if(e instanceof Fault){
                        AppUtils.checkCode(this);
                    }else{
                        AppUtils.show(this, e, ()->reqSearchMeetingName(txt));
                    }
                }));
    }

    private void reqSearchMeetingTxt(String txt) {
        // The other four searches follow one pattern: tag each result with its section type and
        // the keyword, append it, render that section and count the callback.
        mDis.add(new Api(this).searchVideoFile(txt)
                .subscribe((List<AudioInfo> infos) -> {
                    for(AudioInfo audioInfo:infos){
                        audioInfo.setListType(1);
                        audioInfo.setKeywords(keywords);
                    }
                    if(infos.size()!=0){
                        StringUtil.updateFiletime(manager,userInfo.getUser_id(),infos);
                        listAudioFile.addAll(infos);
                    }
                    refreshList(1,false);
                    isNullViewShow();
                }, e -> {
                    isNullViewShow();
                    if(e instanceof Fault){
                        AppUtils.checkCode(this);
                    }else{
                        AppUtils.show(this, e, ()->reqSearchMeetingTxt(txt));
                    }
                }));
    }

    private void reqSearchMeetingPeople(String txt) {
        mDis.add(new Api(this).searchPeople(txt)
                .subscribe((List<AudioInfo> infos) -> {
                    for(AudioInfo audioInfo:infos){
                        audioInfo.setListType(2);
                        audioInfo.setKeywords(keywords);
                    }
                    if(infos.size()!=0){
                        StringUtil.updateFiletime(manager,userInfo.getUser_id(),infos);
                        listAudioPeople.addAll(infos);
                    }
                    refreshList(2,false);
                    isNullViewShow();
                }, e -> {
                    isNullViewShow();
                    if(e instanceof Fault){
                        AppUtils.checkCode(this);
                    }else{
                        AppUtils.show(this, e, ()->reqSearchMeetingPeople(txt));
                    }
                }));
    }

    private void reqSearchMeetingAddress(String txt) {
        mDis.add(new Api(this).searchAddress(txt)
                .subscribe((List<AudioInfo> infos) -> {
                    for(AudioInfo audioInfo:infos){
                        audioInfo.setListType(3);
                        audioInfo.setKeywords(keywords);
                    }
                    if(infos.size()!=0){
                        StringUtil.updateFiletime(manager,userInfo.getUser_id(),infos);
                        listAudioAddress.addAll(infos);
                    }
                    refreshList(3,false);
                    isNullViewShow();
                }, e -> {
                    isNullViewShow();
                    if(e instanceof Fault){
                        AppUtils.checkCode(this);
                    }else{
                        AppUtils.show(this, e, ()->reqSearchMeetingAddress(txt));
                    }
                }));
    }

    private void reqSearchMeetingTheme(String txt) {
        mDis.add(new Api(this).searchTheme(txt)
                .subscribe((List<AudioInfo> infos) -> {
                    for(AudioInfo audioInfo:infos){
                        audioInfo.setListType(4);
                        audioInfo.setKeywords(keywords);
                    }
                    if(infos.size()!=0){
                        StringUtil.updateFiletime(manager,userInfo.getUser_id(),infos);
                        listAudioTheme.addAll(infos);
                    }
                    refreshList(4,false);
                    isNullViewShow();
                }, e -> {
                    isNullViewShow();
                    if(e instanceof Fault){
                        AppUtils.checkCode(this);
                    }else{
                        AppUtils.show(this, e, ()->reqSearchMeetingTheme(txt));
                    }
                }));
    }

    /**
     * The five requests run independently and may finish in any order; each callback renders only
     * its own section.
     */
    private void loadData(String txt) {
        //会议名称
        reqSearchMeetingName(txt);
        //音频内容
        reqSearchMeetingTxt(txt);
        //联系人
        reqSearchMeetingPeople(txt);
        //地址
        reqSearchMeetingAddress(txt);
        //主题
        reqSearchMeetingTheme(txt);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing here keeps late search callbacks from touching the views of a destroyed
        // activity.
        mDis.clear();
        LogUtil.i("请求已取消");
    }

    private void isNullViewShow() {
        // Called once per callback; the empty view shows only on the callback that brings the
        // count to exactly 5 with all five lists empty, and every other call hides it.
        loadSize++;
        // 五个请求全部返回且都无结果时显示空视图
        if (loadSize == 5 && listAudioName.size() == 0 && listAudioTheme.size() == 0
                && listAudioAddress.size() == 0 && listAudioPeople.size() == 0
                && listAudioFile.size() == 0) {
            llNull.setVisibility(View.VISIBLE);
            tvNull.setText(R.string.search_result_null);
            ivNull.setImageResource(R.mipmap.search_result_null);
        }else{
            llNull.setVisibility(View.GONE);
        }
    }

    /**
     * Shorthand for a normal render with the expanded text-content view off.
     */
    private void refreshList(int type, boolean isShowAll) {
        refreshList(type, isShowAll, false);
    }

    /**
     * Renders one section and sets the search field to match: when collapsed the field is editable
     * with a clear icon and dark text, and when expanded it is locked and dimmed.
     */
    private void refreshList(int type, boolean isShowAll, boolean isMoreContent) {
        this.isShowAll = isShowAll;
        // When not expanded, a list of 7 results shows subList(0, 3) with its "more" label
        // visible, while a list of 2 shows both rows and hides the label.
        allAdapter.get(type).setmDate(isShowAll ? isMoreContent ? listAudioFileMore : allList.get(type) : allList.get(type).size() <= 3 ? allList.get(type) : allList.get(type).subList(0, 3));
        allTv.get(type).setVisibility(isShowAll || allList.get(type).size() <= 3 ? View.GONE : View.VISIBLE);
        LayoutUtil.isEtHasFocus(!isShowAll,etSearch);
        LayoutUtil.isBtnCanClick(etSearch,!isShowAll);
        etSearch.setRightIconVisible(!isShowAll);
        etSearch.setTextColor(getResources().getColor(isShowAll?R.color.home_txt:R.color.txt_black));
        // Bold text in the field marks the expanded text-content view.
        etSearch.setTypeface(null,isMoreContent ? Typeface.BOLD : Typeface.NORMAL);
        etSearch.invalidate();
        if (type == 1) {
            // The text-content header shows a plain label normally and the count of
            // listAudioFileMore in the expanded view.
            tvAudioFile.setText(!isMoreContent ? "文本内容" : listAudioFileMore.size() + "条相关的文本内容");
        }

        // Expanded mode hides every section and then shows only this one; collapsed mode shows a
        // section only when its list is non-empty.
        if (isShowAll) {
            LayoutUtil.viewsGone(View.GONE, clAudioName, clAudioFile,clAudioTheme,clAudioAddress,clAudioPeople);
            clList.get(type).setVisibility(View.VISIBLE);
        } else {
            clList.get(type).setVisibility(allList.get(type).size() == 0 ? View.GONE : View.VISIBLE);
        }
    }


    @Override
    public void onBackPressed() {
        doBack();
    }

    /**
     * Hides the keyboard, then either collapses the expanded view back to the sectioned results or
     * closes the screen.
     */
    private void doBack() {
        KeyboardUtils.hideSoftInput(etSearch);
        if (isShowAll) {
            listAudioFileMore.clear();
            isAudioFileMoreShow = false;
            // Each pass calls refreshList with isShowAll false, which also resets isShowAll and
            // unlocks the search field.
            for (int i=0; i < 4; i++) {
                refreshList(i,false);
            }
        }else{
            finish();
        }
    }

    @OnClick({R.id.tv_audio_name_more, R.id.tv_audio_people_more,
            R.id.tv_audio_address_more, R.id.tv_audio_file_more,R.id.tv_audio_theme_more, R.id.cl})
    public void onViewClicked(View view) {
        // A click is dropped whenever AntiShake.check returns true.
        if (AntiShake.check(this)){
            return;
        }
        // R.id.cl has no branch below, so tapping it only hides the keyboard.
        KeyboardUtils.hideSoftInput(etSearch);
        int id = view.getId();
        if (id == R.id.tv_audio_name_more) {
            toShowMore(0);
        } else if (id == R.id.tv_audio_theme_more) {
            toShowMore(4);
        } else if (id == R.id.tv_audio_people_more) {
            toShowMore(2);
        } else if (id == R.id.tv_audio_address_more) {
            toShowMore(3);
        } else if (id == R.id.tv_audio_file_more) {
            toShowMore(1);
        }
    }

    /**
     * Opens SearchSecondActivity with the section type, the field's text as typed (not
     * lower-cased) and a record id.
     */
    private void toShowMore(int type,int id) {
        bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putString("keywords",etSearch.getText().toString());
        bundle.putInt("id",id);
        BaseAppUtils.startActivity(this, SearchSecondActivity.class,bundle);
    }

    /**
     * The "more" labels pass id 0, so the second screen is not limited to one record.
     */
    private void toShowMore(int type) {
        toShowMore(type,0);
    }


}
