/*
 * Content of a guide dialog that previews a MenuBarView and explains a recommended function. The
 * constructor fills the preview from the saved function list, and setType picks the image, title
 * and description. The next button stores a shown flag and dismisses mDialog, so setDialog must
 * run before that button is tapped. Instances come from create.
 */
package com.nortalix.jvc.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.MyEnum;
import com.nortalix.common.util.MenuOperateUtil;
import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.DialogRecomFuncionGuideBinding;
import com.nortalix.lib_base.util.SPUtil;
import com.nortalix.lib_base.view.dialog.BaseDialogViewWrapper;

import java.util.ArrayList;

public class RecomFunctionGuidePop extends BaseDialogViewWrapper {
    DialogRecomFuncionGuideBinding mBinding;
    private Context context;
    ArrayList<MyEnum.FUNCTION_MENU> menuList = new ArrayList<>();
    private RecomFunctionGuidePop(Context context) {
        super(context);

        this.context = context;
        mBinding = DialogRecomFuncionGuideBinding.inflate(LayoutInflater.from(context),this,true);

        // Memo and record are passed to MenuOperateUtil.stringToList along with the saved
        // "function_list" string, which is read with an empty-string default.
        menuList.add(MyEnum.FUNCTION_MENU.FUNCTION_MEMO);
        menuList.add(MyEnum.FUNCTION_MENU.FUNCTION_RECORD);
        mBinding.menuBarGuide.refreshFunctionList(MenuOperateUtil.stringToList((String) SPUtil.get("function_list", ""), menuList));
    }

    public static RecomFunctionGuidePop create(Context context){
        return new RecomFunctionGuidePop(context);
    }

    public void setType(boolean isRecomConversation){
        mBinding.ivGuideRecomFunction.setImageResource(isRecomConversation ? R.mipmap.iv_recom_fun_conversation : R.mipmap.iv_recom_fun_phone);
        // Each text has three cases: conversation, or else phone record, where
        // DataHandle.isLength401 selects the with-trans variant.
        mBinding.tvGuideTitle.setText(isRecomConversation ? context.getResources().getString(R.string.recom_conversation) :
                (DataHandle.getIns().isLength401() ? context.getResources().getString(R.string.recom_phone_record_with_trans) : context.getResources().getString(R.string.recom_phone_record)));

        mBinding.tvGuideDesc.setText(isRecomConversation ? context.getResources().getString(R.string.recom_conversation_desc) :
                (DataHandle.getIns().isLength401() ? context.getResources().getString(R.string.recom_phone_record_desc_with_trans) : context.getResources().getString(R.string.recom_phone_record_desc)));

        mBinding.tvNext1.setOnClickListener(v -> {
            // The preference key depends on the type, so each guide keeps its own shown flag.
            SPUtil.put(isRecomConversation ? "recon_function_conversation_guide_show" : "recon_function_phone_record_guide_show", true);

            mDialog.dismiss();
        });
    }



    @Override
    public void setDialog(Dialog dialog) {
        this.mDialog = dialog;
    }
}
