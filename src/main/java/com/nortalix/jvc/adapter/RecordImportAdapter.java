/*
 * Binds import-record rows through the data-binding variable xmlmodel and forwards row taps with
 * their position to mOnItemClickListener. The empty-state holder at position 0 shows ic_empty_list
 * and forwards taps to onNullViewItemClickListener.
 */
package com.nortalix.jvc.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.databinding.MyBindingAdapter;
import com.nortalix.lib_base.databinding.NullViewHolder;

public class RecordImportAdapter extends MyBindingAdapter {

    Context context;

    public RecordImportAdapter(Context context, int layoutId) {
        super(context, layoutId);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemBindingViewHolder) {
            // A bounds check: binding happens only for positions below the data size.
            if(mData != null && mData.size() > 0 && position + 1 <= mData.size()) {
                Object object = mData.get(position);
                ItemBindingViewHolder tempHolder = (ItemBindingViewHolder) holder;
                tempHolder.getmBinding().setVariable(BR.xmlmodel, object);
                tempHolder.getmBinding().executePendingBindings();

                // The position is captured at bind time, so the listener receives the index the
                // row had when it was last bound.
                holder.itemView.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                });

            }
        } else if(holder instanceof NullViewHolder) {
            // Only the empty-state holder at position 0 gets the image and the click listener.
            if(position == 0){
                holder.itemView.setOnClickListener(v -> {
                    if (onNullViewItemClickListener != null) {
                        onNullViewItemClickListener.onItemClick(v, position);
                    }
                });

                ImageView iv = holder.itemView.findViewById(R.id.iv);
                iv.setImageResource(R.mipmap.ic_empty_list);
            }
        }
    }
}
