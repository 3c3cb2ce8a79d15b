/*
 * Declares the cancel and logout text views and the click-listener variable of
 * logout_dialog_view_layout, with factory methods that either inflate the layout or wrap an
 * inflated root. The overloads without a component look up DataBindingUtil's default component and
 * delegate to the overloads that take one, which pass the layout id. The concrete subclass
 * supplies setClickListener and fills the view fields.
 */
package com.nortalix.set.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.lib_base.databinding.OnViewClickListener;
import com.nortalix.set.R;

/**
 * setClickListener is abstract, so only a subclass can be instantiated.
 */
public abstract class LogoutDialogViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLogout;

  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * tvCancel and tvLogout are stored as passed, and the subclass passes 0 for _localFieldCount.
   */
  protected LogoutDialogViewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvLogout = tvLogout;
  }

  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    // Returns the value last given to setClickListener, or null if none was given.
    return mClickListener;
  }

  @NonNull
  public static LogoutDialogViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogoutDialogViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LogoutDialogViewLayoutBinding>inflateInternal(inflater, R.layout.logout_dialog_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static LogoutDialogViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LogoutDialogViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view comes back detached.
    return ViewDataBinding.<LogoutDialogViewLayoutBinding>inflateInternal(inflater, R.layout.logout_dialog_view_layout, null, false, component);
  }

  public static LogoutDialogViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LogoutDialogViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding typed for this layout; view should be the root of a
    // logout_dialog_view_layout inflation.
    return (LogoutDialogViewLayoutBinding)bind(component, view, R.layout.logout_dialog_view_layout);
  }
}
