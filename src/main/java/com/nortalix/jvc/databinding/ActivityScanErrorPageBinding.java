/*
 * Declares the data binding type for activity_scan_error_page and exposes its title_view child as
 * a HeadTitleLinearView. The static inflate and bind methods hand the layout ID to
 * ViewDataBinding, which returns the binding for that layout, and this class casts the result.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated overloads that take one.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;
import com.nortalix.lib_common_ui.HeadTitleLinearView;

/**
 * A Wrapper Class for R.layout.activity_scan_error_page allows accessing views by their IDs
 */
public abstract class ActivityScanErrorPageBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view that the subclass finds in the layout.
   */
  @NonNull
  public final HeadTitleLinearView titleView;

  /**
   * The subclass passes its mapped title view and its count of observed local fields to this
   * constructor.
   */
  protected ActivityScanErrorPageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeadTitleLinearView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  @NonNull
  public static ActivityScanErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID selects the binding class; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ActivityScanErrorPageBinding>inflateInternal(inflater, R.layout.activity_scan_error_page, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityScanErrorPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<ActivityScanErrorPageBinding>inflateInternal(inflater, R.layout.activity_scan_error_page, null, false, component);
  }

  @NonNull
  public static ActivityScanErrorPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanErrorPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout ID so the library can match the view to this layout's binding before the
    // result is cast.
    return (ActivityScanErrorPageBinding)bind(component, view, R.layout.activity_scan_error_page);
  }
}
