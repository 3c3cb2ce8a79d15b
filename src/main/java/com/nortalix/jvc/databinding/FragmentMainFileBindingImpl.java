/*
 * Connects the main file screen's views to typed fields and sends taps on eight of them to one
 * replaceable click listener. The constructor collects the view tree into a 25-slot array with
 * mapBindings and passes the views that have ids to the superclass. It keeps the root and slot 8
 * in private fields, creates eight click adapters numbered 1 to 8, and then calls invalidateAll.
 * executeBindings runs after a rebind request, reads and clears mDirtyFlags under the object lock,
 * and attaches the adapters when bit 0x2 is set. Each tap comes back through
 * _internalCallbackOnClick, which reads mClickListener at that moment, so the listener can be set
 * or replaced after the adapters are attached.
 */
package com.nortalix.jvc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.jvc.R;

public class FragmentMainFileBindingImpl extends FragmentMainFileBinding implements com.nortalix.jvc.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 9 to 24, for views that have an id but no binding expression.
     * Slots 0 to 8 are reserved for the root and the views found through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id app_bar lands in bindings[9], which the private
        // constructor passes to the superclass as its first view.
        sViewsWithIds.put(R.id.app_bar, 9);
        sViewsWithIds.put(R.id.cl_top_menus, 10);
        sViewsWithIds.put(R.id.iv_new, 11);
        sViewsWithIds.put(R.id.iv_default_add_device, 12);
        sViewsWithIds.put(R.id.tv_add_devices, 13);
        sViewsWithIds.put(R.id.iv_benefit_device, 14);
        sViewsWithIds.put(R.id.iv_device_connected, 15);
        sViewsWithIds.put(R.id.iv_device_connected_state, 16);
        sViewsWithIds.put(R.id.iv_new_notis, 17);
        sViewsWithIds.put(R.id.tv_title_out, 18);
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.tv_title, 20);
        sViewsWithIds.put(R.id.vp, 21);
        sViewsWithIds.put(R.id.ll_operating, 22);
        sViewsWithIds.put(R.id.tv_all_del, 23);
        sViewsWithIds.put(R.id.tv_done, 24);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView8;

    /**
     * The 25 passed to mapBindings is the length of the slot array, and it must exceed the highest
     * slot used, which is 24 here.
     */
    public FragmentMainFileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot in the order of the superclass constructor's parameters, not in slot order
     * (bindings[14] comes before bindings[12]). The 0 means no observable fields are tracked, so
     * onFieldChange has nothing to handle.
     */
    private FragmentMainFileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (com.nortalix.lib_common_ui.RoundedCornerBitmap) bindings[15]
            , (com.nortalix.lib_common_ui.RoundedCornerBitmap) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (com.nortalix.lib_common_ui.NoScrollViewPager) bindings[21]
            );
        // Clears the binding tags that mapBindings used to find these views, so those views no
        // longer carry them.
        this.ivSearch.setTag(null);
        this.llDevice.setTag(null);
        this.llTransSearch.setTag(null);
        // The root and slot 8 have no field in the superclass, so this class keeps them itself.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvFloatWindowAudio.setTag(null);
        this.tvImport.setTag(null);
        this.tvNotis.setTag(null);
        this.tvPodcast.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback37 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 7);
        mCallback35 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 5);
        mCallback33 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 3);
        mCallback38 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 8);
        mCallback36 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 6);
        mCallback34 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 4);
        mCallback32 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 1);
        // Comes after every adapter field is assigned, so the first binding pass never attaches a
        // null adapter.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 instead of OR-ing it in, which drops any pending 0x1. That costs
     * nothing, because executeBindings tests only 0x2.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, including the all-ones value mDirtyFlags starts
     * with.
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
     * Only variable id 1, the click listener, belongs to this layout. Any other id returns false,
     * and a value of the wrong type fails at the cast.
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
     * Sets bit 0x1, which executeBindings never tests; no reattachment is needed because each
     * adapter reads mClickListener when it is tapped. notifyPropertyChanged(1) tells observers of
     * this binding that property 1 changed.
     */
    public void setClickListener(@Nullable com.nortalix.lib_base.databinding.OnViewClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a field change to act on and the
     * result is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copies and clears the flags inside the lock, so a change that arrives during this pass sets
     * new bits and is picked up by the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
        // After construction the flags are 0x2, so the adapters are attached. A later
        // setClickListener alone leaves 0x1, and 0x1 & 0x2 is 0, so nothing is reattached, yet the
        // new listener still takes effect.
        if ((dirtyFlags & 0x2L) != 0) {

            // Source ids by view: tvImport 1, tvFloatWindowAudio 2, tvPodcast 3, llDevice 4,
            // tvNotis 5, ivSearch 6, llTransSearch 7, mboundView8 8.
            this.ivSearch.setOnClickListener(mCallback36);
            this.llDevice.setOnClickListener(mCallback34);
            this.llTransSearch.setOnClickListener(mCallback37);
            this.mboundView8.setOnClickListener(mCallback38);
            this.tvFloatWindowAudio.setOnClickListener(mCallback32);
            this.tvImport.setOnClickListener(mCallback31);
            this.tvNotis.setOnClickListener(mCallback35);
            this.tvPodcast.setOnClickListener(mCallback33);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback31;
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 7: {
                // localize variables for thread safety
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                // clickListener != null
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
                // clickListener != null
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
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            // Source 8 comes from mboundView8, the only tapped view that has no public field.
            case 8: {
                // localize variables for thread safety
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                // clickListener != null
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
                // clickListener != null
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
                // clickListener != null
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
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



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
}
