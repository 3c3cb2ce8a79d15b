/*
 * Builds the cloud record binding. mapBindings creates the RecyclerView and refresh view from
 * their ids and builds the included empty layout as its own IncludeNullViewBinding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each reach into inEmpty as well, so
 * the child refreshes and reports with this binding. Three dirty bits drive each pass: 0x1 for a
 * change reported by inEmpty, 0x2 for a new nullViewVisible, and 0x4 for a full refresh. Only 0x2
 * or 0x4 reapply the visibility of the empty view's root.
 */
package com.nortalix.jvc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;

/**
 * Binding for the cloud record list. Its one variable, nullViewVisible, shows or hides the
 * included empty view.
 */
public class FragmentCloudRecordBindingImpl extends FragmentCloudRecordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 the included empty view (a child of the root), and slots 2
        // and 3 the views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include tag include_null_view in the root's group is matched to slot 1 and inflated
        // from include_null_view, so slot 1 holds a binding rather than a view.
        sIncludes.setIncludes(0, 
            new String[] {"include_null_view"},
            new int[] {1},
            new int[] {com.nortalix.jvc.R.layout.include_null_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.audio_rv, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCloudRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, matching the size given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCloudRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0, which onFieldChange treats as inEmpty. Slot 1 is cast to
        // IncludeNullViewBinding, slot 2 to the refresh view and slot 3 to the RecyclerView.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.nortalix.lib_base.databinding.IncludeNullViewBinding) bindings[1]
            , (com.nortalix.lib_common_ui.AutoSwipeRefreshView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links inEmpty to this binding as its container, so the child's state is handled together
        // with this binding's.
        setContainedBinding(this.inEmpty);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, which executeBindings' 0x6 test picks up.
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated first so that the pass this call schedules also refreshes the
        // empty view.
        inEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the child also counts, even when this binding's own flags are clear.
        if (inEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.nullViewVisible == variableId) {
            setNullViewVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNullViewVisible(@Nullable java.lang.Boolean NullViewVisible) {
        this.mNullViewVisible = NullViewVisible;
        synchronized(this) {
            // Sets bit 0x2 and keeps the other bits. For example, flags of 0x4 become 0x6, and
            // both reasons are still handled in one pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.nullViewVisible);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the child, so both bindings share the same lifecycle.
        inEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInEmpty((com.nortalix.lib_base.databinding.IncludeNullViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInEmpty(com.nortalix.lib_base.databinding.IncludeNullViewBinding InEmpty, int fieldId) {
        // Only a change to every property of the child (BR._all) raises bit 0x1 and returns true;
        // any other fieldId returns false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean nullViewVisible = mNullViewVisible;
        // Zero is View.VISIBLE, but this default never reaches the view, because it is applied
        // only under the same 0x6 test that recomputes it.
        int nullViewVisibleViewVISIBLEViewGONE = 0;

        // 0x6 is nullViewVisible (0x2) plus full refresh (0x4). For example, flags of 0x2 with
        // nullViewVisible true give VISIBLE, while flags of only 0x1 give 0x1 & 0x6 = 0 and leave
        // the visibility alone.
        if ((dirtyFlags & 0x6L) != 0) {
            // a null nullViewVisible counts as false
            boolean safeUnboxNullViewVisible = ViewDataBinding.safeUnbox(nullViewVisible);
            // read nullViewVisible ? View.VISIBLE : View.GONE
            nullViewVisibleViewVISIBLEViewGONE = ((safeUnboxNullViewVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // The visibility is set on the included root view, so the whole empty layout appears
            // or disappears at once.
            this.inEmpty.getRoot().setVisibility(nullViewVisibleViewVISIBLEViewGONE);
        }
        // Runs any pending bindings in the child after this binding's own, whatever flags this
        // pass had.
        executeBindingsOn(inEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inEmpty
        flag 1 (0x2L): nullViewVisible
        flag 2 (0x4L): null
    flag mapping end*/
}
