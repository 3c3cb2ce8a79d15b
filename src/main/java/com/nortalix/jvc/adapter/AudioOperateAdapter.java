/*
 * Binds each item of a single-type RecyclerView list to its row through the data-binding variable
 * xmlmodel and reports taps on the whole row, with the bound position, to the item click listener
 * that comes with mData from the base adapter. Items are handled as plain Objects, so any model
 * the row layout's binding accepts can be used.
 */
package com.nortalix.jvc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.jvc.BR;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.databinding.MyBindingAdapterJustItem;

public class AudioOperateAdapter extends MyBindingAdapterJustItem {
    Context context;

    public AudioOperateAdapter(@NonNull Context context, int itemLayoutId) {
        super(context, itemLayoutId);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof ItemBindingViewHolder) {
            // position + 1 <= size is the same test as position < size; a position outside the
            // data leaves the row as it was.
            if (mData != null && mData.size() > 0 && (position + 1) <= mData.size()) {
                Object xmlmodel = mData.get(position);
                ItemBindingViewHolder myViewHolder = (ItemBindingViewHolder) holder;
                myViewHolder.getmBinding().setVariable(BR.xmlmodel, xmlmodel);
                myViewHolder.getmBinding().executePendingBindings();

                //设置事件
                myViewHolder.itemView.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                });

            }
        }
    }

}
