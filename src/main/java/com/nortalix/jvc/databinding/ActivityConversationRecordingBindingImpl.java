/*
 * Implements the conversation recording binding. It finds the views once through mapBindings,
 * records pending changes as bits in mDirtyFlags, and applies them in executeBindings. The
 * face-mode flag switches visibility between the top and bottom panels, the conversation panel and
 * the title. The eight clickable views get fixed click callbacks only on a full invalidation pass.
 * Each callback carries its own source id and calls back into _internalCallbackOnClick, which
 * reads the current click listener at that moment. Bits 0x1, 0x2 and 0x4 mark a face-mode change,
 * a listener change and a full invalidation.
 */
package com.nortalix.jvc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.jvc.R;

public class ActivityConversationRecordingBindingImpl extends ActivityConversationRecordingBinding implements com.nortalix.jvc.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_noti, 13);
        sViewsWithIds.put(R.id.iv_close, 14);
        sViewsWithIds.put(R.id.tv_noti, 15);
        sViewsWithIds.put(R.id.recyclerview, 16);
        sViewsWithIds.put(R.id.ll_wave, 17);
        sViewsWithIds.put(R.id.wlv, 18);
        sViewsWithIds.put(R.id.tv_speak_hint, 19);
        sViewsWithIds.put(R.id.cl_bottom, 20);
        sViewsWithIds.put(R.id.rl_top, 21);
        sViewsWithIds.put(R.id.iv_mic_top_start, 22);
        sViewsWithIds.put(R.id.wlv_top, 23);
        sViewsWithIds.put(R.id.tv_speak_hint_btm, 24);
        sViewsWithIds.put(R.id.tv_top, 25);
        sViewsWithIds.put(R.id.tv_language_to_2, 26);
        sViewsWithIds.put(R.id.iv_face_recoding_top, 27);
        sViewsWithIds.put(R.id.rl_bottom, 28);
        sViewsWithIds.put(R.id.iv_mic_bottom_start, 29);
        sViewsWithIds.put(R.id.wlv_btm, 30);
        sViewsWithIds.put(R.id.tv_speak_hint_top, 31);
        sViewsWithIds.put(R.id.tv_btm, 32);
        sViewsWithIds.put(R.id.tv_language_from_2, 33);
        sViewsWithIds.put(R.id.iv_face_recoding_btm, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback79;
    /**
     * Each callback wraps this object with a source id from 1 to 8, and the number in the field
     * name is not that id: mCallback75 carries id 1 and goes on ivTrans, and mCallback82 carries
     * id 8 and goes on ivFaceRead.
     */
    private final android.view.View.OnClickListener mCallback82;
    private final android.view.View.OnClickListener mCallback76;
    private final android.view.View.OnClickListener mCallback75;
    private final android.view.View.OnClickListener mCallback77;
    private final android.view.View.OnClickListener mCallback80;
    private final android.view.View.OnClickListener mCallback78;
    private final android.view.View.OnClickListener mCallback81;

    /**
     * 35 is the slot count, indices 0 through 34, which matches the highest slot in sViewsWithIds.
     */
    public ActivityConversationRecordingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityConversationRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts slots into the parent constructor's parameter order. For example, slot 20 is
        // clBottom from the id table, while slot 9 is clBtm found by tag. A wrong index gives a
        // field the wrong view or fails the cast.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[29]
            , (com.nortalix.jvc.view.ConversationRecordIconView) bindings[6]
            , (com.nortalix.jvc.view.ConversationRecordIconView) bindings[7]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (jaygoo.widget.wlv.WaveLineView) bindings[18]
            , (jaygoo.widget.wlv.WaveLineView) bindings[30]
            , (jaygoo.widget.wlv.WaveLineView) bindings[23]
            );
        // Clears the tags used to locate these views now that the fields hold them.
        this.clBtm.setTag(null);
        this.clConversation.setTag(null);
        this.clTop.setTag(null);
        this.ivBack.setTag(null);
        this.ivFaceRead.setTag(null);
        this.ivMicLeft.setTag(null);
        this.ivMicRight.setTag(null);
        this.ivSwitchUi.setTag(null);
        this.ivTrans.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLanguageFrom.setTag(null);
        this.tvLanguageTo.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root so later lookups on that root return this instance.
        setRootTag(root);
        // listeners
        mCallback79 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 5);
        mCallback82 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 8);
        mCallback76 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 2);
        mCallback75 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 1);
        mCallback77 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 3);
        mCallback80 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 6);
        mCallback78 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 4);
        mCallback81 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 7);
        // Schedules the first pass, which attaches the click callbacks and applies the default
        // visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x4 alone is enough: executeBindings tests the
                // face-mode block with mask 0x5, so a full invalidation also reapplies visibility.
                mDirtyFlags = 0x4L;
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
        // Only ids 7 and 1 are handled here; any other id returns false, so the caller knows
        // nothing was set.
        if (7 == variableId) {
            setIsFaceMode((Boolean) variable);
        }
        else if (1 == variableId) {
            setClickListener((com.nortalix.lib_base.databinding.OnViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsFaceMode(@Nullable Boolean IsFaceMode) {
        this.mIsFaceMode = IsFaceMode;
        synchronized(this) {
            // The lock guards mDirtyFlags against executeBindings, which snapshots and clears it
            // concurrently.
            mDirtyFlags |= 0x1L;
        }
        // Property observers hear of the change now, but the views change only when the scheduled
        // executeBindings runs.
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.nortalix.lib_base.databinding.OnViewClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 is outside both masks that executeBindings tests, so a new listener updates
            // no view; clicks pick it up by reading mClickListener directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and nothing reaches this
        // switch.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets bits for
        // the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFaceMode = mIsFaceMode;
        int isFaceModeViewVISIBLEViewGONE = 0;
        int isFaceModeViewGONEViewVISIBLE = 0;
        int isFaceModeViewINVISIBLEViewVISIBLE = 0;
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;

        // Runs on a face-mode change (0x1) or a full invalidation (0x4). On the first pass
        // mIsFaceMode is null, which counts as false: clBtm and clTop become GONE, and
        // clConversation and tvTitle become VISIBLE. With true the panels flip, and tvTitle
        // becomes INVISIBLE, so it keeps its layout space.
        if ((dirtyFlags & 0x5L) != 0) {

                // read isFaceMode, null counts as false
                boolean isFaceModeJavaLangObjectNull = false;
                boolean isFaceModeJavaLangBooleanFalse = false;


                isFaceModeJavaLangObjectNull = (isFaceMode) == (null);
                if (isFaceModeJavaLangObjectNull) {

                    isFaceModeJavaLangBooleanFalse = false;

                } else {

                    // read isFaceMode.booleanValue()
                    isFaceModeJavaLangBooleanFalse = (isFaceMode).booleanValue();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(isFaceModeJavaLangBooleanFalse) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                // read isFaceMode ? View.VISIBLE : View.GONE
                isFaceModeViewVISIBLEViewGONE = ((isFaceModeJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isFaceMode ? View.GONE : View.VISIBLE
                isFaceModeViewGONEViewVISIBLE = ((isFaceModeJavaLangBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read isFaceMode ? View.INVISIBLE : View.VISIBLE
                isFaceModeViewINVISIBLEViewVISIBLE = ((isFaceModeJavaLangBooleanFalse) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }


        if ((dirtyFlags & 0x5L) != 0) {

            this.clBtm.setVisibility(isFaceModeViewVISIBLEViewGONE);
            this.clConversation.setVisibility(isFaceModeViewGONEViewVISIBLE);
            this.clTop.setVisibility(isFaceModeViewVISIBLEViewGONE);
            this.tvTitle.setVisibility(isFaceModeViewINVISIBLEViewVISIBLE);
        }
        // Only a full invalidation attaches the callbacks. They are fixed objects that read the
        // listener when clicked, so a later listener change needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivBack.setOnClickListener(mCallback81);
            this.ivFaceRead.setOnClickListener(mCallback82);
            this.ivMicLeft.setOnClickListener(mCallback78);
            this.ivMicRight.setOnClickListener(mCallback79);
            this.ivSwitchUi.setOnClickListener(mCallback80);
            this.ivTrans.setOnClickListener(mCallback75);
            this.tvLanguageFrom.setOnClickListener(mCallback76);
            this.tvLanguageTo.setOnClickListener(mCallback77);
        }
    }
    // all eight click sources (ids 1 to 8) forward to the same listener
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;



        // With a null listener, clicks are dropped silently. Every source id from 1 to 8 calls
        // onViewClick with the clicked view, so the listener tells the sources apart by view, not
        // by id.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull && sourceId >= 1 && sourceId <= 8) {





            clickListener.onViewClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
