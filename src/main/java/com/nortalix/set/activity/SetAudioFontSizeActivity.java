/*
 * Lets the user pick the font size for audio text: it loads the saved "audio_font_size" value,
 * which defaults to 16, applies it to the size selector and the sample lines, and on every change
 * updates the samples and saves the new size at once.
 */
package com.nortalix.set.activity;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.nortalix.common.base.BaseSwipeBackActivity;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.set.R;
import com.nortalix.set.databinding.ActivitySetAudioFontsizeBinding;

@Route(path = "/set/SetAudioFontSizeActivity")
public class SetAudioFontSizeActivity extends BaseSwipeBackActivity {

    private ActivitySetAudioFontsizeBinding mBinding;
    private float fontSize;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_audio_fontsize;
    }

    @Override
    public void initView() {

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_set_audio_fontsize);

        // The stored value is cast to float, so the key must hold a float.
        fontSize = (float) SPUtil.get("audio_font_size", 16f);

        mBinding.frv.setFontSize(fontSize);
        refreshSize(fontSize);

        mBinding.frv.setOnFontChangeListener(f -> {
            fontSize = f;
            refreshSize(fontSize);

            // Saved on every change, so leaving the screen needs no extra save step.
            SPUtil.put("audio_font_size", fontSize);
        });
    }

    private void refreshSize(float size) {
        mBinding.tvContent1.setTextSize(size);
        mBinding.tvContent2.setTextSize(size);
        mBinding.tvContent3.setTextSize(size);

        // Time labels stay 3 units smaller than the content; for example, size 16 gives 13.
        mBinding.tvTime1.setTextSize(size-3);
        mBinding.tvTime2.setTextSize(size-3);
        mBinding.tvTime3.setTextSize(size-3);
    }

}
