/*
 * Connects the views of fragment_custom_menu to the base class fields and tracks when a rebind is
 * due. The public constructor has mapBindings walk the view tree into a seven-slot array, using
 * sViewsWithIds to put each id at a fixed index. The private constructor then casts those slots
 * into the base fields. Dirty flags are shared under the instance lock by invalidateAll,
 * hasPendingBindings and executeBindings, and executeBindings only clears them because it writes
 * no view.
 */
package com.nortalix.jvc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;

/**
 * Binding for the menu editing sheet. The click listener is only stored: no view of the layout
 * routes its clicks through it.
 */
public class FragmentCustomMenuBindingImpl extends FragmentCustomMenuBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and the six ids take slots 1 to 6, which is why mapBindings is asked
        // for 7 slots. For example, R.id.menu_bar goes to slot 3, and the constructor casts
        // bindings[3] to MenuBarView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.tv_done, 2);
        sViewsWithIds.put(R.id.menu_bar, 3);
        sViewsWithIds.put(R.id.tv_shortcut_count, 4);
        sViewsWithIds.put(R.id.rcv_shortcut, 5);
        sViewsWithIds.put(R.id.rcv_more, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCustomMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCustomMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.nortalix.jvc.view.MenuBarView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag; setRootTag then records this binding on the root view so that
        // bind can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a full rebind and replaces the all-ones start value of mDirtyFlags, which the
        // field initializer set just after super returned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, because flag 0 belongs to clickListener and the setter never
                // raises it.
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
        if (BR.clickListener == variableId) {
            // The cast throws ClassCastException if a caller passes an object that is not an
            // OnViewClickListener for this id.
            setClickListener((com.nortalix.lib_base.databinding.OnViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.nortalix.lib_base.databinding.OnViewClickListener ClickListener) {
        this.mClickListener = ClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change that arrives while views are
            // being written schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
