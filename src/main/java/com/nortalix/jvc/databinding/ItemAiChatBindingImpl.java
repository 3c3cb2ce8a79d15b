/*
 * Holds direct references to 22 views of a row layout, looked up by id, with no data bound to any
 * of them. The public constructor has mapBindings collect the root and the 22 id views into a
 * 23-slot array. The private constructor passes those views to the superclass and tags the root. A
 * dirty-flag word, read and written under the object's lock, follows the usual rebind steps, but
 * executeBindings writes nothing to the views, so the flags only report whether a pass is pending.
 */
package com.nortalix.jvc.databinding;
import com.nortalix.jvc.R;
import com.nortalix.jvc.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;
@SuppressWarnings("unchecked")
public class ItemAiChatBindingImpl extends ItemAiChatBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the bindings array; slot 0 is taken by the root, so the ids
        // fill slots 1 to 22.
        sViewsWithIds.put(R.id.tv_background, 1);
        sViewsWithIds.put(R.id.ll_question_select, 2);
        sViewsWithIds.put(R.id.iv_question_select, 3);
        sViewsWithIds.put(R.id.tv_question, 4);
        sViewsWithIds.put(R.id.ll_answer_select, 5);
        sViewsWithIds.put(R.id.iv_answer_select, 6);
        sViewsWithIds.put(R.id.ll_base_on_files, 7);
        sViewsWithIds.put(R.id.ll_creating, 8);
        sViewsWithIds.put(R.id.iv_creating, 9);
        sViewsWithIds.put(R.id.ll_answer, 10);
        sViewsWithIds.put(R.id.tv_answer, 11);
        sViewsWithIds.put(R.id.rl_img, 12);
        sViewsWithIds.put(R.id.iv_img, 13);
        sViewsWithIds.put(R.id.ll_todo, 14);
        sViewsWithIds.put(R.id.tv_todo_prefix, 15);
        sViewsWithIds.put(R.id.tv_hint, 16);
        sViewsWithIds.put(R.id.ic_edit, 17);
        sViewsWithIds.put(R.id.ic_copy, 18);
        sViewsWithIds.put(R.id.ic_refresh, 19);
        sViewsWithIds.put(R.id.ic_download, 20);
        sViewsWithIds.put(R.id.ic_share, 21);
        sViewsWithIds.put(R.id.v_answer_select, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemAiChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the root plus the 22 ids above, one past the highest slot, 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ItemAiChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass in its parameter order, not slot order, so bindings[18] comes
        // first. Each cast has to match the real view type or construction throws
        // ClassCastException. The 0 means no observable fields are tracked, which is why
        // onFieldChange handles none.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[22]
            );
        // Slot 0 is the root LinearLayout; clearing its tag removes the marker mapBindings used to
        // find it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can return it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only defined flag; setting it marks a pending pass, which
                // requestRebind then schedules.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true from construction until the first executeBindings, because the field
            // starts with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing, since the class keeps no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so no field change ever requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a flag set meanwhile from being lost; no
            // view is written afterwards, so a pass only resets the pending state.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
