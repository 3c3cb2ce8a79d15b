/*
 * Wires the share sheet layout to a single click listener. mapBindings fills a 32-slot view array,
 * the private constructor passes it to the base type and builds seven callback objects numbered 1
 * to 7, and executeBindings attaches those callbacks to their views. mDirtyFlags is the state
 * shared between the setters and executeBindings, and it is guarded by synchronized(this). Bit 0x1
 * marks a new listener and bit 0x2 marks that callbacks must be attached. Clicks return through
 * _internalCallbackOnClick, which reads mClickListener at click time, so a listener set later
 * takes effect without re-attaching anything.
 */
package com.nortalix.jvc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;

/**
 * Binding for the share sheet. Seven views route their clicks through one OnViewClickListener.
 */
public class AudioShareViewBindingImpl extends AudioShareViewBinding implements com.nortalix.jvc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so mapBindings gets no include table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps each view id to its slot in the bindings array. Slots 8 to 31 are found by id,
        // while slots 0 to 7 are absent here and are located by mapBindings through the views'
        // binding tags.
        sViewsWithIds.put(R.id.cl_allow_save, 8);
        sViewsWithIds.put(R.id.cl_delete_after_read, 9);
        sViewsWithIds.put(R.id.cl_encrypt, 10);
        sViewsWithIds.put(R.id.cl_share_config, 11);
        sViewsWithIds.put(R.id.file_share_circle, 12);
        sViewsWithIds.put(R.id.file_share_qq, 13);
        sViewsWithIds.put(R.id.file_share_wechat, 14);
        sViewsWithIds.put(R.id.iv_circle, 15);
        sViewsWithIds.put(R.id.iv_qq, 16);
        sViewsWithIds.put(R.id.iv_share_url, 17);
        sViewsWithIds.put(R.id.iv_valid, 18);
        sViewsWithIds.put(R.id.iv_vip_icon, 19);
        sViewsWithIds.put(R.id.iv_wx, 20);
        sViewsWithIds.put(R.id.ll_share, 21);
        sViewsWithIds.put(R.id.switch_allow_save, 22);
        sViewsWithIds.put(R.id.switch_delete_after_read, 23);
        sViewsWithIds.put(R.id.switch_encrypt, 24);
        sViewsWithIds.put(R.id.tv_allow_save, 25);
        sViewsWithIds.put(R.id.tv_delete_after_read, 26);
        sViewsWithIds.put(R.id.tv_encrypt, 27);
        sViewsWithIds.put(R.id.tv_share_title, 28);
        sViewsWithIds.put(R.id.tv_share_url, 29);
        sViewsWithIds.put(R.id.tv_valid, 30);
        sViewsWithIds.put(R.id.tv_valid_msg, 31);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Callback numbers match executeBindings: 1 clWechat, 2 clCircle, 3 clQq, 4 clShareUrl, 5
     * fileShareLocal, 6 clValid, 7 ivCancel.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * The array has 32 slots, one past the highest index 31 in sViewsWithIds, and mapBindings
     * fills it before the private constructor reads it.
     */
    public AudioShareViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private AudioShareViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed local fields, since onFieldChange handles none. The views go in the
        // base type's parameter order, not slot order: slot 8 comes first, then slot 2, then 9.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.Switch) bindings[22]
            , (android.widget.Switch) bindings[23]
            , (android.widget.Switch) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            );
        // Slot 0 is the root. Its tag and the tags of the seven clickable views are cleared once
        // mapBindings has used them, and setRootTag then records this binding on root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.clWechat.setTag(null);
        this.clCircle.setTag(null);
        this.clQq.setTag(null);
        this.clShareUrl.setTag(null);
        this.fileShareLocal.setTag(null);
        this.clValid.setTag(null);
        this.ivCancel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 1);
        // Each callback keeps this binding and its number, so a click on its view ends in
        // _internalCallbackOnClick.
        mCallback2 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 7);
        // Schedules the first pass with bit 0x2 set, which attaches the seven callbacks.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it in, and requestRebind schedules the pass that re-attaches
     * every callback.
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
        // Any set bit counts as pending, so this stays true after invalidateAll or
        // setClickListener until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.clickListener is accepted. Any other id returns false with nothing stored, and
        // an object that is not an OnViewClickListener fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((com.nortalix.lib_base.databinding.OnViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.nortalix.lib_base.databinding.OnViewClickListener ClickListener) {
        // Null is allowed and makes later clicks do nothing, because _internalCallbackOnClick
        // skips a null listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 is set under the lock shared with executeBindings. No view needs updating
            // for it, since callbacks look the listener up when clicked.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the clickListener property are told before the rebind is scheduled.
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setter running during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            // Only bit 0x2 leads to work below. A pass started by setClickListener alone, with
            // flags 0x1, changes no view.
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.clWechat.setOnClickListener(mCallback1);
            this.clCircle.setOnClickListener(mCallback2);
            this.clQq.setOnClickListener(mCallback3);
            this.clShareUrl.setOnClickListener(mCallback4);
            this.fileShareLocal.setOnClickListener(mCallback5);
            this.clValid.setOnClickListener(mCallback6);
            this.ivCancel.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // every source forwards the clicked view to the one listener
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
        // sourceId is not consulted, so the listener must tell the sources apart by the View it
        // receives. Reading mClickListener into a local keeps the null check and the call on the
        // same object.
        if (clickListener != null) {
            clickListener.onViewClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
