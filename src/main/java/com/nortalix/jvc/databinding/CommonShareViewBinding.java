/*
 * Declares typed view fields and a listener holder for the common_share_view layout, along with
 * static entry points that inflate or bind that layout. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.common_share_view and return the concrete
 * binding.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;
import com.nortalix.lib_base.databinding.OnViewClickListener;

public abstract class CommonShareViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCircle;

  @NonNull
  public final ConstraintLayout clQq;

  @NonNull
  public final ConstraintLayout clShareUrl;

  @NonNull
  public final ConstraintLayout clWechat;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llShare;

  @Bindable
  protected OnViewClickListener mClickListener;

  /**
   * Stores the views a subclass found. The fields are final, so they stay fixed for the binding's
   * life.
   */
  protected CommonShareViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCircle, ConstraintLayout clQq, ConstraintLayout clShareUrl,
      ConstraintLayout clWechat, ImageView ivCancel, LinearLayout llShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCircle = clCircle;
    this.clQq = clQq;
    this.clShareUrl = clShareUrl;
    this.clWechat = clWechat;
    this.ivCancel = ivCancel;
    this.llShare = llShare;
  }

  public abstract void setClickListener(@Nullable OnViewClickListener clickListener);

  @Nullable
  public OnViewClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static CommonShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, LayoutInflater adds the inflated layout to root. With false, root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonShareViewBinding>inflateInternal(inflater, R.layout.common_share_view, root, attachToRoot, component);
  }

  @NonNull
  public static CommonShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, through the overload that passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CommonShareViewBinding>inflateInternal(inflater, R.layout.common_share_view, null, false, component);
  }

  public static CommonShareViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonShareViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
    return (CommonShareViewBinding)bind(component, view, R.layout.common_share_view);
  }
}
