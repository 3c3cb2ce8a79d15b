/*
 * Concrete operate-guide binding that maps the inflated tree into a 13-slot array, hands the views
 * to the parent, and keeps one dirty flag. With no variables or observables, rebinding reduces to
 * clearing that flag under the instance lock. invalidateAll sets the flag and schedules a rebind,
 * and hasPendingBindings reads it.
 */
package com.nortalix.jvc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

public class ActivityOperateGuideBindingImpl extends ActivityOperateGuideBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts.
        sIncludes = null;
        // Slot numbers for the twelve id-bearing children. The root takes slot 0, which gives an
        // array size of 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_welcome, 1);
        sViewsWithIds.put(R.id.tv_skip, 2);
        sViewsWithIds.put(R.id.tv_re_start, 3);
        sViewsWithIds.put(R.id.ll_welcome_1, 4);
        sViewsWithIds.put(R.id.ll_welcome_2, 5);
        sViewsWithIds.put(R.id.tv_operate_title, 6);
        sViewsWithIds.put(R.id.tv_operate_desc, 7);
        sViewsWithIds.put(R.id.rcv_learn_operate, 8);
        sViewsWithIds.put(R.id.line_content, 9);
        sViewsWithIds.put(R.id.tv_content, 10);
        sViewsWithIds.put(R.id.tv_enter, 11);
        sViewsWithIds.put(R.id.iv_btn_icon, 12);
    }

    public ActivityOperateGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root once and fills the 13 slots from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityOperateGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 becomes clParent directly. Other fields come from their table slots,
        // for example tvSkip from 2 and ivBtnIcon from 12.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root is already held as clParent, so its tag is cleared through that field before
        // the binding is stored on it.
        this.clParent.setTag(null);
        setRootTag(root);
        // Ensures a first rebind is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the flag to the single bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as set, since the layout has none to hold.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag; there is nothing to write into the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
