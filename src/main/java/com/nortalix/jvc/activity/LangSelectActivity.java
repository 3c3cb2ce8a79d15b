/*
 * Lets the user pick a source language and, when translation is on, a target language, then
 * returns the choice to the caller as an activity result. initView reads the caller's extras and
 * resolves the starting pair from those extras or from stored preferences. It then builds two
 * ListViews, shown as pages 0 and 1 of a ViewPager under a tab strip. Both adapters read the
 * shared lists mFromList and mToList. The click and radio handlers rebuild these lists through
 * getSupportLanguages and changeLocal, then call setCurLang and notifyDataSetChanged. showTo
 * decides whether the target page, its tab and swiping are available. On finish, the pair is
 * stored through SPUtil and sent back with a remapped transcription type.
 */
package com.nortalix.jvc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SizeUtils;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.ble.service.CommonServiceUtils;
import com.nortalix.common.databinding.LanguageSelectItemBinding;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.LanguageSelectBean;
import com.nortalix.common.model.MyEnum;
import com.nortalix.common.util.BarUtils;
import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.ActivityLangSelectBinding;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.NetUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.lib_base.router.action.MainAction;

/**
 * Opened through the router path MainAction.LANG_SELECT; the caller reads from, to, transcribeType
 * and needTranslate from the RESULT_OK intent.
 */
@Route(path = MainAction.LANG_SELECT)
public class LangSelectActivity extends BaseSwipeBackActivity{

    private ListView lvFrom;
    private ListView lvTo;


    /**
     * Pages of langVp in order: index 0 is lvFrom and index 1 is lvTo, matching the two entries of
     * titles.
     */
    private final List<View> mViewList = new ArrayList<>();
    private ActivityLangSelectBinding mBinding;


    /**
     * Backing lists handed to the adapters; ArrayAdapter works on these list objects, so they are
     * cleared and refilled in place, never replaced.
     */
    private final List<LanguageSelectBean> mFromList = new ArrayList<>();
    private final List<LanguageSelectBean> mToList = new ArrayList<>();
    /**
     * Defaults only; initView overwrites both from extras or stored preferences before any list is
     * built.
     */
    private MyEnum.TRANSLATE_LANGUAGE mSelectedLangFrom = MyEnum.TRANSLATE_LANGUAGE.ZH;
    private MyEnum.TRANSLATE_LANGUAGE mSelectedLangTo = MyEnum.TRANSLATE_LANGUAGE.EN;
    /**
     * From the cur_tab extra; true opens the target page first.
     */
    private boolean isAtTab2;

    private int mTranscribeType;//转写类型
    private int mSelectLangType;//选择语言的类型
    /**
     * True while a target language is needed: it shows the tab strip, unlocks swiping, gates the
     * tab 1 title and is returned as needTranslate.
     */
    private boolean showTo = false;
    private boolean mUseTxEngine;

    private MyListAdapter mAdapterFrom;
    private MyListAdapter mAdapterTo;

    @Override
    public void initView() {
        BarUtils.setStatusAndNavBarColorWithFit(R.color.bottomsheet_bg_gray,R.color.home_bgcolor,true);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_lang_select);
        Bundle bundle = getIntent().getExtras();
        // getExtras is used without a null check, so callers must pass extras; missing int keys
        // read as 0 and missing booleans as false.
        mTranscribeType = bundle.getInt("transcribeType");
        mSelectLangType = bundle.getInt("selectLangType");
        isAtTab2 = bundle.getBoolean("cur_tab",false);
        showTo = bundle.getBoolean("needTranslate",false);

        //提示信息的显示隐藏
        if (mSelectLangType == 1){
            mBinding.rgTransType.setVisibility(View.GONE);
            mBinding.langTvTitle.setVisibility(View.VISIBLE);
            mBinding.tl.setVisibility(View.GONE);
            showTo = false;
        }else if (mSelectLangType == 0){
            mBinding.rgTransType.setVisibility(View.VISIBLE);
            mBinding.langTvTitle.setVisibility(View.INVISIBLE);
            mBinding.tl.setVisibility(View.GONE);
            if (showTo){
                // check runs before the listener below is attached, so it does not call the
                // handler, whose code needs mAdapterFrom and mAdapterTo that are created further
                // down.
                mBinding.rgTransType.check(mBinding.rbTranslate.getId());
            }
        }else if (mSelectLangType == 2){
            mBinding.rgTransType.setVisibility(View.GONE);
            mBinding.langTvTitle.setVisibility(View.VISIBLE);
            mBinding.tl.setVisibility(View.VISIBLE);
            showTo = true;
        }else if (mSelectLangType == 7 || mSelectLangType == 5){
            mBinding.rgTransType.setVisibility(View.VISIBLE);
            mBinding.langTvTitle.setVisibility(View.VISIBLE);
            mBinding.tl.setVisibility(View.VISIBLE);
            showTo = true;
            mBinding.rgTransType.check(mBinding.rbTranslate.getId());
        }else if (mSelectLangType == 6){
            mBinding.rgTransType.setVisibility(View.VISIBLE);
            mBinding.langTvTitle.setVisibility(View.INVISIBLE);
            mBinding.tl.setVisibility(View.VISIBLE);
        }else{
            mBinding.rgTransType.setVisibility(View.VISIBLE);
            mBinding.langTvTitle.setVisibility(View.INVISIBLE);
            mBinding.tl.setVisibility(View.GONE);
        }

        // Switching to translate rebuilds both lists from the stored translate pair, and switching
        // back restores the stored transcription language on page 0. Unlike initView, this
        // translate branch defaults to EN as source and ZH as target when nothing is stored.
        mBinding.rgTransType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == mBinding.rbTranslate.getId()){
                    showTo = true;
                    mBinding.tl.setVisibility(View.VISIBLE);
                    int from = (int) SPUtil.get("preselect_language_translate_from",MyEnum.TRANSLATE_LANGUAGE.EN.type);
                    int to = (int) SPUtil.get("preselect_language_translate_to",MyEnum.TRANSLATE_LANGUAGE.ZH.type);
                    // A pair must differ: stored ZH to ZH becomes EN to ZH, and EN to EN becomes
                    // ZH to EN.
                    if (from == to){
                        if (to == MyEnum.TRANSLATE_LANGUAGE.ZH.type){
                            from = MyEnum.TRANSLATE_LANGUAGE.EN.type;
                        }else{
                            from = MyEnum.TRANSLATE_LANGUAGE.ZH.type;
                        }
                    }

                    mSelectedLangFrom = MyEnum.TRANSLATE_LANGUAGE.getLanguage(from);
                    mSelectedLangTo = MyEnum.TRANSLATE_LANGUAGE.getLanguage(to);
                    mFromList.clear();
                    mFromList.addAll(getSupportLanguages(null));

                    // false takes the else path of changeLocal, removing entries typed 100–199
                    // from the freshly built list.
                    changeLocal(false);

                    mToList.clear();
                    mToList.addAll(getSupportLanguages(mSelectedLangFrom));
                    for (LanguageSelectBean bean : mFromList){
                        bean.setSelected(bean.getLanguage() == mSelectedLangFrom);
                    }
                    // setCurLang must come before notifyDataSetChanged, because getView recomputes
                    // each row's selected flag from curLang.
                    mAdapterFrom.setCurLang(mSelectedLangFrom);
                    mAdapterTo.setCurLang(mSelectedLangTo);
                    refreshTitles();
                    mAdapterFrom.notifyDataSetChanged();
                    mAdapterTo.notifyDataSetChanged();
                    refreshTabs();
                }else{
                    showTo = false;
                    int from = (int) SPUtil.get("preselect_language_transcribe",MyEnum.TRANSLATE_LANGUAGE.ZH.type);//转写最后一次选择的语言
                    mSelectedLangFrom = MyEnum.TRANSLATE_LANGUAGE.getLanguage(from);

                    mBinding.tl.setVisibility(View.GONE);
                    mBinding.langVp.setCurrentItem(0);
                    // Reuses the current mFromList. true inserts the local entry only when
                    // mTranscribeType is 1 and mSelectLangType is 0; otherwise the 100–199 entries
                    // are removed.
                    changeLocal(true);
                    mAdapterFrom.setCurLang(mSelectedLangFrom);
                    mAdapterFrom.notifyDataSetChanged();

                    refreshTabs();
                }
            }
        });

        int from,to;
        // Conversation mode (mTranscribeType 3) falls back to its own stored pair and does not
        // force the two languages to differ; other modes fall back to the translate or
        // transcription keys.
        if (isConversationType()){
            // An extra equal to NONE.type leaves the choice to the stored preference.
            if (bundle.getInt("from") == MyEnum.TRANSLATE_LANGUAGE.NONE.type){
                from = (int) SPUtil.get("preselect_language_conversation_from",MyEnum.TRANSLATE_LANGUAGE.ZH.type);//对话模式下最后一次选择的语言
            }else{
                from = bundle.getInt("from");
            }
            if (bundle.getInt("to") == MyEnum.TRANSLATE_LANGUAGE.NONE.type){
                to = (int) SPUtil.get("preselect_language_conversation_to",MyEnum.TRANSLATE_LANGUAGE.EN.type);//对话模式下最后一次选择的语言
            }else{
                to = bundle.getInt("to");
            }
        }else{
            if (bundle.getInt("from") == MyEnum.TRANSLATE_LANGUAGE.NONE.type){
                if (isTranslateType()){
                    from = (int) SPUtil.get("preselect_language_translate_from",MyEnum.TRANSLATE_LANGUAGE.ZH.type);//最后一次选择的翻译语言
                }else{
                    from = (int) SPUtil.get("preselect_language_transcribe",MyEnum.TRANSLATE_LANGUAGE.ZH.type);//转写最后一次选择的语言
                }
            }else{
                from = bundle.getInt("from");
            }

            if (bundle.getInt("to") == MyEnum.TRANSLATE_LANGUAGE.NONE.type){
                to = (int) SPUtil.get("preselect_language_translate_to",MyEnum.TRANSLATE_LANGUAGE.EN.type);//最后一次选择的翻译语言
            }else{
                to = bundle.getInt("to");
            }

            // Only applies when a target is shown. With to = ZH and from = ZH, from becomes EN;
            // any other equal pair gets ZH as its source.
            if (showTo && from == to){
                if (to == MyEnum.TRANSLATE_LANGUAGE.ZH.type){
                    from = MyEnum.TRANSLATE_LANGUAGE.EN.type;
                }else{
                    from = MyEnum.TRANSLATE_LANGUAGE.ZH.type;
                }
            }
        }

        mSelectedLangFrom = MyEnum.TRANSLATE_LANGUAGE.getLanguage(from);
        mSelectedLangTo = MyEnum.TRANSLATE_LANGUAGE.getLanguage(to);

        // Format patterns filled with each language's desc in refreshTitles; conversation, type
        // 107 and selectLangType 5 use lang_me and lang_he instead of lang_from and lang_to.
        titles = new String[]{
                getString(isConversationType() || mTranscribeType==107 || mSelectLangType == 5 ? R.string.lang_me : R.string.lang_from),
                getString(isConversationType() || mTranscribeType==107 || mSelectLangType == 5 ? R.string.lang_he : R.string.lang_to),
        };

        refreshTitles();

        lvFrom = new ListView(context);
        lvTo = new ListView(context);
        lvFrom.setDivider(null);
        lvTo.setDivider(null);
        // The adapters are bound while both lists are still empty; mToList stays empty until a
        // source is clicked or page 1 is first shown.
        mAdapterFrom = new MyListAdapter(context,R.layout.language_select_item,mFromList,mSelectedLangFrom);
        mAdapterTo = new MyListAdapter(context,R.layout.language_select_item,mToList,mSelectedLangTo);

        lvFrom.setAdapter(mAdapterFrom);
        lvTo.setAdapter(mAdapterTo);

        mFromList.addAll(getSupportLanguages(null));
        // Runs after the fill because changeLocal does nothing on an empty mFromList.
        changeLocal(true);

        lvFrom.setOnItemClickListener((parent, view, position, id) -> {
            LanguageSelectBean bean = mFromList.get(position);
            // These entries need DataHandle.isVip. Without it, a dialog offers a dismiss button
            // and one that starts the purchase route, and the click is dropped.
            if (bean.getLanguage().type >= 100 && bean.getLanguage().type < 200){//离线语言
                if (!DataHandle.getIns().isVip()){
                    DialogUtils.showDialogWithBtnIds(context, R.string.reminder, R.string.tip_language_vip_only, (context1, dialogBuilder, dialog, which, id1, text) -> {

                    }, (context1, dialogBuilder, dialog, which, id1, text) -> {
                        ARouterUtils.startWithActivity((Activity) context1,"/pay/PurchaseActivity");
                    },true,false,R.string.I_know,R.string.join_vip);
                    return;
                }
            }
            // Disabled rows ignore taps, for example rows built by getSupportLanguages while there
            // is no network.
            if (!bean.isEnable()){
                return;
            }

            // A new source resets the target: ZH or ZHTW pairs with EN and anything else with ZH.
            // The target list is then rebuilt with the source disabled.
            mSelectedLangFrom = bean.getLanguage();
            mSelectedLangTo = mSelectedLangFrom == MyEnum.TRANSLATE_LANGUAGE.ZH || mSelectedLangFrom == MyEnum.TRANSLATE_LANGUAGE.ZHTW? MyEnum.TRANSLATE_LANGUAGE.EN : MyEnum.TRANSLATE_LANGUAGE.ZH;
            mToList.clear();
            mToList.addAll(getSupportLanguages(bean.getLanguage()));
            for (LanguageSelectBean item : mFromList){
                item.setSelected(item == bean);
            }

            mAdapterFrom.setCurLang(mSelectedLangFrom);
            mAdapterTo.setCurLang(mSelectedLangTo);
            refreshTitles();
            mAdapterFrom.notifyDataSetChanged();
            mAdapterTo.notifyDataSetChanged();
            // Moves to the target page only when one is in use.
            if (showTo){
                mBinding.langVp.setCurrentItem(1,true);
            }
        });

        lvTo.setOnItemClickListener((parent, view, position, id) -> {

            LanguageSelectBean bean = mToList.get(position);
            if (bean.getLanguage() == mSelectedLangFrom){//to 不能和from选取相同语言
                return;
            }
            mSelectedLangTo = bean.getLanguage();
            for (LanguageSelectBean item : mToList){
                item.setSelected(item == bean);
            }
            refreshTitles();
            mAdapterTo.setCurLang(mSelectedLangTo);
            mAdapterTo.notifyDataSetChanged();
        });

        mViewList.add(lvFrom);
        mViewList.add(lvTo);

        refreshTabs();

        // Serves the two prebuilt lists; instantiateItem adds the stored view and returns it as
        // its own key, which isViewFromObject compares by identity.
        mBinding.langVp.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViewList.size();
            }

            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = mViewList.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

        });
        mBinding.langVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 1){//刷新to列表
                    // Rebuilds only when the target list was never filled, so a target chosen
                    // earlier survives swiping between pages. For example, with source ZHTW the
                    // target resets to EN.
                    boolean needRefresh = mToList.size() == 0;
                    if (needRefresh){
                        mSelectedLangTo = mSelectedLangFrom == MyEnum.TRANSLATE_LANGUAGE.ZH || mSelectedLangFrom == MyEnum.TRANSLATE_LANGUAGE.ZHTW ? MyEnum.TRANSLATE_LANGUAGE.EN : MyEnum.TRANSLATE_LANGUAGE.ZH;
                        mToList.clear();
                        mToList.addAll(getSupportLanguages(mSelectedLangFrom));
                         for (LanguageSelectBean bean : mFromList){
                            bean.setSelected(bean.getLanguage() == mSelectedLangFrom);
                        }
                        mAdapterFrom.setCurLang(mSelectedLangFrom);
                        mAdapterTo.setCurLang(mSelectedLangTo);
                        refreshTitles();
                        mAdapterFrom.notifyDataSetChanged();
                        mAdapterTo.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mBinding.tl.setClickable(true);
        // setViewPager receives the unformatted titles patterns, so refreshTitles runs again right
        // after to put the language names in.
        mBinding.tl.setViewPager(mBinding.langVp,titles);
        mBinding.tl.setCurrentTab(isAtTab2 ? 1 :0);
        refreshTitles();
        mBinding.langVp.setCurrentItem(isAtTab2 ? 1 :0);

        mBinding.langTvCancel.setOnClickListener(v -> {
            finish();
        });

        mBinding.langTvFinish.setOnClickListener(v -> {
            // A NONE target is accepted for transcription types 1, 101, 102 and 103, where only a
            // source is required.
            if (mSelectedLangFrom != MyEnum.TRANSLATE_LANGUAGE.NONE
                    &&(mSelectedLangTo != MyEnum.TRANSLATE_LANGUAGE.NONE || mTranscribeType == 1 || mTranscribeType == 101 || mTranscribeType == 102 || mTranscribeType == 103)){//选择了语言
                savePreselectLang();
                Intent intent = new Intent();
                intent.putExtra("from",mSelectedLangFrom.type);
                intent.putExtra("to",mSelectedLangTo.type);
                // getmTranscribeType converts the code to its translate or transcription
                // counterpart according to showTo.
                intent.putExtra("transcribeType",getmTranscribeType());
                intent.putExtra("needTranslate",showTo);
                setResult(RESULT_OK,intent);
                finish();
            }else{
                ToastUtil.showShort(getString(R.string.please_select_lang));
            }
        });
    }

    /**
     * Maps between paired transcription and translation type codes based on showTo. Pairs are
     * 101↔104/107, 102↔105, 103↔106 and 1↔2. For example, 102 with translation returns 105, and
     * 105 without returns 102. Codes without a pair in the current direction pass through, except
     * that with translation any unpaired code other than 104–107 becomes 2.
     */
    private int getmTranscribeType() {
        if (showTo){
            if(mTranscribeType == 101){//手机普通录制翻译
                // 101 maps to 107 in two cases: when the connected device name passes the first
                // DEVICE_MODEL check, or when isLength401 holds and that name passes
                // isSupportTranslateWithTts. Otherwise it maps to 104.
                if (MyEnum.DEVICE_MODEL.isJieLiDevice(CommonServiceUtils.getConnectedDeviceName())){
                    //is jl device
                    return 107;
                }else if(DataHandle.getIns().isLength401() && MyEnum.DEVICE_MODEL.isSupportTranslateWithTts(CommonServiceUtils.getConnectedDeviceName())){
                    //长度401 且支持翻译功能的设备
                    return 107;
                }else{
                    return 104;
                }
            }else if(mTranscribeType == 102){
                return 105;
            }else if(mTranscribeType == 103){
                return 106;
            }else if(mTranscribeType == 107 || mTranscribeType == 104 || mTranscribeType == 105 || mTranscribeType == 106){
                return mTranscribeType;
            }else{
                return 2;
            }
        }else{
            if(mTranscribeType == 107 || mTranscribeType == 104){
                return 101;
            } else if (mTranscribeType == 2){//普通录音
                return 1;
            } else if (mTranscribeType == 105){
                return 102;
            } else if (mTranscribeType == 106){
                return 103;
            }
            return mTranscribeType;
        }
    }

    private void refreshTabs() {
        // Swiping is locked when there is no target page. With tabs, the pager gets
        // bg_white_bottom_c12 and no top margin; without tabs it gets bg_white_c12 and a 16 dp top
        // margin. The side margins are 16 dp either way.
        mBinding.langVp.setNoScroll(!showTo);
        if (showTo){
            mBinding.tl.setVisibility(View.VISIBLE);
            mBinding.langVp.setBackgroundResource(R.drawable.bg_white_bottom_c12);

            LayoutUtil.setMargins(mBinding.langVp,SizeUtils.dp2px(16),0,SizeUtils.dp2px(16),0);
        }else{
            mBinding.tl.setVisibility(View.GONE);
            mBinding.langVp.setBackgroundResource(R.drawable.bg_white_c12);
            LayoutUtil.setMargins(mBinding.langVp,SizeUtils.dp2px(16),SizeUtils.dp2px(16),SizeUtils.dp2px(16),0);
        }
    }

    private void refreshTitles() {
        // Each titles entry is a pattern filled with the language's desc; tab 1 is left untouched
        // while showTo is false.
        mBinding.tl.refreshTitle(0,String.format(titles[0],mSelectedLangFrom.desc),"");
        if (showTo){
            mBinding.tl.refreshTitle(1,String.format(titles[1],mSelectedLangTo.desc),"");
        }
    }

    private boolean isTranslateType() {
        // Chooses the translate preference key for the initial source; 104 and 107 are not counted
        // here.
        return mTranscribeType == 2 || mTranscribeType == 106 || mTranscribeType == 105;
    }

    private boolean isConversationType() {
        return mTranscribeType == 3;
    }


    String[] titles;

    /**
     * selectLangType 7 stores nothing and 2 stores the conversation pair. All other types store
     * the first-recording and last-translate flags, plus either the translate pair or the
     * transcription source, chosen by showTo. The keys written here are picked by mSelectLangType,
     * while initView reads the conversation pair by mTranscribeType.
     */
    private void savePreselectLang(){
        //保存最后一次选择的语言
        if (mSelectLangType == 7) {
            return;
        }
        if (mSelectLangType == 2){//对话模式
            SPUtil.put("preselect_language_conversation_from",mSelectedLangFrom.type);
            SPUtil.put("preselect_language_conversation_to",mSelectedLangTo.type);
        }else {
            if (showTo) {//翻译
                SPUtil.put("is_first_time_recording", false);
                SPUtil.put("preselect_language_translate_from", mSelectedLangFrom.type);
                SPUtil.put("preselect_language_translate_to", mSelectedLangTo.type);
                SPUtil.put("last_recording_has_translate", true);
            } else {//转写
                SPUtil.put("is_first_time_recording", false);
                SPUtil.put("preselect_language_transcribe", mSelectedLangFrom.type);
                SPUtil.put("last_recording_has_translate", false);
            }
        }
    }

    /**
     * With null it lists every source: ZH, then ZHTW except in conversation, then the languages
     * typed 1 to 15, enabled only while the network is connected. With a source, it builds the
     * same rows but disables that source, so from and to cannot match.
     */
    private List<LanguageSelectBean> getSupportLanguages(MyEnum.TRANSLATE_LANGUAGE selectedLang){
        List<LanguageSelectBean> languages = new ArrayList<>();

        if (selectedLang == null){
            languages.add(new LanguageSelectBean(MyEnum.TRANSLATE_LANGUAGE.ZH,NetUtil.isConnected(this),false));
            if (!isConversationType()){
                languages.add(new LanguageSelectBean(MyEnum.TRANSLATE_LANGUAGE.ZHTW,NetUtil.isConnected(this),false));
            }
            for (int i = 1; i < 16; i++) {
                languages.add(new LanguageSelectBean(MyEnum.TRANSLATE_LANGUAGE.getLanguage(i),NetUtil.isConnected(this),false));
            }

            boolean netOk = NetUtil.isConnected(this);
            for (LanguageSelectBean bean : languages){
                if (bean.getLanguage().type < 100){//在线语言
                    bean.setEnable(netOk);
                }
            }

            return languages;
        }

        // ZH and ZHTW are excluded by alias, while the numbered rows are excluded by a type equal
        // to the loop index.
        languages.add(new LanguageSelectBean(MyEnum.TRANSLATE_LANGUAGE.ZH,!selectedLang.alias.equals(MyEnum.TRANSLATE_LANGUAGE.ZH.alias) && NetUtil.isConnected(this),false));
        if (!isConversationType()){
            languages.add(new LanguageSelectBean(MyEnum.TRANSLATE_LANGUAGE.ZHTW,!selectedLang.alias.equals(MyEnum.TRANSLATE_LANGUAGE.ZHTW.alias) && NetUtil.isConnected(this),false));
        }
        for (int i = 1; i < 16; i++) {
            boolean enable = selectedLang.type != i;
            // With mUseTxEngine, a JA or KO source may only target ZH, YUE, EN, JA or KO, and a
            // source outside those five may not target JA or KO.
            if (mUseTxEngine){
                if (selectedLang == MyEnum.TRANSLATE_LANGUAGE.JA || selectedLang == MyEnum.TRANSLATE_LANGUAGE.KO){
                    if (i != MyEnum.TRANSLATE_LANGUAGE.ZH.type && i != MyEnum.TRANSLATE_LANGUAGE.YUE.type && i != MyEnum.TRANSLATE_LANGUAGE.EN.type && i != MyEnum.TRANSLATE_LANGUAGE.JA.type && i != MyEnum.TRANSLATE_LANGUAGE.KO.type){
                        enable = false;
                    }
                }

                if (selectedLang != MyEnum.TRANSLATE_LANGUAGE.ZH && selectedLang != MyEnum.TRANSLATE_LANGUAGE.YUE && selectedLang != MyEnum.TRANSLATE_LANGUAGE.EN && selectedLang != MyEnum.TRANSLATE_LANGUAGE.JA && selectedLang != MyEnum.TRANSLATE_LANGUAGE.KO){
                    if (i == MyEnum.TRANSLATE_LANGUAGE.JA.type || i == MyEnum.TRANSLATE_LANGUAGE.KO.type){
                        enable = false;
                    }
                }
            }
            languages.add(new LanguageSelectBean(MyEnum.TRANSLATE_LANGUAGE.getLanguage(i),enable && NetUtil.isConnected(this),false));
        }

        // Applies one connectivity snapshot over the per-row results.
        boolean netOk = NetUtil.isConnected(this);
        for (LanguageSelectBean bean : languages){
            bean.setEnable(bean.isEnable() && netOk);
        }

        return languages;
    }

    /**
     * Adds or removes offline entries (types 100–199) in mFromList, only on API 26 or later and
     * only with a non-empty list. A local entry's type is its online counterpart's type plus 100,
     * and it is inserted right after that counterpart.
     */
    private void changeLocal(boolean multiple) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !mFromList.isEmpty()) {
            if (multiple && mTranscribeType == 1 && mSelectLangType == 0) {
                MyEnum.TRANSLATE_LANGUAGE[] localLangs = new MyEnum.TRANSLATE_LANGUAGE[]{MyEnum.TRANSLATE_LANGUAGE.EN_LOCAL};
                int count = 0;
                int[] indexs = new int[localLangs.length];
                for (int i = 0; i < mFromList.size(); i++) {
                    for (MyEnum.TRANSLATE_LANGUAGE l : localLangs) {
                        if (mFromList.get(i).getLanguage().type == l.type - 100) {
                            // Slot after the match, shifted by count for entries inserted before
                            // it; with the single EN_LOCAL, count is 0, so a match at index 3
                            // gives slot 4.
                            indexs[count] = i + count + 1;
                            count++;
                            break;
                        }
                    }
                    if (count == indexs.length) {
                        break;
                    }
                }
                for (int i = 0; i < indexs.length; i++) {
                    // Skips the insert when the slot already holds the local entry, so repeated
                    // calls add no duplicate.
                    if (mFromList.get(indexs[i]).getLanguage() != localLangs[i]) {
                        mFromList.add(indexs[i], new LanguageSelectBean(localLangs[i]));
                    }
                }
            } else {
                // Walks backwards so removals do not shift indexes still to be visited.
                for (int i = mFromList.size() - 1; i >= 0; i--) {
                    if (mFromList.get(i).getLanguage().type >= 100 && mFromList.get(i).getLanguage().type < 200) {
                        mFromList.remove(i);
                    }
                }
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_lang_select;
    }




    /**
     * Row adapter over one of the shared lists; each row is bound through
     * LanguageSelectItemBinding and highlighted from curLang, not from earlier setSelected calls.
     */
    private class MyListAdapter extends ArrayAdapter<LanguageSelectBean>{

        private final Context mContext;
        private final int mLayoutRes;


        private MyEnum.TRANSLATE_LANGUAGE curLang;

        public MyListAdapter(@NonNull Context context, int resource, @NonNull List<LanguageSelectBean> list, MyEnum.TRANSLATE_LANGUAGE lang) {
            super(context, resource, list);
            this.mContext = context;
            this.mLayoutRes = resource;
            this.curLang = lang;
        }

        public void setCurLang(MyEnum.TRANSLATE_LANGUAGE lang) {
            this.curLang = lang;
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            LanguageSelectBean item = getItem(position);
            View view ;
            LanguageSelectItemBinding binding;
            // A recycled row keeps its binding in the view tag, so only new rows are inflated.
            if (convertView == null){
                binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),mLayoutRes,parent,false);
                view = binding.getRoot();
                view.setTag(binding);
            }else{
                binding = (LanguageSelectItemBinding) convertView.getTag();
                view = convertView;
            }
            // Overwrites the bean's flag on every bind, which is why callers set curLang before
            // notifying.
            item.setSelected(item.getLanguage().equals(curLang));
            binding.setModel(item);
            return view;
        }
    }
}
