/*
 * Offers a three-column grid of speaker-count choices inside a dialog and reports the picked value
 * when confirm is tapped. The list holds counts 2 to 10, followed by -1 for no separation and 0
 * for automatic. The adapter tracks the selection, and its getPickCount supplies the value passed
 * to the ValidOnClickListener.
 */
package com.nortalix.jvc.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.model.SeparateCountBean;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.SpeakerSeparateAdapter;
import com.nortalix.jvc.databinding.AudioSeparateSpeakerViewBinding;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_base.view.dialog.BaseDialogViewWrapper;
import com.nortalix.lib_common_ui.antishake.AntiShake;

import java.util.ArrayList;
import java.util.List;

public class AudioSeparateSpeakerCountView extends BaseDialogViewWrapper implements OnViewClickListener {
    private ValidOnClickListener mListener;
    private SpeakerSeparateAdapter mAdapter;
    private List<SeparateCountBean> mList = new ArrayList<>();

    /**
     * Only calls super: no layout, grid or adapter is created.
     */
    public AudioSeparateSpeakerCountView(Context context) {
        super(context);
    }

    public AudioSeparateSpeakerCountView(Context context, int count) {
        super(context);
        AudioSeparateSpeakerViewBinding mBinding = AudioSeparateSpeakerViewBinding.inflate(LayoutInflater.from(context), this, true);
        // Data binding sends the layout's clicks to onViewClick through this listener.
        mBinding.setClickListener(this);

        mAdapter = new SpeakerSeparateAdapter(context, R.layout.item_separate_count);
        // i runs from 0 to 8, giving counts i + 2 from 2 to 10, and each label is formatted with
        // its own count; for example, i = 0 gives 2.
        for (int i = 0; i < 9; i++) {
            mList.add(new SeparateCountBean(i + 2, String.format(context.getString(R.string.record_speaker_separate_count), i + 2)));
        }
        // -1：不区分说话人，0：自动识别
        mList.add(new SeparateCountBean(-1, context.getString(R.string.record_speaker_separate_no)));
        mList.add(new SeparateCountBean(0, context.getString(R.string.record_speaker_separate_auto)));
        mBinding.rcvSeparateCount.setLayoutManager(new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false));
        mBinding.rcvSeparateCount.setAdapter(mAdapter);
        mAdapter.setmDate(mList);
        mAdapter.isShowFooter(false);
        mBinding.rcvSeparateCount.setAdapter(mAdapter);

    }

    @Override
    public void onViewClick(View v) {
        if (AntiShake.check(v)) {
            return;
        }
        // Only the confirm button responds: the dialog is closed first, then the listener receives
        // the adapter's picked count.
        if (v.getId() == R.id.tv_confirm) {
            if (null != mDialog && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            if (null != mListener) {
                mListener.valid(mAdapter.getPickCount());
            }
        }
    }

    @Override
    public void setDialog(Dialog dialog) {
        mDialog = dialog;
    }

    /**
     * Without a listener, confirming only closes the dialog.
     */
    public void setValidClickListener(ValidOnClickListener listener) {
        mListener = listener;
    }

    public interface ValidOnClickListener {
        void valid(int pickedCount);
    }

}
