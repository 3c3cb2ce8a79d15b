/*
 * Exposes four views of the fragment_trans_time_detail layout as public final fields, and supplies
 * static inflate and bind factories for that layout. Every factory leads into ViewDataBinding,
 * which creates the concrete subclass and calls the protected constructor with the views. The root
 * view is not among these fields; callers reach it through the inherited getRoot.
 */
package com.nortalix.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nortalix.pay.R;

public abstract class FragmentTransTimeDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvTimeList;

  @NonNull
  public final TextView tvTimeRemain;

  @NonNull
  public final TextView tvTimeType;

  /**
   * Receives the views from a subclass after ViewDataBinding has been given the root and
   * component. Each field is assigned exactly once.
   */
  protected FragmentTransTimeDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivEmpty, RecyclerView rvTimeList, TextView tvTimeRemain,
      TextView tvTimeType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.rvTimeList = rvTimeList;
    this.tvTimeRemain = tvTimeRemain;
    this.tvTimeType = tvTimeType;
  }

  @NonNull
  public static FragmentTransTimeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. The deprecated overload below does the inflation against
    // fragment_trans_time_detail.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransTimeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTransTimeDetailBinding>inflateInternal(inflater, R.layout.fragment_trans_time_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransTimeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransTimeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and without attaching, so no parent supplies layout params for
    // the root.
    return ViewDataBinding.<FragmentTransTimeDetailBinding>inflateInternal(inflater, R.layout.fragment_trans_time_detail, null, false, component);
  }

  public static FragmentTransTimeDetailBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransTimeDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTransTimeDetailBinding)bind(component, view, R.layout.fragment_trans_time_detail);
  }
}
