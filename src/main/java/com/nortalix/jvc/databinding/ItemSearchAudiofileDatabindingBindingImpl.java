/*
 * Fills the audio file row from an AudioInfo model. Title goes straight to itemName and the
 * converted addtime to tvTime, while itemInfoTv shows either the transcription or a frequency
 * count, chosen by frequency. Dirty bits 0x1 (model set) and 0x2 (full invalidate) trigger a
 * recompute. Inside executeBindings the local copy of the flags gets 0x8 or 0x4, which selects
 * which of the two itemInfoTv values is computed, so only the chosen branch reads its source. The
 * flags are taken and cleared under a lock, and every view write happens in one final block.
 */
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

public class ItemSearchAudiofileDatabindingBindingImpl extends ItemSearchAudiofileDatabindingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemSearchAudiofileDatabindingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemSearchAudiofileDatabindingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Same mapping as the address row: bindings[2] is itemInfoTv and bindings[1] is itemName.
    super(bindingComponent, root, 0
      , (ConstraintLayout) bindings[0]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[3]
      );
    this.cl.setTag(null);
    this.itemInfoTv.setTag(null);
    this.itemName.setTag(null);
    this.tvTime.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending bits with 0x2, which still satisfies the 0x3 checks.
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
    // The model is stored before the dirty bit is set, so the rebind that follows sees it.
    this.mXmlmodel = Xmlmodel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so this never marks the binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String xmlmodelAddtime = null;
    int xmlmodelFrequency = 0;
    android.content.res.Resources itemInfoTvResources = null;
    com.nortalix.common.model.AudioInfo xmlmodel = mXmlmodel;
    java.lang.String xmlmodelTranscription = null;
    boolean flag = false;
    java.lang.String stringUtilsUtc2LocalTimeStrMMDDHHMM = null;
    java.lang.String xmlmodelTitle = null;
    java.lang.String xmlmodelFrequencyItemInfoTvResourcesGetStringRString = null;
    boolean flag1 = false;
    java.lang.String string0 = null;

    // A null model leaves frequency at 0, which takes the transcription path; the transcription
    // read is then skipped and itemInfoTv gets null.
    if ((dirtyFlags & 0x3L) != 0) {



                if (xmlmodel != null) {
                    // read xmlmodel.title
                    xmlmodelTitle = xmlmodel.getTitle();
                    // read xmlmodel.addtime
                    xmlmodelAddtime = xmlmodel.getAddtime();
                    // read xmlmodel.frequency
                    xmlmodelFrequency = xmlmodel.getFrequency();
                }


                // read DateUtil.utc2Local(xmlmodel.addtime, DateUtil.MM_DD_HH_MM)
                stringUtilsUtc2LocalTimeStrMMDDHHMM = DateUtil.utc2Local(xmlmodelAddtime, DateUtil.MM_DD_HH_MM);
                // read xmlmodel.frequency <= 1
                flag = xmlmodelFrequency <= 1;
            // 0x8 and 0x4 go only into the local copy and select which itemInfoTv text is computed
            // below: frequency <= 1 sets 0x8, otherwise 0x4 is set.
            if((dirtyFlags & 0x3L) != 0) {
                if(flag) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read xmlmodel.frequency <= 1 ? 1 : 0
                flag1 = (flag) ? (true) : (false);
                // read itemInfoTv.getResources()
                itemInfoTvResources = itemInfoTv.getResources();
    }

        // The count text is frequency followed by the search_type_content_num string, e.g.
        // frequency 3 with suffix "S" gives "3S".
        if ((dirtyFlags & 0x4L) != 0) {

                if (itemInfoTvResources != null) {
                    // read itemInfoTv.getResources().getString(R.string.search_type_content_num)
                    xmlmodelFrequencyItemInfoTvResourcesGetStringRString = itemInfoTvResources.getString(R.string.search_type_content_num);
                }

                // read xmlmodel.frequency + itemInfoTv.getResources().getString(R.string.search_type_content_num)
                xmlmodelFrequencyItemInfoTvResourcesGetStringRString = xmlmodelFrequency + xmlmodelFrequencyItemInfoTvResourcesGetStringRString;
        }

        // The transcription is read only for a frequency of 1 or lower, e.g. 0 or 1.
        if ((dirtyFlags & 0x8L) != 0) {


                if (xmlmodel != null) {
                    // read xmlmodel.transcription
                    xmlmodelTranscription = xmlmodel.getTranscription();
                }
        }

        // flag1 always equals flag, so frequency 5 shows the count text and frequency 1 shows the
        // transcription.
        if ((dirtyFlags & 0x3L) != 0) {

                // read flag1 ? (xmlmodelTranscription) : (xmlmodelFrequencyItemInfoTvResourcesGetStringRString)
                string0 = ((flag1) ? (xmlmodelTranscription) : (xmlmodelFrequencyItemInfoTvResourcesGetStringRString));
        }
    // All view writes happen here, after both branches; tvTime gets addtime converted by
    // DateUtil.utc2Local with MM_DD_HH_MM.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemInfoTv, string0);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, xmlmodelTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, stringUtilsUtc2LocalTimeStrMMDDHHMM);
    }
  }
}
