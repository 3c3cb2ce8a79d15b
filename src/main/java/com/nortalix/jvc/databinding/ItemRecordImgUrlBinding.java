/*
 * Inflates or attaches a binding for the image URL row layout, which exposes no view fields and
 * declares no variables. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those hand
 * R.layout.item_record_img_url to ViewDataBinding's inflateInternal or bind, which return the
 * concrete subclass.
 */
package com.nortalix.jvc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nortalix.jvc.R;

public abstract class ItemRecordImgUrlBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 here because it observes no fields.
   */
  protected ItemRecordImgUrlBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRecordImgUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordImgUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; with false, root only supplies layout
    // params.
    return ViewDataBinding.<ItemRecordImgUrlBinding>inflateInternal(inflater, R.layout.item_record_img_url, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRecordImgUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRecordImgUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the row's layout params are not resolved against one.
    return ViewDataBinding.<ItemRecordImgUrlBinding>inflateInternal(inflater, R.layout.item_record_img_url, null, false, component);
  }

  public static ItemRecordImgUrlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecordImgUrlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_record_img_url.
    return (ItemRecordImgUrlBinding)bind(component, view, R.layout.item_record_img_url);
  }
}
