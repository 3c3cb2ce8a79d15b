/*
 * Gives typed access to the earphone_power layout: a LinearLayout container and two text views
 * that callers read directly once the layout has been inflated or bound. Every factory ends in the
 * data-binding runtime, either ViewDataBinding.inflateInternal or the protected bind(component,
 * view, layoutId), and passes the layout id so the runtime builds the concrete subclass. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent().
 */
package com.nortalix.lib_common_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.lib_common_ui.R;

public abstract class EarphonePowerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvPowerIcon;

  /**
   * The subclass passes views it has already located, and the three references are fixed here for
   * the binding's lifetime.
   */
  protected EarphonePowerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llContainer, TextView tvPower, TextView tvPowerIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContainer = llContainer;
    this.tvPower = tvPower;
    this.tvPowerIcon = tvPowerIcon;
  }

  @NonNull
  public static EarphonePowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EarphonePowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates earphone_power and binds the result; when attachToRoot is true the
    // new tree is also added under root.
    return ViewDataBinding.<EarphonePowerBinding>inflateInternal(inflater, R.layout.earphone_power, root, attachToRoot, component);
  }

  @NonNull
  public static EarphonePowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EarphonePowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root stays detached and its XML layout params are not resolved
    // against any container.
    return ViewDataBinding.<EarphonePowerBinding>inflateInternal(inflater, R.layout.earphone_power, null, false, component);
  }

  public static EarphonePowerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EarphonePowerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the runtime returning a binding for earphone_power, so view must be the
    // root of that layout.
    return (EarphonePowerBinding)bind(component, view, R.layout.earphone_power);
  }
}
