/*
 * Binds order rows through data binding. A click on the row or on its tv_apply_invoice view goes
 * to the item listener with the row's position. For the empty-list placeholder, only position 0 is
 * filled, with the null_bg_orders image and the purchase_list_null text, and its click goes to the
 * null-view listener.
 */
package com.nortalix.jvc.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.databinding.MyBindingAdapter;
import com.nortalix.lib_base.databinding.NullViewHolder;

public class OrderAdapter extends MyBindingAdapter {

    Context context;

    public OrderAdapter(Context context, int layout) {
        super(context, layout);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemBindingViewHolder) {
            // position + 1 > size is the same as position >= size, which returns without binding.
            if (mData == null || mData.size() <= 0 || position + 1 > mData.size()) {
                return;
            }

            Object objectXmlModel = mData.get(position);

            ((ItemBindingViewHolder) holder).getmBinding().setVariable(BR.xmlmodel, objectXmlModel);
            ((ItemBindingViewHolder) holder).getmBinding().executePendingBindings();

            holder.itemView.setOnClickListener(v -> {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });

            // Sends to the same listener as the row click. The view passed in tells the listener
            // that the tv_apply_invoice view was tapped.
            holder.itemView.findViewById(R.id.tv_apply_invoice).setOnClickListener(v -> {
                if (null != mOnItemClickListener) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });
        } else if (holder instanceof NullViewHolder) {
            // Only the first placeholder position is filled.
            if (position != 0)
                return;

            holder.itemView.setOnClickListener(v -> {
                if (null != onNullViewItemClickListener) {
                    onNullViewItemClickListener.onItemClick(v, position);
                }
            });

            ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.iv);
            imageView.setImageResource(R.mipmap.null_bg_orders);
            TextView textView = (TextView) holder.itemView.findViewById(R.id.tv);
            textView.setText(context.getResources().getString(R.string.purchase_list_null));
        }

    }
}
