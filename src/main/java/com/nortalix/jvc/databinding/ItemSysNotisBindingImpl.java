/*
 * Binds a NoticeListBean.NotiDetailBean to a notice row. It puts the title and content into two
 * private TextViews and a reformatted creation time into tvTime, and it shows or hides ivHasNew
 * depending on the read state. Setting the model or calling invalidateAll raises a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object's lock, computes every value from the current model and writes all views in one pass. The
 * lock guards only the flag word, so model getters run outside it.
 */
package com.nortalix.jvc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.jvc.R;

public class ItemSysNotisBindingImpl extends ItemSysNotisBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no binding expression get fixed slots 5 and 6 in the seven-slot array that
        // mapBindings builds. Slots 0 to 4 hold the root and the bound views, so the private
        // constructor's casts depend on both numberings.
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.view_red_dot_system, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemSysNotisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the seven-slot array. The private
        // constructor then casts each slot to the view type at the matching parameter position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSysNotisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            );
        // Clearing the tags removes the markers mapBindings used to locate bound views. setRootTag
        // then links the root to this binding, and invalidateAll schedules the first full bind.
        this.cl.setTag(null);
        this.ivHasNew.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which replaces any pending bits. 0x2 lies inside the
                // 0x3 mask tested in executeBindings, so every view is rewritten even when no
                // model has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings swaps the flag word to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 15 is handled; any other id returns false. A non-null object of another class
        // makes the cast throw ClassCastException, while null passes through and clears the model.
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
            // Bit 0x1 marks a new model. Listeners are told about id 15 before the rebind is
            // requested.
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
        // Copy-and-clear under the lock means a setter running during this pass raises fresh bits
        // for another pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String xmlmodelCreatedAtLocal = null;
        java.lang.String xmlmodelTitle = null;
        com.nortalix.common.model.NoticeListBean.NotiDetailBean xmlmodel = mXmlmodel;
        int xmlmodelIsRead = 0;
        boolean xmlmodelIsReadEqualsOne = false;
        int ivHasNewVisibility = 0;
        java.lang.String xmlmodelCreatedAt = null;
        java.lang.String xmlmodelContent = null;
        java.lang.String xmlmodelCreatedAtFormatted = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model the texts stay null and isRead stays 0, so the row shows empty
                // texts and a visible ivHasNew marker.
                if (xmlmodel != null) {
                    // read xmlmodel.title
                    xmlmodelTitle = xmlmodel.getTitle();
                    // read xmlmodel.createdAt
                    xmlmodelCreatedAt = xmlmodel.getCreatedAt();
                    // read xmlmodel.isRead
                    xmlmodelIsRead = xmlmodel.getIsRead();
                    // read xmlmodel.content
                    xmlmodelContent = xmlmodel.getContent();
                }
            // The time goes through two steps in order. utc2Local converts the stored UTC string
            // to local time in the same pattern, then convertToCustomFormat re-parses that result
            // and emits the MM_DD_HH_MM pattern. Both calls run even when the model is null.
            xmlmodelCreatedAtLocal = com.nortalix.lib_base.util.DateUtil.utc2Local(xmlmodelCreatedAt, com.nortalix.lib_base.util.DateUtil.YYYY_MM_DD_T_T_HH_MM_SS);
            // Only exactly 1 counts as read. For example, isRead 0 or 2 leaves the marker visible.
            xmlmodelIsReadEqualsOne = xmlmodelIsRead == 1;
        if((dirtyFlags & 0x3L) != 0) {
            if(xmlmodelIsReadEqualsOne) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

        xmlmodelCreatedAtFormatted = com.nortalix.lib_base.util.DateUtil.convertToCustomFormat(xmlmodelCreatedAtLocal,com.nortalix.lib_base.util.DateUtil.YYYY_MM_DD_T_T_HH_MM_SS, com.nortalix.lib_base.util.DateUtil.MM_DD_HH_MM);
            // the "new" marker is hidden once the notice has been read
            ivHasNewVisibility = xmlmodelIsReadEqualsOne ? View.GONE : View.VISIBLE;
    }
        // Views are written only when the model bit or the full-refresh bit was set, so a pass
        // with neither bit leaves every view unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivHasNew.setVisibility(ivHasNewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, xmlmodelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, xmlmodelContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, xmlmodelCreatedAtFormatted);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): xmlmodel
        flag 1 (0x2L): null
        flag 2 (0x4L): xmlmodel.isRead == 1 ? View.GONE : View.VISIBLE
        flag 3 (0x8L): xmlmodel.isRead == 1 ? View.GONE : View.VISIBLE
    flag mapping end*/
}
