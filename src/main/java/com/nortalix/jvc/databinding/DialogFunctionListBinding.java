/*
 * Gives typed access to rcvFunctions, the RecyclerView of dialog_function_list, and to static
 * inflate and bind entry points for that layout. Each entry point ends in ViewDataBinding with
 * R.layout.dialog_function_list.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.nortalix.jvc.R;

/**
 * Abstract base for R.layout.dialog_function_list. inflate and bind resolve the concrete subclass
 * through DataBindingUtil.
 */
public abstract class DialogFunctionListBinding extends ViewDataBinding {
  /**
   * A non-null reference, fixed by the constructor.
   */
  @NonNull
  public final RecyclerView rcvFunctions;

  /**
   * A subclass passes the view it found for rcv_functions.
   */
  protected DialogFunctionListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rcvFunctions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvFunctions = rcvFunctions;
  }

  @NonNull
  public static DialogFunctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component. With attachToRoot true, the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFunctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFunctionListBinding>inflateInternal(inflater, R.layout.dialog_function_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFunctionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload that passes a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFunctionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFunctionListBinding>inflateInternal(inflater, R.layout.dialog_function_list, null, false, component);
  }

  public static DialogFunctionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFunctionListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (DialogFunctionListBinding)bind(component, view, R.layout.dialog_function_list);
  }
}
