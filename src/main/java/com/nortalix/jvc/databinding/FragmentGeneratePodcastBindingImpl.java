/*
 * Implements the podcast binding. A static table assigns each id'd view of the layout a slot from
 * 1 to 16, mapBindings fills a 17-slot array with slot 0 as the root ConstraintLayout, and the
 * constructor hands those slots to the superclass fields. Nothing is bound by expression, so
 * executeBindings only clears the dirty mask. hasPendingBindings reports true until that first
 * pass runs.
 */
package com.nortalix.jvc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

public class FragmentGeneratePodcastBindingImpl extends FragmentGeneratePodcastBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers here must match the indices read in the constructor. For example,
        // rb_source_common gets slot 9 and the constructor passes bindings[9] as rbSourceCommon.
        // Reusing a slot would hand two fields the same view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sv_common, 1);
        sViewsWithIds.put(R.id.tv_select, 2);
        sViewsWithIds.put(R.id.view_select_bg, 3);
        sViewsWithIds.put(R.id.tv_click_to_select, 4);
        sViewsWithIds.put(R.id.tv_source, 5);
        sViewsWithIds.put(R.id.tg_source, 6);
        sViewsWithIds.put(R.id.rb_source_meeting, 7);
        sViewsWithIds.put(R.id.rb_source_speech, 8);
        sViewsWithIds.put(R.id.rb_source_common, 9);
        sViewsWithIds.put(R.id.tv_voice, 10);
        sViewsWithIds.put(R.id.tg_voice, 11);
        sViewsWithIds.put(R.id.rb_voice_female, 12);
        sViewsWithIds.put(R.id.rb_voice_male, 13);
        sViewsWithIds.put(R.id.tv_output, 14);
        sViewsWithIds.put(R.id.tg_output, 15);
        sViewsWithIds.put(R.id.tv_generate_podcast, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentGeneratePodcastBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 17 is root slot 0 plus the 16 mapped ids. It must stay at least one more
        // than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentGeneratePodcastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // has no cases.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.RadioGroup) bindings[15]
            , (android.widget.RadioGroup) bindings[6]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag consulted during mapping is cleared once the layout has been captured.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer sets every bit, and invalidateAll narrows the mask to 0x1 and
        // requests a rebind, so exactly one pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no tracked fields, every change id falls through to false, so no field change
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the mask under the lock is this pass's only effect; afterwards
            // hasPendingBindings returns false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
