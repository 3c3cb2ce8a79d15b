/*
 * Binds one row of an audio selection list to an AudioListBean. The constructor resolves seven
 * views through mapBindings, clears their tags and queues a full rebind. setXmlmodel stores a new
 * model and raises dirty bit 0x1, and invalidateAll raises bit 0x2. executeBindings later reads
 * the bean's t AudioInfo and writes title, converted add time, duration, site and three visibility
 * states into the views. mDirtyFlags is the state shared between the setters and executeBindings;
 * each read or write of it happens inside synchronized(this), so a set and a binding pass never
 * interleave on the bits.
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

import com.nortalix.common.model.AudioInfo;
import com.nortalix.common.model.AudioListBean;
import com.nortalix.jvc.BR;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DateUtil;

public class ItemMemoSelectAudioListLayoutBindingBindingImpl extends ItemMemoSelectAudioListLayoutBindingBinding  {

    /**
     * Both lookup tables are null, so mapBindings resolves every view (indices 0 to 6) from the
     * layout's binding tags alone and none by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemMemoSelectAudioListLayoutBindingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of exactly 7 slots, and the private constructor relies on
        // that size and on each index holding the view type it casts to.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMemoSelectAudioListLayoutBindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked. The index paired
        // with each view comes from mapBindings, not from argument order: address is 4, duration
        // 3, info text 2, name 1. Reordering these casts would swap views or throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            );
        // Clears the binding tags that mapBindings used to locate each view.
        this.cl.setTag(null);
        this.itemInfoAddress.setTag(null);
        this.itemInfoDuration.setTag(null);
        this.itemInfoTv.setTag(null);
        this.itemName.setTag(null);
        this.ivCloud.setTag(null);
        this.ivMore.setTag(null);
        // Links the root view back to this binding before the first rebind is queued.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setXmlmodel((AudioListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setXmlmodel(@Nullable AudioListBean Xmlmodel) {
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
            // Clearing inside the lock means a setXmlmodel that arrives during this pass sets 0x1
            // again and triggers another rebind instead of being lost.
            mDirtyFlags = 0;
        }
        AudioListBean xmlmodel = mXmlmodel;
        // These defaults apply when the model or its t is null: null texts, isCheck false, and id
        // and filetime 0. They later yield an INVISIBLE ivMore and a GONE ivCloud.
        AudioInfo xmlmodelT = null;
        String xmlmodelTAddtime = null;
        boolean xmlmodelTIsCheck = false;
        String xmlmodelTTitle = null;
        String xmlmodelTSite = null;
        int xmlmodelTId = 0;
        int xmlmodelTFiletime = 0;
        String xmlmodelTAddtimeLocal = null;
        String xmlmodelTFiletimeText = null;
        int xmlmodelTIsCheckVisibility = 0;
        int xmlmodelTSiteVisibility = 0;
        int xmlmodelTIdVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.t
                    xmlmodelT = xmlmodel.t;
                }

                if (xmlmodelT != null) {
                    // read xmlmodel.t.addtime
                    xmlmodelTAddtime = xmlmodelT.getAddtime();
                    // read xmlmodel.t.isCheck
                    xmlmodelTIsCheck = xmlmodelT.isCheck();
                    // read xmlmodel.t.title
                    xmlmodelTTitle = xmlmodelT.getTitle();
                    // read xmlmodel.t.site
                    xmlmodelTSite = xmlmodelT.getSite();
                    // read xmlmodel.t.id
                    xmlmodelTId = xmlmodelT.getId();
                    // read xmlmodel.t.filetime
                    xmlmodelTFiletime = xmlmodelT.getFiletime();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                // isCheck chooses between VISIBLE and INVISIBLE for ivMore. INVISIBLE keeps the
                // icon's space in the row, so toggling selection does not shift the layout.
                if(xmlmodelTIsCheck) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read DateUtil.utc2Local(xmlmodel.t.addtime, DateUtil.MM_DD_HH_MM)
                xmlmodelTAddtimeLocal = DateUtil.utc2Local(xmlmodelTAddtime, DateUtil.MM_DD_HH_MM);
                // read xmlmodel.t.isCheck ? View.VISIBLE : View.INVISIBLE
                xmlmodelTIsCheckVisibility = ((xmlmodelTIsCheck) ?
                    View.VISIBLE
                    :
                    View.INVISIBLE);
                // read BaseStringUtil.isStringEmpty(xmlmodel.t.site)
                boolean xmlmodelTSiteEmpty = BaseStringUtil.isStringEmpty(xmlmodelTSite);
                // A site that BaseStringUtil.isStringEmpty reports as empty hides the address view
                // with GONE, which also removes its space. Any other site shows it.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(xmlmodelTSiteEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // An id of 0 hides the cloud icon with GONE, while any other id, for example 42,
                // shows it.
                if ((dirtyFlags & 0x3L) != 0) {
                    if((xmlmodelTId) == (0)) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read BaseStringUtil.isStringEmpty(xmlmodel.t.site) ? View.GONE : View.VISIBLE
                xmlmodelTSiteVisibility = ((xmlmodelTSiteEmpty) ?
                    View.GONE
                    :
                    View.VISIBLE);
                // read (xmlmodel.t.id) == (0) ? View.GONE : View.VISIBLE
                xmlmodelTIdVisibility = (((xmlmodelTId) == (0)) ?
                    View.GONE
                    :
                    View.VISIBLE);
                // read DateUtil.numberToTime(xmlmodel.t.filetime / 1000)
                xmlmodelTFiletimeText = DateUtil.numberToTime((xmlmodelTFiletime)/(1000));
        }
        // The duration above is filetime divided by 1000 in integer arithmetic, so 65999 becomes
        // 65 before DateUtil.numberToTime formats it. The remainder is dropped.
        if ((dirtyFlags & 0x3L) != 0) {

            // All seven view properties are written in one block whenever bit 0x1 or 0x2 was set.
            // With a null model the texts receive null.
            TextViewBindingAdapter.setText(this.itemInfoAddress, xmlmodelTSite);
            this.itemInfoAddress.setVisibility(xmlmodelTSiteVisibility);
            TextViewBindingAdapter.setText(this.itemInfoDuration, xmlmodelTFiletimeText);
            TextViewBindingAdapter.setText(this.itemInfoTv, xmlmodelTAddtimeLocal);
            TextViewBindingAdapter.setText(this.itemName, xmlmodelTTitle);
            this.ivCloud.setVisibility(xmlmodelTIdVisibility);
            this.ivMore.setVisibility(xmlmodelTIsCheckVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
