/*
 * Declares the typed view fields and the click-listener variable of activity_storage_space, plus
 * the factory methods that produce a binding for it. The inflate overloads without a component
 * fall back to DataBindingUtil's default component. Those with a component call
 * ViewDataBinding.inflateInternal with the layout id, and bind wraps an existing root. The
 * subclass implements setClickListener and passes the views in through the protected constructor.
 */
package com.nortalix.set.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.lib_common_ui.HeadTitleLinearView;
import com.nortalix.set.R;

/**
 * Abstract: setClickListener has no body here, so a concrete subclass must supply it.
 */
public abstract class ActivityStorageSpaceBinding extends ViewDataBinding {
  @NonNull
  public final HeadTitleLinearView titleView;

  @NonNull
  public final TextView tvClearAudio;

  @NonNull
  public final TextView tvClearCache;

  @NonNull
  public final TextView tvStorageSizeCache;

  @NonNull
  public final TextView tvStorageSizeCloud;

  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * Each view argument is stored as given; the subclass casts these views from its mapped array.
   */
  protected ActivityStorageSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeadTitleLinearView titleView, TextView tvClearAudio, TextView tvClearCache,
      TextView tvStorageSizeCache, TextView tvStorageSizeCloud) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.tvClearAudio = tvClearAudio;
    this.tvClearCache = tvClearCache;
    this.tvStorageSizeCache = tvStorageSizeCache;
    this.tvStorageSizeCloud = tvStorageSizeCloud;
  }

  /**
   * The subclass stores the listener, raises a dirty bit and schedules a rebind.
   */
  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    // Stays null until setClickListener is called with a listener.
    return mClickListener;
  }

  @NonNull
  public static ActivityStorageSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStorageSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityStorageSpaceBinding>inflateInternal(inflater, R.layout.activity_storage_space, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStorageSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStorageSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityStorageSpaceBinding>inflateInternal(inflater, R.layout.activity_storage_space, null, false, component);
  }

  public static ActivityStorageSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStorageSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_storage_space inflation for the cast to hold.
    return (ActivityStorageSpaceBinding)bind(component, view, R.layout.activity_storage_space);
  }
}
