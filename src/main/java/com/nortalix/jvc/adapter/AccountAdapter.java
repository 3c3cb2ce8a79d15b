/*
 * Binds Identity items into a single-type RecyclerView list: each row gets its model as the
 * data-binding variable xmlmodel, passes taps on the whole row to the item click listener, and
 * loads the company image into the row's avatar view. mData and the listener come from the base
 * adapter.
 */
package com.nortalix.jvc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.model.Identity;
import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.ItemBindingViewHolder;
import com.nortalix.lib_base.databinding.MyBindingAdapterJustItem;
import com.nortalix.lib_base.img.imageloader.ImageLoaderFactory;

public class AccountAdapter extends MyBindingAdapterJustItem {
    Context context;

    public AccountAdapter(@NonNull Context context, int itemLayoutId) {
        super(context, itemLayoutId);
        this.context = context;
    }

    ImageView ivHead;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        if (holder instanceof ItemBindingViewHolder) {
            // position + 1 <= size is the same as position < size, so a position past the data
            // (for example 3 with three items) leaves the row unbound instead of throwing.
            if (mData != null && mData.size() > 0 && (position + 1) <= mData.size()) {
                Identity xmlmodel = (Identity) mData.get(position);
                ItemBindingViewHolder myViewHolder = (ItemBindingViewHolder) holder;
                // executePendingBindings applies the new model immediately rather than on the next
                // frame, so a recycled row doesn't briefly show the previous item.
                myViewHolder.getmBinding().setVariable(BR.xmlmodel, xmlmodel);
                myViewHolder.getmBinding().executePendingBindings();

                //设置事件
                myViewHolder.itemView.setOnClickListener(v -> {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position);
                    }
                });

                //加载头像
                ivHead = holder.itemView.findViewById(R.id.iv_head);
                // R.mipmap.icon_logo is passed to the loader as the default image for the avatar.
                ImageLoaderFactory.getLoader().displayImage(ivHead,xmlmodel.getCompanyimage(), R.mipmap.icon_logo);

            }
        }
    }

}
