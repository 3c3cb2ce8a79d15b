/*
 * RecyclerView adapter that binds each data item to its row layout through data binding. Row taps
 * are forwarded to the item click listener along with the row position.
 */
package com.nortalix.jvc.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.jvc.BR;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.databinding.MyBindingAdapterJustItem;

public class VipAdapter extends MyBindingAdapterJustItem {

    Context context;


    public VipAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Skips binding unless the holder is a binding holder and position lies inside mData.
        // (position + 1) <= size is the same as position < size.
        if (holder instanceof ItemBindingViewHolder && mData != null && mData.size() > 0 && (position + 1) <= mData.size() ) {
            Object item = mData.get( position );
            ItemBindingViewHolder itemBindingViewHolder = (ItemBindingViewHolder) holder;
            //绑定数据
            itemBindingViewHolder.getmBinding().setVariable(BR.xmlmodel, item);
            // Runs the binding now rather than on the next frame, so a recycled row never shows
            // the previous item's values.
            itemBindingViewHolder.getmBinding().executePendingBindings();

            // The listener is replaced on every bind and reports the position captured at bind
            // time.
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
        }
    }



}
