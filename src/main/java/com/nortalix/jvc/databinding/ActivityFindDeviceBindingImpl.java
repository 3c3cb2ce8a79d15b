/*
 * Binds the find-device layout. It maps fourteen id-bearing views and the root into a 15-slot
 * array, passes them to the base class in its parameter order, and keeps a two-bit dirty mask. The
 * click listener can be set directly or through setVariable. No view depends on the listener, so
 * executeBindings only clears the mask, and the listener is simply stored for getClickListener.
 */
package com.nortalix.jvc.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

public class ActivityFindDeviceBindingImpl extends ActivityFindDeviceBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 14 follow this table and slot 0 is the root, so mapBindings is asked for 15
    // slots.
    sViewsWithIds.put(R.id.wb_map, 1);
    sViewsWithIds.put(R.id.title_view, 2);
    sViewsWithIds.put(R.id.cl_location, 3);
    sViewsWithIds.put(R.id.tv_device_name, 4);
    sViewsWithIds.put(R.id.iv_locate, 5);
    sViewsWithIds.put(R.id.tv_device_address, 6);
    sViewsWithIds.put(R.id.tv_update_time, 7);
    sViewsWithIds.put(R.id.cl_sounds, 8);
    sViewsWithIds.put(R.id.iv_sound, 9);
    sViewsWithIds.put(R.id.switch_play_sounds, 10);
    sViewsWithIds.put(R.id.iv_back_to_current, 11);
    sViewsWithIds.put(R.id.cl_guide, 12);
    sViewsWithIds.put(R.id.iv_guide, 13);
    sViewsWithIds.put(R.id.tv_distance, 14);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // General
  private long mDirtyFlags = -1L;

  public ActivityFindDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ActivityFindDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base constructor's order, not the slot order. For example, the first
    // argument, clGuide, comes from slot 12, and the last, wbMap, comes from slot 1.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.Switch) bindings[10]
        , (com.nortalix.lib_common_ui.HeadTitleLinearView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[7]
        , (android.webkit.WebView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the initial-bind bit and the only bit that invalidateAll sets.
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
    // 1 is the variable id of clickListener. Any other id returns false and changes nothing, and a
    // value that is not an OnViewClickListener fails the cast.
    if (1 == variableId) {
      setClickListener((com.nortalix.lib_base.databinding.OnViewClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setClickListener(@Nullable com.nortalix.lib_base.databinding.OnViewClickListener ClickListener) {
    // Only the field is written. No dirty bit, notification or rebind follows, because
    // executeBindings reads nothing from the listener.
    this.mClickListener = ClickListener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the mask is the whole pass, after which hasPendingBindings returns false until
      // invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
  /* flag mapping
      flag 0 (0x1L): clickListener
      flag 1 (0x2L): null
    flag mapping end*/
}
