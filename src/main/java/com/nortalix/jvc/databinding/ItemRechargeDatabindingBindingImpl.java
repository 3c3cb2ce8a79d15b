/*
 * Binds one recharge option row to a Coupon. The constructor resolves five views, four by binding
 * tag and tv4 by id, then queues a full rebind. setXmlmodel records the model under dirty bit 0x1.
 * executeBindings reads givepoint, price, select, point and onSaleType, then sets the container
 * background, tv1's end drawable and text, tv2's text and visibility, and tv3's text. Each access
 * to mDirtyFlags happens under synchronized(this), and that field is the only state shared between
 * the setter and the binding pass.
 */
package com.nortalix.jvc.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.nortalix.common.model.Coupon;
import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.BaseStringUtil;

public class ItemRechargeDatabindingBindingImpl extends ItemRechargeDatabindingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv4 is located by id at index 4 and receives no model data, so its tag is left untouched
        // below.
        sViewsWithIds.put(R.id.tv4, 4);
    }

    public ItemRechargeDatabindingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 5 slots, indices 0 to 4, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemRechargeDatabindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.cl.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with 0x2, so the next pass recomputes every value from the
                // current model.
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
        // Only the xmlmodel id is handled. Other ids return false, and a non-Coupon value throws
        // ClassCastException.
        if (BR.xmlmodel == variableId) {
            setXmlmodel((Coupon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setXmlmodel(@Nullable Coupon Xmlmodel) {
        // Stores the model before raising 0x1, so the queued pass reads the new Coupon. A null
        // model is accepted.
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
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock lets a setXmlmodel made during this pass re-raise 0x1 and
            // trigger another rebind.
            mDirtyFlags = 0;
        }
        Coupon xmlmodel = mXmlmodel;
        // With a null model, select is false, so the unselected background shows. givepoint is
        // null, so it does not count as zero and tv2 stays visible. onSaleType is 0, so
        // recharge_list_type2 is chosen.
        String xmlmodelGivepoint = null;
        String xmlmodelPrice = null;
        boolean xmlmodelSelect = false;
        String xmlmodelPoint = null;
        int xmlmodelOnSaleType = 0;
        Drawable clBackground = null;
        Drawable tv1DrawableEnd = null;
        String tv1AndroidStringRecharge_coupon = null;
        String xmlmodelPriceText = null;
        int xmlmodelGivepointVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.givepoint
                    xmlmodelGivepoint = xmlmodel.getGivepoint();
                    // read xmlmodel.price
                    xmlmodelPrice = xmlmodel.getPrice();
                    // read xmlmodel.select
                    xmlmodelSelect = xmlmodel.isSelect();
                    // read xmlmodel.point
                    xmlmodelPoint = xmlmodel.getPoint();
                    // read xmlmodel.onSaleType
                    xmlmodelOnSaleType = xmlmodel.getOnSaleType();
                }
            // select swaps the container background between audio_list_bg_single_select and
            // audio_list_bg_single. Drawables are fetched through AppCompatResources with each
            // view's own context.
            if ((dirtyFlags & 0x3L) != 0) {
                if(xmlmodelSelect) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read xmlmodel.givepoint.equals("0")
                boolean xmlmodelGivepointIsZero = xmlmodelGivepoint != null ? xmlmodelGivepoint.equals("0") : false;
            // Only a givepoint equal to the exact string "0" hides tv2 with GONE. Values such as
            // null, "00" or " 0" fail equals and leave it VISIBLE.
            if ((dirtyFlags & 0x3L) != 0) {
                if(xmlmodelGivepointIsZero) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read (xmlmodel.price) + "\u5143"
                xmlmodelPriceText = (xmlmodelPrice) + "\u5143";
                // read xmlmodel.select ? @drawable/audio_list_bg_single_select : @drawable/audio_list_bg_single
                clBackground = ((xmlmodelSelect) ?
                    AppCompatResources.getDrawable(cl.getContext(), R.drawable.audio_list_bg_single_select)
                    :
                    AppCompatResources.getDrawable(cl.getContext(), R.drawable.audio_list_bg_single));
                // read BaseStringUtil.addComma(xmlmodel.point, 0)
                String xmlmodelPointComma = BaseStringUtil.addComma(xmlmodelPoint, 0);
                // read (xmlmodel.onSaleType) == (0)
                boolean xmlmodelOnSaleTypeEquals0 = (xmlmodelOnSaleType) == (0);
            // An onSaleType of 0 picks recharge_list_type2 as tv1's end drawable. Any other value,
            // for example 1 or -1, picks recharge_list_type1.
            if ((dirtyFlags & 0x3L) != 0) {
                if(xmlmodelOnSaleTypeEquals0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read xmlmodel.givepoint.equals("0") ? View.GONE : View.VISIBLE
                xmlmodelGivepointVisibility = ((xmlmodelGivepointIsZero) ?
                    (View.GONE)
                    :
                    (View.VISIBLE));
                // read (BaseStringUtil.addComma(xmlmodel.point, 0)) + (@string/recharge_coupon)
                tv1AndroidStringRecharge_coupon = (xmlmodelPointComma) + (tv1.getResources().getString(R.string.recharge_coupon));
                // read (xmlmodel.onSaleType == 0) ? @drawable/recharge_list_type2 : @drawable/recharge_list_type1
                tv1DrawableEnd = ((xmlmodelOnSaleTypeEquals0) ?
                    AppCompatResources.getDrawable(tv1.getContext(), R.drawable.recharge_list_type2)
                    :
                    AppCompatResources.getDrawable(tv1.getContext(), R.drawable.recharge_list_type1));
        }
        // tv1's text is BaseStringUtil.addComma(point, 0) followed by the recharge_coupon string.
        // tv3's text is price followed by a fixed one-character suffix. tv2 shows givepoint
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.cl, clBackground);
            TextViewBindingAdapter.setDrawableEnd(this.tv1, tv1DrawableEnd);
            TextViewBindingAdapter.setText(this.tv1, tv1AndroidStringRecharge_coupon);
            TextViewBindingAdapter.setText(this.tv2, xmlmodelGivepoint);
            this.tv2.setVisibility(xmlmodelGivepointVisibility);
            TextViewBindingAdapter.setText(this.tv3, xmlmodelPriceText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
