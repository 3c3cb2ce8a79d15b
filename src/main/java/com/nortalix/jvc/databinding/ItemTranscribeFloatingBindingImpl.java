package com.nortalix.jvc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nortalix.common.model.Transcribe;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.BaseStringUtil;

/**
 * Fills a floating-window transcript row from a Transcribe. Only the translation line is bound
 * here, its text and whether it shows: FloatingTranscribeAdapter sets the content text, the sizes
 * and the colours itself.
 */
public class ItemTranscribeFloatingBindingImpl extends ItemTranscribeFloatingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // tv_content has an id but no expression. It takes slot 2, after the root 0 and the
        // tagged view 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemTranscribeFloatingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTranscribeFloatingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTranslateResult.setTag(null);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Transcribe xmlmodel = mXmlmodel;
        String xmlmodelTranslate = null;
        boolean xmlmodelTranslateEmpty = false;
        int translateVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                if (xmlmodel != null) {
                    // read xmlmodel.translate
                    xmlmodelTranslate = xmlmodel.getTranslate();
                }


                // read BaseStringUtil.isStringEmpty(xmlmodel.translate)
                xmlmodelTranslateEmpty = BaseStringUtil.isStringEmpty(xmlmodelTranslate);
            if((dirtyFlags & 0x3L) != 0) {
                if(xmlmodelTranslateEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // An empty translation (also the text "null") hides the translation line.
            translateVisibility = xmlmodelTranslateEmpty ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTranslateResult, xmlmodelTranslate);
            this.tvTranslateResult.setVisibility(translateVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): xmlmodel
        flag 1 (0x2L): null
        flag 2 (0x4L): BaseStringUtil.isStringEmpty(xmlmodel.translate) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): BaseStringUtil.isStringEmpty(xmlmodel.translate) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
