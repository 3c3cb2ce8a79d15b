/*
 * Maps a 25-slot view array and nests the binding of an included layout. It shows or hides that
 * layout from a Boolean variable and forwards taps on the search icon to the click listener.
 * Setters record change bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings later reads and clears those bits, applies only the affected views and then runs
 * the nested binding. Invalidation, pending checks and the lifecycle owner are all passed down to
 * the nested binding, so parent and child stay in step.
 */
package com.nortalix.memo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nortalix.memo.BR;
import com.nortalix.memo.R;
import com.nortalix.memo.generated.callback.OnClickListener;

public class FragmentMainMemoNewBindingImpl extends FragmentMainMemoNewBinding implements com.nortalix.memo.generated.callback.OnClickListener.Listener {

    /**
     * One include: inside the view in slot 2 it places include_null_view1, whose binding lands in
     * slot 3.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(2, 
            new String[] {"include_null_view1"},
            new int[] {3},
            new int[] {com.nortalix.memo.R.layout.include_null_view1});
        // Slots 4 to 24 hold views found by id; slots 0 to 3 hold the root, the search icon, the
        // include's parent and the nested binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.tv_title_out, 5);
        sViewsWithIds.put(R.id.ll_memo_search, 6);
        sViewsWithIds.put(R.id.ll_tab_container, 7);
        sViewsWithIds.put(R.id.tv_tab_remind, 8);
        sViewsWithIds.put(R.id.tv_tab_memo, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.ll_add, 12);
        sViewsWithIds.put(R.id.tv_finish, 13);
        sViewsWithIds.put(R.id.refreshLayout, 14);
        sViewsWithIds.put(R.id.text_ing, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
        sViewsWithIds.put(R.id.ll_com, 17);
        sViewsWithIds.put(R.id.image_com, 18);
        sViewsWithIds.put(R.id.recyclerView2, 19);
        sViewsWithIds.put(R.id.ll_del, 20);
        sViewsWithIds.put(R.id.item_copy, 21);
        sViewsWithIds.put(R.id.item_finish, 22);
        sViewsWithIds.put(R.id.item_recovery, 23);
        sViewsWithIds.put(R.id.item_delete, 24);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Parent of the included layout; it is held so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback9;

    /**
     * Maps the root into 25 slots before calling the private constructor.
     */
    public FragmentMainMemoNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentMainMemoNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; observed field 0 is the nested binding, registered below
        // by setContainedBinding.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (com.nortalix.memo.databinding.IncludeNullView1Binding) bindings[3]
            , (com.nortalix.common.view.OperateItemView) bindings[21]
            , (com.nortalix.common.view.OperateItemView) bindings[24]
            , (com.nortalix.common.view.OperateItemView) bindings[22]
            , (com.nortalix.common.view.OperateItemView) bindings[23]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.nortalix.lib_common_ui.AutoSwipeRefreshView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            );
        this.ivSearch.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Registers the nested binding so its changes reach onFieldChange as local field 0.
        setContainedBinding(this.includeNullView);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 1);
        // Runs after the relay exists, because the first full bind attaches it to ivSearch.
        invalidateAll();
    }

    /**
     * Bit 0x10 means full rebind. The nested binding is invalidated too, so its views are
     * refreshed in the same pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        includeNullView.invalidateAll();
        requestRebind();
    }

    /**
     * Also reports pending work when only the nested binding has some, because executeBindings
     * runs the nested binding as well.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeNullView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Recognises three variable ids. Any other id returns false and changes nothing, and a value
     * of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.xmlmodel == variableId) {
            setXmlmodel((com.nortalix.memo.model.Memo) variable);
        }
        else if (BR.nullViewVisible == variableId) {
            setNullViewVisible((java.lang.Boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((com.nortalix.lib_base.databinding.OnViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model so getXmlmodel can return it; executeBindings reads no model, and this
     * setter marks no bit and requests no rebind.
     */
    @Override
    public void setXmlmodel(@Nullable com.nortalix.memo.model.Memo Xmlmodel) {
        this.mXmlmodel = Xmlmodel;
    }
    /**
     * Marks bit 0x4, which executeBindings turns into the visibility of the included layout.
     */
    @Override
    public void setNullViewVisible(@Nullable java.lang.Boolean NullViewVisible) {
        this.mNullViewVisible = NullViewVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.nullViewVisible);
        super.requestRebind();
    }
    /**
     * Marks bit 0x8. No view needs re-wiring, because the relay reads mClickListener at click
     * time.
     */
    @Override
    public void setClickListener(@Nullable com.nortalix.lib_base.databinding.OnViewClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    /**
     * Passes the owner down so the included binding uses the same lifecycle as its parent.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeNullView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only the nested binding is tracked, as local field 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeNullView((com.nortalix.memo.databinding.IncludeNullView1Binding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change to all properties of the nested binding marks bit 0x1 and returns true; any
     * other field id returns false.
     */
    private boolean onChangeIncludeNullView(com.nortalix.memo.databinding.IncludeNullView1Binding IncludeNullView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits: 0x1 nested binding changed, 0x4 visibility input changed, 0x8 listener changed, 0x10
     * full rebind. The copy is cleared under the lock, so changes made while binding start a new
     * round.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean nullViewVisible = mNullViewVisible;
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
        int nullViewVisibleViewVISIBLEViewGONE = 0;

        // Example: setNullViewVisible(true) sets 0x4, the 0x14 test matches, the value unboxes to
        // true and the include root becomes VISIBLE. Passing false or null gives GONE, which also
        // removes the view from layout.
        if ((dirtyFlags & 0x14L) != 0) {
            // a null nullViewVisible counts as false
            boolean safeUnboxNullViewVisible = ViewDataBinding.safeUnbox(nullViewVisible);
            if ((dirtyFlags & 0x14L) != 0) {
                if (safeUnboxNullViewVisible) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read nullViewVisible ? View.VISIBLE : View.GONE
            nullViewVisibleViewVISIBLEViewGONE = ((safeUnboxNullViewVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // mCallback9 is final, so attaching it on a full rebind is enough.
        if ((dirtyFlags & 0x10L) != 0) {
            this.ivSearch.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Sets visibility on the included layout's root view, not on its parent in slot 2.
            this.includeNullView.getRoot().setVisibility(nullViewVisibleViewVISIBLEViewGONE);
        }
        // Runs the nested binding's pending work after the parent has set the include's
        // visibility.
        executeBindingsOn(includeNullView);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // With only one relay, the source id is never checked. The listener is read once into a
        // local so the null test and the call use the same reference, and a null listener drops
        // the tap.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onViewClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
