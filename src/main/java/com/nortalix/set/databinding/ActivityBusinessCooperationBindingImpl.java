/*
 * Concrete binding for activity_business_cooperation that routes taps on four setting tiles to one
 * shared click listener. The constructor gathers the layout's views into an eight-slot array,
 * wraps each tile in a callback with a source id from 1 to 4, and calls invalidateAll so the next
 * rebind attaches those callbacks in executeBindings. Clicks arrive in _internalCallbackOnClick,
 * which reads mClickListener at that moment, so a later setClickListener takes effect without
 * reattaching anything. mDirtyFlags, guarded by synchronizing on this, is the state shared between
 * the setters and the rebind pass.
 */
package com.nortalix.set.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.set.BR;
import com.nortalix.set.R;

public class ActivityBusinessCooperationBindingImpl extends ActivityBusinessCooperationBinding implements com.nortalix.set.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5 to 7 hold views without expressions; they come after the root at slot 0 and the
        // tiles at slots 1 to 4.
        sViewsWithIds.put(R.id.title_view, 5);
        sViewsWithIds.put(R.id.iv_logo, 6);
        sViewsWithIds.put(R.id.tv_aivox, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBusinessCooperationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, for slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBusinessCooperationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tiles are not passed in slot order: stvEmail is slot 1, stvWechat 2, stvAgentApply 3 and
        // stvAgentLogin 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[3]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[4]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[1]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[2]
            , (com.nortalix.lib_common_ui.HeadTitleLinearView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tags that located these views during mapping.
        this.mboundView0.setTag(null);
        this.stvAgentApply.setTag(null);
        this.stvAgentLogin.setTag(null);
        this.stvEmail.setTag(null);
        this.stvWechat.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.nortalix.set.generated.callback.OnClickListener(this, 4);
        mCallback25 = new com.nortalix.set.generated.callback.OnClickListener(this, 2);
        mCallback26 = new com.nortalix.set.generated.callback.OnClickListener(this, 3);
        mCallback24 = new com.nortalix.set.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, leaving only 0x2, the bit that triggers listener
                // attachment.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flags mean work is pending, including the starting all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.clickListener is accepted; any other id returns false and changes nothing.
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
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Sets 0x1, which executeBindings never tests, so changing the listener triggers a
            // rebind that attaches nothing new.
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
        synchronized(this) {
            // Taking and clearing the flags together under the lock carries any bit set during the
            // pass over to the following one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;

        // For example, after setClickListener alone dirtyFlags is 0x1, 0x1 & 0x2 is 0, and the
        // tiles keep their existing callbacks.
        if ((dirtyFlags & 0x2L) != 0) {

            this.stvAgentApply.setOnClickListener(mCallback26);
            this.stvAgentLogin.setOnClickListener(mCallback27);
            this.stvEmail.setOnClickListener(mCallback24);
            this.stvWechat.setOnClickListener(mCallback25);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every source id runs the same body; the tapped tile is known only from the View passed
        // on.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4: {
                // localize variables for thread safety
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;


                // The local copy keeps the field from turning null between the check and the call;
                // with no listener, a tap does nothing.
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
	private final com.nortalix.set.generated.callback.OnClickListener mCallback27;
	private final com.nortalix.set.generated.callback.OnClickListener mCallback25;
	private final com.nortalix.set.generated.callback.OnClickListener mCallback26;
	private final com.nortalix.set.generated.callback.OnClickListener mCallback24;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
