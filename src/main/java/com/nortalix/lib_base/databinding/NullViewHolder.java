/*
 * Keeps the data binding for an empty-state row, using its root as the item view. onItemClick
 * relays the view and position to the package-private onNullViewItemClickListener field. The call
 * is ignored while that field is null.
 */
package com.nortalix.lib_base.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class NullViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder implements OnNullViewItemClickListener {

    protected final T mBinding;
    public T getmBinding() {
        return mBinding;
    }
    OnNullViewItemClickListener onNullViewItemClickListener;

    public NullViewHolder(T binding) {
        super(binding.getRoot());
        this.mBinding = binding;
    }

    @Override
    public void onItemClick(View v, int position) {
        if (null != onNullViewItemClickListener) {
            onNullViewItemClickListener.onItemClick(v, position);
        }
    }
}
