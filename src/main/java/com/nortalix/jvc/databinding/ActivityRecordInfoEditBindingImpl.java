/*
 * Keeps the record-info-edit layout in step with a RecordInfoEditVM and a click proxy by way of
 * bits in mDirtyFlags. Setting either variable, or a change reported by one of the vm's five
 * LiveData, ORs a bit in under the lock and requests a rebind. executeBindings then takes and
 * clears the bits and redraws only the views whose masks they hit. Each LiveData observer has its
 * own local-field slot, 0 to 4, and onFieldChange routes a slot's notice to its bit. Taps reach
 * _internalCallbackOnClick through two OnClickListener objects made once in the constructor.
 */
package com.nortalix.jvc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.nortalix.common.model.ConferenceSummary;
import com.nortalix.common.model.Transcribe;
import com.nortalix.jvc.BR;
import com.nortalix.jvc.R;
import com.nortalix.jvc.activity.RecordInfoEditActivity;
import com.nortalix.jvc.generated.callback.OnClickListener;
import com.nortalix.jvc.vm.RecordInfoEditVM;

/**
 * Binds activity_record_info_edit: the title and time from vm.typeName and vm.time, the edited text
 * from vm.transcribe (transcript mode) or vm.conferenceSummary (summary mode) as vm.isEditTranscribe
 * says, and the cancel and save texts to click.clickCancel and click.clickSave.
 */
public class ActivityRecordInfoEditBindingImpl extends ActivityRecordInfoEditBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views are found by id rather than by binding tag. They fill slots 6-7 of the 8
        // that mapBindings fills.
        sViewsWithIds.put(R.id.cl_top, 6);
        sViewsWithIds.put(R.id.line, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Views with no id are held here, not in the base class; the only thing bound to mboundView1
     * and mboundView3 is a click listener.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView3;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * Final and made once in the constructor, so every full rebind attaches the same two listener
     * objects.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    public ActivityRecordInfoEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 0 is the root LinearLayout, 1 and 3 the clickable texts, 6 and 7 the id-mapped
        // views; slots 2, 4 and 5 go to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRecordInfoEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the local-field count, one observer slot per LiveData, matching indexes 0 to 4 in
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (ConstraintLayout) bindings[6]
            , (EditText) bindings[5]
            , (View) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Clears the binding tags that inflation left on the views, once they are mapped.
        this.etContent.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvTime.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        // Must follow the listener creation: the full rebind it schedules attaches mCallback1 and
        // mCallback2, which would still be null if this ran first.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit and lies in every view mask (0xa1, 0xa4, 0xba and
                // 0x80 itself), so all views are redrawn. Assigning rather than ORing also drops
                // the all-ones start value.
                mDirtyFlags = 0x80L;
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
        // The BR id picks the setter; any other id changes nothing and returns false.
        if (BR.vm == variableId) {
            setVm((RecordInfoEditVM) variable);
        }
        else if (BR.click == variableId) {
            setClick((RecordInfoEditActivity.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable RecordInfoEditVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x20 lies in 0xa1, 0xa4 and 0xba, so a new vm makes the next pass re-read all five
            // LiveData and move their observers onto the new vm's instances.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is outside every mask in executeBindings: the listeners read mClick at tap time.
     */
    public void setClick(@Nullable RecordInfoEditActivity.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot is the index given to updateLiveDataRegistration: 0 typeName, 1
        // isEditTranscribe, 2 time, 3 conferenceSummary, 4 transcribe.
        switch (localFieldId) {
            case 0 :
                return onChangeVmTypeName((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeVmIsEditTranscribe((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeVmTime((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeVmConferenceSummary((MutableLiveData<ConferenceSummary>) object, fieldId);
            case 4 :
                return onChangeVmTranscribe((MutableLiveData<Transcribe>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind follows.
        return false;
    }
    private boolean onChangeVmTypeName(MutableLiveData<String> VmTypeName, int fieldId) {
        // Only a whole-object notice (BR._all) marks the bit; other field ids return false, and
        // true tells the base class a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 hits only mask 0xa1, the tvTitle update.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsEditTranscribe(MutableLiveData<Boolean> VmIsEditTranscribe, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x2 lies in 0xba, so switching mode recomputes the etContent text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTime(MutableLiveData<String> VmTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 hits only mask 0xa4, the tvTime update.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmConferenceSummary(MutableLiveData<ConferenceSummary> VmConferenceSummary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x8 lies in 0xba, so a summary change recomputes etContent even in
                    // transcript mode, when the summary is not the text shown.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmTranscribe(MutableLiveData<Transcribe> VmTranscribe, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x10 lies in 0xba too, so a transcript change in summary mode also triggers
                    // a recompute.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a change arriving mid-pass sets fresh
        // bits and earns another rebind rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<String> vmTypeName = null;
        String vmTypeNameGetValue = null;
        MutableLiveData<Boolean> vmIsEditTranscribe = null;
        Boolean vmIsEditTranscribeGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsEditTranscribeGetValue = false;
        MutableLiveData<String> vmTime = null;
        String vmTimeGetValue = null;
        MutableLiveData<ConferenceSummary> vmConferenceSummary = null;
        ConferenceSummary vmConferenceSummaryGetValue = null;
        String vmConferenceSummaryOnebest = null;
        MutableLiveData<Transcribe> vmTranscribe = null;
        Transcribe vmTranscribeGetValue = null;
        String vmTranscribeOnebest = null;
        String vmIsEditTranscribeVmTranscribeOnebestVmConferenceSummaryOnebest = null;
        // vm is read once, so the whole pass works from one view model even if setVm runs
        // meanwhile.
        RecordInfoEditVM vm = mVm;

        // Mask 0xbf is every LiveData (0x1 to 0x10), vm (0x20) and full rebind (0x80).
        if ((dirtyFlags & 0xbfL) != 0) {


            // 0xa1 = 0x80 | 0x20 | 0x1: full rebind, new vm, or a typeName change.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (vm != null) {
                        // read vm.typeName
                        vmTypeName = vm.typeName;
                    }
                    // Runs even when vmTypeName is null, so slot 0 stops observing the previous
                    // vm's LiveData.
                    updateLiveDataRegistration(0, vmTypeName);


                    if (vmTypeName != null) {
                        // read vm.typeName.getValue()
                        vmTypeNameGetValue = vmTypeName.getValue();
                    }
            }
            // 0xa4 = 0x80 | 0x20 | 0x4: full rebind, new vm, or a time change.
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (vm != null) {
                        // read vm.time
                        vmTime = vm.time;
                    }
                    updateLiveDataRegistration(2, vmTime);


                    if (vmTime != null) {
                        // read vm.time.getValue()
                        vmTimeGetValue = vmTime.getValue();
                    }
            }
            // The text depends on isEditTranscribe (0x2), conferenceSummary (0x8) and transcribe
            // (0x10); both items stay registered, so a later post of either redraws the text.
            if ((dirtyFlags & 0xbaL) != 0) {

                    if (vm != null) {
                        // read vm.isEditTranscribe
                        vmIsEditTranscribe = vm.isEditTranscribe;
                        // read vm.conferenceSummary
                        vmConferenceSummary = vm.conferenceSummary;
                        // read vm.transcribe
                        vmTranscribe = vm.transcribe;
                    }
                    // All three slots are refreshed together, even when only one bit is set, so
                    // they follow the current vm.
                    updateLiveDataRegistration(1, vmIsEditTranscribe);
                    updateLiveDataRegistration(3, vmConferenceSummary);
                    updateLiveDataRegistration(4, vmTranscribe);


                    // A null vm, LiveData or value leaves the Boolean null, which safeUnbox turns
                    // into false, choosing the summary branch.
                    if (vmIsEditTranscribe != null) {
                        // read vm.isEditTranscribe.getValue()
                        vmIsEditTranscribeGetValue = vmIsEditTranscribe.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isEditTranscribe.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsEditTranscribeGetValue = ViewDataBinding.safeUnbox(vmIsEditTranscribeGetValue);
                // Repeats the enclosing mask and adds a branch bit to the local copy: 0x100 for
                // the transcript, 0x200 for the summary. For example, flags 0x80 with
                // isEditTranscribe true become 0x180, so only the transcribe value is read below.
                if((dirtyFlags & 0xbaL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmIsEditTranscribeGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x100L) != 0) {

                // Transcript branch; with no vm, vmTranscribe stays null and so does the text.
                if (vmTranscribe != null) {
                    // read vm.transcribe.getValue()
                    vmTranscribeGetValue = vmTranscribe.getValue();
                }


                // A null Transcribe gives a null onebest, so etContent is set to null text.
                if (vmTranscribeGetValue != null) {
                    // read vm.transcribe.getValue().onebest
                    vmTranscribeOnebest = vmTranscribeGetValue.getOnebest();
                }
        }
        if ((dirtyFlags & 0x200L) != 0) {

                // Summary branch, taken when isEditTranscribe is false or null.
                if (vmConferenceSummary != null) {
                    // read vm.conferenceSummary.getValue()
                    vmConferenceSummaryGetValue = vmConferenceSummary.getValue();
                }


                // A null ConferenceSummary leaves its onebest null.
                if (vmConferenceSummaryGetValue != null) {
                    // read vm.conferenceSummary.getValue().onebest
                    vmConferenceSummaryOnebest = vmConferenceSummaryGetValue.getOnebest();
                }
        }

        // Only the chosen branch's onebest was read; the other stays null and the ternary does not
        // pick it.
        if ((dirtyFlags & 0xbaL) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isEditTranscribe.getValue()) ? vm.transcribe.getValue().onebest : vm.conferenceSummary.getValue().onebest
                vmIsEditTranscribeVmTranscribeOnebestVmConferenceSummaryOnebest = ((androidxDatabindingViewDataBindingSafeUnboxVmIsEditTranscribeGetValue) ? (vmTranscribeOnebest) : (vmConferenceSummaryOnebest));
        }
        // batch finished
        if ((dirtyFlags & 0xbaL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, vmIsEditTranscribeVmTranscribeOnebestVmConferenceSummaryOnebest);
        }
        // Listeners are attached only on a full rebind (0x80), which the constructor's
        // invalidateAll sets.
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
        // Uses the value read under the same mask 0xa4 above.
        if ((dirtyFlags & 0xa4L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, vmTimeGetValue);
        }
        // Example: a typeName post sets 0x1. 0x1 & 0xa1 is nonzero while 0x1 & 0xa4 and 0x1 & 0xba
        // are zero, so only tvTitle is redrawn.
        if ((dirtyFlags & 0xa1L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, vmTypeNameGetValue);
        }
    }
    // Lambda impls
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids come from the constructor: 1 is the cancel text and 2 the save text. With no
        // click set, the tap is ignored.
        switch(sourceId) {
            case 1: {
                // Method info: clickCancel()
                RecordInfoEditActivity.ClickProxy click = mClick;
                // mClick is copied to a local before the check, so the null test and the call use
                // the same reference even if setClick runs in between.
                boolean clickJavaLangObjectNull = false;
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.clickCancel();
                }
                break;
            }
            case 2: {
                // Method info: clickSave()
                RecordInfoEditActivity.ClickProxy click1 = mClick;
                // Same local copy and null check as the cancel case, here before clickSave.
                boolean clickJavaLangObjectNull1 = false;
                // click != null
                clickJavaLangObjectNull1 = (click1) != (null);
                if (clickJavaLangObjectNull1) {
                    click1.clickSave();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.typeName
        flag 1 (0x2L): vm.isEditTranscribe
        flag 2 (0x4L): vm.time
        flag 3 (0x8L): vm.conferenceSummary
        flag 4 (0x10L): vm.transcribe
        flag 5 (0x20L): vm
        flag 6 (0x40L): click
        flag 7 (0x80L): null
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(vm.isEditTranscribe.getValue()) ? vm.transcribe.getValue().onebest : vm.conferenceSummary.getValue().onebest
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(vm.isEditTranscribe.getValue()) ? vm.transcribe.getValue().onebest : vm.conferenceSummary.getValue().onebest
    flag mapping end*/
    //end
}
