/*
 * Copies the fields of one ImportAudioInfo into three TextViews of a ConstraintLayout row. Setting
 * the model through setXmlmodel or setVariable marks bit 0 dirty and requests a rebind.
 * executeBindings later snapshots the flags under the lock, reads the model once, and writes all
 * three texts when bit 0 or bit 1 is set. The icon is only looked up by id and receives nothing.
 */
package com.nortalix.jvc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortalix.common.model.ImportAudioInfo;
import com.nortalix.jvc.R;
import com.nortalix.lib_base.util.DateUtil;

/**
 * Fills one importable file row from an ImportAudioInfo: the file name, its size in kilobytes and
 * its length as hours, minutes and seconds.
 */
public class ItemAudioimportListLayoutBindingImpl extends ItemAudioimportListLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the icon is found by id; slot 0 is the root, and slots 1 to 3 hold the text views.
    sViewsWithIds.put(R.id.iv_icon, 4);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Bit 0 means a new model and bit 1 a full invalidation; starting with every bit set makes the
   * first pass run.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemAudioimportListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: root, the three text views and the icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemAudioimportListLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts are passed in the base constructor's order, so slot 3 is tvDuration, slot 1 tvName and
    // slot 2 tvSize.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // These tags only served mapBindings in finding the views, and clearing them leaves the views
    // untagged after mapping.
    this.tvDuration.setTag(null);
    this.tvName.setTag(null);
    this.tvSize.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 1 alone is enough, since executeBindings tests mask 0x3, which covers both bits.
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
    // 15 is the id this class treats as the model variable, and it must equal the id passed to
    // notifyPropertyChanged in setXmlmodel. Any other id returns false, so callers know it was
    // ignored.
    if (15 == variableId) {
      setXmlmodel((ImportAudioInfo) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setXmlmodel(@Nullable ImportAudioInfo Xmlmodel) {
    this.mXmlmodel = Xmlmodel;
    synchronized(this) {
      // OR keeps any pending bit 1, so a full invalidation is not downgraded.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    // Schedules a later binding pass instead of updating the views in this call.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked (local field count 0), so this never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing before the model is read means a model set during the pass marks a fresh bit and
      // gets its own pass.
      mDirtyFlags = 0;
    }
    // Reads the field once, so all three texts come from the same model even if it is replaced
    // mid-pass.
    com.nortalix.common.model.ImportAudioInfo xmlmodel = mXmlmodel;
    java.lang.String xmlmodelTitle = null;
    java.lang.String xmlmodelSize = null;
    java.lang.String xmlmodelDuration = null;

    // With a null model all three values stay null, and they are still written to the views.
    if ((dirtyFlags & 0x3L) != 0) {
                // read xmlmodel.title, xmlmodel.uploadAudioInfo
                if (xmlmodel != null) {
                    xmlmodelTitle = xmlmodel.getTitle();
                    // Without uploadAudioInfo only the title is filled, and size and duration stay
                    // null. safeUnbox turns a null length or duration into 0. A length of 2048
                    // gives 2048KB, and a duration of 5000 is passed to numberToTime as 5.
                    if (xmlmodel.getUploadAudioInfo() != null) {
                        // read ViewDataBinding.safeUnbox(xmlmodel.uploadAudioInfo.audioLength) + "KB"
                        xmlmodelSize = ViewDataBinding.safeUnbox(xmlmodel.getUploadAudioInfo().getAudioLength()) + "KB";
                        // read DateUtil.numberToTime(xmlmodel.uploadAudioInfo.audioTimeDuration / 1000)
                        xmlmodelDuration = DateUtil.numberToTime(ViewDataBinding.safeUnbox(xmlmodel.getUploadAudioInfo().getAudioTimeDuration()) / 1000);
                    }
                }
    }
    // Both blocks use the same mask, so values are computed and written in the same passes.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, xmlmodelDuration);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, xmlmodelTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSize, xmlmodelSize);
    }
  }
}
