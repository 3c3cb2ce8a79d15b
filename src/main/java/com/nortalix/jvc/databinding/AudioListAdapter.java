/*
 * Feeds a RecyclerView from a list of AudioListBean rows, each of which is either a section header
 * or an audio item. getItemViewType picks the row type from the bean's isHeader flag.
 * onCreateViewHolder inflates the matching layout into a binding holder, and onBindViewHolder
 * writes the row's bean into that binding. setmDate, remove and multipleChoose change the shared
 * mData list or its beans' check state, then redraw every row with notifyDataSetChanged.
 */
package com.nortalix.jvc.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.model.AudioListBean;
import com.nortalix.jvc.BR;
import com.nortalix.jvc.adapter.AudioHeaderViewHolder;
import com.nortalix.lib_base.databinding.AdapterType;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.databinding.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Data-binding list of audio rows under section headers: a header row inflates headerId, any
 * other row layoutId, and each row's binding gets its AudioListBean as the variable xmlmodel.
 */
public class AudioListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    private final int mLayoutId;
    private final int mHeaderId;
    /**
     * The caller's own list, as given to setmDate; remove takes rows out of it.
     */
    public List<AudioListBean> mData = new ArrayList<>();
    public OnItemClickListener mOnItemClickListener;

    public AudioListAdapter(Context context, int layoutId, int headerId) {
        mContext = context;
        mLayoutId = layoutId;
        mHeaderId = headerId;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the caller's reference rather than a copy, so the caller's later edits appear after
     * the next notify. A null list makes getItemCount return zero, so no row is bound.
     */
    public void setmDate(List<AudioListBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public AudioListBean getItem(int position) {
        return mData.get(position);
    }

    /**
     * List.remove drops the first element equal to item; if none matches, the list is unchanged
     * but every row is still redrawn.
     */
    public void remove(AudioListBean item) {
        mData.remove(item);
        notifyDataSetChanged();
    }

    /**
     * -1 checks every row, -2 unchecks every row, any other value toggles the row at that
     * position. Headers are never checked.
     */
    public void multipleChoose(int position) {
        // Example: on [header, a, b], -1 sets a and b checked and skips the header, and -2 does
        // the same with false.
        if (position == -1 || position == -2) {
            for (AudioListBean bean : mData) {
                if (!bean.isHeader) {
                    bean.t.setCheck(position == -1);
                }
            }
        } else {
            // position must be a valid index into mData; a header position changes nothing but
            // still triggers a full redraw.
            AudioListBean bean = getItem(position);
            if (!bean.isHeader) {
                bean.t.setCheck(!bean.t.isCheck());
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).isHeader ? AdapterType.TYPE_HEADER : AdapterType.TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == AdapterType.TYPE_HEADER) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, mHeaderId, parent, false);
            return new AudioHeaderViewHolder<>(binding);
        }
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, mLayoutId, parent, false);
        return new ItemBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header check must come first, because any holder that is not an
        // AudioHeaderViewHolder is cast to ItemBindingViewHolder.
        ViewDataBinding binding = holder instanceof AudioHeaderViewHolder
                ? ((AudioHeaderViewHolder<?>) holder).getmBinding()
                : ((ItemBindingViewHolder<?>) holder).getmBinding();
        binding.setVariable(BR.xmlmodel, mData.get(position));
        // Applies the new row at once rather than on the next frame, so a recycled view does not
        // briefly show the previous row's data.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
