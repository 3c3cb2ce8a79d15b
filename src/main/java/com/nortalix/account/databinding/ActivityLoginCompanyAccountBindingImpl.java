/*
 * Concrete binding for the company-account login layout. It maps layout ids to slots in a bindings
 * array, hands those views to the parent, and routes clicks on ll and tvLogin to the shared
 * OnViewClickListener. The constructor ends in invalidateAll, which sets flag 0x2 and requests a
 * rebind. executeBindings then takes the flags and, only when 0x2 is set, attaches mCallback10 to
 * ll and mCallback11 to tvLogin. Each callback carries a source id, 1 or 2, that
 * _internalCallbackOnClick uses to pick a branch. That branch reads mClickListener at click time,
 * so a listener set after binding still receives clicks.
 */
package com.nortalix.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.account.BR;
import com.nortalix.account.R;

public class ActivityLoginCompanyAccountBindingImpl extends ActivityLoginCompanyAccountBinding implements com.nortalix.account.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 2 to 8 are found by id. Slots 0 (ll) and 1 (tvLogin) have no entry here, and
        // mapBindings locates them without one.
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.phone_et, 3);
        sViewsWithIds.put(R.id.login_type, 4);
        sViewsWithIds.put(R.id.line_login_phone, 5);
        sViewsWithIds.put(R.id.et_pwd, 6);
        sViewsWithIds.put(R.id.line_login_pwd, 7);
        sViewsWithIds.put(R.id.tv_switch_to_personal, 8);
    }
    // listeners
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback11;

    public ActivityLoginCompanyAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the length of the bindings array, one slot for each index 0 to 8 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLoginCompanyAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, which matches onFieldChange always returning false.
        // Array indices must match the table: etPwd comes from slot 6, the slot given to
        // R.id.et_pwd.
        super(bindingComponent, root, 0
            , (com.nortalix.lib_common_ui.PowerfulEditText) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (com.nortalix.lib_common_ui.PowerfulEditText) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // Resets the tags of the two views that have no id entry, then setRootTag links the root
        // view to this binding.
        this.ll.setTag(null);
        this.tvLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.nortalix.account.generated.callback.OnClickListener(this, 1);
        mCallback11 = new com.nortalix.account.generated.callback.OnClickListener(this, 2);
        // Runs last, so both callbacks exist before any binding pass can attach them.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 alone, the only bit executeBindings checks, so every full
     * invalidation reattaches both callbacks.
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
        // Any nonzero flag counts as pending. The field starts at all ones, so a binding is
        // pending even before invalidateAll runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than BR.clickListener, so a caller can tell the variable
        // does not belong to this layout. A value of the wrong type throws ClassCastException at
        // the cast.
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
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Sets 0x1, but executeBindings checks only 0x2, so a new listener does not reattach
            // anything. The callbacks instead read mClickListener when clicked.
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
        // Copies and clears the flags under the lock, so a setter that runs during this pass
        // leaves its bit for the next pass. After construction dirtyFlags is 0x2 and the block
        // runs. After only setClickListener it is 0x1, and 0x1 & 0x2 is 0, so nothing is
        // reattached.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
        if ((dirtyFlags & 0x2L) != 0) {

            this.ll.setOnClickListener(mCallback10);
            this.tvLogin.setOnClickListener(mCallback11);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given when the callback was created: 1 is mCallback10 on ll, and 2 is
        // mCallback11 on tvLogin. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;


                // With no listener set, the click does nothing instead of throwing
                // NullPointerException. The check and the call use the same local reference.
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
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
