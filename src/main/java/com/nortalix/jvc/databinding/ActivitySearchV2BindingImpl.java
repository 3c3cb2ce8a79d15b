/*
 * Concrete binding for the activity_search_v2 layout: it unpacks sixteen mapped views into its
 * parent's fields, attaches five click callbacks to the cancel and type texts, and keeps the
 * included empty-view binding in step. The constructor runs mapBindings, creates the callbacks
 * with source ids 1 to 5 and calls invalidateAll, whose 0x4 bit makes the first executeBindings
 * pass set the listeners on the texts. mDirtyFlags, guarded by synchronized(this), collects what
 * setClickListener, the include's change callback and invalidateAll mark dirty, and
 * executeBindings takes and clears it. Each click enters _internalCallbackOnClick with its source
 * id and is passed to the mClickListener current at that moment.
 */
package com.nortalix.jvc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySearchV2BindingImpl extends ActivitySearchV2Binding implements com.nortalix.jvc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot layout: 0 is the root cl, 1 to 5 are tvCancel, tvTypeShorthand, tvTypeTranslate,
        // tvTypeEarphone and tvTypeImport, 6 is the included empty view, and 7 to 15 are the views
        // mapped by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        // include_null_view sits directly in the root, slot 0, and its binding goes to slot 6.
        sIncludes.setIncludes(0, 
            new String[] {"include_null_view"},
            new int[] {6},
            new int[] {com.nortalix.jvc.R.layout.include_null_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nortalix.jvc.R.id.ll_search1, 7);
        sViewsWithIds.put(com.nortalix.jvc.R.id.et_search1, 8);
        sViewsWithIds.put(com.nortalix.jvc.R.id.cl_types, 9);
        sViewsWithIds.put(com.nortalix.jvc.R.id.search_type_class, 10);
        sViewsWithIds.put(com.nortalix.jvc.R.id.rg_titles, 11);
        sViewsWithIds.put(com.nortalix.jvc.R.id.rb_local, 12);
        sViewsWithIds.put(com.nortalix.jvc.R.id.rb_cloud, 13);
        sViewsWithIds.put(com.nortalix.jvc.R.id.refreshLayout, 14);
        sViewsWithIds.put(com.nortalix.jvc.R.id.audio_rv, 15);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;

    public ActivitySearchV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySearchV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not slot order: audioRv comes first
        // but is slot 15, while cl is slot 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.nortalix.lib_common_ui.PowerfulEditText) bindings[8]
            , (com.nortalix.lib_base.databinding.IncludeNullViewBinding) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[12]
            , (com.nortalix.lib_common_ui.AutoSwipeRefreshView) bindings[14]
            , (android.widget.RadioGroup) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The root and the five texts were located by binding tag; the tags are cleared once the
        // views are held in fields.
        this.cl.setTag(null);
        setContainedBinding(this.inEmpty);
        this.tvCancel.setTag(null);
        this.tvTypeEarphone.setTag(null);
        this.tvTypeImport.setTag(null);
        this.tvTypeShorthand.setTag(null);
        this.tvTypeTranslate.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 2);
        mCallback28 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 3);
        mCallback26 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 1);
        mCallback29 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 4);
        mCallback30 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones initial value becomes 0x4 alone; that
                // bit is the only one executeBindings tests for its own views.
                mDirtyFlags = 0x4L;
        }
        inEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (inEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is clickListener, matching notifyPropertyChanged(1); other ids return false.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // executeBindings has no branch for 0x2, since clicks read mClickListener directly;
            // the bit still keeps hasPendingBindings true until the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        inEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInEmpty((com.nortalix.lib_base.databinding.IncludeNullViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInEmpty(com.nortalix.lib_base.databinding.IncludeNullViewBinding InEmpty, int fieldId) {
        switch (fieldId) {
            // Only field id 0, a change of the whole included binding, sets bit 0x1 and returns
            // true so that a rebind follows.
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
            // Snapshot and clear under the lock: a change made while this pass runs sets new bits
            // and is bound next time instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Runs on a full invalidation, which the constructor triggers, so the listeners are
        // attached with the first pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvCancel.setOnClickListener(mCallback26);
            this.tvTypeEarphone.setOnClickListener(mCallback29);
            this.tvTypeImport.setOnClickListener(mCallback30);
            this.tvTypeShorthand.setOnClickListener(mCallback27);
            this.tvTypeTranslate.setOnClickListener(mCallback28);
        }
        // The included empty-view binding then runs its own pending bindings.
        executeBindingsOn(inEmpty);
    }
    // android.view.View.OnClickListener
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        android.view.View.OnClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // All five cases do the same thing; the source id only selects a case, and an id outside 1
        // to 5 does nothing. The listener receives the clicked view, which is how it tells the
        // texts apart.
        switch(sourceId) {
            case 2: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                // A null listener drops the click silently.
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // clickListener != null
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): inEmpty
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
