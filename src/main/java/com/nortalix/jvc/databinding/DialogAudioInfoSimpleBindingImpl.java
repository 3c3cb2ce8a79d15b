/*
 * Supplies the concrete binding for dialog_audio_info_simple. The constructor maps the inflated
 * tree into an array of views indexed by slot and passes them to the parent class. The dirty-flag
 * methods keep ViewDataBinding's rebind cycle running, and since no expressions are bound,
 * executeBindings only clears the flag.
 */
package com.nortalix.jvc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

public class DialogAudioInfoSimpleBindingImpl extends DialogAudioInfoSimpleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so these run from 1 to 10 and the array size is 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_title, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.diglog_audio_name, 3);
        sViewsWithIds.put(R.id.diglog_audio_people, 4);
        sViewsWithIds.put(R.id.ll_address, 5);
        sViewsWithIds.put(R.id.iv_location, 6);
        sViewsWithIds.put(R.id.diglog_auido_address, 7);
        sViewsWithIds.put(R.id.line2, 8);
        sViewsWithIds.put(R.id.diglog_no, 9);
        sViewsWithIds.put(R.id.diglog_ok, 10);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public DialogAudioInfoSimpleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns the slot array; for example, the view with
        // R.id.diglog_ok lands in slot 10, which the private constructor passes on as diglogOk.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogAudioInfoSimpleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which matches onFieldChange ignoring every change. The casts
        // follow the slot numbers above rather than field order, so for example slot 3 becomes the
        // PowerfulEditText.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.nortalix.lib_common_ui.PowerfulEditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one dirty bit in place of the all-ones initial value, so hasPendingBindings
                // reports true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
        // Stores nothing and returns true for any variable ID.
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
            // Only clears the dirty flags, under the same lock as invalidateAll, so a scheduled
            // rebind has nothing further to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
