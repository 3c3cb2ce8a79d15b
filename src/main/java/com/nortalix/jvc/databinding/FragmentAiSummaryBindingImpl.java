/*
 * Binds the fragment_ai_summary views to five variables and forwards their clicks. Each setter
 * stores its value, ORs a bit into mDirtyFlags, notifies the property id and requests a rebind.
 * executeBindings later takes and clears the mask under the lock and reruns only the view updates
 * whose bits are set. The bits are 0x1 isBigText, 0x2 question, 0x4 clickListener, 0x8 isAsking,
 * 0x10 isLarge and 0x20 full refresh. Ten click callbacks and two text watchers are attached on
 * the full refresh; clicks funnel through _internalCallbackOnClick to mClickListener, and typing
 * in either edit field flows back through setQuestion.
 */
package com.nortalix.jvc.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.nortalix.jvc.R;

public class FragmentAiSummaryBindingImpl extends FragmentAiSummaryBinding implements com.nortalix.jvc.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has nothing to resolve beyond this layout's own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 16 to 30 of the bindings array. Slots 0 to 15 belong to views
        // that carry binding expressions and are found by their tags, which is why the constructor
        // clears those tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view, 16);
        sViewsWithIds.put(R.id.tv_title, 17);
        sViewsWithIds.put(R.id.ll_creating, 18);
        sViewsWithIds.put(R.id.iv_creating, 19);
        sViewsWithIds.put(R.id.tv_creating, 20);
        sViewsWithIds.put(R.id.cl_guide, 21);
        sViewsWithIds.put(R.id.tv_guide_title, 22);
        sViewsWithIds.put(R.id.tv_guide_desc, 23);
        sViewsWithIds.put(R.id.recyclerview, 24);
        sViewsWithIds.put(R.id.rcv_audios, 25);
        sViewsWithIds.put(R.id.tab_topics, 26);
        sViewsWithIds.put(R.id.rl_ai, 27);
        sViewsWithIds.put(R.id.v_holder, 28);
        sViewsWithIds.put(R.id.v_holder_duplicate, 29);
        sViewsWithIds.put(R.id.ll_del, 30);
    }
    /**
     * The view in slot 9 has no field in the base class, so it is kept here; its visibility
     * follows isAsking.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final View.OnClickListener mCallback1;
    /**
     * Each callback is tied to the source id equal to its number, which _internalCallbackOnClick
     * receives on a click.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback10;

    /**
     * Two-way binding for etAi: reads its current text and passes it to setQuestion. That marks
     * bit 0x2, so the next pass writes the same text into etAiDuplicate and keeps both fields in
     * step. The adapter's setText leaves a field alone when its content already matches, so the
     * echo back into etAi does not loop.
     */
    private InverseBindingListener etAiTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.question
            //         is data.setQuestion((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAi);
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.question
            java.lang.String dataQuestion = mQuestion;
            // data
            com.nortalix.jvc.databinding.FragmentAiSummaryBindingImpl data = FragmentAiSummaryBindingImpl.this;
            // data.setQuestion((java.lang.String) callbackArg_0)
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setQuestion(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same write-back as etAiTextChanged but reading etAiDuplicate, so typing in either field
     * updates mQuestion and, after the rebind, the other field.
     */
    private InverseBindingListener etAiDuplicateTextChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of data.question
            //         is data.setQuestion((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etAiDuplicate);
            // data
            com.nortalix.jvc.databinding.FragmentAiSummaryBindingImpl data = FragmentAiSummaryBindingImpl.this;
            // data != null
            boolean dataJavaLangObjectNull = false;
            // data.question
            java.lang.String dataQuestion = mQuestion;
            // data.setQuestion((java.lang.String) callbackArg_0)
            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {
                data.setQuestion(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the mask to 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentAiSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 slots: indexes 0 to 15 for views with binding expressions and 16 to 30 from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentAiSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no variable is an observable object; onFieldChange therefore
        // has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[13]
            , (com.nortalix.common.view.OperateItemView) bindings[15]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[27]
            , (com.google.android.material.tabs.TabLayout) bindings[26]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[16]
            );
        // The tags on bound views only served to locate them during mapBindings, so they are
        // cleared to leave the views' tag slots free.
        this.cl.setTag(null);
        this.etAi.setTag(null);
        this.etAiDuplicate.setTag(null);
        this.itemDelete.setTag(null);
        this.ivGenerateOperate.setTag(null);
        this.ivMax.setTag(null);
        this.ivMin.setTag(null);
        this.ivSend.setTag(null);
        this.ivSendDuplicate.setTag(null);
        this.ivStop.setTag(null);
        this.llBigText.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rl.setTag(null);
        this.tvExit.setTag(null);
        this.tvFinish.setTag(null);
        this.tvReport.setTag(null);
        // Stores this binding on the root view so a later lookup of the root's binding returns
        // this instance.
        setRootTag(root);
        // listeners
        mCallback5 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 5);
        // Each callback holds this binding and its source id and calls back into
        // _internalCallbackOnClick; none is attached to a view before the first binding pass.
        mCallback3 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 10);
        mCallback8 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 8);
        mCallback6 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 7);
        mCallback9 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 9);
        mCallback1 = new com.nortalix.jvc.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass, which wires the listeners and pushes every variable's
        // initial value, all null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every update block in executeBindings tests a mask that
                // includes 0x20, so this one bit reruns all of them and any earlier bits would be
                // redundant.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, a full refresh included, means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The ids match the ones each setter passes to notifyPropertyChanged, for example 3 for
     * isBigText and 11 for question. A value of the wrong type makes the cast throw
     * ClassCastException, and an unknown id returns false without touching anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setIsBigText((java.lang.Boolean) variable);
        }
        else if (11 == variableId) {
            setQuestion((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setClickListener((com.nortalix.lib_base.databinding.OnViewClickListener) variable);
        }
        else if (2 == variableId) {
            setIsAsking((java.lang.Boolean) variable);
        }
        else if (8 == variableId) {
            setIsLarge((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 reruns only the cl and llBigText visibility update on the next pass.
     */
    @Override
    public void setIsBigText(@Nullable java.lang.Boolean IsBigText) {
        this.mIsBigText = IsBigText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x2 rewrites the text of both edit fields; a null question is passed to the adapter as
     * is.
     */
    @Override
    public void setQuestion(@Nullable java.lang.String Question) {
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * No update block tests bit 0x4 alone: the callbacks read mClickListener when a click happens,
     * so a new listener takes effect without any view change.
     */
    @Override
    public void setClickListener(@Nullable com.nortalix.lib_base.databinding.OnViewClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x8 reruns the etAi and slot 9 visibility update.
     */
    @Override
    public void setIsAsking(@Nullable java.lang.Boolean IsAsking) {
        this.mIsAsking = IsAsking;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x10 reruns the ivSendDuplicate visibility update.
     */
    @Override
    public void setIsLarge(@Nullable java.lang.Boolean IsLarge) {
        this.mIsLarge = IsLarge;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Returns false for every field because no observable fields are registered with the base
     * class.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under the lock, so a setter running during this pass sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once, so a pass uses one consistent value even if a setter runs
        // meanwhile.
        java.lang.Boolean isBigText = mIsBigText;
        java.lang.String question = mQuestion;
        com.nortalix.lib_base.databinding.OnViewClickListener clickListener = mClickListener;
        java.lang.Boolean isAsking = mIsAsking;
        int isAskingViewINVISIBLEViewVISIBLE = 0;
        java.lang.Boolean isLarge = mIsLarge;
        int androidxDatabindingViewDataBindingSafeUnboxIsBigTextViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsBigText = false;
        int isAskingViewVISIBLEViewGONE = 0;
        int isLargeViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxIsBigTextViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLarge = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsAsking = false;

        // Example: after setIsBigText(true) the mask is 0x1, and 0x1 & 0x21 is nonzero, so this
        // block runs. safeUnbox gives true, so cl becomes GONE and llBigText VISIBLE. With null,
        // safeUnbox gives false and the two swap.
        if ((dirtyFlags & 0x21L) != 0) {
                    // read isBigText
                    androidxDatabindingViewDataBindingSafeUnboxIsBigText = androidx.databinding.ViewDataBinding.safeUnbox(isBigText);
                    if((dirtyFlags & 0x21L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxIsBigText) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                    }
                        // read isBigText ? View.VISIBLE : View.GONE
                        androidxDatabindingViewDataBindingSafeUnboxIsBigTextViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsBigText) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read isBigText ? View.GONE : View.VISIBLE
                        androidxDatabindingViewDataBindingSafeUnboxIsBigTextViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsBigText) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // isAsking true hides etAi with INVISIBLE, which keeps its space in the layout, and shows
        // the slot 9 view. False or null shows etAi and removes the slot 9 view with GONE.
        if ((dirtyFlags & 0x28L) != 0) {
                    // read isAsking
                    androidxDatabindingViewDataBindingSafeUnboxIsAsking = androidx.databinding.ViewDataBinding.safeUnbox(isAsking);
                    if((dirtyFlags & 0x28L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxIsAsking) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                        }
                    }
                        // read isAsking ? View.INVISIBLE : View.VISIBLE
                        isAskingViewINVISIBLEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsAsking) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                        // read isAsking ? View.VISIBLE : View.GONE
                        isAskingViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsAsking) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // isLarge true removes ivSendDuplicate with GONE; false or null shows it.
        if ((dirtyFlags & 0x30L) != 0) {
                    // read isLarge
                    androidxDatabindingViewDataBindingSafeUnboxIsLarge = androidx.databinding.ViewDataBinding.safeUnbox(isLarge);
                    if((dirtyFlags & 0x30L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxIsLarge) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                        // read isLarge ? View.GONE : View.VISIBLE
                        isLargeViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsLarge) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.cl.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsBigTextViewGONEViewVISIBLE);
            this.llBigText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsBigTextViewVISIBLEViewGONE);
        }
        // The same question is written to both fields, so they show identical text after any pass
        // that includes bit 0x2.
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAi, question);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etAiDuplicate, question);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.etAi.setVisibility(isAskingViewINVISIBLEViewVISIBLE);
            this.mboundView9.setVisibility(isAskingViewVISIBLEViewGONE);
        }
        // Only the full-refresh bit reaches this block, so watchers and click listeners are
        // attached once per invalidateAll rather than on every variable change.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAi, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAiTextChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etAiDuplicate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etAiDuplicateTextChanged);
            // Source ids by view: 1 tvReport, 2 tvFinish, 3 tvExit, 4 ivGenerateOperate, 5 ivMax,
            // 6 ivSend, 7 ivStop, 8 ivMin, 9 ivSendDuplicate, 10 itemDelete. The listener itself
            // receives only the clicked view, not the id.
            this.itemDelete.setOnClickListener(mCallback10);
            this.ivGenerateOperate.setOnClickListener(mCallback4);
            this.ivMax.setOnClickListener(mCallback5);
            this.ivMin.setOnClickListener(mCallback8);
            this.ivSend.setOnClickListener(mCallback6);
            this.ivSendDuplicate.setOnClickListener(mCallback9);
            this.ivStop.setOnClickListener(mCallback7);
            this.tvExit.setOnClickListener(mCallback3);
            this.tvFinish.setOnClickListener(mCallback2);
            this.tvReport.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.ivSendDuplicate.setVisibility(isLargeViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // every click source from 1 to 10 is forwarded to the click listener
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10: {
                // data.clickListener
                com.nortalix.lib_base.databinding.OnViewClickListener dataClickListener = mClickListener;
                // The listener is read when the click happens, so the latest one set is used, and
                // a null listener turns the click into a no-op.
                boolean dataClickListenerJavaLangObjectNull = false;

                dataClickListenerJavaLangObjectNull = (dataClickListener) != (null);
                if (dataClickListenerJavaLangObjectNull) {


                    dataClickListener.onViewClick(callbackArg_0);
                }
                break;
            }
            // Ids outside 1 to 10 are ignored.
            default:
                break;
        }
    }
}
