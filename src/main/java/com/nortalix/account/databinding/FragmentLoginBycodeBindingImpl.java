/*
 * Data binding for the fragment_login_bycode layout: it collects the layout's eleven views into
 * base class fields and sends clicks on five of them to one OnViewClickListener variable. Each
 * clickable view gets its own callback carrying a source id from 4 to 8, and every callback ends
 * in _internalCallbackOnClick, which passes the clicked view to whichever listener is set at that
 * moment. mDirtyFlags records what needs rebinding, and executeBindings takes and clears it under
 * the object lock.
 */
package com.nortalix.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.account.BR;
import com.nortalix.account.R;

/**
 * Implements Listener so that the five click callbacks send their source id back to
 * _internalCallbackOnClick.
 */
public class FragmentLoginBycodeBindingImpl extends FragmentLoginBycodeBinding implements com.nortalix.account.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views with ids but no binding expressions get slots 5 to 10 in the bindings array; slots
        // 0 to 4 hold the five views whose click listeners are bound.
        sViewsWithIds.put(R.id.tv_login_title, 5);
        sViewsWithIds.put(R.id.tv_title_2, 6);
        sViewsWithIds.put(R.id.phone_et, 7);
        sViewsWithIds.put(R.id.line_login_phone, 8);
        sViewsWithIds.put(R.id.tv_reg, 9);
        sViewsWithIds.put(R.id.iv_back, 10);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentLoginBycodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array, one slot per view index from 0 to 10, which the
        // private constructor casts into the superclass fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBycodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.nortalix.lib_common_ui.PowerfulEditText) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.ll.setTag(null);
        this.loginBt.setTag(null);
        this.loginType.setTag(null);
        this.phoneType.setTag(null);
        this.tvEmailLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.nortalix.account.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.nortalix.account.generated.callback.OnClickListener(this, 8);
        mCallback5 = new com.nortalix.account.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.nortalix.account.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.nortalix.account.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here, and only that bit makes executeBindings reattach the
                // five callbacks; setting clickListener raises bit 0x1, which no binding step
                // reads.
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
        // Only the clickListener variable is accepted; any other id returns false so the caller
        // knows nothing was set.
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
        // No view needs updating for a new listener, because the callbacks fetch mClickListener on
        // every click; the dirty bit and rebind request follow anyway.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and reset together under the lock, so bits set by another thread
            // during this pass stay set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.ll.setOnClickListener(mCallback4);
            this.loginBt.setOnClickListener(mCallback7);
            this.loginType.setOnClickListener(mCallback6);
            this.phoneType.setOnClickListener(mCallback5);
            this.tvEmailLogin.setOnClickListener(mCallback8);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids outside 4 to 8 are ignored; every id inside the range takes the same path to the
        // listener.
        if (sourceId < 4 || sourceId > 8) {
            return;
        }
        // localize variables for thread safety
        // clickListener
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        // The listener was read once into a local, so clearing it from another thread between this
        // check and the call cannot cause a NullPointerException.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {

            clickListener.onViewClick(callbackArg_0);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
