/*
 * Binds the share-content-type layout. The constructor resolves the layout's views into a
 * nine-slot array, hands them to the base binding, and wraps four clickable views in numbered
 * callbacks that all route back into _internalCallbackOnClick. Dirty flags record what changed:
 * invalidateAll marks the one-time listener wiring (bit 0x2), setClickListener marks the listener
 * (bit 0x1), and executeBindings consumes and clears them under the object's lock. The click
 * listener is never copied into the views. Each callback reads mClickListener when a click
 * arrives, so replacing the listener takes effect without rewiring.
 */
package com.nortalix.jvc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.jvc.R;

public class AudioShareContentTypeBindingImpl extends AudioShareContentTypeBinding implements com.nortalix.jvc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids map views to array slots 5–8 of mapBindings. Slots 0–4 are absent from this
        // table; they hold the root and the four clickable views whose tags the constructor
        // clears.
        sViewsWithIds.put(R.id.tv_share_title, 5);
        sViewsWithIds.put(R.id.cl_share_config, 6);
        sViewsWithIds.put(R.id.tv_export_translate, 7);
        sViewsWithIds.put(R.id.tv_export_all, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public AudioShareContentTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 9 covers indices 0 through 8, the highest being tv_export_all at slot 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AudioShareContentTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is tracked. Slot order here must match the
        // base constructor's parameter order, e.g. slot 4 becomes clExportAll and slot 1 becomes
        // ivCancel.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.clExportAll.setTag(null);
        this.clExportText.setTag(null);
        this.clExportTranslate.setTag(null);
        this.ivCancel.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 2);
        // Runs after the field initializer has set every flag bit, narrowing pending work to 0x2
        // so the first executeBindings attaches the click handlers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops a pending 0x1, which is harmless because the 0x1
                // bit alone triggers no view updates.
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
        if (1 == variableId) {
            // Id 1 is the only variable accepted. A value of another type fails the cast with
            // ClassCastException, and any other id returns false so the caller knows it was not
            // consumed.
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
            // Bit 0x1 alone makes executeBindings do no view work, since callbacks read the field
            // at click time. It still keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock means a flag set by another thread after this
            // point waits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are attached only on full invalidation; later listener swaps never reach
            // this block.
            this.clExportAll.setOnClickListener(mCallback4);
            this.clExportText.setOnClickListener(mCallback2);
            this.clExportTranslate.setOnClickListener(mCallback3);
            this.ivCancel.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the four bound callbacks are handled
        if (sourceId < 1 || sourceId > 4) {
            return;
        }
        // localize variables for thread safety
        // clickListener
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // Reading the field once into a local keeps the null test and the call on the same object
        // even if setClickListener runs concurrently. With no listener set, the click is dropped.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            // Every source id forwards the clicked view to the same listener, so the listener
            // tells the four views apart by the view itself. For example, a tap on
            // clExportTranslate arrives via sourceId 3, but the listener only sees that view.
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
