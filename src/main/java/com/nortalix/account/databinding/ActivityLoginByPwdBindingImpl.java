/*
 * Connects three views of the activity_login_by_pwd layout to a shared click listener and tracks
 * when that connection must be made. The constructor maps twelve slots and passes them to the base
 * class. It then clears the binding tags, builds callbacks with ids 1 to 3 and schedules a full
 * bind. executeBindings takes the dirty bits under the lock and attaches the callbacks only when
 * the full-bind bit is present. Each click then goes through _internalCallbackOnClick to whatever
 * listener is current.
 */
package com.nortalix.account.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.account.BR;
import com.nortalix.account.R;

public class ActivityLoginByPwdBindingImpl extends ActivityLoginByPwdBinding implements com.nortalix.account.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_login_title, 3);
        sViewsWithIds.put(R.id.phone_type, 4);
        sViewsWithIds.put(R.id.phone_et, 5);
        sViewsWithIds.put(R.id.login_type, 6);
        sViewsWithIds.put(R.id.line_login_phone, 7);
        sViewsWithIds.put(R.id.et_pwd, 8);
        sViewsWithIds.put(R.id.line_login_pwd, 9);
        sViewsWithIds.put(R.id.tv_pwd_forget, 10);
        sViewsWithIds.put(R.id.iv_back, 11);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityLoginByPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityLoginByPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container ll is slot 0, the root view itself, so the root carries callback 1.
        super(bindingComponent, root, 0
            , (com.nortalix.lib_common_ui.PowerfulEditText) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (com.nortalix.lib_common_ui.PowerfulEditText) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags that mapBindings read, now that the views are held in fields.
        this.ll.setTag(null);
        this.tvCodeLogin.setTag(null);
        this.tvLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.nortalix.account.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.nortalix.account.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.nortalix.account.generated.callback.OnClickListener(this, 2);
        // Runs after the callbacks are built, so the first bind has them to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so setting it makes the next pass
                // attach the callbacks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Also true before the first bind, because the flags start with every bit set.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false. A value that is not an OnViewClickListener fails the cast.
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
            // Bit 0x1 is not tested in executeBindings, so the rebind it triggers changes no view.
            // Clicks still pick up the new listener by reading the field.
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
            dirtyFlags = mDirtyFlags;
            // Takes the flags and clears them under the lock, so bits set while binding are kept
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
        // Example: construction leaves 0x2, so the first pass sets all three listeners. After a
        // setClickListener call alone, the flags are 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ll.setOnClickListener(mCallback1);
            this.tvCodeLogin.setOnClickListener(mCallback3);
            this.tvLogin.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the three bound views dispatch clicks
        if (sourceId < 1 || sourceId > 3) {
            return;
        }
        // localize variables for thread safety
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;

        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {

            // The view passed on is the one tapped, so the listener tells the three sources apart
            // by view, not by sourceId.
            clickListener.onViewClick(callbackArg_0);
        }
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
