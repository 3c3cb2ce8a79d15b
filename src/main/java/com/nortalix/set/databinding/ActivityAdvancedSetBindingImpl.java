/*
 * Concrete binding for activity_advanced_set that finds the layout's views once, then forwards
 * taps on four setting tiles to the shared click listener. The constructor maps views into an
 * array by index, wraps each tile in a callback with a source id from 1 to 4, and marks everything
 * dirty. The rebind pass, executeBindings, attaches those callbacks, and _internalCallbackOnClick
 * reads mClickListener at click time. mDirtyFlags is the state shared between setters and the
 * rebind pass, guarded by synchronizing on this: setClickListener sets bit 0x1 and invalidateAll
 * sets 0x2.
 */
package com.nortalix.set.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.set.BR;
import com.nortalix.set.R;

public class ActivityAdvancedSetBindingImpl extends ActivityAdvancedSetBinding implements com.nortalix.set.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions take slots after the bound ones:
        // title_view at 5 and firstView at 6, while slot 0 is the root and 1 to 4 are the tiles.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 5);
        sViewsWithIds.put(R.id.firstView, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAdvancedSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering slots 0 to 6 as laid out in sViewsWithIds
        // and the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAdvancedSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example, stvStorage
        // is slot 3 and stvSwitchRegion is slot 2. Zero observed fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[6]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[1]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[3]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[2]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[4]
            , (com.nortalix.lib_common_ui.HeadTitleLinearView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.stvAutoUpload.setTag(null);
        this.stvStorage.setTag(null);
        this.stvSwitchRegion.setTag(null);
        this.stvTxtSize.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.nortalix.set.generated.callback.OnClickListener(this, 3);
        mCallback44 = new com.nortalix.set.generated.callback.OnClickListener(this, 4);
        mCallback41 = new com.nortalix.set.generated.callback.OnClickListener(this, 1);
        mCallback42 = new com.nortalix.set.generated.callback.OnClickListener(this, 2);
        // Runs after the callbacks exist, because the pending rebind it requests attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only 0x2 remains, and 0x2 is the bit executeBindings
                // tests before attaching listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the starting all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.clickListener, so callers can tell the variable
        // was not taken; a value of the wrong type fails in the cast.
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
            // Bit 0x1 is recorded, but executeBindings only acts on 0x2, so a new listener needs
            // no reattachment: the callbacks read mClickListener on each click.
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
            // Snapshotting and clearing under the lock keeps any bit set while bindings run for
            // the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;

        // This is true only after invalidateAll; after setClickListener alone, dirtyFlags is 0x1,
        // 0x1 & 0x2 is 0, and the tiles keep their callbacks.
        if ((dirtyFlags & 0x2L) != 0) {

            this.stvAutoUpload.setOnClickListener(mCallback41);
            this.stvStorage.setOnClickListener(mCallback43);
            this.stvSwitchRegion.setOnClickListener(mCallback42);
            this.stvTxtSize.setOnClickListener(mCallback44);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All four sources share one body, so the listener learns which tile was tapped only from
        // the View argument.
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


                // The field is read once into a local so it cannot turn null between the check and
                // the call; with no listener set, a tap does nothing.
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
	private final com.nortalix.set.generated.callback.OnClickListener mCallback43;
	private final com.nortalix.set.generated.callback.OnClickListener mCallback44;
	private final com.nortalix.set.generated.callback.OnClickListener mCallback41;
	private final com.nortalix.set.generated.callback.OnClickListener mCallback42;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
