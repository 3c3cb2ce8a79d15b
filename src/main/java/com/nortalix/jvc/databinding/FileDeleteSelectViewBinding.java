/*
 * Wraps the file_delete_select_view layout with final references to its four TextViews, set once
 * in the constructor. The static inflate methods build the layout, and bind wraps a view already
 * built from it. The overloads without a component add DataBindingUtil's default component and
 * forward to the overloads that take one, which pass the layout to ViewDataBinding.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

public abstract class FileDeleteSelectViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDeleteBoth;

  @NonNull
  public final TextView tvDeleteCloud;

  @NonNull
  public final TextView tvDeleteLocal;

  /**
   * The views arrive already located and cast by the subclass. _localFieldCount sizes
   * ViewDataBinding's table of observed fields and is zero from FileDeleteSelectViewBindingImpl.
   */
  protected FileDeleteSelectViewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancel, TextView tvDeleteBoth, TextView tvDeleteCloud, TextView tvDeleteLocal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvDeleteBoth = tvDeleteBoth;
    this.tvDeleteCloud = tvDeleteCloud;
    this.tvDeleteLocal = tvDeleteLocal;
  }

  @NonNull
  public static FileDeleteSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root with attachToRoot false gives a detached tree with no parent layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FileDeleteSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated tree to root before the binding is returned.
    return ViewDataBinding.<FileDeleteSelectViewBinding>inflateInternal(inflater, R.layout.file_delete_select_view, root, attachToRoot, component);
  }

  @NonNull
  public static FileDeleteSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FileDeleteSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<FileDeleteSelectViewBinding>inflateInternal(inflater, R.layout.file_delete_select_view, null, false, component);
  }

  public static FileDeleteSelectViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FileDeleteSelectViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses or creates the binding for a view built from file_delete_select_view and narrows it
    // to this type.
    return (FileDeleteSelectViewBinding)bind(component, view, R.layout.file_delete_select_view);
  }
}
