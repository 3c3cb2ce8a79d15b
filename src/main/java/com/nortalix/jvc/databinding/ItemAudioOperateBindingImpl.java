/*
 * Shows one AudioOperator as a label and an image. Its name becomes the filePlay text, and its ids
 * together with the icon_logo drawable go to MyBindingAdapterJustItem.showImage1 for iv. Setting
 * the model or calling invalidateAll sets a dirty bit and requests a rebind, and executeBindings
 * then clears the bits and writes both views. A null model leaves the name null and ids 0, and
 * both are still passed on.
 */
package com.nortalix.jvc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortalix.common.model.AudioOperator;
import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;

public class ItemAudioOperateBindingImpl extends ItemAudioOperateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All three views carry binding tags, so none of them is looked up by ID.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAudioOperateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 is iv and 2 is filePlay, matching the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAudioOperateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.filePlay.setTag(null);
        this.iv.setTag(null);
        // The root is kept privately because the base type exposes only the two child views; its
        // tag is cleared like theirs.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits with 0x2, which the pass treats like a model change.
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
        // Only BR.xmlmodel is accepted; other IDs return false, and a value that is not an
        // AudioOperator fails the cast.
        if (BR.xmlmodel == variableId) {
            setXmlmodel((AudioOperator) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setXmlmodel(@Nullable AudioOperator Xmlmodel) {
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.xmlmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so edits inside the current AudioOperator appear only after
        // setXmlmodel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a change during the pass schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int xmlmodelIds = 0;
        java.lang.String xmlmodelName = null;
        com.nortalix.common.model.AudioOperator xmlmodel = mXmlmodel;

        if ((dirtyFlags & 0x3L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.ids
                    xmlmodelIds = xmlmodel.getIds();
                    // read xmlmodel.name
                    xmlmodelName = xmlmodel.getName();
                }
        }
        // With neither 0x1 nor 0x2 set, neither view is written.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filePlay, xmlmodelName);
            // On each pass the fallback drawable is resolved through AppCompatResources from the
            // image view's own context.
            com.nortalix.lib_base.databinding.MyBindingAdapterJustItem.showImage1(this.iv, xmlmodelIds, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.iv.getContext(), R.drawable.icon_logo));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
