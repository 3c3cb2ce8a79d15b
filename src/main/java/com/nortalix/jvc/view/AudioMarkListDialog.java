/*
 * Lists audio marks in a RecyclerView inside a dialog and passes each row action to an
 * ItemInteractionListener. The constructor copies the given marks into its own list, which the
 * adapter displays, and shows an empty image when that list has no marks. A play tap leaves only
 * the tapped mark flagged as playing. Delete and rename only call the listener, which later calls
 * notifyItemRemoved or notifyItemChanged so that the list and the screen stay in step.
 */
package com.nortalix.jvc.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.nortalix.common.model.MarkListBean;
import com.nortalix.jvc.R;
import com.nortalix.jvc.adapter.AudioMarkListAdapter;
import com.nortalix.jvc.databinding.AudioMarkListDialogLayoutBinding;
import com.nortalix.lib_base.view.dialog.BaseDialogViewWrapper;
import com.nortalix.lib_common_ui.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AudioMarkListDialog extends BaseDialogViewWrapper {
    private final List<MarkListBean> mList = new ArrayList<>();
    private final AudioMarkListAdapter mAdapter;
    @Override
    public void setDialog(Dialog dialog) {
        mDialog = dialog;
    }

    private AudioMarkListDialogLayoutBinding mBinding;
    private final ItemInteractionListener mListener;

    public AudioMarkListDialog(Context context) {
        // Starts with no marks, so the empty image is visible.
        this(context, null, null);
    }

    public AudioMarkListDialog(Context context, List<MarkListBean> data, ItemInteractionListener l) {
        super(context);
        mBinding = AudioMarkListDialogLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        if (data != null) mList.addAll(data);
        mListener = l;
        mAdapter = new AudioMarkListAdapter(R.layout.item_audio_mark_layout, mList);
        mBinding.rvMark.setLayoutManager(new LinearLayoutManager(context));
        mBinding.rvMark.addItemDecoration(new SimpleDividerItemDecoration(context, SizeUtils.dp2px(12f)));
        mBinding.rvMark.setAdapter(mAdapter);
        mBinding.ivEmpty.setVisibility(mList.isEmpty() ? VISIBLE : GONE);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MarkListBean bean = adapter.getItem(position);
            if (null == bean) return;
            if (view.getId() == R.id.iv_mark_play) {
                // A second tap on the mark that is playing stops playback and clears the flag on
                // that row only.
                if (bean.isPlaying()) {
                    mListener.doStop();
                    mList.get(position).setPlaying(false);
                    adapter.notifyItemChanged(position);
                } else {
                    // The tapped mark's time is passed as the start point, and then the loop flags
                    // the tapped row and clears any other playing row. For example, if row 1 is
                    // playing and row 3 is tapped, rows 1 and 3 are refreshed and the others are
                    // left alone.
                    mListener.doPlay(bean.getMarkTime());
                    for (int i = 0; i < mList.size(); i++) {
                        if (i == position) {
                            mList.get(i).setPlaying(true);
                            adapter.notifyItemChanged(i);
                        } else if (mList.get(i).isPlaying()) {
                            mList.get(i).setPlaying(false);
                            adapter.notifyItemChanged(i);
                        }
                    }
                }
            } else if (view.getId() == R.id.iv_mark_delete) {
                // Deletion is left to the listener; the row stays in the list until
                // notifyItemRemoved is called with the same position.
                mListener.doDelete(bean, position);
            } else if (view.getId() == R.id.iv_mark_edit) {
                mListener.doRename(bean, position);
            }
        });
    }

    public void notifyItemChanged(int position) {
        mAdapter.notifyItemChanged(position);
    }

    /**
     * The mark is removed from the shared list before the adapter is notified, so the adapter's
     * count already matches. The empty image is then checked again and appears once the last mark
     * is gone.
     */
    public void notifyItemRemoved(int position) {
        mList.remove(position);
        mAdapter.notifyItemRemoved(position);
        mBinding.ivEmpty.setVisibility(mList.isEmpty() ? VISIBLE : GONE);
    }

    public interface ItemInteractionListener {
        /**
         * Called with getMarkTime of the tapped mark.
         */
        void doPlay(int playSecond);

        void doStop();

        void doDelete(MarkListBean bean, int position);

        void doRename(MarkListBean bean, int position);
    }
}
