/*
 * Connects three clickable views on the communication screen (clWechat, clHelp and tvSave) to the
 * shared OnViewClickListener. The constructor maps the view tree into a 14-slot array, passes the
 * typed views to the base class, and creates three OnClickListener objects with source ids 1 to 3.
 * invalidateAll sets bit 0x2, so the next executeBindings attaches them. A click then lands in
 * _internalCallbackOnClick, which forwards the clicked view to the listener currently held in
 * mClickListener.
 */
package com.nortalix.set.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortalix.set.BR;
import com.nortalix.set.R;
import com.nortalix.set.generated.callback.OnClickListener;

public class ActivityProCommunicationBindingImpl extends ActivityProCommunicationBinding implements com.nortalix.set.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 13 come from view ids, while slots 0 to 3 are the root, clWechat, clHelp and
     * tvSave, which are tagged in the layout. For example, R.id.tv_add_1 maps to slot 12, which
     * the constructor passes on as tvAdd1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 4);
        sViewsWithIds.put(R.id.tv_wechat, 5);
        sViewsWithIds.put(R.id.tv_wechat_detail, 6);
        sViewsWithIds.put(R.id.tv_help, 7);
        sViewsWithIds.put(R.id.tv_help_detail, 8);
        sViewsWithIds.put(R.id.iv_logo, 9);
        sViewsWithIds.put(R.id.tv_aivox, 10);
        sViewsWithIds.put(R.id.tv_add_title, 11);
        sViewsWithIds.put(R.id.tv_add_1, 12);
        sViewsWithIds.put(R.id.tv_add_2, 13);
    }
    /**
     * The root ConstraintLayout sits at slot 0 and is kept so its mapping tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListener mCallback38;
    /**
     * mCallback36 carries id 1 (clWechat), mCallback37 carries id 2 (clHelp) and mCallback38
     * carries id 3 (tvSave).
     */
    private OnClickListener mCallback36;
    private OnClickListener mCallback37;

    /**
     * 14 slots, which is the highest mapped index (13) plus one.
     */
    public ActivityProCommunicationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityProCommunicationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange never has anything to handle. The casts follow the
        // base constructor's order: clHelp from slot 2, clWechat from slot 1 and tvSave from slot
        // 3.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (com.nortalix.lib_common_ui.HeadTitleLinearView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Only the views tagged in the layout for slot mapping have their tags cleared.
        this.clHelp.setTag(null);
        this.clWechat.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSave.setTag(null);
        // Tags the root with this binding so a lookup from the root view can find it.
        setRootTag(root);
        // listeners
        mCallback38 = new OnClickListener(this, 3);
        mCallback36 = new OnClickListener(this, 1);
        mCallback37 = new OnClickListener(this, 2);
        // Schedules the first bind so the three listeners get attached.
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, the one executeBindings checks before attaching listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings resets the flags.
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
     * Only the clickListener id is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.clickListener == variableId) {
            setClickListener((com.nortalix.lib_base.databinding.OnViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and notifies observers, but no view is rebound for it. The callbacks read
     * mClickListener at click time, so a new listener, or null, takes effect on the next click.
     */
    public void setClickListener(@Nullable com.nortalix.lib_base.databinding.OnViewClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Swaps the flags to zero under the lock, then attaches the listeners only if bit 0x2 was set,
     * which happens after invalidateAll.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;

        if ((dirtyFlags & 0x2L) != 0) {
            this.clHelp.setOnClickListener(mCallback37);
            this.clWechat.setOnClickListener(mCallback36);
            this.tvSave.setOnClickListener(mCallback38);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All three cases forward the same way; an id outside 1 to 3 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;



                // The local copy keeps the field from turning null between the check and the call.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {


                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;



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
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
