/*
 * Binds one Transcribe entry to an item_transcribe row. The speaker name goes into two TextViews,
 * a start time derived from bg into tvTime, either var or onebest into tvContent, and the
 * translation into tvTranslateResult. It also toggles the visibility of the image tag, the
 * translation group, the single-image card and the image list. setXmlmodel and invalidateAll raise
 * bits in mDirtyFlags and request a rebind, and executeBindings takes and clears them under the
 * lock, computes all values and writes the views together. Extra bits set on its local copy decide
 * whether onebest is read at all.
 */
package com.nortalix.jvc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.common.model.Transcribe;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DateUtil;
import com.nortalix.lib_base.view.EditTextInList;

import java.util.List;

public class ItemTranscribeBindingImpl extends ItemTranscribeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions get fixed slots 10 to 19 in the 20-slot array. Slots 0
        // to 9 hold the root and the bound views, and the constructor's casts depend on both
        // numberings.
        sViewsWithIds.put(R.id.cl, 10);
        sViewsWithIds.put(R.id.cb_select, 11);
        sViewsWithIds.put(R.id.tvPlaceholder, 12);
        sViewsWithIds.put(R.id.ll_time, 13);
        sViewsWithIds.put(R.id.iv_trump, 14);
        sViewsWithIds.put(R.id.text_img_num, 15);
        sViewsWithIds.put(R.id.ll_content, 16);
        sViewsWithIds.put(R.id.imageView, 17);
        sViewsWithIds.put(R.id.line_content, 18);
        sViewsWithIds.put(R.id.iv_img, 19);
    }
    // views
    @NonNull
    private final Group mboundView7;
    @NonNull
    private final CardView mboundView9;

    public ItemTranscribeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 20 slots in one walk of the inflated tree. The private constructor
        // then casts each slot to the matching parameter.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemTranscribeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CheckBox) bindings[11]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[17]
            , (ImageView) bindings[19]
            , (ImageView) bindings[4]
            , (ImageView) bindings[14]
            , (ImageView) bindings[18]
            , (RelativeLayout) bindings[16]
            , (LinearLayout) bindings[13]
            , (RecyclerView) bindings[8]
            , (TextView) bindings[15]
            , (EditTextInList) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        // Tags on bound views are cleared after mapping. mboundView7 (a Group) and mboundView9 (a
        // CardView) are kept privately, since only their visibility is driven and the base class
        // has no fields for them.
        this.clTotal.setTag(null);
        this.ivImgTag.setTag(null);
        this.mboundView7 = (Group) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (CardView) bindings[9];
        this.mboundView9.setTag(null);
        this.rcvImgs.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        this.tvSpeakerName.setTag(null);
        this.tvTime.setTag(null);
        this.tvTranslateResult.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flag word with 0x2, which lies inside the 0x3 mask, so the next
                // pass recomputes and writes every view even with a null model.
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
        // Only id 15 is routed to setXmlmodel; other ids return false. A non-Transcribe object
        // makes the cast throw ClassCastException.
        if (15 == variableId) {
            setXmlmodel((Transcribe) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setXmlmodel(@Nullable Transcribe Xmlmodel) {
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            // Bit 0x1 marks a new model. Listeners are told about id 15 before the rebind request.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock lets a setter that runs mid-pass raise bits for another
        // pass rather than having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Transcribe xmlmodel = mXmlmodel;
        String xmlmodelBg = null;
        String xmlmodelSpeakerName = null;
        String xmlmodelVar = null;
        boolean xmlmodelHasBindImg = false;
        String xmlmodelTranslate = null;
        List<Transcribe.TagImgBean> xmlmodelImageList = null;
        int xmlmodelImageListSize = 0;
        boolean xmlmodelVarEmpty = false;
        boolean xmlmodelTranslateEmpty = false;
        boolean imageListSizeGreaterThanOne = false;
        boolean imageListSizeEqualsOne = false;
        int ivImgTagVisibility = 0;
        int translateGroupVisibility = 0;
        int singleImageVisibility = 0;
        int rcvImgsVisibility = 0;
        String xmlmodelTime = null;
        String xmlmodelOnebest = null;
        String contentText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model, hasBindImg stays false and the image count stays 0. That
                // hides the image tag and both image views, and the texts stay null.
                if (xmlmodel != null) {
                    // read xmlmodel.bg
                    xmlmodelBg = xmlmodel.getBg();
                    // read xmlmodel.speakerName
                    xmlmodelSpeakerName = xmlmodel.getSpeakerName();
                    // read xmlmodel.var
                    xmlmodelVar = xmlmodel.getVar();
                    // read xmlmodel.hasBindImg
                    xmlmodelHasBindImg = xmlmodel.isHasBindImg();
                    // read xmlmodel.translate
                    xmlmodelTranslate = xmlmodel.getTranslate();
                    // read xmlmodel.imageList
                    xmlmodelImageList = xmlmodel.getImageList();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(xmlmodelHasBindImg) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // bg holds the start time in milliseconds
                Long xmlmodelBgValue = BaseStringUtil.isStringEmpty(xmlmodelBg) ? null : Long.valueOf(xmlmodelBg);
                // Whether var is empty decides both the text source for tvContent and whether
                // onebest is read further down.
                xmlmodelVarEmpty = BaseStringUtil.isStringEmpty(xmlmodelVar);
            ivImgTagVisibility = xmlmodelHasBindImg ? View.VISIBLE : View.GONE;
                xmlmodelTranslateEmpty = BaseStringUtil.isStringEmpty(xmlmodelTranslate);
            if((dirtyFlags & 0x3L) != 0) {
                if(xmlmodelVarEmpty) {
                        // Bit 0x800 on the local copy tells the later block to read onebest. A
                        // non-empty var sets 0x400 instead, and onebest is then never read.
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(xmlmodelTranslateEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // A null list counts as size 0.
                if (xmlmodelImageList != null) {
                    // read xmlmodel.imageList.size()
                    xmlmodelImageListSize = xmlmodelImageList.size();
                }

                // safeUnbox turns the null Long from an empty bg into 0, giving a time of 0
                // seconds. A bg that is not a decimal number has already made Long.valueOf throw
                // NumberFormatException.
                long xmlmodelBgMillis = ViewDataBinding.safeUnbox(xmlmodelBgValue);
            translateGroupVisibility = xmlmodelTranslateEmpty ? View.GONE : View.VISIBLE;
            // The two image views are exclusive by count. 0 images hides both, 1 shows only the
            // card, and 2 or more shows only the RecyclerView.
            imageListSizeGreaterThanOne = xmlmodelImageListSize > 1;
            imageListSizeEqualsOne = xmlmodelImageListSize == 1;
            if((dirtyFlags & 0x3L) != 0) {
                if(imageListSizeGreaterThanOne) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(imageListSizeEqualsOne) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            rcvImgsVisibility = imageListSizeGreaterThanOne ? View.VISIBLE : View.GONE;
            singleImageVisibility = imageListSizeEqualsOne ? View.VISIBLE : View.GONE;
            // Milliseconds are divided to whole seconds before the int cast. For example, bg
            // "125500" passes 125 to numberToTimeWithCheck and drops the half second; counts above
            // Integer.MAX_VALUE seconds wrap in the cast.
            xmlmodelTime = DateUtil.numberToTimeWithCheck((int) (xmlmodelBgMillis / 1000L));
        }

        // Must follow the first block, which is where bit 0x800 is raised on dirtyFlags. When var
        // is non-empty, onebest stays null, and contentText uses var instead.
        if ((dirtyFlags & 0x800L) != 0) {
                if (xmlmodel != null) {
                    // read xmlmodel.onebest
                    xmlmodelOnebest = xmlmodel.getOnebest();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // fall back to the recognised text when no edited text exists
            contentText = xmlmodelVarEmpty ? xmlmodelOnebest : xmlmodelVar;
        }
        // Views are written together, only when the model bit or the full-refresh bit was set.
        // tvName and tvSpeakerName both get the speaker name, and TextViewBindingAdapter.setText
        // skips a view whose current text already equals the new one.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivImgTag.setVisibility(ivImgTagVisibility);
            this.mboundView7.setVisibility(translateGroupVisibility);
            this.mboundView9.setVisibility(singleImageVisibility);
            this.rcvImgs.setVisibility(rcvImgsVisibility);
            TextViewBindingAdapter.setText(this.tvContent, contentText);
            TextViewBindingAdapter.setText(this.tvName, xmlmodelSpeakerName);
            TextViewBindingAdapter.setText(this.tvSpeakerName, xmlmodelSpeakerName);
            TextViewBindingAdapter.setText(this.tvTime, xmlmodelTime);
            TextViewBindingAdapter.setText(this.tvTranslateResult, xmlmodelTranslate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): xmlmodel
        flag 1 (0x2L): null
        flag 2 (0x4L): xmlmodel.imageList.size() > 1 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): xmlmodel.imageList.size() > 1 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): xmlmodel.hasBindImg ? View.VISIBLE : View.GONE
        flag 5 (0x20L): xmlmodel.hasBindImg ? View.VISIBLE : View.GONE
        flag 6 (0x40L): BaseStringUtil.isStringEmpty(xmlmodel.translate) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): BaseStringUtil.isStringEmpty(xmlmodel.translate) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): xmlmodel.imageList.size() == 1 ? View.VISIBLE : View.GONE
        flag 9 (0x200L): xmlmodel.imageList.size() == 1 ? View.VISIBLE : View.GONE
        flag 10 (0x400L): BaseStringUtil.isStringEmpty(xmlmodel.var) ? xmlmodel.onebest : xmlmodel.var
        flag 11 (0x800L): BaseStringUtil.isStringEmpty(xmlmodel.var) ? xmlmodel.onebest : xmlmodel.var
    flag mapping end*/
}
