/*
 * Binding for the include_null layout that exposes no views or variables of its own and only
 * offers static inflate and bind factories. Overloads without a component fill in
 * DataBindingUtil's default component. They then hand R.layout.include_null to ViewDataBinding's
 * internal inflate or bind.
 */
package com.nortalix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.lib_base.R;

public abstract class IncludeNullBinding extends ViewDataBinding {
  /**
   * Takes no view references, because this binding holds none; the local field count passes
   * straight to the base class.
   */
  protected IncludeNullBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<IncludeNullBinding>inflateInternal(inflater, R.layout.include_null, parent, attachToParent, component);
  }

  @NonNull
  public static IncludeNullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the returned root is detached and must be added
    // to a hierarchy by the caller.
    return ViewDataBinding.<IncludeNullBinding>inflateInternal(inflater, R.layout.include_null, null, false, component);
  }

  public static IncludeNullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeNullBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for the include_null layout id to this
    // type.
    return (IncludeNullBinding)bind(component, view, R.layout.include_null);
  }
}
