/*
 * Base binding for the foot_summary_total layout, which exposes no views by field and has no
 * variables, so its only use is inflating or binding the layout and reaching its root through
 * ViewDataBinding. The overloads without a component add DataBindingUtil's default component and
 * forward to the overloads that take one.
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

public abstract class FootSummaryTotalBinding extends ViewDataBinding {
  /**
   * No view fields to receive; only the component, the root and the observed-field count go to
   * ViewDataBinding.
   */
  protected FootSummaryTotalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FootSummaryTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FootSummaryTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is named only here and in the two-argument overload.
    return ViewDataBinding.<FootSummaryTotalBinding>inflateInternal(inflater, R.layout.foot_summary_total, root, attachToRoot, component);
  }

  @NonNull
  public static FootSummaryTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FootSummaryTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<FootSummaryTotalBinding>inflateInternal(inflater, R.layout.foot_summary_total, null, false, component);
  }

  public static FootSummaryTotalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FootSummaryTotalBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding for a view built from foot_summary_total to this type.
    return (FootSummaryTotalBinding)bind(component, view, R.layout.foot_summary_total);
  }
}
