/*
 * Holds the two views of the item_conference_summary_1 layout, a divider View and the type-name
 * TextView, with no bindable variables, and supplies static inflate and bind factories. The
 * overloads without a component forward with DataBindingUtil.getDefaultComponent() to
 * ViewDataBinding.inflateInternal or bind with the layout id, so callers read and set the two
 * views directly.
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

public abstract class ItemConferenceSummary1Binding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvTypeName;

  /**
   * The views come from the subclass after it has located them in the inflated hierarchy.
   */
  protected ItemConferenceSummary1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, View line, TextView tvTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.tvTypeName = tvTypeName;
  }

  @NonNull
  public static ItemConferenceSummary1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemConferenceSummary1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must add the root to a hierarchy itself.
    return ViewDataBinding.<ItemConferenceSummary1Binding>inflateInternal(inflater, R.layout.item_conference_summary_1, null, false, component);
  }

  @NonNull
  public static ItemConferenceSummary1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemConferenceSummary1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root; with a null root it stays
    // detached.
    return ViewDataBinding.<ItemConferenceSummary1Binding>inflateInternal(inflater, R.layout.item_conference_summary_1, root, attachToRoot, component);
  }

  public static ItemConferenceSummary1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemConferenceSummary1Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_conference_summary_1 layout.
    return (ItemConferenceSummary1Binding)bind(component, view, R.layout.item_conference_summary_1);
  }
}
