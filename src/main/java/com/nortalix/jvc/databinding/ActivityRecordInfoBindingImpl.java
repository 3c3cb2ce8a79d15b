/*
 * Connects the record-info screen's views to one shared click listener. The constructor maps the
 * inflated tree into a 44-slot array through sViewsWithIds and hands the slots to the superclass.
 * It then clears the tags on twelve views, creates eleven click relays, each carrying a source id
 * from 1 to 11, and calls invalidateAll. mDirtyFlags is shared state guarded by the instance lock:
 * invalidateAll sets 0x2 and setClickListener sets 0x1, while executeBindings takes and clears
 * both and attaches the relays only when 0x2 was set. Clicks come back through
 * _internalCallbackOnClick, which reads mClickListener at click time, so swapping the listener
 * needs no reattachment.
 */
package com.nortalix.jvc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.jvc.R;

public class ActivityRecordInfoBindingImpl extends ActivityRecordInfoBinding implements com.nortalix.jvc.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout pulls in no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Pairs each view id with its slot in the array built by mapBindings; these views take
        // slots 12 to 43, and slots 0 to 11 hold the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_main_in, 12);
        sViewsWithIds.put(R.id.ruler_view, 13);
        sViewsWithIds.put(R.id.cl_record, 14);
        sViewsWithIds.put(R.id.audioWave, 15);
        sViewsWithIds.put(R.id.line_v, 16);
        sViewsWithIds.put(R.id.iv_dot, 17);
        sViewsWithIds.put(R.id.line_wave, 18);
        sViewsWithIds.put(R.id.fragment_container, 19);
        sViewsWithIds.put(R.id.vsb, 20);
        sViewsWithIds.put(R.id.seekBar, 21);
        sViewsWithIds.put(R.id.vsb_float, 22);
        sViewsWithIds.put(R.id.ll_bottom, 23);
        sViewsWithIds.put(R.id.rl_mark, 24);
        sViewsWithIds.put(R.id.tv_mark_num, 25);
        sViewsWithIds.put(R.id.iv_switch_summary, 26);
        sViewsWithIds.put(R.id.tv_summary_count, 27);
        sViewsWithIds.put(R.id.common_toolbar, 28);
        sViewsWithIds.put(R.id.cl_search, 29);
        sViewsWithIds.put(R.id.ll_search, 30);
        sViewsWithIds.put(R.id.et_search, 31);
        sViewsWithIds.put(R.id.rl_top, 32);
        sViewsWithIds.put(R.id.imgBack, 33);
        sViewsWithIds.put(R.id.tv_seekbar_starttime, 34);
        sViewsWithIds.put(R.id.tv_total_time, 35);
        sViewsWithIds.put(R.id.rl_edit, 36);
        sViewsWithIds.put(R.id.tv_cancel, 37);
        sViewsWithIds.put(R.id.tv_save, 38);
        sViewsWithIds.put(R.id.tv_edit_title, 39);
        sViewsWithIds.put(R.id.ll_noti, 40);
        sViewsWithIds.put(R.id.iv_noti, 41);
        sViewsWithIds.put(R.id.tv_noti, 42);
        sViewsWithIds.put(R.id.view_fullscreen_mask, 43);
    }
    /**
     * Relays for the eleven clickable views; each field's number is its source id plus 59, so
     * mCallback60 carries id 1 and mCallback70 carries id 11.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback67;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback70;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private final android.view.View.OnClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback69;
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback60;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;
    @Nullable
    private final android.view.View.OnClickListener mCallback61;

    public ActivityRecordInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 44 must cover the highest slot used, 43 for view_fullscreen_mask, or
        // mapBindings would have no room for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ActivityRecordInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, so nothing is ever watched and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.shuyu.waveview.AudioWaveView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.appcompat.widget.Toolbar) bindings[28]
            , (com.nortalix.lib_common_ui.PowerfulEditText) bindings[31]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (com.nortalix.lib_common_ui.RoundedCornerBitmap) bindings[17]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[18]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (com.nortalix.lib_common_ui.RulerView) bindings[13]
            , (com.nortalix.jvc.view.VerticalSeekBarWithDot) bindings[21]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[35]
            , (android.view.View) bindings[43]
            , (com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBarWrapper) bindings[20]
            , (com.nortalix.jvc.view.VerticalSeekBarFloatView) bindings[22]
            );
        // Each of these twelve views later gets a relay in executeBindings; setRootTag then ties
        // the root view to this binding.
        this.audioMarkIv.setTag(null);
        this.clMain.setTag(null);
        this.ivAiSummary.setTag(null);
        this.ivBottomMore.setTag(null);
        this.ivOperateAi.setTag(null);
        this.ivPodcast.setTag(null);
        this.ivSearch.setTag(null);
        this.llyBack.setTag(null);
        this.playStartIv.setTag(null);
        this.playStopIv.setTag(null);
        this.tvDoubleSpeak.setTag(null);
        this.tvSearchCancel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback67 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 8);
        // The second argument is the id that _internalCallbackOnClick receives; for example,
        // mCallback62 reports 3 when ivAiSummary is tapped.
        mCallback62 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 3);
        mCallback70 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 11);
        mCallback68 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 9);
        mCallback63 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 4);
        mCallback69 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 10);
        mCallback65 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 6);
        mCallback64 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 5);
        mCallback60 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 1);
        mCallback66 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 7);
        mCallback61 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 2);
        // Sets flag 0x2 so that the first binding pass attaches all eleven relays.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it in, so a pending 0x1 is dropped; flag 0x1 drives no view
     * update in executeBindings anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only variable id 1, the click listener, is known here; it is cast before storing, and any
     * other id returns false and leaves the binding unchanged.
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

    /**
     * Stores the listener, marks flag 0x1, fires property change 1 and schedules a rebind. The
     * relays already read the field directly, so a new listener takes effect on the next tap.
     */
    @Override
    public void setClickListener(@Nullable com.nortalix.lib_base.databinding.OnViewClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags under the lock so that a flag raised during this pass triggers
     * another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;

        // Relays are attached only after invalidateAll; a flag of 0x1 alone from setClickListener
        // skips this block. For example, ivBottomMore gets mCallback70, so a tap there arrives
        // with id 11.
        if ((dirtyFlags & 0x2L) != 0) {
            this.audioMarkIv.setOnClickListener(mCallback60);
            this.ivAiSummary.setOnClickListener(mCallback62);
            this.ivBottomMore.setOnClickListener(mCallback70);
            this.ivOperateAi.setOnClickListener(mCallback69);
            this.ivPodcast.setOnClickListener(mCallback67);
            this.ivSearch.setOnClickListener(mCallback68);
            this.llyBack.setOnClickListener(mCallback66);
            this.playStartIv.setOnClickListener(mCallback63);
            this.playStopIv.setOnClickListener(mCallback64);
            this.tvDoubleSpeak.setOnClickListener(mCallback61);
            this.tvSearchCancel.setOnClickListener(mCallback65);
        }
    }
    /**
     * All eleven ids share one branch, so the listener tells the views apart only by the View
     * argument it is passed.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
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
                // localize variables for thread safety
                // clickListener != null
                boolean clickListenerJavaLangObjectNull = false;
                // clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;

                clickListenerJavaLangObjectNull = (clickListener) != (null);
                // With no listener set, the tap is dropped without error.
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
