/*
 * Lets the user pick the app language from five rows, each keyed by an integer type: 0 follow
 * system, 1 English, 2 simplified Chinese, 3 traditional Chinese, 4 Japanese. initView reads the
 * stored type from MultiLanguageUtil and marks the matching row. A tap marks the new row, hands
 * its type to MultiLanguageUtil, replaces the shared ApiService and restarts the main activity.
 * Marking a row shows only that row's ImageView; for the four language rows it also colours that
 * row's label with home_txt and the other labels with gray_3.
 */
package com.nortalix.set.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.nortalix.common.http.ApiService;
import com.nortalix.common.http.RetrofitServiceManager;
import com.nortalix.common.util.BaseUtil;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.lib_base.language.MultiLanguageUtil;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.set.R;
import com.nortalix.set.R2;

public class SetLanguageActivity extends BaseSwipebackActivity {

    @BindView(R2.id.rl_followsytem)
    RelativeLayout rl_followsytem;
    @BindView(R2.id.rl_simplified_chinese)
    RelativeLayout rl_simplified_chinese;
    @BindView(R2.id.rl_traditional_chinese)
    RelativeLayout rl_traditional_chinese;
    @BindView(R2.id.rl_english)
    RelativeLayout rl_english;
    @BindView(R2.id.rl_japanese)
    RelativeLayout rl_japanese;
    @BindView(R2.id.iv_followsystem)
    ImageView iv_followsystem;
    @BindView(R2.id.iv_english)
    ImageView iv_english;
    @BindView(R2.id.iv_simplified_chinese)
    ImageView iv_simplified_chinese;
    @BindView(R2.id.iv_traditional_chinese)
    ImageView iv_traditional_chinese;
    @BindView(R2.id.iv_japanese)
    ImageView iv_japanese;
    @BindView(R2.id.tv_simplified_chinese)
    TextView tvSimplifiedChinese;
    @BindView(R2.id.tv_traditional_chinese)
    TextView tvTraditionalChinese;
    @BindView(R2.id.tv_english)
    TextView tvEng;
    @BindView(R2.id.tv_japanese)
    TextView tvJap;

    /**
     * Read once on entry and used only by initView's branching.
     */
    private int savedLanguageType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_language;
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        // Transparent status bar with dark icons, white navigation bar and keyboard adjustment
        // enabled.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.1f)
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .init();
    }


    @Override
    public void initView() {
        savedLanguageType = MultiLanguageUtil.getInstance().getLanguageType();
        // The branch order differs from the type order; any value outside 0 to 4 falls back to
        // simplified Chinese.
        if (savedLanguageType == 0) {
            setFollowSytemVisible();
        } else if (savedLanguageType == 3) {
            setTraditionalVisible();
        } else if (savedLanguageType == 1) {
            setEnglishVisible();
        } else if (savedLanguageType == 2) {
            setSimplifiedVisible();
        } else if (savedLanguageType == 4) {
            setJapaneseVisible();
        } else {
            setSimplifiedVisible();
        }
    }


    @OnClick({R2.id.rl_followsytem
            , R2.id.rl_simplified_chinese
            , R2.id.rl_traditional_chinese
            , R2.id.rl_english
            , R2.id.rl_japanese})
    public void onViewClicked(@NonNull View view) {
        // Every branch assigns languageType, and the last one defaults to 0 for an unexpected id,
        // so the calls below always receive a value.
        int languageType;
        if (view.getId() == R.id.rl_followsytem) {
            setFollowSytemVisible();
            languageType = 0;
        } else if (view.getId() == R.id.rl_simplified_chinese) {
            languageType = 2;
            setSimplifiedVisible();
        } else if (view.getId() == R.id.rl_traditional_chinese) {
            languageType = 3;
            setTraditionalVisible();
        } else if (view.getId() == R.id.rl_english) {
            languageType = 1;
            setEnglishVisible();
        } else if (view.getId() == R.id.rl_japanese) {
            languageType = 4;
            setJapaneseVisible();
        } else {
            languageType = 0;
        }
        // The chosen type reaches MultiLanguageUtil before the ApiService is replaced and the main
        // activity restarted, so both steps happen after the change.
        MultiLanguageUtil.getInstance().updateLanguage(languageType);

        // BaseUtil is handed a newly created ApiService, so later callers that take it from
        // BaseUtil get this instance rather than the previous one.
        BaseUtil.setApiService(new RetrofitServiceManager().create(ApiService.class));

        // Same restart as after a font change: the main activity route with clear-top and
        // clear-task flags.
        ARouterUtils.startWithActivity(SetLanguageActivity.this, "/app/MainActivity", Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK, null, 0, null);

    }

    /**
     * Shows only the follow-system ImageView; the text colours are left as the last marking set
     * them.
     */
    private void setFollowSytemVisible() {
        iv_followsystem.setVisibility(View.VISIBLE);
        iv_english.setVisibility(View.GONE);
        iv_simplified_chinese.setVisibility(View.GONE);
        iv_traditional_chinese.setVisibility(View.GONE);
        iv_japanese.setVisibility(View.GONE);
    }

    /**
     * Shows only the simplified Chinese ImageView and highlights its label; setTraditionalVisible,
     * setEnglishVisible and setJapaneseVisible follow the same pattern for their own rows.
     */
    private void setSimplifiedVisible() {
        iv_followsystem.setVisibility(View.GONE);
        iv_english.setVisibility(View.GONE);
        iv_simplified_chinese.setVisibility(View.VISIBLE);
        iv_traditional_chinese.setVisibility(View.GONE);
        iv_japanese.setVisibility(View.GONE);

        tvSimplifiedChinese.setTextColor(getResources().getColor(R.color.home_txt));
        tvTraditionalChinese.setTextColor(getResources().getColor(R.color.gray_3));
        tvEng.setTextColor(getResources().getColor(R.color.gray_3));
        tvJap.setTextColor(getResources().getColor(R.color.gray_3));

    }

    private void setTraditionalVisible() {
        iv_followsystem.setVisibility(View.GONE);
        iv_english.setVisibility(View.GONE);
        iv_simplified_chinese.setVisibility(View.GONE);
        iv_traditional_chinese.setVisibility(View.VISIBLE);
        iv_japanese.setVisibility(View.GONE);

        tvSimplifiedChinese.setTextColor(getResources().getColor(R.color.gray_3));
        tvTraditionalChinese.setTextColor(getResources().getColor(R.color.home_txt));
        tvEng.setTextColor(getResources().getColor(R.color.gray_3));
        tvJap.setTextColor(getResources().getColor(R.color.gray_3));

    }

    private void setEnglishVisible() {
        iv_followsystem.setVisibility(View.GONE);
        iv_english.setVisibility(View.VISIBLE);
        iv_simplified_chinese.setVisibility(View.GONE);
        iv_traditional_chinese.setVisibility(View.GONE);
        iv_japanese.setVisibility(View.GONE);

        tvSimplifiedChinese.setTextColor(getResources().getColor(R.color.gray_3));
        tvTraditionalChinese.setTextColor(getResources().getColor(R.color.gray_3));
        tvEng.setTextColor(getResources().getColor(R.color.home_txt));
        tvJap.setTextColor(getResources().getColor(R.color.gray_3));

    }

    private void setJapaneseVisible() {
        iv_followsystem.setVisibility(View.GONE);
        iv_english.setVisibility(View.GONE);
        iv_simplified_chinese.setVisibility(View.GONE);
        iv_traditional_chinese.setVisibility(View.GONE);
        iv_japanese.setVisibility(View.VISIBLE);

        tvSimplifiedChinese.setTextColor(getResources().getColor(R.color.gray_3));
        tvTraditionalChinese.setTextColor(getResources().getColor(R.color.gray_3));
        tvEng.setTextColor(getResources().getColor(R.color.gray_3));
        tvJap.setTextColor(getResources().getColor(R.color.home_txt));

    }
}
