/*
 * Gives typed access to the include_null_view layout's image, container and text views. It
 * inflates R.layout.include_null_view or wraps a view already inflated from it. Factory overloads
 * without a component fill in DataBindingUtil's default component and delegate to the overloads
 * that take one. Those overloads then call ViewDataBinding's internal inflate or bind with this
 * layout id.
 */
package com.nortalix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.lib_base.R;

public abstract class IncludeNullViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout nullView;

  @NonNull
  public final TextView tv;

  /**
   * Subclasses pass the three views in the order iv, nullView, tv, and each final field is
   * assigned once here.
   */
  protected IncludeNullViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, LinearLayout nullView, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.nullView = nullView;
    this.tv = tv;
  }

  @NonNull
  public static IncludeNullViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeNullViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether the inflated root is also added to parent; parent may be
    // null.
    return ViewDataBinding.<IncludeNullViewBinding>inflateInternal(inflater, R.layout.include_null_view, parent, attachToParent, component);
  }

  @NonNull
  public static IncludeNullViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeNullViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root comes back detached, so the caller must place
    // it in a hierarchy.
    return ViewDataBinding.<IncludeNullViewBinding>inflateInternal(inflater, R.layout.include_null_view, null, false, component);
  }

  public static IncludeNullViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeNullViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for the include_null_view layout id to
    // this type.
    return (IncludeNullViewBinding)bind(component, view, R.layout.include_null_view);
  }
}
