/*
 * Abstract binding for activity_folder_select that exposes no views, only the factories every
 * binding offers. The non-deprecated inflate and bind overloads fill in DataBindingUtil's default
 * component. They then forward to deprecated ones that carry the layout id to ViewDataBinding.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

public abstract class ActivityFolderSelectBinding extends ViewDataBinding {
  /**
   * With no view fields, this only passes the component, root and field count to ViewDataBinding.
   */
  protected ActivityFolderSelectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityFolderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFolderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<ActivityFolderSelectBinding>inflateInternal(inflater, R.layout.activity_folder_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFolderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFolderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached anywhere.
    return ViewDataBinding.<ActivityFolderSelectBinding>inflateInternal(inflater, R.layout.activity_folder_select, null, false, component);
  }

  public static ActivityFolderSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFolderSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, which is built for the folder-select layout id.
    return (ActivityFolderSelectBinding)bind(component, view, R.layout.activity_folder_select);
  }
}
