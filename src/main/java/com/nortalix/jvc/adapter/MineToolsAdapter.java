/*
 * Binds each tool entry's model into its item's data binding and sends row clicks to the item
 * listener with the bound position.
 */
package com.nortalix.jvc.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.jvc.BR;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.databinding.MyBindingAdapterJustItem;

public class MineToolsAdapter extends MyBindingAdapterJustItem {
    Context context;

    public MineToolsAdapter(Context context, int layout) {
        super(context, layout);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemBindingViewHolder) {
            // position + 1 > size means position >= size, so an out-of-range position returns
            // before touching the holder.
            if (mData == null || mData.size() <= 0 || position + 1 > mData.size()) {
                return;
            }

            Object objectXmlModel = mData.get(position);

            ((ItemBindingViewHolder) holder).getmBinding().setVariable(BR.xmlmodel, objectXmlModel);
            ((ItemBindingViewHolder) holder).getmBinding().executePendingBindings();

            // The position is captured when the row is bound, so the listener gets the index the
            // row had at that time.
            holder.itemView.setOnClickListener(v -> {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
        }

    }
}
