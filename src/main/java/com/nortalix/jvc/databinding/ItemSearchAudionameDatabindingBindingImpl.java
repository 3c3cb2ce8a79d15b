/*
 * Fills the audio name row from an AudioInfo model. Title goes to itemName, addtime converted by
 * DateUtil.utc2Local with MM_DD_HH_MM goes to itemInfoTv, filetime becomes a duration in
 * itemInfoDuration, and site goes to itemInfoAddress, which is hidden when site is empty.
 * setXmlmodel and invalidateAll set bits 0x1 and 0x2 in mDirtyFlags under a lock and request a
 * rebind. executeBindings takes and clears the flags, computes every value when either bit is set,
 * and writes all four text views in one block.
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
import com.nortalix.lib_base.util.BaseStringUtil;
import com.nortalix.lib_base.util.DateUtil;

public class ItemSearchAudionameDatabindingBindingImpl extends ItemSearchAudionameDatabindingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Every bit is set at first; invalidateAll in the constructor replaces the value with 0x2.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ItemSearchAudionameDatabindingBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five views this time: the root plus four TextViews, read by index below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemSearchAudionameDatabindingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[4] is itemInfoAddress, [3] is itemInfoDuration, [2] is itemInfoTv and [1] is
    // itemName, so field order is the reverse of index order.
    super(bindingComponent, root, 0
      , (ConstraintLayout) bindings[0]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    this.cl.setTag(null);
    this.itemInfoAddress.setTag(null);
    this.itemInfoDuration.setTag(null);
    this.itemInfoTv.setTag(null);
    this.itemName.setTag(null);
    setRootTag(root);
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 15 maps to the model; other ids return false.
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
    this.mXmlmodel = Xmlmodel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields, so field changes never mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and reset together, so bits set during this pass trigger their own
    // rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int xmlmodelFiletime = 0;
    java.lang.String xmlmodelAddtime = null;
    java.lang.String stringUtilsNumberToTimeXmlmodelFiletime = null;
    java.lang.String xmlmodelTitle = null;
    int ViewGONE = 0;
    java.lang.String xmlmodelSite = null;
    com.nortalix.common.model.AudioInfo xmlmodel = mXmlmodel;
    java.lang.String stringUtilsUtc2LocalTimeStrMMDDHHMM = null;
    int xmlmodelFiletime1000 = 0;
    boolean stringUtilsIsStringEmptyXmlmodelSite = false;

    if ((dirtyFlags & 0x3L) != 0) {


                // A null model leaves site and title null and filetime 0, so the address is hidden
                // and the duration is numberToTime(0).
                if (xmlmodel != null) {
                    // read xmlmodel.site
                    xmlmodelSite = xmlmodel.getSite();
                    // read xmlmodel.filetime
                    xmlmodelFiletime = xmlmodel.getFiletime();
                    // read xmlmodel.title
                    xmlmodelTitle = xmlmodel.getTitle();
                    // read xmlmodel.addtime
                    xmlmodelAddtime = xmlmodel.getAddtime();
                }


                // read BaseStringUtil.isStringEmpty(xmlmodel.site)
                stringUtilsIsStringEmptyXmlmodelSite = BaseStringUtil.isStringEmpty(xmlmodelSite);
                // read (xmlmodel.filetime) / (1000)
                xmlmodelFiletime1000 = (xmlmodelFiletime) / (1000);
                // read DateUtil.utc2Local(xmlmodel.addtime, DateUtil.MM_DD_HH_MM)
                stringUtilsUtc2LocalTimeStrMMDDHHMM = DateUtil.utc2Local(xmlmodelAddtime, DateUtil.MM_DD_HH_MM);
            if((dirtyFlags & 0x3L) != 0) {
                if(stringUtilsIsStringEmptyXmlmodelSite) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
    }

        // An empty site per BaseStringUtil.isStringEmpty gives GONE, otherwise VISIBLE. filetime
        // uses integer division by 1000, e.g. 125999 becomes 125 before numberToTime.
        if ((dirtyFlags & 0x3L) != 0) {

                // read BaseStringUtil.isStringEmpty(xmlmodel.site) ? View.GONE : View.VISIBLE
                ViewGONE = ((stringUtilsIsStringEmptyXmlmodelSite) ? (View.GONE) : (View.VISIBLE));
                // read DateUtil.numberToTime((xmlmodel.filetime) / (1000))
                stringUtilsNumberToTimeXmlmodelFiletime = DateUtil.numberToTime(xmlmodelFiletime1000);
        }
    // itemInfoAddress gets its text even when it is GONE. In this row itemInfoTv, not a tvTime
    // view, carries the converted time.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemInfoAddress, xmlmodelSite);
      this.itemInfoAddress.setVisibility(ViewGONE);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemInfoDuration, stringUtilsNumberToTimeXmlmodelFiletime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemInfoTv, stringUtilsUtc2LocalTimeStrMMDDHHMM);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, xmlmodelTitle);
    }
  }
}
