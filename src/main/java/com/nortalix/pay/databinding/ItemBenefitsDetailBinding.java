/*
 * Entry points that inflate item_benefits_detail or bind an existing view of it, each returning
 * the binding that the data-binding runtime creates for that layout. The overloads without a
 * component pass DataBindingUtil's default component; the deprecated ones take the component
 * explicitly and do the work.
 */
package com.nortalix.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.pay.R;

/**
 * Binding for item_benefits_detail, which has no views with ids and no variables. The root
 * ConstraintLayout is kept only by the subclass.
 */
public abstract class ItemBenefitsDetailBinding extends ViewDataBinding {
  protected ItemBenefitsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemBenefitsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBenefitsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; attachToRoot decides whether
    // the new view is added to root.
    return ViewDataBinding.<ItemBenefitsDetailBinding>inflateInternal(inflater, R.layout.item_benefits_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBenefitsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBenefitsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the root view comes back detached.
    return ViewDataBinding.<ItemBenefitsDetailBinding>inflateInternal(inflater, R.layout.item_benefits_detail, null, false, component);
  }

  public static ItemBenefitsDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBenefitsDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the cast holds because the layout id is
    // fixed.
    return (ItemBenefitsDetailBinding)bind(component, view, R.layout.item_benefits_detail);
  }
}
