/*
 * Concrete binding that keeps the views of activity_set_fontsize in step with the view model's
 * nowSelected LiveData and sends row clicks on to the click proxy. Setters and LiveData change
 * events set bits in mDirtyFlags and request a rebind. executeBindings then reads nowSelected,
 * where 0, 1 or 2 picks which check image is visible and which label is colored home_txt rather
 * than gray_3. The three row listeners all feed _internalCallbackOnClick, which maps each row to
 * an index for clickIndex. The LiveData is observed under local field ID 0, and each time it is
 * rebound the observer moves to the view model's current instance.
 */
package com.nortalix.set.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.set.BR;
import com.nortalix.set.R;
import com.nortalix.set.activity.SetFontSizeActivity;
import com.nortalix.set.generated.callback.OnClickListener;
import com.nortalix.set.vm.SetFontSizeVM;

public class ActivitySetFontsizeBindingImpl extends ActivitySetFontsizeBinding implements OnClickListener.Listener {

    /**
     * No included sub-layouts, so the bindings array is filled only from this layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps plain view IDs to slots in the bindings array for views that carry no expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These put the title view and the two divider lines into slots 10–12; slots 0–9 hold the
        // root and the views that have expressions, so the indices in the private constructor must
        // match these numbers.
        sViewsWithIds.put(R.id.title_view, 10);
        sViewsWithIds.put(R.id.line_standard, 11);
        sViewsWithIds.put(R.id.line_larger, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Listener for the rlLarge row, with source ID 3.
     */
    @Nullable
    private final View.OnClickListener mCallback3;
    /**
     * Listener for the rlStandard row, with source ID 1.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    public ActivitySetFontsizeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, covering slots 0 through 12 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySetFontsizeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves one observed field, the nowSelected LiveData, which is tracked
        // under local ID 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[9]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (View) bindings[12]
            , (View) bindings[11]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[1]
            , (HeadTitleLinearView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        // Clears the tags that mapBindings read to find these views, so the views no longer carry
        // those markers.
        this.ivLarge.setTag(null);
        this.ivLarger.setTag(null);
        this.ivStandard.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlLarge.setTag(null);
        this.rlLarger.setTag(null);
        this.rlStandard.setTag(null);
        this.tvEnglish.setTag(null);
        this.tvSimplifiedChinese.setTag(null);
        this.tvTraditionalChinese.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Schedules the first pass with bit 0x8, which both computes the row state and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the all-ones initial value is replaced, and because 0x8
                // lies inside the 0xb mask a full recompute still follows.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a change that arrived during a bind, counts as
            // pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for IDs this layout does not declare, so a caller can tell that the
        // variable belongs to another binding.
        if (BR.vm == variableId) {
            setVm((SetFontSizeVM) variable);
        }
        else if (BR.click == variableId) {
            setClick((SetFontSizeActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable SetFontSizeVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 is within the 0xb mask, so a new view model re-reads nowSelected and moves
            // the LiveData registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setClick(@Nullable SetFontSizeActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x4 lies outside every mask tested in executeBindings, so replacing the proxy
            // recomputes nothing; the click callbacks read mClick at click time, so the new proxy
            // still takes effect.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ID 0 is the slot passed to updateLiveDataRegistration for vm.nowSelected; other
        // IDs are not observed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmNowSelected((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmNowSelected(MutableLiveData<Integer> VmNowSelected, int fieldId) {
        // Only a whole-value change (BR._all) marks the binding dirty, and returning true lets the
        // base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and clears them under the lock, so a change arriving while views are
            // updated sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<Integer> vmNowSelected = null;
        int ivLargeVisibility = 0;
        Integer vmNowSelectedGetValue = null;
        SetFontSizeVM vm = mVm;
        int vmNowSelectedValue = 0;
        boolean vmNowSelectedIsStandard = false;
        boolean vmNowSelectedIsLarger = false;
        boolean vmNowSelectedIsLarge = false;
        int ivStandardVisibility = 0;
        int ivLargerVisibility = 0;
        int tvEnglishTextColor = 0;
        int tvSimplifiedChineseTextColor = 0;
        int tvTraditionalChineseTextColor = 0;

        // 0xb is 0x1 | 0x2 | 0x8, so the selection is recomputed when nowSelected changes, when
        // the view model is replaced or on a full invalidate.
        if ((dirtyFlags & 0xbL) != 0) {



                if (vm != null) {
                    // read vm.nowSelected
                    vmNowSelected = vm.nowSelected;
                }
                // With a null vm this passes null, which drops any earlier LiveData observer.
                updateLiveDataRegistration(0, vmNowSelected);


                if (vmNowSelected != null) {
                    // read vm.nowSelected.getValue()
                    vmNowSelectedGetValue = vmNowSelected.getValue();
                }
                // read safeUnbox(vm.nowSelected.getValue())
                vmNowSelectedValue = ViewDataBinding.safeUnbox(vmNowSelectedGetValue);
                // read safeUnbox(vm.nowSelected.getValue())==0
                vmNowSelectedIsStandard = (vmNowSelectedValue) == (0);
                // read safeUnbox(vm.nowSelected.getValue())==1
                vmNowSelectedIsLarger = (vmNowSelectedValue) == (1);
                // read safeUnbox(vm.nowSelected.getValue())==2
                vmNowSelectedIsLarge = (vmNowSelectedValue) == (2);
            // Bits 4–15 record each comparison's outcome as listed in the flag mapping; only bits
            // 0–3 are tested later in this method.
            if((dirtyFlags & 0xbL) != 0) {
                if(vmNowSelectedIsStandard) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(vmNowSelectedIsLarger) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(vmNowSelectedIsLarge) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }


                // read (safeUnbox(vm.nowSelected.getValue())==0) ? @color/home_txt : @color/gray_3
                tvSimplifiedChineseTextColor = getColorFromResource(tvSimplifiedChinese, vmNowSelectedIsStandard ? R.color.home_txt : R.color.gray_3);
                // read (safeUnbox(vm.nowSelected.getValue())==1) ? @color/home_txt : @color/gray_3
                tvTraditionalChineseTextColor = getColorFromResource(tvTraditionalChinese, vmNowSelectedIsLarger ? R.color.home_txt : R.color.gray_3);

            // For values 0–2 exactly one check image is visible; any other value, such as 3, hides
            // all three and leaves every label gray_3.
            ivStandardVisibility = vmNowSelectedIsStandard ? View.VISIBLE : View.GONE;
            ivLargerVisibility = vmNowSelectedIsLarger ? View.VISIBLE : View.GONE;
            ivLargeVisibility = vmNowSelectedIsLarge ? View.VISIBLE : View.GONE;
            tvEnglishTextColor = getColorFromResource(tvEnglish, vmNowSelectedIsLarge ? R.color.home_txt : R.color.gray_3);
        }
        // Views are touched only when the values above were recomputed, which keeps the defaults
        // of 0 from being written over real state.
        if ((dirtyFlags & 0xbL) != 0) {

            this.ivLarge.setVisibility(ivLargeVisibility);
            this.ivLarger.setVisibility(ivLargerVisibility);
            this.ivStandard.setVisibility(ivStandardVisibility);
            this.tvEnglish.setTextColor(tvEnglishTextColor);
            this.tvSimplifiedChinese.setTextColor(tvSimplifiedChineseTextColor);
            this.tvTraditionalChinese.setTextColor(tvTraditionalChineseTextColor);
        }
        // Listeners are attached only on a full invalidate, because the listener objects never
        // change and read mClick lazily.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rlLarge.setOnClickListener(mCallback3);
            this.rlLarger.setOnClickListener(mCallback2);
            this.rlStandard.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ID maps to index: 1 (rlStandard) sends 0, 2 (rlLarger) sends 1 and 3 (rlLarge)
        // sends 2, matching the nowSelected values that drive the views.
        switch(sourceId) {
            case 1: {
                // Method info: clickIndex(int)
                SetFontSizeActivity.ClickProxy click = mClick;
                // A click while no proxy is set does nothing.
                boolean clickJavaLangObjectNull = false;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.clickIndex(0);
                }
                break;
            }
            case 2: {
                // Method info: clickIndex(int)
                SetFontSizeActivity.ClickProxy click1 = mClick;
                // Same null guard for the rlLarger row.
                boolean clickJavaLangObjectNull1 = false;
                // click != null
                clickJavaLangObjectNull1 = (click1) != (null);
                if (clickJavaLangObjectNull1) {
                    click1.clickIndex(1);
                }
                break;
            }
            case 3: {
                // Method info: clickIndex(int)
                SetFontSizeActivity.ClickProxy click2 = mClick;
                // Same null guard for the rlLarge row.
                boolean clickJavaLangObjectNull2 = false;
                // click != null
                clickJavaLangObjectNull2 = (click2) != (null);
                if (clickJavaLangObjectNull2) {
                    click2.clickIndex(2);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.nowSelected
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(vm.nowSelected.getValue())==1 is false
        flag 5 (0x20L): safeUnbox(vm.nowSelected.getValue())==1 is true
        flag 6 (0x40L): safeUnbox(vm.nowSelected.getValue())==1 is false
        flag 7 (0x80L): safeUnbox(vm.nowSelected.getValue())==1 is true
        flag 8 (0x100L): safeUnbox(vm.nowSelected.getValue())==2 is false
        flag 9 (0x200L): safeUnbox(vm.nowSelected.getValue())==2 is true
        flag 10 (0x400L): safeUnbox(vm.nowSelected.getValue())==0 is false
        flag 11 (0x800L): safeUnbox(vm.nowSelected.getValue())==0 is true
        flag 12 (0x1000L): safeUnbox(vm.nowSelected.getValue())==2 is false
        flag 13 (0x2000L): safeUnbox(vm.nowSelected.getValue())==2 is true
        flag 14 (0x4000L): safeUnbox(vm.nowSelected.getValue())==0 is false
        flag 15 (0x8000L): safeUnbox(vm.nowSelected.getValue())==0 is true
      flag mapping end*/
}
