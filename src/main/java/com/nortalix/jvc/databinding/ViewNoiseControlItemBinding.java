/*
 * Holds the icon and name views of one noise-control item and offers the ways to create that
 * holder. Each inflate overload either goes straight to ViewDataBinding.inflateInternal with this
 * layout or delegates to such an overload with the default binding component. bind wraps a view
 * that was already inflated from this layout. Subclasses only supply the fields through the
 * protected constructor.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

/**
 * View holder for R.layout.view_noise_control_item: one noise-control mode, an icon over its name.
 */
public abstract class ViewNoiseControlItemBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped views.
   */
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  /**
   * The local field count passes through to ViewDataBinding, which uses it to size the
   * observed-field tracking.
   */
  protected ViewNoiseControlItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @NonNull
  public static ViewNoiseControlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNoiseControlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; the caller adds the view
    // itself.
    return ViewDataBinding.<ViewNoiseControlItemBinding>inflateInternal(inflater, R.layout.view_noise_control_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNoiseControlItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNoiseControlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached.
    return ViewDataBinding.<ViewNoiseControlItemBinding>inflateInternal(inflater, R.layout.view_noise_control_item, null, false, component);
  }

  /**
   * The view must be the root of this layout; the cast in the overload relies on that.
   */
  public static ViewNoiseControlItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewNoiseControlItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses the layout id, so the binding returned is the implementation for this
    // layout.
    return (ViewNoiseControlItemBinding)bind(component, view, R.layout.view_noise_control_item);
  }
}
