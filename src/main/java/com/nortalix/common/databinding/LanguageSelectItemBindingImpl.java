/*
 * Copies a LanguageSelectBean into one row of the language list. setModel stores the bean and sets
 * bit 0x1. The next executeBindings reads enable, language and selected from the bean, turns
 * selected into a visibility, and writes the text, enabled state and visibility to the two views.
 */
package com.nortalix.common.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.nortalix.common.BR;
import com.nortalix.common.model.LanguageSelectBean;
import com.nortalix.common.model.MyEnum;

/**
 * Binding for language_select_item: tvLang (tag binding_1) shows model.language.desc and is enabled
 * as model.enable; ivSelect (tag binding_2) shows only while model.selected. Bean fields are not
 * observed, so a change shows after setModel.
 */
public class LanguageSelectItemBindingImpl extends LanguageSelectItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id, so there is no id table, and mapBindings gets three slots: the
        // root and the two tagged views.
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;

    public LanguageSelectItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LanguageSelectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.ivSelect.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLang.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full rebind requested here. executeBindings tests the mask 0x3,
                // so either this bit or the model bit 0x1 makes it rewrite all three view
                // properties.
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
        // Only BR.model is accepted; any other id returns false with nothing changed, and a value
        // of another type for model fails in the cast.
        if (BR.model == variableId) {
            setModel((LanguageSelectBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable LanguageSelectBean Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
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
        // The field is read once into a local, so the whole pass uses one bean even if setModel
        // runs meanwhile.
        LanguageSelectBean model = mModel;
        String modelLanguageDesc = null;
        boolean modelEnable = false;
        int modelSelectedViewVISIBLEViewGONE = 0;
        MyEnum.TRANSLATE_LANGUAGE modelLanguage = null;
        boolean modelSelected = false;

        // When any bit in 0x3 is set, every value is recomputed; with a null model the defaults
        // stay, giving enable false, no text and selected false. For example, selected true gives
        // View.VISIBLE, while false gives View.GONE, so the hidden mark takes no space.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.enable
                    modelEnable = model.isEnable();
                    // read model.language
                    modelLanguage = model.getLanguage();
                    // read model.selected
                    modelSelected = model.isSelected();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // A bean with no language leaves the text null, which clears tvLang instead of
                // keeping the label from an earlier bind of the same view.
                if (modelLanguage != null) {
                    // read model.language.desc
                    modelLanguageDesc = modelLanguage.desc;
                }
                // read model.selected ? View.VISIBLE : View.GONE
                modelSelectedViewVISIBLEViewGONE = ((modelSelected) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.ivSelect.setVisibility(modelSelectedViewVISIBLEViewGONE);
            // tvLang is enabled exactly when model.enable is true; with no model it is disabled.
            this.tvLang.setEnabled(modelEnable);
            TextViewBindingAdapter.setText(this.tvLang, modelLanguageDesc);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x3L): model.selected ? View.VISIBLE : View.GONE
        flag 3 (0x4L): model.selected ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
