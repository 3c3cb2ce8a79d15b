/*
 * Gives typed access to the photo layout's two buttons and two images, plus factories that inflate
 * R.layout.activity_photo or bind an existing tree. The overloads without a component insert
 * DataBindingUtil's default component and delegate. Construction of the concrete binding is left
 * to ViewDataBinding.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

/**
 * Abstract, so bindings are obtained through inflate or bind.
 */
public abstract class ActivityPhotoBinding extends ViewDataBinding {
  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  /**
   * Stores the four views. btn1 and btn2 share a type, as do img1 and img2, so their argument
   * order is what keeps each field on the right view.
   */
  protected ActivityPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btn1, Button btn2, ImageView img1, ImageView img2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.img1 = img1;
    this.img2 = img2;
  }

  /**
   * Default-component form; parent and attachToParent pass through unchanged.
   */
  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.activity_photo through ViewDataBinding and returns the binding it creates.
   */
  @NonNull
  @Deprecated
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoBinding>inflateInternal(inflater, R.layout.activity_photo, parent, attachToParent, component);
  }

  /**
   * No parent and no attaching: the caller gets a free-standing root.
   */
  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Fixed to a null parent and attach set to false.
   */
  @NonNull
  @Deprecated
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhotoBinding>inflateInternal(inflater, R.layout.activity_photo, null, false, component);
  }

  /**
   * Binds a view that was already inflated from the photo layout.
   */
  public static ActivityPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves through R.layout.activity_photo and casts the result to this class.
   */
  @Deprecated
  public static ActivityPhotoBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPhotoBinding)bind(component, view, R.layout.activity_photo);
  }
}
