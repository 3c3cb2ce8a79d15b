/*
 * Dialog content view shown for a device connection, built in one of three ways. It can show
 * battery levels parsed from a power string, show a device image loaded from a URL, or show a
 * connect button that closes the dialog and forwards the click. The view is its own binding click
 * listener and closes the hosting dialog when the cancel button is tapped. Every close action
 * skips a null dialog, so setDialog must be called with the hosting dialog for them to take
 * effect.
 */
package com.nortalix.lib_common_ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.view.dialog.BaseDialogViewWrapper;
import com.nortalix.lib_common_ui.antishake.AntiShake;
import com.nortalix.lib_common_ui.databinding.DialogDeviceConnectBinding;

public class DeviceConnectView extends BaseDialogViewWrapper implements OnViewClickListener {
    private DialogDeviceConnectBinding mBinding;
    private static final String bleDataDivider = "-";
    private Context context;
    private boolean isT3Device;
    private boolean showPackPower;

    public DeviceConnectView(@NonNull Context context) {
        super(context);
    }

    public DeviceConnectView(Context context ,String powerParam ,String title,int imgSrc,boolean isT3Device,boolean showPackPower) {
        super(context);
        mBinding = DialogDeviceConnectBinding.inflate(LayoutInflater.from(context),this,true);
        mBinding.setClickListener(this);
        this.context = context;
        // isT3Device and showPackPower are assigned before parseData runs because it reads both;
        // powerParam must be non-null, since parseData calls startsWith on it.
        this.isT3Device = isT3Device;
        this.showPackPower = showPackPower;
        parseData(powerParam);
        mBinding.tvConnectSuccess.setVisibility(VISIBLE);
        mBinding.title.setText(title);
        mBinding.iv.setImageResource(imgSrc);

    }

    public DeviceConnectView(Context context, String title, String deviceUrl) {
        super(context);
        mBinding = DialogDeviceConnectBinding.inflate(LayoutInflater.from(context),this,true);
        mBinding.setClickListener(this);
        this.context = context;
        mBinding.tvConnectSuccess.setVisibility(VISIBLE);
        mBinding.title.setText(title);
        // Glide loads the image at 240 by 240 dp, converted to pixels, and shows the placeholder
        // until loading completes.
        Glide.with(context).load(deviceUrl).override(SizeUtils.dp2px(240),SizeUtils.dp2px(240))
                .placeholder(R.mipmap.ic_earphone_test)
                .into(mBinding.iv);
        mBinding.llPowers.setVisibility(GONE);
        mBinding.tvConnect.setVisibility(GONE);
    }


    public DeviceConnectView(Context context, String title , int imgSrc,OnClickListener onClickListener) {
        super(context);
        mBinding = DialogDeviceConnectBinding.inflate(LayoutInflater.from(context),this,true);
        mBinding.setClickListener(this);
        this.context = context;
        mBinding.title.setText(title);
        mBinding.tvConnect.setVisibility(VISIBLE);
        mBinding.llPowers.setVisibility(GONE);
        mBinding.iv.setImageResource(imgSrc);

        // The dialog is dismissed before the caller's listener runs, and that listener receives
        // the connect button as its view.
        mBinding.tvConnect.setOnClickListener(v -> {
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            if (onClickListener != null) {
                onClickListener.onClick(mBinding.tvConnect);
            }
        });

    }

    private void parseData(String powerParam) {
        // Expects a dash-separated string that starts with cmdd05; for example, "cmdd05-80-75-60"
        // splits into left 80, right 75 and pack 60, with split[0] being the prefix. Any other
        // prefix leaves the power views as inflated.
        if (powerParam.startsWith("cmdd05")){
            // For T3 devices the earbud views are hidden but still receive their values below, so
            // only the pack level can appear.
            if (isT3Device) {
                mBinding.epLeft.setVisibility(GONE);
                mBinding.epRight.setVisibility(GONE);
            }
            String[] split = powerParam.split(bleDataDivider);
            // With four or more fields the pack level is set, but it is shown only when
            // showPackPower is true.
            if (split.length >= 4) {
                mBinding.epLeft.setPower(split[1], 1);
                mBinding.epRight.setPower(split[2], 2);
                mBinding.epPack.setPower(split[3], 3);
                mBinding.epPack.setVisibility(showPackPower?VISIBLE:GONE);
            }else if(split.length >= 3){
                mBinding.epLeft.setPower(split[1], 1);
                mBinding.epRight.setPower(split[2], 2);
                mBinding.epPack.setVisibility(GONE);
            }
        }
    }

    @Override
    public void onViewClick(View view) {
        // Returns early whenever AntiShake.check reports that this click should be ignored.
        if (AntiShake.check(view)) {
            return;
        }

        if (view.getId() == R.id.iv_cancel) {
            if (mDialog != null && mDialog.isShowing()){
                mDialog.dismiss();
            }
        }
    }

    @Override
    public void setDialog(Dialog mDialog) {
        this.mDialog =mDialog;
    }
}
