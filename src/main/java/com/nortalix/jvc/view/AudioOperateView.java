/*
 * Shows a share-and-delete sheet for a recording with two pairs of share entries, each pair tied
 * to a list that may be empty. The constructor records which lists are empty and colours each pair
 * grey or black. setItemViewClickListener, called afterward, attaches the caller's listener to
 * delete and to each pair whose list is not empty.
 */
package com.nortalix.jvc.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;

import com.nortalix.common.model.AudioInfo;
import com.nortalix.jvc.R;
import com.nortalix.jvc.databinding.AudioOperateViewBinding;
import com.nortalix.lib_base.util.LayoutUtil;
import com.nortalix.lib_base.view.dialog.BaseDialogViewWrapper;

public class AudioOperateView extends BaseDialogViewWrapper {
    private AudioOperateViewBinding mBinding;
    private View.OnClickListener mOnClickListener;

    @Override
    public void setDialog(Dialog dialog) {
        mDialog = dialog;
    }

    /**
     * Tells whether the list behind the full share entries (url and text) is empty; the second
     * flag covers the short entries.
     */
    private boolean mList1Empty;
    private boolean mList2Empty;

    public AudioOperateView(Context context) {
        this(context, null, true, true);
    }

    public AudioOperateView(Context context, AudioInfo data, boolean isList1Empty, boolean isList2Empty) {
        super(context);
        mList1Empty = isList1Empty;
        mList2Empty = isList2Empty;
        mBinding = AudioOperateViewBinding.inflate(LayoutInflater.from(context), this, true);
        Resources resources = context.getResources();
        // The flags are stored before this return. With null data the colours stay at their
        // defaults, but setItemViewClickListener still disables or wires the entries according to
        // the flags.
        if (null == data) return;
        if (isList1Empty) {
            mBinding.tvShareUrl.setTextColor(resources.getColor(R.color.color_b7b7b7));
            mBinding.tvShareTxt.setTextColor(resources.getColor(R.color.color_b7b7b7));
        } else {
            mBinding.tvShareUrl.setTextColor(resources.getColor(R.color.txt_black));
            mBinding.tvShareTxt.setTextColor(resources.getColor(R.color.txt_black));
        }
        if (isList2Empty) {
            mBinding.tvShareTxtShort.setTextColor(resources.getColor(R.color.color_b7b7b7));
            mBinding.tvShareUrlShort.setTextColor(resources.getColor(R.color.color_b7b7b7));
        } else {
            mBinding.tvShareUrlShort.setTextColor(resources.getColor(R.color.txt_black));
            mBinding.tvShareTxtShort.setTextColor(resources.getColor(R.color.txt_black));
        }
    }

    /**
     * Call after construction; the flags chosen there decide which entries get the listener.
     */
    public void setItemViewClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        mBinding.tvDelete.setOnClickListener(mOnClickListener);
        // When the first list is empty, its entries get no listener and are made unclickable
        // through LayoutUtil; delete is wired either way.
        if (mList1Empty)
            LayoutUtil.isBtnCanClick(false, mBinding.tvShareUrl, mBinding.tvShareTxt);
        else {
            mBinding.tvShareUrl.setOnClickListener(mOnClickListener);
            mBinding.tvShareTxt.setOnClickListener(mOnClickListener);
        }
        if (mList2Empty)
            LayoutUtil.isBtnCanClick(false, mBinding.tvShareUrlShort, mBinding.tvShareTxtShort);
        else {
            // Unlike the first pair, the short pair is explicitly made clickable again when its
            // list has items.
            LayoutUtil.isBtnCanClick(true, mBinding.tvShareUrlShort, mBinding.tvShareTxtShort);
            mBinding.tvShareUrlShort.setOnClickListener(mOnClickListener);
            mBinding.tvShareTxtShort.setOnClickListener(mOnClickListener);
        }
    }
}
