/*
 * Concrete binding for R.layout.activity_set_new_pwd that maps six views into a slot array and
 * sends clicks on three of them, ll, ivBack and tvDone, to one shared OnViewClickListener. Each of
 * those views gets an OnClickListener with its own source id from 1 to 3, and
 * _internalCallbackOnClick forwards the clicked view for any of them. invalidateAll raises 0x2L so
 * the next executeBindings attaches the callbacks; setClickListener raises only 0x1L, and because
 * callbacks read mClickListener when clicked, a new listener applies at once.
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
import com.nortalix.lib_common_ui.PowerfulEditText;

@SuppressWarnings("unchecked")
public class ActivitySetNewPwdBindingImpl extends ActivitySetNewPwdBinding implements OnClickListener.Listener {

    /**
     * Null because the layout is mapped without included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 3 to 5, sized to the 6 passed to mapBindings. Slot 0 is the root, passed
        // as ll, and slots 1 and 2 hold ivBack and tvDone, which mapBindings fills without an
        // entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_reg_title, 3);
        sViewsWithIds.put(R.id.et_pwd, 4);
        sViewsWithIds.put(R.id.et_pwd_confirm, 5);
    }

    /**
     * Bit 0x1L marks a changed listener and 0x2L a full invalidation; executeBindings acts on 0x2L
     * only.
     */
    private long mDirtyFlags = -1L;
    /**
     * Source ids: mCallback23 has 1, mCallback24 has 2 and mCallback25 has 3.
     */
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback25;

    public ActivitySetNewPwdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySetNewPwdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PowerfulEditText) bindings[4]
            , (PowerfulEditText) bindings[5]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Clears the tags of the three clickable views after mapping, then setRootTag attaches
        // this binding to root.
        this.ivBack.setTag(null);
        this.ll.setTag(null);
        this.tvDone.setTag(null);
        setRootTag(root);
        // Built after super() because they take this, and before invalidateAll so the first pass
        // can attach them.
        mCallback25 = new OnClickListener(this, 3);
        mCallback23 = new OnClickListener(this, 1);
        mCallback24 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1L; the 0x2L pass reattaches all three callbacks anyway.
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
        // Any id other than clickListener returns false; a value of the wrong type fails the cast.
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
        // Only 0x1L is raised, so existing callbacks stay attached and simply see the new value on
        // their next click.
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
        // Copies and clears the flags under the lock so changes made during the pass schedule
        // another instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnViewClickListener clickListener = mClickListener;

        // Example: after construction dirtyFlags is 0x2L, so ll gets mCallback23, ivBack gets
        // mCallback24 and tvDone gets mCallback25; a pass caused only by setClickListener has 0x1L
        // and leaves them untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ivBack.setOnClickListener(mCallback24);
            this.ll.setOnClickListener(mCallback23);
            this.tvDone.setOnClickListener(mCallback25);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Every case reads mClickListener when the click happens and does nothing while it is
        // null. All three pass the clicked view unchanged, so the listener distinguishes ll,
        // ivBack and tvDone by the view itself.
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
        }
    }
}
