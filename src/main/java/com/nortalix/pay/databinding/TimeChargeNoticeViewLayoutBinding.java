/*
 * Gives callers a typed handle on the time_charge_notice_view_layout layout, either by inflating
 * it or by wrapping a view already inflated from it. The overloads without a component fetch
 * DataBindingUtil's default component and pass it to the deprecated overloads, which call the
 * ViewDataBinding helpers with this layout's id. The concrete subclass fills tvContent through the
 * protected constructor.
 */
package com.nortalix.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.lib_common_ui.CustomTextView;
import com.nortalix.pay.R;

/**
 * Holds the notice text view of time_charge_notice_view_layout. The root LinearLayout has no field
 * here and is kept only by the subclass.
 */
public abstract class TimeChargeNoticeViewLayoutBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; with no bound variables in this layout, callers set its text
   * directly.
   */
  @NonNull
  public final CustomTextView tvContent;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields.
   */
  protected TimeChargeNoticeViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, CustomTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static TimeChargeNoticeViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimeChargeNoticeViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only lends layout parameters; the inflated view is
    // returned unattached.
    return ViewDataBinding.<TimeChargeNoticeViewLayoutBinding>inflateInternal(inflater, R.layout.time_charge_notice_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TimeChargeNoticeViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimeChargeNoticeViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the layout's root view comes back detached, and its XML layout parameters
    // are not applied.
    return ViewDataBinding.<TimeChargeNoticeViewLayoutBinding>inflateInternal(inflater, R.layout.time_charge_notice_view_layout, null, false, component);
  }

  public static TimeChargeNoticeViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimeChargeNoticeViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a time_charge_notice_view_layout inflation.
    return (TimeChargeNoticeViewLayoutBinding)bind(component, view, R.layout.time_charge_notice_view_layout);
  }
}
