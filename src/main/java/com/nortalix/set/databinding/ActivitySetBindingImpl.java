/*
 * Wires the eight SettingTileView rows of this layout to one OnViewClickListener that is supplied
 * through setClickListener. The public constructor has mapBindings fill a 13-slot array, and the
 * private constructor hands the views to the base class and creates one callback per clickable
 * row. invalidateAll then schedules the first executeBindings, which attaches those callbacks. A
 * click comes back through _internalCallbackOnClick, which forwards the clicked view to whatever
 * listener is stored at that moment. In mDirtyFlags, bit 0x1 marks a listener change and bit 0x2 a
 * full invalidate.
 */
package com.nortalix.set.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.set.BR;
import com.nortalix.set.R;

/**
 * Implements the callback Listener so that every row's click is routed to _internalCallbackOnClick
 * on this binding.
 */
public class ActivitySetBindingImpl extends ActivitySetBinding implements com.nortalix.set.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views are found by id into slots 9 to 12. Slots 1 to 8 hold the eight rows
        // whose tags are cleared below, and slot 0 is the root.
        sViewsWithIds.put(R.id.title_view, 9);
        sViewsWithIds.put(R.id.firstView, 10);
        sViewsWithIds.put(R.id.uv, 11);
        sViewsWithIds.put(R.id.stv_ver, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: the root plus twelve child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ScrollView) bindings[10]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[8]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[4]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[6]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[1]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[3]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[2]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[7]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[5]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[12]
            , (com.nortalix.lib_common_ui.HeadTitleLinearView) bindings[9]
            , (com.nortalix.common.view.UserVipView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that marked these rows for mapBindings; the views found by id are not
        // touched.
        this.stvAbout.setTag(null);
        this.stvBenefitsCode.setTag(null);
        this.stvCooperation.setTag(null);
        this.stvMyAccount.setTag(null);
        this.stvMyCard.setTag(null);
        this.stvMyOrder.setTag(null);
        this.stvRecommend.setTag(null);
        this.stvSetting.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new com.nortalix.set.generated.callback.OnClickListener(this, 6);
        // Each callback carries a source id from 1 to 8. executeBindings gives id 1 to
        // stvMyAccount, 2 to stvMyOrder, 3 to stvMyCard, 4 to stvBenefitsCode, 5 to stvSetting, 6
        // to stvCooperation, 7 to stvRecommend and 8 to stvAbout.
        mCallback34 = new com.nortalix.set.generated.callback.OnClickListener(this, 7);
        mCallback31 = new com.nortalix.set.generated.callback.OnClickListener(this, 4);
        mCallback32 = new com.nortalix.set.generated.callback.OnClickListener(this, 5);
        mCallback35 = new com.nortalix.set.generated.callback.OnClickListener(this, 8);
        mCallback30 = new com.nortalix.set.generated.callback.OnClickListener(this, 3);
        mCallback28 = new com.nortalix.set.generated.callback.OnClickListener(this, 1);
        mCallback29 = new com.nortalix.set.generated.callback.OnClickListener(this, 2);
        // Must run after the callbacks exist, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 only, which is the bit executeBindings checks before attaching the
                // callbacks.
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
        // Only BR.clickListener is accepted; any other id returns false and leaves state
        // unchanged, and a value of another type fails the cast with ClassCastException.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        // The pass this schedules sees only bit 0x1, so it reattaches nothing; the callbacks read
        // mClickListener when a click arrives.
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
            // Reads and clears the flags under one lock, so a change made during this pass sets
            // them again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.stvAbout.setOnClickListener(mCallback35);
            // This block runs only when bit 0x2 was set, as after invalidateAll. A listener change
            // alone sets bit 0x1 and skips it, and no reattaching is needed because the callbacks
            // look up mClickListener on each click.
            this.stvBenefitsCode.setOnClickListener(mCallback31);
            this.stvCooperation.setOnClickListener(mCallback33);
            this.stvMyAccount.setOnClickListener(mCallback28);
            this.stvMyCard.setOnClickListener(mCallback30);
            this.stvMyOrder.setOnClickListener(mCallback29);
            this.stvRecommend.setOnClickListener(mCallback34);
            this.stvSetting.setOnClickListener(mCallback32);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All eight ids take the same path; the listener tells the rows apart by the view it
        // receives.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8: {
                // localize variables for thread safety
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;



                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {




                    // For example, a tap on stvAbout arrives with sourceId 8 and passes the
                    // stvAbout view here; with no listener set, the tap is dropped.
                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
	private final com.nortalix.set.generated.callback.OnClickListener mCallback33;
	private final com.nortalix.set.generated.callback.OnClickListener mCallback34;
	private final com.nortalix.set.generated.callback.OnClickListener mCallback31;
	private final com.nortalix.set.generated.callback.OnClickListener mCallback32;
	private final com.nortalix.set.generated.callback.OnClickListener mCallback35;
	private final com.nortalix.set.generated.callback.OnClickListener mCallback30;
	private final com.nortalix.set.generated.callback.OnClickListener mCallback28;
	private final com.nortalix.set.generated.callback.OnClickListener mCallback29;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
