/*
 * Binds the separate-speaker layout and routes clicks on tvConfirm to the bound
 * OnViewClickListener. One click callback with source id 1 is attached to tvConfirm on the first
 * executeBindings. On a click it calls _internalCallbackOnClick, which reads mClickListener at
 * that moment. Because the listener is looked up at click time, a new one set through
 * setClickListener takes effect without reattaching the callback. Two dirty bits are used: 0x1 for
 * a new listener and 0x2 for a full invalidation.
 */
package com.nortalix.jvc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.jvc.R;

public class AudioSeparateSpeakerViewBindingImpl extends AudioSeparateSpeakerViewBinding implements com.nortalix.jvc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        // tvConfirm is not listed here; it takes slot 3 through its own tag, which the constructor
        // clears after mapping.
        sViewsWithIds.put(R.id.rcv_separate_count, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public AudioSeparateSpeakerViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AudioSeparateSpeakerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's order: the RecyclerView from slot 2,
        // tvConfirm from slot 3 and tvTitle from slot 1.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag that mapBindings read to place tvConfirm in slot 3.
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, and executeBindings attaches the click callback only when
                // that bit is dirty. The callback is therefore set on the first pass and after
                // each invalidateAll, but not after setClickListener alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The 1 is the same property id that setClickListener passes to notifyPropertyChanged. Any
        // other id returns false, which tells the caller the variable was not taken.
        if (1 == variableId) {
            setClickListener((com.nortalix.lib_base.databinding.OnViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.nortalix.lib_base.databinding.OnViewClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Marks the listener as changed. The callback already reads mClickListener at click
            // time, so no view needs updating for this bit.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 1 changed before the rebind is queued.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;

        // Example: a fresh binding has flags 0x2, so the first pass attaches mCallback1. A later
        // setClickListener sets only 0x1, so this test fails and the existing callback stays in
        // place.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvConfirm.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        // A null listener turns the click into a no-op instead of throwing.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // The range 1 to 1 accepts only the callback created with source id 1.
        if (clickListenerJavaLangObjectNull && sourceId >= 1 && sourceId <= 1) {

            clickListener.onViewClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
