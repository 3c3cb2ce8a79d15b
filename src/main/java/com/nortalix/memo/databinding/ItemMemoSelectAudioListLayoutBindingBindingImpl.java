/*
 * Binds one audio row: it reads the AudioInfo held in the model's t field, fills the name, time,
 * duration and site texts, and sets the visibility of the site text and the two icons. Changes are
 * tracked in mDirtyFlags under the object's lock. setXmlmodel sets 0x1 and invalidateAll sets 0x2,
 * and both call requestRebind so that the base class later runs executeBindings. That method
 * snapshots and clears the flags, then changes the views only if either of the two low bits was
 * set.
 */
package com.nortalix.memo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.memo.BR;

public class ItemMemoSelectAudioListLayoutBindingBindingImpl extends ItemMemoSelectAudioListLayoutBindingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemMemoSelectAudioListLayoutBindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 7 views from the root. The indexes used below must match
        // the layout: for example, index 1 is the name text and index 4 is the site text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMemoSelectAudioListLayoutBindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        // Tags on the bound views are cleared once the views are collected, and setRootTag records
        // this binding on the root view.
        this.cl.setTag(null);
        this.itemInfoAddress.setTag(null);
        this.itemInfoDuration.setTag(null);
        this.itemInfoTv.setTag(null);
        this.itemName.setTag(null);
        this.ivCloud.setTag(null);
        this.ivMore.setTag(null);
        setRootTag(root);
        // Forces a first full bind even when no model has been set, so the icons and texts start
        // from the null-model values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR because 0x2 alone already triggers the full 0x3
                // pass in executeBindings, so other pending bits need not be kept.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including a model set by setXmlmodel that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.xmlmodel is accepted, and any other id returns false. A value of the wrong type
        // fails with ClassCastException at the cast.
        if (BR.xmlmodel == variableId) {
            setXmlmodel((com.nortalix.common.model.AudioListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setXmlmodel(@Nullable com.nortalix.common.model.AudioListBean Xmlmodel) {
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            // The field is written before the flag is set, so the pass that requestRebind
            // schedules reads the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.xmlmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so no field change ever
        // causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock. A setXmlmodel that arrives during this pass
        // therefore leaves a fresh bit and schedules a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nortalix.common.model.AudioListBean xmlmodel = mXmlmodel;
        int ivMoreAndroidVisibilityInvisibleIvMoreAndroidVisibilityVisible = 0;
        int itemInfoAddressAndroidVisibilityItemInfoAddressAndroidVisibilityGoneItemInfoAddressAndroidVisibility = 0;
        int ivCloudAndroidVisibilityIvCloudAndroidVisibilityVisibleIvCloudAndroidVisibilityGone = 0;
        com.nortalix.common.model.AudioInfo xmlmodelT = null;
        int xmlmodelTId = 0;
        java.lang.String xmlmodelTAddtime = null;
        int time = 0;
        java.lang.String timeToString = null;
        boolean xmlmodelTIsCheck = false;
        java.lang.String xmlmodelTTitle = null;
        java.lang.String xmlmodelTSite = null;
        java.lang.String durationToString = null;
        boolean isStringEmpty = false;
        boolean isZero = false;
        int xmlmodelTFiletime = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model or a null t leaves the defaults in place: id 0, isCheck false,
                // filetime 0, and null addtime, title and site.
                if (xmlmodel != null) {
                    // read xmlmodel.t
                    xmlmodelT = xmlmodel.t;
                }


                if (xmlmodelT != null) {
                    // read xmlmodel.t.id
                    xmlmodelTId = xmlmodelT.getId();
                    // read xmlmodel.t.addtime
                    xmlmodelTAddtime = xmlmodelT.getAddtime();
                    // read xmlmodel.t.isCheck
                    xmlmodelTIsCheck = xmlmodelT.isCheck();
                    // read xmlmodel.t.title
                    xmlmodelTTitle = xmlmodelT.getTitle();
                    // read xmlmodel.t.site
                    xmlmodelTSite = xmlmodelT.getSite();
                    // read xmlmodel.t.filetime
                    xmlmodelTFiletime = xmlmodelT.getFiletime();
                }
            // 0x80 or 0x40 records which way isCheck went, in the local copy only. The values
            // computed after this block make the more icon VISIBLE when the item is checked and
            // INVISIBLE, which keeps its space, when it is not. The duration comes from filetime /
            // 1000 in integer math, so 65432 becomes 65 before DateUtil.numberToTime formats it.
            if((dirtyFlags & 0x3L) != 0) {
                if(xmlmodelTIsCheck) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read DateUtil.utc2Local(xmlmodel.t.addtime, DateUtil.MM_DD_HH_MM)
                timeToString = DateUtil.utc2Local(xmlmodelTAddtime, DateUtil.MM_DD_HH_MM);
                // read xmlmodel.t.isCheck() ? View.VISIBLE : View.INVISIBLE
                ivMoreAndroidVisibilityInvisibleIvMoreAndroidVisibilityVisible = ((xmlmodelTIsCheck) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read BaseStringUtil.isStringEmpty(xmlmodel.t.site)
                isStringEmpty = BaseStringUtil.isStringEmpty(xmlmodelTSite);
                // read xmlmodel.t.id == 0
                isZero = (xmlmodelTId) == (0);
                // read xmlmodel.t.filetime/1000
                time = (xmlmodelTFiletime) / (1000);
            // 0x20 or 0x10 records whether BaseStringUtil.isStringEmpty judged the site empty.
            if((dirtyFlags & 0x3L) != 0) {
                if(isStringEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // 0x8 or 0x4 records whether the id is 0. A null model also gives id 0, so the cloud
            // icon below is GONE for it.
            if((dirtyFlags & 0x3L) != 0) {
                if(isZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read BaseStringUtil.isStringEmpty(xmlmodel.t.site) ? View.GONE : View.VISIBLE
                itemInfoAddressAndroidVisibilityItemInfoAddressAndroidVisibilityGoneItemInfoAddressAndroidVisibility = ((isStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read xmlmodel.t.id == 0 ? View.GONE : View.VISIBLE
                ivCloudAndroidVisibilityIvCloudAndroidVisibilityVisibleIvCloudAndroidVisibilityGone = ((isZero) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read DateUtil.numberToTime(xmlmodel.t.filetime/1000)
                durationToString = DateUtil.numberToTime(time);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Views change only after a model set or a full invalidate. The site text uses GONE
            // rather than INVISIBLE, so an empty site frees its space. The root cl is never
            // changed here.
            this.itemInfoAddress.setVisibility(itemInfoAddressAndroidVisibilityItemInfoAddressAndroidVisibilityGoneItemInfoAddressAndroidVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemInfoAddress, xmlmodelTSite);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemInfoDuration, durationToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemInfoTv, timeToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, xmlmodelTTitle);
            // The cloud icon shows only when the id is nonzero.
            this.ivCloud.setVisibility(ivCloudAndroidVisibilityIvCloudAndroidVisibilityVisibleIvCloudAndroidVisibilityGone);
            this.ivMore.setVisibility(ivMoreAndroidVisibilityInvisibleIvMoreAndroidVisibilityVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
