package com.nortalix.jvc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;

public class ItemLabelGrayBindingImpl extends ItemLabelGrayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_center, 3);
        // Id-only views take slots 3 to 5. Root ConstraintLayout is slot 0, and tvName and tvTime
        // are slots 1 and 2.
        sViewsWithIds.put(R.id.iv, 4);
        sViewsWithIds.put(R.id.tv_edit, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLabelGrayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots cover the root, the two bound text views and the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemLabelGrayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone marks everything dirty, because the rebind check uses mask 0x3.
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
            // Sets bit 0 without clearing bit 1, so a pending full rebind survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.xmlmodel);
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
            // Snapshot and clear under the lock, so a model set during this pass triggers a
            // further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int xmlmodelPunctuationtime = 0;
        java.lang.String xmlmodelPunctuationtitle = null;
        java.lang.String xmlmodelPunctuationtimeInDateUtilNumberToTime = null;
        com.nortalix.common.model.Label xmlmodel = mXmlmodel;

        // punctuationtime is integer-divided by 1000 before formatting, for example 61500 becomes
        // 61. With a null model, 0 is still passed to numberToTime.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the title null and the time 0, and both are still written to
                // the views.
                if (xmlmodel != null) {
                    // read xmlmodel.punctuationtitle
                    xmlmodelPunctuationtitle = xmlmodel.getPunctuationtitle();
                    // read xmlmodel.punctuationtime
                    xmlmodelPunctuationtime = xmlmodel.getPunctuationtime();
                }


                // read com.nortalix.lib_base.util.DateUtil.numberToTime(xmlmodel.punctuationtime / 1000)
                xmlmodelPunctuationtimeInDateUtilNumberToTime = com.nortalix.lib_base.util.DateUtil.numberToTime(xmlmodelPunctuationtime / 1000);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, xmlmodelPunctuationtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, xmlmodelPunctuationtimeInDateUtilNumberToTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): xmlmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
