/*
 * Concrete binding for activity_main. It locates the layout's views once, wires twelve clickable
 * views to one shared listener, and forwards lifecycle, invalidation and pending work to the
 * included slide-menu binding. mapBindings fills a 24-slot array, the private constructor casts
 * those slots into the base fields, and invalidateAll schedules the first pass. Dirty state in
 * mDirtyFlags uses bit 0x1 for a change reported by the included menu, 0x2 for a new click
 * listener and 0x4 for a full invalidation. The methods change it inside synchronized(this)
 * blocks. Clicks travel from the callback objects into _internalCallbackOnClick.
 */
package com.nortalix.jvc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.jvc.R;

public class ActivityMainBindingImpl extends ActivityMainBinding implements com.nortalix.jvc.generated.callback.OnClickListener.Listener {

    /**
     * Static layout metadata shared by every instance and built once when the class loads.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 24 is the total slot count and matches the size passed to mapBindings. The include entry
        // says the view in slot 13 holds the include_slide_menu layout, whose binding is placed in
        // slot 14.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(13, 
            new String[] {"include_slide_menu"},
            new int[] {14},
            new int[] {com.nortalix.jvc.R.layout.include_slide_menu});
        // Views found by resource id rather than by binding tag, each mapped to its slot (15 to
        // 23). The lower slots are filled from the layout's tagged views and from the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container, 15);
        sViewsWithIds.put(R.id.fragment_container, 16);
        sViewsWithIds.put(R.id.ll_titles, 17);
        sViewsWithIds.put(R.id.ll_device, 18);
        sViewsWithIds.put(R.id.iv_device_connected_state, 19);
        sViewsWithIds.put(R.id.cl_menus, 20);
        sViewsWithIds.put(R.id.menu_bar, 21);
        sViewsWithIds.put(R.id.cl_toast, 22);
        sViewsWithIds.put(R.id.tv_content, 23);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    /**
     * Each callback object is created once in the constructor and is final, so the pairing between
     * views and callbacks never changes after the first pass.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback49;
    @NonNull
    private final android.view.View.OnClickListener mCallback59;
    @NonNull
    private final android.view.View.OnClickListener mCallback57;
    @NonNull
    private final android.view.View.OnClickListener mCallback55;
    @NonNull
    private final android.view.View.OnClickListener mCallback52;
    @NonNull
    private final android.view.View.OnClickListener mCallback50;
    @NonNull
    private final android.view.View.OnClickListener mCallback58;
    @NonNull
    private final android.view.View.OnClickListener mCallback48;
    @NonNull
    private final android.view.View.OnClickListener mCallback56;
    @NonNull
    private final android.view.View.OnClickListener mCallback54;
    @NonNull
    private final android.view.View.OnClickListener mCallback53;
    @NonNull
    private final android.view.View.OnClickListener mCallback51;

    /**
     * Bit set of pending work. The constructor's invalidateAll replaces this initial value with
     * 0x4 before any binding pass can run.
     */
    private long mDirtyFlags = -1L; // 初始标记为所有字段脏

    /**
     * mapBindings walks the view tree under root once and returns the slot array that the private
     * constructor consumes.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives one observed field, id 0, which onFieldChange treats as
        // includeMenu. The slot casts must follow the base constructor's parameter order; for
        // example, slot 0 becomes draw and slot 14 becomes includeMenu.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[16]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[9]
            , (com.nortalix.jvc.databinding.IncludeSlideMenuBinding) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (com.nortalix.lib_common_ui.RoundedCornerBitmap) bindings[6]
            , (com.nortalix.lib_common_ui.RoundedCornerBitmap) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (com.nortalix.jvc.view.MenuBarView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            );
        // init
        this.clHeadBar.setTag(null);
        // Clears the binding tags on the views mapBindings located by tag, now that those views
        // are held in fields.
        this.draw.setTag(null);
        this.guestMaskView.setTag(null);
        this.hasNotiMaskView.setTag(null);
        // Registers this binding as the container of the included menu binding, so rebind requests
        // from the menu binding go through this one.
        setContainedBinding(this.includeMenu);
        this.ivBenefitDevice.setTag(null);
        this.ivClose.setTag(null);
        this.ivDevice.setTag(null);
        this.ivDeviceConnected.setTag(null);
        this.ivMenu.setTag(null);
        this.ivRecomFunction.setTag(null);
        this.ivScan.setTag(null);
        this.ivVip.setTag(null);
        // The base class has no field for slot 13, so the view is kept privately here. It is the
        // parent view named in sIncludes.
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.tvNext.setTag(null);
        // Tags the root with this binding so DataBindingUtil can look the binding up from the root
        // view later.
        setRootTag(root);
        // Each callback passes its fixed source id to _internalCallbackOnClick. The ids do not
        // follow field-name order: mCallback48 is id 1, mCallback49 is id 2 and mCallback59 is id
        // 12.
        mCallback49 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 2);
        mCallback59 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 12);
        mCallback57 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 10);
        mCallback55 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 8);
        mCallback52 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 5);
        mCallback50 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 3);
        mCallback58 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 11);
        mCallback48 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 1);
        mCallback56 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 9);
        mCallback54 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 7);
        mCallback53 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 6);
        mCallback51 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 4);
        // Marks everything dirty and requests the first pass, which is the pass that attaches the
        // click callbacks.
        invalidateAll();
    }

    /**
     * Assigns 0x4 rather than OR-ing it in, which drops any pending 0x1 or 0x2. That loses
     * nothing, because a 0x4 pass does everything the other bits would. The included binding is
     * invalidated too, so a full invalidation reaches both layouts.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        includeMenu.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit set, or if the included menu reports
     * pending work. The include is queried after the lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 1 is accepted, and its value must be an OnViewClickListener or null; any
     * other type makes the cast throw ClassCastException. Any other id returns false and changes
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 1 :
                setClickListener((com.nortalix.lib_base.databinding.OnViewClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the listener, sets bit 0x2 and notifies observers of property id 1. executeBindings
     * attaches nothing for 0x2 alone, yet the new listener takes effect at once, because every
     * click callback reads mClickListener when the click happens.
     */
    @Override
    public void setClickListener(@Nullable com.nortalix.lib_base.databinding.OnViewClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the included binding, so both layouts follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeMenu.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the included menu. Any other id is not observed and returns false, so it
     * causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case  0 :
                return onChangeIncludeMenu((com.nortalix.jvc.databinding.IncludeSlideMenuBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change and sets bit 0x1; other field ids from the include are
     * ignored. Returning true tells the runtime to schedule a rebind.
     */
    private boolean onChangeIncludeMenu(com.nortalix.jvc.databinding.IncludeSlideMenuBinding IncludeMenu, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes a copy of the flags and clears them in one locked step. A change that arrives during
     * this pass sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;

        // Only a full invalidation attaches listeners. For example, after construction the flags
        // are 0x4, so all twelve views get their callback; a later pass with only 0x2 or 0x1 skips
        // this block.
        if (((dirtyFlags & 0x4L) != 0)) {
            this.clHeadBar.setOnClickListener(mCallback48);
            this.guestMaskView.setOnClickListener(mCallback59);
            this.hasNotiMaskView.setOnClickListener(mCallback56);
            this.ivBenefitDevice.setOnClickListener(mCallback52);
            this.ivClose.setOnClickListener(mCallback57);
            this.ivDevice.setOnClickListener(mCallback51);
            this.ivDeviceConnected.setOnClickListener(mCallback53);
            this.ivMenu.setOnClickListener(mCallback49);
            this.ivRecomFunction.setOnClickListener(mCallback55);
            this.ivScan.setOnClickListener(mCallback50);
            this.ivVip.setOnClickListener(mCallback54);
            this.tvNext.setOnClickListener(mCallback58);
        }
        // Runs the included menu's pending bindings in the same pass, after this layout's own
        // work.
        executeBindingsOn(includeMenu);
    }

    /**
     * Called by the callback objects with their source id and the clicked view. Each case from 1
     * to 12 does the same thing: if the listener is non-null, it receives the clicked view in
     * onViewClick, so the receiver tells the views apart by that View argument. An unknown source
     * id does nothing, and so does a click while no listener is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

        
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

        
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

        
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

        
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

        
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

        
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

        
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

        
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

        
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

        
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

        
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

        
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
