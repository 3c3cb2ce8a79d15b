/*
 * Creates the concrete data binding for the preset equaliser layout. A static table gives each
 * view id a slot in an array, and the public constructor fills that array from the inflated tree
 * through mapBindings. The private constructor then passes the slots to the superclass in its
 * parameter order. No variables or observable fields are bound, so binding comes down to one dirty
 * flag, guarded by this object's lock: invalidateAll sets it, hasPendingBindings reports it and
 * executeBindings clears it.
 */
package com.nortalix.jvc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.jvc.R;

public class FragmentPresetEqBindingImpl extends FragmentPresetEqBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 through 21, and slot 0 is kept for the root ConstraintLayout, which has no
     * entry here.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sv_common, 1);
        sViewsWithIds.put(R.id.ll_1, 2);
        sViewsWithIds.put(R.id.rb_default, 3);
        sViewsWithIds.put(R.id.rb_popular, 4);
        sViewsWithIds.put(R.id.rb_dance, 5);
        sViewsWithIds.put(R.id.ll_2, 6);
        sViewsWithIds.put(R.id.rb_classical, 7);
        sViewsWithIds.put(R.id.rb_jazz, 8);
        sViewsWithIds.put(R.id.rb_slow_song, 9);
        sViewsWithIds.put(R.id.ll_gains, 10);
        sViewsWithIds.put(R.id.eq_sliders_container, 11);
        sViewsWithIds.put(R.id.seekbar_32hz, 12);
        sViewsWithIds.put(R.id.seekbar_62hz, 13);
        sViewsWithIds.put(R.id.seekbar_125hz, 14);
        sViewsWithIds.put(R.id.seekbar_250hz, 15);
        sViewsWithIds.put(R.id.seekbar_500hz, 16);
        sViewsWithIds.put(R.id.seekbar_1k, 17);
        sViewsWithIds.put(R.id.seekbar_2k, 18);
        sViewsWithIds.put(R.id.seekbar_4k, 19);
        sViewsWithIds.put(R.id.seekbar_8k, 20);
        sViewsWithIds.put(R.id.seekbar_16k, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentPresetEqBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The length 22 is the root's slot 0 plus the 21 slots in sViewsWithIds, so it must stay
        // the highest slot number plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentPresetEqBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument names its slot because the superclass parameter order differs from slot
        // order: eq_sliders_container (slot 11) goes first, and seekbar_125hz (slot 14) comes
        // before seekbar_16k (slot 21). The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[9]
            , (com.nortalix.jvc.view.VerticalSeekBarWithDot) bindings[14]
            , (com.nortalix.jvc.view.VerticalSeekBarWithDot) bindings[21]
            , (com.nortalix.jvc.view.VerticalSeekBarWithDot) bindings[17]
            , (com.nortalix.jvc.view.VerticalSeekBarWithDot) bindings[15]
            , (com.nortalix.jvc.view.VerticalSeekBarWithDot) bindings[18]
            , (com.nortalix.jvc.view.VerticalSeekBarWithDot) bindings[12]
            , (com.nortalix.jvc.view.VerticalSeekBarWithDot) bindings[19]
            , (com.nortalix.jvc.view.VerticalSeekBarWithDot) bindings[16]
            , (com.nortalix.jvc.view.VerticalSeekBarWithDot) bindings[13]
            , (com.nortalix.jvc.view.VerticalSeekBarWithDot) bindings[20]
            , (android.widget.ScrollView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the layout root, then setRootTag records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first executeBindings pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only dirty bit used. Any non-zero value keeps hasPendingBindings
                // true until executeBindings resets it to 0.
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
        // No observable fields are registered, so a field change never starts a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a pass only clears the flag, under the same
        // lock that invalidateAll uses.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
