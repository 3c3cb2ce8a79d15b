/*
 * Keeps an item row's data binding, using its root as the ViewHolder's item view, and can forward
 * clicks to a public OnItemClickListener. onClick passes the clicked view and getPosition() to
 * that listener and does nothing while it is null.
 */
package com.nortalix.lib_base.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ItemBindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected final T mBinding;
    public OnItemClickListener mOnItemClickListener;
    public View.OnLongClickListener mOnItemLongClickListener;

    public T getmBinding() {
        return mBinding;
    }

    public ItemBindingViewHolder(T binding) {
        super(binding.getRoot());
        this.mBinding = binding;
    }

    @Override
    public void onClick(View v) {
        if (null != mOnItemClickListener) {
            mOnItemClickListener.onItemClick(v, getPosition());
        }
    }
}
