/*
 * Implements the activity_about_aivox binding: it maps the inflated layout into the typed view
 * fields, gives each of the nine tiles its own click callback, and forwards every click to the
 * current clickListener. The pending work is kept in mDirtyFlags, where bit 0x1 marks a changed
 * clickListener and bit 0x2 marks a full rebind. invalidateAll and setClickListener set bits and
 * request a rebind, and executeBindings later clears the bits and does the work. Listeners are
 * attached only on a full rebind; each callback reads mClickListener at click time, so replacing
 * the listener needs no rewiring.
 */
package com.nortalix.set.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortalix.set.BR;
import com.nortalix.set.R;
import com.nortalix.set.generated.callback.OnClickListener;

/**
 * Serves as the Listener for its own callbacks: each OnClickListener is built with this object and
 * a number, and that number selects a case in _internalCallbackOnClick.
 */
public class ActivityAboutAivoxBindingImpl extends ActivityAboutAivoxBinding implements com.nortalix.set.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id instead of by binding tag get their array slot here; title_view is the
        // only one, at slot 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 10);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bindings
    @NonNull
    private final android.view.View.OnClickListener mCallback16;
    @NonNull
    private final android.view.View.OnClickListener mCallback17;
    @NonNull
    private final android.view.View.OnClickListener mCallback15;
    @NonNull
    private final android.view.View.OnClickListener mCallback23;
    @NonNull
    private final android.view.View.OnClickListener mCallback21;
    @NonNull
    private final android.view.View.OnClickListener mCallback22;
    @NonNull
    private final android.view.View.OnClickListener mCallback18;
    @NonNull
    private final android.view.View.OnClickListener mCallback19;
    @NonNull
    private final android.view.View.OnClickListener mCallback20;

    public ActivityAboutAivoxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array: slot 0 is the root, slots 1 to 9 are the tagged
        // tiles, and slot 10 is the title view from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAboutAivoxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable object is tracked. Slots are not in field order;
        // for example, stvAdvices comes from slot 6 and stvUsWebsite from slot 1.
        super(bindingComponent, root, 0
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[6]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[5]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[8]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[2]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[9]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[7]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[1]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[3]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[4]
            , (com.nortalix.lib_common_ui.HeadTitleLinearView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tags are only needed by mapBindings, so each is cleared once its view is
        // held in a field.
        this.mboundView0.setTag(null);
        this.stvAdvices.setTag(null);
        this.stvDouyin.setTag(null);
        this.stvPrivacy.setTag(null);
        this.stvRedBook.setTag(null);
        this.stvToComment.setTag(null);
        this.stvUesGuide.setTag(null);
        this.stvUsWebsite.setTag(null);
        this.stvWechat.setTag(null);
        this.stvWeibo.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 2);
        // The numbers run from 1 to 9 and must stay unique, because the number alone decides which
        // case handles a click. Field names and numbers differ; for example, mCallback17 carries
        // 3.
        mCallback17 = new OnClickListener(this, 3);
        mCallback15 = new OnClickListener(this, 1);
        mCallback23 = new OnClickListener(this, 9);
        mCallback21 = new OnClickListener(this, 7);
        mCallback22 = new OnClickListener(this, 8);
        mCallback18 = new OnClickListener(this, 4);
        mCallback19 = new OnClickListener(this, 5);
        mCallback20 = new OnClickListener(this, 6);
        // Sets only the full-rebind bit, so the first executeBindings attaches all nine listeners.
        invalidateAll();
    }

    /**
     * Replaces every bit, including the all-ones value the field starts with, with the full-rebind
     * bit 0x2 alone; bit 0x1 needs no separate view work.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now, so several changes are applied in
        // one pass.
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
        // Any other id returns false so the caller knows this binding has no such variable; a
        // value of the wrong type fails at the cast.
        if (BR.clickListener == variableId) {
            setClickListener((com.nortalix.lib_base.databinding.OnViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable com.nortalix.lib_base.databinding.OnViewClickListener ClickListener) {
        // The field is written before the flag is set under the lock, so a rebind that sees bit
        // 0x1 also reads this listener.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told that clickListener changed; the click callbacks pick up the new value
        // on their next click, with no view change.
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * No field is observed, so every change report is declined and this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so a bit set during the view work below
        // starts a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;

        // Listeners are attached only on a full rebind; setting clickListener alone (0x1) changes
        // no view. The pairs are not in name order: for example, stvAdvices gets mCallback20,
        // which carries 6.
        if ((dirtyFlags & 0x2L) != 0) {

            this.stvAdvices.setOnClickListener(mCallback20);
            this.stvDouyin.setOnClickListener(mCallback19);
            this.stvPrivacy.setOnClickListener(mCallback22);
            this.stvRedBook.setOnClickListener(mCallback16);
            this.stvToComment.setOnClickListener(mCallback23);
            this.stvUesGuide.setOnClickListener(mCallback21);
            this.stvUsWebsite.setOnClickListener(mCallback15);
            this.stvWechat.setOnClickListener(mCallback17);
            this.stvWeibo.setOnClickListener(mCallback18);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case does the same thing: it reads mClickListener once into a local and, if it is
        // not null, passes it the clicked view. The listener therefore has to tell the tiles apart
        // by that view, and a click made before any listener is set is dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;



                // Because the field is read once into a local, a listener set to null in the
                // meantime cannot turn this check-then-call into a null dereference.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            // Number 9 belongs to mCallback23, which is attached to stvToComment.
            case 9: {
                // localize variables for thread safety
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
