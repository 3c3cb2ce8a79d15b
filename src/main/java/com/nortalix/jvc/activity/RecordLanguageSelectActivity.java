/*
 * Lets the user choose the source language, and in simultaneous-interpretation mode also the
 * target language, before a recording starts. The choices are stored through SPUtil. Languages are
 * coded 0, 1 and 2, and getLanguageIdsByIndex maps each code to a string resource. The "isTscy"
 * extra selects the mode. In interpretation mode the target picker and swap button are shown. In
 * the other mode the page content is hidden behind a dialog, whose buttons either reveal it or
 * start a record-only session at once. One shared popup serves both pickers, and
 * isShowLanguageFrom tells refresh which side to update. Starting passes the codes and a
 * transcribe type to RecordingActivity2 and closes this page.
 */
package com.nortalix.jvc.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.nortalix.jvc.R;
import com.nortalix.jvc.R2;
import com.nortalix.jvc.util.swipebacklayout.BaseSwipebackActivity;
import com.nortalix.jvc.view.RecordLanguageSelectPop;
import com.nortalix.lib_base.util.BaseAppUtils;
import com.nortalix.lib_base.util.DialogBulder;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_common_ui.antishake.AntiShake;

/**
 * 录音语言选择页
 */
public class RecordLanguageSelectActivity extends BaseSwipebackActivity {
    boolean isTscy;//是否是同声传译

    @BindView(R2.id.iv_bg)
    ImageView ivBg;
    @BindView(R2.id.cl_title)
    LinearLayout clTitle;
    @BindView(R2.id.iv_exchange)
    ImageView ivExchange;
    @BindView(R2.id.tv_language_from)
    TextView tvLanguageFrom;
    @BindView(R2.id.tv_language_to)
    TextView tvLanguageTo;
    @BindView(R2.id.tv_select)
    TextView tvSelect;

    int from = 0;//源 0 中文 1 英文 2 日文
    int to = 1;//目标 0 中文 1 英文 2 日文
    RecordLanguageSelectPop recordLanguageSelectPop;
    boolean isShowLanguageFrom;//是否在选择源语言
    /**
     * Holds the old source code during a swap, since refresh(to) overwrites from before the target
     * is updated.
     */
    int exchange;//互换时的缓存

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_language_select;
    }

    @Override
    public void initToolBar() {
        super.initToolBar();
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.1f)
                .navigationBarColor(R.color.white)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        isTscy = bundle.getBoolean("isTscy");//是否为同声传译
        // The source language uses a key per mode, with default 0. The target always uses the
        // interpretation key, with default 1, because only that mode shows a target.
        from = (int) SPUtil.get(isTscy ? "language_select_tscy_from" : "language_select_swsj_from", 0);
        to = (int) SPUtil.get("language_select_tscy_to", 1);

        ivBg.setImageResource(isTscy ? R.mipmap.language_select_bg_tscy : R.mipmap.language_select_bg_swsj);

        //是否为同声传译
        LayoutUtil.viewsGone(isTscy ? View.VISIBLE:View.GONE, ivExchange,tvLanguageTo);
        tvLanguageFrom.setText(getLanguageIdsByIndex(from));

        if (isTscy) {
            tvLanguageTo.setText(getLanguageIdsByIndex(to));
        }else{//非同声传译弹窗
            // Hides the background, start label and title until the dialog is answered.
            LayoutUtil.viewsGone(View.GONE, ivBg, tvSelect,clTitle);
            DialogBulder bulder = new DialogBulder(this, true, true);
            bulder.setTitle(R.string.language_select_dialog_title);
            bulder.setMessage("");
            // The dialog cannot be dismissed by back or by an outside touch. Only the close icon,
            // which finishes the page, or one of the two buttons leaves it.
            bulder.setCancelable(false);
            bulder.setCanceledOnTouchOutside(false);
            bulder.setIvCancelShow(true, (context, builder, dialog, which, whichButton, text) -> {
                finish();
            });
            // One handler shows the hidden views again so a source language can be picked. The
            // other stores transcribe_type 0 and calls toRecord(true), which opens
            // RecordingActivity2 without language extras.
            bulder.setButtons(R.string.language_select_dialog_just_record
                    , R.string.language_select_dialog_record_and_transfer
                    , (context, builder, dialog, which, whichButton, text) -> {
                        LayoutUtil.viewsGone(View.VISIBLE, ivBg, tvSelect,clTitle);
                    }
                    , (context, builder, dialog, which, whichButton, text) -> {
                        SPUtil.put("transcribe_type", 0);
                        toRecord(true);
                    });
            bulder.create();
            bulder.show();
        }
        // The popup is created in both modes; onViewClicked checks that it exists before showing
        // it.
        showS2tPop();
    }

    /**
     * 创建语言选择弹窗
     */
    private void showS2tPop() {
        // Maps the tapped item's id to a language code. An id matching none of the three changes
        // nothing, but the popup is still dismissed.
        recordLanguageSelectPop = new RecordLanguageSelectPop(view -> {//选择
            int i = view.getId();
            if (i == R.id.s2t_cn) {//中文
                refresh(0);

            } else if (i == R.id.s2t_en) {//英文
                refresh(1);

            } else if (i == R.id.s2t_jp) {//日文
                refresh(2);

            }
            recordLanguageSelectPop.onDismiss();
        }, this);
    }

    /**
     * 刷新源和目标语言
     */
    private void refresh(int lang) {
        // Updates, persists and relabels whichever side isShowLanguageFrom selects, so callers
        // must set that flag first.
        if (isShowLanguageFrom) {//源语言
            from = lang;
            SPUtil.put(isTscy ? "language_select_tscy_from" : "language_select_swsj_from", lang);
            tvLanguageFrom.setText(getLanguageIdsByIndex(from));
        } else {//目标语言
            to = lang;
            SPUtil.put("language_select_tscy_to", lang);
            tvLanguageTo.setText(getLanguageIdsByIndex(to));
        }
    }

    /**
     * 语言转换
     */
    private int getLanguageIdsByIndex(int index) {
        // Any index other than 0 or 1, including an unexpected stored value, maps to the third
        // language.
        if (index == 0) {
            return R.string.language_select_cn;
        } else if (index == 1) {
            return R.string.language_select_en;
        } else {
            return R.string.language_select_jp;
        }
    }


    @OnClick({R2.id.tv_language_from, R2.id.tv_language_to, R2.id.iv_exchange,R2.id.lly_back, R2.id.iv_language_select_start_bg})
    public void onViewClicked(View view) {
        // When AntiShake.check returns true, the tap is ignored.
        if (AntiShake.check(this))
            return;
        int i = view.getId();
        if (i == R.id.tv_language_from) {
            if (recordLanguageSelectPop != null) {
                isShowLanguageFrom = true;
                recordLanguageSelectPop.onShow(tvLanguageFrom, from);
            }

        } else if (i == R.id.tv_language_to) {
            if (recordLanguageSelectPop != null) {
                isShowLanguageFrom = false;
                recordLanguageSelectPop.onShow(tvLanguageTo, to);
            }
        } else if (i == R.id.iv_exchange) {//互换
            // Worked swap with from=0 and to=1: exchange becomes 0; refresh(1) with the flag true
            // sets from to 1; then refresh(0) with the flag false sets to to 0. Both values are
            // persisted, and the flag is left false.
            exchange = from;
            isShowLanguageFrom = true;
            refresh(to);
            isShowLanguageFrom = false;
            refresh(exchange);
        } else if (i == R.id.lly_back) {//back
            finish();
        } else if (i == R.id.iv_language_select_start_bg) {//启动
            toRecord(false);
        }
    }


    /**
     * 启动录音
     */
    private void toRecord(boolean isOnRecord) {
        if(!isOnRecord) {
            Bundle bundle = new Bundle();
            // Type 2 means interpretation and type 1 means source-only transcription. "to" is
            // added only in interpretation mode.
            bundle.putInt("transcribeType", isTscy ? 2 : 1);
            bundle.putInt("from", from);
            if (isTscy) {
                bundle.putInt("to", to);
            }
            BaseAppUtils.startActivity(this, RecordingActivity2.class, bundle);
        }else{//只录音
            Bundle bundleOnRecord = new Bundle();
            bundleOnRecord.putInt("transcribeType", 0);
            BaseAppUtils.startActivity(this, RecordingActivity2.class);
        }

        // Both paths finish this page after starting the recording screen.
        finish();
    }

}
