/*
 * Connects the six clickable views of include_recommend_share to a single click listener variable.
 * The constructor finds the views, makes one numbered callback per view and marks everything
 * dirty; the first executeBindings then attaches the callbacks. Every later click goes through
 * _internalCallbackOnClick, which reads mClickListener at that moment, so changing the listener
 * needs no rebinding of the views.
 */
package com.nortalix.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortalix.common.BR;
import com.nortalix.common.R;
import com.nortalix.common.generated.callback.OnClickListener;
import com.nortalix.lib_base.databinding.OnViewClickListener;

/**
 * Binding for include_recommend_share. The clickable views are found by their tags: binding_1
 * cl_share_url, binding_2 cl_wechat, binding_3 cl_circle, binding_4 cl_qq, binding_5 tv_toshare and
 * binding_6 btn_close; each forwards its clicks to clickListener. cl1_share is found by id.
 */
@SuppressWarnings("unchecked")
public class IncludeRecommendShareBindingImpl extends IncludeRecommendShareBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cl1_share carries no binding tag, so it is located by id and stored in slot 7, one past
        // the views found by tag; mapBindings below is therefore sized 8.
        sViewsWithIds.put(R.id.cl1_share, 7);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Bit 0x1 marks a new clickListener and bit 0x2 a full rebind. executeBindings acts only on
     * 0x2, because the listener is read at click time rather than copied into the views.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;

    public IncludeRecommendShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private IncludeRecommendShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots go in the order the base constructor expects, not in slot order: 6 btnClose, 7
        // cl1Share, 3 clCircle, 4 clQq, 1 clShareUrl, 2 clWechat and 5 tvToshare.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[5]
            );
        // Once the views have been matched by their tags, each tag is set back to null so the
        // views carry nothing left over from the lookup.
        this.btnClose.setTag(null);
        this.clCircle.setTag(null);
        this.clQq.setTag(null);
        this.clShareUrl.setTag(null);
        this.clWechat.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvToshare.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Each callback's number is the sourceId that reaches _internalCallbackOnClick, and it
        // matches the tag number of the view it will be attached to.
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        // Setting 0x2 makes the first executeBindings attach all six click callbacks; until that
        // pass runs, the views have no click listeners.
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
            // Any set bit counts as pending, including 0x1 from setClickListener, even though that
            // bit alone leads executeBindings to change nothing.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.clickListener belongs to this layout. Any other id returns false and leaves the
        // binding unchanged, so the caller can tell the variable was not taken; a value of the
        // wrong type for that id fails in the cast.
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
        this.mClickListener = ClickListener;
        synchronized(this) {
            // The flags change under the instance lock that executeBindings also takes. A set that
            // races with a binding pass is therefore either taken into that pass or left for the
            // next one.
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
        synchronized(this) {
            // The flags are copied and cleared in one locked step, so anything flagged while the
            // views are updated lands in the fresh mDirtyFlags for the following pass instead of
            // being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.clShareUrl.setOnClickListener(mCallback1);
            this.clWechat.setOnClickListener(mCallback2);
            this.clCircle.setOnClickListener(mCallback3);
            this.clQq.setOnClickListener(mCallback4);
            this.tvToshare.setOnClickListener(mCallback5);
            this.btnClose.setOnClickListener(mCallback6);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Every source passes the clicked view to clickListener when one is set.
        switch(sourceId) {
            case 1: {
                // The field is read into a local once, so a listener cleared between the null
                // check and the call cannot cause a NullPointerException. With no listener set,
                // the click does nothing.
                OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                OnViewClickListener clickListener = mClickListener;
                boolean clickListenerJavaLangObjectNull = (clickListener) != (null);
                if (clickListenerJavaLangObjectNull) {
                    clickListener.onViewClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
