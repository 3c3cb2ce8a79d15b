/*
 * Concrete binding for the speech-to-text item. It tracks pending work in a bit set of dirty
 * flags: bit 0x1 marks a new model and bit 0x2 marks a full invalidate. Setters and invalidateAll
 * set bits and ask for a rebind. executeBindings later takes the flags under a lock and copies the
 * model's name and ids into the views. The constructor calls invalidateAll, so the first pass runs
 * even before any model is set.
 */
package com.nortalix.jvc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

public class ItemAudioS2tBindingImpl extends ItemAudioS2tBinding {

    /**
     * Both are null: the layout has no included layouts and no views mapped by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAudioS2tBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views. The constructor below reads index 0 as the root, 1 as iv
        // and 2 as filePlay.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAudioS2tBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // The views are mapped by now, so their tags are cleared.
        this.filePlay.setTag(null);
        this.iv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x2.
                // executeBindings tests 0x3, so this bit alone forces a full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, from either the setter or invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the same id this class passes to notifyPropertyChanged for xmlmodel; any other id
        // is refused.
        if (15 == variableId) {
            setXmlmodel((com.nortalix.common.model.AudioOperator) variable);
        }
        else {
            // Returning false tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setXmlmodel(@Nullable com.nortalix.common.model.AudioOperator Xmlmodel) {
        // The field is written before the flag is raised, so a pass triggered by the flag reads
        // the new model.
        this.mXmlmodel = Xmlmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 15, then schedules the rebind that applies the new model.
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
        // Copying and clearing the flags under the lock means a model set during a pass raises a
        // fresh bit and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int xmlmodelIds = 0;
        java.lang.String xmlmodelName = null;
        com.nortalix.common.model.AudioOperator xmlmodel = mXmlmodel;

        // The mask 0x3 covers both bits. For example, right after construction the flags are 0x2,
        // so this block runs with a null model.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model, the ids stay 0 and the name stays null, and those defaults
                // are what get written to the views.
                if (xmlmodel != null) {
                    // read xmlmodel.ids
                    xmlmodelIds = xmlmodel.getIds();
                    // read xmlmodel.name
                    xmlmodelName = xmlmodel.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses the same mask as above, so the views are written exactly when the values were
            // read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filePlay, xmlmodelName);
            // The icon_logo drawable is resolved from iv's context on every pass and passed along
            // with the ids.
            com.nortalix.lib_base.databinding.MyBindingAdapterJustItem.showImage1(this.iv, xmlmodelIds, androidx.appcompat.content.res.AppCompatResources.getDrawable(iv.getContext(), R.drawable.icon_logo));
        }
    }
    /**
     * The all-ones start value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): xmlmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
