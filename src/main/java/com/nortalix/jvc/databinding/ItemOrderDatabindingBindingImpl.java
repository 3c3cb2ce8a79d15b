/*
 * Binds one order row to an Order. The constructor resolves ten views, six by binding tag and four
 * by id, then queues a full rebind. setXmlmodel records the model under dirty bit 0x1.
 * executeBindings reads money, play, createtime, commodity, point and outtradeno, then writes
 * price text, date, status button text and visibility, detail text and order number. The integer
 * play drives the status button: 0 shows purchase_pay_continue, 1 hides it, 2 shows
 * purchase_pay_timeout, and any other value shows purchase_pay_ed. mDirtyFlags is the only state
 * shared between the setter and the binding pass.
 */
package com.nortalix.jvc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nortalix.common.model.Order;
import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;

public class ItemOrderDatabindingBindingImpl extends ItemOrderDatabindingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views at indices 6 to 9 are found by id and take no model data. That is why their tags
        // are not cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orderid, 6);
        sViewsWithIds.put(R.id.oedermoney, 7);
        sViewsWithIds.put(R.id.createtime, 8);
        sViewsWithIds.put(R.id.iv, 9);
    }
    // views
    @NonNull
    private final TextView mboundView3;
    /**
     * Views 3 and 4 have no public field in the base class, so they are held privately here. View
     * 3 shows the price text and view 4 the creation time.
     */
    @NonNull
    private final TextView mboundView4;

    public ItemOrderDatabindingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 10 covers tag-located indices 0 to 5 and id-located indices 6 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemOrderDatabindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 3 and 4 are skipped in this call and assigned to mboundView3 and mboundView4
        // just after.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[8]
            , (ImageView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.cl.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvApplyInvoice.setTag(null);
        this.tvDetail.setTag(null);
        this.tvOrderid.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites every bit with 0x2, the invalidate-all bit, so the next pass treats
                // all values as stale.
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
        // Only the xmlmodel id is handled. Other ids return false, and a non-Order value throws
        // ClassCastException.
        if (BR.xmlmodel == variableId) {
            setXmlmodel((Order) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setXmlmodel(@Nullable Order Xmlmodel) {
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
            // Taking and zeroing the bits together means a setXmlmodel during this pass re-raises
            // 0x1 and causes another rebind.
            mDirtyFlags = 0;
        }
        Order xmlmodel = mXmlmodel;
        // With a null model, play stays 0, so the row shows purchase_pay_continue on a visible
        // button.
        String xmlmodelMoney = null;
        int xmlmodelPlay = 0;
        String xmlmodelCreatetime = null;
        String xmlmodelCommodity = null;
        String xmlmodelPoint = null;
        String xmlmodelOuttradeno = null;
        String mboundView3AndroidStringMoneyRmb = null;
        boolean xmlmodelPlayEquals0 = false;
        boolean xmlmodelPlayEquals1 = false;
        String xmlmodelPointCommodity = null;
        int xmlmodelPlayEquals1Visibility = 0;
        String tvApplyInvoicePaidText = null;
        String tvApplyInvoiceText = null;

        // Money text is the money_rmb string directly followed by the money value. Detail text is
        // point directly followed by commodity, with no separator.
        if ((dirtyFlags & 0x3L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.money
                    xmlmodelMoney = xmlmodel.getMoney();
                    // read xmlmodel.play
                    xmlmodelPlay = xmlmodel.getPlay();
                    // read xmlmodel.createtime
                    xmlmodelCreatetime = xmlmodel.getCreatetime();
                    // read xmlmodel.commodity
                    xmlmodelCommodity = xmlmodel.getCommodity();
                    // read xmlmodel.point
                    xmlmodelPoint = xmlmodel.getPoint();
                    // read xmlmodel.outtradeno
                    xmlmodelOuttradeno = xmlmodel.getOuttradeno();
                }

                // read (mboundView3.getResources().getString(R.string.money_rmb)) + (xmlmodel.money)
                mboundView3AndroidStringMoneyRmb = (mboundView3.getResources().getString(R.string.money_rmb)) + (xmlmodelMoney);
                // read (xmlmodel.play) == (0)
                xmlmodelPlayEquals0 = (xmlmodelPlay) == (0);
                // read (xmlmodel.play) == (1)
                xmlmodelPlayEquals1 = (xmlmodelPlay) == (1);
                // read (xmlmodel.point) + (xmlmodel.commodity)
                xmlmodelPointCommodity = (xmlmodelPoint) + (xmlmodelCommodity);
            if ((dirtyFlags & 0x3L) != 0) {
                if(xmlmodelPlayEquals0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // A play of 1 hides tvApplyInvoice with GONE, removing its space. Every other value
            // leaves it VISIBLE.
            if ((dirtyFlags & 0x3L) != 0) {
                if(xmlmodelPlayEquals1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            // read (xmlmodel.play == 1) ? View.GONE : View.VISIBLE
            xmlmodelPlayEquals1Visibility = ((xmlmodelPlayEquals1) ?
                    (View.GONE)
                    :
                    (View.VISIBLE));
        }
        // Bit 0x10 is set above only when play is not 0, so the paid-or-timeout string is looked
        // up only when it can be shown. For play 0, tvApplyInvoicePaidText stays null and goes
        // unused.
        if ((dirtyFlags & 0x10L) != 0) {

                // read (xmlmodel.play) == (2)
                boolean xmlmodelPlayEquals2 = (xmlmodelPlay) == (2);
                if(xmlmodelPlayEquals2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
                // read (xmlmodel.play == 2) ? @string/purchase_pay_timeout : @string/purchase_pay_ed
                tvApplyInvoicePaidText = tvApplyInvoice.getResources().getString((xmlmodelPlayEquals2) ?
                        R.string.purchase_pay_timeout
                        :
                        R.string.purchase_pay_ed);
        }

        // Examples: play 0 gives purchase_pay_continue, play 2 gives purchase_pay_timeout, and
        // play 1 or 3 gives purchase_pay_ed, though with play 1 the button is GONE.
        if ((dirtyFlags & 0x3L) != 0) {
                // read (xmlmodel.play == 0) ? @string/purchase_pay_continue : ((xmlmodel.play == 2) ? @string/purchase_pay_timeout : @string/purchase_pay_ed)
                tvApplyInvoiceText = ((xmlmodelPlayEquals0) ?
                        tvApplyInvoice.getResources().getString(R.string.purchase_pay_continue)
                        :
                        (tvApplyInvoicePaidText));
        }
        // Every bound view is rewritten in one block. tvApplyInvoice receives its text even when
        // play is 1 and it is hidden.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringMoneyRmb);
            TextViewBindingAdapter.setText(this.mboundView4, xmlmodelCreatetime);
            TextViewBindingAdapter.setText(this.tvApplyInvoice, tvApplyInvoiceText);
            this.tvApplyInvoice.setVisibility(xmlmodelPlayEquals1Visibility);
            TextViewBindingAdapter.setText(this.tvDetail, xmlmodelPointCommodity);
            TextViewBindingAdapter.setText(this.tvOrderid, xmlmodelOuttradeno);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
