/*
 * Concrete binding for the tool row: mapBindings finds the LinearLayout root, the icon and the
 * name in three tagged slots, and executeBindings copies the model's icon and name resource ids
 * into them. setXmlmodel raises bit 0x1 and invalidateAll sets 0x2; either bit inside the 0x3 mask
 * makes the next pass read the model afresh. All state lives in mXmlmodel and mDirtyFlags. The
 * mask is read and cleared under the object lock, so a change that arrives mid-pass triggers
 * another pass.
 */
package com.nortalix.jvc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

/**
 * Binds one tool: the icon and name resources of xmlmodel.
 */
public class ItemMineToolsBindingImpl extends ItemMineToolsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMineToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, all tagged: 0 is the LinearLayout root, 1 the icon and 2 the name; none are
        // looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMineToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivIcon.setTag(null);
        this.tvName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root has no public field, so it is kept here, and its tag is cleared like the
        // others.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Id 15 routes to setXmlmodel; a value of any other type fails the cast with a
        // ClassCastException.
        if (15 == variableId) {
            setXmlmodel((com.nortalix.common.model.MineTools) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setXmlmodel(@Nullable com.nortalix.common.model.MineTools Xmlmodel) {
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The zero defaults stand for a missing model and are what the views receive when xmlmodel
        // is null.
        int xmlmodelIconRes = 0;
        int xmlmodelNameRes = 0;
        com.nortalix.common.model.MineTools xmlmodel = mXmlmodel;

        if ((dirtyFlags & 0x3L) != 0) {
                if (xmlmodel != null) {
                    // read xmlmodel.iconRes
                    xmlmodelIconRes = xmlmodel.getIconRes();
                    // read xmlmodel.nameRes
                    xmlmodelNameRes = xmlmodel.getNameRes();
                }
        }
        // a tool always has both resources; 0 (no model yet) leaves the views empty
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivIcon.setImageResource(xmlmodelIconRes);
            // A zero id cannot be looked up as a string resource, so that case sets null text;
            // with nameRes 0 the name is blank instead of throwing.
            if (xmlmodelNameRes != 0) {
                this.tvName.setText(xmlmodelNameRes);
            } else {
                this.tvName.setText((CharSequence) null);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): xmlmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
