/*
 * Offers static entry points that inflate item_feedback_binding or attach to an already inflated
 * copy, returning a binding with no view fields or variables. Overloads without a component fill
 * in DataBindingUtil's default component before delegating. Only the versions that take a
 * component call into ViewDataBinding with the layout id.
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

public abstract class ItemFeedbackBindingBinding extends ViewDataBinding {
  protected ItemFeedbackBindingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFeedbackBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The same default component is used here as in the one-argument inflate and in bind.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedbackBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned root view is
    // not yet added to it.
    return ViewDataBinding.<ItemFeedbackBindingBinding>inflateInternal(inflater, R.layout.item_feedback_binding, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedbackBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFeedbackBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with a null parent and no attachment.
    return ViewDataBinding.<ItemFeedbackBindingBinding>inflateInternal(inflater, R.layout.item_feedback_binding, null, false, component);
  }

  public static ItemFeedbackBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedbackBindingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is created, so view should be the root of this
    // layout.
    return (ItemFeedbackBindingBinding)bind(component, view, R.layout.item_feedback_binding);
  }
}
