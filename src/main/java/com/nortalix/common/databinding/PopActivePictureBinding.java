/*
 * Abstract data-binding class for the pop_active_picture layout, holding its root ConstraintLayout
 * cl, the RatioImageView ivActiveImg and the ImageView ivClose. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.pop_active_picture, and every bind overload ends
 * in the inherited bind with that same layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). PopActivePictureBindingImpl fills the three fields
 * through the protected constructor.
 */
package com.nortalix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.common.R;
import com.lxj.androidktx.widget.RatioImageView;

public abstract class PopActivePictureBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final RatioImageView ivActiveImg;

  @NonNull
  public final ImageView ivClose;

  /**
   * The subclass shown passes 0 for _localFieldCount, since it observes no fields.
   */
  protected PopActivePictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, RatioImageView ivActiveImg, ImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.ivActiveImg = ivActiveImg;
    this.ivClose = ivClose;
  }

  @NonNull
  public static PopActivePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopActivePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated layout is added to root only when attachToRoot is true; either way the binding
    // wraps the layout's own root view.
    return ViewDataBinding.<PopActivePictureBinding>inflateInternal(inflater, R.layout.pop_active_picture, root, attachToRoot, component);
  }

  @NonNull
  public static PopActivePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopActivePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<PopActivePictureBinding>inflateInternal(inflater, R.layout.pop_active_picture, null, false, component);
  }

  @NonNull
  public static PopActivePictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopActivePictureBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a ViewDataBinding for this layout id; the cast narrows it to this
    // type.
    return (PopActivePictureBinding)bind(component, view, R.layout.pop_active_picture);
  }
}
