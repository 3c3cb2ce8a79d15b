/*
 * Fills an audio list item from the AudioInfo held by an AudioListBean: the title, add time,
 * duration and site text, plus whether the address and cloud views are shown. setXmlmodel, or
 * setVariable with id 15, stores the model, raises flag 0 and asks for a rebind, while
 * invalidateAll raises flag 1 instead. executeBindings takes and clears the dirty word under the
 * lock. If either flag is set, it reads the fields of xmlmodel.t once and writes all five bound
 * views together. The views listed in sViewsWithIds are only referenced and are never written
 * here.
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
import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_common_ui.CircularProgressView;

public class ItemHdAudioListHomeDatabindingBindingImpl extends ItemHdAudioListHomeDatabindingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Only views with no data expressions get ids here, taking slots 6 to 10. Slots 1 to 5
        // hold the bound views found by their tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_top, 6);
        sViewsWithIds.put(R.id.tv_transcribe_status, 7);
        sViewsWithIds.put(R.id.iv_more, 8);
        sViewsWithIds.put(R.id.progress_circular, 9);
        sViewsWithIds.put(R.id.tv_upload_state, 10);
    }

    public ItemHdAudioListHomeDatabindingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 slots cover the root, the five tagged views and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemHdAudioListHomeDatabindingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (CircularProgressView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            );
        // Clears the mapping tags from the root and the five bound views, after which setRootTag
        // stores this binding on the root.
        this.cl.setTag(null);
        this.itemInfoAddress.setTag(null);
        this.itemInfoDuration.setTag(null);
        this.itemInfoTv.setTag(null);
        this.itemName.setTag(null);
        this.ivCloud.setTag(null);
        setRootTag(root);
        // Sets flag 1 so the first pass fills the views even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) means invalidate everything. It is assigned rather than ORed, which
                // also drops a pending flag 0, since both flags lead to the same full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero word means a pass is still due, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the only id this binding accepts; any other id returns false and changes nothing.
        if (15 == variableId) {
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
            // ORed in under the same lock that executeBindings uses to read and clear the word.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 15 that setVariable accepts, so registered property callbacks are told
        // the model changed.
        notifyPropertyChanged(15);
        // The views update only when the requested rebind runs executeBindings, not here.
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
            // Snapshotting and clearing happen in one locked step, so a setXmlmodel that arrives
            // during the pass sets a fresh bit and triggers another pass instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works from a single model, even if mXmlmodel is
        // replaced meanwhile.
        AudioListBean xmlmodel = mXmlmodel;
        String xmlmodelTAddtimeUtc2Local = null;
        String tvItemInfoAddress = null;
        String xmlmodelTTitle = null;
        String xmlmodelTAddtime = null;
        int tvItemInfoAddressAndroidVISIBLETvItemInfoAddressAndroidGONE = 0;
        String xmlmodelTSite = null;
        int xmlmodelTId = 0;
        int ivCloudVisibility = 0;
        int xmlmodelTFiletime = 0;
        String tvItemInfoDuration = null;
        AudioInfo xmlmodelT = null;

        // 0x3 covers flag 0 (model set) and flag 1 (invalidate all). Either one recomputes every
        // value.
        if ((dirtyFlags & 0x3L) != 0) {

            if (xmlmodel != null) {
                // read xmlmodel.t
                xmlmodelT = xmlmodel.t;
            }

            // With no model or no t, the locals keep their defaults: null strings, and zero for id
            // and filetime.
            if (xmlmodelT != null) {
                // read xmlmodel.t.title
                xmlmodelTTitle = xmlmodelT.getTitle();
                // read xmlmodel.t.site
                xmlmodelTSite = xmlmodelT.getSite();
                // read xmlmodel.t.id
                xmlmodelTId = xmlmodelT.getId();
                // read xmlmodel.t.addtime
                xmlmodelTAddtime = xmlmodelT.getAddtime();
                // read xmlmodel.t.filetime
                xmlmodelTFiletime = xmlmodelT.getFiletime();
            }

                // read xmlmodel.t.addtime.utc2Local
                xmlmodelTAddtimeUtc2Local = DateUtil.utc2Local(xmlmodelTAddtime, DateUtil.MM_DD_HH_MM);
                boolean xmlmodelTSiteEmpty = BaseStringUtil.isStringEmpty(xmlmodelTSite);
                // Id 0 is treated as no id. For example, id 0 gives ivCloud GONE, while id 42
                // gives VISIBLE.
                boolean xmlmodelTIdZero = xmlmodelTId == 0;
            // Records which branch each test took in the local flags: 0x20 or 0x10 for the site
            // test, and 0x8 or 0x4 for the id test.
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= xmlmodelTSiteEmpty ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= xmlmodelTIdZero ? 0x8L : 0x4L;
            }
                // address is hidden when the site is empty, the cloud icon when the id is 0
                tvItemInfoAddressAndroidVISIBLETvItemInfoAddressAndroidGONE = xmlmodelTSiteEmpty ? View.GONE : View.VISIBLE;
                ivCloudVisibility = xmlmodelTIdZero ? View.GONE : View.VISIBLE;

            // filetime is in milliseconds
            tvItemInfoDuration = DateUtil.numberToTime(xmlmodelTFiletime / 1000);
            // The duration on the line above is in whole seconds by integer division; for example,
            // filetime 90500 gives 90. The address text is the raw site string and is set even
            // while the view is hidden.
            tvItemInfoAddress = xmlmodelTSite;
        }
        // All five views are written together under the same mask, so a pass never updates only
        // some of them.
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text.
            TextViewBindingAdapter.setText(this.itemInfoAddress, tvItemInfoAddress);
            this.itemInfoAddress.setVisibility(tvItemInfoAddressAndroidVISIBLETvItemInfoAddressAndroidGONE);
            TextViewBindingAdapter.setText(this.itemInfoDuration, tvItemInfoDuration);
            TextViewBindingAdapter.setText(this.itemInfoTv, xmlmodelTAddtimeUtc2Local);
            TextViewBindingAdapter.setText(this.itemName, xmlmodelTTitle);
            this.ivCloud.setVisibility(ivCloudVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): xmlmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
