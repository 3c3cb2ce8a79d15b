/*
 * Connects the views of fragment_custon_eq to the base class fields and keeps the rebind
 * bookkeeping for a layout that sets no values. mapBindings fills a thirteen-slot array, with the
 * root in slot 0 and the twelve ids from sViewsWithIds in slots 1 to 12. The private constructor
 * casts each slot into place. invalidateAll raises the single dirty flag, hasPendingBindings
 * reports it, and executeBindings clears it, all under the same lock.
 */
package com.nortalix.jvc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.jvc.R;

public class FragmentCustonEqBindingImpl extends FragmentCustonEqBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.stl_custom, 1);
        sViewsWithIds.put(R.id.iv_rename, 2);
        // Bars are numbered by rising frequency, from 32 Hz at slot 3 up to 16 kHz at slot 12. The
        // constructor reads them back by slot; for example, seekbar125hz comes from bindings[5].
        sViewsWithIds.put(R.id.seekbar_32hz, 3);
        sViewsWithIds.put(R.id.seekbar_62hz, 4);
        sViewsWithIds.put(R.id.seekbar_125hz, 5);
        sViewsWithIds.put(R.id.seekbar_250hz, 6);
        sViewsWithIds.put(R.id.seekbar_500hz, 7);
        sViewsWithIds.put(R.id.seekbar_1k, 8);
        sViewsWithIds.put(R.id.seekbar_2k, 9);
        sViewsWithIds.put(R.id.seekbar_4k, 10);
        sViewsWithIds.put(R.id.seekbar_8k, 11);
        sViewsWithIds.put(R.id.seekbar_16k, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCustonEqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentCustonEqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.nortalix.jvc.view.VerticalSeekBarWithDot) bindings[5]
            , (com.nortalix.jvc.view.VerticalSeekBarWithDot) bindings[12]
            , (com.nortalix.jvc.view.VerticalSeekBarWithDot) bindings[8]
            , (com.nortalix.jvc.view.VerticalSeekBarWithDot) bindings[6]
            , (com.nortalix.jvc.view.VerticalSeekBarWithDot) bindings[9]
            , (com.nortalix.jvc.view.VerticalSeekBarWithDot) bindings[3]
            , (com.nortalix.jvc.view.VerticalSeekBarWithDot) bindings[10]
            , (com.nortalix.jvc.view.VerticalSeekBarWithDot) bindings[7]
            , (com.nortalix.jvc.view.VerticalSeekBarWithDot) bindings[4]
            , (com.nortalix.jvc.view.VerticalSeekBarWithDot) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root tag before setRootTag stores this binding on the root, so that a later
        // bind call can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, so a full invalidation is just 0x1; this also replaces
                // the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until executeBindings runs; after that, only another
            // invalidateAll makes it true again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is written to the views; the pass only clears the flag so that
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
