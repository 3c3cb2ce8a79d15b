/*
 * Connects the home screen's views to the fields declared by its abstract parent and sends taps on
 * seven views, the head image and six HomeIconViews, to one replaceable click listener. The
 * constructor fills a 22-slot array with mapBindings, passes it on in parameter order, clears the
 * binding tags, creates seven adapters numbered 1 to 7, and calls invalidateAll. executeBindings
 * reads and clears mDirtyFlags under the lock and attaches the adapters when bit 0x4 is set. A tap
 * comes back through _internalCallbackOnClick, which forwards the view to mClickListener as it is
 * at that moment.
 */
package com.nortalix.jvc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.jvc.R;

public class FragmentMainHomeBindingImpl extends FragmentMainHomeBinding implements com.nortalix.jvc.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because this layout has no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 8 to 21 for views that have an id but no binding expression. Slots 0
     * to 7 hold the root and the views found through their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id cl goes to bindings[8], which is passed as the first view,
        // cl.
        sViewsWithIds.put(R.id.cl, 8);
        sViewsWithIds.put(R.id.rl_top, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.tv_oversea_label, 11);
        sViewsWithIds.put(R.id.iv_is_company, 12);
        sViewsWithIds.put(R.id.ic_vip_head, 13);
        sViewsWithIds.put(R.id.ll_noti, 14);
        sViewsWithIds.put(R.id.iv_earphone, 15);
        sViewsWithIds.put(R.id.tv_noti, 16);
        sViewsWithIds.put(R.id.ll, 17);
        sViewsWithIds.put(R.id.tv_list_title, 18);
        sViewsWithIds.put(R.id.cl_toast, 19);
        sViewsWithIds.put(R.id.tv_content, 20);
        sViewsWithIds.put(R.id.tv_next, 21);
    }

    /**
     * The 22 must exceed the highest slot used, which is 21.
     */
    public FragmentMainHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Unlike the file screen binding, the root in bindings[0] is passed to the parent as clParent
     * instead of being kept in a private field. The 0 means no observable fields are tracked.
     */
    private FragmentMainHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.nortalix.common.view.HomeIconView) bindings[6]
            , (com.nortalix.common.view.HomeIconView) bindings[4]
            , (com.nortalix.common.view.HomeIconView) bindings[5]
            , (com.nortalix.common.view.HomeIconView) bindings[7]
            , (com.nortalix.common.view.HomeIconView) bindings[2]
            , (com.nortalix.common.view.HomeIconView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (com.nortalix.lib_common_ui.RoundedCornerBitmap) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the binding tags on the root and on the seven tapped views now that mapping has
        // found them.
        this.clParent.setTag(null);
        this.homeBindDevice.setTag(null);
        this.homeConversation.setTag(null);
        this.homeImport.setTag(null);
        this.homeMemo.setTag(null);
        this.homeTranscrible.setTag(null);
        this.homeTranslate.setTag(null);
        this.ivHead.setTag(null);
        // Links the root view to this binding so the binding can be looked up from it.
        setRootTag(root);
        // listeners
        mCallback99 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 7);
        mCallback96 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 4);
        mCallback94 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 2);
        mCallback98 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 6);
        mCallback97 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 5);
        mCallback95 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 3);
        mCallback93 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 1);
        // Runs after every adapter field is assigned, so the first pass attaches no null adapter.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4, the bit that executeBindings uses to attach the adapters. Any
     * pending 0x2 is dropped, which is harmless because that bit is never tested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, including the initial all-ones value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 6 sets the empty flag and id 1 sets the click listener. Any other id returns false, and a
     * wrong value type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setIsEmpty((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setClickListener((com.nortalix.lib_base.databinding.OnViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value that getIsEmpty returns; it sets no dirty bit, requests no rebind, and
     * changes no view.
     */
    public void setIsEmpty(@Nullable java.lang.Boolean IsEmpty) {
        this.mIsEmpty = IsEmpty;
    }
    /**
     * Sets bit 0x2, which executeBindings does not test, because the adapters read mClickListener
     * at tap time. notifyPropertyChanged(1) tells observers that the listener changed.
     */
    public void setClickListener(@Nullable com.nortalix.lib_base.databinding.OnViewClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * There are no observable fields, so the result is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so bits set during this pass trigger another
     * pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
        // Right after construction the flags are 0x4, so the adapters are attached. A later
        // setClickListener leaves only 0x2, and 0x2 & 0x4 is 0, so nothing is reattached.
        if ((dirtyFlags & 0x4L) != 0) {

            // Source ids by view: ivHead 1, homeTranscrible 2, homeTranslate 3, homeConversation
            // 4, homeImport 5, homeBindDevice 6, homeMemo 7.
            this.homeBindDevice.setOnClickListener(mCallback98);
            this.homeConversation.setOnClickListener(mCallback96);
            this.homeImport.setOnClickListener(mCallback97);
            this.homeMemo.setOnClickListener(mCallback99);
            this.homeTranscrible.setOnClickListener(mCallback94);
            this.homeTranslate.setOnClickListener(mCallback95);
            this.ivHead.setOnClickListener(mCallback93);
        }
    }
    // callback impls
    private final android.view.View.OnClickListener mCallback99;
    private final android.view.View.OnClickListener mCallback96;
    private final android.view.View.OnClickListener mCallback94;
    private final android.view.View.OnClickListener mCallback98;
    private final android.view.View.OnClickListener mCallback97;
    private final android.view.View.OnClickListener mCallback95;
    private final android.view.View.OnClickListener mCallback93;
    // callback functions
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Source 7 comes from homeMemo, the highest id handled here.
            case 7: {
                // localize variables for thread safety
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
