/*
 * Binds the device-connect dialog layout to one click listener. The constructor maps the inflated
 * tree into a ten-slot array, hands nine views to the superclass fields, keeps the root
 * LinearLayout, and schedules a first rebind. Two bits in mDirtyFlags track pending work:
 * setClickListener sets 0x1, and only invalidateAll sets 0x2. executeBindings takes and clears the
 * bits under the object lock, and on a 0x2 pass attaches mCallback1 to ivCancel. A tap then goes
 * through OnClickListener into _internalCallbackOnClick, which reads mClickListener at click time,
 * so changing the listener later needs no re-attach.
 */
package com.nortalix.lib_common_ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortalix.lib_common_ui.BR;
import com.nortalix.lib_common_ui.R;
import com.nortalix.lib_common_ui.generated.callback.OnClickListener;
import com.nortalix.lib_base.databinding.OnViewClickListener;

public class DialogDeviceConnectBindingImpl extends DialogDeviceConnectBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout id maps to its slot in the bindings array, from 2 to 9. Slot 0 (the root)
        // and slot 1 (ivCancel) are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ep_left, 2);
        sViewsWithIds.put(R.id.ep_pack, 3);
        sViewsWithIds.put(R.id.ep_right, 4);
        sViewsWithIds.put(R.id.iv, 5);
        sViewsWithIds.put(R.id.ll_powers, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.tv_connect, 8);
        sViewsWithIds.put(R.id.tv_connect_success, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public DialogDeviceConnectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, one slot for each view index from 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogDeviceConnectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.nortalix.lib_common_ui.EarphonePowerView) bindings[2]
            , (com.nortalix.lib_common_ui.EarphonePowerView) bindings[3]
            , (com.nortalix.lib_common_ui.EarphonePowerView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivCancel.setTag(null);
        setRootTag(root);
        // Source id 1 is the case that _internalCallbackOnClick switches on. This one instance is
        // created once and reused on every rebind.
        mCallback1 = new OnClickListener(this, 1);
        // Sets bit 0x2 so that the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. This changes nothing,
                // because executeBindings acts only on 0x2.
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
        // Only BR.clickListener is accepted, and any other id returns false. A value that is not
        // an OnViewClickListener throws ClassCastException in the cast.
        if (BR.clickListener == variableId) {
            setClickListener((OnViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable OnViewClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x1 records the change, but no view is updated for it; the click handler reads
            // the new mClickListener on the next tap.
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
        // The flags are copied and cleared under the lock, so a setter running at the same time
        // sets bits for the next pass and they are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // from default binding, so the click listeners are attached once
        if ((dirtyFlags & 0x2L) != 0) {
            // Example: after invalidateAll the flags are 0x2, so this runs. After only
            // setClickListener they are 0x1, so nothing is attached again.
            this.ivCancel.setOnClickListener(mCallback1);
        }
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                OnViewClickListener clickListener = mClickListener;
                // A null listener turns the tap into a no-op.
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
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
    //end
}
