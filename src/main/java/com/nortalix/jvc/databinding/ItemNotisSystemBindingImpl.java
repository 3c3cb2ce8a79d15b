/*
 * Writes a notice model into the item_notis_system views: title and content text, a local time
 * string from createdAt, and a marker icon that is visible unless isRead equals 1. Unlike the
 * item_notis binding, it toggles nothing by isSys. A new model or a full invalidation sets bits in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings then takes and clears
 * the bits and refreshes every bound view together. Changes made inside an already-set model are
 * not observed, since onFieldChange always returns false.
 */
package com.nortalix.jvc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.DateUtil;

public class ItemNotisSystemBindingImpl extends ItemNotisSystemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // line and tv_see_detail are located by id into slots 5 and 6, because they carry no
        // binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.tv_see_detail, 6);
    }

    public ItemNotisSystemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering the indices 0 through 6 read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemNotisSystemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order. For example, slot 1 becomes tvNotiTitle, slot 3
        // tvNotiContent and slot 4 tvTime.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Only views that had a binding tag are cleared here. line and tvSeeDetail, found by id,
        // are left alone.
        this.clCenter.setTag(null);
        this.ivHasNew.setTag(null);
        this.tvNotiContent.setTag(null);
        this.tvNotiTitle.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with 0x2. That bit passes the 0x3 mask in
                // executeBindings, so the first pass writes every view even before a model is set.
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
        // 15 is the id of the xmlmodel variable
        if (15 == variableId) {
            setXmlmodel((com.nortalix.common.model.NoticeListBean.NotiDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setXmlmodel(@Nullable com.nortalix.common.model.NoticeListBean.NotiDetailBean Xmlmodel) {
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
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
            // Taking and zeroing the flags together under the lock keeps a concurrent setXmlmodel
            // from being swallowed. Its bit survives into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nortalix.common.model.NoticeListBean.NotiDetailBean xmlmodel = mXmlmodel;
        java.lang.String xmlmodelTitle = null;
        java.lang.String xmlmodelContent = null;
        java.lang.String xmlmodelCreatedAt = null;
        int xmlmodelIsRead = 0;
        boolean xmlmodelIsReadInt1 = false;
        java.lang.String utc2LocalXmlmodelCreatedAt = null;
        int xmlmodelIsReadInt1ViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model every read is skipped, leaving null strings and isRead 0.
            if (xmlmodel != null) {
                    // read xmlmodel.title
                    xmlmodelTitle = xmlmodel.getTitle();
                    // read xmlmodel.createdAt
                    xmlmodelCreatedAt = xmlmodel.getCreatedAt();
                    // read xmlmodel.isRead()
                    xmlmodelIsRead = xmlmodel.getIsRead();
                    // read xmlmodel.content
                    xmlmodelContent = xmlmodel.getContent();
            }
            // read DateUtil.utc2Local(xmlmodel.createdAt, DateUtil.MM_DD_HH_MM)
            utc2LocalXmlmodelCreatedAt = DateUtil.utc2Local(xmlmodelCreatedAt, DateUtil.MM_DD_HH_MM);

                // read xmlmodel.isRead() == 1
                xmlmodelIsReadInt1 = (xmlmodelIsRead) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(xmlmodelIsReadInt1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read xmlmodel.isRead() == 1 ? View.GONE : View.VISIBLE
                xmlmodelIsReadInt1ViewGONEViewVISIBLE = ((xmlmodelIsReadInt1) ? (View.GONE) : (View.VISIBLE));
        }
        // Example: isRead 1 hides ivHasNew with GONE. isRead 0 or 2, or a null model, shows it
        // with VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivHasNew.setVisibility(xmlmodelIsReadInt1ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotiContent, xmlmodelContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotiTitle, xmlmodelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, utc2LocalXmlmodelCreatedAt);
        }
    }
    // bit 0 (0x1L): xmlmodel changed, bit 1 (0x2L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
