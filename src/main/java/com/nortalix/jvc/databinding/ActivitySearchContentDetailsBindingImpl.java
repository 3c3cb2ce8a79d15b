/*
 * Concrete binding for the search-content-details layout: it unpacks the mapped views into its
 * parent's fields, wires the click on textSearchCancel, and keeps the nested empty-view binding in
 * step. The constructor fills a seven-slot array through mapBindings, registers the include,
 * creates the click callback and calls invalidateAll, which queues the first executeBindings pass.
 * mDirtyFlags, guarded by synchronized(this), collects what setClickListener, the include's change
 * callback and invalidateAll mark dirty. A click comes back through _internalCallbackOnClick and
 * goes to whatever mClickListener holds at that moment.
 */
package com.nortalix.jvc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySearchContentDetailsBindingImpl extends ActivitySearchContentDetailsBinding implements com.nortalix.jvc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 is textSearchCancel, 2 is the included empty view, and 3
        // to 6 are the views mapped by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_null_view"},
            new int[] {2},
            new int[] {com.nortalix.jvc.R.layout.include_null_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nortalix.jvc.R.id.cl_search, 3);
        sViewsWithIds.put(com.nortalix.jvc.R.id.ll_search, 4);
        sViewsWithIds.put(com.nortalix.jvc.R.id.et_search, 5);
        sViewsWithIds.put(com.nortalix.jvc.R.id.recyclerview, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback135;

    public ActivitySearchContentDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySearchContentDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: field 0 is the included empty-view binding,
        // handled in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.nortalix.lib_base.databinding.IncludeNullViewBinding) bindings[2]
            , (com.nortalix.lib_common_ui.PowerfulEditText) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        setContainedBinding(this.emptyMessageTextView);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textSearchCancel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback135 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: bit 0x4 alone triggers the one-time listener wiring in
                // executeBindings, and it replaces the all-ones initial value when the constructor
                // calls this method.
                mDirtyFlags = 0x4L;
        }
        emptyMessageTextView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, so a caller waiting for bindings also
        // waits for the empty view.
        if (emptyMessageTextView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the clickListener variable, the same id passed to notifyPropertyChanged; any
        // other id returns false so the caller knows it was not taken.
        if (1 == variableId) {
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
            // The click callback reads mClickListener at click time, so this bit only marks a
            // rebind as pending; executeBindings has no branch for it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyMessageTextView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyMessageTextView((com.nortalix.lib_base.databinding.IncludeNullViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyMessageTextView(com.nortalix.lib_base.databinding.IncludeNullViewBinding EmptyMessageTextView, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for a change of the whole included binding; it sets bit 0x1 and
            // returns true so a rebind follows. Other field ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means a change made during this pass
            // sets fresh bits and is bound on the next pass rather than wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x4L) != 0) {

            this.textSearchCancel.setOnClickListener(mCallback135);
        }
        executeBindingsOn(emptyMessageTextView);
    }
    // com.nortalix.lib_base.databinding.OnViewClickListener
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // With no listener set, the click is dropped without error.
        if (clickListenerJavaLangObjectNull) {


            clickListener.onViewClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyMessageTextView
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
