package com.nortalix.jvc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortalix.common.model.AudioInfo;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.DateUtil;

/**
 * Fills the participants search row from one AudioInfo: the participants behind their label, the title, and
 * the addtime shown as local time.
 */
public class ItemSearchAudiopeopleDatabindingBindingImpl extends ItemSearchAudiopeopleDatabindingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * The constructor's invalidateAll replaces this value with 0x2. Bit 0x1 means the model changed
   * and bit 0x2 means full refresh. The 0x3 mask treats the two alike.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemSearchAudiopeopleDatabindingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the number of tagged views. The bindings[0..3] slots follow the layout tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemSearchAudiopeopleDatabindingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 observed fields, so onFieldChange never fires. The slot order differs from the argument
    // order: itemName is slot 1 and itemInfoTv is slot 2.
    super(bindingComponent, root, 0
      , (ConstraintLayout) bindings[0]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[3]
      );
    // This clears the lookup tags once each view is held in a field.
    this.cl.setTag(null);
    this.itemInfoTv.setTag(null);
    this.itemName.setTag(null);
    this.tvTime.setTag(null);
    setRootTag(root);
    // Schedules the first bind, so the views are filled even if setXmlmodel is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Any pending 0x1 is absorbed, because 0x2 already forces every
        // view.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Read under the lock because setXmlmodel may change the flags from another thread.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 15 is the id this binding uses for xmlmodel. Other ids return false so the caller can try
    // another binding. A non-AudioInfo value throws ClassCastException.
    if (15 == variableId) {
      setXmlmodel((AudioInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setXmlmodel(@Nullable AudioInfo Xmlmodel) {
    // The field is written before the flag is raised, so the pass that clears the flag reads the
    // new model.
    this.mXmlmodel = Xmlmodel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are taken and cleared in one step. Changes during this pass set fresh bits and
    // schedule another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String xmlmodelAddtime = null;
    com.nortalix.common.model.AudioInfo xmlmodel = mXmlmodel;
    java.lang.String xmlmodelParticipant = null;
    java.lang.String stringUtilsUtc2LocalTimeStrMMDDHHMM = null;
    java.lang.String xmlmodelTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, title and addtime stay null, and utc2Local receives null.
                if (xmlmodel != null) {
                    // read xmlmodel.participant
                    xmlmodelParticipant = xmlmodel.getParticipant();
                    // read xmlmodel.title
                    xmlmodelTitle = xmlmodel.getTitle();
                    // read xmlmodel.addtime
                    xmlmodelAddtime = xmlmodel.getAddtime();
                }


                // read DateUtil.utc2Local(xmlmodel.addtime, DateUtil.MM_DD_HH_MM)
                stringUtilsUtc2LocalTimeStrMMDDHHMM = DateUtil.utc2Local(xmlmodelAddtime, DateUtil.MM_DD_HH_MM);
                // read itemInfoTv.getResources().getString(R.string.record_info_dialog_participants)
                xmlmodelParticipant = itemInfoTv.getResources().getString(R.string.record_info_dialog_participants) + xmlmodelParticipant;
    }
    // All three views are always set together; none is updated alone.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemInfoTv, xmlmodelParticipant);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, xmlmodelTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, stringUtilsUtc2LocalTimeStrMMDDHHMM);
    }
  }
}
