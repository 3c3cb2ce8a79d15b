/*
 * Binds invoice rows through data binding and sends each row click to the item listener with its
 * position. When the placeholder holder appears at position 0, it shows the null_bg_invoices image
 * and the invoice_list_null text and sends its click to the null-view listener.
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

public class InvoiceAdapter extends MyBindingAdapter {
    Context context;

    public InvoiceAdapter(Context context, int layout) {
        super(context, layout);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemBindingViewHolder) {
            // position + 1 > size means position >= size, so such a call returns and leaves the
            // holder untouched.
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
            // Only position 0 is filled. Other placeholder positions return before any listener or
            // content is set.
            if (position != 0)
                return;

            holder.itemView.setOnClickListener(v -> {
                if (null != onNullViewItemClickListener) {
                    onNullViewItemClickListener.onItemClick(v, position);
                }
            });

            ImageView imageView = (ImageView) holder.itemView.findViewById(R.id.iv);
            imageView.setImageResource(R.mipmap.null_bg_invoices);

            TextView textView = (TextView) holder.itemView.findViewById(R.id.tv);
            textView.setText(context.getResources().getString(R.string.invoice_list_null));
        }

    }


}
