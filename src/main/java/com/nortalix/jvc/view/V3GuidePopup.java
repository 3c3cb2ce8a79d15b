/*
 * A three-step guide dialog whose menu bar preview lists a memo entry and a record entry. Each
 * Next button hides the current step and shows the next one. The last button saves a preference
 * flag and dismisses the dialog.
 */
package com.nortalix.jvc.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.nortalix.common.model.MyEnum;
import com.nortalix.jvc.databinding.DialogV3GuideBinding;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.view.dialog.BaseDialogViewWrapper;

import java.util.ArrayList;

public class V3GuidePopup extends BaseDialogViewWrapper {
    DialogV3GuideBinding mBinding;

    public static V3GuidePopup create(Context context) {
        return new V3GuidePopup(context);
    }

    /**
     * These two entries are handed to the guide's menu bar preview in this order.
     */
    ArrayList<MyEnum.FUNCTION_MENU> menuList = new ArrayList<>();

    private V3GuidePopup(Context context) {
        super(context);
        mBinding = DialogV3GuideBinding.inflate(LayoutInflater.from(context), this, true);


        menuList.add(MyEnum.FUNCTION_MENU.FUNCTION_MEMO);
        menuList.add(MyEnum.FUNCTION_MENU.FUNCTION_RECORD);
        mBinding.menuBarGuide.refreshFunctionList(menuList);

        mBinding.tvNext1.setOnClickListener(v -> {
            // Each step hides its own group before revealing the next, so only one step is visible
            // at a time.
            mBinding.clGuide1.setVisibility(GONE);
            mBinding.clGuide2.setVisibility(VISIBLE);
        });

        mBinding.tvNext2.setOnClickListener(v -> {
            mBinding.clGuide2.setVisibility(GONE);
            mBinding.clGuide3.setVisibility(VISIBLE);
        });

        mBinding.tvNext3.setOnClickListener(v -> {
            // The flag is written before dismissing; mDialog must have been set through setDialog
            // first.
            SPUtil.put("v3_guide_show", true);
            mDialog.dismiss();
        });
    }

    @Override
    public void setDialog(Dialog dialog) {
        this.mDialog = dialog;
    }
}
