/*
 * Binds one AudioListBean to the recycle-bin item views, reading its nested AudioInfo from field
 * t. setXmlmodel and invalidateAll set bits in mDirtyFlags under the object lock and request a
 * rebind. executeBindings then takes and clears those bits and, when bit 0x1 or 0x2 is present,
 * recomputes every view value from the bean. These values are the title, the added time, the
 * duration, the valid-period text, the background colour, the cloud icon, and either a selection
 * icon or a play-state icon on ivStart.
 */
package com.nortalix.jvc.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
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
import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.DateUtil;

public class ItemRecycleBinListLayoutBindingBindingImpl extends ItemRecycleBinListLayoutBindingBinding {

    /**
     * No included layouts are used, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // cl_top carries no data binding and is found by its id, so it is mapped to slot 7 of the
        // 8-slot bindings array. Slot 0 is the root, and slots 1 to 6 hold the views that receive
        // values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 7);
    }
    /**
     * Bit 0x1 means the model changed and bit 0x2 means everything must be invalidated. The higher
     * bits are set only in the local copy inside executeBindings to record which branch was taken.
     * The all-ones start value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemRecycleBinListLayoutBindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills an 8-slot array from the layout's
        // binding tags and the id map in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemRecycleBinListLayoutBindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find these views, so the tags do not linger on
        // views that are now held in fields.
        this.cl.setTag(null);
        this.itemInfoDuration.setTag(null);
        this.itemInfoTv.setTag(null);
        this.itemName.setTag(null);
        this.ivCloud.setTag(null);
        this.ivStart.setTag(null);
        this.tvValidPeriod.setTag(null);
        // Stores this binding on the root view so that later DataBindingUtil lookups for that view
        // return this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the dirty state to 0x2 only, which is enough for executeBindings' 0x3 mask
                // to recompute and apply every value on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any dirty bit remains, meaning until executeBindings has run
            // after the latest setXmlmodel or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.xmlmodel is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller can tell the variable does not belong to this layout.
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
        // The field is written before the dirty bit is set, so a rebind that sees bit 0x1 also
        // reads the new bean.
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.xmlmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding registers no observable fields (its local field count
        // is 0), so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. If setXmlmodel runs during binding, it
        // sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nortalix.common.model.AudioListBean xmlmodel = mXmlmodel;
        AudioInfo xmlmodelT = null;
        java.lang.String xmlmodelTTitle = null;
        boolean xmlmodelTIsCheck = false;
        boolean xmlmodelTIsShowSelectIcon = false;
        int xmlmodelTIsCheckViewDevideViewWhite = 0;
        java.lang.String addTime = null;
        java.lang.String validPeriod = null;
        java.lang.String durationTime = null;
        Drawable cloudDrawable = null;
        Drawable selectDrawable = null;
        Drawable playDrawable = null;
        Drawable startDrawable = null;

        // When the bean or its t is null, the booleans stay false, the id and file time stay 0,
        // and the strings stay null before they are passed to DateUtil and the views.
        if ((dirtyFlags &  0x3L) != 0) {
            java.lang.String xmlmodelTAddtime = null;
            java.lang.String xmlmodelTEndtime = null;
            int xmlmodelTId = 0;
            int xmlmodelTFiletime = 0;

            if (xmlmodel != null) {
                // read xmlmodel.t
                xmlmodelT = xmlmodel.t;
            }
            java.lang.String curDate = DateUtil.getCurDate(DateUtil.YYYY_MM_DD);
            if (xmlmodelT != null) {
                // read xmlmodel.t.isCheck
                xmlmodelTIsCheck = xmlmodelT.isCheck();
                // read xmlmodel.t.addtime
                xmlmodelTAddtime = xmlmodelT.getAddtime();
                // read xmlmodel.t.title
                xmlmodelTTitle = xmlmodelT.getTitle();
                // read xmlmodel.t.isShowSelectIcon
                xmlmodelTIsShowSelectIcon = xmlmodelT.isShowSelectIcon();
                // read xmlmodel.t.endtime
                xmlmodelTEndtime = xmlmodelT.getEndtime();
                // read xmlmodel.t.id
                xmlmodelTId = xmlmodelT.getId();
                // read xmlmodel.t.filetime
                xmlmodelTFiletime = xmlmodelT.getFiletime();
            }
            // These branch bits are set only in the local dirtyFlags. Of the branch bits, only
            // 0x200 and 0x100, set from isShowSelectIcon, are read again below to pick which
            // ivStart drawable to load.
            if(xmlmodelTIsCheck) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            if ((dirtyFlags & 0x200L) != 0) {
                if(xmlmodelTIsCheck) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if(xmlmodelTIsShowSelectIcon) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }

            // read xmlmodel.t.isCheck ? @color/devide : @color/white
            xmlmodelTIsCheckViewDevideViewWhite = getColorFromResource(cl, xmlmodelTIsCheck ? R.color.devide : R.color.white);
            // read DateUtil.utc2Local(xmlmodel.t.addtime, DateUtil.MM_DD_HH_MM)
            addTime = DateUtil.utc2Local(xmlmodelTAddtime, DateUtil.MM_DD_HH_MM);
            // read DateUtil.compareDate(xmlmodel.t.endtime,DateUtil.getCurDate(DateUtil.YYYY_MM_DD),DateUtil.YYYY_MM_DD)
            long dateToDay = DateUtil.compareDate(xmlmodelTEndtime, curDate, DateUtil.YYYY_MM_DD);
            // The cloud icon depends only on whether the id is 0. For example, id 0 gives
            // upload_to_cloud and id 17 gives download_from_cloud.
            boolean xmlmodelTIdIsZero = xmlmodelTId == 0;
            if(xmlmodelTIdIsZero) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
            // The long returned by compareDate is joined in front of the recycle_bin_day string;
            // for example, 3 gives "3" followed by that text. On the duration below, file time
            // uses integer division, so 125999 becomes 125 before numberToTime.
            validPeriod = dateToDay + tvValidPeriod.getResources().getString(R.string.recycle_bin_day);
            // read xmlmodel.t.id == 0 ? @drawable/upload_to_cloud : @drawable/download_from_cloud
            cloudDrawable = AppCompatResources.getDrawable(ivCloud.getContext(), xmlmodelTIdIsZero ? R.drawable.upload_to_cloud : R.drawable.download_from_cloud);
            // read DateUtil.numberToTime(xmlmodel.t.filetime / 1000)
            durationTime = DateUtil.numberToTime(xmlmodelTFiletime / 1000);
        }
        // Bit 0x200 is set only when isShowSelectIcon is true, so the select or disselect drawable
        // is loaded only when it will be shown.
        if ((dirtyFlags & 0x200L) != 0) {
            // read xmlmodel.t.isCheck ? @drawable/ic_select : @drawable/ic_disselect
            selectDrawable = AppCompatResources.getDrawable(ivStart.getContext(), xmlmodelTIsCheck ? R.drawable.ic_select : R.drawable.ic_disselect);
        }
        // Bit 0x100 marks isShowSelectIcon as false. Only then is isDeviceRecordFilePlaying read,
        // with a null t counting as not playing, which selects home_pause.
        if ((dirtyFlags & 0x100L) != 0) {
            boolean xmlmodelTIsDeviceRecordFilePlaying = false;
            if (xmlmodelT != null) {
                // read xmlmodel.t.isDeviceRecordFilePlaying
                xmlmodelTIsDeviceRecordFilePlaying = xmlmodelT.isDeviceRecordFilePlaying();
            }
            if(xmlmodelTIsDeviceRecordFilePlaying) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
            // read xmlmodel.t.isDeviceRecordFilePlaying ? @drawable/home_play : @drawable/home_pause
            playDrawable = AppCompatResources.getDrawable(ivStart.getContext(), xmlmodelTIsDeviceRecordFilePlaying ? R.drawable.home_play : R.drawable.home_pause);
        }
        // Exactly one of selectDrawable and playDrawable was loaded above, and the ternary picks
        // that one. For example, isShowSelectIcon true with isCheck false shows ic_disselect.
        if ((dirtyFlags &  0x3L) != 0) {
            // read xmlmodel.t.isShowSelectIcon ? selection icon : play state icon
            startDrawable = xmlmodelTIsShowSelectIcon ? selectDrawable : playDrawable;

            // The colour int resolved from devide or white is wrapped as a ColorDrawable, because
            // setBackground takes a Drawable.
            ViewBindingAdapter.setBackground(this.cl, Converters.convertColorToDrawable(xmlmodelTIsCheckViewDevideViewWhite));
            TextViewBindingAdapter.setText(this.itemInfoDuration, durationTime);
            TextViewBindingAdapter.setText(this.itemInfoTv, addTime);
            TextViewBindingAdapter.setText(this.itemName, xmlmodelTTitle);
            ImageViewBindingAdapter.setImageDrawable(this.ivCloud, cloudDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivStart, startDrawable);
            TextViewBindingAdapter.setText(this.tvValidPeriod, validPeriod);
        }
    }
}
