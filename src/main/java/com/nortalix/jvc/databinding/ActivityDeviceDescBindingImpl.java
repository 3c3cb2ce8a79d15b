/*
 * Implements the device description screen's binding: it fills the eight view fields from a 9-slot
 * array built by mapBindings and forwards clicks on four of those views to the current
 * OnViewClickListener. The constructor creates four click callbacks and calls invalidateAll, so
 * the first executeBindings attaches them and they stay attached. Setters and invalidateAll set
 * bits in mDirtyFlags under the binding's lock and request a rebind, and executeBindings takes and
 * clears the bits under the same lock. Each callback looks up mClickListener when a click arrives,
 * so replacing the listener needs no view rewiring.
 */
package com.nortalix.jvc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.jvc.R;

public class ActivityDeviceDescBindingImpl extends ActivityDeviceDescBinding implements com.nortalix.jvc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 5);
        sViewsWithIds.put(R.id.ll_device, 6);
        sViewsWithIds.put(R.id.iv_ic, 7);
        sViewsWithIds.put(R.id.tv_earphone_name, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each callback's number equals the bindings slot of its view: mCallback39 is 1 for
     * tvKnowMore, mCallback40 is 2 for stvConnectGuide, mCallback41 is 3 for stvBenefit,
     * mCallback42 is 4 for stvUseNote.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;

    /**
     * Nine slots cover indices 0 to 8: the root, four clickable views and four views found by id.
     */
    public ActivityDeviceDescBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[3]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[2]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[4]
            , (com.nortalix.lib_common_ui.HeadTitleLinearView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root and the four clickable views had their tags used while mapping; they are reset
        // to null here, and setRootTag ties the root to this binding.
        this.mboundView0.setTag(null);
        this.stvBenefit.setTag(null);
        this.stvConnectGuide.setTag(null);
        this.stvUseNote.setTag(null);
        this.tvKnowMore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 1);
        mCallback41 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 3);
        mCallback42 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 4);
        mCallback40 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 2);
        // Sets the wiring bit so the listeners are attached on the first pass.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2, dropping any pending 0x1, which executeBindings does not test
     * anyway.
     */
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
     * Example: after construction the flags are 0x2; this call makes them 0x3, and the next
     * executeBindings attaches four callbacks and clears both bits. A later call sets only 0x1,
     * which changes no view.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Snapshot and clear under the lock keep a concurrent setter's bit for the next pass.
     * Listeners are set only when 0x2 is present, so after the first pass they are not set again
     * unless invalidateAll runs.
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
            this.stvBenefit.setOnClickListener(mCallback41);
            this.stvConnectGuide.setOnClickListener(mCallback40);
            this.stvUseNote.setOnClickListener(mCallback42);
            this.tvKnowMore.setOnClickListener(mCallback39);
        }
    }

    /**
     * Each case reads mClickListener at click time and forwards the clicked view; a null listener
     * drops the click, and a sourceId other than 1 to 4 does nothing.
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
