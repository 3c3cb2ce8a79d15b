/*
 * Builds the share-options panel for a dialog and reports the chosen target with four settings:
 * password, delete-after-read, validity in days and allow-save. The settings start at defaults and
 * can be prefilled from a ShareStatus, then follow the switches as the user flips them. Changing
 * the validity is a round trip: a tap on the validity row hides the dialog and asks the listener
 * to show a picker. The picker's result comes back through refreshValid(int), which shows the
 * dialog again with the new label. setDialog and setMyOnClickListener must both be called before
 * use.
 */
package com.nortalix.jvc.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.nortalix.common.model.DataHandle;
import com.nortalix.common.model.ShareStatus;
import com.nortalix.common.util.StringUtil;
import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.AudioShareViewBinding;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.router.ARouterUtils;
import com.nortalix.lib_base.util.DialogUtils;
import com.nortalix.lib_base.util.LogUtil;
import com.nortalix.lib_base.view.dialog.BaseDialogViewWrapper;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.tencent.tauth.Tencent;

public class AudioShareView extends BaseDialogViewWrapper implements OnViewClickListener {

    private MyOnClickListener myOnClickListener;

    /**
     * Defaults used when no ShareStatus is given: encrypted, not deleted after reading, valid for
     * 7 days.
     */
    private boolean isEncrypt = true;
    private boolean isDeleteAfterRead;
    private int validPeriod = 7;
    private Context context;
    private boolean isShareAll = true;
    private boolean isAllowSave;//是否允许保存音频，仅对于整段音频

    /**
     * Leaves mBinding null; only the three-argument constructor sets up the layout that initView
     * and refreshValid write to.
     */
    public AudioShareView(Context context) {
        super(context);
    }

    private AudioShareViewBinding mBinding;
    private ShareStatus shareStatus;

    public AudioShareView(Context context, boolean isShareAll, ShareStatus shareStatus) {
        super(context);

        mBinding = AudioShareViewBinding.inflate(LayoutInflater.from(context),this,true);
        mBinding.setClickListener(this);

        this.context = context;
        this.isShareAll = isShareAll;
        this.shareStatus = shareStatus;
        initView();

    }


    private void initView() {
        boolean oversea = StringUtil.isOversea();

        //海外版没有qq，微信，微信朋友圈分享
        mBinding.llShare.setVisibility(oversea?View.GONE:View.VISIBLE);

        Tencent.setIsPermissionGranted(true); // 分享权限
        mBinding.tvShareTitle.setText(isShareAll?R.string.record_info_pop_share_1:R.string.record_info_pop_share_3);
        // The allow-save row appears only when sharing the whole recording; when it is hidden,
        // isAllowSave stays false and is still passed to toShare.
        mBinding.clAllowSave.setVisibility(isShareAll?View.VISIBLE:View.GONE);
        //有可能回显数据
        if(shareStatus!=null){
            isEncrypt = shareStatus.getHasPsw() == 1;
            mBinding.switchEncrypt.setChecked(isEncrypt);
            isDeleteAfterRead = shareStatus.getBurned()==1;
            mBinding.switchDeleteAfterRead.setChecked(isDeleteAfterRead);
            // dueDate is matched as seconds: 86400 gives 1 day, 604800 gives 7, and any other
            // value, zero included, falls to 30. refreshValid is called with isInit true so the
            // dialog is not shown from the constructor.
            validPeriod = shareStatus.getDueDate()==86400?1:(shareStatus.getDueDate()==604800?7:30);
            refreshValid(validPeriod,true);
        }
        //添加监听
        mBinding.switchEncrypt.setOnCheckedChangeListener((buttonView, isChecked) -> {

            isEncrypt = isChecked;
        });

        mBinding.switchDeleteAfterRead.setOnCheckedChangeListener((buttonView, isDeleteAfterRead) -> {
            AudioShareView.this.isDeleteAfterRead = isDeleteAfterRead;

        });

        // This is a click listener, not a checked-change listener, so the flag is flipped on each
        // tap instead of copied from the switch state.
        mBinding.switchAllowSave.setOnClickListener(v -> {
            // Users without membership get the dialog closed, the switch forced off and a reminder
            // whose second callback opens the purchase route; isAllowSave is left unchanged.
            if (!DataHandle.getIns().isVipOrHeadsetVip()) {
                mDialog.dismiss();
                mBinding.switchAllowSave.setChecked(false);
                DialogUtils.showDialogWithBtnIds(
                        context,
                        R.string.reminder,
                        R.string.file_share_allow_save_need_vip,
                        (context1, builder, dialog, which, btnId, editText) -> {

                        },
                        (context1, builder, dialog, which, btnId, editText) -> {
                            ARouterUtils.startWithActivity((Activity) context1, "/pay/PurchaseActivity");
                        },
                        true,
                        false,
                        R.string.I_know,
                        R.string.join_vip
                );
            } else {
                isAllowSave = !isAllowSave;
            }
        });
    }

    /**
     * Closes the dialog before reporting, then passes the current settings. shareType is 0 for
     * cl_share_url, 1 to 3 for cl_wechat, cl_circle and cl_qq, and 4 for tv_toshare.
     */
    private void toShare(int shareType) {
        if(mDialog != null && mDialog.isShowing()){
            mDialog.dismiss();
        }
        if(myOnClickListener != null){
            myOnClickListener.toShare(shareType, isEncrypt, isDeleteAfterRead, validPeriod, isAllowSave);
        }
    }

    @Override
    public void onViewClick(View view) {

        if(AntiShake.check(view)){
            return;
        }

        if(myOnClickListener == null){
            LogUtil.e("clickListener is null");
            return;
        }

        int id = view.getId();
        if(id == R.id.cl_wechat){
            toShare(1);
        }else if(id == R.id.cl_circle){
            toShare(2);
        }else if(id == R.id.cl_qq){
            toShare(3);
        }
        else if(id == R.id.tv_toshare){
            toShare(4);
        } else if(id == R.id.cl_share_url){
            toShare(0);

        }else if(id == R.id.file_share_local){

            if(mDialog != null && mDialog.isShowing()){
                mDialog.dismiss();
            }
            myOnClickListener.share2Local();
        }else if(id == R.id.cl_valid){
            // The dialog is hidden, not discarded; refreshValid(int) shows it again once the
            // picker returns a period.
            mDialog.dismiss();
            myOnClickListener.showValidView(validPeriod);
        }
        else if(id == R.id.iv_cancel){
            if(mDialog != null && mDialog.isShowing()){
                mDialog.dismiss();
            }
        }
    }

    @Override
    public void setDialog(Dialog dialog) {
        mDialog = dialog;
    }


    public void setMyOnClickListener(MyOnClickListener myOnClickListener) {
        this.myOnClickListener = myOnClickListener;
    }

    public interface MyOnClickListener {

        void toShare(int shareType, boolean isEncrypt, boolean isDeleteAfterRead, int validPeriod, boolean isAllowSave);

        void share2Local();

        void showValidView(int validPeriod);

    }

    /**
     * 刷新VALID
     * @param validPeriod 有效期
     */
    public void refreshValid(int validPeriod) {
       refreshValid(validPeriod, false);
    }

    /**
     * 刷新VALID
     * @param validPeriod 有效期
     */
    public void refreshValid(int validPeriod, boolean isInit) {
        // Only the initial prefill skips showing; any other call shows the dialog again, so
        // mDialog must already be set.
        if(!isInit){
            mDialog.show();
        }

        this.validPeriod = validPeriod;

        // The label tells apart only 1 and 7; any other stored value, for example 14, is shown as
        // 30 days while validPeriod keeps 14.
        if (validPeriod == 1) {
            mBinding.tvValidMsg.setText(R.string.file_share_valid_for_1_day);
        } else if (validPeriod == 7) {
            mBinding.tvValidMsg.setText(R.string.file_share_valid_for_7_days);
        } else {
            mBinding.tvValidMsg.setText(R.string.file_share_valid_for_30_days);
        }
    }
}
