/*
 * Dialog content view that shows a device image and later reports the outcome of an activation
 * attempt. The second constructor inflates the binding into this view, passes the caller's click
 * listener to it and sets the image. refreshResult then switches the status text, its color, the
 * retry prompt and the result icon between a success look and a failure look. setDialog stores the
 * hosting dialog in the inherited field.
 */
package com.nortalix.lib_common_ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.view.dialog.BaseDialogViewWrapper;
import com.nortalix.lib_common_ui.databinding.DialogDeviceActiveBinding;

public class DeviceActiveView extends BaseDialogViewWrapper {

    private Context context;
    private DialogDeviceActiveBinding mBinding;

    public DeviceActiveView(@NonNull Context context) {
        super(context);
    }

    public DeviceActiveView(@NonNull Context context,int deviceSourceResId, OnViewClickListener onViewClickListener) {
        super(context);
        // Passing true attaches the inflated layout to this wrapper, so the binding's root becomes
        // a child of this view.
        mBinding = DialogDeviceActiveBinding.inflate(LayoutInflater.from(context),this,true);
        mBinding.setClickListener(onViewClickListener);
        this.context = context;
        mBinding.ivDevice.setImageResource(deviceSourceResId);

    }


    /**
     * Needs an instance built with the three-argument constructor, since only that constructor
     * creates mBinding and stores context. Both branches make the result icon visible; only the
     * failure branch shows the retry prompt.
     */
    public void refreshResult(boolean result) {
        if (result) {
            mBinding.tvActiveState.setText("激活成功");
            mBinding.tvActiveState.setTextColor(context.getResources().getColor(R.color.electric_green_600));
            mBinding.tvFailAndRetry.setVisibility(View.GONE);
            mBinding.ivScanResult.setVisibility(View.VISIBLE);
            mBinding.ivScanResult.setImageResource(R.mipmap.ic_noti_success);
        }else {
            mBinding.tvActiveState.setText("激活失败");
            mBinding.tvActiveState.setTextColor(context.getResources().getColor(R.color.red_600));
            mBinding.tvFailAndRetry.setVisibility(View.VISIBLE);
            mBinding.ivScanResult.setVisibility(View.VISIBLE);
            mBinding.ivScanResult.setImageResource(R.mipmap.ic_active_fail);
        }
    }

    @Override
    public void setDialog(Dialog mDialog) {
        this.mDialog =mDialog;
    }
}
