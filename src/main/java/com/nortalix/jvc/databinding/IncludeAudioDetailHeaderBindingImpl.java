/*
 * Binds an AudioInfo into the header by writing its title and creation time into tvTitle and
 * tvCreateTime. setXmlmodel stores the model, raises dirty flag 0, notifies observers of property
 * 15 and requests a rebind. executeBindings later takes the flags, and if either bit is set it
 * writes both texts. Each method that touches mDirtyFlags does so under the instance lock.
 */
package com.nortalix.jvc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.jvc.R;

public class IncludeAudioDetailHeaderBindingImpl extends IncludeAudioDetailHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids take slots 1 to 3, and the root takes slot 0, so mapBindings is asked for 4
        // slots.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_title_edit, 2);
        sViewsWithIds.put(R.id.tv_create_time, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludeAudioDetailHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private IncludeAudioDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 1 so that the first pass runs even with no model: dirtyFlags & 0x3 is 0x2,
        // which is non-zero, so both texts are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (15 == variableId) {
            setXmlmodel((com.nortalix.common.model.AudioInfo) variable);
        }
        else {
            // Any other id leaves the model unchanged and returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setXmlmodel(@Nullable com.nortalix.common.model.AudioInfo Xmlmodel) {
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 15 that setVariable accepts, so property observers hear about the new
        // model before the rebind is scheduled.
        notifyPropertyChanged(15);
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
        com.nortalix.common.model.AudioInfo xmlmodel = mXmlmodel;

        // The mask 0x3 covers flag 0 from setXmlmodel and flag 1 from invalidateAll, so either one
        // rewrites both texts.
        if ((dirtyFlags & 0x3L) != 0) {
            if (xmlmodel != null) {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, xmlmodel.getTitle());
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime, xmlmodel.getCreatedAt());
            } else {
                // A null model clears both texts instead of leaving the previous values on screen.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, null);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreateTime, null);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
