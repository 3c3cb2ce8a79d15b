/*
 * Binds message rows through data binding and sends each row click to the item listener with its
 * position. For the empty-list placeholder holder, only position 0 is filled, with the
 * null_bg_orders image and the msg_list_null text, and its click goes to the null-view listener.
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

public class MsgAdapter extends MyBindingAdapter {

    Context context;

    public MsgAdapter(Context context, int layout) {
        super(context, layout);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemBindingViewHolder) {
            // A position at or past mData's size binds nothing.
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
        } else if (holder instanceof NullViewHolder) {
            // Placeholder positions other than 0 return without content or listener.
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
            // The string resource id is set directly on the view, with no Context lookup needed.
            textView.setText(R.string.msg_list_null);
        }

    }

}
