/*
 * Connects a recording screen's layout to its view fields and sends taps on nine views to one
 * click listener that can be swapped at any time. The constructor finds 36 views through the
 * static id map and passes the typed views to the superclass. It clears the lookup tags on the
 * nine clickable views and the root, then builds one callback object per clickable view, each with
 * its own source id. invalidateAll sets dirty bit 0x2, and the next executeBindings pass attaches
 * those callbacks. A tap comes back through _internalCallbackOnClick, which reads the current
 * mClickListener at that moment. mDirtyFlags is the shared state, and every access to it is
 * guarded by synchronized(this).
 */
package com.nortalix.jvc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

/**
 * Implements the callback Listener interface so each callback object can hand its source id and
 * the tapped view back to this instance.
 */
public class ActivityRecordingBindingImpl extends ActivityRecordingBinding  implements com.nortalix.jvc.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included sub-layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 10 to 35 are found by resource id, while slots 0 to 9 are absent from the map.
        // Those are the root and the nine views whose tags the constructor clears.
        sIncludes = null;
        // Slot numbers here must match the indices the private constructor casts. For example,
        // R.id.viewpager maps to slot 10, and bindings[10] is cast to NoScrollViewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 10);
        sViewsWithIds.put(R.id.iv_shadow, 11);
        sViewsWithIds.put(R.id.fl_toolbar, 12);
        sViewsWithIds.put(R.id.iv_recording, 13);
        sViewsWithIds.put(R.id.tv_title, 14);
        sViewsWithIds.put(R.id.right_icon, 15);
        sViewsWithIds.put(R.id.right_two_icon, 16);
        sViewsWithIds.put(R.id.tv_transcribe_type_name_from, 17);
        sViewsWithIds.put(R.id.tv_transcribe_type_name_to, 18);
        sViewsWithIds.put(R.id.iv_switch_language, 19);
        sViewsWithIds.put(R.id.ll_noti, 20);
        sViewsWithIds.put(R.id.iv_noti, 21);
        sViewsWithIds.put(R.id.tv_noti, 22);
        sViewsWithIds.put(R.id.iv_close, 23);
        sViewsWithIds.put(R.id.ll_list, 24);
        sViewsWithIds.put(R.id.recy_img, 25);
        sViewsWithIds.put(R.id.tv_recording_started, 26);
        sViewsWithIds.put(R.id.tv_only_recording, 27);
        sViewsWithIds.put(R.id.iv_loading, 28);
        sViewsWithIds.put(R.id.bottom_divider, 29);
        sViewsWithIds.put(R.id.tv_audio_data, 30);
        sViewsWithIds.put(R.id.cl_bottom, 31);
        sViewsWithIds.put(R.id.audio_mark_iv, 32);
        sViewsWithIds.put(R.id.mark_number_rl, 33);
        sViewsWithIds.put(R.id.mark_number_tv, 34);
        sViewsWithIds.put(R.id.view_fullscreen_mask, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * These nine callbacks are created once in the constructor and never replaced, so a single
     * attachment pass is enough.
     */
    @Nullable
    private final android.view.View.OnClickListener audioStopIvCallback;
    @Nullable
    private final android.view.View.OnClickListener ivAiSummaryCallback;
    @Nullable
    private final android.view.View.OnClickListener rlMarkCallback;
    @Nullable
    private final android.view.View.OnClickListener rlBtnCallback;
    @Nullable
    private final android.view.View.OnClickListener audioStartIvCallback;
    @Nullable
    private final android.view.View.OnClickListener ivInsertImgCallback;
    @Nullable
    private final android.view.View.OnClickListener ivToSpeechCallback;
    @Nullable
    private final android.view.View.OnClickListener ivFloatCallback;
    @Nullable
    private final android.view.View.OnClickListener audioOverIvCallback;

    /**
     * The array size 36 covers every slot from 0, the root, up to 35, the highest slot in
     * sViewsWithIds.
     */
    public ActivityRecordingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast assumes the view in that slot has that type; a layout change that alters a view's
     * type would throw ClassCastException here.
     */
    private ActivityRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class this binding tracks no observable local fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[29]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[35]
            , (com.nortalix.lib_common_ui.NoScrollViewPager) bindings[10]
            );
        // Clears the tags used to locate these views so later tag reads on them return null.
        this.audioOverIv.setTag(null);
        this.audioStartIv.setTag(null);
        this.audioStopIv.setTag(null);
        this.ivAiSummary.setTag(null);
        this.ivFloat.setTag(null);
        this.ivInsertImg.setTag(null);
        this.ivToSpeech.setTag(null);
        // The root is kept in its own field here rather than passed to the superclass with the
        // other views.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlBtn.setTag(null);
        this.rlMark.setTag(null);
        // Ties this binding to the root view so the binding can later be looked up from that view.
        setRootTag(root);
        // listeners
        audioStopIvCallback = new com.nortalix.jvc.generated.callback.OnClickListener(this, 8);
        ivAiSummaryCallback = new com.nortalix.jvc.generated.callback.OnClickListener(this, 6);
        rlMarkCallback = new com.nortalix.jvc.generated.callback.OnClickListener(this, 4);
        rlBtnCallback = new com.nortalix.jvc.generated.callback.OnClickListener(this, 2);
        audioStartIvCallback = new com.nortalix.jvc.generated.callback.OnClickListener(this, 7);
        ivInsertImgCallback = new com.nortalix.jvc.generated.callback.OnClickListener(this, 5);
        ivToSpeechCallback = new com.nortalix.jvc.generated.callback.OnClickListener(this, 3);
        ivFloatCallback = new com.nortalix.jvc.generated.callback.OnClickListener(this, 1);
        audioOverIvCallback = new com.nortalix.jvc.generated.callback.OnClickListener(this, 9);
        // Called only after all nine callbacks exist, so the first binding pass never attaches a
        // null listener.
        invalidateAll();
    }

    /**
     * Requests a full rebind, which reattaches all nine callbacks.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR drops a pending 0x1 bit, which is harmless
                // because executeBindings does nothing for 0x1 alone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is still set, meaning a rebind is scheduled but has not
     * run.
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
     * Accepts only variable id 1, the click listener. Any other id leaves state unchanged and
     * returns false so the caller knows it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClickListener((com.nortalix.lib_base.databinding.OnViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.nortalix.lib_base.databinding.OnViewClickListener ClickListener) {
        // Clicks read this field directly, so a new listener takes effect on the very next tap,
        // even before the rebind runs.
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Sets bit 0x1, which executeBindings never acts on, so the rebind requested below
            // changes no views.
            mDirtyFlags |= 0x1L;
        }
        // Tells any observers of this binding that property id 1 changed.
        notifyPropertyChanged(1);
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
            // Takes a snapshot of the flags and clears them under the lock, so bits set during
            // this pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
        // Callbacks are attached only on a full invalidation, from the constructor or
        // invalidateAll, because the callback objects never change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.audioOverIv.setOnClickListener(audioOverIvCallback);
            this.audioStartIv.setOnClickListener(audioStartIvCallback);
            this.audioStopIv.setOnClickListener(audioStopIvCallback);
            this.ivAiSummary.setOnClickListener(ivAiSummaryCallback);
            this.ivFloat.setOnClickListener(ivFloatCallback);
            this.ivInsertImg.setOnClickListener(ivInsertImgCallback);
            this.ivToSpeech.setOnClickListener(ivToSpeechCallback);
            this.rlBtn.setOnClickListener(rlBtnCallback);
            this.rlMark.setOnClickListener(rlMarkCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every case does the same thing: it forwards the tapped view to the current listener. For
        // example, a tap on the view holding ivFloatCallback arrives as source id 1 and ends in
        // onViewClick with that view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;

                // If no listener has been set, the tap is silently dropped.
                clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            // Same forwarding as case 1, for the view holding rlBtnCallback.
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
            // Same forwarding, for the view holding ivToSpeechCallback.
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
            // Same forwarding, for the view holding rlMarkCallback.
            case 4: {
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
            // Same forwarding, for the view holding ivInsertImgCallback.
            case 5: {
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
            // Same forwarding, for the view holding ivAiSummaryCallback.
            case 6: {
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
            // Same forwarding, for the view holding audioStartIvCallback.
            case 7: {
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
            // Same forwarding, for the view holding audioStopIvCallback.
            case 8: {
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
            // Same forwarding, for the view holding audioOverIvCallback, the highest source id
            // created in the constructor.
            case 9: {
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
            // Ids outside 1 to 9 are ignored, since no callback built here carries one.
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
