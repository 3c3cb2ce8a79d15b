/*
 * Wires six setting tiles on the privacy-list screen to one shared OnViewClickListener. The
 * constructor maps the inflated view tree into an 11-slot array, hands the typed views to the base
 * class, and creates six OnClickListener objects with source ids 1 to 6 that all point back at
 * this object. invalidateAll sets bit 0x2, and the next executeBindings attaches those listeners
 * to the tiles. After that, a click arrives in _internalCallbackOnClick, which forwards the
 * clicked view to whatever mClickListener holds at that moment. setClickListener only stores the
 * listener, so it may be called before or after the views are bound.
 */
package com.nortalix.set.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortalix.set.BR;
import com.nortalix.set.R;
import com.nortalix.set.generated.callback.OnClickListener;

public class ActivityPrivacyListBindingImpl extends ActivityPrivacyListBinding implements com.nortalix.set.generated.callback.OnClickListener.Listener {

    /**
     * There are no included sub-layouts, so mapBindings has no includes to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slot in the bindings array. Slots 7
     * to 10 come from here, while slots 0 to 6 belong to the root and the six tiles tagged in the
     * layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 7);
        sViewsWithIds.put(R.id.iv_logo, 8);
        sViewsWithIds.put(R.id.tv_version, 9);
        sViewsWithIds.put(R.id.cl_agreement, 10);
    }
    /**
     * The root ConstraintLayout sits at slot 0 and is kept so its mapping tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListener mCallback14;
    /**
     * Each callback field serves one tile and differs only by the source id given at creation:
     * mCallback9 has id 1 and mCallback14 has id 6.
     */
    private OnClickListener mCallback12;
    private OnClickListener mCallback13;
    private OnClickListener mCallback10;
    private OnClickListener mCallback11;
    private OnClickListener mCallback9;

    /**
     * Resolves the view tree into 11 slots (highest index 10 plus one) before delegating to the
     * private constructor.
     */
    public ActivityPrivacyListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPrivacyListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is watched, which is why onFieldChange
        // returns false. The casts must follow the base constructor's parameter order, and a slot
        // holding another view type fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[3]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[6]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[4]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[5]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[2]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[1]
            , (com.nortalix.lib_common_ui.HeadTitleLinearView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags the layout used for slot mapping, leaving those views' tags free for
        // other code.
        this.mboundView0.setTag(null);
        this.stvKidsPrivacy.setTag(null);
        this.stvNet.setTag(null);
        this.stvPersonalInfo.setTag(null);
        this.stvSdkInfoList.setTag(null);
        this.stvXieyi.setTag(null);
        this.stvYinsi.setTag(null);
        // Tags the root with this binding so a lookup from the root view can find it.
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 6);
        mCallback12 = new OnClickListener(this, 4);
        mCallback13 = new OnClickListener(this, 5);
        mCallback10 = new OnClickListener(this, 2);
        mCallback11 = new OnClickListener(this, 3);
        mCallback9 = new OnClickListener(this, 1);
        // Requests the first bind; without it the tiles would never receive their click listeners.
        invalidateAll();
    }

    /**
     * Replaces all dirty bits with 0x2 alone, the bit that makes executeBindings attach the six
     * listeners. Bit 0x1 can be dropped because executeBindings never reads it.
     */
    @Override
    public void invalidateAll() {
        // The flags are shared with setClickListener and executeBindings, so every access locks
        // this.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set. This holds right after construction (0x2) and after
     * setClickListener (0x1), until executeBindings clears them.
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
     * Accepts only the clickListener variable id. Any other id returns false, so the caller learns
     * the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((com.nortalix.lib_base.databinding.OnViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener, sets bit 0x1, notifies observers of the bindable property and schedules
     * a rebind. Null is allowed; later clicks are then dropped by the null check in the callback.
     */
    public void setClickListener(@Nullable com.nortalix.lib_base.databinding.OnViewClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a change arriving mid-pass sets fresh bits
     * and triggers another pass. Listeners are attached only when bit 0x2 is set. With only 0x1 (a
     * new clickListener), no view is touched, because the callbacks read mClickListener on every
     * click.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;

        // Tiles pair with source ids as follows: stvYinsi 1, stvXieyi 2, stvKidsPrivacy 3,
        // stvPersonalInfo 4, stvSdkInfoList 5, stvNet 6.
        if ((dirtyFlags & 0x2L) != 0) {
            this.stvKidsPrivacy.setOnClickListener(mCallback11);
            this.stvNet.setOnClickListener(mCallback14);
            this.stvPersonalInfo.setOnClickListener(mCallback12);
            this.stvSdkInfoList.setOnClickListener(mCallback13);
            this.stvXieyi.setOnClickListener(mCallback10);
            this.stvYinsi.setOnClickListener(mCallback9);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes a click by source id, but every case forwards the same way, so the listener can
        // only tell tiles apart by the view passed in. An id outside 1 to 6 matches no case and
        // does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;



                // Checking the local copy rather than the field means a concurrent
                // setClickListener(null) between check and call cannot cause a
                // NullPointerException.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    // Passes the clicked tile view itself to the listener.
                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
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
