/*
 * Holds the views of the memo search screen and tracks whether a rebind is pending. The
 * constructor has mapBindings fill a 15-slot array, with the root in slot 0 and the 14 identified
 * views at the indexes given in sViewsWithIds. It then casts each slot into the parent
 * constructor. mDirtyFlags is the shared state: invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings clears it, each under the object's lock. The nullViewVisible value reaches
 * the binding only through setVariable or setNullViewVisible.
 */
package com.nortalix.memo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.lib_common_ui.AutoSwipeRefreshView;
import com.nortalix.lib_common_ui.PowerfulEditText;
import com.nortalix.memo.BR;
import com.nortalix.memo.R;

public class ActivityMemoSearchBindingImpl extends ActivityMemoSearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
     * indexes run from 1 to 14 and the array size passed to mapBindings is 15.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_out, 1);
        sViewsWithIds.put(R.id.ll_tab_container, 2);
        sViewsWithIds.put(R.id.tv_tab_remind, 3);
        sViewsWithIds.put(R.id.tv_tab_memo, 4);
        sViewsWithIds.put(R.id.ll_memo_search, 5);
        sViewsWithIds.put(R.id.iv_search, 6);
        sViewsWithIds.put(R.id.et_search_, 7);
        sViewsWithIds.put(R.id.tv_search_cancel, 8);
        sViewsWithIds.put(R.id.swipe, 9);
        sViewsWithIds.put(R.id.text_ing, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.ll_com, 12);
        sViewsWithIds.put(R.id.image_com, 13);
        sViewsWithIds.put(R.id.recyclerView2, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMemoSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 15 must equal the highest index in sViewsWithIds plus one. A view mapped to index 15
        // without raising this count would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMemoSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so onFieldChange never has anything to
        // react to. The casts must follow the parent constructor's parameter order: swapping two
        // slots of the same type would still compile but wire the wrong view.
        super(bindingComponent, root, 0
            , (PowerfulEditText) bindings[7]
            , (ImageView) bindings[13]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[11]
            , (RecyclerView) bindings[14]
            , (AutoSwipeRefreshView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears whatever tag the root carries before setRootTag associates this binding with it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty and requests a rebind, so hasPendingBindings is already true
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value of the field. Any non-zero value counts
                // as pending in hasPendingBindings.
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
        // Only the nullViewVisible id is accepted. For any other id nothing is stored and false is
        // returned, so the caller can tell the variable was not taken. A non-Boolean value for
        // this id fails the cast.
        if (BR.nullViewVisible == variableId) {
            setNullViewVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNullViewVisible(@Nullable Boolean NullViewVisible) {
        this.mNullViewVisible = NullViewVisible;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Zeroing the flags is all this pass does, so afterwards hasPendingBindings reports
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
