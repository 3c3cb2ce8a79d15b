/*
 * Binds coupon models to list rows through the xmlmodel variable and forwards whole-row clicks
 * with their position. When the base adapter supplies its empty-state holder, position 0 is filled
 * with the coupon empty image and text. Clicks on that empty view go to the empty-view listener.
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

public class CouponAdapter extends MyBindingAdapter {
    Context context;
    public CouponAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemBindingViewHolder) {
            // position + 1 <= size is the same as position < size, so binding never reads past the
            // list.
            if (mData != null && mData.size() > 0 && position + 1 <= mData.size()) {
                Object item = mData.get(position);
                ItemBindingViewHolder vh = (ItemBindingViewHolder) holder;
                vh.getmBinding().setVariable(BR.xmlmodel, item);
                //立即刷新绑定
                vh.getmBinding().executePendingBindings();
                // The click reports the position captured at bind time.
                holder.itemView.setOnClickListener(view -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, position);
                    }
                });
            }

        }else if(holder instanceof NullViewHolder){
            // Only position 0 of the empty-state holder is filled in.
            if(position == 0){
                ((NullViewHolder) holder).itemView.setOnClickListener(view -> {
                    if (onNullViewItemClickListener != null) {
                        onNullViewItemClickListener.onItemClick(view, position);
                    }
                });
                ImageView iv = holder.itemView.findViewById(R.id.iv);
                iv.setImageResource(R.mipmap.null_bg_orders);
                TextView tv = holder.itemView.findViewById(R.id.tv);
                tv.setText(R.string.coupon_list_null);
            }
        }
    }
}
