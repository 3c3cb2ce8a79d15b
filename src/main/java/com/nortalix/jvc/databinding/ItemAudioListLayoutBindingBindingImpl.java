/*
 * Turns one AudioListBean into the audio list item's view state: the title, upload time, duration,
 * address and circular progress, plus the visibility of the bottom section. Construction locates
 * the views, clears their lookup tags and marks a full refresh. setXmlmodel and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits and
 * writes the views. Bit 0x1 means the model was replaced and 0x2 means a full refresh, and either
 * one rewrites every bound view from the model's t object.
 */
package com.nortalix.jvc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortalix.common.model.AudioListBean;
import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.BaseStringUtil;

public class ItemAudioListLayoutBindingBindingImpl extends ItemAudioListLayoutBindingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that are found by ID rather than by binding tag to their slots in the
        // bindings array; slots 8 to 13 hold views, such as the seek bar and start time, that get
        // no expressions here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 8);
        sViewsWithIds.put(R.id.iv_start, 9);
        sViewsWithIds.put(R.id.iv_more, 10);
        sViewsWithIds.put(R.id.tv_upload_state, 11);
        sViewsWithIds.put(R.id.seekbar, 12);
        sViewsWithIds.put(R.id.tv_starttime, 13);
    }

    /**
     * Fourteen slots: 0 to 7 are the views that carry binding tags, and 8 to 13 come from
     * sViewsWithIds.
     */
    public ItemAudioListLayoutBindingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemAudioListLayoutBindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the casts: slot 0 is the root cl, 1 itemName, 2 itemInfoTv, 3
        // itemInfoDuration, 4 itemInfoAddress, 5 progressCircular, 6 clBottom and 7 tvEndtime. A
        // local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (com.nortalix.lib_common_ui.CircularProgressView) bindings[5]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        // These tags served only to find the views in mapBindings, so they are cleared once the
        // views are stored.
        this.cl.setTag(null);
        this.clBottom.setTag(null);
        this.itemInfoAddress.setTag(null);
        this.itemInfoDuration.setTag(null);
        this.itemInfoTv.setTag(null);
        this.itemName.setTag(null);
        this.progressCircular.setTag(null);
        this.tvEndtime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits instead of OR-ing; a lost 0x1 does not matter,
                // because the pass treats 0x2 the same as a model change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set, so it stays true after construction until the first
     * pass runs.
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
     * Only BR.xmlmodel is accepted, and any other ID returns false without touching the model; a
     * value of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.xmlmodel == variableId) {
            setXmlmodel((AudioListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * There is no equality check, so storing the same model again still notifies BR.xmlmodel
     * observers and schedules a rebind.
     */
    @Override
    public void setXmlmodel(@Nullable AudioListBean Xmlmodel) {
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.xmlmodel);
        super.requestRebind();
    }

    /**
     * Returns false because nothing is observed, so edits inside the current AudioListBean or its
     * t reach the views only after setXmlmodel or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Computes every view value from mXmlmodel.t first, then writes the views in one block.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so a setXmlmodel that arrives during the pass sets
        // fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean xmlmodelTIsSeekbarVisible = false;
        java.lang.String xmlmodelTAddtime = null;
        com.nortalix.common.model.AudioInfo xmlmodelT = null;
        int xmlmodelTFiletime = 0;
        int xmlmodelTProgress = 0;
        java.lang.String xmlmodelTTitle = null;
        com.nortalix.common.model.AudioListBean xmlmodel = mXmlmodel;
        java.lang.String utc2LocalTv = null;
        boolean xmlmodelTProgressNotZero = false;
        java.lang.String xmlmodelTSite = null;
        boolean xmlmodelTSiteIsStringEmpty = false;
        java.lang.String numberToTimeTimeSecFiletimeVa = null;
        int xmlmodelTSeekbarBoolean0VisibleGone = 0;
        int xmlmodelTSiteIsStringEmptyGoneVisible = 0;
        int xmlmodelTProgressNotZeroVisibleGone = 0;

        // With neither 0x1 nor 0x2 set, nothing is computed and the write block below is skipped
        // too.
        if ((dirtyFlags & 0x3L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.t
                    xmlmodelT = xmlmodel.t;
                }

                // With a null model or null t, the defaults stand: null texts, progress 0, seek
                // bar hidden and filetime 0. utc2Local and numberToTime are still called with
                // those values.
                if (xmlmodelT != null) {
                    // read xmlmodel.t.addtime
                    xmlmodelTAddtime = xmlmodelT.getAddtime();
                    // read xmlmodel.t.title
                    xmlmodelTTitle = xmlmodelT.getTitle();
                    // read xmlmodel.t.progress
                    xmlmodelTProgress = xmlmodelT.getProgress();
                    // read xmlmodel.t.isSeekbarVisible
                    xmlmodelTIsSeekbarVisible = xmlmodelT.isSeekbarVisible();
                    // read xmlmodel.t.site
                    xmlmodelTSite = xmlmodelT.getSite();
                    // read xmlmodel.t.filetime
                    xmlmodelTFiletime = xmlmodelT.getFiletime();
                }

                if ((dirtyFlags & 0x3L) != 0) {
                    if(xmlmodelTIsSeekbarVisible) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read DateUtil.MM_DD_HH_MM
                utc2LocalTv = com.nortalix.lib_base.util.DateUtil.MM_DD_HH_MM;
                // read utc2Local(xmlmodel.t.addtime, MM_DD_HH_MM)
                utc2LocalTv = com.nortalix.lib_base.util.DateUtil.utc2Local(xmlmodelTAddtime, utc2LocalTv);

                // read xmlmodel.t.progress != 0
                xmlmodelTProgressNotZero = (xmlmodelTProgress) != (0);
                // read xmlmodel.t.isSeekbarVisible ? View.VISIBLE : View.GONE
                xmlmodelTSeekbarBoolean0VisibleGone = ((xmlmodelTIsSeekbarVisible) ? (View.VISIBLE) : (View.GONE));
                // read xmlmodel.t.site.isStringEmpty()
                xmlmodelTSiteIsStringEmpty = BaseStringUtil.isStringEmpty(xmlmodelTSite);
                // read xmlmodel.t.filetime / 1000
                xmlmodelTFiletime = (xmlmodelTFiletime) / (1000);
            if ((dirtyFlags & 0x3L) != 0) {
                if(xmlmodelTProgressNotZero) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(xmlmodelTSiteIsStringEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // read xmlmodel.t.progress != 0 ? View.VISIBLE : View.GONE
            xmlmodelTProgressNotZeroVisibleGone = ((xmlmodelTProgressNotZero) ? (View.VISIBLE) : (View.GONE));
            // read xmlmodel.t.site.isStringEmpty() ? View.GONE : View.VISIBLE
            xmlmodelTSiteIsStringEmptyGoneVisible = ((xmlmodelTSiteIsStringEmpty) ? (View.GONE) : (View.VISIBLE));
            // read com.nortalix.lib_base.util.DateUtil.numberToTime(xmlmodel.t.filetime / 1000)
            numberToTimeTimeSecFiletimeVa = com.nortalix.lib_base.util.DateUtil.numberToTime(xmlmodelTFiletime);
        }
        // Only these views are written; seekbar, tvStarttime, ivStart, ivMore, tvUploadState and
        // clTop get nothing from this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            // clBottom is VISIBLE only when isSeekbarVisible is true, otherwise GONE, so it then
            // takes no space.
            this.clBottom.setVisibility(xmlmodelTSeekbarBoolean0VisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemInfoAddress, xmlmodelTSite);
            // The address is GONE when BaseStringUtil.isStringEmpty reports the site empty, and
            // VISIBLE otherwise; its text is set either way.
            this.itemInfoAddress.setVisibility(xmlmodelTSiteIsStringEmptyGoneVisible);
            // Duration uses filetime divided by 1000 in integer arithmetic, so 65999 becomes 65
            // before numberToTime formats it; tvEndtime gets the same string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemInfoDuration, numberToTimeTimeSecFiletimeVa);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemInfoTv, utc2LocalTv);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, xmlmodelTTitle);
            // The ring shows only for a nonzero progress: 0 sets it GONE while 37 sets it VISIBLE,
            // and setProgress still receives the value.
            this.progressCircular.setVisibility(xmlmodelTProgressNotZeroVisibleGone);
            this.progressCircular.setProgress(xmlmodelTProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndtime, numberToTimeTimeSecFiletimeVa);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
