/*
 * Lets the user edit two custom ten-band equalizer presets, switch between them with two tabs,
 * rename them, and push the active preset to the connected device. Both presets live in int arrays
 * that are mirrored into SPUtil as dash-joined strings. curCustom (1 or 2) decides which array
 * every read and write uses. A finished seek bar drag writes into the active array, stores it,
 * redraws the bars with applyEqSet, then sends the bars' values with sendEqChangeData. Tab changes
 * take the same apply-then-send path. The bars must be in eqSeekBars before any of these run,
 * since all of them index that list.
 */
package com.nortalix.jvc.fragment;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;

import com.google.android.material.tabs.TabLayout;
import com.nortalix.common.base.BaseBindingFragment;
import com.nortalix.common.ble.service.CommonServiceUtils;
import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.FragmentCustonEqBinding;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DialogBuilder;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomEqFragment extends BaseBindingFragment {

    private FragmentCustonEqBinding mBinding;

    /**
     * Band values of the first preset, indexed like eqSeekBars from 32 Hz up to 16 kHz. These
     * zeros are only the first-run default; later runs replace the array with the stored string.
     */
    public int[] EQ_CUSTOM_1 = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    public int[] EQ_CUSTOM_2 = new int[]{4, 3, 1, 0, 0, 0, 1, 3, 4, 3};

    /**
     * Set to the tab position plus one. Any value other than 1 makes the code use EQ_CUSTOM_2.
     */
    public int curCustom = 1;//用来判断当前的自定义是哪个

    /**
     * Seek bars in band order; position i pairs with index i of both preset arrays and with the
     * i-th digit of the sent command.
     */
    private List<SeekBar> eqSeekBars = new ArrayList<>();

    public static CustomEqFragment getInstance() {
        return new CustomEqFragment();
    }

    @Override
    public void clearBinding() {
        mBinding = null;
    }

    @Override
    public View initBindingAndViews(LayoutInflater inflater, ViewGroup container) {
        mBinding = FragmentCustonEqBinding.inflate(inflater, container, false);

        // Cleared first so a re-inflated view does not append a second set of bars after the old
        // ones.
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

        // An empty first-preset key counts as first run: both defaults are stored, and since the
        // saved selection then defaults to 6, the tab selection below draws them. Otherwise both
        // presets are parsed, e.g. "4-3-1-0-0-0-1-3-4-3" becomes {4,3,1,0,0,0,1,3,4,3}, and drawn.
        if (BaseStringUtil.isStringEmpty((String) SPUtil.get("eq_custom_1", ""))) {
            SPUtil.put("eq_custom_1", convertEQArrayToStringS(EQ_CUSTOM_1));
            SPUtil.put("eq_custom_2", convertEQArrayToStringS(EQ_CUSTOM_2));
        } else {
            EQ_CUSTOM_1 = convertEQStringToIntArray((String) SPUtil.get("eq_custom_1", ""));
            EQ_CUSTOM_2 = convertEQStringToIntArray((String) SPUtil.get("eq_custom_2", ""));
            applyEqSet();
        }

        // Titles saved by the rename dialog win over the string resources.
        mBinding.stlCustom.getTabAt(0).setText((String )SPUtil.get("eq_custom_1_title", getString(R.string.eq_custom_1)));
        mBinding.stlCustom.getTabAt(1).setText((String) SPUtil.get("eq_custom_2_title", getString(R.string.eq_custom2)));

        for (int i = 0; i < eqSeekBars.size(); i++) {
            final int finalI = i;
            eqSeekBars.get(i).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                // Only the end of a drag is handled, so one drag gives one store and one send
                // instead of one per progress step.
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (curCustom == 1) {
                        EQ_CUSTOM_1[finalI] = seekBar.getProgress();
                        SPUtil.put("eq_custom_1", convertEQArrayToStringS(EQ_CUSTOM_1));
                    } else {
                        EQ_CUSTOM_2[finalI] = seekBar.getProgress();
                        SPUtil.put("eq_custom_2", convertEQArrayToStringS(EQ_CUSTOM_2));
                    }
                    applyEqSet();
                    sendEqChangeData();
                }
            });
        }

        initEq();

        mBinding.stlCustom.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 0 maps to preset 1 and saved selection 6; tab 1 maps to preset 2 and
                // selection 7. These are the values checked when the view is built.
                curCustom = (tab.getPosition() + 1);
                SPUtil.put("lst_selected_eq", tab.getPosition() + 6);
                applyEqSet();
                sendEqChangeData();

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Selecting the tab that is already current is reported as a reselect, so the same
                // steps repeat here to still draw and send that preset.
                curCustom = (tab.getPosition() + 1);
                SPUtil.put("lst_selected_eq", tab.getPosition() + 6);
                applyEqSet();
                sendEqChangeData();
            }
        });

        // The listener is registered above, so this selection runs its apply and send. A saved
        // value other than 6 or 7 leaves the tabs as they are.
        if (((int) SPUtil.get("lst_selected_eq", 6)) == 6) {
            mBinding.stlCustom.getTabAt(0).select();
        } else if (((int) SPUtil.get("lst_selected_eq", 6)) == 7) {
            mBinding.stlCustom.getTabAt(1).select();
        }


        mBinding.ivRename.setOnClickListener(view -> {
            DialogUtils.showEditDialog(
                    getActivity(),
                    R.string.eq_change_custom_name,
                    false,
                    mBinding.stlCustom.getTabAt(curCustom - 1).getText().toString(),
                    getActivity().getResources().getString(R.string.eq_change_custom_name),
                    R.string.sure,
                    R.string.cancel,
                    new DialogBuilder.OnConfirmClickListener() {
                        @Override
                        public void onClick(Context context, DialogBuilder builder, Dialog dialog, int which, int id, EditText editText) {
                            // Empty input shows a toast and returns before dismiss, so the dialog
                            // stays open for another try.
                            if (BaseStringUtil.isStringEmpty(editText.getText().toString())) {
                                ToastUtil.showShort(R.string.folder_name_empty);
                                return;
                            }
                            mBinding.stlCustom.getTabAt(curCustom - 1).setText(editText.getText());
                            if (curCustom == 1) {
                                SPUtil.put("eq_custom_1_title", editText.getText().toString());
                            } else {
                                SPUtil.put("eq_custom_2_title", editText.getText().toString());
                            }
                            dialog.dismiss();
                        }
                    },
                    (context, builder, dialog, which, id, editText) -> dialog.dismiss(),
                    false,
                    10
            );


        });

        return mBinding.getRoot();


    }

    private void initEq() {
    }

    private void applyEqSet() {
        for (int i = 0; i < eqSeekBars.size(); i++) {
            eqSeekBars.get(i).setProgress((curCustom == 1) ? EQ_CUSTOM_1[i] : EQ_CUSTOM_2[i]);
        }
    }

    /**
     * Builds the command from the bars' current progress, not from the arrays, writing each band
     * in base 36 after a fixed prefix. For example, progress {4,3,1,0,0,0,1,3,4,10} gives
     * "cmduEQ6-431000134a". A value of 36 or more takes two digits. The string is both sent and
     * returned.
     */
    public String sendEqChangeData() {
        int[] eqs = new int[eqSeekBars.size()];
        for (int i = 0; i < eqSeekBars.size(); i++) {
            eqs[i] = eqSeekBars.get(i).getProgress();
        }

        StringBuilder sb = new StringBuilder("cmd" + "uEQ");
        sb.append("6-");
        for (int eq : eqs) {
            sb.append(Integer.toString(eq, 36));
        }

        String stringData = sb.toString();
        CommonServiceUtils.sendData(stringData);
        return stringData;
    }

    /**
     * Prefixes every value with a dash, then drops the first character: {4,3,1} gives "-4-3-1" and
     * then "4-3-1". At least one value is needed, since substring(1) on an empty result throws.
     */
    public String convertEQArrayToStringS(int[] arr) {
        StringBuilder sb = new StringBuilder();
        for (int i : arr) {
            sb.append("-");
            sb.append(i);
        }
        return sb.toString().substring(1);
    }

    /**
     * Reverses convertEQArrayToStringS. A token that is not a number becomes 10, so "4-x-1" yields
     * {4,10,1}, and an empty string yields the single value {10}.
     */
    public int[] convertEQStringToIntArray(String str) {
        String[] arrStr = str.split("-");
        int[] arrInt = new int[arrStr.length];
        for (int i = 0; i < arrStr.length; i++) {
            try {
                arrInt[i] = Integer.parseInt(arrStr[i]);
            } catch (NumberFormatException e) {
                arrInt[i] = 10;
            }
        }
        return arrInt;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.i("请求已取消");
    }

}
