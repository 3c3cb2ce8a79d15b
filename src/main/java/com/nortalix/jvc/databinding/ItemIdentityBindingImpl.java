/*
 * Keeps one identity row in step with its Identity model through a dirty bitmask. setXmlmodel and
 * invalidateAll set bits under the object lock and request a rebind. executeBindings later
 * snapshots and clears the mask, derives the drawables, label, text and visibility from isSelect
 * and getIdentity, and writes them into the views. The constructor ends with invalidateAll, so the
 * first pass after creation binds even with a null model.
 */
package com.nortalix.jvc.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;

public class ItemIdentityBindingImpl extends ItemIdentityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemIdentityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is the highest slot index, 4, plus one, so ivHead fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemIdentityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.nortalix.lib_common_ui.RoundedCornerBitmap) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags the layout set on the bound views once mapBindings has read them.
        // setRootTag then ties this binding to root, so a later lookup on the same view returns
        // it.
        this.iv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tv.setTag(null);
        this.tvIdentity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the mask with 0x2 rather than ORing it in, so a pending 0x1 is dropped; either
        // bit alone makes executeBindings recompute everything.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, which is from invalidateAll or setXmlmodel until
            // executeBindings zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.xmlmodel is accepted; any other id returns false and leaves the model alone. A
        // value of another type passed for BR.xmlmodel fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.xmlmodel == variableId) {
            setXmlmodel((com.nortalix.common.model.Identity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setXmlmodel(@Nullable com.nortalix.common.model.Identity Xmlmodel) {
        // Stores the model, sets bit 0x1 under the lock, notifies listeners of the xmlmodel
        // property, then schedules a pass. Several calls made before that pass runs are bound
        // once, with the last model stored.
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
        // Zeroing the mask inside the lock means a setXmlmodel that arrives during this pass sets
        // a new bit and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String xmlmodelIdentity = null;
        com.nortalix.common.model.Identity xmlmodel = mXmlmodel;
        boolean xmlmodelIsSelect = false;
        Drawable xmlmodelIsSelectIcon = null;
        java.lang.String xmlmodelUsernickname = null;
        Drawable xmlmodelIsSelectBackground = null;
        boolean xmlmodelIdentityEqualsTwo = false;
        java.lang.String xmlmodelCompany = null;
        boolean xmlmodelIdentityEqualsOne = false;
        int tvIdentityVISIBLETvIdentityGONE = 0;
        java.lang.String xmlmodelIdentityEqualsTwoLabel = null;
        java.lang.String xmlmodelIdentityEqualsOneName = null;

        // The mask 0x3 covers the model bit and the invalidate bit. A null model leaves identity
        // null and isSelect false.
        if ((dirtyFlags & 0x3L) != 0) {
                if (xmlmodel != null) {
                    xmlmodelIdentity = xmlmodel.getIdentity();
                    xmlmodelIsSelect = xmlmodel.isSelect();
                }
            // Bits 0x4 to 0x200 record which branch each test took. Only 0x400 and 0x800 are read
            // again below, to fetch just the string the chosen branch shows.
            if ((dirtyFlags & 0x3L) != 0) {
                if (xmlmodelIsSelect) {
                    dirtyFlags |= 0x8L | 0x20L;
                }
                else {
                    dirtyFlags |= 0x4L | 0x10L;
                }
            }
                if (xmlmodelIdentity != null) {
                    xmlmodelIdentityEqualsTwo = xmlmodelIdentity.equals("2");
                    xmlmodelIdentityEqualsOne = xmlmodelIdentity.equals("1");
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if (xmlmodelIdentityEqualsTwo) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (xmlmodelIdentityEqualsOne) {
                    dirtyFlags |= 0x200L | 0x800L;
                }
                else {
                    dirtyFlags |= 0x100L | 0x400L;
                }
            }
            // For example, isSelect true gives ic_select and identity_select; false, including a
            // null model, gives ic_disselect and identity_unselect.
            xmlmodelIsSelectIcon = xmlmodelIsSelect ? AppCompatResources.getDrawable(iv.getContext(), R.drawable.ic_select) : AppCompatResources.getDrawable(iv.getContext(), R.drawable.ic_disselect);
            xmlmodelIsSelectBackground = AppCompatResources.getDrawable(mboundView0.getContext(), xmlmodelIsSelect ? R.drawable.identity_select : R.drawable.identity_unselect);
            // Identity "2" picks home_company_admin, and any other value or null picks
            // home_company_child. Identity "1" hides tvIdentity; every other value keeps it
            // visible.
            xmlmodelIdentityEqualsTwoLabel = tvIdentity.getResources().getString(xmlmodelIdentityEqualsTwo ? R.string.home_company_admin : R.string.home_company_child);
            tvIdentityVISIBLETvIdentityGONE = xmlmodelIdentityEqualsOne ? View.GONE : View.VISIBLE;
        }
        // With identity "1" only getUsernickname is called; otherwise only getCompany, so the
        // getter whose value is not shown is skipped.
        if ((dirtyFlags & 0x800L) != 0) {
                if (xmlmodel != null) {
                    xmlmodelUsernickname = xmlmodel.getUsernickname();
                }
        }
        if ((dirtyFlags & 0x400L) != 0) {
                if (xmlmodel != null) {
                    xmlmodelCompany = xmlmodel.getCompany();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // For example, identity "1" puts the nickname in tv, identity "2" puts the company
                // in tv with the admin label, and a null model sets null text.
                xmlmodelIdentityEqualsOneName = xmlmodelIdentityEqualsOne ? xmlmodelUsernickname : xmlmodelCompany;
        }
        // Views are written only in a pass that saw 0x1 or 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iv, xmlmodelIsSelectIcon);
            ViewBindingAdapter.setBackground(this.mboundView0, xmlmodelIsSelectBackground);
            TextViewBindingAdapter.setText(this.tv, xmlmodelIdentityEqualsOneName);
            TextViewBindingAdapter.setText(this.tvIdentity, xmlmodelIdentityEqualsTwoLabel);
            this.tvIdentity.setVisibility(tvIdentityVISIBLETvIdentityGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): xmlmodel
        flag 1 (0x2L): null
        flag 2 (0x4L), flag 4 (0x10L): xmlmodel.isSelect() is false
        flag 3 (0x8L), flag 5 (0x20L): xmlmodel.isSelect() is true
        flag 6 (0x40L): xmlmodel.getIdentity().equals("2") is false
        flag 7 (0x80L): xmlmodel.getIdentity().equals("2") is true
        flag 8 (0x100L): xmlmodel.getIdentity().equals("1") is false, tvIdentity visible
        flag 9 (0x200L): xmlmodel.getIdentity().equals("1") is true, tvIdentity gone
        flag 10 (0x400L): xmlmodel.getCompany()
        flag 11 (0x800L): xmlmodel.getUsernickname()
    flag mapping end*/
}
