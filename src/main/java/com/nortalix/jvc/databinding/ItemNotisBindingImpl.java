/*
 * Applies a notice model to the item_notis views. It sets the title and content text, a time
 * string from DateUtil.utc2Local, a new-marker icon shown unless isRead is 1, and two views
 * toggled in opposite ways by isSys. Setting the model or invalidating puts bits into mDirtyFlags
 * under the object lock and requests a rebind. executeBindings later takes and clears those bits
 * and writes every view in one pass. onFieldChange always returns false, so edits inside a model
 * are not observed; setting a model again is what refreshes the row.
 */
package com.nortalix.jvc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.DateUtil;

public class ItemNotisBindingImpl extends ItemNotisBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives views found by id, rather than by binding tag, the slots 7 through 10 of the
        // bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_, 7);
        sViewsWithIds.put(R.id.cl_center, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.tv_del, 10);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;

    public ItemNotisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemNotisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 has no field in the parent class and is kept here as mboundView1. The other slots
        // are passed in the parent constructor's parameter order, so slot 0, the root, becomes cl.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags on the mapped views, tags the root with this binding, and then
        // schedules the first full bind.
        this.cl.setTag(null);
        this.ivHasNew.setTag(null);
        this.llDel.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvNotiContent.setTag(null);
        this.tvNotiTitle.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which discards the initial all-ones value. 0x2 on its
                // own still passes the 0x3 mask in executeBindings, so every view is rewritten.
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
            // The cast throws ClassCastException if variable is not a NotiDetailBean. Any other id
            // returns false and changes nothing.
            setXmlmodel((com.nortalix.common.model.NoticeListBean.NotiDetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setXmlmodel(@Nullable com.nortalix.common.model.NoticeListBean.NotiDetailBean Xmlmodel) {
        // The field is written before the flag is set, so a pass that sees the flag also reads the
        // new model.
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
            // Reading and zeroing the flags in one locked step means a setXmlmodel arriving during
            // the pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nortalix.common.model.NoticeListBean.NotiDetailBean xmlmodel = mXmlmodel;
        java.lang.String xmlmodelTitle = null;
        java.lang.String xmlmodelContent = null;
        java.lang.String xmlmodelCreatedAt = null;
        int xmlmodelIsRead = 0;
        boolean xmlmodelIsSys = false;
        boolean xmlmodelIsReadInt1 = false;
        java.lang.String utc2LocalXmlmodelCreatedAt = null;
        int xmlmodelIsReadInt1ViewGONEViewVISIBLE = 0;
        int xmlmodelIsSysViewVISIBLEViewGONE = 0;
        int xmlmodelIsSysViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            if (xmlmodel != null) {
                    // read xmlmodel.createdAt
                    xmlmodelCreatedAt = xmlmodel.getCreatedAt();
                    // read xmlmodel.content
                    xmlmodelContent = xmlmodel.getContent();
                    // read xmlmodel.isSys()
                    xmlmodelIsSys = xmlmodel.isSys();
                    // read xmlmodel.title
                    xmlmodelTitle = xmlmodel.getTitle();
                    // read xmlmodel.isRead()
                    xmlmodelIsRead = xmlmodel.getIsRead();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(xmlmodelIsSys) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            // read DateUtil.utc2Local(xmlmodel.createdAt, DateUtil.MM_DD_HH_MM)
            utc2LocalXmlmodelCreatedAt = DateUtil.utc2Local(xmlmodelCreatedAt, DateUtil.MM_DD_HH_MM);

                // read xmlmodel.isSys() ? View.VISIBLE : View.GONE
                xmlmodelIsSysViewVISIBLEViewGONE = ((xmlmodelIsSys) ? (View.VISIBLE) : (View.GONE));
                // read xmlmodel.isSys() ? View.GONE : View.VISIBLE
                xmlmodelIsSysViewGONEViewVISIBLE = ((xmlmodelIsSys) ? (View.GONE) : (View.VISIBLE));

                // read xmlmodel.isRead() == 1
                xmlmodelIsReadInt1 = (xmlmodelIsRead) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(xmlmodelIsReadInt1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read xmlmodel.isRead() == 1 ? View.GONE : View.VISIBLE
                xmlmodelIsReadInt1ViewGONEViewVISIBLE = ((xmlmodelIsReadInt1) ? (View.GONE) : (View.VISIBLE));
        }
        // Example: isSys true and isRead 1 give ivHasNew GONE, llDel GONE and mboundView1 VISIBLE.
        // A null model leaves isSys false and isRead 0, which gives ivHasNew VISIBLE, llDel
        // VISIBLE, mboundView1 GONE and null text.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivHasNew.setVisibility(xmlmodelIsReadInt1ViewGONEViewVISIBLE);
            this.llDel.setVisibility(xmlmodelIsSysViewGONEViewVISIBLE);
            this.mboundView1.setVisibility(xmlmodelIsSysViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotiContent, xmlmodelContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotiTitle, xmlmodelTitle);
            // The time text is whatever utc2Local returns for createdAt in the MM_DD_HH_MM format,
            // even when createdAt is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, utc2LocalXmlmodelCreatedAt);
        }
    }
    // bit 0 (0x1L): xmlmodel changed, bit 1 (0x2L): full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
