/*
 * Holds typed references to the views of fragment_custom_menu plus one bindable click listener,
 * and offers static factories that return a binding for that layout. The inflate overloads without
 * a component fetch DataBindingUtil's default component and pass it on. The overloads with a
 * component hand the layout id to inflateInternal, which inflates the layout and builds the
 * subclass bound to it. bind attaches to a view that is already inflated. Concrete subclasses fill
 * the final view fields through the protected constructor and decide what setClickListener does.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.jvc.R;
import com.nortalix.jvc.view.MenuBarView;
import com.nortalix.lib_base.databinding.OnViewClickListener;

/**
 * Base class for the data binding of fragment_custom_menu: a preview of the menu bar, the shortcut
 * and More lists, their count, and the Cancel and Done texts.
 */
public abstract class FragmentCustomMenuBinding extends ViewDataBinding {
  @NonNull
  public final MenuBarView menuBar;

  @NonNull
  public final RecyclerView rcvMore;

  @NonNull
  public final RecyclerView rcvShortcut;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvShortcutCount;

  /**
   * Read by getClickListener and written only by the subclass setter, so it stays null until
   * setClickListener runs.
   */
  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * Each view argument is assigned once to a final field, so a field points at the same view for
   * the binding's whole lifetime.
   */
  protected FragmentCustomMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MenuBarView menuBar, RecyclerView rcvMore, RecyclerView rcvShortcut, TextView tvCancel,
      TextView tvDone, TextView tvShortcutCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuBar = menuBar;
    this.rcvMore = rcvMore;
    this.rcvShortcut = rcvShortcut;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvShortcutCount = tvShortcutCount;
  }

  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentCustomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<FragmentCustomMenuBinding>inflateInternal(inflater, R.layout.fragment_custom_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCustomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout params from a container until a
    // caller adds it.
    return ViewDataBinding.<FragmentCustomMenuBinding>inflateInternal(inflater, R.layout.fragment_custom_menu, null, false, component);
  }

  public static FragmentCustomMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fragment_custom_menu; the result of the layout-id lookup is cast to
    // this class.
    return (FragmentCustomMenuBinding)bind(component, view, R.layout.fragment_custom_menu);
  }
}
