/*
 * Declares the typed handle for the item_membership_package_binding row: the root ConstraintLayout
 * cl and one bindable VipSelect, xmlmodel. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. The library returns the concrete
 * subclass, which fills cl and implements setXmlmodel. Callers inflate or bind first, then set
 * xmlmodel; getXmlmodel returns the last value stored, or null before any.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.nortalix.common.model.VipSelect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

/**
 * Abstract binding for item_membership_package_binding, one membership package.
 */
public abstract class ItemMembershipPackageBindingBinding extends ViewDataBinding {
  /**
   * Root of the row, passed in by the subclass from its first view slot; being final, it never
   * changes after construction.
   */
  @NonNull
  public final ConstraintLayout cl;

  @Bindable
  protected VipSelect mXmlmodel;

  protected ItemMembershipPackageBindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
  }

  /**
   * The subclass stores the value, marks it dirty and asks for a rebind; null is accepted.
   */
  public abstract void setXmlmodel(@Nullable VipSelect xmlmodel);

  @Nullable
  public VipSelect getXmlmodel() {
    return mXmlmodel;
  }

  @NonNull
  public static ItemMembershipPackageBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMembershipPackageBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the row comes back
    // unattached, as with LayoutInflater.
    return ViewDataBinding.<ItemMembershipPackageBindingBinding>inflateInternal(inflater, R.layout.item_membership_package_binding, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMembershipPackageBindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMembershipPackageBindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMembershipPackageBindingBinding>inflateInternal(inflater, R.layout.item_membership_package_binding, null, false, component);
  }

  @NonNull
  public static ItemMembershipPackageBindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMembershipPackageBindingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMembershipPackageBindingBinding)bind(component, view, R.layout.item_membership_package_binding);
  }
}
