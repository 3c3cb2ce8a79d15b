/*
 * Concrete binding for activity_scan_error_page. Its constructor maps the inflated tree into an
 * array, pulls the root and title view out of it, and marks itself dirty. The layout declares no
 * variables or observed fields, so a rebind only clears mDirtyFlags. mDirtyFlags, guarded by
 * synchronizing on this, is the state shared by invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.nortalix.jvc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.HeadTitleLinearView;

/**
 * A Wrapper Class for R.layout.activity_scan_error_page allows accessing views by their IDs
 */
public class ActivityScanErrorPageBindingImpl extends ActivityScanErrorPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Tells mapBindings which array slot each ID'd view goes into: title_view goes into slot 1,
     * and slot 0 holds the root, as read in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_view, 1);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ActivityScanErrorPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 2 as the array size to fit the root in slot 0 and title_view in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityScanErrorPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange, which never reacts to any field.
        super(bindingComponent, root, 0
            , (HeadTitleLinearView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root layout's tag once mapping has found its views.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs after field initializers have set mDirtyFlags to all ones, and narrows it to 0x1
        // while scheduling the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit exists, since there are no variables to track individually.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock, so scheduling the rebind does not hold this object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the all-ones initial value, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            // Nothing to bind, so execution only clears mDirtyFlags, after which
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
