/*
 * Implements the activity_account_set binding: it maps the inflated layout into the 24 view fields
 * and gives eight views (clHead, tvBirth, tvGender, the four SettingTileView rows and btnExit)
 * each a click callback that forwards to the current clickListener. mDirtyFlags holds the pending
 * work, with bit 0x1 for a changed clickListener and bit 0x2 for a full rebind. The setter and
 * invalidateAll set bits and request a rebind, and executeBindings clears the bits and attaches
 * the listeners. Because the callbacks read mClickListener when clicked, replacing the listener
 * needs no rewiring.
 */
package com.nortalix.set.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortalix.set.BR;
import com.nortalix.set.R;
import com.nortalix.set.generated.callback.OnClickListener;

/**
 * Serves as the Listener for its own OnClickListener callbacks, whose numbers pick the case in
 * _internalCallbackOnClick.
 */
public class ActivityAccountSetBindingImpl extends ActivityAccountSetBinding implements com.nortalix.set.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Sixteen views without binding tags are found by id and given slots 9 to 24; for example,
        // title_view is at 9 and tv_area at 24.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 9);
        sViewsWithIds.put(R.id.firstView, 10);
        sViewsWithIds.put(R.id.head, 11);
        sViewsWithIds.put(R.id.iv_head, 12);
        sViewsWithIds.put(R.id.iv_arrow, 13);
        sViewsWithIds.put(R.id.cl_center, 14);
        sViewsWithIds.put(R.id.nickname, 15);
        sViewsWithIds.put(R.id.et_nickname, 16);
        sViewsWithIds.put(R.id.iv_arrow_name, 17);
        sViewsWithIds.put(R.id.line_nickname, 18);
        sViewsWithIds.put(R.id.birth, 19);
        sViewsWithIds.put(R.id.line_birth, 20);
        sViewsWithIds.put(R.id.gender, 21);
        sViewsWithIds.put(R.id.line_gender, 22);
        sViewsWithIds.put(R.id.area, 23);
        sViewsWithIds.put(R.id.tv_area, 24);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // bindings
    @NonNull
    private final android.view.View.OnClickListener mCallback8;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;
    @NonNull
    private final android.view.View.OnClickListener mCallback7;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public ActivityAccountSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 25 slots: slot 0 is the root LinearLayout, slots 1 to 8 are the tagged
        // views, and slots 9 to 24 are the views from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in field order, not slot order; for example, area comes from slot 23
        // and btnExit from slot 8. Local field count 0 means nothing observable is tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.nortalix.lib_common_ui.PowerfulEditText) bindings[16]
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (com.nortalix.lib_common_ui.RoundedCornerBitmap) bindings[12]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[7]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[6]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[5]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[4]
            , (com.nortalix.lib_common_ui.HeadTitleLinearView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Only the views in slots 0 to 8 carried binding tags, so only those tags are cleared once
        // each view is held in a field.
        this.btnExit.setTag(null);
        this.clHead.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stvClear.setTag(null);
        this.stvEmail.setTag(null);
        this.stvPhone.setTag(null);
        this.stvPwd.setTag(null);
        this.tvBirth.setTag(null);
        this.tvGender.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 8);
        // The numbers 1 to 8 must stay unique, because the number alone picks the case. Here each
        // callback's number matches its field name; for example, mCallback6 carries 6.
        mCallback6 = new OnClickListener(this, 6);
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback7 = new OnClickListener(this, 7);
        mCallback5 = new OnClickListener(this, 5);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Sets only the full-rebind bit, so the first executeBindings attaches all eight
        // listeners.
        invalidateAll();
    }

    /**
     * Overwrites every bit, including the all-ones start value, with 0x2 alone; bit 0x1 needs no
     * separate view work.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now, so changes made together are
        // applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either bit counts as pending, although only 0x2 leads to view changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows the variable is not here; a value of
        // another type fails at the cast.
        if (BR.clickListener == variableId) {
            setClickListener((com.nortalix.lib_base.databinding.OnViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable com.nortalix.lib_base.databinding.OnViewClickListener ClickListener) {
        // The field is written before the flag is set under the lock, so the rebind that sees bit
        // 0x1 also reads this listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told that clickListener changed; the next click uses the new value without
        // any view change.
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * Nothing is observed, so every change report is declined and this returns false.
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
        // Taking and clearing the flags under the lock lets a bit set during the work below start
        // a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;

        // Listeners are attached only on a full rebind. For example, clHead in slot 1 gets
        // mCallback1 with number 1, and btnExit in slot 8 gets mCallback8 with number 8.
        if ((dirtyFlags & 0x2L) != 0) {

            this.btnExit.setOnClickListener(mCallback8);
            this.clHead.setOnClickListener(mCallback1);
            this.stvClear.setOnClickListener(mCallback7);
            this.stvEmail.setOnClickListener(mCallback6);
            this.stvPhone.setOnClickListener(mCallback5);
            this.stvPwd.setOnClickListener(mCallback4);
            this.tvBirth.setOnClickListener(mCallback2);
            this.tvGender.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All eight cases behave alike: each reads mClickListener once and, if it is not null,
        // passes it the clicked view. The listener must therefore tell the sources apart by that
        // view, and clicks made with no listener set are ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;



                // The local copy keeps a concurrent change to null from breaking this
                // check-then-call.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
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
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            // Number 8 comes from btnExit.
            case 8: {
                // localize variables for thread safety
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
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
