/*
 * Connects a layout of four clickable LinearLayouts inside a ConstraintLayout root to one
 * OnViewClickListener variable. The constructor finds the views through mapBindings, builds four
 * OnClickListener wrappers with source ids 1 to 4 that call back into this object, and marks the
 * binding dirty. The first executeBindings pass installs the wrappers on the views. After that,
 * each click reaches _internalCallbackOnClick, which reads the current mClickListener and passes
 * the clicked view on. mDirtyFlags is guarded by synchronized(this) and records pending work: bit
 * 0x2 for the whole layout and bit 0x1 for the listener variable.
 */
package com.nortalix.jvc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NewFunctionsViewBindingImpl extends NewFunctionsViewBinding implements com.nortalix.jvc.generated.callback.OnClickListener.Listener {

    /**
     * The layout has no included layouts and no views found only by id, so both tables passed to
     * mapBindings stay null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback45;
    /**
     * Each wrapper is built with a source id in the constructor (45→3, 46→4, 43→1, 44→2), and
     * _internalCallbackOnClick switches on that id. The field names and the ids do not follow the
     * same order.
     */
    private final android.view.View.OnClickListener mCallback46;
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback44;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public NewFunctionsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of bound views: the root at index 0 and the four LinearLayouts at
        // indices 1 to 4. The private constructor casts them out of the returned array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NewFunctionsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Clearing the tags removes the markers that mapBindings used to locate these views, so
        // the markers do not stay on the live views.
        this.llAddDevice.setTag(null);
        this.llImport.setTag(null);
        this.llMemo.setTag(null);
        this.llMutiTalk.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback45 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 3);
        mCallback46 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 4);
        // In executeBindings, source ids 1, 2, 3 and 4 are attached to llMutiTalk, llImport,
        // llAddDevice and llMemo respectively.
        mCallback43 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 1);
        mCallback44 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 2);
        // Must run after all four wrappers exist. It sets bit 0x2 and schedules executeBindings,
        // which installs the wrappers on the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any other pending bit is dropped. That is
                // harmless because the full pass does not use bit 0x1: the listener is read at
                // click time.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial value -1L has every bit set, so pending work is reported even before the
            // constructor's invalidateAll replaces it with 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is known. Any other id returns false so the caller can tell the
        // variable was not taken. A non-null value of the wrong type throws ClassCastException at
        // the cast.
        if (1 == variableId) {
            setClickListener((com.nortalix.lib_base.databinding.OnViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.nortalix.lib_base.databinding.OnViewClickListener ClickListener) {
        // The click wrappers read this field directly, so a new listener takes effect on the next
        // click even before any rebind. Setting it to null makes clicks do nothing.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers using the same id that setVariable accepts, then schedules a rebind.
        // executeBindings ignores bit 0x1, so that pass changes no views.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        switch (localFieldId) {
            default: 
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a flag that another thread sets after this point is
        // kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nortalix.lib_base.databinding.OnViewClickListener ClickListener = mClickListener;
        // Only the full-invalidate bit installs the listeners, so this normally happens once. The
        // wrapper objects never change, so swapping the listener needs no reinstall.
        if ((dirtyFlags & 0x2L) != 0) {
            this.llAddDevice.setOnClickListener(mCallback45);
            this.llImport.setOnClickListener(mCallback44);
            this.llMemo.setOnClickListener(mCallback46);
            this.llMutiTalk.setOnClickListener(mCallback43);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // All four cases behave the same. Each copies mClickListener once, so a change to null
        // between the check and the call cannot cause a NullPointerException, then passes the
        // clicked view on. A sourceId outside 1 to 4 is ignored.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // ClickListener
                com.nortalix.lib_base.databinding.OnViewClickListener ClickListener = mClickListener;
                // ClickListener != null
                boolean ClickListenerJavaLangObjectNull = false;



                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                // With no listener set, the click is dropped without any error.
                if (ClickListenerJavaLangObjectNull) {




                        ClickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // ClickListener
                com.nortalix.lib_base.databinding.OnViewClickListener ClickListener = mClickListener;
                // ClickListener != null
                boolean ClickListenerJavaLangObjectNull = false;



                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {




                        ClickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // ClickListener
                com.nortalix.lib_base.databinding.OnViewClickListener ClickListener = mClickListener;
                // ClickListener != null
                boolean ClickListenerJavaLangObjectNull = false;



                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {




                        ClickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // ClickListener
                com.nortalix.lib_base.databinding.OnViewClickListener ClickListener = mClickListener;
                // ClickListener != null
                boolean ClickListenerJavaLangObjectNull = false;



                ClickListenerJavaLangObjectNull = (ClickListener) != (null);
                if (ClickListenerJavaLangObjectNull) {




                        // Source id 4, which comes from the wrapper installed on llMemo.
                        ClickListener.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
