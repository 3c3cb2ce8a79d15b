/*
 * Declares the typed binding for the item_text_view layout, which exposes no views as fields and
 * takes no variables, and provides the static ways to create it. Each inflate or bind overload
 * without a component fills in DataBindingUtil's default component. It then delegates to a
 * deprecated overload, which passes R.layout.item_text_view to the base class and casts the
 * result.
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

public abstract class ItemTextViewBinding extends ViewDataBinding {
  protected ItemTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters, and a null root is allowed.
    return (ItemTextViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_text_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the caller must add the returned root view to a
    // container itself.
    return (ItemTextViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_text_view, null, false, component);
  }

  @NonNull
  public static ItemTextViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextViewBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated item_text_view layout, because the base bind looks the
    // binding up by that layout id.
    return (ItemTextViewBinding)bind(component, view, R.layout.item_text_view);
  }
}
