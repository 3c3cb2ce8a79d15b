/*
 * Keeps a footer row's data binding and uses the binding's root view as the RecyclerView item
 * view; getmBinding returns that binding.
 */
package com.nortalix.lib_base.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class FooterViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    protected final T mBinding;
    public T getmBinding() {
        return mBinding;
    }

    public FooterViewHolder(T binding) {
        super(binding.getRoot());
        this.mBinding = binding;
    }
}
