/*
 * Shows six preset equalizer curves as radio buttons above ten sliders that cannot be dragged.
 * Choosing a button copies that preset's ten values into the sliders, encodes them as a command
 * string sent through CommonServiceUtils, and saves the choice under "lst_selected_eq". When the
 * view is built, the saved index is replayed as a click, so the last preset is sent again. rbList,
 * EQ_PRESETS and eqSeekBars line up by index: button i picks preset i, and slider x takes element
 * x of that preset.
 */
package com.nortalix.jvc.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.nortalix.common.base.BaseBindingFragment;
import com.nortalix.common.ble.service.CommonServiceUtils;
import com.nortalix.jvc.databinding.FragmentPresetEqBinding;
import com.nortalix.jvc.view.VerticalSeekBarWithDot;
import com.nortalix.lib_base.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class PresetEqFragment extends BaseBindingFragment {

    private FragmentPresetEqBinding mBinding;
    private int curEqIndex = 0;
    private List<RadioButton> rbList;//面板上的6个按钮，根据用户点击后可相应切换

    // 预设的eq
    public static final int[] EQ_PRESET_FLAT = {10, 10, 10, 10, 10, 10, 10, 10, 10, 10};//平直
    public static final int[] EQ_PRESET_POP = {14, 13, 11, 10, 10, 10, 11, 13, 14, 13};//流行
    public static final int[] EQ_PRESET_DANCE = {16, 15, 13, 11, 10, 9, 10, 12, 14, 15};//舞曲
    public static final int[] EQ_PRESET_CLASSICAL = {12, 11, 10, 10, 10, 10, 10, 11, 12, 13};//古典
    public static final int[] EQ_PRESET_JAZZ = {13, 12, 11, 10, 11, 12, 13, 12, 11, 10};//爵士
    public static final int[] EQ_PRESET_VOCAL = {8, 9, 10, 12, 14, 15, 14, 12, 10, 9};//人声

    /**
     * The order must match rbList, and each array needs one value per slider, ten in all.
     */
    private static final List<int[]> EQ_PRESETS = new ArrayList<>();

    static {
        EQ_PRESETS.add(EQ_PRESET_FLAT);
        EQ_PRESETS.add(EQ_PRESET_POP);
        EQ_PRESETS.add(EQ_PRESET_DANCE);
        EQ_PRESETS.add(EQ_PRESET_CLASSICAL);
        EQ_PRESETS.add(EQ_PRESET_JAZZ);
        EQ_PRESETS.add(EQ_PRESET_VOCAL);
    }

    public static PresetEqFragment getInstance() {
        return new PresetEqFragment();
    }

    /**
     * Sliders run from lowest to highest band, matching the element order of every preset array.
     */
    private List<VerticalSeekBarWithDot> eqSeekBars =new ArrayList<>();//10生音道

    @Override
    public View initBindingAndViews(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentPresetEqBinding.inflate(inflater, container, false);
        rbList = new ArrayList<>();
        rbList.add(mBinding.rbDefault);
        rbList.add(mBinding.rbPopular);
        rbList.add(mBinding.rbDance);
        rbList.add(mBinding.rbClassical);
        rbList.add(mBinding.rbJazz);
        rbList.add(mBinding.rbSlowSong);

        // The field outlives a recreated view, so without clearing it the list would reach twenty,
        // and applyEqSet would read past the ten-element presets.
        eqSeekBars.clear();
        eqSeekBars.add(mBinding.seekbar32hz);
        eqSeekBars.add(mBinding.seekbar62hz);
        eqSeekBars.add(mBinding.seekbar125hz);
        eqSeekBars.add(mBinding.seekbar250hz);
        eqSeekBars.add(mBinding.seekbar500hz);
        eqSeekBars.add(mBinding.seekbar1k);
        eqSeekBars.add(mBinding.seekbar2k);
        eqSeekBars.add(mBinding.seekbar4k);
        eqSeekBars.add(mBinding.seekbar8k);
        eqSeekBars.add(mBinding.seekbar16k);

        initEq();

        // 接着，点一下，发送指令
        View.OnClickListener eqClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking is handled by hand. curEqIndex is set before applyEqSet because
                // sendEqChangeData reads it.
                if (v instanceof RadioButton) {
                    for (int i = 0; i < rbList.size(); i++) {
                        if (rbList.get(i) != v) {
                            rbList.get(i).setChecked(false);
                        } else {
                            curEqIndex = i;
                            applyEqSet(i);
                        }
                    }
                    ((RadioButton) v).setChecked(true);
                }
            }
        };
        for (int i = 0; i < rbList.size(); i++) {
            rbList.get(i).setOnClickListener(eqClickListener);
        }


        // Only saved indices below six are replayed. performClick runs the listener, which sends
        // and saves again.
        if ((Integer) SPUtil.get("lst_selected_eq", 0) < 6) {
            rbList.get((Integer) SPUtil.get("lst_selected_eq", 0)).performClick();
        }

        return mBinding.getRoot();
    }

    private void applyEqSet(int i) {
        for (int x = 0; x < eqSeekBars.size(); x++) {
            eqSeekBars.get(x).setProgress(EQ_PRESETS.get(i)[x]);
        }
        // The sliders must be set first, because the command is built from their progress.
        sendEqChangeData();

        SPUtil.put("lst_selected_eq", i);
    }

    public String sendEqChangeData() {
        final int bandCount = eqSeekBars.size();

        int[] p = new int[bandCount];
        for (int x = 0; x < eqSeekBars.size(); x++) {
            p[x] = eqSeekBars.get(x).getProgress();
        }


        StringBuilder sb = new StringBuilder();
        // Each band becomes one base-36 character while its value is 0 to 35. Pop at index 1 gives
        // "cmduEQ1-edbaaabded" (14→e, 13→d, 11→b, 10→a).
        sb.append("cmduEQ").append(curEqIndex).append("-");
        for (int i = 0; i < bandCount; i++) {
            sb.append(Integer.toString(p[i], 36));
        }
        String str = sb.toString();

        CommonServiceUtils.sendData(str);
        return str;
    }

    private void initEq() {
        //先设定不可滑动,预设好的eq
        for (int x = 0; x < eqSeekBars.size(); x++) {
            // The sliders are locked, so only applyEqSet changes their values.
            eqSeekBars.get(x).setCanMove(false);
        }
    }

    @Override
    public void clearBinding() {
        mBinding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



}
