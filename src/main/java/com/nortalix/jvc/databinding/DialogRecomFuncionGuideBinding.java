/*
 * Holds typed references to the five views of dialog_recom_funcion_guide and the static inflate
 * and bind entry points for that layout. The overloads without a component pass DataBindingUtil's
 * default component to the deprecated ones. Those call ViewDataBinding.inflateInternal or bind
 * with R.layout.dialog_recom_funcion_guide.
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
import com.nortalix.jvc.view.MenuBarView;

public abstract class DialogRecomFuncionGuideBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGuideRecomFunction;

  @NonNull
  public final MenuBarView menuBarGuide;

  @NonNull
  public final TextView tvGuideDesc;

  @NonNull
  public final TextView tvGuideTitle;

  @NonNull
  public final TextView tvNext1;

  /**
   * The parameter order is image, menu bar, description, title, next. tvGuideDesc, tvGuideTitle
   * and tvNext1 are all TextView, so a caller that swaps two of them still compiles but fills the
   * wrong fields.
   */
  protected DialogRecomFuncionGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivGuideRecomFunction, MenuBarView menuBarGuide, TextView tvGuideDesc, TextView tvGuideTitle, TextView tvNext1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGuideRecomFunction = ivGuideRecomFunction;
    this.menuBarGuide = menuBarGuide;
    this.tvGuideDesc = tvGuideDesc;
    this.tvGuideTitle = tvGuideTitle;
    this.tvNext1 = tvNext1;
  }

  @NonNull
  public static DialogRecomFuncionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component. With attachToRoot true, the inflated view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecomFuncionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRecomFuncionGuideBinding>inflateInternal(inflater, R.layout.dialog_recom_funcion_guide, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRecomFuncionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload that passes a null parent and false, leaving the view unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecomFuncionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRecomFuncionGuideBinding>inflateInternal(inflater, R.layout.dialog_recom_funcion_guide, null, false, component);
  }

  public static DialogRecomFuncionGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRecomFuncionGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (DialogRecomFuncionGuideBinding)bind(component, view, R.layout.dialog_recom_funcion_guide);
  }
}
