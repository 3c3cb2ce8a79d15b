/*
 * Holds the three views of the include_null_view1 layout and provides the inflate and bind entry
 * points that create this binding through the data binding library. It declares no bindable
 * variables; the view fields are final and set once by the constructor.
 */
package com.nortalix.memo.databinding;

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

import com.nortalix.memo.R;

public abstract class IncludeNullView1Binding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout nullView;

  @NonNull
  public final TextView tv;

  /**
   * Each view reference is stored once here and cannot change afterwards, as the fields are final.
   */
  protected IncludeNullView1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, LinearLayout nullView, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.nullView = nullView;
    this.tv = tv;
  }

  /**
   * Uses the default binding component; attachToRoot decides whether the inflated views are added
   * to root.
   */
  @NonNull
  public static IncludeNullView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets a caller supply a specific binding component instead of the default.
   */
  @NonNull
  @Deprecated
  public static IncludeNullView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeNullView1Binding>inflateInternal(inflater, R.layout.include_null_view1, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the views are not attached anywhere.
   */
  @NonNull
  public static IncludeNullView1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeNullView1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IncludeNullView1Binding>inflateInternal(inflater, R.layout.include_null_view1, null, false, component);
  }

  /**
   * Wraps views already inflated from include_null_view1, using the default component.
   */
  @NonNull
  public static IncludeNullView1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base class result to this binding type.
   */
  @Deprecated
  public static IncludeNullView1Binding bind(@NonNull View view, @Nullable Object component) {
    return (IncludeNullView1Binding)bind(component, view, R.layout.include_null_view1);
  }
}
