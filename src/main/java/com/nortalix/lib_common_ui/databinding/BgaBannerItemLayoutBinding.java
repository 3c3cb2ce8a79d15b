/*
 * Abstract binding for the single-picture banner item layout. The static inflate and bind methods
 * turn a LayoutInflater or an existing view into an instance through the ViewDataBinding helpers.
 * The concrete subclass captures the views.
 */
package com.nortalix.lib_common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.nortalix.lib_common_ui.R;

/**
 * Binding for bga_banner_item_layout, one banner picture.
 */
public abstract class BgaBannerItemLayoutBinding extends ViewDataBinding {
  protected BgaBannerItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BgaBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BgaBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.bga_banner_item_layout into root and returns its binding.
    return ViewDataBinding.<BgaBannerItemLayoutBinding>inflateInternal(inflater, R.layout.bga_banner_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BgaBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BgaBannerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflater ignores the layout_ attributes on the item's root view.
    return ViewDataBinding.<BgaBannerItemLayoutBinding>inflateInternal(inflater, R.layout.bga_banner_item_layout, null, false, component);
  }

  public static BgaBannerItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BgaBannerItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result; the view must come from this layout.
    return (BgaBannerItemLayoutBinding)bind(component, view, R.layout.bga_banner_item_layout);
  }
}
