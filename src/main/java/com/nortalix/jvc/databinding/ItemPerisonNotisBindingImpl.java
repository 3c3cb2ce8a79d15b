/*
 * Concrete binding for a personal notice row. setXmlmodel stores the notice and raises bit 0x1,
 * and invalidateAll sets 0x2. On either bit, executeBindings reads title, content, createdAt and
 * isRead from the model. createdAt passes through DateUtil.utc2Local with the MM_DD_HH_MM pattern
 * before reaching tvTime, and isRead decides whether ivHasNew is shown. Views are located by tags,
 * except tvDel, which is found by id and never written.
 */
package com.nortalix.jvc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

/**
 * Binds one personal notice: title, content, local creation time and the unread dot, all from xmlmodel.
 */
public class ItemPerisonNotisBindingImpl extends ItemPerisonNotisBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_del has an id but no binding tag, so it is found by id into slot 5 and is skipped
        // later when tags are cleared.
        sViewsWithIds.put(R.id.tv_del, 5);
    }
    // views

    public ItemPerisonNotisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPerisonNotisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 4 hold cl, ivHasNew, title, content and time in tag order; the base
        // constructor wants content before title, so slots 3 and 2 are swapped here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.cl.setTag(null);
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
        // Id 15 routes to setXmlmodel; the value must be a NotiDetailBean or null, or the cast
        // throws.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear happen together under the lock, so a model set during the pass
            // raises 0x1 again and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String xmlmodelTitle = null;
        java.lang.String xmlmodelContent = null;
        java.lang.String xmlmodelCreatedAt = null;
        java.lang.String utc2LocalXmlmodelCreatedAt = null;
        // These defaults stand for a missing model: every text becomes null and isRead stays 0.
        int xmlmodelIsRead = 0;
        int ivHasNewVisibility = 0;
        com.nortalix.common.model.NoticeListBean.NotiDetailBean xmlmodel = mXmlmodel;

        if ((dirtyFlags & 0x3L) != 0) {
                if (xmlmodel != null) {
                    // read xmlmodel.title
                    xmlmodelTitle = xmlmodel.getTitle();
                    // read xmlmodel.content
                    xmlmodelContent = xmlmodel.getContent();
                    // read xmlmodel.createdAt
                    xmlmodelCreatedAt = xmlmodel.getCreatedAt();
                    // read xmlmodel.isRead
                    xmlmodelIsRead = xmlmodel.getIsRead();
                }
            // This runs even with no model, so utc2Local then receives a null createdAt; its
            // result goes straight to tvTime.
            utc2LocalXmlmodelCreatedAt = com.nortalix.lib_base.util.DateUtil.utc2Local(xmlmodelCreatedAt, com.nortalix.lib_base.util.DateUtil.MM_DD_HH_MM);
            // the unread dot goes once the notice has been read
            ivHasNewVisibility = xmlmodelIsRead == 1 ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: isRead 1 hides the dot, while 0, any other value, or no model leaves it
            // VISIBLE.
            this.ivHasNew.setVisibility(ivHasNewVisibility);
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // one, which avoids needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotiContent, xmlmodelContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotiTitle, xmlmodelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, utc2LocalXmlmodelCreatedAt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): xmlmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
