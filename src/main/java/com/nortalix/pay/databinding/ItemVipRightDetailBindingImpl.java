/*
 * Maps the views of the privilege row into seven slots and copies the four strings of an
 * EquityCompareBean into its text views. setXmlmodel stores the model, sets dirty flag 0x1 and
 * asks for a rebind; invalidateAll sets flag 0x2. When the rebind runs, executeBindings takes and
 * clears the flags under the lock. If either flag is set, it writes equityName to tvTitle,
 * equityUnit to tvSubTitle, normalEquity to tvNormalRight and vipEquity to tvVipRight.
 */
package com.nortalix.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortalix.pay.BR;
import com.nortalix.pay.R;

/**
 * Binds an EquityCompareBean to a privilege row: its name, unit, normal and VIP contents.
 */
public class ItemVipRightDetailBindingImpl extends ItemVipRightDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // divider and tv_more are found by id into slots 5 and 6 and carry no bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.tv_more, 6);
    }

    public ItemVipRightDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 to 4 for the tagged root and text views, 5 and 6 for the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemVipRightDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot map, with slot 0 the root LinearLayout and 1 to 4 the tagged
        // text views, in the order the parent constructor takes them.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Only the tagged views have their binding tags cleared; divider and tv_more were found by
        // id.
        this.cl.setTag(null);
        this.tvNormalRight.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        this.tvVipRight.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means refresh everything. Under the 0x3 mask in executeBindings, it forces
                // the texts to be rewritten even when no model changed.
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
        // Only the xmlmodel variable is known here; an object of another type fails the cast with
        // a ClassCastException.
        if (BR.xmlmodel == variableId) {
            setXmlmodel((com.nortalix.common.model.EquityCompareBean) variable);
        }
        else {
            // Any other id returns false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setXmlmodel(@Nullable com.nortalix.common.model.EquityCompareBean Xmlmodel) {
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            // Marks the model dirty under the same lock executeBindings uses to read and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.xmlmodel);
        // The texts change on the next rebind pass, not inside this call.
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
            // Copying and clearing under the lock means a model set while bindings run raises a
            // fresh flag for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String xmlmodelEquityName = null;
        java.lang.String xmlmodelEquityUnit = null;
        java.lang.String xmlmodelNormalEquity = null;
        java.lang.String xmlmodelVipEquity = null;
        com.nortalix.common.model.EquityCompareBean xmlmodel = mXmlmodel;

        // Either flag, 0x1 or 0x2, causes the model to be read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all four strings null, which clears the texts.
                if (xmlmodel != null) {
                    // read xmlmodel.equityName
                    xmlmodelEquityName = xmlmodel.getEquityName();
                    // read xmlmodel.equityUnit
                    xmlmodelEquityUnit = xmlmodel.getEquityUnit();
                    // read xmlmodel.normalEquity
                    xmlmodelNormalEquity = xmlmodel.getNormalEquity();
                    // read xmlmodel.vipEquity
                    xmlmodelVipEquity = xmlmodel.getVipEquity();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNormalRight, xmlmodelNormalEquity);
            // TextViewBindingAdapter.setText skips the update when the text already matches, so a
            // rebind with unchanged strings leaves these views as they are.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, xmlmodelEquityUnit);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, xmlmodelEquityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVipRight, xmlmodelVipEquity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): xmlmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
