/*
 * Holds typed references to the views of the fragment_earphone_benefit layout plus one bindable
 * click listener. It also offers static factories that either inflate that layout or wrap an
 * already inflated view. Each factory ends in a ViewDataBinding call that picks the concrete
 * binding class for this layout. setClickListener is left abstract so the subclass can store the
 * listener and schedule a rebind.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.OnViewClickListener;

public abstract class FragmentEarphoneBenefitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * Observable click listener that the subclass writes in setClickListener and reads on each
   * click. It may stay null, and then taps on the close image do nothing.
   */
  @Bindable
  protected OnViewClickListener mClickListener;

  protected FragmentEarphoneBenefitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
  }

  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static FragmentEarphoneBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was installed
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEarphoneBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEarphoneBenefitBinding>inflateInternal(inflater, R.layout.fragment_earphone_benefit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEarphoneBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEarphoneBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root view detached, with no parent layout
    // params resolved for it.
    return ViewDataBinding.<FragmentEarphoneBenefitBinding>inflateInternal(inflater, R.layout.fragment_earphone_benefit, null, false, component);
  }

  public static FragmentEarphoneBenefitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEarphoneBenefitBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_earphone_benefit; the cast relies on bind having
    // resolved this layout's binding class.
    return (FragmentEarphoneBenefitBinding)bind(component, view, R.layout.fragment_earphone_benefit);
  }
}
