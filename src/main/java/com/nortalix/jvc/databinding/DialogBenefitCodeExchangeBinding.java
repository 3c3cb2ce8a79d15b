/*
 * Declares the data-binding view holder for the dialog_benefit_code_exchange layout: eleven public
 * final view references plus static factories that inflate or bind that layout. Each factory
 * either forwards to a sibling with DataBindingUtil's default component or calls ViewDataBinding's
 * inflateInternal or bind with this layout id. DialogBenefitCodeExchangeBindingImpl supplies the
 * view references through the protected constructor.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.PowerfulEditText;

/**
 * Abstract so the field wiring lives in a subclass; this type fixes the field set and the layout
 * id used by the factories.
 */
public abstract class DialogBenefitCodeExchangeBinding extends ViewDataBinding {
  /**
   * Typed as the project's PowerfulEditText rather than a plain EditText, so the subclass's cast
   * requires that widget class in the layout.
   */
  @NonNull
  public final PowerfulEditText etBenifitCode;

  @NonNull
  public final EditText etSnCode;

  @NonNull
  public final EditText etSnCodeCheck;

  @NonNull
  public final ImageView ivBenefitCode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSnCode;

  @NonNull
  public final LinearLayout llSnCode;

  @NonNull
  public final LinearLayout llSnCodeCheck;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observable fields the binding tracks;
   * DialogBenefitCodeExchangeBindingImpl passes 0.
   */
  protected DialogBenefitCodeExchangeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PowerfulEditText etBenifitCode, EditText etSnCode,
      EditText etSnCodeCheck, ImageView ivBenefitCode, ImageView ivClose, ImageView ivSnCode,
      LinearLayout llSnCode, LinearLayout llSnCodeCheck, TextView tvNext, TextView tvOk,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBenifitCode = etBenifitCode;
    this.etSnCode = etSnCode;
    this.etSnCodeCheck = etSnCodeCheck;
    this.ivBenefitCode = ivBenefitCode;
    this.ivClose = ivClose;
    this.ivSnCode = ivSnCode;
    this.llSnCode = llSnCode;
    this.llSnCodeCheck = llSnCodeCheck;
    this.tvNext = tvNext;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogBenefitCodeExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default DataBindingComponent DataBindingUtil currently holds, which may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBenefitCodeExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding created for it; the generic type argument
    // assumes this layout id yields a binding of this type.
    return ViewDataBinding.<DialogBenefitCodeExchangeBinding>inflateInternal(inflater, R.layout.dialog_benefit_code_exchange, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBenefitCodeExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBenefitCodeExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the root comes back detached, with no parent-derived layout
    // params.
    return ViewDataBinding.<DialogBenefitCodeExchangeBinding>inflateInternal(inflater, R.layout.dialog_benefit_code_exchange, null, false, component);
  }

  @NonNull
  public static DialogBenefitCodeExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBenefitCodeExchangeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout id along with the view and casts the result to this abstract type.
    return (DialogBenefitCodeExchangeBinding)bind(component, view, R.layout.dialog_benefit_code_exchange);
  }
}
