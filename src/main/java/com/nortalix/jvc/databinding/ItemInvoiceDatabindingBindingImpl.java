/*
 * Binds an Invoice model to a card list item, showing its creation time in one text view and a
 * currency prefix string followed by its money value in another. The constructor finds the views,
 * clears their lookup tags and marks everything dirty. setXmlmodel and invalidateAll set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes a snapshot of those bits, clears
 * them, and writes both texts if either bit was set. The flags are read and written only inside
 * synchronized(this), so model updates and binding passes can come from different threads.
 */
package com.nortalix.jvc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;

public class ItemInvoiceDatabindingBindingImpl extends ItemInvoiceDatabindingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids that are exposed but not filled from the model sit at indices 3 and 4;
        // the bound views use indices 0 to 2 and are found through their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_invoice, 3);
        sViewsWithIds.put(R.id.iv_right, 4);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemInvoiceDatabindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 5 is the highest index used (iv_right at 4) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemInvoiceDatabindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clearing the tags used during lookup leaves the views with the tag values they had
        // before mapping.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvCreatetime.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass writes both texts even before any model is
        // set; with no model they are filled from null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces the all-ones starting value
                // with only the invalidate bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from the model or from invalidateAll, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.xmlmodel == variableId) {
            setXmlmodel((com.nortalix.common.model.Invoice) variable);
        }
        else {
            // An unknown variable id returns false and changes nothing, so the caller can offer
            // the value elsewhere; a non-Invoice value for xmlmodel makes the cast throw instead.
            variableSet = false;
        }
            return variableSet;
    }

    public void setXmlmodel(@Nullable com.nortalix.common.model.Invoice Xmlmodel) {
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            // The model bit is set before the rebind request so the pass that request schedules is
            // sure to see the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.xmlmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout has no observable fields (the local field count passed to super is 0), so no
        // field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the snapshot and clearing the flags under the lock means a setXmlmodel that
            // arrives during the pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String xmlmodelCreateTime = null;
        java.lang.String xmlmodelMoney = null;
        java.lang.String mboundView2AndroidStringMoneyRmb = null;
        java.lang.String mboundView2AndroidStringMoneyRmbXmlmodelMoney = null;
        com.nortalix.common.model.Invoice xmlmodel = mXmlmodel;

        // The mask 0x3 covers both the model bit and the invalidate bit, so after setXmlmodel
        // (flags 0x1) or invalidateAll (flags 0x2) the texts are recomputed. With a null model,
        // string concatenation puts the text "null" after the prefix.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read xmlmodel.createTime
                    xmlmodelCreateTime = xmlmodel != null ? xmlmodel.getCreateTime() : null;
                    // read xmlmodel.money
                    xmlmodelMoney = xmlmodel != null ? xmlmodel.getMoney() : null;
                    // read mboundView2.getResources().getString(R.string.money_rmb)
                    mboundView2AndroidStringMoneyRmb = mboundView2.getResources().getString(R.string.money_rmb);

                    // read mboundView2.getResources().getString(R.string.money_rmb) + xmlmodel.money
                    mboundView2AndroidStringMoneyRmbXmlmodelMoney = (mboundView2AndroidStringMoneyRmb) + (xmlmodelMoney);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The money view gets the resource prefix and the money value joined as one string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringMoneyRmbXmlmodelMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCreatetime, xmlmodelCreateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): xmlmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
