/*
 * Concrete binding for the trans time detail layout. One pass over the inflated tree fills a
 * six-slot array: slot 0 is the root ConstraintLayout, kept in a private field, and slots 1 to 5
 * are the typed views passed to the parent. The layout has no variables or expressions, so
 * invalidateAll sets one dirty bit and requests a rebind, and executeBindings only clears it.
 */
package com.nortalix.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortalix.pay.R;

public class ActivityTransTimeDetailBindingImpl extends ActivityTransTimeDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 5; slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.tv_rule, 2);
        sViewsWithIds.put(R.id.tl, 3);
        sViewsWithIds.put(R.id.vp, 4);
        sViewsWithIds.put(R.id.tv_purchase, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityTransTimeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots are the root plus the five ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTransTimeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot given in sViewsWithIds, so title_view is slot 1, tv_rule slot
        // 2, tl slot 3, vp slot 4 and tv_purchase slot 5.
        super(bindingComponent, root, 0
            , (com.nortalix.lib_common_ui.HeadTitleLinearView) bindings[1]
            , (com.nortalix.lib_common_ui.MySlidingTabLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        // The root is held here because the parent class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag; hasPendingBindings reports true while it is set.
                mDirtyFlags = 0x1L;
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
        // No variable ids exist here, so every call reports success and stores nothing.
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
            // Clearing the flag is all a rebind does, since nothing is bound from expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
