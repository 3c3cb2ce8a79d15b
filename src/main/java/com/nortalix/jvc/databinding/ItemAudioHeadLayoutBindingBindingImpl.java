/*
 * Copies the header text of a bound AudioListBean into the itemListTatle TextView. setXmlmodel
 * stores the model and sets one dirty bit, invalidateAll sets another, and both request a rebind;
 * executeBindings later takes and clears the bits under the object lock and writes the text when
 * either bit is set. No fields of the model are observed, so a changed header shows only after
 * setXmlmodel or invalidateAll runs again.
 */
package com.nortalix.jvc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemAudioHeadLayoutBindingBindingImpl extends ItemAudioHeadLayoutBindingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAudioHeadLayoutBindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * mapBindings fills two slots: slot 0 is the root LinearLayout and slot 1 the text view;
     * clearing their tags afterwards drops the markers the library used to find them.
     */
    private ItemAudioHeadLayoutBindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.itemListTatle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the invalidation bit so the first pass writes the text even if no model is ever
        // set.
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
            setXmlmodel((com.nortalix.common.model.AudioListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setXmlmodel(@Nullable com.nortalix.common.model.AudioListBean Xmlmodel) {
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed; the text updates on the next binding pass rather
            // than inside this call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock means a setter running during this pass sets a
            // fresh bit and triggers another pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingExpressionXmlmodelHeader = null;
        com.nortalix.common.model.AudioListBean xmlmodel = mXmlmodel;

        // Mask 0x3 covers both the model bit and the invalidation bit; a fresh binding given a
        // model holds 0x2 | 0x1 = 0x3, so the header is read, while a null model leaves the text
        // null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (xmlmodel != null) {
                    // read xmlmodel.header
                    androidXDatabindingExpressionXmlmodelHeader = xmlmodel.header;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemListTatle, androidXDatabindingExpressionXmlmodelHeader);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): xmlmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
