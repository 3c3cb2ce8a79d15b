/*
 * Binds one audio list row: it keeps a bit set of pending changes and, on each binding pass, turns
 * the row's AudioInfo into texts, visibilities, a background colour and the start-button icon.
 * setXmlmodel and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object's lock and derives its values from a single
 * read of mXmlmodel. It writes the views only when bit 0x1 (model set) or 0x2 (invalidate all) was
 * pending, and sets further local bits during the pass to choose which drawables to load.
 */
package com.nortalix.jvc.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.AudioListBean;
import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DateUtil;

public class ItemAudioSelectListLayoutBindingBindingImpl extends ItemAudioSelectListLayoutBindingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions, keyed by id to slots 8 to 13 of the bindings array;
        // slots 0 to 7 hold the views that carry binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 8);
        sViewsWithIds.put(R.id.iv_more, 9);
        sViewsWithIds.put(R.id.progress_circular, 10);
        sViewsWithIds.put(R.id.tv_upload_state, 11);
        sViewsWithIds.put(R.id.seekbar, 12);
        sViewsWithIds.put(R.id.tv_starttime, 13);
    }

    /**
     * Starts with every bit set; the constructor's call to invalidateAll replaces it with 0x2
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ItemAudioSelectListLayoutBindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array, one slot per view that the constructor below takes by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemAudioSelectListLayoutBindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (com.nortalix.lib_common_ui.CircularProgressView) bindings[10]
            , (android.widget.SeekBar) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the binding tags left on the bound views once mapBindings has used them to locate
        // those views.
        this.cl.setTag(null);
        this.clBottom.setTag(null);
        this.itemInfoAddress.setTag(null);
        this.itemInfoDuration.setTag(null);
        this.itemInfoTv.setTag(null);
        this.itemName.setTag(null);
        this.ivStart.setTag(null);
        this.tvEndtime.setTag(null);
        // Stores this binding on the root view so that bind() and DataBindingUtil can find it
        // again; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 on its own already makes executeBindings rewrite
                // every view.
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
        if (BR.xmlmodel == variableId) {
            setXmlmodel((com.nortalix.common.model.AudioListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setXmlmodel(@Nullable com.nortalix.common.model.AudioListBean Xmlmodel) {
        // The field is written before the dirty bit is set, so the next pass reads the new model;
        // the views change only when the scheduled pass or executePendingBindings runs.
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.xmlmodel);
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
            // Swapping the flags out under the lock means a setXmlmodel arriving during this pass
            // leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AudioListBean xmlmodel = mXmlmodel;
        AudioInfo xmlmodelT = null;
        boolean xmlmodelTCheck = false;
        boolean xmlmodelTShowSelectIcon = false;
        boolean hideSelectIcon = false;
        int backgroundColor = 0;
        int addressVisibility = 0;
        String addtimeText = null;
        String filetimeText = null;
        String xmlmodelTTitle = null;
        String xmlmodelTSite = null;

        // With a null model or a null t, the getters are skipped and the defaults hold: not
        // checked, select icon not shown, null site and title, and filetime 0.
        if ((dirtyFlags & 0x3L) != 0) {
            String datePattern = DateUtil.MM_DD_HH_MM;
            String xmlmodelTAddtime = null;
            int xmlmodelTFiletime = 0;
            if (xmlmodel != null) {
                xmlmodelT = xmlmodel.t;
            }
            if (xmlmodelT != null) {
                xmlmodelTCheck = xmlmodelT.isCheck();
                xmlmodelTTitle = xmlmodelT.getTitle();
                xmlmodelTShowSelectIcon = xmlmodelT.isShowSelectIcon();
                xmlmodelTSite = xmlmodelT.getSite();
                xmlmodelTAddtime = xmlmodelT.getAddtime();
                xmlmodelTFiletime = xmlmodelT.getFiletime();
            }
            if ((dirtyFlags & 0x80L) != 0) {
                dirtyFlags |= xmlmodelTCheck ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= xmlmodelTCheck ? 0x800L : 0x400L;
            }
            // 0x80: the select icon is shown, 0x40: the play/pause icon is shown
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= xmlmodelTShowSelectIcon ? 0x80L : 0x40L;
            }
            // Checked rows get the devide colour and all others white, read through the cl view's
            // resources.
            backgroundColor = getColorFromResource(this.cl, xmlmodelTCheck ? R.color.devide : R.color.white);
            hideSelectIcon = !xmlmodelTShowSelectIcon;
            boolean siteEmpty = BaseStringUtil.isStringEmpty(xmlmodelTSite);
            addtimeText = DateUtil.utc2Local(xmlmodelTAddtime, datePattern);
            // Filetime is divided by 1000 before formatting, so 65000 becomes 65; integer division
            // drops the remainder, so 65999 also gives 65.
            int filetimeSeconds = xmlmodelTFiletime / 1000;
            if ((dirtyFlags & 0x3L) != 0) {
                // 0x200 marks the select icon as hidden, the only case in which the seekbar
                // visibility is read further down.
                dirtyFlags |= hideSelectIcon ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= siteEmpty ? 0x2000L : 0x1000L;
            }
            // An empty site hides the address line with GONE, so it takes no space instead of
            // leaving a blank gap.
            addressVisibility = siteEmpty ? View.GONE : View.VISIBLE;
            filetimeText = DateUtil.numberToTime(filetimeSeconds);
        }

        Drawable selectDrawable = null;
        // Loaded only while the select icon is shown: ic_select for a checked row and ic_disselect
        // otherwise.
        if ((dirtyFlags & 0x80L) != 0) {
            selectDrawable = AppCompatResources.getDrawable(this.ivStart.getContext(),
                    xmlmodelTCheck ? R.drawable.ic_select : R.drawable.ic_disselect);
        }

        Drawable playDrawable = null;
        // Loaded only while the play/pause icon is shown; a null AudioInfo counts as not playing.
        if ((dirtyFlags & 0x40L) != 0) {
            boolean xmlmodelTDeviceRecordFilePlaying = false;
            if (xmlmodelT != null) {
                xmlmodelTDeviceRecordFilePlaying = xmlmodelT.isDeviceRecordFilePlaying();
            }
            dirtyFlags |= xmlmodelTDeviceRecordFilePlaying ? 0x8L : 0x4L;
            // isDeviceRecordFilePlaying true selects home_play and false selects home_pause.
            playDrawable = xmlmodelTDeviceRecordFilePlaying
                    ? AppCompatResources.getDrawable(this.ivStart.getContext(), R.drawable.home_play)
                    : AppCompatResources.getDrawable(this.ivStart.getContext(), R.drawable.home_pause);
        }

        boolean xmlmodelTSeekbarVisible = false;
        // Read only when the select icon is hidden and an AudioInfo exists; otherwise it stays
        // false.
        if ((dirtyFlags & 0x200L) != 0 && xmlmodelT != null) {
            xmlmodelTSeekbarVisible = xmlmodelT.isSeekbarVisible();
        }

        Drawable startDrawable = null;
        int bottomVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // Picks whichever drawable the 0x80/0x40 bits caused to be loaded. Example:
            // showSelectIcon false, not playing and seekbarVisible true give home_pause in ivStart
            // and a visible bottom row.
            startDrawable = xmlmodelTShowSelectIcon ? selectDrawable : playDrawable;
            // the seekbar row is only shown while the select icon is hidden
            if (!hideSelectIcon) {
                xmlmodelTSeekbarVisible = false;
            }
            dirtyFlags |= xmlmodelTSeekbarVisible ? 0x8000L : 0x4000L;
            // GONE rather than INVISIBLE, so the bottom row collapses while the seekbar is hidden.
            bottomVisibility = xmlmodelTSeekbarVisible ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The views are touched only when 0x1 or 0x2 was pending, so a pass with neither bit
            // set leaves them unchanged.
            ViewBindingAdapter.setBackground(this.cl, Converters.convertColorToDrawable(backgroundColor));
            this.clBottom.setVisibility(bottomVisibility);
            TextViewBindingAdapter.setText(this.itemInfoAddress, xmlmodelTSite);
            this.itemInfoAddress.setVisibility(addressVisibility);
            TextViewBindingAdapter.setText(this.itemInfoDuration, filetimeText);
            TextViewBindingAdapter.setText(this.itemInfoTv, addtimeText);
            TextViewBindingAdapter.setText(this.itemName, xmlmodelTTitle);
            ImageViewBindingAdapter.setImageDrawable(this.ivStart, startDrawable);
            // tvEndtime shows the same formatted duration as itemInfoDuration.
            TextViewBindingAdapter.setText(this.tvEndtime, filetimeText);
        }
    }
}
