/*
 * Declares the data-binding holder for new_functions_view. It exposes four LinearLayout children
 * (llAddDevice, llImport, llMemo, llMutiTalk) and a bindable OnViewClickListener. The static
 * inflate and bind overloads pass R.layout.new_functions_view and a binding component to
 * ViewDataBinding, which builds the concrete subclass that implements setClickListener. Overloads
 * without a component use DataBindingUtil.getDefaultComponent, so every path ends in the
 * deprecated component-taking variants.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.OnViewClickListener;

public abstract class NewFunctionsViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAddDevice;

  @NonNull
  public final LinearLayout llImport;

  @NonNull
  public final LinearLayout llMemo;

  @NonNull
  public final LinearLayout llMutiTalk;

  /**
   * Written only by the subclass's setClickListener. getClickListener returns null until one is
   * set.
   */
  @Bindable
  protected OnViewClickListener mClickListener;

  protected NewFunctionsViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAddDevice, LinearLayout llImport, LinearLayout llMemo,
      LinearLayout llMutiTalk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAddDevice = llAddDevice;
    this.llImport = llImport;
    this.llMemo = llMemo;
    this.llMutiTalk = llMutiTalk;
  }

  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static NewFunctionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with the default component; attaching to root happens
    // only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewFunctionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates new_functions_view and returns the binding object created for that
    // layout.
    return ViewDataBinding.<NewFunctionsViewBinding>inflateInternal(inflater, R.layout.new_functions_view, root, attachToRoot, component);
  }

  @NonNull
  public static NewFunctionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewFunctionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates unattached, with a null parent and false.
    return ViewDataBinding.<NewFunctionsViewBinding>inflateInternal(inflater, R.layout.new_functions_view, null, false, component);
  }

  @NonNull
  public static NewFunctionsViewBinding bind(@NonNull View view) {
    // Uses the default component, then resolves the binding for an already inflated
    // new_functions_view root.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewFunctionsViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a new_functions_view hierarchy, so the binding
    // resolved for that layout id is of this type.
    return (NewFunctionsViewBinding)bind(component, view, R.layout.new_functions_view);
  }
}
