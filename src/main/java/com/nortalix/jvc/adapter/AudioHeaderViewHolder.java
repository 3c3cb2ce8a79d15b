/*
 * Holds a header row's data binding, whose root becomes the item view, and when used as a click
 * listener forwards the click with getPosition() to mOnItemClickListener.
 */
package com.nortalix.jvc.adapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.lib_base.databinding.OnItemClickListener;

public class AudioHeaderViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected final T mBinding;
    public OnItemClickListener mOnItemClickListener;

    public AudioHeaderViewHolder(T mBinding) {
        super(mBinding.getRoot());

        this.mBinding = mBinding;
    }



    public T getmBinding() {
        return mBinding;
    }

    @Override
    public void onClick(View v) {
        // Nothing is reported until someone assigns mOnItemClickListener, and the constructor does
        // not register this holder as a listener on any view.
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(v, getPosition());
        }
    }

}
