/*
 * Implements the order binding. Views are mapped into an eleven-slot array, and the view in slot 5
 * is kept only in this class. A dirty bitmask records when the order model or an invalidate asks
 * for a refresh. executeBindings takes and clears that mask under the lock, reads the order's
 * fields once and derives the display values: a formatted order id, a local creation time, a price
 * string, a background drawable chosen by category, and the visibility of the pay and close
 * actions chosen by pay status 1 or 6. setXmlmodel sets bit 0x1 and invalidateAll sets 0x2, and
 * both lead to the same full recompute.
 */
package com.nortalix.pay.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.pay.BR;
import com.nortalix.pay.R;

public class ItemTimePackageOrderBindingImpl extends ItemTimePackageOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Registers the three views without data expressions under slots 8, 9 and 10 so
        // mapBindings can place them by id.
        sViewsWithIds.put(R.id.tv_order_status, 8);
        sViewsWithIds.put(R.id.tv_count_down, 9);
        sViewsWithIds.put(R.id.line1, 10);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemTimePackageOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 to 7 hold bound views and 8 to 10 hold the views registered by id above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemTimePackageOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, hence a count of 0. Slots are passed in the base
        // constructor's order; for example, slot 2 is line and slot 10 is line1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.cl.setTag(null);
        this.line.setTag(null);
        // Slot 5 is stored here because the base class has no field for that text view.
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvOrderId.setTag(null);
        this.tvOrderName.setTag(null);
        this.tvPrice.setTag(null);
        this.tvToClose.setTag(null);
        this.tvToPay.setTag(null);
        // Records this binding on the root so that a later bind() on the same view can find it.
        setRootTag(root);
        // Queues the first pass so the views show default values before any order is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value; 0x2 is enough to trigger the full
                // recompute, since executeBindings tests 0x1 and 0x2 together with the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only xmlmodel is accepted; any other id returns false.
        if (BR.xmlmodel == variableId) {
            setXmlmodel((com.nortalix.common.model.MyOrderList.OrderDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setXmlmodel(@Nullable com.nortalix.common.model.MyOrderList.OrderDetail Xmlmodel) {
        // The field write happens outside the lock; only the flag update, which executeBindings
        // clears atomically, is locked.
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are notified before the rebind request.
        notifyPropertyChanged(BR.xmlmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask together lets an order set during this pass trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // xmlmodel
        com.nortalix.common.model.MyOrderList.OrderDetail xmlmodel = mXmlmodel;
        // xmlmodel.payStatus
        java.lang.Integer xmlmodelPayStatus = null;
        // safeUnbox(xmlmodel.amount)
        double xmlmodelAmountJavaLangDoubleUnboxed = 0.0;
        // xmlmodel.category
        int xmlmodelCategory = 0;
        // xmlmodel.category == 0
        boolean xmlmodelCategoryInt0 = false;
        // xmlmodel.amount
        java.lang.Double xmlmodelAmount = null;
        // xmlmodel.orderName
        java.lang.String xmlmodelOrderName = null;
        // (xmlmodel.category == 0) ? R.drawable.conference_summary_type_1 : R.drawable.conference_summary_type_4
        Drawable xmlmodelCategoryInt0LineAndroidDrawableConferenceSummaryType1LineAndroidDrawableConferenceSummaryType4 = null;
        // xmlmodel.createdAt
        java.lang.String xmlmodelCreatedAt = null;
        // safeUnbox(xmlmodel.payStatus)
        int xmlmodelPayStatusUnboxed = 0;
        // payOrderNo is the single argument given to String.format with the order_id string
        // resource as the format.
        java.lang.String xmlmodelPayOrderNo = null;
        // String.format(tvOrderId.getResources().getString(R.string.order_id),xmlmodel.payOrderNo)
        java.lang.String javaLangStringFormatTvOrderIdGetResourcesGetStringRStringOrderIdXmlmodelPayOrderNo = null;
        // tvOrderId.getResources().getString(R.string.order_id)
        java.lang.String tvOrderIdGetResourcesGetStringRStringOrderId = null;
        // com.nortalix.lib_base.util.BaseStringUtil.getWithoutZeroPriceYuan(safeUnbox(xmlmodel.amount))
        java.lang.String comNortalixLibBaseUtilBaseStringUtilGetWithoutZeroPriceYuanXmlmodelAmountJavaLangDoubleUnboxed = null;
        // com.nortalix.lib_base.util.DateUtil.convertToCustomFormat(com.nortalix.lib_base.util.DateUtil.utc2Local(xmlmodel.createdAt,com.nortalix.lib_base.util.DateUtil.YYYY_MM_DD_T_T_HH_MM_SS),com.nortalix.lib_base.util.DateUtil.YYYY_MM_DD_T_T_HH_MM_SS,com.nortalix.lib_base.util.DateUtil.YYYY_MM_DD_HH_MM)
        java.lang.String comNortalixLibBaseUtilDateUtilConvertToCustomFormatComNortalixLibBaseUtilDateUtilUtc2LocalXmlmodelCreatedAtComNortalixLibBaseUtilDateUtilYYYY_MM_DD_T_T_HH_MM_SSComNortalixLibBaseUtilDateUtilYYYY_MM_DD_T_T_HH_MM_SSComNortalixLibBaseUtilDateUtilYYYY_MM_DD_HH_MM = null;
        // xmlmodel.payStatus == 6
        boolean xmlmodelPayStatusInt6 = false;
        // Holds createdAt converted from UTC to local time, still in the YYYY_MM_DD_T_T_HH_MM_SS
        // pattern; it is then reformatted to YYYY_MM_DD_HH_MM for display.
        java.lang.String comNortalixLibBaseUtilDateUtilUtc2LocalXmlmodelCreatedAtComNortalixLibBaseUtilDateUtilYYYY_MM_DD_T_T_HH_MM_SS = null;
        // safeUnbox(xmlmodel.payStatus) == 1
        boolean xmlmodelPayStatusInt11 = false;
        // xmlmodel.payStatus == 1 ? true : xmlmodel.payStatus == 6
        boolean xmlmodelPayStatus1IsTrueIsXmlmodelPayStatus6 = false;
        // (xmlmodel.payStatus == 1 ? true : xmlmodel.payStatus == 6) ? View.VISIBLE : View.GONE
        int xmlmodelPayStatus1ViewVISIBLEViewGONE = 0;
        // (xmlmodel.payStatus == 1 ? true : xmlmodel.payStatus == 6) ? View.VISIBLE : View.INVISIBLE
        int xmlmodelPayStatus1ViewVISIBLEViewINVISIBLE = 0;

        // Every display value is recomputed when either bit is set. With a null model, category 0
        // selects conference_summary_type_1, amount becomes 0.0, payStatus becomes 0 and both
        // actions end up hidden.
        if ((dirtyFlags & 0x3L) != 0) {



                // All six fields are read once from the same model reference.
                if (xmlmodel != null) {
                    // read xmlmodel.category
                    xmlmodelCategory = xmlmodel.getCategory();
                    // read xmlmodel.payOrderNo
                    xmlmodelPayOrderNo = xmlmodel.getPayOrderNo();
                    // read xmlmodel.orderName
                    xmlmodelOrderName = xmlmodel.getOrderName();
                    // read xmlmodel.createdAt
                    xmlmodelCreatedAt = xmlmodel.getCreatedAt();
                    // read xmlmodel.amount
                    xmlmodelAmount = xmlmodel.getAmount();
                    // read xmlmodel.payStatus
                    xmlmodelPayStatus = xmlmodel.getPayStatus();
                }


                // read xmlmodel.category == 0
                xmlmodelCategoryInt0 = (xmlmodelCategory) == (0);
                // read tvOrderId.getResources()
                tvOrderIdGetResourcesGetStringRStringOrderId = tvOrderId.getResources().getString(R.string.order_id);
                // read String.format(tvOrderId.getResources().getString(R.string.order_id),xmlmodel.payOrderNo)
                javaLangStringFormatTvOrderIdGetResourcesGetStringRStringOrderIdXmlmodelPayOrderNo = java.lang.String.format(tvOrderIdGetResourcesGetStringRStringOrderId, xmlmodelPayOrderNo);
                // read com.nortalix.lib_base.util.DateUtil.utc2Local(xmlmodel.createdAt,com.nortalix.lib_base.util.DateUtil.YYYY_MM_DD_T_T_HH_MM_SS)
                comNortalixLibBaseUtilDateUtilUtc2LocalXmlmodelCreatedAtComNortalixLibBaseUtilDateUtilYYYY_MM_DD_T_T_HH_MM_SS = com.nortalix.lib_base.util.DateUtil.utc2Local(xmlmodelCreatedAt, com.nortalix.lib_base.util.DateUtil.YYYY_MM_DD_T_T_HH_MM_SS);
                // read safeUnbox(xmlmodel.amount)
                xmlmodelAmountJavaLangDoubleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(xmlmodelAmount);
            // read safeUnbox(xmlmodel.payStatus)
            xmlmodelPayStatusUnboxed = ViewDataBinding.safeUnbox(xmlmodelPayStatus);
        // Bits 0x80 and 0x40 record whether category 0 matched; any other category, such as 3,
        // selects conference_summary_type_4.
        if((dirtyFlags & 0x3L) != 0) {
            if(xmlmodelCategoryInt0) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }

                // read (xmlmodel.category == 0) ? R.drawable.conference_summary_type_1 : R.drawable.conference_summary_type_4
                xmlmodelCategoryInt0LineAndroidDrawableConferenceSummaryType1LineAndroidDrawableConferenceSummaryType4 = AppCompatResources.getDrawable(this.line.getContext(), (xmlmodelCategoryInt0) ? (R.drawable.conference_summary_type_1) : (R.drawable.conference_summary_type_4));
                // read com.nortalix.lib_base.util.DateUtil.convertToCustomFormat(com.nortalix.lib_base.util.DateUtil.utc2Local(xmlmodel.createdAt,com.nortalix.lib_base.util.DateUtil.YYYY_MM_DD_T_T_HH_MM_SS),com.nortalix.lib_base.util.DateUtil.YYYY_MM_DD_T_T_HH_MM_SS,com.nortalix.lib_base.util.DateUtil.YYYY_MM_DD_HH_MM)
                comNortalixLibBaseUtilDateUtilConvertToCustomFormatComNortalixLibBaseUtilDateUtilUtc2LocalXmlmodelCreatedAtComNortalixLibBaseUtilDateUtilYYYY_MM_DD_T_T_HH_MM_SSComNortalixLibBaseUtilDateUtilYYYY_MM_DD_T_T_HH_MM_SSComNortalixLibBaseUtilDateUtilYYYY_MM_DD_HH_MM = com.nortalix.lib_base.util.DateUtil.convertToCustomFormat(comNortalixLibBaseUtilDateUtilUtc2LocalXmlmodelCreatedAtComNortalixLibBaseUtilDateUtilYYYY_MM_DD_T_T_HH_MM_SS, com.nortalix.lib_base.util.DateUtil.YYYY_MM_DD_T_T_HH_MM_SS, com.nortalix.lib_base.util.DateUtil.YYYY_MM_DD_HH_MM);
                // read com.nortalix.lib_base.util.BaseStringUtil.getWithoutZeroPriceYuan(safeUnbox(xmlmodel.amount))
                comNortalixLibBaseUtilBaseStringUtilGetWithoutZeroPriceYuanXmlmodelAmountJavaLangDoubleUnboxed = BaseStringUtil.getWithoutZeroPriceYuan(xmlmodelAmountJavaLangDoubleUnboxed);
            // read safeUnbox(xmlmodel.payStatus) == 1
            xmlmodelPayStatusInt11 = (xmlmodelPayStatusUnboxed) == (1);
            // Bit 0x4 marks payStatus not equal to 1, and only in that case is the comparison with
            // 6 evaluated below.
            if((dirtyFlags & 0x3L) != 0) {
                if(xmlmodelPayStatusInt11) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

                // read xmlmodel.payStatus == 6
                xmlmodelPayStatusInt6 = (xmlmodelPayStatusUnboxed) == (6);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                // read xmlmodel.payStatus == 1 ? true : xmlmodel.payStatus == 6
                xmlmodelPayStatus1IsTrueIsXmlmodelPayStatus6 = (xmlmodelPayStatusInt11) ? (true) : (xmlmodelPayStatusInt6);
            // The combined flag is true for payStatus 1 or 6. For example, 6 fails the first test
            // and then matches the second; bits 0x20/0x200 or 0x10/0x100 record which branch was
            // taken.
            if((dirtyFlags & 0x3L) != 0) {
                if(xmlmodelPayStatus1IsTrueIsXmlmodelPayStatus6) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }

                // tvToPay uses GONE, so it gives up its layout space when hidden. For example,
                // payStatus 2 hides it.
                xmlmodelPayStatus1ViewVISIBLEViewGONE = ((xmlmodelPayStatus1IsTrueIsXmlmodelPayStatus6) ? (View.VISIBLE) : (View.GONE));
                // tvToClose uses INVISIBLE instead, so its space is kept; payStatus 2 makes it
                // invisible but still laid out.
                xmlmodelPayStatus1ViewVISIBLEViewINVISIBLE = ((xmlmodelPayStatus1IsTrueIsXmlmodelPayStatus6) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // batch finished

            if ((dirtyFlags & 0x3L) != 0) {
                // The drawable is resolved with the line view's own context through
                // AppCompatResources and then set as that view's background.
                ViewBindingAdapter.setBackground(this.line, xmlmodelCategoryInt0LineAndroidDrawableConferenceSummaryType1LineAndroidDrawableConferenceSummaryType4);
                // The slot-5 text view shows the creation time after the UTC-to-local conversion
                // and the reformat.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, comNortalixLibBaseUtilDateUtilConvertToCustomFormatComNortalixLibBaseUtilDateUtilUtc2LocalXmlmodelCreatedAtComNortalixLibBaseUtilDateUtilYYYY_MM_DD_T_T_HH_MM_SSComNortalixLibBaseUtilDateUtilYYYY_MM_DD_T_T_HH_MM_SSComNortalixLibBaseUtilDateUtilYYYY_MM_DD_HH_MM);
                // tvOrderId shows the order_id format string filled with payOrderNo.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderId, javaLangStringFormatTvOrderIdGetResourcesGetStringRStringOrderIdXmlmodelPayOrderNo);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderName, xmlmodelOrderName);
                // tvPrice shows the amount formatted by getWithoutZeroPriceYuan; a null amount is
                // unboxed to 0.0 first.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, comNortalixLibBaseUtilBaseStringUtilGetWithoutZeroPriceYuanXmlmodelAmountJavaLangDoubleUnboxed);
                this.tvToClose.setVisibility(xmlmodelPayStatus1ViewVISIBLEViewINVISIBLE);
                this.tvToPay.setVisibility(xmlmodelPayStatus1ViewVISIBLEViewGONE);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
