/*
 * Concrete binding for the audio_share_for_valid_view layout. The constructor maps the layout into
 * thirteen slots, passes them to the base class, and creates four numbered click callbacks that
 * all return to _internalCallbackOnClick. invalidateAll sets dirty bit 0x2, which makes
 * executeBindings attach those callbacks, while setClickListener only sets bit 0x1 and notifies
 * observers. Clicks are forwarded to whatever listener is current at click time, so swapping the
 * listener needs no view rewiring.
 */
package com.nortalix.jvc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.jvc.R;

public class AudioShareForValidViewBindingImpl extends AudioShareForValidViewBinding implements com.nortalix.jvc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These ids fill slots 5–12. Slots 0–4 hold the root, cl1–cl3 and tvCancel, the views
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.tv_valid_title, 5);
        sViewsWithIds.put(R.id.iv_back_valid, 6);
        sViewsWithIds.put(R.id.tv_1, 7);
        sViewsWithIds.put(R.id.iv_1, 8);
        sViewsWithIds.put(R.id.tv_2, 9);
        sViewsWithIds.put(R.id.iv_2, 10);
        sViewsWithIds.put(R.id.tv_3, 11);
        sViewsWithIds.put(R.id.iv_3, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    @Nullable
    private final android.view.View.OnClickListener mCallback73;
    @Nullable
    private final android.view.View.OnClickListener mCallback71;

    public AudioShareForValidViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots span indices 0–12, the highest being iv_3 at slot 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AudioShareForValidViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot positions must line up with the base constructor's parameter order. For instance,
        // slot 8 becomes iv1 and slot 4 becomes tvCancel, so a mismatch would hand a field the
        // wrong view or fail with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.cl1.setTag(null);
        this.cl2.setTag(null);
        this.cl3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 4);
        mCallback72 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 2);
        mCallback73 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 3);
        mCallback71 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 1);
        // Field initialization has already set all flag bits; this narrows pending work to 0x2 and
        // schedules the first binding pass.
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
            // Any remaining bit, including 0x1 from a listener change, counts as pending.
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
            // Only variable id 1 is accepted. Other ids return false, and a value that is not an
            // OnViewClickListener throws ClassCastException.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock so that flags set concurrently after this point
            // are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only when bit 0x2 was pending, so the pass after a lone setClickListener
            // touches no view here.
            this.cl1.setOnClickListener(mCallback71);
            this.cl2.setOnClickListener(mCallback72);
            this.cl3.setOnClickListener(mCallback73);
            this.tvCancel.setOnClickListener(mCallback74);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // only the four bound callbacks are handled
        if (sourceId < 1 || sourceId > 4) {
            // Ids outside 1–4 come from no callback in this binding and are ignored.
            return;
        }
        // localize variables for thread safety
        // clickListener
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // The listener is read into a local once so the null check and the call use the same
        // reference. When none is set, the click is silently dropped.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            // The listener receives the clicked view, not the sourceId, so it must tell cl1, cl2,
            // cl3 and tvCancel apart by the view.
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
