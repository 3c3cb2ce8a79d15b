/*
 * Concrete binding for activity_preset_language that only locates views. It has no variables or
 * expressions, so its rebind pass does nothing beyond clearing dirty flags. The constructor fills
 * a six-slot array from sViewsWithIds, hands the views to the superclass, and calls invalidateAll,
 * which keeps hasPendingBindings true until the first executeBindings.
 */
package com.nortalix.set.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.set.R;

public class ActivityPresetLanguageBindingImpl extends ActivityPresetLanguageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every non-root view is found by id: title_view at slot 1 and the four tiles at slots 2
        // to 5, with the root at slot 0.
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.stv_transcribe, 2);
        sViewsWithIds.put(R.id.stv_transcribe_detail, 3);
        sViewsWithIds.put(R.id.stv_translate, 4);
        sViewsWithIds.put(R.id.stv_translate_detail, 5);
    }

    public ActivityPresetLanguageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size, for slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPresetLanguageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[2]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[3]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[4]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[5]
            , (com.nortalix.lib_common_ui.HeadTitleLinearView) bindings[1]
            );
        // ll is slot 0, the layout root, and its lookup tag is no longer needed after mapping.
        this.ll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and means just that a pass is needed.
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
        // Returns true for any id without storing anything, because the layout declares no
        // variables.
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
            // Clearing the flags is the whole pass, and it makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
