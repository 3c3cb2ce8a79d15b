/*
 * Builds an operations sheet for one recording: entries for re-transcribe, translate, speaker
 * separation and AI summary, plus switches for balance, denoise and time display. The constructor
 * greys out the entries that the recording or the account cannot use. The caller supplies one
 * click listener and one checked-change listener, shared by all entries and switches, and tells
 * them apart by the view. changeDeNoiseState, changeSource and changeShowTimeOrName later push
 * processing results back into the switches.
 */
package com.nortalix.jvc.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.MyEnum;
import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.AudioOperateAiViewBinding;
import com.nortalix.lib_base.util.FileUtils;
import com.nortalix.lib_base.util.ScrollBarUtil;
import com.nortalix.lib_base.view.dialog.BaseDialogViewWrapper;

public class AudioOperateAIView extends BaseDialogViewWrapper {
    private final AudioOperateAiViewBinding mBinding;
    private Context context;
    @Override
    public void setDialog(Dialog dialog) {
        mDialog = dialog;
    }


    public AudioOperateAIView(Context context) {
        this(context,null,true);
    }

    /**
     * With null data only the layout is inflated, and no entry is greyed out or recoloured.
     */
    public AudioOperateAIView(Context context, AudioInfo data, boolean isHasBpLocalPath) {
        super(context);
        this.context=context;
        mBinding = AudioOperateAiViewBinding.inflate(LayoutInflater.from(context), this, true);
        if (null == data) return;
        // For local files the duration is measured from the file at local_path and cast through
        // int; other recordings use the stored file time.
        long filetime = data.isLocalAudio() ? (int) FileUtils.getAudioFileVoiceTime(data.getLocal_path()) : data.getFiletime();
        // 时长超过300分钟或为双向翻译音频时不可重新转写
        if (filetime > 300 * 60 * 1000 || data.getAudioInfo().getLanguage() == MyEnum.TRANSCRIBE_TYPE.EARPHONE_TRANSLATE_BOTH.type) {
            mBinding.tvReTranscrible.setEnabled(false);
            mBinding.tvReTranscrible.setTextColor(getResources().getColor(R.color.color_cc));
        } else {
            mBinding.tvReTranscrible.setClickable(true);
            mBinding.tvReTranscrible.setTextColor(getResources().getColor(R.color.color_292D32));
        }

        // AI summary needs isHasBpLocalPath and a VIP or headset-VIP account. refreshAble only
        // changes colours, so clicks on rlAiSummary still reach the listener.
        refreshAble(mBinding.tvAiSummary, isHasBpLocalPath && DataHandle.getIns().isVipOrHeadsetVip());
        // Separation also needs a source language that supports it, and the recording must not be
        // a two-way earphone translation.
        refreshAble(mBinding.tvSeparate, isHasBpLocalPath && MyEnum.TRANSLATE_LANGUAGE.getLanguage(data.getAudioInfo().getSource()).supportSeparate && (data.getAudioInfo().getLanguage() != MyEnum.TRANSCRIBE_TYPE.EARPHONE_TRANSLATE_BOTH.type));
        refreshAble(mBinding.tvTranslate, isHasBpLocalPath && (data.getAudioInfo().getLanguage() != MyEnum.TRANSCRIBE_TYPE.EARPHONE_TRANSLATE_BOTH.type));


    }

    /**
     * When isCheck is true, isBalance picks one switch, which replaces its loading image and is
     * turned on. When isCheck is false, both switches are cleared and the loading images are left
     * as they are.
     */
    public void changeDeNoiseState(boolean isCheck, boolean isBalance) {
        if (isCheck) {
            if (isBalance) {
                mBinding.ivLoadingBalance.setVisibility(GONE);
                mBinding.switchBalance.setVisibility(VISIBLE);
                mBinding.switchBalance.setChecked(true);
            } else {
                mBinding.ivLoadingDenoise.setVisibility(GONE);
                mBinding.switchDenoise.setVisibility(VISIBLE);
                mBinding.switchDenoise.setChecked(true);
            }
        } else {
            // setChecked reaches the shared checked-change listener whenever it changes a switch's
            // state.
            mBinding.switchBalance.setChecked(false);
            mBinding.switchDenoise.setChecked(false);
        }
    }

    public void changeShowTimeOrName(boolean isShowTime) {
        mBinding.switchTime.setChecked(isShowTime);
    }

    /**
     * Balance takes precedence when both flags are true. Neither switch is cleared here, so a
     * switch that is already on stays on.
     */
    public void changeSource(boolean isBalance, boolean isDenoise) {
        if (isBalance) {
            mBinding.switchBalance.setChecked(true);
        } else if (isDenoise) {
            mBinding.switchDenoise.setChecked(true);
        }
    }

    /**
     * One listener serves all three switches and can tell them apart by the button it receives.
     */
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener l) {
        mBinding.switchBalance.setOnCheckedChangeListener(l);
        mBinding.switchDenoise.setOnCheckedChangeListener(l);
        mBinding.switchTime.setOnCheckedChangeListener(l);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        mBinding.tvReTranscrible.setOnClickListener(l);
        mBinding.tvCancel.setOnClickListener(l);

        mBinding.tvTranslate.setOnClickListener(l);
        mBinding.rlSeparate.setOnClickListener(l);
        mBinding.rlAiSummary.setOnClickListener(l);
    }


    /**
     * Tints an ImageView's drawable or sets a TextView's text colour: dark when enabled, grey
     * otherwise. Other view types are left unchanged, and whether the view can be clicked is not
     * affected.
     */
    public void refreshAble(View view, boolean isEnable) {
        if(view instanceof ImageView){
            ((ImageView)view).setImageDrawable(ScrollBarUtil.tintDrawable(((ImageView)view).getDrawable(), isEnable ? context.getResources().getColor(R.color.color_292D32) :context.getResources().getColor(R.color.color_cc)));
        }else if(view instanceof TextView){
            ((TextView)view).setTextColor( isEnable ? context.getResources().getColor(R.color.color_292D32) :context.getResources().getColor(R.color.color_cc));
        }
    }
}
