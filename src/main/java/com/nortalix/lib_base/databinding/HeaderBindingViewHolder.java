/*
 * Wraps a header row's data binding: its root becomes the ViewHolder's item view, and the binding
 * stays reachable by subclasses and through getmBinding.
 */
package com.nortalix.lib_base.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class HeaderBindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    protected final T mBinding;

    public HeaderBindingViewHolder(T binding) {
        super(binding.getRoot());
        this.mBinding = binding;
    }

    public T getmBinding() {
        return mBinding;
    }

}
