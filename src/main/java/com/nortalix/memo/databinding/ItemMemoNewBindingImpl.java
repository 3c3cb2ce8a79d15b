/*
 * Wires the newer memo row's views but binds no values. The constructor resolves nine slots,
 * clears the root tag, stores the binding on the root and calls invalidateAll. setVariable routes
 * the clickListener and xmlmodel ids to setters that only store the value, without setting a dirty
 * bit or requesting a rebind. executeBindings just clears the flags, so views change only through
 * code that uses the public view fields.
 */
package com.nortalix.memo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.memo.BR;
import com.nortalix.memo.R;

public class ItemMemoNewBindingImpl extends ItemMemoNewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each number is the view's slot in the nine-entry bindings array; slot 0 is the root
        // ConstraintLayout, which has no entry here.
        sViewsWithIds.put(R.id.cl_1, 1);
        sViewsWithIds.put(R.id.imageView_color, 2);
        sViewsWithIds.put(R.id.item_name, 3);
        sViewsWithIds.put(R.id.iv_more, 4);
        sViewsWithIds.put(R.id.ll_clock, 5);
        sViewsWithIds.put(R.id.imageView_clock, 6);
        sViewsWithIds.put(R.id.text_time, 7);
        sViewsWithIds.put(R.id.cb_select, 8);
    }

    public ItemMemoNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMemoNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // cl is the root from slot 0; its tag is cleared before setRootTag stores this binding on
        // it.
        this.cl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings ignores the flag's value, so any non-zero flag only keeps
                // hasPendingBindings true until the pass runs.
                mDirtyFlags = 0x4L;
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
        // clickListener is checked first, then xmlmodel; any other id returns false.
        if (BR.clickListener == variableId) {
            setClickListener((com.nortalix.lib_base.databinding.OnViewClickListener) variable);
        }
        else if (BR.xmlmodel == variableId) {
            setXmlmodel((com.nortalix.memo.model.Memo) variable);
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
    public void setXmlmodel(@Nullable com.nortalix.memo.model.Memo Xmlmodel) {
        // No dirty bit or rebind request follows, so setting a Memo leaves the views as they are.
        this.mXmlmodel = Xmlmodel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
