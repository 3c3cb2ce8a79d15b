/*
 * Binds feedback items through data binding, forwards row clicks, and shrinks the price label's
 * text size as its text gets longer.
 */
package com.nortalix.jvc.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.databinding.MyBindingAdapterJustItem;
import com.nortalix.lib_base.util.SPUtil;

public class FeedbackAdapter extends MyBindingAdapterJustItem {

    Context context;

    public FeedbackAdapter(Context context, int resId) {
        super(context, resId);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips binding for other holder types, an empty list, or a position past the end.
        if (holder instanceof ItemBindingViewHolder && mData != null && mData.size() > 0 && position + 1 <= mData.size()) {
            Object itemData = mData.get(position);
            ((ItemBindingViewHolder) holder).getmBinding().setVariable(BR.xmlmodel, itemData);
            ((ItemBindingViewHolder) holder).getmBinding().executePendingBindings();

            // Reports the position captured at bind time.
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            });

            TextView tvPrice = holder.itemView.findViewById(R.id.tv_price);

            // The label length is read after executePendingBindings, so it reflects the bound
            // text. Unless system_fontsize is stored as exactly 1.4, size steps down with length:
            // up to 2 chars gives 16, 3 gives 15, 4 gives 13, and 5 or more gives 11. For example,
            // "99" is 16 and "1999" is 13. At 1.4, every length gets 11.
            if ((Float) SPUtil.get("system_fontsize", 1.f) != 1.4F) {

                if (tvPrice.length() < 3) {
                    tvPrice.setTextSize(16);
                } else if (tvPrice.length() < 4) {
                    tvPrice.setTextSize(15);
                } else if (tvPrice.length() < 5) {
                    tvPrice.setTextSize(13);
                } else {
                    tvPrice.setTextSize(11);
                }
            } else {
                tvPrice.setTextSize(11);
            }

        }
    }

}
