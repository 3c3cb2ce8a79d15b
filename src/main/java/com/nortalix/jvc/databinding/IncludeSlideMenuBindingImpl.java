/*
 * Concrete binding for include_slide_menu that routes taps on nine of its views to one shared
 * OnViewClickListener. The constructor maps the inflated tree into twenty slots and hands them to
 * the base class. It then creates nine callback objects tagged with ids 1 to 9 and calls
 * invalidateAll, so the first executeBindings attaches those callbacks to their views. Each tap
 * reaches _internalCallbackOnClick, which reads mClickListener at that moment. So setClickListener
 * only has to store and flag the listener, never re-attach anything. mDirtyFlags, guarded by
 * synchronized(this), records what still has to be applied.
 */
package com.nortalix.jvc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

public class IncludeSlideMenuBindingImpl extends IncludeSlideMenuBinding implements com.nortalix.jvc.generated.callback.OnClickListener.Listener {

    /**
     * There are no included sub-layouts, so mapBindings creates no child bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expression are found by id and placed in slots 10 to 19.
     * Slots 0 to 9 hold the ten tagged views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_vip_badge, 10);
        sViewsWithIds.put(R.id.tv_vip_time, 11);
        sViewsWithIds.put(R.id.iv_noti_dot, 12);
        sViewsWithIds.put(R.id.ic_time, 13);
        sViewsWithIds.put(R.id.tv_time, 14);
        sViewsWithIds.put(R.id.tv_min, 15);
        sViewsWithIds.put(R.id.tv_remain_time, 16);
        sViewsWithIds.put(R.id.pb_times, 17);
        sViewsWithIds.put(R.id.iv_add_folder, 18);
        sViewsWithIds.put(R.id.rcv_folders, 19);
    }
    /**
     * Each callback forwards to _internalCallbackOnClick with the id given in the constructor. The
     * numbers in the field names differ from those ids; for example, mCallback125 carries id 1.
     */
    private final View.OnClickListener mCallback128;
    private final View.OnClickListener mCallback126;
    private final View.OnClickListener mCallback132;
    private final View.OnClickListener mCallback130;
    private final View.OnClickListener mCallback129;
    private final View.OnClickListener mCallback127;
    private final View.OnClickListener mCallback125;
    private final View.OnClickListener mCallback133;
    private final View.OnClickListener mCallback131;

    public IncludeSlideMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private IncludeSlideMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices decide which view fills which field. For example, slot 1 becomes ivHead and
        // slot 5 becomes clTimeCard, while slots 10 to 19 come from the sViewsWithIds table.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (com.nortalix.lib_common_ui.RoundedCornerBitmap) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the binding tags of the ten tagged views so their tags are free again. setRootTag
        // below then attaches this binding to the root.
        this.clMenu.setTag(null);
        this.clTimeCard.setTag(null);
        this.ivArrow.setTag(null);
        this.ivHead.setTag(null);
        this.ivNoti.setTag(null);
        this.ivSet.setTag(null);
        this.tvFileTitle.setTag(null);
        this.tvMemo.setTag(null);
        this.tvNickname.setTag(null);
        this.tvRecharge.setTag(null);
        setRootTag(root);
        // Each callback id equals the slot index of the view it is later attached to: 1 ivHead, 2
        // tvNickname, 3 ivNoti, 4 ivSet, 5 clTimeCard, 6 tvRecharge, 7 ivArrow, 8 tvFileTitle, 9
        // tvMemo.
        mCallback128 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 4);
        mCallback126 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 2);
        mCallback132 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 8);
        mCallback130 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 6);
        mCallback129 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 5);
        mCallback127 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 3);
        mCallback125 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 1);
        mCallback133 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 9);
        mCallback131 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 7);
        // Must come after the callbacks are created, because the rebind it schedules attaches them
        // to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0x2, the one-time setup flag that makes executeBindings attach
                // the click callbacks. Flag 0x1 stays clear, and executeBindings never tests it
                // anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any flag set by invalidateAll or setClickListener has not yet been cleared by
     * executeBindings.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the click-listener variable, the same id setClickListener announces through
        // notifyPropertyChanged. Any other id returns false and leaves state unchanged.
        if (1 == variableId) {
            setClickListener((com.nortalix.lib_base.databinding.OnViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.nortalix.lib_base.databinding.OnViewClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Marks the listener dirty under the same lock executeBindings uses to read and clear
            // the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Schedules executeBindings. That method acts only on flag 0x2, so a listener change by
        // itself causes no view updates.
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so no change notification ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A flag set while bindings run then
        // survives for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
        // Worked trace: the constructor's invalidateAll leaves 0x2, so the first pass attaches all
        // nine callbacks. A later setClickListener leaves only 0x1, so this block is skipped, and
        // the callbacks already attached pick up the new listener when tapped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.clTimeCard.setOnClickListener(mCallback129);
            this.ivArrow.setOnClickListener(mCallback131);
            this.ivHead.setOnClickListener(mCallback125);
            this.ivNoti.setOnClickListener(mCallback127);
            this.ivSet.setOnClickListener(mCallback128);
            this.tvFileTitle.setOnClickListener(mCallback132);
            this.tvMemo.setOnClickListener(mCallback133);
            this.tvNickname.setOnClickListener(mCallback126);
            this.tvRecharge.setOnClickListener(mCallback130);
        }
    }
    /**
     * Receives the id a callback was created with and the tapped view. All nine cases do the same
     * thing, so a tap on ivHead (id 1) or on tvMemo (id 9) calls onViewClick with that view.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                // The listener is read into a local once and then null-checked. A tap while no
                // listener is set is ignored, and a listener swapped between the check and the
                // call cannot cause a NullPointerException.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                // Same null check as case 1; cases 2 to 9 differ only in their id.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 3: {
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
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 9: {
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
    /**
     * Every bit starts set. The constructor's invalidateAll then replaces the value with 0x2
     * before any bindings run.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
