/*
 * Concrete binding for menu_bar_view. The constructor maps the inflated hierarchy into an array,
 * with slot 0 the root LinearLayout and slot 1 the RecyclerView, and passes the RecyclerView up to
 * MenuBarViewBinding. mDirtyFlags, guarded by synchronized(this), records pending work:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it. The clickListener
 * variable is stored, but executeBindings never reads it, so a rebind applies nothing to the
 * views.
 */
package com.nortalix.jvc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.OnViewClickListener;

public class MenuBarViewBindingImpl extends MenuBarViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps rcv_functions to slot 1 of the bindings array that mapBindings fills. Together with
        // the root in slot 0, this gives the count of 2 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcv_functions, 1);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public MenuBarViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the views into the array before the private constructor runs, so
        // that constructor can pass bindings[1] to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MenuBarViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the root LinearLayout; setRootTag then stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets the flags to 0.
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
        // Any variable id other than 1 returns false, so the caller can tell the variable does not
        // belong to this layout.
        boolean variableSet = true;
        // 1 is the id of the clickListener variable
        if (1 == variableId) {
            setClickListener((OnViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable OnViewClickListener ClickListener) {
        // Stores the listener without changing mDirtyFlags or requesting a rebind.
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 local fields, so there are no observed fields and no
        // change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
