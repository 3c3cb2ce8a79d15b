/*
 * Implements the connected-device screen's binding: it puts views into the fields of
 * ActivityDeviceConnectedBinding, attaches four click callbacks and forwards each click on them to
 * the current OnViewClickListener. The constructor calls mapBindings to fill a 21-slot array and
 * hands the slots to the superclass. It then calls invalidateAll so that the first executeBindings
 * attaches the callbacks. The only state is the mDirtyFlags word, guarded by the binding's lock:
 * setters and invalidateAll set bits and request a rebind, and executeBindings copies and clears
 * them. Because the callbacks read mClickListener only when a click arrives, the listener can be
 * replaced at any time without rewiring views.
 */
package com.nortalix.jvc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.jvc.R;

public class ActivityDeviceConnectedBindingImpl extends ActivityDeviceConnectedBinding implements com.nortalix.jvc.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, and slots 1 to
        // 4 (the clickable views) are not looked up by id here. For example R.id.cl_noise maps to
        // 18, and the constructor passes bindings[18] on as clNoise.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 5);
        sViewsWithIds.put(R.id.iv_title_dot, 6);
        sViewsWithIds.put(R.id.cl_power, 7);
        sViewsWithIds.put(R.id.iv_ic, 8);
        sViewsWithIds.put(R.id.ll_powers, 9);
        sViewsWithIds.put(R.id.ep_ledt, 10);
        sViewsWithIds.put(R.id.ep_pack, 11);
        sViewsWithIds.put(R.id.ep_right, 12);
        sViewsWithIds.put(R.id.stv_find_device, 13);
        sViewsWithIds.put(R.id.stv_eq_set, 14);
        sViewsWithIds.put(R.id.cl_voice, 15);
        sViewsWithIds.put(R.id.stv_voice, 16);
        sViewsWithIds.put(R.id.tl_effects, 17);
        sViewsWithIds.put(R.id.cl_noise, 18);
        sViewsWithIds.put(R.id.tv_noise, 19);
        sViewsWithIds.put(R.id.tl_noise, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each callback carries the source id that _internalCallbackOnClick switches on: mCallback107
     * is 1, 108 is 2, 109 is 3, 110 is 4, which also equals the bindings slot of the view it is
     * set on (stvBenefit 1, stvUseNote 2, stvVersion 3, tvDisconnect 4).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback110;
    @Nullable
    private final android.view.View.OnClickListener mCallback108;
    @Nullable
    private final android.view.View.OnClickListener mCallback107;
    @Nullable
    private final android.view.View.OnClickListener mCallback109;

    /**
     * mapBindings walks root and returns 21 slots, indices 0 to 20, one per view this binding
     * knows about.
     */
    public ActivityDeviceConnectedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are passed in the superclass constructor's field order, not slot order; the zero is
     * the count of observable fields, matching the empty onFieldChange.
     */
    private ActivityDeviceConnectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.nortalix.lib_common_ui.EarphonePowerView) bindings[10]
            , (com.nortalix.lib_common_ui.EarphonePowerView) bindings[11]
            , (com.nortalix.lib_common_ui.EarphonePowerView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[1]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[14]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[13]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[2]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[3]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[16]
            , (com.nortalix.lib_common_ui.HeadTitleLinearView) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[17]
            , (com.google.android.material.tabs.TabLayout) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the four clickable views carried tags used while mapping; they are reset to
        // null once the views are in fields, and setRootTag then ties the root to this binding.
        this.mboundView0.setTag(null);
        this.stvBenefit.setTag(null);
        this.stvUseNote.setTag(null);
        this.stvVersion.setTag(null);
        this.tvDisconnect.setTag(null);
        setRootTag(root);
        // listeners
        mCallback110 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 4);
        mCallback108 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 2);
        mCallback107 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 1);
        mCallback109 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 3);
        // Sets the one-time wiring bit 0x2; without it the first executeBindings would skip
        // attaching the callbacks and the four views would never respond to clicks.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it in, so a pending 0x1 is dropped; that bit is not tested in
     * executeBindings, so nothing is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set: from construction until the first executeBindings, and again
     * after each setter call until the next pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 1 is the click listener, the same id setClickListener notifies with; other ids
     * return false, and a value of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClickListener((com.nortalix.lib_base.databinding.OnViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener before setting bit 0x1, so a rebind started by requestRebind sees the
     * new value. Example: right after construction the flags are 0x2; this call makes them 0x3,
     * and the next executeBindings attaches the four callbacks and clears both bits.
     */
    @Override
    public void setClickListener(@Nullable com.nortalix.lib_base.databinding.OnViewClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so a setter running during the pass sets bits
     * for the next pass instead of being lost. Only bit 0x2 causes work: a later 0x1 alone
     * attaches nothing, since the callbacks already read the listener at click time.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x2L) != 0) {
            this.stvBenefit.setOnClickListener(mCallback107);
            this.stvUseNote.setOnClickListener(mCallback108);
            this.stvVersion.setOnClickListener(mCallback109);
            this.tvDisconnect.setOnClickListener(mCallback110);
        }
    }

    /**
     * All four cases do the same thing: read mClickListener at click time and pass it the clicked
     * view, so the listener tells the views apart by the View argument. A null listener makes the
     * click a no-op, and a sourceId outside 1 to 4 matches no case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
