/*
 * Shows one PricePackageList in a package item: product name, current and original price formatted
 * by BaseStringUtil.getWithoutZeroPrice, a validity text built from expire, and a remark and
 * promotion tag that are hidden when empty. It follows a dirty-flag cycle: setXmlmodel or
 * invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock before deriving and writing every value. Bit 0x1 marks a new
 * model and 0x2 a full refresh.
 */
package com.nortalix.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortalix.pay.BR;
import com.nortalix.pay.R;

public class ItemVipPackageBuyBindingImpl extends ItemVipPackageBuyBinding {

    /**
     * R.id.cl is found by its id and put in slot 7; nothing is included, so sIncludes is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * The array size 8 covers slots 0 to 7.
     */
    public ItemVipPackageBuyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemVipPackageBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is the ConstraintLayout cl and slots 1 to 6 are TextViews, in the order the base
        // constructor takes them; slot 0 is the root, kept separately as mboundView0.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the bound views are cleared after mapping, and setRootTag records this binding
        // on the root; cl keeps its tag since it was found by id.
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        this.tvPrice.setTag(null);
        this.tvRemark.setTag(null);
        this.tvStandardPrice.setTag(null);
        this.tvTag.setTag(null);
        this.tvValidTime.setTag(null);
        setRootTag(root);
        // The initial 0x2 makes the first pass write every view, with a null model if none has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x2 passes every 0x3 check, so
                // pending 0x1 work is still covered.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setXmlmodel or invalidateAll call until executeBindings clears the flags.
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
        // Any id other than BR.xmlmodel returns false, and a value that is not a PricePackageList
        // fails the cast.
        if (BR.xmlmodel == variableId) {
            setXmlmodel((com.nortalix.common.model.PricePackageList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setXmlmodel(@Nullable com.nortalix.common.model.PricePackageList Xmlmodel) {
        // Calls made before the rebind runs collapse into one pass that uses the last model
        // stored.
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.xmlmodel);
        super.requestRebind();
    }

    /**
     * With no observable fields registered, field changes never cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing under the lock lets a model set during this pass raise new bits and get its
            // own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String xmlmodelProductName = null;
        java.lang.String xmlmodelPromotionDesc = null;
        java.lang.String xmlmodelRemark = null;
        int androidxDatabindingViewDataBindingSafeUnboxXmlmodelPromotionDescLengthGtInt0IntVISIBLEIntVISIBLEJavaLangStringXmlmodelPromotionDescLengthGtInt0IntVISIBLEInt0 = 0;
        // The model is read once, so all values in the pass come from the same object.
        com.nortalix.common.model.PricePackageList xmlmodel = mXmlmodel;
        long javaLangObjectXmlmodelExpire = 0;
        java.lang.String javaLangStringFormatTvValidTimeResourcesGetStringRStringVaildTimeJavaLangObject = null;
        int androidxDatabindingViewDataBindingSafeUnboxXmlmodelRemarkLengthGtInt0IntVISIBLEIntVISIBLEJavaLangStringXmlmodelRemarkLengthGtInt0IntVISIBLEInt0 = 0;
        boolean stringIsRemarkEmpty = false;
        boolean stringIsPromotionDescEmpty = false;
        float javaLangFloatXmlmodelOriginalPrice = 0;
        float javaLangFloatXmlmodelPrice = 0;
        java.lang.String xmlmodelOriginalPrice = null;
        java.lang.String xmlmodelPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both prices and expire at 0 and every string null, so the
                // price texts are getWithoutZeroPrice(0) and the validity text is the vaild_time
                // format applied to 0.
                if (xmlmodel != null) {
                    // read xmlmodel.originalPrice
                    javaLangFloatXmlmodelOriginalPrice = xmlmodel.getOriginalPrice();
                    // read xmlmodel.productName
                    xmlmodelProductName = xmlmodel.getProductName();
                    // read xmlmodel.price
                    javaLangFloatXmlmodelPrice = xmlmodel.getPrice();
                    // read xmlmodel.expire
                    javaLangObjectXmlmodelExpire = xmlmodel.getExpire();
                    // read xmlmodel.remark
                    xmlmodelRemark = xmlmodel.getRemark();
                    // read xmlmodel.promotionDesc
                    xmlmodelPromotionDesc = xmlmodel.getPromotionDesc();
                }


                // read String.format(tvValidTime.getResources().getString(R.string.vaild_time),xmlmodel.expire)
                javaLangStringFormatTvValidTimeResourcesGetStringRStringVaildTimeJavaLangObject = String.format(tvValidTime.getResources().getString(R.string.vaild_time),javaLangObjectXmlmodelExpire);
                // read BaseStringUtil.getWithoutZeroPrice(xmlmodel.originalPrice)
                xmlmodelOriginalPrice = com.nortalix.lib_base.util.BaseStringUtil.getWithoutZeroPrice(javaLangFloatXmlmodelOriginalPrice);
                // read BaseStringUtil.getWithoutZeroPrice(xmlmodel.price)
                xmlmodelPrice = com.nortalix.lib_base.util.BaseStringUtil.getWithoutZeroPrice(javaLangFloatXmlmodelPrice);
                // read BaseStringUtil.isStringEmpty(xmlmodel.remark)
                stringIsRemarkEmpty = com.nortalix.lib_base.util.BaseStringUtil.isStringEmpty(xmlmodelRemark);
                // read BaseStringUtil.isStringEmpty(xmlmodel.promotionDesc)
                stringIsPromotionDescEmpty = com.nortalix.lib_base.util.BaseStringUtil.isStringEmpty(xmlmodelPromotionDesc);
            if((dirtyFlags & 0x3L) != 0) {
                if(stringIsRemarkEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(stringIsPromotionDescEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read BaseStringUtil.isStringEmpty(xmlmodel.remark) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxXmlmodelRemarkLengthGtInt0IntVISIBLEIntVISIBLEJavaLangStringXmlmodelRemarkLengthGtInt0IntVISIBLEInt0 = ((stringIsRemarkEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read BaseStringUtil.isStringEmpty(xmlmodel.promotionDesc) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxXmlmodelPromotionDescLengthGtInt0IntVISIBLEIntVISIBLEJavaLangStringXmlmodelPromotionDescLengthGtInt0IntVISIBLEInt0 = ((stringIsPromotionDescEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }




        // Remark and tag are GONE when isStringEmpty reports their text empty and VISIBLE
        // otherwise; the tag text is set even while it is hidden.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, xmlmodelProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, xmlmodelPrice);
            this.tvRemark.setVisibility(androidxDatabindingViewDataBindingSafeUnboxXmlmodelRemarkLengthGtInt0IntVISIBLEIntVISIBLEJavaLangStringXmlmodelRemarkLengthGtInt0IntVISIBLEInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStandardPrice, xmlmodelOriginalPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTag, xmlmodelPromotionDesc);
            this.tvTag.setVisibility(androidxDatabindingViewDataBindingSafeUnboxXmlmodelPromotionDescLengthGtInt0IntVISIBLEIntVISIBLEJavaLangStringXmlmodelPromotionDescLengthGtInt0IntVISIBLEInt0);
        }
        // The validity text is String.format over the vaild_time resource with expire passed as a
        // boxed long, so its specifier must accept a long, such as %d or %s; with %d and expire 30
        // the result contains "30", while a specifier like %f throws
        // IllegalFormatConversionException.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, xmlmodelRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvValidTime, javaLangStringFormatTvValidTimeResourcesGetStringRStringVaildTimeJavaLangObject);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
