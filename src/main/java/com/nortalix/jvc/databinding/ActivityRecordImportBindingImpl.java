/*
 * Connects the record-import layout, which contains one included layout, to typed view fields. The
 * static tables size the bindings array at 13. Slot 0 is the root LinearLayout, slot 1 is the view
 * that hosts the include, slot 2 receives the include's own binding, and slots 3–12 come from view
 * ids. The included binding is registered as a child. Invalidation, pending checks, the lifecycle
 * owner and execution are each forwarded to it, so the two rebind together.
 */
package com.nortalix.jvc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityRecordImportBindingImpl extends ActivityRecordImportBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The include sits inside the view at slot 1, but its binding is stored at slot 2. That is
        // why the field mboundView1 is read from bindings[2].
        sIncludes.setIncludes(1, 
            new String[] {"include_null_view"},
            new int[] {2},
            new int[] {com.nortalix.jvc.R.layout.include_null_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nortalix.jvc.R.id.cl_top, 3);
        sViewsWithIds.put(com.nortalix.jvc.R.id.title_view, 4);
        sViewsWithIds.put(com.nortalix.jvc.R.id.ll_search_layout, 5);
        sViewsWithIds.put(com.nortalix.jvc.R.id.et_search_import, 6);
        sViewsWithIds.put(com.nortalix.jvc.R.id.iv_search, 7);
        sViewsWithIds.put(com.nortalix.jvc.R.id.tv_search_cancel, 8);
        sViewsWithIds.put(com.nortalix.jvc.R.id.barrier_cancel, 9);
        sViewsWithIds.put(com.nortalix.jvc.R.id.recyclerview, 10);
        sViewsWithIds.put(com.nortalix.jvc.R.id.sv_import_notice, 11);
        sViewsWithIds.put(com.nortalix.jvc.R.id.tv_do_import, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.nortalix.lib_base.databinding.IncludeNullViewBinding mboundView1;

    public ActivityRecordImportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityRecordImportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.nortalix.lib_common_ui.PowerfulEditText) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout) bindings[1]
            , (android.widget.ScrollView) bindings[11]
            , (com.nortalix.lib_common_ui.HeadTitleLinearView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.nortalix.lib_base.databinding.IncludeNullViewBinding) bindings[2];
        // setContainedBinding records the include as a child of this binding.
        setContainedBinding(this.mboundView1);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The child is invalidated as well, so a full rebind also refreshes the include.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here even when this binding's own flags
        // are clear.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down ties the include's lifecycle-aware updates to the same owner as
        // this screen.
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding's own flags are cleared first, and then the include's pending bindings run
        // through executeBindingsOn.
        executeBindingsOn(mboundView1);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
