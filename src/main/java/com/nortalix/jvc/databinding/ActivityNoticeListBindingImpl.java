/*
 * Concrete binding for the notice-list layout. It finds every view by id in the inflated tree
 * once, passes them to the abstract parent, and tracks pending work in a single dirty-flag word.
 * The layout binds no variables or observable fields. invalidateAll therefore only sets the flag
 * and schedules a rebind, and executeBindings only clears it. Every read and write of the flag
 * inside these methods happens while holding the instance lock.
 */
package com.nortalix.jvc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

public class ActivityNoticeListBindingImpl extends ActivityNoticeListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so ids start at
        // 1. The array size of 17 used below is one more than the highest slot, 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.lly_back, 2);
        sViewsWithIds.put(R.id.imgBack, 3);
        sViewsWithIds.put(R.id.ll_change, 4);
        sViewsWithIds.put(R.id.ll_system, 5);
        sViewsWithIds.put(R.id.red_dot_system, 6);
        sViewsWithIds.put(R.id.view_red_dot_system, 7);
        sViewsWithIds.put(R.id.ll_personal, 8);
        sViewsWithIds.put(R.id.red_dot_personal, 9);
        sViewsWithIds.put(R.id.view_red_dot_personal, 10);
        sViewsWithIds.put(R.id.rl_btn, 11);
        sViewsWithIds.put(R.id.right_icon, 12);
        sViewsWithIds.put(R.id.swipe, 13);
        sViewsWithIds.put(R.id.recyclerview_person, 14);
        sViewsWithIds.put(R.id.recyclerview_sys, 15);
        sViewsWithIds.put(R.id.iv, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityNoticeListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 17-slot array using the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityNoticeListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed. Each cast takes the slot fixed in the
        // table, for example imgBack from slot 3 and titleView from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.nortalix.lib_common_ui.AutoSwipeRefreshView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[7]
            );
        // The root LinearLayout sits in slot 0 and is kept privately because the parent exposes no
        // field for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the root's tag once mapping is done, then setRootTag records this binding on the
        // root.
        setRootTag(root);
        // Marks the binding dirty so the scheduled rebind runs executeBindings at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the one flag bit used; it replaces the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any flag bit is set, which means from construction until
     * executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and returns true without storing the value, because the layout
     * declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No expressions to evaluate; the only effect is clearing the flag, which ends
     * hasPendingBindings' true result.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
