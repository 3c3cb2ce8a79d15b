/*
 * Concrete binding for the right conversation item that finds its views once, forwards them to the
 * parent constructor and keeps a dirty flag. sViewsWithIds assigns each view id a slot in the
 * array that mapBindings fills, with the root in slot 0. The constructor finishes with
 * invalidateAll, marking bindings as pending and requesting a rebind. executeBindings only resets
 * the flag, and setXmlmodel just stores the model, so no view is written by this class.
 */
package com.nortalix.jvc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

public class ItemConversationRightBindingImpl extends ItemConversationRightBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so null is passed to mapBindings.
        sIncludes = null;
        // Each slot number here must match the index the private constructor casts from; for
        // example, tv_content is slot 2 and becomes tvContent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.line_content, 3);
        sViewsWithIds.put(R.id.tv_translate_result, 4);
        sViewsWithIds.put(R.id.iv_to_audio, 5);
        sViewsWithIds.put(R.id.iv_copy, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemConversationRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in total: slot 0 for the root and slots 1 to 6 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemConversationRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields fits onFieldChange, which always returns false. The parameter order
        // follows the parent constructor, not the slot numbers, so slot 6 goes second and slot 2
        // goes fifth.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.nortalix.lib_base.view.EditTextInList) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The root is a separate private field; cl is the ConstraintLayout found in slot 1.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root so binding the same view again returns this instance.
        setRootTag(root);
        // mDirtyFlags was set to all ones by its initializer right after super returned; this sets
        // it to 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locking on this is shared by every reader and writer of mDirtyFlags.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any nonzero flag, so 0x2 from invalidateAll reads as pending and 0 from
            // executeBindings does not.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than this one returns false and leaves the model unchanged; a non-null
        // value of another type throws ClassCastException here.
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
        // Only assigns the field; no flag is set and no rebind is requested, so the views do not
        // change because of this call.
        this.mXmlmodel = Xmlmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields tracked, nothing is ever reported as changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no binding expressions to run, so clearing the flag is the whole effect;
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
