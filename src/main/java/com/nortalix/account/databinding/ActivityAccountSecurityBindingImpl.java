/*
 * Connects the account security screen's four setting tiles to one shared click listener and
 * tracks when that connection must be redone. The constructor maps the inflated views into an
 * array and hands them to the base class. It then builds one callback per tile, with ids 1 to 4,
 * and schedules a full bind. Changes are kept as bits in mDirtyFlags under the object's lock.
 * executeBindings takes and clears those bits, and attaches the callbacks when the full-bind bit
 * is set. Each click arrives in _internalCallbackOnClick, which passes the clicked view to
 * whatever listener is stored at that moment.
 */
package com.nortalix.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.account.BR;
import com.nortalix.account.R;

public class ActivityAccountSecurityBindingImpl extends ActivityAccountSecurityBinding implements com.nortalix.account.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 5);
        sViewsWithIds.put(R.id.cl_center, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each callback carries a fixed id: 1 for the password tile, 2 for phone, 3 for email and 4
     * for clear. The id is only range-checked on a click, because the listener receives the view
     * itself.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public ActivityAccountSecurityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses seven slots: slot 0 is the root, slots 1 to 4 are the tiles, and slots 5 and 6 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSecurityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[4]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[3]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[2]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[1]
            , (com.nortalix.lib_common_ui.HeadTitleLinearView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that marked the bound views, since mapBindings has already read them.
        this.mboundView0.setTag(null);
        this.stvClear.setTag(null);
        this.stvEmail.setTag(null);
        this.stvPhone.setTag(null);
        this.stvPwd.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.nortalix.account.generated.callback.OnClickListener(this, 3);
        mCallback15 = new com.nortalix.account.generated.callback.OnClickListener(this, 4);
        mCallback12 = new com.nortalix.account.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.nortalix.account.generated.callback.OnClickListener(this, 2);
        // Must run last, after the callbacks exist, because the bind it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-bind bit 0x2. executeBindings tests no other bit, so
                // overwriting a pending 0x1 changes nothing.
                mDirtyFlags = 0x2L;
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
        // Returns false for any other variable id so the caller can tell it was not handled. A
        // value of the wrong type fails the cast.
        if (BR.clickListener == variableId) {
            setClickListener((com.nortalix.lib_base.databinding.OnViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable com.nortalix.lib_base.databinding.OnViewClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, so the rebind it triggers reattaches
            // nothing. The new listener still takes effect because clicks read the field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot and clears the flags under the lock, so a bit set while binding is
            // kept for the next pass.
            mDirtyFlags = 0;
        }
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
        // Example: after construction the flags are 0x2, so the first pass attaches all four
        // callbacks. A later setClickListener leaves only 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.stvClear.setOnClickListener(mCallback15);
            this.stvEmail.setOnClickListener(mCallback14);
            this.stvPhone.setOnClickListener(mCallback13);
            this.stvPwd.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the four bound views dispatch clicks
        if (sourceId < 1 || sourceId > 4) {
            return;
        }
        // localize variables for thread safety
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {

            clickListener.onViewClick(callbackArg_0);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
