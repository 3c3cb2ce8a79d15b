/*
 * Gives callers a typed handle on view_time_use_rule, either by inflating that layout or by
 * wrapping a view already inflated from it. Every overload that lacks a component looks up
 * DataBindingUtil's default one and delegates. The component overloads call the ViewDataBinding
 * helpers with the layout id, and the subclass supplies ivClose through the protected constructor.
 */
package com.nortalix.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.pay.R;

/**
 * Holds the close button of view_time_use_rule. The root ConstraintLayout has no field here and is
 * kept only by the subclass.
 */
public abstract class ViewTimeUseRuleBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; callers attach their own click handling, since this layout binds
   * nothing to it.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * _localFieldCount is 0 from the subclass, which watches no observable fields.
   */
  protected ViewTimeUseRuleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
  }

  @NonNull
  public static ViewTimeUseRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTimeUseRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes layout
    // parameters from it.
    return ViewDataBinding.<ViewTimeUseRuleBinding>inflateInternal(inflater, R.layout.view_time_use_rule, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTimeUseRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTimeUseRuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewTimeUseRuleBinding>inflateInternal(inflater, R.layout.view_time_use_rule, null, false, component);
  }

  public static ViewTimeUseRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTimeUseRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding ViewDataBinding.bind returns for this layout id; view should be the
    // root of a view_time_use_rule inflation.
    return (ViewTimeUseRuleBinding)bind(component, view, R.layout.view_time_use_rule);
  }
}
