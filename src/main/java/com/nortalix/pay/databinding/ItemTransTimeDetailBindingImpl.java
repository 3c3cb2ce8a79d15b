/*
 * Shows one TransTimeListBean.DetailBean in the item_trans_time_detail views: source text as the
 * title, used and total hours, begin and expiry dates reformatted through DateUtil, and
 * tvExpiredAt only for expired entries. setXmlmodel and invalidateAll never touch views; they set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the object lock, derives every value in one pass and writes the views. Bit 0x1 means a new model
 * and 0x2 a full refresh, while the higher bits record which branch each condition took during the
 * pass.
 */
package com.nortalix.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortalix.pay.BR;
import com.nortalix.pay.R;

public class ItemTransTimeDetailBindingImpl extends ItemTransTimeDetailBinding {

    /**
     * tv_holder is looked up by its id and stored in slot 7; no layouts are included, so sIncludes
     * stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_holder, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The 8 passed to mapBindings sizes the bindings array and must exceed the highest slot used,
     * which is 7.
     */
    public ItemTransTimeDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slots map to fields as 1 tvTitle, 2 tvExpiredAt, 3 tvTime, 4 tvUsed, 5 tvBeginAt, 6 tvExpire
     * and 7 tvHolder, with the root ConstraintLayout in slot 0; a wrong index would fail the cast
     * or wire the wrong view.
     */
    private ItemTransTimeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings read frees them for other use, and setRootTag then
        // records this binding on the root view.
        this.mboundView0.setTag(null);
        this.tvBeginAt.setTag(null);
        this.tvExpire.setTag(null);
        this.tvExpiredAt.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        this.tvUsed.setTag(null);
        setRootTag(root);
        // Setting 0x2 here makes the first pass write every view even if setXmlmodel is never
        // called, in which case the model is null.
        invalidateAll();
    }

    /**
     * Assigning rather than OR-ing is enough, because 0x2 alone passes every 0x3 check, so any
     * pending 0x1 work is still covered.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true from any setXmlmodel or invalidateAll call until executeBindings has cleared
     * the flags.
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
     * Only BR.xmlmodel is accepted; any other id returns false so the caller knows the variable
     * was ignored, and a value that is not a DetailBean fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.xmlmodel == variableId) {
            setXmlmodel((com.nortalix.common.model.TransTimeListBean.DetailBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Several calls made before the rebind runs share one pass, which reads the model stored by
     * the last call.
     */
    @Override
    public void setXmlmodel(@Nullable com.nortalix.common.model.TransTimeListBean.DetailBean Xmlmodel) {
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.xmlmodel);
        super.requestRebind();
    }

    /**
     * No observable field is registered, since the local field count is 0, so this always returns
     * false and never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setXmlmodel during this pass
            // sets fresh bits and gets a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxXmlmodelIsExpiredViewVISIBLEViewGONE = 0;
        java.lang.String javaLangStringUsedTvUsedResourcesGetStringRStringSetStorageUsedSizeJavaLangStringUsedStr = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxXmlmodelIsExpired = false;
        int xmlmodelUsed = 0;
        int xmlmodelTotal = 0;
        java.lang.String sourceTxt = null;
        java.lang.String exipredAt = null;
        java.lang.String beginAt = null;
        boolean stringIsBegenAtEmpty = false;
        java.lang.String javaLangStringBeginAtUtc2LocalBeginAtJavaUtilDateDateUtilYYYY_MM_DD_T_T_HH_MM_SSJavaLangStringDateUtilYYYYMMDD2 = null;
        boolean stringIsExpiredAtEmpty = false;
        java.lang.String usedHourStr = null;
        java.lang.String totalStr = null;
        java.lang.String javaLangStringExpiredAtUtc2LocalExpiredAtJavaUtilDateDateUtilYYYY_MM_DD_T_T_HH_MM_SSJavaLangStringDateUtilYYYYMMDD2 = null;

        // Reading mXmlmodel once keeps the whole pass on one model.
        com.nortalix.common.model.TransTimeListBean.DetailBean xmlmodel = mXmlmodel;

        // Entered when bit 0x1 or 0x2 is set, so every later branch keyed on 0x3 runs in the same
        // cases.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the defaults: used and total 0, every string null and
                // isExpired false, so both hour texts come from getHourStr(0, "h") and tvExpiredAt
                // is hidden.
                if (xmlmodel != null) {
                    // read xmlmodel.used
                    xmlmodelUsed = xmlmodel.getUsed();
                    // read xmlmodel.total
                    xmlmodelTotal = xmlmodel.getTotal();
                    // read xmlmodel.sourceText
                    sourceTxt = xmlmodel.getSourceText();
                    // read xmlmodel.beginAt
                    beginAt = xmlmodel.getBeginAt();
                    // read xmlmodel.expireAt
                    exipredAt = xmlmodel.getExpireAt();
                    // read xmlmodel.isExpired()
                    androidxDatabindingViewDataBindingSafeUnboxXmlmodelIsExpired = xmlmodel.isExpired();
                }


                // read BaseStringUtil.getHourStr(xmlmodel.used, "h")
                usedHourStr = com.nortalix.lib_base.util.BaseStringUtil.getHourStr(xmlmodelUsed, "h");
                // read BaseStringUtil.getHourStr(xmlmodel.total, "h")
                totalStr = com.nortalix.lib_base.util.BaseStringUtil.getHourStr(xmlmodelTotal, "h");
                // read BaseStringUtil.isStringEmpty(xmlmodel.beginAt)
                stringIsBegenAtEmpty = com.nortalix.lib_base.util.BaseStringUtil.isStringEmpty(beginAt);
                // read BaseStringUtil.isStringEmpty(xmlmodel.expireAt)
                stringIsExpiredAtEmpty = com.nortalix.lib_base.util.BaseStringUtil.isStringEmpty(exipredAt);
            // 0x80 marks an expired entry and 0x40 one that is not; only the visibility below
            // depends on isExpired.
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxXmlmodelIsExpired) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read SafeUnbox(xmlmodel.isExpired()) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxXmlmodelIsExpiredViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxXmlmodelIsExpired) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read tvUsed.getResources().getString(R.string.set_storage_used_size) + usedHourStr
                javaLangStringUsedTvUsedResourcesGetStringRStringSetStorageUsedSizeJavaLangStringUsedStr = tvUsed.getResources().getString(R.string.set_storage_used_size) + usedHourStr;
            // 0x20 marks an empty beginAt and 0x10 a non-empty one; the date block below converts
            // beginAt only when 0x10 is set.
            if((dirtyFlags & 0x3L) != 0) {
                if(stringIsBegenAtEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Likewise 0x8 marks an empty expireAt and 0x4 a non-empty one, which gates the expiry
            // conversion.
            if((dirtyFlags & 0x3L) != 0) {
                if(stringIsExpiredAtEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }







        // tvUsed gets the set_storage_used_size text followed directly by the used-hours string,
        // with no separator added here.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvExpiredAt.setVisibility(androidxDatabindingViewDataBindingSafeUnboxXmlmodelIsExpiredViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, totalStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, sourceTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsed, javaLangStringUsedTvUsedResourcesGetStringRStringSetStorageUsedSizeJavaLangStringUsedStr);
        }
        // 0x14 is 0x10 | 0x4, so dates are converted only when at least one is non-empty, and each
        // one only under its own bit. Example: an empty beginAt with expireAt set gives 0x20 |
        // 0x4; the block runs through 0x4, the begin text stays null and only expireAt goes
        // through utc2Local and convertToCustomFormat.
        if ((dirtyFlags & 0x14L) != 0) {

                    // read DateUtil.convertToCustomFormat(DateUtil.utc2Local(beginAt, DateUtil.YYYY_MM_DD_T_T_HH_MM_SS), DateUtil.YYYY_MM_DD_T_T_HH_MM_SS, DateUtil.YYYYMMDD2)
                    javaLangStringBeginAtUtc2LocalBeginAtJavaUtilDateDateUtilYYYY_MM_DD_T_T_HH_MM_SSJavaLangStringDateUtilYYYYMMDD2 = (((dirtyFlags & 0x10L) != 0)) ? (com.nortalix.lib_base.util.DateUtil.convertToCustomFormat(com.nortalix.lib_base.util.DateUtil.utc2Local(beginAt,com.nortalix.lib_base.util.DateUtil.YYYY_MM_DD_T_T_HH_MM_SS),com.nortalix.lib_base.util.DateUtil.YYYY_MM_DD_T_T_HH_MM_SS,com.nortalix.lib_base.util.DateUtil.YYYYMMDD2)) : null;
                    // read DateUtil.convertToCustomFormat(DateUtil.utc2Local(exipredAt, DateUtil.YYYY_MM_DD_T_T_HH_MM_SS), DateUtil.YYYY_MM_DD_T_T_HH_MM_SS, DateUtil.YYYYMMDD2)
                    javaLangStringExpiredAtUtc2LocalExpiredAtJavaUtilDateDateUtilYYYY_MM_DD_T_T_HH_MM_SSJavaLangStringDateUtilYYYYMMDD2 = (((dirtyFlags & 0x4L) != 0)) ? (com.nortalix.lib_base.util.DateUtil.convertToCustomFormat(com.nortalix.lib_base.util.DateUtil.utc2Local(exipredAt,com.nortalix.lib_base.util.DateUtil.YYYY_MM_DD_T_T_HH_MM_SS),com.nortalix.lib_base.util.DateUtil.YYYY_MM_DD_T_T_HH_MM_SS,com.nortalix.lib_base.util.DateUtil.YYYYMMDD2)) : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // An empty date shows a single space in place of the null left by the skipped
            // conversion.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBeginAt, (stringIsBegenAtEmpty) ? " " : (javaLangStringBeginAtUtc2LocalBeginAtJavaUtilDateDateUtilYYYY_MM_DD_T_T_HH_MM_SSJavaLangStringDateUtilYYYYMMDD2));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpire, (stringIsExpiredAtEmpty) ? " " : (javaLangStringExpiredAtUtc2LocalExpiredAtJavaUtilDateDateUtilYYYY_MM_DD_T_T_HH_MM_SSJavaLangStringDateUtilYYYYMMDD2));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
