/*
 * Concrete binding for the text conversation item, whose root view is itself the cl field.
 * mapBindings fills a two-slot array, root in slot 0 and tv_content in slot 1, and the constructor
 * casts them into the parent fields. invalidateAll marks bindings as pending and asks for a
 * rebind; executeBindings then only clears the flag, and setXmlmodel stores the model without
 * updating a view.
 */
package com.nortalix.jvc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

public class ItemConversationTextBindingImpl extends ItemConversationTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only tv_content needs an id entry; the root always occupies slot 0.
        sViewsWithIds.put(R.id.tv_content, 1);
    }

    public ItemConversationTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and tv_content at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemConversationTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 is passed straight in as cl, so no separate root field is kept.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.nortalix.lib_base.view.EditTextInList) bindings[1]
            );
        // Because cl is the root, clearing its tag clears the root's tag after mapBindings has
        // read it.
        this.cl.setTag(null);
        // Stores this binding on the root so a later bind on that view returns it.
        setRootTag(root);
        // Overwrites the all-ones value set by the field initializer after super returned with
        // 0x2, and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means pending: 0x2 after invalidateAll gives true, 0 after
            // executeBindings gives false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false and leave the model alone; a non-null value that is not a
        // Transcribe fails the cast with ClassCastException.
        if (15 == variableId) {
            setXmlmodel((com.nortalix.common.model.Transcribe) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setXmlmodel(@Nullable com.nortalix.common.model.Transcribe Xmlmodel) {
        // Assignment only, with no flag change or rebind, so this call by itself does not update
        // tvContent.
        this.mXmlmodel = Xmlmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the only effect is clearing the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
