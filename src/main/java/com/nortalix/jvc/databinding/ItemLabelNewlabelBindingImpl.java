/*
 * Binds a Label's punctuationtitle into the layout's only bound text view. The two image views are
 * exposed but not filled from the model. setXmlmodel and invalidateAll set bits in mDirtyFlags
 * under a lock and request a rebind. executeBindings then takes a snapshot of those bits, clears
 * them, and writes the title when either bit is set. Because the title is read only during that
 * pass, a change inside the same Label shows only after the model is set again or invalidateAll is
 * called.
 */
package com.nortalix.jvc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;

public class ItemLabelNewlabelBindingImpl extends ItemLabelNewlabelBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The image views go at slots 2 and 3; the root and the title view are found by tag at
        // slots 0 and 1.
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.iv_down, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemLabelNewlabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 4 is the highest index used (iv_down at 3) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemLabelNewlabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the two image views are passed to the base class; the title view stays a private
        // field of this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Queues an initial pass, so the title is set to null even when no model is ever given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces the all-ones starting value with only the invalidate
                // bit.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the xmlmodel id is accepted; any other id returns false, and a non-Label value
        // makes the cast throw.
        if (BR.xmlmodel == variableId) {
            setXmlmodel((com.nortalix.common.model.Label) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setXmlmodel(@Nullable com.nortalix.common.model.Label Xmlmodel) {
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            // The bit is set before the rebind request so the scheduled pass sees the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.xmlmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so field changes never cause a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together under the lock keeps updates that arrive
            // during the pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String xmlmodelPunctuationtitle = null;
        com.nortalix.common.model.Label xmlmodel = mXmlmodel;

        // The mask 0x3 matches both the model bit and the invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the title stays null, and the view is set to null text.
                if (xmlmodel != null) {
                    // read xmlmodel.punctuationtitle
                    xmlmodelPunctuationtitle = xmlmodel.getPunctuationtitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, xmlmodelPunctuationtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): xmlmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
