/*
 * Concrete binding for R.layout.activity_safe_check that maps the layout's views into a
 * fourteen-slot array and routes clicks on four of them to one shared OnViewClickListener. Each of
 * the four views gets its own OnClickListener carrying a source id from 1 to 4, and
 * _internalCallbackOnClick switches on that id and forwards the clicked view. mDirtyFlags links
 * the setters to executeBindings. invalidateAll raises 0x2L, which attaches the four callbacks on
 * the next pass, while setClickListener raises only 0x1L. Because callbacks read mClickListener at
 * click time, changing the listener needs no reattachment.
 */
package com.nortalix.account.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortalix.account.BR;
import com.nortalix.account.R;
import com.nortalix.account.generated.callback.OnClickListener;
import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.lib_common_ui.PowerfulEditText;

@SuppressWarnings("unchecked")
public class ActivitySafeCheckBindingImpl extends ActivitySafeCheckBinding implements OnClickListener.Listener {

    /**
     * Null because the layout is mapped without included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 5 to 13. Slot 0 is the root, and slots 1 to 4 hold phoneType, tvCode,
        // tvCheck and tvLoginOther, which mapBindings fills without an entry here; those four are
        // the views that receive click callbacks.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 5);
        sViewsWithIds.put(R.id.cl_phone_email, 6);
        sViewsWithIds.put(R.id.iv_icon, 7);
        sViewsWithIds.put(R.id.tv_phone_title, 8);
        sViewsWithIds.put(R.id.tv_success_time, 9);
        sViewsWithIds.put(R.id.cl_phone_email_first, 10);
        sViewsWithIds.put(R.id.phone_et, 11);
        sViewsWithIds.put(R.id.line_account, 12);
        sViewsWithIds.put(R.id.et_code, 13);
    }

    /**
     * Bit 0x1L marks a changed click listener and bit 0x2L a full invalidation; executeBindings
     * changes views only for 0x2L.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Each callback carries a source id: mCallback19 has 1, mCallback20 has 2, mCallback21 has 3
     * and mCallback22 has 4; _internalCallbackOnClick switches on that id.
     */
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback22;

    public ActivitySafeCheckBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySafeCheckBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[10]
            , (PowerfulEditText) bindings[13]
            , (ImageView) bindings[7]
            , (View) bindings[12]
            , (PowerfulEditText) bindings[11]
            , (TextView) bindings[1]
            , (HeadTitleLinearView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        // mapBindings always places the root in slot 0.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags of the root and the four id-less views after mapping; setRootTag then
        // attaches this binding to root so later bind calls find it.
        this.mboundView0.setTag(null);
        this.phoneType.setTag(null);
        this.tvCheck.setTag(null);
        this.tvCode.setTag(null);
        this.tvLoginOther.setTag(null);
        setRootTag(root);
        // The callbacks are created after super() because they take this, and before invalidateAll
        // so the first binding pass can attach them.
        mCallback21 = new OnClickListener(this, 3);
        mCallback22 = new OnClickListener(this, 4);
        mCallback19 = new OnClickListener(this, 1);
        mCallback20 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2L rather than ORing it, so a pending 0x1L is replaced; the 0x2L
                // branch reattaches every callback anyway.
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
        // Only the clickListener variable id is accepted; any other id returns false so the caller
        // knows the variable does not belong to this layout. A value of the wrong type fails the
        // cast.
        if (BR.clickListener == variableId) {
            setClickListener((OnViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable OnViewClickListener ClickListener) {
        // Stored before flagging, so any pass or click after this sees the new value. Only 0x1L is
        // raised, so the views keep their existing callbacks; those callbacks read this field on
        // every click.
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change made while views are updated
        // marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnViewClickListener clickListener = mClickListener;

        // Example: the first pass after construction has dirtyFlags 0x2L, so all four views get
        // their callbacks; a later pass caused only by setClickListener has 0x1L, 0x1L & 0x2L is
        // 0, and nothing is reattached.
        if ((dirtyFlags & 0x2L) != 0) {
            this.phoneType.setOnClickListener(mCallback19);
            this.tvCheck.setOnClickListener(mCallback21);
            this.tvCode.setOnClickListener(mCallback20);
            this.tvLoginOther.setOnClickListener(mCallback22);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Every case reads mClickListener when the click happens and calls it only if non-null, so
        // a click before a listener is set, or after it is cleared, does nothing. All four cases
        // pass the clicked view as received, so the listener tells the sources apart by the view.
        switch(sourceId) {
            case 1: {
                OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                OnViewClickListener clickListener_1 = mClickListener;
                boolean clickListenerJavaLangObjectNull_1 = (clickListener_1) != (null);
                if (clickListenerJavaLangObjectNull_1) {
                    clickListener_1.onViewClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                OnViewClickListener clickListener_2 = mClickListener;
                boolean clickListenerJavaLangObjectNull_2 = (clickListener_2) != (null);
                if (clickListenerJavaLangObjectNull_2) {
                    clickListener_2.onViewClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                OnViewClickListener clickListener_3 = mClickListener;
                boolean clickListenerJavaLangObjectNull_3 = (clickListener_3) != (null);
                if (clickListenerJavaLangObjectNull_3) {
                    clickListener_3.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
