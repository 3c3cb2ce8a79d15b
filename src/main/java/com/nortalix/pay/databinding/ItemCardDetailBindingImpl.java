/*
 * Implements the card-detail binding. It maps the layout's views into an array and keeps a dirty
 * bitmask of pending work; executeBindings pushes the model's code, quota and state into the
 * views. setXmlmodel stores the model, sets bit 0x1 and requests a rebind, while invalidateAll
 * sets 0x2; executeBindings takes and clears the mask under the object lock and recomputes
 * everything when either bit is set. The quota is shown divided by 1000 and formatted by
 * BaseStringUtil. One flag (useType equal to 1, otherwise isExpired()) decides whether the share
 * icon and code are hidden and the tag icon is shown.
 */
package com.nortalix.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.pay.BR;
import com.nortalix.pay.R;

public class ItemCardDetailBindingImpl extends ItemCardDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Registers the three views that carry no data expression under slots 5, 6 and 7 so
        // mapBindings can place them by id; slots 0 to 4 hold the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 5);
        sViewsWithIds.put(R.id.tv_type_desc, 6);
        sViewsWithIds.put(R.id.tv_time_desc, 7);
    }

    public ItemCardDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for eight slots, which matches the highest index 7 used in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemCardDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. Array slots go in the
        // base constructor's order; for example, slot 5 becomes ivBg and slot 1 becomes tvTime.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags on the bound views once they have been mapped, leaving the tag slot free
        // on each of them.
        this.cl.setTag(null);
        this.ivShare.setTag(null);
        this.ivTag.setTag(null);
        this.tvCode.setTag(null);
        this.tvTime.setTag(null);
        // Records this binding on the root view so that a later bind() on the same view can return
        // it.
        setRootTag(root);
        // Schedules the first binding pass, so the views are filled with default values even
        // before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs the mask, replacing the all-ones start value; 0x2
                // alone is enough because executeBindings tests 0x1 and 0x2 together with the mask
                // 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id returns false so the caller knows the value was not accepted.
        if (BR.xmlmodel == variableId) {
            setXmlmodel((com.nortalix.common.model.MyCardsList.CardDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setXmlmodel(@Nullable com.nortalix.common.model.MyCardsList.CardDetail Xmlmodel) {
        // Only the flag update happens inside the lock, because that is the part executeBindings
        // reads and clears atomically.
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of the xmlmodel property are told before the rebind is scheduled.
        notifyPropertyChanged(BR.xmlmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the mask together means a model set during this pass leaves a
            // fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean xmlmodelIsExpired = false;
        // visibility of ivShare and tvCode
        int xmlmodelUseTypeInt1TrueXmlmodelIsExpiredViewINVISIBLEViewVISIBLE = 0;
        java.lang.String xmlmodelCode = null;
        java.lang.String xmlmodelQuota = null;
        // (xmlmodel.useType == 1) ? true : xmlmodel.isExpired()
        boolean xmlmodelUseTypeInt1TrueXmlmodelIsExpired = false;
        java.lang.Integer xmlmodelUseType = null;
        // Reads the model once into a local so the whole pass works from one reference.
        com.nortalix.common.model.MyCardsList.CardDetail xmlmodel = mXmlmodel;
        int xmlmodelQuotaValue = 0;
        float xmlmodelQuotaInt0f1000 = 0f;
        // visibility of ivTag
        int xmlmodelUseTypeInt1TrueXmlmodelIsExpiredViewVISIBLEViewGONE = 0;
        int xmlmodelUseTypeInt0 = 0;
        boolean xmlmodelUseTypeInt1 = false;

        // When either bit is set, all values are recomputed. A quota of 2500 becomes 2.5f before
        // formatting; a null model leaves quota 0 and code null, and useType null, which safeUnbox
        // turns into 0.
        if ((dirtyFlags & 0x3L) != 0) {



                if (xmlmodel != null) {
                    // read xmlmodel.quota
                    xmlmodelQuotaValue = xmlmodel.getQuota();
                    // read xmlmodel.code
                    xmlmodelCode = xmlmodel.getCode();
                    // read xmlmodel.useType
                    xmlmodelUseType = xmlmodel.getUseType();
                }


                // read xmlmodel.quota / 1000f
                xmlmodelQuotaInt0f1000 = ((float)xmlmodelQuotaValue) / 1000f;
            // read safeUnbox(xmlmodel.useType)
            xmlmodelUseTypeInt0 = androidx.databinding.ViewDataBinding.safeUnbox(xmlmodelUseType);
            // read xmlmodel.useType == 1
            xmlmodelUseTypeInt1 = (xmlmodelUseTypeInt0) == (1);
        // Bits 0x8 and 0x4 record which branch of useType == 1 was taken; only 0x4 (useType not 1)
        // leads to isExpired() being read below.
        if((dirtyFlags & 0x3L) != 0) {
            if(xmlmodelUseTypeInt1) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
                // read BaseStringUtil.getOnePointWithoutZero(xmlmodel.quota / 1000f)
                xmlmodelQuota = BaseStringUtil.getOnePointWithoutZero(xmlmodelQuotaInt0f1000);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

                // isExpired() is consulted only when useType is not 1, because useType 1 makes the
                // combined flag true on its own.
                if (xmlmodel != null) {
                    // read xmlmodel.isExpired()
                    xmlmodelIsExpired = xmlmodel.isExpired();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

                // read (xmlmodel.useType == 1) ? true : xmlmodel.isExpired()
                xmlmodelUseTypeInt1TrueXmlmodelIsExpired = (xmlmodelUseTypeInt1) ? (true) : (xmlmodelIsExpired);
            if((dirtyFlags & 0x3L) != 0) {
                // Bits 0x20/0x80 record the true branch of the combined flag and 0x10/0x40 record
                // the false branch.
                if(xmlmodelUseTypeInt1TrueXmlmodelIsExpired) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // For example, useType 2 on an expired card gives true and the tag icon is
                // VISIBLE; useType 0 on a card that has not expired gives GONE.
                xmlmodelUseTypeInt1TrueXmlmodelIsExpiredViewVISIBLEViewGONE = ((xmlmodelUseTypeInt1TrueXmlmodelIsExpired) ? (View.VISIBLE) : (View.GONE));
                // INVISIBLE rather than GONE keeps the space that ivShare and tvCode take in the
                // layout while they are hidden.
                xmlmodelUseTypeInt1TrueXmlmodelIsExpiredViewINVISIBLEViewVISIBLE = ((xmlmodelUseTypeInt1TrueXmlmodelIsExpired) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        // batch finished

            if ((dirtyFlags & 0x3L) != 0) {
                // All five view writes share one 0x3 check, so they are refreshed together on
                // every pass caused by a model change or an invalidate.
                this.ivShare.setVisibility(xmlmodelUseTypeInt1TrueXmlmodelIsExpiredViewINVISIBLEViewVISIBLE);
                this.ivTag.setVisibility(xmlmodelUseTypeInt1TrueXmlmodelIsExpiredViewVISIBLEViewGONE);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCode, xmlmodelCode);
                this.tvCode.setVisibility(xmlmodelUseTypeInt1TrueXmlmodelIsExpiredViewINVISIBLEViewVISIBLE);
                // tvTime shows the formatted quota string, not the raw quota value.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, xmlmodelQuota);
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
