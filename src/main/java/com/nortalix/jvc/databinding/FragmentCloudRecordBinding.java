/*
 * Base binding for fragment_cloud_record. It holds final references to the RecyclerView, the
 * AutoSwipeRefreshView and the IncludeNullViewBinding of the included layout, plus the bindable
 * mNullViewVisible. The static inflate methods create the layout and bind attaches to an existing
 * view; the overloads without a component fill in DataBindingUtil's default component before
 * reaching ViewDataBinding. The subclass implements setNullViewVisible, and getNullViewVisible
 * reads the shared protected field.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.IncludeNullViewBinding;
import com.nortalix.lib_common_ui.AutoSwipeRefreshView;

/**
 * Base class for the data binding of fragment_cloud_record: the record list in its pull-to-refresh
 * layout, and the included empty view, shown while nullViewVisible is true.
 */
public abstract class FragmentCloudRecordBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView audioRv;

  /**
   * This is a whole child binding, not a view. Its root is what the subclass shows or hides, and
   * it is invalidated and executed together with this binding.
   */
  @NonNull
  public final IncludeNullViewBinding inEmpty;

  @NonNull
  public final AutoSwipeRefreshView refreshLayout;

  /**
   * Null until set. A null value is unboxed as false by the subclass, so the empty view then stays
   * hidden.
   */
  @Bindable
  protected Boolean mNullViewVisible;

  /**
   * Receives the views and the child binding from the subclass. _localFieldCount is 1 there, which
   * reserves one observed field for inEmpty.
   */
  protected FragmentCloudRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView audioRv, IncludeNullViewBinding inEmpty, AutoSwipeRefreshView refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioRv = audioRv;
    this.inEmpty = inEmpty;
    this.refreshLayout = refreshLayout;
  }

  /**
   * The implementation stores the value, raises its dirty bit, notifies observers of
   * nullViewVisible and schedules a pass.
   */
  public abstract void setNullViewVisible(@Nullable Boolean nullViewVisible);

  @Nullable
  public Boolean getNullViewVisible() {
    // Returns the last value set, which may be null.
    return mNullViewVisible;
  }

  @NonNull
  public static FragmentCloudRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCloudRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is named only here and in the two-argument overload.
    return ViewDataBinding.<FragmentCloudRecordBinding>inflateInternal(inflater, R.layout.fragment_cloud_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCloudRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCloudRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<FragmentCloudRecordBinding>inflateInternal(inflater, R.layout.fragment_cloud_record, null, false, component);
  }

  public static FragmentCloudRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCloudRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding for a view built from fragment_cloud_record to this type.
    return (FragmentCloudRecordBinding)bind(component, view, R.layout.fragment_cloud_record);
  }
}
