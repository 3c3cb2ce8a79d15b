/*
 * Connects the common share row to one click listener. mapBindings returns 7 views, which go to
 * the base constructor, and five callback objects numbered 1 to 5 are created. executeBindings
 * attaches those callbacks to clWechat, clCircle, clQq, clShareUrl and ivCancel. mDirtyFlags,
 * guarded by synchronized(this), carries bit 0x1 for a new listener and bit 0x2 for attaching
 * callbacks. Clicks come back through _internalCallbackOnClick, which reads the current
 * mClickListener, so swapping the listener needs no re-attachment.
 */
package com.nortalix.jvc.databinding;
import com.nortalix.jvc.R;
import com.nortalix.jvc.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class CommonShareViewBindingImpl extends CommonShareViewBinding implements com.nortalix.jvc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only ll_share is looked up by id, at slot 6. Slots 0 to 5 are found by mapBindings
        // through the views' binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_share, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Callback numbers as attached in executeBindings: 1 clWechat, 2 clCircle, 3 clQq, 4
     * clShareUrl, 5 ivCancel.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public CommonShareViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots, one past the highest index 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CommonShareViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base parameter order differs from slot order: clCircle is slot 2, clQq 3, clShareUrl 4,
        // clWechat 1, ivCancel 5 and llShare 6.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            );
        this.clCircle.setTag(null);
        this.clQq.setTag(null);
        this.clShareUrl.setTag(null);
        this.clWechat.setTag(null);
        this.ivCancel.setTag(null);
        // Slot 0 is the LinearLayout root. Its tag and the five clickable views' tags were needed
        // only by mapBindings, and setRootTag then records this binding on root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 5);
        // Sets bit 0x2, so the first pass attaches the five callbacks.
        invalidateAll();
    }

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
            // Stays true after any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only BR.clickListener. Other ids return false, and an object that is not an
        // OnViewClickListener fails the cast.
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
            // executeBindings does not act on bit 0x1. The new listener is used because callbacks
            // read it at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing is handled here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot-and-clear under the lock keeps a concurrent setter's bits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.clCircle.setOnClickListener(mCallback2);
            this.clQq.setOnClickListener(mCallback3);
            this.clShareUrl.setOnClickListener(mCallback4);
            this.clWechat.setOnClickListener(mCallback1);
            this.ivCancel.setOnClickListener(mCallback5);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // sourceId is ignored, so the listener learns which row was clicked only from
        // callbackArg_0. The local copy keeps the check and the call on the same object.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {



            clickListener.onViewClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
