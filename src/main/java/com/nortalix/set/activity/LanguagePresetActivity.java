/*
 * Lets the user preset a transcribe language and a translate source→target pair, which are stored
 * under three SPUtil keys and also sent to the server through Api. initView restores the stored
 * values, where TRANSLATE_LANGUAGE.NONE means the preset is off, and wires up the two switches and
 * detail rows. Turning a switch on or tapping a detail row calls popSelect, which opens the
 * language picker; the picker's answer comes back in onActivityResult. Turning a switch off resets
 * that preset to NONE, stores it and syncs it. mIsTranslate, set by popSelect, tells
 * onActivityResult which of the two presets a result belongs to.
 */
package com.nortalix.set.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.common.http.Api;
import com.nortalix.common.model.MyEnum;
import com.nortalix.common.util.BarUtils;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.router.action.SetAction;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.set.R;
import com.nortalix.set.databinding.ActivityPresetLanguageBinding;

@Route(path = SetAction.SET_PRESET_LANGUAGE)
public class LanguagePresetActivity extends BaseSwipeBackActivity {
    /**
     * Request code for the picker; onActivityResult ignores results that carry any other code.
     */
    private static final int LANG_REQUEST_CODE = 100;
    private ActivityPresetLanguageBinding mBinding;

    /**
     * Current transcribe language, translate source and translate target, held as
     * TRANSLATE_LANGUAGE type values, with NONE marking an unset preset.
     */
    private int mTranType, mFromType, mTargetType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_preset_language;
    }

    @Override
    public void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_preset_language);
        BarUtils.setStatusAndNavBarColor(R.color.home_bgcolor, R.color.home_bgcolor);
        // Missing keys default to NONE, so on first launch both switches start off and both detail
        // rows are hidden.
        mTranType = (int) SPUtil.get("preset_language_transcribe", MyEnum.TRANSLATE_LANGUAGE.NONE.type);
        mFromType = (int) SPUtil.get("preset_language_translate_from", MyEnum.TRANSLATE_LANGUAGE.NONE.type);
        mTargetType = (int) SPUtil.get("preset_language_translate_to", MyEnum.TRANSLATE_LANGUAGE.NONE.type);

        mBinding.stvTranscribeDetail.setVisibility(mTranType == MyEnum.TRANSLATE_LANGUAGE.NONE.type ? View.GONE : View.VISIBLE);
        mBinding.stvTranscribe.setSwitchStatus(mTranType != MyEnum.TRANSLATE_LANGUAGE.NONE.type);
        // Hidden rows still get a text so they read correctly once shown: a stored type shows its
        // desc, while NONE shows the open_to_set_transctibe prompt.
        mBinding.stvTranscribeDetail.setMsg(mTranType == MyEnum.TRANSLATE_LANGUAGE.NONE.type ?
                getString(R.string.open_to_set_transctibe) :
                MyEnum.TRANSLATE_LANGUAGE.getLanguage(mTranType).desc);
        // Switching on only opens the picker, and nothing is stored until a result arrives; a
        // cancel puts the switch back in onActivityResult.
        mBinding.stvTranscribe.setSwitchListener((buttonView, isChecked) -> {
            if (isChecked) {
                popSelect(false);
            } else {
                mTranType = MyEnum.TRANSLATE_LANGUAGE.NONE.type;
                SPUtil.put("preset_language_transcribe", mTranType);
                mBinding.stvTranscribeDetail.setVisibility(mTranType == MyEnum.TRANSLATE_LANGUAGE.NONE.type ? View.GONE : View.VISIBLE);
                savePresetLang(false);
            }
        });
        mBinding.stvTranscribeDetail.setOnClickListener(v -> popSelect(false));

        mBinding.stvTranslateDetail.setVisibility(mFromType == MyEnum.TRANSLATE_LANGUAGE.NONE.type ? View.GONE : View.VISIBLE);
        mBinding.stvTranslate.setSwitchStatus(mFromType != MyEnum.TRANSLATE_LANGUAGE.NONE.type);
        mBinding.stvTranslateDetail.setMsg(mFromType == MyEnum.TRANSLATE_LANGUAGE.NONE.type ?
                getString(R.string.open_to_set_translate) :
                MyEnum.TRANSLATE_LANGUAGE.getLanguage(mFromType).desc + " → " +
                        MyEnum.TRANSLATE_LANGUAGE.getLanguage(mTargetType).desc);
        mBinding.stvTranslate.setSwitchListener((buttonView, isChecked) -> {
            if (isChecked) {
                popSelect(true);
            } else {
                // Both ends of the pair are cleared together, since the switch state and row
                // visibility key off mFromType alone.
                mFromType = MyEnum.TRANSLATE_LANGUAGE.NONE.type;
                mTargetType = MyEnum.TRANSLATE_LANGUAGE.NONE.type;
                SPUtil.put("preset_language_translate_from", mFromType);
                SPUtil.put("preset_language_translate_to", mTargetType);
                mBinding.stvTranslateDetail.setVisibility(mFromType == MyEnum.TRANSLATE_LANGUAGE.NONE.type ? View.GONE : View.VISIBLE);
                savePresetLang(true);
            }
        });
        mBinding.stvTranslateDetail.setOnClickListener(v -> popSelect(true));
    }

    /**
     * Records which preset the open picker serves: true for translate, false for transcribe. It is
     * set in popSelect before the picker starts and read in onActivityResult.
     */
    private boolean mIsTranslate;

    /**
     * Opens the language picker on a new thread after a 200 ms pause. The bundle carries the mode
     * (TRANSCRIBE_TYPE.TRANSLATE or SHORTHAND), the current preset as from, mTargetType as to in
     * either mode, and showPreSet false.
     */
    private void popSelect(boolean isTranslate) {
        new Thread(() -> {
            try {
                Thread.sleep(200);
                mIsTranslate = isTranslate;
                Bundle bb = new Bundle();
                bb.putInt("transcribeType", (isTranslate ? MyEnum.TRANSCRIBE_TYPE.TRANSLATE : MyEnum.TRANSCRIBE_TYPE.SHORTHAND).type);
                bb.putInt("from", isTranslate ? mFromType : mTranType);
                bb.putInt("to", mTargetType);
                bb.putBoolean("showPreSet", false);
                ARouterUtils.startWithActivity(this, "/app/LangSelectActivity", bb, LANG_REQUEST_CODE);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }).start();
    }

    /**
     * Sends the stored preset to the server: the from/to pair when isTranslate is true, otherwise
     * mTranType. Each caller has already written SPUtil first, and both the result and any error
     * are dropped, so a failed call leaves the local preset as it is.
     */
    private void savePresetLang(boolean isTranslate) {
        if (isTranslate) {
            new Api(this)
                    .setDefaultTranslateLang(mFromType, mTargetType)
                    .subscribe(x -> {
                            },
                            e -> {
                            });
        } else {
            new Api(this)
                    .setDefaultTranLang(mTranType)
                    .subscribe(x -> {
                            },
                            e -> {
                            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 0 is RESULT_CANCELED. The switch and the detail row go back to the
        // stored preset: off and hidden when none is set, so a preset kept stays shown.
        if (requestCode == LANG_REQUEST_CODE && resultCode == Activity.RESULT_CANCELED) {
            if (mIsTranslate) {
                mBinding.stvTranslate.setSwitchStatus(mFromType != MyEnum.TRANSLATE_LANGUAGE.NONE.type);
                mBinding.stvTranslateDetail.setVisibility(mFromType == MyEnum.TRANSLATE_LANGUAGE.NONE.type ? View.GONE : View.VISIBLE);
            } else {
                mBinding.stvTranscribe.setSwitchStatus(mTranType != MyEnum.TRANSLATE_LANGUAGE.NONE.type);
                mBinding.stvTranscribeDetail.setVisibility(mTranType == MyEnum.TRANSLATE_LANGUAGE.NONE.type ? View.GONE : View.VISIBLE);
            }
        }
        if (requestCode == LANG_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // Runs only when data is non-null, so a RESULT_OK with no Intent changes nothing.
            if (data != null) {
                // Missing extras read as 0, and in transcribe mode only from is used.
                int from = data.getIntExtra("from", 0);
                int target = data.getIntExtra("to", 0);
                // For example, a translate result with from A and to B sets the detail row to
                // "descA → descB", stores both keys and then syncs the pair.
                if (mIsTranslate) {
                    mFromType = from;
                    mTargetType = target;
                    mBinding.stvTranslateDetail.setVisibility(mFromType == MyEnum.TRANSLATE_LANGUAGE.NONE.type ? View.GONE : View.VISIBLE);
                    mBinding.stvTranslateDetail.setMsg(mFromType == MyEnum.TRANSLATE_LANGUAGE.NONE.type ?
                            getString(R.string.open_to_set_translate) :
                            MyEnum.TRANSLATE_LANGUAGE.getLanguage(mFromType).desc + " → " +
                                    MyEnum.TRANSLATE_LANGUAGE.getLanguage(mTargetType).desc);
                    SPUtil.put("preset_language_translate_from", mFromType);
                    SPUtil.put("preset_language_translate_to", mTargetType);
                } else {
                    mTranType = from;
                    mBinding.stvTranscribeDetail.setVisibility(mTranType == MyEnum.TRANSLATE_LANGUAGE.NONE.type ? View.GONE : View.VISIBLE);
                    mBinding.stvTranscribeDetail.setMsg(mTranType == MyEnum.TRANSLATE_LANGUAGE.NONE.type ?
                            getString(R.string.open_to_set_translate) :
                            MyEnum.TRANSLATE_LANGUAGE.getLanguage(mTranType).desc);
                    SPUtil.put("preset_language_transcribe", mTranType);
                }
                savePresetLang(mIsTranslate);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
