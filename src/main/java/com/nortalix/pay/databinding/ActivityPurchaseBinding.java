/*
 * Exposes the purchase screen's views as final fields: the root ConstraintLayout, close and
 * see-order icons, a radio group with two radio buttons, and a NoScrollViewPager. Every static
 * inflate and bind overload routes to ViewDataBinding.inflateInternal or bind with the
 * activity_purchase layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass locates each view and passes it to
 * the protected constructor.
 */
package com.nortalix.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.lib_common_ui.NoScrollViewPager;
import com.nortalix.pay.R;

/**
 * Callers read the views directly from these fields; they are assigned once in the constructor and
 * never changed.
 */
public abstract class ActivityPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSeeOrder;

  @NonNull
  public final RadioButton rbTime;

  @NonNull
  public final RadioButton rbVip;

  @NonNull
  public final RadioGroup rgPurchaseType;

  @NonNull
  public final NoScrollViewPager vpPurchase;

  /**
   * The argument order must match the casts in the subclass, because each parameter is filled from
   * a fixed slot of the bindings array.
   */
  protected ActivityPurchaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clParent, ImageView ivClose, ImageView ivSeeOrder, RadioButton rbTime,
      RadioButton rbVip, RadioGroup rgPurchaseType, NoScrollViewPager vpPurchase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.ivClose = ivClose;
    this.ivSeeOrder = ivSeeOrder;
    this.rbTime = rbTime;
    this.rbVip = rbVip;
    this.rgPurchaseType = rgPurchaseType;
    this.vpPurchase = vpPurchase;
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the returned binding's root is not added to root, so root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPurchaseBinding>inflateInternal(inflater, R.layout.activity_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent gives the root default layout params until it is added to a
    // container.
    return ViewDataBinding.<ActivityPurchaseBinding>inflateInternal(inflater, R.layout.activity_purchase, null, false, component);
  }

  public static ActivityPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPurchaseBinding bind(@NonNull View view, @Nullable Object component) {
    // bind succeeds only for a view whose root came from activity_purchase; the result is cast to
    // this binding type.
    return (ActivityPurchaseBinding)bind(component, view, R.layout.activity_purchase);
  }
}
