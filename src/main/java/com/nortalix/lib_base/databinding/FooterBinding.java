/*
 * Gives typed access to the footer layout's load container and its no-more-data text view, and
 * offers static factories that either inflate R.layout.footer or wrap a view already inflated from
 * it. The shorter inflate and bind overloads fill in DataBindingUtil's default component and
 * delegate to the overloads that take one. Those overloads then call ViewDataBinding's internal
 * inflate or bind with the footer layout id.
 */
package com.nortalix.lib_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.lib_base.R;

public abstract class FooterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout loadLayout;

  @NonNull
  public final TextView moreDataMsg;

  /**
   * Subclasses supply both views here, and the final non-null fields are assigned once in this
   * constructor.
   */
  protected FooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loadLayout, TextView moreDataMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadLayout = loadLayout;
    this.moreDataMsg = moreDataMsg;
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FooterBinding>inflateInternal(inflater, R.layout.footer, parent, attachToParent, component);
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false returns a detached root that the caller must add to
    // a hierarchy itself.
    return ViewDataBinding.<FooterBinding>inflateInternal(inflater, R.layout.footer, null, false, component);
  }

  public static FooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FooterBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for the footer layout id to this type.
    return (FooterBinding)bind(component, view, R.layout.footer);
  }
}
