/*
 * Concrete binding for the reset phone or email layout. It maps ids to 21 slots, hands the views
 * to the parent, and sends clicks on tvSave, tvToChange and tvModify to the shared
 * OnViewClickListener. The constructor builds three callbacks with source ids 1, 2 and 3 and ends
 * with invalidateAll, whose 0x2 flag makes the next executeBindings attach them. At click time
 * _internalCallbackOnClick picks a branch by source id and reads mClickListener, so replacing the
 * listener later needs no rebind. Flag 0x1, set by setClickListener, is recorded, but no binding
 * step reads it.
 */
package com.nortalix.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.account.BR;
import com.nortalix.account.R;

public class ActivityResetPhoneOrEmailBindingImpl extends ActivityResetPhoneOrEmailBinding implements com.nortalix.account.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 4 to 20 are found by id. Slots 0 to 3, the root and the three clickable text
        // views, have no entry here, and mapBindings locates them without one.
        sViewsWithIds.put(R.id.title_view, 4);
        sViewsWithIds.put(R.id.cl_phone_email, 5);
        sViewsWithIds.put(R.id.tv_phone_title, 6);
        // Id cl_phone_email_ fills slot 7, which the constructor passes as clPhoneEmail1.
        sViewsWithIds.put(R.id.cl_phone_email_, 7);
        sViewsWithIds.put(R.id.phone_type, 8);
        sViewsWithIds.put(R.id.phone_et, 9);
        sViewsWithIds.put(R.id.line_account, 10);
        sViewsWithIds.put(R.id.et_code, 11);
        sViewsWithIds.put(R.id.tv_code, 12);
        sViewsWithIds.put(R.id.cl_def_phone_email, 13);
        sViewsWithIds.put(R.id.def_phone_title, 14);
        sViewsWithIds.put(R.id.tv_def_phone_title, 15);
        sViewsWithIds.put(R.id.tv_current, 16);
        sViewsWithIds.put(R.id.cl_modify, 17);
        sViewsWithIds.put(R.id.tv_modify_title, 18);
        sViewsWithIds.put(R.id.tv_change_new_desc, 19);
        sViewsWithIds.put(R.id.et_account_modify, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback18;

    public ActivityResetPhoneOrEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 covers slots 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityResetPhoneOrEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order must match the parent constructor. For example, etCode is slot 11, given to
        // R.id.et_code, and tvModify is slot 3, one of the slots without an id entry.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (com.nortalix.lib_common_ui.PowerfulEditText) bindings[20]
            , (com.nortalix.lib_common_ui.PowerfulEditText) bindings[11]
            , (android.view.View) bindings[10]
            , (com.nortalix.lib_common_ui.PowerfulEditText) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.nortalix.lib_common_ui.HeadTitleLinearView) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root gets its own field because the parent declares none for it. Slot 0 holds that
        // ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Resets the tags on the root and the three clickable views after mapping, then setRootTag
        // links the root to this binding.
        this.mboundView0.setTag(null);
        this.tvModify.setTag(null);
        this.tvSave.setTag(null);
        this.tvToChange.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.nortalix.account.generated.callback.OnClickListener(this, 1);
        // In executeBindings, mCallback16 (id 1) goes to tvSave, mCallback17 (id 2) to tvToChange
        // and mCallback18 (id 3) to tvModify. The id, not the field name, selects the branch in
        // _internalCallbackOnClick.
        mCallback17 = new com.nortalix.account.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.nortalix.account.generated.callback.OnClickListener(this, 3);
        // Runs after the callbacks are built, so they exist before any binding pass can attach
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x2, the only bit executeBindings checks, so every full
                // invalidation reattaches the three callbacks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True for any nonzero flag, including the all-ones starting value before the constructor
        // calls invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts only BR.clickListener; any other id returns false. A value for that id that is
        // not a listener throws ClassCastException.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((com.nortalix.lib_base.databinding.OnViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickListener(@Nullable com.nortalix.lib_base.databinding.OnViewClickListener ClickListener) {
        // Writes the field before setting the flag and notifying, so observers read the new value.
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Sets 0x1. With 0x2 clear, executeBindings attaches nothing, which is enough because
            // each callback looks up mClickListener at click time.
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
        // Takes a snapshot of the flags and resets them under the lock, so a setter that runs
        // after this read leaves its bit for the next pass. The first pass after construction sees
        // 0x2 and attaches all three callbacks. A later pass with only 0x1 skips the block.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvModify.setOnClickListener(mCallback18);
            this.tvSave.setOnClickListener(mCallback16);
            this.tvToChange.setOnClickListener(mCallback17);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId 1 is tvSave, 2 is tvToChange and 3 is tvModify, per executeBindings. All three
        // branches make the same null check and call, so the listener tells the views apart by the
        // View argument.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;


                // Skips the call when no listener is set, so a click before setClickListener does
                // nothing.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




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
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
