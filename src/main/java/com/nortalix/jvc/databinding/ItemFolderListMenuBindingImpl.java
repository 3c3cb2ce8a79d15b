/*
 * Concrete binding for ItemFolderListMenuBinding that wires up its thirteen views but evaluates no
 * expressions. The constructor maps the inflated hierarchy into a 13-slot array and passes each
 * slot to the superclass cast to its view type. It then tags the root with this binding and marks
 * everything dirty. invalidateAll, hasPendingBindings and executeBindings share one dirty-flag
 * word under the binding's own lock: invalidateAll sets it to 1, hasPendingBindings tests it for
 * nonzero, and executeBindings resets it to 0.
 */
package com.nortalix.jvc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;
import com.nortalix.jvc.view.CircularRingView;

public class ItemFolderListMenuBindingImpl extends ItemFolderListMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Slot 0 is the root, so the twelve ids here fill slots 1 to 12, and mapBindings is asked
        // for 13 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_iv, 1);
        sViewsWithIds.put(R.id.iv, 2);
        sViewsWithIds.put(R.id.cr, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_count, 5);
        sViewsWithIds.put(R.id.iv_vip_icon, 6);
        sViewsWithIds.put(R.id.iv_operate, 7);
        sViewsWithIds.put(R.id.iv_selected, 8);
        sViewsWithIds.put(R.id.ll_operate, 9);
        sViewsWithIds.put(R.id.iv_delete, 10);
        sViewsWithIds.put(R.id.iv_rename, 11);
        sViewsWithIds.put(R.id.cb_select, 12);
    }

    public ItemFolderListMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemFolderListMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. For example, cr
        // comes from slot 3 and is cast to CircularRingView, while llIv comes from slot 1.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[12]
            , (ConstraintLayout) bindings[0]
            , (CircularRingView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[10]
            , (ImageView) bindings[7]
            , (ImageView) bindings[11]
            , (ImageView) bindings[8]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Removes the mapping tag from the root before setRootTag stores this binding on it.
        this.clCenter.setTag(null);
        setRootTag(root);
        // Leaves flag 0 set and posts a rebind, so hasPendingBindings returns true until the first
        // pass has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The word is assigned rather than ORed because 0x1 is the only flag defined here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts at all ones, so a binding queried before its first pass also
            // reports pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is handled here: every call returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass only clears the word and changes no view property.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
