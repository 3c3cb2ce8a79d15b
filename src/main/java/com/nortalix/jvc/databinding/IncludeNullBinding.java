/*
 * Base type for the data-binding object of layout include_null, with no views or variables of its
 * own. Every inflate and bind overload passes that layout id to ViewDataBinding.inflateInternal or
 * bind. The forms without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

public abstract class IncludeNullBinding extends ViewDataBinding {
  protected IncludeNullBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static IncludeNullBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeNullBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<IncludeNullBinding>inflateInternal(inflater, R.layout.include_null, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout params from a parent.
   */
  public static IncludeNullBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeNullBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<IncludeNullBinding>inflateInternal(inflater, R.layout.include_null, null, false, component);
  }

  /**
   * The view must be the root of an inflated include_null layout. The layout id selects which
   * binding class the library builds for it.
   */
  public static IncludeNullBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeNullBinding bind(View view, Object component) {
    return (IncludeNullBinding)bind(component, view, R.layout.include_null);
  }
}
