/*
 * Concrete binding for activity_memo_edit. It gathers all 33 views through a single mapBindings
 * walk and forwards them, cast, to the parent constructor. It then keeps a one-flag dirty state
 * that the ViewDataBinding cycle consumes. Because no variables or observable fields are declared,
 * setVariable stores nothing and a rebind only resets the flag. invalidateAll at the end of
 * construction schedules the first executeBindings.
 */
package com.nortalix.memo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.memo.R;

public class ActivityMemoEditBindingImpl extends ActivityMemoEditBinding {

    /**
     * Null because no include in this layout is bound as a nested binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to a slot in the bindings array, numbered 1 to 32, with 0 reserved for the
     * root. That gives the 33 passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.lly_back, 3);
        sViewsWithIds.put(R.id.textBack, 4);
        sViewsWithIds.put(R.id.rl_btn, 5);
        sViewsWithIds.put(R.id.dialog_record_duration, 6);
        sViewsWithIds.put(R.id.ll_dialog_et_content, 7);
        sViewsWithIds.put(R.id.dialog_et_content, 8);
        sViewsWithIds.put(R.id.ll_generating, 9);
        sViewsWithIds.put(R.id.iv_creating, 10);
        sViewsWithIds.put(R.id.ai_generating, 11);
        sViewsWithIds.put(R.id.dialog_et_content_expand, 12);
        sViewsWithIds.put(R.id.ll_dialog_notic, 13);
        sViewsWithIds.put(R.id.dialog_notic, 14);
        sViewsWithIds.put(R.id.switch_notic, 15);
        sViewsWithIds.put(R.id.divider_note, 16);
        sViewsWithIds.put(R.id.ll_note_date, 17);
        sViewsWithIds.put(R.id.ll_note_date_row, 18);
        sViewsWithIds.put(R.id.dialog_notic_date, 19);
        sViewsWithIds.put(R.id.ll_dialog_notic_in_advance, 20);
        sViewsWithIds.put(R.id.dialog_notic_advance, 21);
        sViewsWithIds.put(R.id.switch_notic_advance, 22);
        sViewsWithIds.put(R.id.divide_advance, 23);
        sViewsWithIds.put(R.id.ll_note_date_advance, 24);
        sViewsWithIds.put(R.id.dialog_notic_date_advance, 25);
        sViewsWithIds.put(R.id.ll_sync_calendar, 26);
        sViewsWithIds.put(R.id.sync_calendar_text, 27);
        sViewsWithIds.put(R.id.switch_notic_date, 28);
        sViewsWithIds.put(R.id.ll_dialog_color, 29);
        sViewsWithIds.put(R.id.dialog_color, 30);
        sViewsWithIds.put(R.id.priority_text, 31);
        sViewsWithIds.put(R.id.text_del, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * A single traversal fills an Object[33] keyed by sViewsWithIds, so looking up each field
     * costs nothing afterwards.
     */
    public ActivityMemoEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityMemoEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order of arguments must follow the parent's parameters, and every index must match
        // the table above. For example, aiGenerating reads bindings[11] because R.id.ai_generating
        // maps to 11, and the switches read 15, 22 and 28. A mismatch hands over the wrong view or
        // fails the cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[15]
            , (androidx.appcompat.widget.SwitchCompat) bindings[22]
            , (androidx.appcompat.widget.SwitchCompat) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the tag left on the root by inflation. setRootTag then attaches this binding to
        // root, so later lookups from that view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Puts one dirty bit in place, so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Under the lock, any earlier flags are replaced by 0x1. requestRebind defers the actual
        // executeBindings call to the base class.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Shares the lock with executeBindings. It reports true from construction until a rebind
        // has consumed the flag.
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
        // No variables are declared, so the switch has no cases and nothing is kept for any id.
        switch(variableId) {
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no case matches and the method always returns false. No
        // change can request a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags out to 0 atomically. An invalidation that lands after this block is kept
        // for the following pass.
        synchronized(this) {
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
