/*
 * A share-choice panel shown inside a dialog. It inflates its layout, registers itself as the
 * click handler, and shows either the row of share targets or a single share text, depending on
 * StringUtil.isOversea. A click maps the tapped view's id to a share type code, closes the dialog
 * and passes the code to MyOnClickListener. setDialog must be called before the close button is
 * tapped, because that branch uses mDialog directly.
 */
package com.nortalix.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.nortalix.common.R;
import com.nortalix.common.databinding.IncludeRecommendShareBinding;
import com.nortalix.common.util.StringUtil;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.view.dialog.BaseDialogViewWrapper;
import com.nortalix.lib_common_ui.antishake.AntiShake;

public class RecommendShareView extends BaseDialogViewWrapper implements OnViewClickListener {

    private final IncludeRecommendShareBinding mBinding;
    private MyOnClickListener myOnClickListener;

    public RecommendShareView(Context context) {
        super(context);

        mBinding = IncludeRecommendShareBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.setClickListener(this);

        if(StringUtil.isOversea()){
            mBinding.cl1Share.setVisibility(GONE);
            mBinding.tvToshare.setVisibility(VISIBLE);
        }else{
            mBinding.tvToshare.setVisibility(GONE);
            mBinding.cl1Share.setVisibility(VISIBLE);
        }

    }


    public interface MyOnClickListener{
        void toShare(int shareType);
    }

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    /**
     * Dismisses first and then notifies, so the listener runs with the dialog already closed. With
     * no listener set, the click only closes the dialog.
     */
    private void toShare(int shareType){
        if(mDialog != null && mDialog.isShowing()){
            mDialog.dismiss();
        }

        if(myOnClickListener != null){

            myOnClickListener.toShare(shareType);
        }
    }

    @Override
    public void setDialog(Dialog dialog) {
        mDialog = dialog;
    }

    @Override
    public void onViewClick(View v) {
        // A true result from AntiShake.check drops the click.
        if (AntiShake.check(v)) return; //防抖动

        int id = v.getId();
        if(id == R.id.cl_wechat){
            toShare(1);
        }else if(id == R.id.cl_circle){
            toShare(2);
        }else if(id == R.id.cl_qq){
            toShare(3);
        }else if(id == R.id.tv_toshare){
            toShare(4);
        }else if(id == R.id.cl_share_url){
            toShare(0);
        }else if(id == R.id.btn_close){
             mDialog.dismiss();
        }
    }
}
