/*
 * Implements the transcription row binding: it maps the layout's views into fields, then
 * recomputes each view's text, colour and visibility from the Transcribe model. setXmlmodel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object's lock and writes the results to the views. Bit 0x1 marks a
 * new model and 0x2 a full invalidation. Higher bits record which branch each condition took, and
 * two of them decide whether the original text or a party label must be fetched.
 */
package com.nortalix.jvc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nortalix.common.model.Transcribe;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.BaseStringUtil;

public class HdItemTranscribeBindingImpl extends HdItemTranscribeBinding {

    /**
     * No included layouts, so mapBindings has no include entries to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // cl_time and line_content carry ids but no expressions, so they are mapped by id into
        // slots 7 and 8. The remaining slots are filled from the binding tags on the views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_time, 7);
        sViewsWithIds.put(R.id.line_content, 8);
    }
    /**
     * Views bound by expressions and kept only by slot number: the ImageView's visibility follows
     * isShowLabel, and the Group's follows whether a translation exists.
     */
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final Group mboundView6;

    public HdItemTranscribeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8 of the bindings array that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HdItemTranscribeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[7]
            , (View) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these views; setRootTag then ties the
        // root view to this binding.
        this.cl.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (Group) bindings[6];
        this.mboundView6.setTag(null);
        this.tvContent.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        this.tvTranslateResult.setTag(null);
        setRootTag(root);
        // Schedules the first bind so the views are filled once, even if setXmlmodel is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone already passes the 0x3 test in
                // executeBindings, so every view is recomputed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by setXmlmodel or invalidateAll has not yet been taken by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the generated binding id of the "xmlmodel" variable
        if (15 == variableId) {
            setXmlmodel((Transcribe) variable);
        }
        else {
            // Any id other than 15 leaves this binding untouched, and false tells the caller it
            // has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setXmlmodel(@Nullable Transcribe Xmlmodel) {
        // The model is stored before the dirty bit is set under the lock, so a bind that sees 0x1
        // reads this model.
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of the xmlmodel property are told of the change before the rebind is
        // requested.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and a field change
        // never triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a model set during a bind raises
            // fresh bits and another rebind, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on a single model.
        Transcribe xmlmodel = mXmlmodel;
        String xmlmodelCurrentStartTime = null;
        boolean xmlmodelIsShowLabel = false;
        String xmlmodelSpeaker = null;
        int xmlmodelVideofileid = 0;
        String xmlmodelTranslate = null;
        String xmlmodelVar = null;
        String xmlmodelOnebest = null;
        int xmlmodelIsShowLabelViewVISIBLEViewGONE = 0;
        boolean xmlmodelTranslateEmpty = false;
        boolean xmlmodelSpeakerEmpty = false;
        boolean xmlmodelVideofileidEq0 = false;
        boolean xmlmodelVideofileidEq1 = false;
        boolean xmlmodelVarEmpty = false;
        boolean tvNameGone = false;
        int groupTranslateVisibility = 0;
        int tvNameVisibility = 0;
        int tvContentColor = 0;
        String partyName = null;
        String tvNameText = null;
        String tvContentText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every getter is skipped and the locals keep their defaults,
                // such as videofileid 0 and null texts.
                if (xmlmodel != null) {
                    xmlmodelCurrentStartTime = xmlmodel.getCurrentStartTime();
                    xmlmodelIsShowLabel = xmlmodel.isShowLabel();
                    xmlmodelTranslate = xmlmodel.getTranslate();
                    xmlmodelSpeaker = xmlmodel.getSpeaker();
                    xmlmodelVideofileid = xmlmodel.getVideofileid();
                    xmlmodelVar = xmlmodel.getVar();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(xmlmodelIsShowLabel) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // xmlmodel.isShowLabel ? View.VISIBLE : View.GONE
                xmlmodelIsShowLabelViewVISIBLEViewGONE = ((xmlmodelIsShowLabel) ? (View.VISIBLE) : (View.GONE));

                xmlmodelTranslateEmpty = BaseStringUtil.isStringEmpty(xmlmodelTranslate);
                xmlmodelSpeakerEmpty = BaseStringUtil.isStringEmpty(xmlmodelSpeaker);
                xmlmodelVideofileidEq0 = (xmlmodelVideofileid) == (0);
                xmlmodelVarEmpty = BaseStringUtil.isStringEmpty(xmlmodelVar);
                if((dirtyFlags & 0x3L) != 0) {
                    if(xmlmodelTranslateEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    // An empty speaker sets 0x80, which below is the only path that computes the
                    // party label used as the fallback name.
                    if(xmlmodelSpeakerEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(xmlmodelVideofileidEq0) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    // An empty var sets 0x8000, the only trigger for fetching onebest further
                    // down. A non-empty var leaves onebest null because var itself is shown.
                    if(xmlmodelVarEmpty) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }

                // BaseStringUtil.isStringEmpty(xmlmodel.translate) ? View.GONE : View.VISIBLE
                groupTranslateVisibility = ((xmlmodelTranslateEmpty) ? (View.GONE) : (View.VISIBLE));
                // BaseStringUtil.isStringEmpty(xmlmodel.var) ? @color/white : @color/home_txt
                tvContentColor = getColorFromResource(tvContent, xmlmodelVarEmpty ? R.color.white : R.color.home_txt);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // the name is hidden only when videofileid == 0 and the speaker is empty
                tvNameGone = ((xmlmodelVideofileidEq0) ? (xmlmodelSpeakerEmpty) : (false));
                if((dirtyFlags & 0x3L) != 0) {
                    if(tvNameGone) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // Example: videofileid 0 with an empty speaker hides the name. videofileid 2 with
                // an empty speaker keeps it visible and shows the party_b label.
                tvNameVisibility = ((tvNameGone) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x8000L) != 0) {

                if (xmlmodel != null) {
                    xmlmodelOnebest = xmlmodel.getOnebest();
                }
        }
        if ((dirtyFlags & 0x80L) != 0) {

                // Example: videofileid 1 picks record_info_party_a; 0, 2 or any other value picks
                // record_info_party_b.
                xmlmodelVideofileidEq1 = (xmlmodelVideofileid) == (1);
                if((dirtyFlags & 0x80L) != 0) {
                    if(xmlmodelVideofileidEq1) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // xmlmodel.videofileid == 1 ? @string/record_info_party_a : @string/record_info_party_b
                partyName = tvName.getResources().getString(xmlmodelVideofileidEq1 ? R.string.record_info_party_a : R.string.record_info_party_b);
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // Example: an empty speaker with videofileid 1 shows the party_a label, and a
                // non-empty speaker is shown as is. For content, a non-empty var wins, otherwise
                // onebest, which pairs with the white versus home_txt colour chosen above.
                tvNameText = ((xmlmodelSpeakerEmpty) ? (partyName) : (xmlmodelSpeaker));
                tvContentText = ((xmlmodelVarEmpty) ? (xmlmodelOnebest) : (xmlmodelVar));
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The views are written only when 0x1 or 0x2 was set, so a pass with no such bit
            // leaves every view unchanged.
            mboundView3.setVisibility(xmlmodelIsShowLabelViewVISIBLEViewGONE);
            mboundView6.setVisibility(groupTranslateVisibility);
            TextViewBindingAdapter.setText(this.tvContent, tvContentText);
            this.tvContent.setTextColor(tvContentColor);
            TextViewBindingAdapter.setText(this.tvName, tvNameText);
            this.tvName.setVisibility(tvNameVisibility);
            TextViewBindingAdapter.setText(this.tvTime, xmlmodelCurrentStartTime);
            TextViewBindingAdapter.setText(this.tvTranslateResult, xmlmodelTranslate);
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll then narrows this to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
