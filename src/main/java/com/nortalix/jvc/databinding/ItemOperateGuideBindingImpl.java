/*
 * Concrete binding for a guide row that is either a text row or a divider: the single Boolean
 * variable isDividerLine picks which of tvContent and lineContent is visible. Six views are
 * mapped, three through tags and three through their ids, and are handed to the base class in its
 * constructor order. setIsDividerLine raises bit 0x1 and invalidateAll sets 0x2. On either bit,
 * executeBindings unboxes the flag and writes both visibilities together, so exactly one of the
 * two views is visible after each pass.
 */
package com.nortalix.jvc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

/**
 * Binds one guide row: isDividerLine shows the divider line instead of the text.
 */
public class ItemOperateGuideBindingImpl extends ItemOperateGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views have ids but no binding tags, so mapBindings finds them by id and puts
        // them in slots 3 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl, 3);
        sViewsWithIds.put(R.id.cb_select, 4);
        sViewsWithIds.put(R.id.iv_marked, 5);
    }
    // views

    public ItemOperateGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root RelativeLayout, 1 the text, 2 the divider image, and 3 to 5 the
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemOperateGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: cb_select from slot 4, cl
        // from 3, iv_marked from 5, then the divider, root and text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Only the tagged views need their tags cleared; the id-only views carry none.
        this.lineContent.setTag(null);
        this.rlOperate.setTag(null);
        this.tvContent.setTag(null);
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
        // Id 4 routes to setIsDividerLine; any other id is refused with false.
        if (4 == variableId) {
            setIsDividerLine((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsDividerLine(@Nullable java.lang.Boolean IsDividerLine) {
        this.mIsDividerLine = IsDividerLine;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
        java.lang.Boolean isDividerLine = mIsDividerLine;
        boolean isDividerLineUnbox = false;
        int tvContentVisibility = 0;
        int lineContentVisibility = 0;

        // safeUnbox maps null to false, so before any value is set the text is VISIBLE and the
        // line GONE; TRUE gives the reverse.
        if ((dirtyFlags & 0x3L) != 0) {
                // read isDividerLine
                isDividerLineUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isDividerLine);
            // a divider row shows the line instead of the text
            tvContentVisibility = isDividerLineUnbox ? View.GONE : View.VISIBLE;
            lineContentVisibility = isDividerLineUnbox ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.lineContent.setVisibility(lineContentVisibility);
            this.tvContent.setVisibility(tvContentVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isDividerLine
        flag 1 (0x2L): null
    flag mapping end*/
}
