/*
 * Typed handle for the item_msg_databinding row: a root ConstraintLayout cl and one bindable Msg,
 * xmlmodel. The inflate and bind overloads all reach ViewDataBinding with
 * R.layout.item_msg_databinding. The library returns the concrete subclass, which fills cl and
 * implements setXmlmodel. getXmlmodel hands back the last Msg set, or null before any.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.nortalix.common.model.Msg;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

/**
 * Abstract binding for item_msg_databinding, one pushed message.
 */
public abstract class ItemMsgDatabindingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @Bindable
  protected Msg mXmlmodel;

  protected ItemMsgDatabindingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
  }

  /**
   * In the subclass this stores the Msg and requests a rebind; null is accepted.
   */
  public abstract void setXmlmodel(@Nullable Msg xmlmodel);

  @Nullable
  public Msg getXmlmodel() {
    return mXmlmodel;
  }

  @NonNull
  public static ItemMsgDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated forms take an explicit component; the others pass
    // DataBindingUtil.getDefaultComponent() and end here.
    return ViewDataBinding.<ItemMsgDatabindingBinding>inflateInternal(inflater, R.layout.item_msg_databinding, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMsgDatabindingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgDatabindingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMsgDatabindingBinding>inflateInternal(inflater, R.layout.item_msg_databinding, null, false, component);
  }

  @NonNull
  public static ItemMsgDatabindingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMsgDatabindingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind is given this row's layout id.
    return (ItemMsgDatabindingBinding)bind(component, view, R.layout.item_msg_databinding);
  }
}
