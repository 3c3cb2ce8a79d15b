/*
 * Builds the dialog_v3_guide binding from an already inflated root. mapBindings walks the tree
 * once and files each view whose id appears in sViewsWithIds into a numbered slot, and the private
 * constructor casts those slots into the base class's fields. The layout has no variables or
 * expressions, so the dirty-flag cycle only records that a pass is pending: invalidateAll sets the
 * single flag, requestRebind schedules a pass, and executeBindings clears the flag. Every method
 * that reads or writes mDirtyFlags after construction does so inside a block synchronized on the
 * binding.
 */
package com.nortalix.jvc.databinding;
import com.nortalix.jvc.R;
import com.nortalix.jvc.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class DialogV3GuideBindingImpl extends DialogV3GuideBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so the ids start at 1. For example, tv_next_2 maps to
        // slot 5, which the constructor casts to TextView and passes on as tvNext2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.menu_bar_guide, 1);
        sViewsWithIds.put(R.id.cl_guide_1, 2);
        sViewsWithIds.put(R.id.tv_next_1, 3);
        sViewsWithIds.put(R.id.cl_guide_2, 4);
        sViewsWithIds.put(R.id.tv_next_2, 5);
        sViewsWithIds.put(R.id.cl_guide_3, 6);
        sViewsWithIds.put(R.id.tv_next_3, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public DialogV3GuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogV3GuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. For
        // example, clGuide1 comes from slot 2 while menuBarGuide comes from slot 1. The zero is
        // the observed-field count.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.nortalix.jvc.view.MenuBarView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag. setRootTag then records this binding on the root so that a later
        // lookup for that view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the field rather than ORing into it, because one flag is enough
                // to mark the whole binding as stale.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from construction until the first executeBindings, because the flag
            // set by invalidateAll is cleared only there.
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
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the same lock means a flag raised while a pass is
            // running stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
