/*
 * Concrete binding for fragment_main_me that pulls views out of the inflated tree by slot, wires
 * eleven setting tiles to click callbacks, and routes each tile click to the one
 * OnViewClickListener held by the base class. The public constructor has mapBindings fill a
 * 20-slot array; the private one casts the slots into the base fields, creates one callback per
 * tile with source ids 1 to 11, and calls invalidateAll. The pending rebind later runs
 * executeBindings, which reads and clears mDirtyFlags under the object's lock and attaches the
 * callbacks only when bit 0x2 is set. Because _internalCallbackOnClick reads mClickListener at
 * click time, a listener set after binding still takes effect.
 */
package com.nortalix.jvc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.jvc.R;

public class FragmentMainMeBindingImpl extends FragmentMainMeBinding implements com.nortalix.jvc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists the views found by their layout id, in slots 12 to 19; slots 0 to 11, the root and the
     * eleven tiles, are not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 12);
        sViewsWithIds.put(R.id.tv_title_out, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.nsv, 16);
        sViewsWithIds.put(R.id.bga_banner_mine, 17);
        sViewsWithIds.put(R.id.stv_ver, 18);
        sViewsWithIds.put(R.id.tv_logout, 19);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback7;

    public FragmentMainMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root, the eleven tiles and the eight id-mapped views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentMainMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, matching onFieldChange, which never asks
        // for a rebind; slot order differs from field order, for example slot 1 becomes
        // stvTimeCharge and slot 11 stvAbout.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (com.nortalix.lib_common_ui.bgabanner.BGABanner) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[16]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[11]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[2]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[10]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[7]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[4]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[6]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[5]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[3]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[9]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[8]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[1]
            , (com.nortalix.lib_common_ui.SettingTileView) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tags of the root and each tile once their slots are filled, so those views
        // start with a null tag.
        this.mboundView0.setTag(null);
        this.stvAbout.setTag(null);
        this.stvBenefitsCode.setTag(null);
        this.stvCooperation.setTag(null);
        this.stvLanguage.setTag(null);
        this.stvMyCard.setTag(null);
        this.stvMyDevice.setTag(null);
        this.stvMyNoti.setTag(null);
        this.stvMyOrder.setTag(null);
        this.stvRecommend.setTag(null);
        this.stvSetting.setTag(null);
        this.stvTimeCharge.setTag(null);
        // Records this binding on the root so a later lookup on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback15 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 10);
        mCallback13 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 8);
        mCallback11 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 6);
        mCallback8 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 11);
        mCallback14 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 9);
        mCallback12 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 7);
        mCallback10 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 5);
        mCallback9 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 2);
        // Listeners are attached in the first executeBindings pass that this schedules, not here.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the bit that makes executeBindings reattach
                // every tile callback, and a pending 0x1 bit is dropped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is still pending.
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
        // Id 1 is the only variable this method accepts; other ids return false so the caller
        // knows nothing was set, and a value of the wrong type makes the cast throw
        // ClassCastException.
        if (1 == variableId) {
            setClickListener((com.nortalix.lib_base.databinding.OnViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable com.nortalix.lib_base.databinding.OnViewClickListener ClickListener) {
        // Sets bit 0x1 and notifies id 1 observers, yet executeBindings acts only on 0x2; the
        // tiles still see the new listener because each click reads mClickListener afresh.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are registered, so none can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a flag set while views are being updated is
        // kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
        // Only a full invalidation sets 0x2; a listener change alone (0x1) skips this block, and
        // the callbacks need no rewiring since they look the listener up on each click.
        if ((dirtyFlags & 0x2L) != 0) {

            // stvVer is not wired here, so it keeps whatever click listener other code gives it.
            this.stvAbout.setOnClickListener(mCallback16);
            this.stvBenefitsCode.setOnClickListener(mCallback7);
            this.stvCooperation.setOnClickListener(mCallback15);
            this.stvLanguage.setOnClickListener(mCallback12);
            this.stvMyCard.setOnClickListener(mCallback9);
            this.stvMyDevice.setOnClickListener(mCallback11);
            this.stvMyNoti.setOnClickListener(mCallback10);
            this.stvMyOrder.setOnClickListener(mCallback8);
            this.stvRecommend.setOnClickListener(mCallback14);
            this.stvSetting.setOnClickListener(mCallback13);
            this.stvTimeCharge.setOnClickListener(mCallback6);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All eleven ids share one branch, so the id cannot tell tiles apart; the clicked View
        // passed on is what lets the listener do so.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11: {
                // every tile forwards its click to the same listener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = false;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                // With no listener set the click is ignored.
                if (clickListenerJavaLangObjectNull) {

                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
