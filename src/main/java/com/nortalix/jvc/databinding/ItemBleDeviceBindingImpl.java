/*
 * Concrete binding for item_ble_device. It maps four child views by id plus the root, and it
 * accepts a LocalDeviceBean through setVariable or setXmlmodel. The constructor maps the views
 * into an array, passes them to the base in constructor order, tags the root and calls
 * invalidateAll to request a rebind. executeBindings clears mDirtyFlags, which hasPendingBindings
 * checks. Every access to the flags is synchronized on this.
 */
package com.nortalix.jvc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortalix.common.model.LocalDeviceBean;
import com.nortalix.jvc.R;

public class ItemBleDeviceBindingImpl extends ItemBleDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array, leaving slot 0 for the root.
        // For example, R.id.iv_arrow lands in slot 4 and becomes ivArrow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_device_icon, 1);
        sViewsWithIds.put(R.id.tv_device_desc, 2);
        sViewsWithIds.put(R.id.tv_device_name, 3);
        sViewsWithIds.put(R.id.iv_arrow, 4);
    }

    private long mDirtyFlags = -1L;
    public ItemBleDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemBleDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: bindings[4] is ivArrow
        // and bindings[0] is the root ConstraintLayout, llDevice.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the inflated root's tag; setRootTag then stores this binding on the root.
        this.llDevice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings runs.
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
        // 15 is the generated id of the "xmlmodel" variable
        if (15 == variableId) {
            setXmlmodel((LocalDeviceBean) variable);
        }
        else {
            // An unknown variable id reports false, so the caller knows the variable wasn't
            // accepted.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setXmlmodel(@Nullable LocalDeviceBean xmlmodel) {
        // Passing null clears the stored bean; getXmlmodel returns whatever was last set here.
        this.mXmlmodel = xmlmodel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags marks the pending rebind as done.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
