package com.nortalix.jvc.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.FileDeleteSelectViewBinding;
import com.nortalix.lib_base.view.dialog.BaseDialogViewWrapper;

/**
 * Bottom sheet that asks where the selected audio is deleted. The listener gets 0 for the cloud
 * copy only, 1 for the copy on this phone only and 2 for both; cancel only closes the sheet.
 */
public class FileDeleteSelectView extends BaseDialogViewWrapper implements View.OnClickListener {
    private final FileDeleteSelectViewBinding mBinding;
    private final OnDeleteTypeSelectListener listener;

    public interface OnDeleteTypeSelectListener {
        void onSelect(int type);
    }

    public FileDeleteSelectView(Context context, OnDeleteTypeSelectListener listener) {
        super(context);
        this.listener = listener;
        mBinding = FileDeleteSelectViewBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.tvDeleteCloud.setOnClickListener(this);
        mBinding.tvDeleteLocal.setOnClickListener(this);
        mBinding.tvDeleteBoth.setOnClickListener(this);
        mBinding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        mDialog.dismiss();
        if (v.getId() == R.id.tv_delete_cloud) {
            listener.onSelect(0);
        } else if (v.getId() == R.id.tv_delete_local) {
            listener.onSelect(1);
        } else if (v.getId() == R.id.tv_delete_both) {
            listener.onSelect(2);
        }
    }

    @Override
    public void setDialog(Dialog dialog) {
        mDialog = dialog;
    }
}
