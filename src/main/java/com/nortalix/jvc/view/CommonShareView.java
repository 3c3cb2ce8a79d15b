/*
 * Content view for a share dialog. Each platform button dismisses the dialog and passes an integer
 * code to a listener set by the caller. The platform row is hidden when StringUtil.isOversea is
 * true. The Tencent SDK is told that permission is granted when the view is built.
 */
package com.nortalix.jvc.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.nortalix.common.util.StringUtil;
import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.CommonShareViewBinding;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.view.dialog.BaseDialogViewWrapper;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.tencent.tauth.Tencent;

public class CommonShareView extends BaseDialogViewWrapper implements OnViewClickListener {

    private CommonShareViewBinding mBinding;

    private MyOnClickListener myOnClickListener;

    public CommonShareView(Context context) {
        super(context);
        mBinding = CommonShareViewBinding.inflate(LayoutInflater.from(context), this,true);
        mBinding.setClickListener(this);
        initView();
    }

    private void initView(){
        if (StringUtil.isOversea()){
            mBinding.llShare.setVisibility(GONE);
        }else {
            mBinding.llShare.setVisibility(VISIBLE);
        }

        Tencent.setIsPermissionGranted(true);
    }

    /**
     * The dialog closes before the listener runs, so the share action starts after the sheet is
     * gone.
     */
    private void toShare(int platform){
        if (mDialog != null && mDialog.isShowing()){
            mDialog.dismiss();
        }

        if (myOnClickListener != null){
            myOnClickListener.toShare(platform);
        }
    }

    @Override
    public void onViewClick(View view) {

        // AntiShake.check returning true drops the click.
        if (AntiShake.check(view)) return;

        // With no listener set, every click returns here, including the cancel button, which then
        // leaves the dialog open.
        if (myOnClickListener == null){
            LogUtil.e("clickListener is null");
            return;
        }

        int id = view.getId();
        if (id == R.id.cl_wechat) { // 分享微信
            toShare(1);

        } else if (id == R.id.cl_circle) { // 分享朋友圈
            toShare(2);

        } else if (id == R.id.cl_qq) { // 分享QQ
            toShare(3);

        } else if (id == R.id.cl_share_url) { // 分享链接
            toShare(0);

        } else if (id == R.id.iv_cancel) {
            if (mDialog != null && mDialog.isShowing()){
                mDialog.dismiss();
            }
        }
    }

    /**
     * toShare and the cancel button dismiss through mDialog and skip that step while it is null.
     */
    @Override
    public void setDialog(Dialog dialog) {
      mDialog = dialog;
    }

    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    /**
     * Receives the platform code: 0 for the link, 1 to 3 for the buttons handled in onViewClick.
     */
    public interface MyOnClickListener {
        void toShare(int platform);
    }
}
