/*
 * Binds the main memo fragment layout to its views and routes taps on eight of them to one shared
 * click listener. The constructor maps the inflated tree into a 21-slot array and clears the tags
 * on the bound views. It then creates one click relay per tappable view and calls invalidateAll,
 * so the first executeBindings attaches those relays. Setting the click listener only stores it
 * and marks a dirty bit, and each relay reads the current listener when a tap happens. mDirtyFlags
 * is read and cleared under the instance lock, and its bits decide what executeBindings does.
 */
package com.nortalix.memo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.memo.BR;
import com.nortalix.memo.R;
import com.nortalix.memo.generated.callback.OnClickListener;

public class FragmentMainMemoBindingImpl extends FragmentMainMemoBinding implements com.nortalix.memo.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included, so no slots are set aside for nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views found by id their fixed slots, 9 to 20; slot 0 is the root and slots 1 to 8 hold
     * the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.common_toolbar, 9);
        sViewsWithIds.put(R.id.ll_left, 10);
        sViewsWithIds.put(R.id.rl_btn, 11);
        sViewsWithIds.put(R.id.swipe1, 12);
        sViewsWithIds.put(R.id.recyclerView, 13);
        sViewsWithIds.put(R.id.cl_calendar, 14);
        sViewsWithIds.put(R.id.calendar_layout, 15);
        sViewsWithIds.put(R.id.calendar, 16);
        sViewsWithIds.put(R.id.ll_bottom, 17);
        sViewsWithIds.put(R.id.swipe, 18);
        sViewsWithIds.put(R.id.recyclerView2, 19);
        sViewsWithIds.put(R.id.bg, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback5;
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Collects the root and its views into 21 slots (0 to 20) before handing the array to the
     * private constructor.
     */
    public FragmentMainMemoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the base class parameter order. Passing 0 as the local field count
     * means no observable fields are tracked, which is why onFieldChange has no cases.
     */
    private FragmentMainMemoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[20]
            , (com.haibin.calendarview.CalendarView) bindings[16]
            , (com.haibin.calendarview.CalendarLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (com.nortalix.lib_common_ui.SlideRecyclerView) bindings[13]
            , (com.nortalix.lib_common_ui.group.GroupSlideRecyclerView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (com.nortalix.lib_common_ui.AutoSwipeRefreshView) bindings[18]
            , (com.nortalix.lib_common_ui.AutoSwipeRefreshView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags on the views held in slots 0 to 8, leaving them free for other code;
        // setRootTag then attaches this binding to the root view.
        this.ivDown.setTag(null);
        this.ivLeft.setTag(null);
        this.ivMemo.setTag(null);
        this.ivRight.setTag(null);
        this.ivTitleLeft.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightTwoIcon.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleFilter.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 8);
        mCallback6 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 7);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // This call must come after the relays are created, because the executeBindings it
        // schedules hands them to the views. It also replaces the all-ones starting value of
        // mDirtyFlags with just the full-rebind bit 0x2.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than or-ing them. A pending 0x1 bit is dropped, which loses
     * nothing because executeBindings does no work for 0x1 and the 0x2 branch covers everything
     * this binding sets.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, including from construction until the first
     * executeBindings clears them.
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
     * Only the click listener id is recognised. Any other id returns false and leaves the state
     * unchanged, and a value of the wrong type makes the cast throw ClassCastException.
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
     * Stores the listener and marks bit 0x1. The views need no re-wiring because each relay reads
     * mClickListener when tapped, and a null listener turns every tap into a no-op.
     */
    @Override
    public void setClickListener(@Nullable com.nortalix.lib_base.databinding.OnViewClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * No fields are registered for observation, so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copies and clears the bits under the lock, so a change made while binding starts a new round
     * instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;

        // Only a full rebind attaches the relays, and they are final, so attaching them once is
        // enough. Source ids by view: 1 tvTitleFilter, 2 ivDown, 3 tvTitle, 4 ivLeft, 5 ivRight, 6
        // ivTitleLeft, 7 rightTwoIcon, 8 ivMemo.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivDown.setOnClickListener(mCallback2);
            this.ivLeft.setOnClickListener(mCallback4);
            this.ivMemo.setOnClickListener(mCallback8);
            this.ivRight.setOnClickListener(mCallback5);
            this.ivTitleLeft.setOnClickListener(mCallback6);
            this.rightTwoIcon.setOnClickListener(mCallback7);
            this.tvTitle.setOnClickListener(mCallback3);
            this.tvTitleFilter.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All eight cases behave the same way. Each reads mClickListener once into a local, so the
        // null check and the call use the same reference even if another thread replaces the
        // field, and a null listener drops the tap.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    // Passes on the tapped view itself, so the listener learns which of the eight
                    // views fired; the source id is not passed on.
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




                    // Source 2 is ivDown; for example, tapping it calls onViewClick with ivDown
                    // when a listener is set.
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
            case 8: {
                // localize variables for thread safety
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    // Source 8 is ivMemo, the last relay created in the constructor.
                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
