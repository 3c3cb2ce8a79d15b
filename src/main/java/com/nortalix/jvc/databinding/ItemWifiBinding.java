/*
 * Exposes the views of the Wi-Fi list item layout as final fields and holds one ScanResult as the
 * bound variable. The inflate methods build R.layout.item_wifi and the bind methods attach to an
 * existing view. Both return a subclass that implements setXmlmodel, which fills the name and
 * frequency texts from the scan result.
 */
package com.nortalix.jvc.databinding;

import android.net.wifi.ScanResult;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

public abstract class ItemWifiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvWifiName;

  @Bindable
  protected ScanResult mXmlmodel;

  protected ItemWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv, TextView tvFrequency, TextView tvWifiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tvFrequency = tvFrequency;
    this.tvWifiName = tvWifiName;
  }

  public abstract void setXmlmodel(@Nullable ScanResult Xmlmodel);

  @Nullable
  public ScanResult getXmlmodel() {
    return mXmlmodel;
  }

  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_wifi into root, attaching only when attachToRoot is
    // true, and returns the matching binding instance.
    return ViewDataBinding.<ItemWifiBinding>inflateInternal(inflater, R.layout.item_wifi, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attaching is false, so the caller must add the item view to a
    // container itself.
    return ViewDataBinding.<ItemWifiBinding>inflateInternal(inflater, R.layout.item_wifi, null, false, component);
  }

  public static ItemWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding's bind returns the base type for the item_wifi
    // layout id.
    return (ItemWifiBinding)bind(component, view, R.layout.item_wifi);
  }
}
