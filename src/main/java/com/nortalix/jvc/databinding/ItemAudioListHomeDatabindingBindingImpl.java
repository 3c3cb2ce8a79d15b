/*
 * Fills one home audio list row from an AudioListBean: the AudioInfo in its t field supplies the
 * site, title, add time and file length, which become the address, name, date and duration texts,
 * and its local-audio flag hides or shows the cloud icon. setXmlmodel and invalidateAll set dirty
 * bits and request a rebind; executeBindings later takes and clears those bits under the object
 * lock, derives every value, then writes the five views together. The other mapped views are only
 * looked up here and never written.
 */
package com.nortalix.jvc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

public class ItemAudioListHomeDatabindingBindingImpl extends ItemAudioListHomeDatabindingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions get fixed slots 6 to 16 in the mapped array;
        // slots 0 to 5 hold the root and the five views that get written.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_tag, 6);
        sViewsWithIds.put(R.id.cl_1, 7);
        sViewsWithIds.put(R.id.tv_transcribe_status, 8);
        sViewsWithIds.put(R.id.iv_more, 9);
        sViewsWithIds.put(R.id.progress_circular, 10);
        sViewsWithIds.put(R.id.cl_progress, 11);
        sViewsWithIds.put(R.id.iv_progress, 12);
        sViewsWithIds.put(R.id.tv, 13);
        sViewsWithIds.put(R.id.tv_upload_state, 14);
        sViewsWithIds.put(R.id.iv_marked, 15);
        sViewsWithIds.put(R.id.cb_select, 16);
    }

    public ItemAudioListHomeDatabindingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the mapped array: six slots for the root and bound views plus the
        // eleven entries registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemAudioListHomeDatabindingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (com.nortalix.lib_common_ui.CircularProgressView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[6]
            );
        // Clears the markers mapBindings used to locate the root and the five bound views; views
        // found by id are left untouched.
        this.cl.setTag(null);
        this.itemInfoAddress.setTag(null);
        this.itemInfoDuration.setTag(null);
        this.itemInfoTv.setTag(null);
        this.itemName.setTag(null);
        this.ivCloud.setTag(null);
        setRootTag(root);
        // Starts with the invalidation bit set so the first pass fills every bound view, even when
        // no model has been set.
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
        // Only id 15 is accepted, the same id announced by notifyPropertyChanged in setXmlmodel;
        // any other id returns false.
        if (15 == variableId) {
            setXmlmodel((com.nortalix.common.model.AudioListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setXmlmodel(@Nullable com.nortalix.common.model.AudioListBean Xmlmodel) {
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding registers zero local fields, so edits inside the model
        // show only after setXmlmodel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock lets a setter that runs during this pass
            // leave a new bit and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidXDatabindingExpressionXmlmodelTLocalAudio = false;
        int androidXDatabindingExpressionXmlmodelTFiletime = 0;
        com.nortalix.common.model.AudioInfo model = null;
        java.lang.String addtime = null;
        java.lang.String androidXDatabindingExpressionXmlmodelTTitle = null;
        java.lang.String androidXDatabindingExpressionXmlmodelTSite = null;
        int xmlmodelTLocalAudioViewGONEViewVISIBLE = 0;
        java.lang.String localAddtime = null;
        java.lang.String duration = null;
        com.nortalix.common.model.AudioListBean xmlmodel = mXmlmodel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (xmlmodel != null) {
                    // read xmlmodel.t
                    model = xmlmodel.t;
                }


                // With a null model or a null t, every value keeps its default of false, 0 or
                // null, so the cloud icon is shown and the texts are derived from null and zero.
                if (model != null) {
                    // read xmlmodel.t.localAudio
                    androidXDatabindingExpressionXmlmodelTLocalAudio = model.isLocalAudio();
                    // read xmlmodel.t.addtime
                    addtime = model.getAddtime();
                    // read xmlmodel.t.title
                    androidXDatabindingExpressionXmlmodelTTitle = model.getTitle();
                    // read xmlmodel.t.site
                    androidXDatabindingExpressionXmlmodelTSite = model.getSite();
                    // read xmlmodel.t.filetime
                    androidXDatabindingExpressionXmlmodelTFiletime = model.getFiletime();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= androidXDatabindingExpressionXmlmodelTLocalAudio ? 0x8L : 0x4L;
                }
                // read (xmlmodel.t.localAudio) ? (View.GONE) : (View.VISIBLE)
                xmlmodelTLocalAudioViewGONEViewVISIBLE = androidXDatabindingExpressionXmlmodelTLocalAudio ? View.GONE : View.VISIBLE;
                // Converts the stored add time with DateUtil.utc2Local using the MM_DD_HH_MM
                // pattern constant before itemInfoTv shows it.
                localAddtime = com.nortalix.lib_base.util.DateUtil.utc2Local(addtime, com.nortalix.lib_base.util.DateUtil.MM_DD_HH_MM);
                // filetime is divided by 1000 with integer division before formatting, so 125400
                // becomes 125 and any remainder is dropped.
                duration = com.nortalix.lib_base.util.DateUtil.numberToTime(androidXDatabindingExpressionXmlmodelTFiletime / 1000);
        }
        // All five writes share mask 0x3, so setting the model or invalidating refreshes every
        // bound view at once.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemInfoAddress, androidXDatabindingExpressionXmlmodelTSite);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemInfoDuration, duration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemInfoTv, localAddtime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, androidXDatabindingExpressionXmlmodelTTitle);
            this.ivCloud.setVisibility(xmlmodelTLocalAudioViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): xmlmodel
        flag 1 (0x2L): null
        flag 2 (0x4L): xmlmodel.t.localAudio ? View.GONE : View.VISIBLE
        flag 3 (0x8L): xmlmodel.t.localAudio ? View.GONE : View.VISIBLE
    flag mapping end*/
}
