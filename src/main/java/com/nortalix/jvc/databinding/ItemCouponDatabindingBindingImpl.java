/*
 * Fills one coupon usage row from a CouponUsageRecord: tv1 shows a label chosen by the consumption
 * type, tv2 the formatted duration, tv3 the points with a leading minus, and tv4 the end time as
 * given. setXmlmodel and invalidateAll set bits 0x1 and 0x2 in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, then sets further local bits to
 * decide which label comparisons to run before writing all four views.
 */
package com.nortalix.jvc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nortalix.common.model.CouponUsageRecord;
import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.DateUtil;

public class ItemCouponDatabindingBindingImpl extends ItemCouponDatabindingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null because every view in this layout carries a binding tag, so mapBindings
        // places the views in slots 0 to 4 by tag.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public ItemCouponDatabindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCouponDatabindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.cl.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.tv4.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so a new binding shows the null-record defaults until a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 on its own makes executeBindings rewrite all four views.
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
            // Any other id returns false; a value that is not a CouponUsageRecord fails the cast
            // with ClassCastException.
            setXmlmodel((com.nortalix.common.model.CouponUsageRecord) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setXmlmodel(@Nullable com.nortalix.common.model.CouponUsageRecord Xmlmodel) {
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
            // Taking and clearing the bits under the lock keeps the bit from a concurrent
            // setXmlmodel for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponUsageRecord xmlmodel = mXmlmodel;
        String xmlmodelConsumptiontype = null;
        String pointText = null;
        String durationText = null;
        String xmlmodelEndtime = null;
        boolean consumptiontypeIs1 = false;

        if ((dirtyFlags & 0x3L) != 0) {
            String xmlmodelDuration = null;
            String xmlmodelPoint = null;
            if (xmlmodel != null) {
                xmlmodelDuration = xmlmodel.getDuration();
                xmlmodelConsumptiontype = xmlmodel.getConsumptiontype();
                xmlmodelPoint = xmlmodel.getPoint();
                xmlmodelEndtime = xmlmodel.getEndtime();
            }
            Integer durationMillis = null;
            try {
                // Integer.parseInt also throws NumberFormatException for null, so a missing
                // duration takes the same path as non-numeric text.
                durationMillis = Integer.parseInt(xmlmodelDuration);
            } catch (NumberFormatException e) {
                // A missing or non-numeric duration leaves the duration text empty.
            }
            // For example, a point of 5 shows as -5.
            pointText = "-" + xmlmodelPoint;
            if (xmlmodelConsumptiontype != null) {
                consumptiontypeIs1 = xmlmodelConsumptiontype.equals("1");
            }
            // 0x10: consumption type is not "1", so types "2"/"3"/other are checked below
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= consumptiontypeIs1 ? 0x20L : 0x10L;
            }
            if (durationMillis != null) {
                // The duration is divided by 1000 before formatting, so 90500 becomes 90.
                durationText = DateUtil.numberToTime(durationMillis / 1000);
            }
        }

        boolean consumptiontypeIs2 = false;
        // Reached only for types other than "1": it rereads the type, and then 0x80 means type "2"
        // while 0x40 means neither "1" nor "2".
        if ((dirtyFlags & 0x10L) != 0) {
            if (xmlmodel != null) {
                xmlmodelConsumptiontype = xmlmodel.getConsumptiontype();
            }
            if (xmlmodelConsumptiontype != null) {
                consumptiontypeIs2 = xmlmodelConsumptiontype.equals("2");
            }
            dirtyFlags |= consumptiontypeIs2 ? 0x80L : 0x40L;
        }

        String consumptiontypeText = null;
        if ((dirtyFlags & 0x40L) != 0) {
            boolean consumptiontypeIs3 = false;
            if (xmlmodelConsumptiontype != null) {
                consumptiontypeIs3 = xmlmodelConsumptiontype.equals("3");
            }
            dirtyFlags |= consumptiontypeIs3 ? 0x8L : 0x4L;
            // Type "3" gets its own label and every other value, null included, gets the type-4
            // label. Trace for null: it is not "1", "2" or "3", so tv1 shows
            // coupon_list_consumptiontype_4.
            consumptiontypeText = tv1.getResources().getString(consumptiontypeIs3
                    ? R.string.coupon_list_consumptiontype_3 : R.string.coupon_list_consumptiontype_4);
        }
        // For type "2" the label is replaced; for type "1" the computed text is cleared, because
        // tv1 then takes the type-1 label below.
        if ((dirtyFlags & 0x10L) != 0) {
            if (consumptiontypeIs2) {
                consumptiontypeText = tv1.getResources().getString(R.string.coupon_list_consumptiontype_2);
            }
        } else {
            consumptiontypeText = null;
        }

        // The views change only when 0x1 or 0x2 was pending; tv4 shows the end time string without
        // formatting.
        if ((dirtyFlags & 0x3L) != 0) {
            String tv1Text = consumptiontypeIs1
                    ? tv1.getResources().getString(R.string.coupon_list_consumptiontype_1) : consumptiontypeText;
            TextViewBindingAdapter.setText(this.tv1, tv1Text);
            TextViewBindingAdapter.setText(this.tv2, durationText);
            TextViewBindingAdapter.setText(this.tv3, pointText);
            TextViewBindingAdapter.setText(this.tv4, xmlmodelEndtime);
        }
    }
}
