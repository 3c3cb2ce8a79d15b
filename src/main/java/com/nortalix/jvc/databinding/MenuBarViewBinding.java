/*
 * Declares the data-binding holder for menu_bar_view. It exposes the RecyclerView rcvFunctions and
 * a bindable OnViewClickListener variable. The static inflate and bind methods pass the layout id
 * and a binding component to ViewDataBinding's inflateInternal and bind, which produce the
 * concrete subclass; the abstract setter is implemented there. Overloads without a component
 * argument use DataBindingUtil's default component.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.OnViewClickListener;

public abstract class MenuBarViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvFunctions;

  /**
   * Assigned only through the subclass's setClickListener. getClickListener returns null until a
   * listener has been set.
   */
  @Bindable
  protected OnViewClickListener mClickListener;

  protected MenuBarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvFunctions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvFunctions = rcvFunctions;
  }

  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static MenuBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload with the default component, so both paths
    // inflate the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates menu_bar_view and returns the binding created for that layout,
    // attached to root only when attachToRoot is true.
    return ViewDataBinding.<MenuBarViewBinding>inflateInternal(inflater, R.layout.menu_bar_view, root, attachToRoot, component);
  }

  @NonNull
  public static MenuBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This path never attaches: it passes a null parent and false.
    return ViewDataBinding.<MenuBarViewBinding>inflateInternal(inflater, R.layout.menu_bar_view, null, false, component);
  }

  @NonNull
  public static MenuBarViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuBarViewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for the given layout id. The cast relies on view
    // being the root of a menu_bar_view hierarchy.
    return (MenuBarViewBinding)bind(component, view, R.layout.menu_bar_view);
  }
}
