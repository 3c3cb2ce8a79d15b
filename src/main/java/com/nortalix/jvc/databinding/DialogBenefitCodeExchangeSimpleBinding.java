/*
 * Abstract data-binding holder for the dialog_benefit_code_exchange_simple layout, exposing its
 * six views as public final fields. It offers the same inflate and bind factories as the
 * non-simple variant, each keyed by this layout's id. DialogBenefitCodeExchangeSimpleBindingImpl
 * casts the mapped views and passes them to the protected constructor.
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
import com.nortalix.lib_common_ui.PowerfulEditText;

public abstract class DialogBenefitCodeExchangeSimpleBinding extends ViewDataBinding {
  /**
   * A PowerfulEditText, so the subclass's cast requires that widget class at et_benefit_code.
   */
  @NonNull
  public final PowerfulEditText etBenefitCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivToScan;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives 0 from the subclass as _localFieldCount, meaning no fields are observed.
   */
  protected DialogBenefitCodeExchangeSimpleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PowerfulEditText etBenefitCode, ImageView ivClose, ImageView ivToScan,
      TextView tvCancel, TextView tvOk, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBenefitCode = etBenefitCode;
    this.ivClose = ivClose;
    this.ivToScan = ivToScan;
    this.tvCancel = tvCancel;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogBenefitCodeExchangeSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBenefitCodeExchangeSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic type argument relies on this layout id yielding a
    // DialogBenefitCodeExchangeSimpleBinding subclass.
    return ViewDataBinding.<DialogBenefitCodeExchangeSimpleBinding>inflateInternal(inflater, R.layout.dialog_benefit_code_exchange_simple, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBenefitCodeExchangeSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBenefitCodeExchangeSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent, nothing attached.
    return ViewDataBinding.<DialogBenefitCodeExchangeSimpleBinding>inflateInternal(inflater, R.layout.dialog_benefit_code_exchange_simple, null, false, component);
  }

  @NonNull
  public static DialogBenefitCodeExchangeSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBenefitCodeExchangeSimpleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing root as this layout and casts the result to this abstract type.
    return (DialogBenefitCodeExchangeSimpleBinding)bind(component, view, R.layout.dialog_benefit_code_exchange_simple);
  }
}
