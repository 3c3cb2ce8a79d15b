/*
 * Drives a memo row from a Memo. Its content fills the title, its status picks the title and time
 * colours, and its videoId shows or hides the file icon. setXmlmodel sets dirty bit 0x1 and
 * requests a rebind, and invalidateAll sets 0x2. executeBindings snapshots and clears the flags
 * under the lock, computes every value and applies all four view updates when either bit is set.
 * The Memo is read once per pass, so its later changes appear only after another set or
 * invalidate.
 */
package com.nortalix.memo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nortalix.memo.BR;
import com.nortalix.memo.R;

public class ItemMemoBindingImpl extends ItemMemoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These views have ids but no expressions, and each number is the view's slot in the
        // nine-entry bindings array. Slots 0 to 3 hold the root, title, time and file icon.
        sViewsWithIds.put(R.id.cl_center, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.iv_select, 6);
        sViewsWithIds.put(R.id.ll_del, 7);
        sViewsWithIds.put(R.id.tv_del, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMemoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMemoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivFile.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMemoTitle.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x2, so the first pass fills the views even if setXmlmodel is
        // never called.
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
        // Any other id returns false, so the caller can tell the variable was not taken.
        if (BR.xmlmodel == variableId) {
            setXmlmodel((com.nortalix.memo.model.Memo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setXmlmodel(@Nullable com.nortalix.memo.model.Memo Xmlmodel) {
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.xmlmodel);
        // notifyPropertyChanged tells observers of the xmlmodel property about the change, and the
        // rebind request that follows schedules executeBindings.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a set that arrives during this
            // pass marks the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int xmlmodelStatus = 0;
        com.nortalix.memo.model.Memo xmlmodel = mXmlmodel;
        int tvTimeAndroidColorColor = 0;
        java.lang.String xmlmodelContent = null;
        int xmlmodelVideoId = 0;
        boolean xmlmodelStatusInt2 = false;
        int xmlmodelVideoId2Int8VISIBLEInt8GONE = 0;
        boolean xmlmodelVideoId2 = false;
        int tvMemoTitleAndroidColorColor1 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null Memo leaves status 0, content null and videoId 0. The row then shows no
                // title text, the memo_color_blue time colour, the gray_3 title colour and a
                // hidden file icon.
                if (xmlmodel != null) {
                    // read xmlmodel.status
                    xmlmodelStatus = xmlmodel.getStatus();
                    // read xmlmodel.content
                    xmlmodelContent = xmlmodel.getContent();
                    // read xmlmodel.videoId
                    xmlmodelVideoId = xmlmodel.getVideoId();
                }


                // read xmlmodel.status == 2
                xmlmodelStatusInt2 = (xmlmodelStatus) == (2);
                // read xmlmodel.videoId != 0
                xmlmodelVideoId2 = (xmlmodelVideoId) != (0);
            // These bits only record which branch was taken. The later steps test the two boolean
            // locals and the 0x3 mask, not these bits.
            if((dirtyFlags & 0x3L) != 0) {
                if(xmlmodelStatusInt2) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(xmlmodelVideoId2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // getColorFromResource resolves the colour id through the given view's resources
                // on every pass.
                if(xmlmodelStatusInt2) {
                    // read xmlmodel.status == 2 ? @color/memo_color_gray : @color/memo_color_blue
                    tvTimeAndroidColorColor = getColorFromResource(tvTime, R.color.memo_color_gray);
                }
                else {
                    // read xmlmodel.status == 2 ? @color/memo_color_gray : @color/memo_color_blue
                    tvTimeAndroidColorColor = getColorFromResource(tvTime, R.color.memo_color_blue);
                }
                if(xmlmodelStatusInt2) {
                    // read xmlmodel.status == 2 ? @color/color_b7b7b7 : @color/gray_3
                    tvMemoTitleAndroidColorColor1 = getColorFromResource(tvMemoTitle, R.color.color_b7b7b7);
                }
                else {
                    // read xmlmodel.status == 2 ? @color/color_b7b7b7 : @color/gray_3
                    tvMemoTitleAndroidColorColor1 = getColorFromResource(tvMemoTitle, R.color.gray_3);
                }
                // Any non-zero videoId, including a negative one, shows the icon. GONE also
                // removes the icon from layout instead of only hiding it.
                if(xmlmodelVideoId2) {
                    // read xmlmodel.videoId != 0 ? View.VISIBLE : View.GONE
                    xmlmodelVideoId2Int8VISIBLEInt8GONE = View.VISIBLE;
                }
                else {
                    // read xmlmodel.videoId != 0 ? View.VISIBLE : View.GONE
                    xmlmodelVideoId2Int8VISIBLEInt8GONE = View.GONE;
                }
        }
        // All four updates run together, so either dirty bit refreshes every bound view.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivFile.setVisibility(xmlmodelVideoId2Int8VISIBLEInt8GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMemoTitle, xmlmodelContent);
            this.tvMemoTitle.setTextColor(tvMemoTitleAndroidColorColor1);
            this.tvTime.setTextColor(tvTimeAndroidColorColor);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): xmlmodel
        flag 1 (0x2L): null
        flag 2 (0x4L): xmlmodel.status != 2
        flag 3 (0x8L): xmlmodel.status == 2
        flag 4 (0x10L): xmlmodel.status != 2
        flag 5 (0x20L): xmlmodel.status == 2
        flag 6 (0x40L): xmlmodel.videoId != 0
        flag 7 (0x80L): xmlmodel.videoId == 0
    flag mapping end*/
}
